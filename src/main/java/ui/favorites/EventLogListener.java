package ui.favorites;

/**
 * The favourite star of a team or player row was tapped: passes "team" or "player", that team's or
 * player's id, its favourite state before the tap and the row position.
 */
public interface EventLogListener {
    void onFavoriteClick(String type, long id, boolean isFavorite, int position);
}
