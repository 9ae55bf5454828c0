package app.ui.callback.games;

/**
 * Row taps by adapter position: a selectable row tapped while selected (onItemUnselected) or
 * unselected (onItemSelected), and a show-more row (onShowMoreClick).
 */
public interface BannerListener {
    void onItemUnselected(int position);
    void onItemSelected(int position);
    void onShowMoreClick(int position);
}
