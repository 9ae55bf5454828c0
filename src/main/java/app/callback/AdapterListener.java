package app.callback;

import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.viewholder.CommentViewHolder;

/**
 * Events from comment and reply rows, each naming the comment by its id and/or adapter position.
 */
public interface AdapterListener {
    void onReplyClick(int commentId, int position);
    /**
     * Bind and unbind come in pairs; the WithFlag forms add whether the item belongs to the
     * current user.
     */
    void onShowReplies(int commentId, int position, ReplyViewHolder holder);
    void onBindItemWithFlag(int itemCount, int position, ReplyViewHolder holder, boolean isMe);
    void onHolderAttached(int itemCount, int position, CommentViewHolder holder);
    void onUnbindItem(int itemCount, int position, ReplyViewHolder holder);
    void onUnbindItemWithFlag(int itemCount, int position, ReplyViewHolder holder, boolean isMe);
    /**
     * Removes the rows of the comment's replies shown below it.
     */
    void onCollapseReplies(int commentId, int position);
    void onOpenThread(int commentId, int position);
    void onCommentOptionsClick(int position);
}
