package app.callback;

import com.torrilor.model.ListGamesResponse;

/**
 * Game list loading plus per-position like and delete events.
 */
public interface GamesListener {
    void onGamesLoaded(ListGamesResponse response);
    void onLikeChanged(int position, boolean isLiked);
    void onItemDeleted(int position);
}
