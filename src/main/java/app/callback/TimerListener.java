package app.callback;

/**
 * Match list events: a series row tapped and each position bound, by adapter position; results
 * revealed, all notifications switched and a tournament's rows expanded or collapsed, by id.
 */
public interface TimerListener {
    void onSeriesClick(int position);
    void onPositionBound(int position);
    void onRevealResults(long seriesId);
    /**
     * Passes the series id together with whether all its notifications are now enabled.
     */
    void onNotificationsToggle(long seriesId, boolean enabled);
    void onTournamentExpandToggle(long tournamentId, boolean expanded);
}
