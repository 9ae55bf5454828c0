package app.ui.callback.games;

/**
 * Banner animation, dismiss and add events keyed by position.
 */
public interface BannerListener {
    void onAnimate(int position);
    void onDismissBanner(int position);
    void onAdd(int position);
}
