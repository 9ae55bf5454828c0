package app.ui.callback.bookmark;

import android.graphics.Bitmap;

/**
 * Row events of the news feed (SocialFeedViewHolder, TrendingStoriesViewHolder) and of team rows
 * (FavoriteTeamViewHolder, TeamParentViewHolder). The method names do not say what the events are:
 * Save opens a post, Name shares its URL, Count opens a tag, Share posts a comment, Toggle votes,
 * Add reveals a series' results, Clear is the comment box gaining focus, Remove plays a video,
 * Hide is a tap on a team's favourite icon and Expire a tap on the team row.
 */
public interface BookmarkActionListener {
    /**
     * The openWebUrl flag is boxed, so it can be null; newsDesign true opens the post in the news
     * design.
     */
    void onBookmarkSave(Boolean openWebUrl, String webUrl, long newsId, boolean newsDesign);
    void onBookmarkName(String shareUrl);
    void onBookmarkCount(String tagType, long tagId);
    /**
     * A comment to post on an object, with an optional bitmap and the adapter position of the row.
     */
    void onBookmarkShare(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position);
    void onBookmarkToggle(int newsId, boolean upvote);
    void onBookmarkAdd(long seriesId);
    void onBookmarkClear();
    void onBookmarkRemove(String videoUrl);
    void onBookmarkHide(int position);
    void onBookmarkExpire(int position);
}
