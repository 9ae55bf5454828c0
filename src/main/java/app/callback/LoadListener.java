package app.callback;

/**
 * Reports a tap on a user row's follow button, as a follow or an unfollow of the user at that
 * position.
 */
public interface LoadListener {
    void onFollowClick(int position);

    void onUnfollowClick(int position);
}
