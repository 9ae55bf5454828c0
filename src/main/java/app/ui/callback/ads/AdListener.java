package app.ui.callback.ads;

/**
 * Receives an integer describing the shown ad.
 */
public interface AdListener {
    void onAdShown(int position);
}
