package app.callback;

import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.viewholder.CommentViewHolder;

/**
 * Events from comment and reply rows, each naming the comment by its id and/or adapter position.
 */
public interface AdapterListener {
    void onReplyClick(int commentId, int position);
    /**
     * Shows a reply's loaded replies below it: onShowReplies when the server has a further page
     * (the last one gets a load-more button), onShowAllReplies when it has none; hideReplies is
     * the tapped reply's hide-reply flag. onFetchReplies requests the replies when none are
     * loaded, onLoadMoreReplies the next page of the parent's replies. onExpandComment is a tap
     * on a collapsed comment row.
     */
    void onShowReplies(int commentId, int position, ReplyViewHolder holder);
    void onShowAllReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies);
    void onExpandComment(int commentId, int position, CommentViewHolder holder);
    void onLoadMoreReplies(int parentId, int position, ReplyViewHolder holder);
    void onFetchReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies);
    /**
     * Removes the rows of the comment's replies shown below it.
     */
    void onCollapseReplies(int commentId, int position);
    void onOpenThread(int commentId, int position);
    void onCommentOptionsClick(int position);
}
