package app.ui.listeners;

/**
 * Start and visibility callbacks for a view.
 */
public interface ViewCallbacks {
    void onStart();
    void onVisible();
}
