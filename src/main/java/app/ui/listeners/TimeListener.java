package app.ui.listeners;

/**
 * Receives a time value for an item as a long.
 */
public interface TimeListener {
    void onItemTime(long time);
}
