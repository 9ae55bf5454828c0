package app.callback;

/**
 * Asks the owner to load the next page; adapters call it when they bind the row that triggers
 * paging.
 */
public interface DoneListener {
    void onLoadMore();
}
