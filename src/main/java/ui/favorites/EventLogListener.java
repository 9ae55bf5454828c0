package ui.favorites;

/**
 * Carries the fields logged for one event.
 */
public interface EventLogListener {
    void onEventLog(String label, long trophies, boolean hidden, int tab);
}
