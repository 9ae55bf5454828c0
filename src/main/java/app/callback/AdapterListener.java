package app.callback;

import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.viewholder.CommentViewHolder;

/**
 * Adapter events for comment and reply holders, with the list size passed on each call.
 */
public interface AdapterListener {
    void onRangeSet(int start, int end);
    /**
     * Bind and unbind come in pairs; the WithFlag forms add whether the item belongs to the
     * current user.
     */
    void onBindItem(int itemCount, int position, ReplyViewHolder holder);
    void onBindItemWithFlag(int itemCount, int position, ReplyViewHolder holder, boolean isMe);
    void onHolderAttached(int itemCount, int position, CommentViewHolder holder);
    void onUnbindItem(int itemCount, int position, ReplyViewHolder holder);
    void onUnbindItemWithFlag(int itemCount, int position, ReplyViewHolder holder, boolean isMe);
    /**
     * Reports the visible range against the full list size.
     */
    void onRangeMoved(int visibleRange, int listSize);
    void onRangeRemoved(int start, int itemCount);
    void onSizeChanged(int totalItems);
}
