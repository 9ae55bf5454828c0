package app.callback;

/**
 * Overwatch player stats rows: a row expanded by position, a player tapped by player id.
 */
public interface ToggleListener {
    void onPlayerExpand(int position, boolean isTopTeam);
    void onPlayerClick(long playerId);
}
