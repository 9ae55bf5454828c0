package app.callback;

/**
 * Reports a tap on a post's team or player tag, with the tag's id and whether it is a team.
 */
public interface FollowListener {
    void onTagClick(long tagId, boolean isTeam);
}
