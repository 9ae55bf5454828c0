package ui.favorites;

/**
 * Taps on the favourite teams/players list: the favourite star and the notification bell pass the
 * game id and the team or player id (the bell also the name), a row tap the team or player id, a
 * match row tap the match id.
 */
public interface SelectionIdListener {
    void onRemoveFavorite(int gameId, long id);
    void onEnableNotifications(long id, int gameId, String name);
    void onAddFavorite(int gameId, long id);
    void onDisableNotifications(long id, int gameId, String name);
    /**
     * A match row was tapped; its id opens the series detail screen.
     */
    void onMatchClick(long matchId);
    void onTeamOrPlayerClick(long id);
    void onAddFavoritesClick();
}
