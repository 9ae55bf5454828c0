package app.callback;

import android.graphics.Bitmap;

/**
 * Row events of the home tab list, handled by HomeTabV2Fragment.
 */
public interface PlayerListener {
    void onMoreMatchesClick();
    void onReviewYesClick();
    void onReviewNoClick();
    void onFeedbackNotNowClick();
    void onSendFeedbackClick();
    void onStart();

    // Asks for the next page once the last row of the list is bound.
    void onLoadMore();

    void onVote(int newsId, boolean upvote);

    void onRevealResults(long seriesId);

    /**
     * The openWebUrl flag is boxed, so it can be null.
     */
    void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean fromTrendingStory);

    void onShareClick(String shareUrl);

    void onTagClick(String tagType, long tagId);

    /**
     * A comment to post on an object, with an optional bitmap and the adapter position of the row.
     */
    void onPostComment(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position);

    void onCommentFocused();

    void onPlayVideo(String videoUrl);

    void onLoadMoreStories(int insertIndex);

    void onHide();

    void onRateClick();

    void onSkip();
    void onRateNoThanksClick();
}
