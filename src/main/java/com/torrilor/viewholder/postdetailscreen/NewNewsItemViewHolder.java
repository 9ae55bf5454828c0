/*
 * Keeps the views of one news row in a RecyclerView, looked up by ButterKnife from the row layout,
 * and hands some of them out through getters. The constructor binds the views, keeps the callback,
 * sends clicks on the read-more area and the share area to onClick, and sets the share label's
 * font. onClick maps the read-more id to ControlListener.onFinish plus an Amplitude event, and
 * maps the share id to onQuit.
 */
package com.torrilor.viewholder.postdetailscreen;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.utils.Fonts;

import app.callback.ControlListener;

public class NewNewsItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    @BindView(R.id.newsTitle)
    TextView newsTitle;
    @BindView(R.id.gameIcon)
    ImageView gameIcon;

    @BindView(R.id.authorName)
    TextView authorName;

    @BindView(R.id.postTime)
    TextView postTime;

    @BindView(R.id.newsImage)
    ImageView newsImage;

    @BindView(R.id.textSummary)
    TextView textSummary;

    @BindView(R.id.text_full_story)
    TextView textFullStory;

    @BindView(R.id.rel_full_screen)
    ConstraintLayout readMore;

    @BindView(R.id.img_btn_upnvote)
    ImageButton imgBtnUpnvote;

    @BindView(R.id.txt_vote)
    TextView txtVote;

    @BindView(R.id.upvote_layout)
    RelativeLayout upvoteLayout;

    @BindView(R.id.comment_count)
    TextView commentCount;

    @BindView(R.id.img_comment)
    AppCompatImageView imgComment;

    @BindView(R.id.cmment_count_layout)
    RelativeLayout cmmentCountLayout;

    @BindView(R.id.img_share)
    ImageView imgShare;

    @BindView(R.id.txt_share)
    TextView txtShare;

    @BindView(R.id.share_layout)
    RelativeLayout shareLayout;

    @BindView(R.id.view_bottom_post)
    LinearLayout viewBottomPost;

    /**
     * Comes from the constructor and is used in onClick without a null check, so a null listener
     * makes the first handled click throw NullPointerException.
     */
    private ControlListener listener;


    public RelativeLayout getCommentCountLayout() {
        return cmmentCountLayout;
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public ImageView getGameIcon() {
        return gameIcon;
    }

    public ImageButton getUpvoteButton() { return imgBtnUpnvote; }

    public ImageView getNewsImage() {
        return newsImage;
    }

    public TextView getNewsTitle() {
        return newsTitle;
    }

    public TextView getPostTime() {
        return postTime;
    }

    public TextView getTextSummary() {
        return textSummary;
    }

    public TextView getVoteText() {
        return txtVote;
    }

    public RelativeLayout getUpvoteLayout() {
        return upvoteLayout;
    }

    public NewNewsItemViewHolder(View view, ControlListener listener, Context context) {
        super(view);
        // Must come first: the bound fields stay null until this call, so moving the listener or
        // font lines above it would throw NullPointerException.
        ButterKnife.bind(this, view);
        this.listener = listener;

        // Only these two views report to onClick; the upvote and comment views handed out by the
        // getters get no click handler in this class.
        readMore.setOnClickListener(this);
        shareLayout.setOnClickListener(this);

        txtShare.setTypeface(Fonts.nunitoSemiBold());

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_full_screen:
                listener.onFinish();
                // Logged after the callback returns, so an exception thrown by onFinish skips the
                // event.
                Amplitude.getInstance().logEvent("Read More News Detail");
                break;
            case R.id.share_layout:
                listener.onQuit();
                break;
            default:
                Log.d("CLICK ID", "error");
                break;
        }
    }

}
