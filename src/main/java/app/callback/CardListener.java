package app.callback;

/**
 * Search result row taps and favourite-button taps, keyed by position; isFavorite is the row's
 * favourite flag before the tap.
 */
public interface CardListener {
    void onCardClick(int position);
    void onFavoriteToggle(int position, boolean isFavorite);
}
