package app.ui.listeners;

/**
 * Taps in the matches list: the stories header's recommended switch, a series row's bell, join
 * chat, and a news clip card or its spoiler cover.
 */
public interface MatchUpdateListener {
    void onRecommendedStoriesToggle(boolean recommended);
    /**
     * Series id, a flag (callers pass false), the row position and the row's list type, in that
     * order.
     */
    void onNotificationsEnabled(long seriesId, boolean flag, int position, int listType);
    void onClipClick(int position);

    /**
     * Same arguments as onNotificationsEnabled.
     */
    void onNotificationsDisabled(long seriesId, boolean flag, int position, int listType);
    void onJoinChatClick(int position);
    void onClipSpoilerRevealed(int newsId);
}
