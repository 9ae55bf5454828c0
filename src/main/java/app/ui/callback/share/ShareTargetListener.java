package app.ui.callback.share;

/**
 * Receives an integer code for the chosen share target.
 */
public interface ShareTargetListener {
    void onShareTo(int shareTo);
}
