package app.callback;

/**
 * Implemented by screens that reload their content on request.
 */
public interface RefreshListener {
    void onRefresh();
}
