package app.ui.callback.bookmark;

import android.graphics.Bitmap;

/**
 * Row events of the news feed (SocialFeedViewHolder, TrendingStoriesViewHolder) and of team rows
 * (FavoriteTeamViewHolder, TeamParentViewHolder).
 */
public interface BookmarkActionListener {
    /**
     * The openWebUrl flag is boxed, so it can be null; newsDesign true opens the post in the news
     * design.
     */
    void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean newsDesign);
    void onNewsShareClick(String shareUrl);
    void onTagClick(String tagType, long tagId);
    /**
     * A comment to post on an object, with an optional bitmap and the adapter position of the row.
     */
    void onPostComment(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position);
    void onVote(int newsId, boolean upvote);
    void onRevealSeriesResults(long seriesId);
    void onCommentFocused();
    void onPlayVideo(String videoUrl);
    void onTeamFavoriteClick(int position);
    void onTeamClick(int position);
}
