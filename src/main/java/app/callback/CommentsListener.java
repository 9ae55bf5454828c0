package app.callback;

import com.torrilor.model.comments.CommentsResponse;

/**
 * Receives loaded comments together with the slot they belong to.
 */
public interface CommentsListener {
    void onCommentsLoaded(CommentsResponse commentResponse, String slot);
}
