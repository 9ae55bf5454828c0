package app.ui.callback.media;

/**
 * Both actions receive the post type as a long.
 */
public interface CastListener {
    void onCast(long postType);
    void onForward(long postType);
}
