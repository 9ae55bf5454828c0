package app.callback;

/**
 * Reports the follow state of a post after it changes.
 */
public interface FollowListener {
    void onFollowChanged(long postId, boolean liked);
}
