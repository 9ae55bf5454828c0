package app.ui.listeners;

/**
 * User actions available during a match.
 */
public interface MatchActionListener {
    void onKick();
    void onNext();
    void onJoin();
    void onReload();
    void onTimeout();
    void onLoadMore();
}
