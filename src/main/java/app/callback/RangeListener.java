package app.callback;

/**
 * Suggested teams or players: next-page requests, and unfavourite or favourite taps on an item.
 */
public interface RangeListener {
    void onLoadMore();

    void onUnfavorite(int gameId, int id, int position);

    void onFavorite(int gameId, int id, int position);
}
