package app.callback;

/**
 * Drives the refreshing indicator of a pull-to-refresh view.
 */
public interface RefreshingListener {
    void setRefreshing(boolean isRefreshing);
}
