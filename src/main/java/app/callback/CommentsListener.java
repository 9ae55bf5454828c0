package app.callback;

import com.torrilor.model.comments.CommentsResponse;

/**
 * Receives a comment list loaded by CommentsHelper.fetchComments together with the request's tag.
 */
public interface CommentsListener {
    void onCommentsLoaded(CommentsResponse commentResponse, String tag);
}
