package app.ui.listeners;

/**
 * Marks the start and end of a match.
 */
public interface MatchListener {
    void onMatchStart();
    void onMatchEnd();
}
