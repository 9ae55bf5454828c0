package app.ui.listeners;

/**
 * Live match events with score values.
 */
public interface MatchUpdateListener {
    void onStateToggle(boolean state);
    /**
     * Home and away scores are passed in that order.
     */
    void onMatchUpdate(long matchId, boolean liveUpdate, int homeScore, int awayScore);
    void onGoalScored(int awayScore);

    /**
     * Its flag controls whether the comment count is updated as well.
     */
    void onMatchUpdated(long newMatchId, boolean updateCommentCount, int newHomeScore, int newAwayScore);
    void onLeft(int newScore);
    void onUp(int newScore);
}
