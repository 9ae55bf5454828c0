/*
 * Holds the views of one comment or reply row in a RecyclerView and turns taps on them into calls
 * on two listeners. Each click reads the row's Replies entry from the shared list at
 * getAdapterPosition(), so that list must stay in step with the adapter's positions. Vote taps go
 * to CommentActionListener, chosen from the reply's current upvote and downvote flags. Reply,
 * options, load-more and thread taps go to AdapterListener, often together with this holder.
 * toggleReplies() flips a reply between expanded and collapsed, picking a fetch, show or
 * open-thread callback from how many child replies are already loaded and how deeply the reply is
 * nested.
 */
package com.torrilor.adapter.comments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.app.Application;
import app.callback.AdapterListener;
import com.torrilor.model.comments.Replies;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private RelativeLayout upvoteLayout, loadMoreLayout, profileLayout, commentLayout, repliesLayout, rootView;
    private TextView username, dateText, sessionClosedText, predictionText, commentText, repliesText, replyText, voteText;
    private CircleImageView profileImage;
    private CardView cardView;
    private ImageButton moreButton, downvoteButton, shareButton;
    private ImageView upvoteImage, starImage , gifImage;
    /**
     * Receives the vote actions and the not-logged-in signal from onClick.
     */
    private CommentActionListener listener;
    /**
     * Indexed by getAdapterPosition() on every click and toggle, so it has to be the list whose
     * positions the adapter displays; an index past its end would throw.
     */
    private ArrayList<Replies> replies;
    /**
     * Used for toasts, string and drawable lookups and starting the profile screen; the
     * constructor falls back to the application context when this is null.
     */
    private Context context;
    /**
     * Receives the options, reply, load-more, thread and expand/collapse requests, always with the
     * row position and sometimes with this holder.
     */
    private AdapterListener adapterListener;
    private View view;
    private ProgressBar progressBar;
    private ProgressBar bottomProgress;
    private View threadLine;

    public ReplyViewHolder(View itemView, Fragment fragment, Context context, ArrayList<Replies> replies, CommentActionListener listener, AdapterListener adapterListener) {
        super(itemView);
        this.replies = replies;
        this.listener = listener;
        this.context = context;
        this.adapterListener = adapterListener;
        // Views are looked up once here and reused for every reply later bound to this holder.
        upvoteLayout = itemView.findViewById(R.id.upvote_layout);
        progressBar = itemView.findViewById(R.id.pBar);
        bottomProgress = itemView.findViewById(R.id.bottom_progress);
        threadLine = itemView.findViewById(R.id.thread_line);
        // Tints the spinner red; it is shown while a thread is expanding and hidden again on the
        // branches that hand the reply to onOpenThread.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        cardView = itemView.findViewById(R.id.card_view);
        profileImage = itemView.findViewById(R.id.img_profile);
        username = itemView.findViewById(R.id.username);
        dateText = itemView.findViewById(R.id.txt_date);
        predictionText = itemView.findViewById(R.id.txt_prediction);
        commentText = itemView.findViewById(R.id.txt_comment);
        repliesText = itemView.findViewById(R.id.txt_replies);
        replyText = itemView.findViewById(R.id.txt_reply);
        voteText = itemView.findViewById(R.id.txt_vote);
        sessionClosedText = itemView.findViewById(R.id.session_closed_text);
        this.view = itemView.findViewById(R.id.view);
        starImage = itemView.findViewById(R.id.star);
        gifImage = itemView.findViewById(R.id.gif_files);
        moreButton = itemView.findViewById(R.id.img_btn_more);
        downvoteButton = itemView.findViewById(R.id.img_btn_downvote);
        upvoteImage = itemView.findViewById(R.id.img_btn_upnvote);
        shareButton = itemView.findViewById(R.id.img_btn_share);
        rootView = itemView.findViewById(R.id.rootview);
        loadMoreLayout = itemView.findViewById(R.id.load_more_text);
        profileLayout = itemView.findViewById(R.id.layout_profile);
        commentLayout = itemView.findViewById(R.id.rel_comment);
        repliesLayout = itemView.findViewById(R.id.view_replies);
        // Every registered view routes to onClick, which tells them apart by view id. username is
        // registered but has no case there, so its taps end in default and do nothing.
        upvoteLayout.setOnClickListener(this);
        downvoteButton.setOnClickListener(this);
        repliesText.setOnClickListener(this);
        replyText.setOnClickListener(this);
        loadMoreLayout.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        username.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        username.setTypeface(Fonts.nunitoSemiBold());
        predictionText.setTypeface(Fonts.asapRegular());
        dateText.setTypeface(Fonts.asapRegular());
        commentText.setTypeface(Fonts.asapRegular());
        repliesText.setTypeface(Fonts.asapRegular());
        replyText.setTypeface(Fonts.asapRegular());
        // This fallback gives the toasts, resource lookups and profile Intent in onClick and
        // toggleReplies a context even when none was passed in.
        if (this.context == null) {
            this.context = Application.getInstance().getApplicationContext();
        }
    }
    /**
     * These accessors hand the found views to the code that fills in the row, so it can set text,
     * images and visibility without its own findViewById calls.
     */
    public ImageView getGifImage() {
        return gifImage;
    }

    public RelativeLayout getProfileLayout() {
        return profileLayout;
    }

    public RelativeLayout getLoadMoreLayout() {
        return loadMoreLayout;
    }

    public RelativeLayout getRootView() {
        return rootView;
    }

    public ImageView getStarImage() {
        return starImage;
    }

    public RelativeLayout getCommentLayout() {
        return commentLayout;
    }

    public View getView() {
        return view;
    }

    public RelativeLayout getUpvoteLayout() {
        return upvoteLayout;
    }

    public RelativeLayout getRepliesLayout() {
        return repliesLayout;
    }

    public CardView getCardView() {
        return cardView;
    }

    public ImageButton getDownvoteButton() {
        return downvoteButton;
    }

    public ImageButton getMoreButton() {
        return moreButton;
    }

    public ImageButton getShareButton() {
        return shareButton;
    }

    public ImageView getUpvoteImage() {
        return upvoteImage;
    }

    public CircleImageView getProfileImage() {
        return profileImage;
    }

    @Override
    public void onClick(View v) {
        // A click while the row has no adapter position, such as during a layout change, is
        // ignored so the list is never indexed out of range.
        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (v.getId()) {
            // The downvote action is chosen by the current flags. With neither flag set,
            // onDownvote is sent. With only the downvote set, it is removed. With only the upvote
            // set, the upvote is removed and then a downvote is sent. With both set, nothing is
            // sent. No login check is made on this path.
            case R.id.img_btn_downvote:
                // A user's own reply cannot be voted on; the user gets the voting_not_allowed
                // toast instead.
                if (!replies.get(getAdapterPosition()).isUserOwnComment()) {
                    if (!replies.get(getAdapterPosition()).getFlags().getDownvote().isActive() && !replies.get(getAdapterPosition()).getFlags().getUpvote().isActive()) {
                        listener.onDownvote(replies.get(getAdapterPosition()), getAdapterPosition());
                    } else if (replies.get(getAdapterPosition()).getFlags().getDownvote().isActive() && !replies.get(getAdapterPosition()).getFlags().getUpvote().isActive()) {
                        listener.onRemoveDownvote(replies.get(getAdapterPosition()), getAdapterPosition());
                    } else if (!replies.get(getAdapterPosition()).getFlags().getDownvote().isActive() && replies.get(getAdapterPosition()).getFlags().getUpvote().isActive()) {
                        listener.onRemoveUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                        // Remove comes before add, so the listener sees the upvote cleared before
                        // the downvote is placed.
                        listener.onDownvote(replies.get(getAdapterPosition()), getAdapterPosition());
                    }
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string.voting_not_allowed), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img_btn_more:
                // The more button is sent to the adapter's onCommentOptionsClick callback with this
                // row's position.
                adapterListener.onCommentOptionsClick(getAdapterPosition());
                break;
            case R.id.img_profile:
                // Opens UserProfileActivity for the reply's author, with is_other_profile set to
                // true for every reply.
                Intent userProfileIntent = new Intent(context, UserProfileActivity.class);
                userProfileIntent.putExtra("user_id", replies.get(getAdapterPosition()).getUserId());
                userProfileIntent.putExtra("is_other_profile", true);
                context.startActivity(userProfileIntent);
                break;
            case R.id.load_more_text:
                // Collapses the row and hides load-more before asking the listener for the next
                // page of replies under the parent id.
                replies.get(getAdapterPosition()).setExpanded(false);
                replies.get(getAdapterPosition()).setLoadMoreButtonVisible(false);
                adapterListener.onLoadMoreReplies(replies.get(getAdapterPosition()).getParentId(), getAdapterPosition(), this);
                break;
            // The comment area, comment text and replies label all share toggleReplies().
            // commentText gets no click listener in this constructor, so its case fires only if
            // other code registers this holder on it.
            case R.id.rel_comment:
                toggleReplies();
                break;
            case R.id.txt_comment:
                toggleReplies();
                break;
            case R.id.txt_replies:
                toggleReplies();
                break;
            case R.id.txt_reply:
                // The reply action passes this reply's id and position to onReplyClick.
                adapterListener.onReplyClick(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                break;
            // Mirrors the downvote case but is gated by CommonUtils.isLoggedIn(), so a logged-out
            // tap only calls onNotLoggedIn. With only a downvote active, onRemoveDownvote is sent
            // before onUpvote; with both flags active, nothing is sent.
            case R.id.upvote_layout:
                if (CommonUtils.isLoggedIn()) {
                    if (!replies.get(getAdapterPosition()).isUserOwnComment()) {
                        if (!replies.get(getAdapterPosition()).getFlags().getUpvote().isActive() && !replies.get(getAdapterPosition()).getFlags().getDownvote().isActive()) {
                            listener.onUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                        } else if (replies.get(getAdapterPosition()).getFlags().getUpvote().isActive() && !replies.get(getAdapterPosition()).getFlags().getDownvote().isActive()) {
                            listener.onRemoveUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                        } else if (!replies.get(getAdapterPosition()).getFlags().getUpvote().isActive() && replies.get(getAdapterPosition()).getFlags().getDownvote().isActive()) {
                            listener.onRemoveDownvote(replies.get(getAdapterPosition()), getAdapterPosition());
                            listener.onUpvote(replies.get(getAdapterPosition()), getAdapterPosition());
                        }
                    } else {
                        Toast.makeText(context, context.getResources().getString(R.string.voting_not_allowed), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    listener.onNotLoggedIn();
                }
                break;
            default:
                break;
        }
    }

    public TextView getCommentText() {
        return commentText;
    }

    public TextView getDateText() {
        return dateText;
    }

    public TextView getPredictionText() {
        return predictionText;
    }

    public TextView getRepliesText() {
        return repliesText;
    }

    public TextView getReplyText() {
        return replyText;
    }

    public TextView getSessionClosedText() {
        return sessionClosedText;
    }

    public TextView getUsernameText() {
        return username;
    }

    public TextView getVoteText() {
        return voteText;
    }

    /**
     * Spinner under the last row while the next page of comments loads.
     */
    public ProgressBar getBottomProgress() {
        return bottomProgress;
    }

    /**
     * Vertical line linking a nested reply to its thread.
     */
    public View getThreadLine() {
        return threadLine;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    // Expands or collapses the replies of this item; replies past the maximum nesting level are handed to the listener instead.
    public void toggleReplies() {
        // The expand path needs a bound position, at least one child reply and a collapsed state.
        // A reply with a replyCount of 0 matches neither this branch nor the collapse branch, so
        // the tap does nothing.
        if (getAdapterPosition() > -1 && replies.get(getAdapterPosition()).getReplyCount() != 0 && !replies.get(getAdapterPosition()).isExpanded()) {
            progressBar.setVisibility(View.VISIBLE);
            // Chooses a callback from the children already held. A non-empty loaded list is
            // compared with replyCount and the next-page link, while a null or empty list goes to
            // the fetch branch at the bottom.
            if (replies.get(getAdapterPosition()).getReplies().getResults() != null && replies.get(getAdapterPosition()).getReplies().getResults().size() != 0) {
                // When all children are already held, for example 3 loaded of a replyCount of 3,
                // the reply goes to onShowAllReplies along with its isHideReply flag.
                if (replies.get(getAdapterPosition()).getReplies().getResults().size() == replies.get(getAdapterPosition()).getReplyCount()) {
                    // Every expand branch first checks the nesting level; at or past
                    // getMaxReplyLevel the thread is handed to onOpenThread instead of expanding
                    // in place.
                    if (replies.get(getAdapterPosition()).getLevel() < Application.getInstance().getMaxReplyLevel()) {
                        // Marking the reply expanded makes the next tap take the collapse branch.
                        // For example, with a maximum level of 3, a reply at level 2 lands here
                        // and one at level 3 goes to the else.
                        replies.get(getAdapterPosition()).setExpanded(true);
                        repliesText.setText(context.getResources().getString(R.string.hide_replies));
                        repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                        adapterListener.onShowAllReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this, replies.get(getAdapterPosition()).isHideReply());
                    } else {
                        progressBar.setVisibility(View.GONE);
                        adapterListener.onOpenThread(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                    }
                } else if (replies.get(getAdapterPosition()).getReplies().getResults().size() != replies.get(getAdapterPosition()).getReplyCount() && replies.get(getAdapterPosition()).getReplies().getNext() != null) {
                    if (replies.get(getAdapterPosition()).getLevel() < Application.getInstance().getMaxReplyLevel()) {
                        replies.get(getAdapterPosition()).setExpanded(true);
                        repliesText.setText(context.getResources().getString(R.string.hide_replies));
                        repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                        adapterListener.onShowReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this);
                    } else {
                        progressBar.setVisibility(View.GONE);
                        adapterListener.onOpenThread(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                    }
                } else if (replies.get(getAdapterPosition()).getReplies().getResults().size() != replies.get(getAdapterPosition()).getReplyCount() && replies.get(getAdapterPosition()).getReplies().getNext() == null) {
                    if (replies.get(getAdapterPosition()).getLevel() < Application.getInstance().getMaxReplyLevel()) {
                        replies.get(getAdapterPosition()).setExpanded(true);
                        repliesText.setText(context.getResources().getString(R.string.hide_replies));
                        repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                        adapterListener.onShowAllReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this, replies.get(getAdapterPosition()).isHideReply());
                    } else {
                        // Over-depth paths from here down also reset the repliesLayout background
                        // before opening the thread; the two over-depth branches above do not.
                        repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                        progressBar.setVisibility(View.GONE);
                        adapterListener.onOpenThread(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                    }
                } else {
                    // Fallback branch for results that match none of the earlier cases; the
                    // replies label is made unclickable while they are fetched.
                    if (replies.get(getAdapterPosition()).getLevel() < Application.getInstance().getMaxReplyLevel()) {
                        replies.get(getAdapterPosition()).setExpanded(true);
                        repliesText.setText(context.getResources().getString(R.string.hide_replies));
                        repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                        repliesText.setClickable(false);
                        adapterListener.onFetchReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this, replies.get(getAdapterPosition()).isHideReply());
                    } else {
                        repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                        progressBar.setVisibility(View.GONE);
                        adapterListener.onOpenThread(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                    }

                }
            } else {
                // No children are held yet, so the replies are requested through onFetchReplies.
                // The model's load-more flag is cleared and the label made unclickable before the
                // call.
                if (replies.get(getAdapterPosition()).getLevel() < Application.getInstance().getMaxReplyLevel()) {
                    replies.get(getAdapterPosition()).setExpanded(true);
                    repliesText.setText(context.getResources().getString(R.string.hide_replies));
                    repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                    repliesText.setClickable(false);
                    replies.get(getAdapterPosition()).setLoadMoreButtonVisible(false);
                    adapterListener.onFetchReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition(), this, replies.get(getAdapterPosition()).isHideReply());
                } else {
                    repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                    progressBar.setVisibility(View.GONE);
                    adapterListener.onOpenThread(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
                }

            }

        } else if (getAdapterPosition() >= 0 && replies.get(getAdapterPosition()).getReplyCount() != 0 && replies.get(getAdapterPosition()).isExpanded()) {
            replies.get(getAdapterPosition()).setExpanded(false);
            // Restores the count label; for example, a replyCount of 4 gives "4 " followed by the
            // replies string.
            repliesText.setText(replies.get(getAdapterPosition()).getReplyCount() + " " + context.getResources().getString(R.string.replies));
            adapterListener.onCollapseReplies(replies.get(getAdapterPosition()).getId(), getAdapterPosition());
            // Every in-place expand and this collapse set the same upvote_button_feeds background
            // on repliesLayout, so the background does not signal which state the row is in.
            repliesLayout.setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
        }
    }
}
