/*
 * Row holder for a comment. The constructor looks up the views, tints the progress spinner, sets
 * the fonts and registers this holder as the click listener on six views. The adapter fills those
 * views through the getters. Every tap handler reads replies.get(getAdapterPosition()) when the
 * tap happens, so the shared list must stay index-aligned with the adapter's rows. Expand and
 * collapse state lives on each Replies entry, and the holder both reads it and writes it before
 * calling the listener.
 */
package com.torrilor.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.app.Application;
import com.torrilor.model.comments.Replies;
import com.torrilor.utils.Fonts;

import app.callback.AdapterListener;

import java.util.ArrayList;

/**
 * Row holder for a comment. It sends votes, replies, expand/collapse and menu actions to
 * commentActions and to actionListener by position.
 */
public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Receives the reply, expand, collapse and options events. The expand calls also pass this
     * holder, so the listener can act on this row's views.
     */
    private AdapterListener actionListener;
    private ProgressBar progressBar;
    private ImageView shareButton, cornerImage, gifImage, commentTypeImage;
    private AppCompatImageView commentImage;
    private TextView dateText, shareText, titleText, usernameText, commentText, replyText, voteText, sessionClosedText, commentTypeText;
    private RelativeLayout rootLayout, loadMoreLayout, shareLayout, upvoteLayout, commentLayout, profileLayout;
    private Context context;
    /**
     * Shared with the adapter. Entry N must be the comment shown at adapter position N, because
     * each handler indexes the list by the holder's current position.
     */
    private ArrayList<Replies> replies;
    private ImageButton moreButton;
    private View divider;
    private CardView cardView;
    /**
     * Receives the vote changes. Which call it gets depends on the entry's current upvote and
     * downvote flags.
     */
    private CommentActionListener commentActions;

    public CommentViewHolder(View itemView, Fragment fragment, Context context, ArrayList<Replies> replies,
                             CommentActionListener commentActions, AdapterListener actionListener) {
        super(itemView);
        this.replies = replies;
        this.commentActions = commentActions;
        this.context = context;
        this.actionListener = actionListener;


        upvoteLayout = itemView.findViewById(R.id.upvote_layout);
        progressBar = itemView.findViewById(R.id.pBar);
        // MULTIPLY multiplies the spinner drawable's colors by red, so white areas turn red and
        // dark areas stay dark.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        cardView = itemView.findViewById(R.id.card_view);
        usernameText = itemView.findViewById(R.id.username);
        dateText = itemView.findViewById(R.id.txt_date);
        commentText = itemView.findViewById(R.id.txt_comment);
        replyText = itemView.findViewById(R.id.txt_reply_new);
        voteText = itemView.findViewById(R.id.txt_vote);
        sessionClosedText = itemView.findViewById(R.id.session_closed_text);
        divider = itemView.findViewById(R.id.view);
        moreButton = itemView.findViewById(R.id.img_btn_more);

        shareButton = itemView.findViewById(R.id.img_btn_share);
        rootLayout = itemView.findViewById(R.id.rootview);
        loadMoreLayout = itemView.findViewById(R.id.load_more_text);
        profileLayout = itemView.findViewById(R.id.layout_profile);
        commentLayout = itemView.findViewById(R.id.rel_comment);
        cornerImage = itemView.findViewById(R.id.img_corner);
        titleText = itemView.findViewById(R.id.txt_title_news);
        gifImage = itemView.findViewById(R.id.gif_files);
        shareText = itemView.findViewById(R.id.txt_share);
        commentImage = itemView.findViewById(R.id.img_comment);
        commentTypeText = itemView.findViewById(R.id.txt_comment_type);
        commentTypeImage = itemView.findViewById(R.id.img_comment_type);
        shareLayout = itemView.findViewById(R.id.view_share);

        // Only these six views send taps to onClick.
        upvoteLayout.setOnClickListener(this);
        replyText.setOnClickListener(this);
        loadMoreLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        usernameText.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        usernameText.setTypeface(Fonts.nunitoSemiBold());
        dateText.setTypeface(Fonts.asapRegular());
        commentText.setTypeface(Fonts.asapRegular());
        shareText.setTypeface(Fonts.asapRegular());
        commentTypeText.setTypeface(Fonts.asapRegular());
        replyText.setTypeface(Fonts.asapRegular());
        // This runs after the views are set up, because only the click handlers use the context. A
        // null context is replaced by the application context, so the profile intent and the toast
        // still have one.
        if (context == null) {
            this.context = Application.getInstance().getApplicationContext();
        }
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // No listener is registered for img_profile, txt_reply, img_btn_downvote or
            // txt_replies, so these cases are never reached from this holder. The username and
            // reply_new views share the profile and reply cases.
            case R.id.img_profile:
            case R.id.username:
                Intent profileIntent = new Intent(context, UserProfileActivity.class);
                // The author id is read from the row's entry at tap time, so it matches the
                // comment shown now even after rows above it have changed.
                profileIntent.putExtra("user_id", replies.get(getAdapterPosition()).getUserId());
                context.startActivity(profileIntent);
                break;
            case R.id.upvote_layout:
                // Adds an upvote, removes an active one, or switches an active downvote to an upvote
                if (!replies.get(getAdapterPosition()).isUserOwnComment()) {
                    // The checks run in order: neither flag set, then upvote only, then downvote
                    // only. If both flags are active, none of the branches matches and the tap
                    // does nothing.
                    if (!replies.get(getAdapterPosition()).getFlags().getUpvote().isActive() && !replies.get(getAdapterPosition()).getFlags().getDownvote().isActive()) {
                        commentActions.onUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                    } else if (replies.get(getAdapterPosition()).getFlags().getUpvote().isActive() && !replies.get(getAdapterPosition()).getFlags().getDownvote().isActive()) {
                        commentActions.onRemoveUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                    } else if (!replies.get(getAdapterPosition()).getFlags().getUpvote().isActive() && replies.get(getAdapterPosition()).getFlags().getDownvote().isActive()) {
                        // The downvote is removed before the upvote is added, so the listener
                        // receives the switch as two calls in that order.
                        commentActions.onRemoveDownvote(replies.get(getAdapterPosition()), getAdapterPosition());
                        commentActions.onUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                    }
                } else {
                    // On the user's own comment no vote call is made; a short toast is shown
                    // instead.
                    Toast.makeText(context, context.getResources().getString(R.string.voting_not_allowed), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_btn_downvote:
                break;
            case R.id.txt_reply:
            case R.id.txt_reply_new:
                // The listener gets the comment's id together with its row, so it can place the
                // reply against that row.
                actionListener.onReplyClick(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                break;
            case R.id.load_more_text:
                // As in ReplyViewHolder: the row is collapsed and its load-more hidden, then the
                // listener is asked for the rest, here by expanding the comment as a tap on it does.
                replies.get(getAdapterPosition()).setExpanded(false);
                replies.get(getAdapterPosition()).setLoadMoreButtonVisible(false);
                // The view is hidden right away instead of waiting for the adapter to rebind the
                // row, so a second tap cannot hit it.
                loadMoreLayout.setVisibility(View.GONE);
                actionListener.onExpandComment(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this);
                break;
            case R.id.img_btn_more:
                // Only the position is passed; the listener looks up the comment itself.
                actionListener.onCommentOptionsClick(getAdapterPosition());
                break;
            case R.id.rel_comment:
                toggleReplies();
                break;
            case R.id.txt_replies:
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }


    /**
     * A comment that is not expanded is always sent to onExpandComment, even when its reply count
     * is 0. An expanded comment is collapsed only when it has replies, so an expanded comment with
     * 0 replies stays as it is. Both checks skip NO_POSITION (-1).
     */
    private void toggleReplies() {
        if (getAdapterPosition() > -1 && !replies.get(getAdapterPosition()).isExpanded())
            actionListener.onExpandComment(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this);
        else if (getAdapterPosition() >= 0 && replies.get(getAdapterPosition()).getReplyCount() != 0 && replies.get(getAdapterPosition()).isExpanded()) {
            // The flag is cleared before onCollapseReplies runs, so the listener already sees the
            // entry as collapsed. The expand branch does not set the flag here.
            replies.get(getAdapterPosition()).setExpanded(false);
            actionListener.onCollapseReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
        }
    }


    /**
     * Each getter returns a view found in the constructor; the adapter sets its text, image or
     * visibility every time the row is bound.
     */
    public AppCompatImageView getCommentImage() {
        return commentImage;
    }

    public ImageView getCommentTypeImage() {
        return commentTypeImage;
    }

    public ImageView getCornerImage() {
        return cornerImage;
    }

    public RelativeLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    public TextView getCommentTypeText() {
        return commentTypeText;
    }

    public TextView getTitleText() {
        return titleText;
    }

    public RelativeLayout getUpvoteLayout() {
        return upvoteLayout;
    }

    public RelativeLayout getShareLayout() {
        return shareLayout;
    }

    public ImageButton getMoreButton() {
        return moreButton;
    }

    public ImageView getShareButton() {
        return shareButton;
    }

    public ImageView getGifImage() {
        return gifImage;
    }

    public TextView getCommentText() {
        return commentText;
    }

    public TextView getDateText() {
        return dateText;
    }

    public TextView getReplyText() {
        return replyText;
    }

    public TextView getVoteText() {
        return voteText;
    }

    public TextView getUsernameText() {
        return usernameText;
    }

    public TextView getSessionClosedText() {
        return sessionClosedText;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
