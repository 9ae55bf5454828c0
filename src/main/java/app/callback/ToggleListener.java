package app.callback;

/**
 * Toggle state for a value plus a duration as a long.
 */
public interface ToggleListener {
    void onToggle(int value, boolean toggle);
    void onDuration(long duration);
}
