package app.callback;

/**
 * Feed card actions: open a card by its news id, share its link, reveal its hidden results.
 */
public interface FollowActionListener {
    void onNewsClick(int newsId);
    void onShareClick(String shareUrl);
    void onRevealFeedResults(int newsId);
}
