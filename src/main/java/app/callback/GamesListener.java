package app.callback;

import com.torrilor.model.ListGamesResponse;

/**
 * Game list loading, plus favourite taps (with the new state) and row taps on a game, by position.
 */
public interface GamesListener {
    void onGamesLoaded(ListGamesResponse response);
    void onGameFavoriteToggle(int position, boolean isFavorite);
    void onGameClick(int position);
}
