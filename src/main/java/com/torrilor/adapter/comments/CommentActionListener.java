/*
 * Callbacks for vote actions on a reply at a list position, plus a signal for an action that needs
 * a logged-in user.
 */
package com.torrilor.adapter.comments;

import com.torrilor.model.comments.Replies;

public interface CommentActionListener {
    void onNotLoggedIn();

    void onRemoveUpvote(Replies replies, int position);

    void onRemoveDownvote(Replies replies, int position);

    void onUpvote(Replies replies, int position);

    void onDownvote(Replies replies, int position);
}
