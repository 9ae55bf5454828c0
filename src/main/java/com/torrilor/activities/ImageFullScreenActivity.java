/*
 * Shows one feed image full screen, either as a still picture or through Glide as an animated GIF,
 * with its vote count, comment count, an upvote toggle and a share action. onCreate binds the
 * views, creates the FeedRequester with this activity as its listener, reads the intent extras and
 * then wires the clicks. Tapping the heart sends an upvote or unvote request, and onRequestSuccess
 * flips isUpvoted and the shown count. On leaving by either back path, the activity sets result 36
 * or 39 only if the final vote state differs from the one it was opened with.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.torrilor.R;
import com.torrilor.utils.CommonUtils;

import app.network.FeedRequester;
import app.callback.RequestListener;

public class ImageFullScreenActivity extends AppCompatActivity implements RequestListener {

    @BindView(R.id.full_img_view)
    AppCompatImageView imgFullView;
    @BindView(R.id.img_gif)
    AppCompatImageView imgGif;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.comment_count)
    TextView txtCommentcount;
    @BindView(R.id.txt_vote)
    TextView txtVote;
    @BindView(R.id.img_btn_upnvote)
    ImageButton imgBtnUpvote;
    @BindView(R.id.upvote_layout)
    RelativeLayout upvoteLayout;
    @BindView(R.id.view_share)
    RelativeLayout viewShare;
    @BindView(R.id.cmment_count_layout)
    RelativeLayout commentCountLayout;

    private String imageUrl;
    private boolean isGif = false, isUpvoted = false;
    private int upvoteCount = 0, newsId = 0;
    private FeedRequester votePresenter;
    private String shareUrl;
    private int commentCount;
    /**
     * Vote state as passed in, compared with isUpvoted on exit so a result is set only when the
     * user changed the vote: opened upvoted and left unvoted gives 39, while opened and left
     * upvoted sets no result.
     */
    private boolean initialUpvoted = false;

    /**
     * Missing int or boolean extras read as 0 or false. Must run after ButterKnife.bind, because
     * it ends by writing to the bound views through updateViews.
     */
    private void loadIntentExtras() {
        Bundle intentData = getIntent().getExtras();
        imageUrl = intentData.getString("img_url");
        isGif = intentData.getBoolean("is_gif");
        newsId = intentData.getInt("news_id");
        isUpvoted = intentData.getBoolean("is_upvoted");
        upvoteCount = intentData.getInt("upvote");
        shareUrl = intentData.getString("share_url");
        commentCount = intentData.getInt("comment_count");
        initialUpvoted = isUpvoted;
        updateViews();
    }

    private void initVotePresenter() {
        votePresenter = new FeedRequester(this);
    }

    private void setClickListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same result rule as onBackPressed, so leaving by the back image or by system
                // back reports a vote change the same way.
                if (isUpvoted != initialUpvoted) {
                    if (isUpvoted)
                        setResult(36);
                    else
                        setResult(39);
                }
                finish();
            }
        });
        upvoteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chooses the call by the current state; both calls pass the upvote address as the
                // second argument, which is the string onRequestSuccess switches on.
                if (!isUpvoted) {
                    votePresenter.sendNewsId("https://apis.feedapp.example/v1/feed/newsfeed/upvote/", "https://apis.feedapp.example/v1/feed/newsfeed/upvote/", newsId);
                } else {
                    votePresenter.postNewsId("https://apis.feedapp.example/v1/feed/newsfeed/unvote/", "https://apis.feedapp.example/v1/feed/newsfeed/upvote/", newsId);
                }
            }
        });
        viewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is shared when the share_url extra was absent or empty.
                if (shareUrl != null && !shareUrl.isEmpty()) {
                    String message = "Shared from the Playfield eSports app: " + shareUrl;
                    CommonUtils commonUtils = new CommonUtils();
                    commonUtils.shareText(ImageFullScreenActivity.this, message);
                }
            }
        });
        commentCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes itself before opening the post details, and no setResult call
                // is made on this path, so a vote change is not reported here.
                ImageFullScreenActivity.this.finish();
                Intent detailIntent = new Intent(ImageFullScreenActivity.this, PostDetailsActivity.class);
                // Boxed as a Long, so the extra is stored as a long rather than an int.
                detailIntent.putExtra("news_id", Long.valueOf(newsId));
                startActivity(detailIntent);
            }
        });
    }

    private void updateViews() {
        // GIFs go through Glide so they animate, while still images use
        // CommonUtils.loadImageDirect; only the still-image branch skips loading when the URL is
        // null.
        if (!isGif) {
            imgGif.setVisibility(View.GONE);
            imgFullView.setVisibility(View.VISIBLE);
            if (imageUrl != null) {
                CommonUtils.loadImageDirect(imageUrl, imgFullView);
            }
        } else {
            imgGif.setVisibility(View.VISIBLE);
            imgFullView.setVisibility(View.GONE);
            com.bumptech.glide.Glide.with(this).load(imageUrl).into(imgGif);
        }
        txtCommentcount.setText(String.valueOf(commentCount));
        txtVote.setText(String.valueOf(upvoteCount));
        if (isUpvoted)
            imgBtnUpvote.setImageResource(R.drawable.ic_heart_selected);
        else
            imgBtnUpvote.setImageResource(R.drawable.ic_heart_unselected);

    }

    @Override
    public void onBackPressed() {
        if (isUpvoted != initialUpvoted) {
            if (isUpvoted)
                setResult(36);
            else
                setResult(39);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_img_fullscreen);
        // Binding must come before loadIntentExtras, whose updateViews call writes to the bound
        // views, and the requester must exist before the click handlers can use it.
        ButterKnife.bind(this);
        initVotePresenter();
        loadIntentExtras();
        setClickListeners();
    }

    @Override
    public void onRequestSuccess(String response, String url, int requestId) {
        // The toggle follows isUpvoted, not which request was sent: with upvoteCount 10 and not
        // upvoted, a success makes it 11 and upvoted, and a second success brings it back to 10
        // and unvoted.
        switch (url) {
            case "https://apis.feedapp.example/v1/feed/newsfeed/upvote/": {
                if (isUpvoted) {
                    isUpvoted = false;
                    imgBtnUpvote.setImageResource(R.drawable.ic_heart_unselected);
                    upvoteCount--;
                    txtVote.setText(String.valueOf(upvoteCount));
                } else {
                    imgBtnUpvote.setImageResource(R.drawable.ic_heart_selected);
                    upvoteCount++;
                    txtVote.setText(String.valueOf(upvoteCount));
                    isUpvoted = true;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String url, int requestId) {

    }

}
