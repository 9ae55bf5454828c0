package app.callback;

/**
 * Search result rows by position: a row tap with the row's kind, and favourite taps per kind.
 */
public interface FlagListener {
    void onPlayerFavoriteToggle(int position, boolean favorite);
    void onResultClick(int position, String kind);
    void onTournamentFavoriteToggle(int position, boolean favorite);
    void onTeamFavoriteToggle(int position, boolean favorite);
}
