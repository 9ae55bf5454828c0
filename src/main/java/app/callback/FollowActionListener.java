package app.callback;

/**
 * Following is possible by either team name or team id.
 */
public interface FollowActionListener {
    void onDelete(int position);
    void onFollowByName(String teamName);
    void onFollow(int teamId);
}
