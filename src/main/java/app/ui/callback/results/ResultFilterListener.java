package app.ui.callback.results;

/**
 * A tap on a team or player row's favourite button, with the row's adapter position and whether
 * it is already a favourite.
 */
public interface ResultFilterListener {
    void onFavoriteToggle(int position, boolean isFavorite);
}
