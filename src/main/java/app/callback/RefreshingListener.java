package app.callback;

/**
 * Reports whether the post's web page is loading; the host hides its progress bar when not.
 */
public interface RefreshingListener {
    void onWebPageLoading(boolean loading);
}
