package app.ui.listeners;

/**
 * Sort-by-time header callbacks: turn sorting by time off, or on.
 */
public interface ViewCallbacks {
    void onSortByTimeDisabled();
    void onSortByTimeEnabled();
}
