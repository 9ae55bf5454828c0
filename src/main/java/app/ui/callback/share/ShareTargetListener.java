package app.ui.callback.share;

/**
 * Reports a tap on a leaderboard user row, given by its adapter position.
 */
public interface ShareTargetListener {
    void onUserClick(int position);
}
