package app.ui.listeners;

/**
 * Show, previous and warning events for a warning view.
 */
public interface WarningListener {
    void onShow();
    void onPrev();
    void onWarning();
}
