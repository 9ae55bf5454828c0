package app.callback;

import android.widget.ImageView;

/**
 * Feed card taps by news id: the more image (report menu anchor) and the upvote toggle.
 */
public interface SelectionImageListener {
    void onMoreClick(int newsId, ImageView moreImage, int position);

    void onUpvoteToggle(int newsId, int position, boolean upvoted);
}
