package app.ui.callback.ads;

/**
 * Reports a tap on a prediction row, given by its adapter position.
 */
public interface AdListener {
    void onPredictionClick(int position);
}
