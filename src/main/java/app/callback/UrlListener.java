package app.callback;

/**
 * Receives a URL once it has been loaded.
 */
public interface UrlListener {
    void onUrlLoaded(String url);
}
