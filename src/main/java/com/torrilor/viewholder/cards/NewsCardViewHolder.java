/*
 * Binds one news card row and turns taps on it into navigation. The constructor caches the child
 * views for binding code and registers this holder as click listener on the play button, share,
 * full-screen icon and comment layouts. It also gives the article image a separate handler. Each
 * handler reads the row's news item from the shared series list by getAdapterPosition, so that
 * list must stay aligned with the adapter's rows. Depending on the item, a tap opens post details,
 * a video, an external link or the in-app web view, or shares text through CommonUtils.
 */
package com.torrilor.viewholder.cards;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.WebViewActivity;
import com.torrilor.app.Application;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.FollowActionListener;

import java.util.ArrayList;

public class NewsCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    TextView articleText;
    TextView time;

    TextView commentCountText;
    TextView commentText;
    ImageView articleImage;
    ImageView playButton;
    private RelativeLayout shareLayout;
    private RelativeLayout commentLayout;
    private RelativeLayout detailsLayout;
    private View overlay;
    private RelativeLayout imageLayout;
    private ImageView articleThumb;
    private ImageView hypeIcon;
    private TextView hypeText;

    private TextView hypeCount;

    private RelativeLayout hypeLayout;

    //upvote layout

    private ImageButton upvoteButton;
    private TextView commentCount;
    private TextView voteText;
    private TextView shareText;
    private RelativeLayout commentCountLayout;
    private RelativeLayout upvoteLayout;
    private ImageView cornerImage;
    private TextView sourceTop;

    private FrameLayout container;

    private ImageView fullIcon;
    TextView sourceName;
    TextView cardType;
    private RelativeLayout mentionedLayout;
    /**
     * The constructor stores the caller's list reference, so clicks see whatever the list holds at
     * tap time, not at bind time.
     */
    private ArrayList<UpcomingMatchesSeriesData> seriesList;
    private Context context;
    private ImageView mentionedTeamLogo;
    private TextView mentionedTeamName;
    /**
     * Told about a post-detail open before the activity starts.
     */
    private FollowActionListener listener;

    private RelativeLayout addCommentLayout;

    TextView likeCount;
    TextView dislikeCount;

    private ImageView thumbIcon;

    RelativeLayout likeDislikeLayout;

    //Reactions
    private ImageView spoilerBackground;
    private RelativeLayout spoilerLayout;
    private AppCompatImageView spoilerIcon;
    private TextView spoilerText;
    private LinearLayout reactionsLayout;
    private ImageView reaction1;
    private ImageView reaction2;
    private ImageView reaction3;
    private TextView reactionCount;

    private TextView description;
    private TextView tapRevealText;

    private CircleImageView profileImage;
    private TextView newspaper;

    private ImageView pinnedIcon;

    public NewsCardViewHolder(View itemView, ArrayList<UpcomingMatchesSeriesData> seriesList, Context context, FollowActionListener listener) {
        super(itemView);

        upvoteButton = itemView.findViewById(R.id.img_btn_upnvote);
        commentCountLayout = itemView.findViewById(R.id.cmment_count_layout);
        commentCount = itemView.findViewById(R.id.comment_count);
        voteText = itemView.findViewById(R.id.txt_vote);
        upvoteLayout = itemView.findViewById(R.id.upvote_layout);
        cornerImage = itemView.findViewById(R.id.img_corner);
        shareText = itemView.findViewById(R.id.txt_share);
        sourceTop = itemView.findViewById(R.id.source_top);
        this.seriesList = seriesList;
        this.context = context;
        this.listener = listener;
        mentionedTeamLogo = itemView.findViewById(R.id.mentioned_team_logo);
        mentionedTeamName = itemView.findViewById(R.id.mentioned_team_name);
        mentionedLayout = itemView.findViewById(R.id.mentioned_layout);
        articleText = itemView.findViewById(R.id.article_text_view);
        time = itemView.findViewById(R.id.time);
        commentCountText = itemView.findViewById(R.id.text_comment_count);
        commentText = itemView.findViewById(R.id.text_comment);
        articleImage = itemView.findViewById(R.id.article_image_view);
        playButton = itemView.findViewById(R.id.play_button);
        detailsLayout = itemView.findViewById(R.id.details_layout);
        overlay = itemView.findViewById(R.id.overlay);
        imageLayout = itemView.findViewById(R.id.image_layout);
        // Looks up the same view id as articleImage, so both fields refer to one ImageView.
        articleThumb = itemView.findViewById(R.id.article_image_view);
        hypeIcon = itemView.findViewById(R.id.img_hype);
        hypeText = itemView.findViewById(R.id.text_hype);
        container = itemView.findViewById(R.id.container);
        hypeCount = itemView.findViewById(R.id.text_hype_count);
        hypeLayout = itemView.findViewById(R.id.rel_hype);
        fullIcon = itemView.findViewById(R.id.img_full_icon);
        sourceName = itemView.findViewById(R.id.source_name_text);
        cardType = itemView.findViewById(R.id.card_type);
        addCommentLayout = itemView.findViewById(R.id.rel_add_comment);
        likeCount = itemView.findViewById(R.id.like_count_tv);
        dislikeCount = itemView.findViewById(R.id.dislike_count_tv);
        thumbIcon = itemView.findViewById(R.id.img_thumb);
        likeDislikeLayout = itemView.findViewById(R.id.like_dislike_count_layout);
        shareLayout = itemView.findViewById(R.id.rel_share);
        commentLayout = itemView.findViewById(R.id.rel_comment);

        //Reactions
        spoilerBackground = itemView.findViewById(R.id.hide_spoiler_background);
        spoilerLayout = itemView.findViewById(R.id.hide_spoiler_layout);
        spoilerIcon = itemView.findViewById(R.id.hide_spoiler_icon);
        spoilerText = itemView.findViewById(R.id.hide_spoiler_text);
        reactionsLayout = itemView.findViewById(R.id.layout_reactions);
        reaction1 = itemView.findViewById(R.id.reaction_1);
        reaction2 = itemView.findViewById(R.id.reaction_2);
        reaction3 = itemView.findViewById(R.id.reaction_3);
        reactionCount = itemView.findViewById(R.id.count_reaction);

        description = itemView.findViewById(R.id.txt_description);
        profileImage = itemView.findViewById(R.id.img_profile);
        tapRevealText = itemView.findViewById(R.id.tap_reveal_text);

        newspaper = itemView.findViewById(R.id.txt_newspaper);

        pinnedIcon = itemView.findViewById(R.id.img_pinned);

        // The play button, full icon and share layout are routed by onClick; the two comment
        // layouts registered below have no case there and reach its logging default.
        playButton.setOnClickListener(this);

        shareLayout.setOnClickListener(this);

        fullIcon.setOnClickListener(this);

        addCommentLayout.setOnClickListener(this);

        commentLayout.setOnClickListener(this);

        articleText.setTypeface(Fonts.asapRegular());

        // The article image uses its own handler rather than onClick. It takes the video path when
        // the item carries a main video and opens post details otherwise.
        articleImage.setOnClickListener(view -> {
            // getAdapterPosition returns -1 (NO_POSITION) while the row is unbound or a layout
            // pass is pending, so the range check turns such a tap into a no-op.
            if (seriesList != null && seriesList.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < seriesList.size()) {

                // A media object with a non-empty main video URL picks openWebView, which then
                // opens the video; null media or an empty URL falls through to post details.
                if (seriesList.get(getAdapterPosition()).getNewsItem().getData().getMedia() != null && !TextUtils.isEmpty(seriesList.get(getAdapterPosition()).getNewsItem().getData().getMedia().getMainVideo())) {
                    openWebView(false);
                } else {
                    openPostDetails(seriesList.get(getAdapterPosition()).getNewsItem());
                }
            }
        });

    }

    /**
     * Dispatches by the clicked view's id: the play button and full icon both take the web view
     * path, share uses the current adapter position, and every other id only logs.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_button:
                openWebView(true);
                break;
            case R.id.img_full_icon:
                openWebView(true);
                break;
            case R.id.rel_share:
                shareNews(getAdapterPosition());
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    private void openPostDetails(Result series) {

        // The listener is notified before the activity starts, with the same id that goes into the
        // intent.
        listener.onNewsClick(series.getData().getId());

        Intent pDIntent = new Intent(context, PostDetailsActivity.class);
        // getId yields an int that is widened to a Long extra, so the receiver must read news_id
        // with getLongExtra; an id of 42 is stored as 42L, and getIntExtra would return its
        // default.
        pDIntent.putExtra("news_id", Long.valueOf(series.getData().getId()));
        context.startActivity(pDIntent);
    }

    /**
     * Checks the list for null and the position for bounds, so a position of -1 or past the end
     * does nothing.
     */
    private void shareNews(int adapterPosition) {
        if (seriesList != null && adapterPosition >= 0 && adapterPosition < seriesList.size()) {
            if (seriesList.get(adapterPosition).getNewsItem() != null) {
                // The message is the fixed prefix followed directly by the share URL; a null URL
                // would be concatenated as the text null.
                String title = "Shared from the Arenaflow eSports app: ";
                String myurl = seriesList.get(adapterPosition).getNewsItem().getShareUrl();
                String ShareTitle = title + myurl;
                CommonUtils commonUtils = new CommonUtils();
                CommonUtils.shareText(context, ShareTitle);
            }
        }
    }

    /**
     * Picks the first matching target in order. A non-empty main video goes to
     * CommonUtils.openYoutubeVideo; otherwise a non-null link opens through a VIEW intent;
     * otherwise WebViewActivity gets the slug, share URL and redirect marker. The web view intent
     * is built up front but only started in that last case.
     */
    private void openWebView(boolean isFromVideo) {
        if (seriesList != null && seriesList.size() != 0 && getAdapterPosition() >= 0 && getAdapterPosition() < seriesList.size()) {

            Result series = seriesList.get(getAdapterPosition()).getNewsItem();
            int newsID = series.getData().getId();
            // The intent only needs a context to resolve its component, so the application's base
            // context serves here even though the holder's context starts it below.
            Intent detailIntent = new Intent(Application.getInstance().getBaseContext(), WebViewActivity.class);
            detailIntent.putExtra("Game_Slug", series.getData().getSlug());
            detailIntent.putExtra("shareUrl", series.getShareUrl());
            detailIntent.putExtra("redirectFrom", "CardDetailActivity");

            if (series.getData().getMedia() != null && !TextUtils.isEmpty(series.getData().getMedia().getMainVideo())) {
                CommonUtils.openYoutubeVideo(series.getData().getMedia().getMainVideo(), true);
            } else {
                // Always false here, since any item with a main video was handled in the branch
                // above.
                detailIntent.putExtra("is_from_video_view", false);
                if (series.getData() != null && series.getData().getLink() != null) {
                    // The raw action string equals Intent.ACTION_VIEW, so the system chooses an
                    // app, such as a browser, to handle the link URI.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(series.getData().getLink()));
                    context.startActivity(intent);
                } else {

                    // Reached only when the item has neither a main video nor a link.
                    context.startActivity(detailIntent);
                }
            }
        }
    }
}
