package app.callback;

/**
 * Passes the link and title of content to be shared.
 */
public interface ShareListener {
    void onShare(String url, String title);
}
