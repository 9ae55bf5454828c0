package app.callback;

/**
 * Asked by NewsFeedAdapter for the next page of posts when the second-to-last row is bound.
 */
public interface RefreshListener {
    void onLoadMore();
}
