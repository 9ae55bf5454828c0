/*
 * Keeps the views of one post-detail row and turns taps on them into ControlListener calls. Eight
 * views of an embedded tweet card are filled in by ButterKnife; the many others are looked up one
 * by one with findViewById in the constructor, and getters hand a part of them to outside code.
 * The constructor also sets fonts and points the click listeners of ten views at this holder.
 * onClick picks a callback by view id: onFinish for the full-screen area, article image, video
 * image and link thumbnail; onInit for the two play buttons; and onZoom, onQuit and onLoad for the
 * share action, share area and source card.
 */
package com.torrilor.viewholder.postdetailscreen;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrilor.R;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.callback.ControlListener;

/**
 * One instance serves as the click and long-click handler for all its own views, so adding a tap
 * target means both setting this listener in the constructor and adding a case for its id in
 * onClick.
 */
public class PostdetailItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * The ButterKnife fields are package-private because the generated binding assigns them
     * directly; the private fields below are set by hand in the constructor.
     */
    @BindView(R.id.twitterUserImage)
    CircleImageView twitterUserImage;

    @BindView(R.id.twitterUserName)
    TextView twitterUserName;

    @BindView(R.id.userTwitterId)
    TextView userTwitterId;

    @BindView(R.id.twitterContent)
    TextView twitterContent;

    @BindView(R.id.twitterLike)
    ImageView twitterLike;

    @BindView(R.id.twitterLikeCount)
    TextView twitterLikeCount;

    @BindView(R.id.twitterTimeAndDate)
    TextView twitterTimeAndDate;

    @BindView(R.id.twitterRoot)
    CardView twitterRoot;

    private ImageView cornerImage;

    private ImageButton upvoteButton;
    private RelativeLayout commentCountLayout;
    private TextView commentCount;


    private TextView voteText;
    private RelativeLayout upvoteLayout;

    private TextView heading;
    private ImageView thumbImage;
    private TextView sourceName;
    private TextView timeText;
    private TextView description;
    private TextView linkText;
    private TextView linkNewText;

    private RelativeLayout fullScreenLayout;
    private TextView fullStoryText;

    private RelativeLayout imageLayout;
    private ImageView articleImage;
    private ImageView playButton;

    private ImageView videoImage;
    private AppCompatImageView videoPlayButton;
    private View videoOverlay;

    private View overlay;

    private RelativeLayout commentLayout;

    private RelativeLayout shareLayout;
    private TextView hypeCount;
    private ImageView sourceBot;
    private ImageView smallGameIcon;
    private TextView favoritesText;
    private ImageView favoriteIcon;
    private RelativeLayout botLayout;
    private TextView commentCountText;
    private FrameLayout reactionList;

    private RelativeLayout linkTextLayout;

    private LinearLayout reactionsLayout;
    private ImageView reaction1;
    private ImageView reaction2;
    private ImageView reaction3;
    private TextView reactionCount;

    private RelativeLayout hypeLayout;
    private ImageView hypeImage;
    private TextView hypeText;

    private RelativeLayout shareActionLayout;
    private TextView shareText;


    private RelativeLayout sourceCardLayout;

    private RelativeLayout videoLayout;

    private CircleImageView profileImage;
    private CircleImageView gameIcon;

    private TextView mentionedTeamName;
    private ImageView mentionedTeamLogo;

    private ImageView moreImage;
    private RelativeLayout linkThumbnailLayout;
    private ImageView linkImage;
    /**
     * The callback target used by onClick; it comes from the constructor without a null check, so
     * a null value throws on the first tap that reaches a case.
     */
    private ControlListener listener;

    public RelativeLayout getCommentCountLayout() {
        return commentCountLayout;
    }

    public RelativeLayout getLinkThumbnailLayout() {
        return linkThumbnailLayout;
    }

    public RelativeLayout getSourceCardLayout() {
        return sourceCardLayout;
    }

    public RelativeLayout getUpvoteLayout() {
        return upvoteLayout;
    }

    public RelativeLayout getVideoLayout() {
        return videoLayout;
    }

    public ImageView getArticleImage() {
        return articleImage;
    }

    public ImageButton getUpvoteButton() { return upvoteButton;}

    public RelativeLayout getImageLayout() {
        return imageLayout;
    }

    public CircleImageView getGameIcon() {
        return gameIcon;
    }

    public ImageView getLinkImage() {
        return linkImage;
    }

    public ImageView getMentionedTeamLogo() {
        return mentionedTeamLogo;
    }

    public ImageView getMoreImage() {
        return moreImage;
    }

    public CircleImageView getProfileImage() {
        return profileImage;
    }

    public ImageView getThumbImage() {
        return thumbImage;
    }

    public ImageView getVideoImage() {
        return videoImage;
    }

    public RelativeLayout getLinkTextLayout() {
        return linkTextLayout;
    }

    public RelativeLayout getCommentLayout() {
        return commentLayout;
    }

    public TextView getSourceName() {
        return sourceName;
    }

    public View getOverlay() {
        return overlay;
    }

    public ImageView getPlayButton() {
        return playButton;
    }

    public PostdetailItemViewHolder(View itemView, ControlListener listener, Context context) {
        super(itemView);
        // Runs before the lookups below and throws if any of the eight tweet-card ids is missing,
        // so every layout used with this holder must contain the tweet card as well as the other
        // views.
        ButterKnife.bind(this, itemView);

        this.listener = listener;

        // findViewById gives null for an id absent from the layout, and the cast lets that null
        // through. Views used later in this constructor, such as fullScreenLayout, playButton,
        // hypeLayout, timeText or shareText, must therefore exist or construction throws
        // NullPointerException, while an absent view that is only stored makes its getter return
        // null.
        cornerImage = (ImageView) itemView.findViewById(R.id.img_corner);

        // A view whose class does not match its cast, for example a plain ImageView under
        // img_btn_upnvote, throws ClassCastException here.
        upvoteButton = (ImageButton) itemView.findViewById(R.id.img_btn_upnvote);
        commentCountLayout = (RelativeLayout) itemView.findViewById(R.id.cmment_count_layout);
        commentCount = (TextView) itemView.findViewById(R.id.comment_count);
        voteText = (TextView) itemView.findViewById(R.id.txt_vote);
        upvoteLayout = (RelativeLayout) itemView.findViewById(R.id.upvote_layout);
        heading = (TextView) itemView.findViewById(R.id.text_heading);
        thumbImage = (ImageView) itemView.findViewById(R.id.img_thumb);
        sourceName = (TextView) itemView.findViewById(R.id.source_name_text);
        timeText = (TextView) itemView.findViewById(R.id.text_time);
        description = (TextView) itemView.findViewById(R.id.text_description);
        fullScreenLayout = (RelativeLayout) itemView.findViewById(R.id.rel_full_screen);
        fullStoryText = (TextView) itemView.findViewById(R.id.text_full_story);
        imageLayout = (RelativeLayout) itemView.findViewById(R.id.image_layout);
        shareLayout = (RelativeLayout) itemView.findViewById(R.id.share_layout);
        articleImage = (ImageView) itemView.findViewById(R.id.article_image_view);
        playButton = (ImageView) itemView.findViewById(R.id.play_button);
        overlay = itemView.findViewById(R.id.overlay);
        commentLayout = (RelativeLayout) itemView.findViewById(R.id.linear_comment);
        hypeCount = (TextView) itemView.findViewById(R.id.text_hype_count);
        sourceBot = (ImageView) itemView.findViewById(R.id.source_bot);
        smallGameIcon = (ImageView) itemView.findViewById(R.id.img_small_game);
        favoritesText = (TextView) itemView.findViewById(R.id.txt_favorites);
        favoriteIcon = (ImageView) itemView.findViewById(R.id.img_favorite);
        botLayout = (RelativeLayout) itemView.findViewById(R.id.layout_bot);
        commentCountText = (TextView) itemView.findViewById(R.id.text_comment_count);
        reactionList = (FrameLayout) itemView.findViewById(R.id.view_reaction_list);

        linkTextLayout = (RelativeLayout) itemView.findViewById(R.id.layout_link_txt);
        linkText = (TextView) itemView.findViewById(R.id.txt_link);

        reactionsLayout = (LinearLayout) itemView.findViewById(R.id.layout_reactions);
        reaction1 = (ImageView) itemView.findViewById(R.id.reaction_1);
        reaction2 = (ImageView) itemView.findViewById(R.id.reaction_2);
        reaction3 = (ImageView) itemView.findViewById(R.id.reaction_3);
        reactionCount = (TextView) itemView.findViewById(R.id.count_reaction);

        hypeLayout = (RelativeLayout) itemView.findViewById(R.id.rel_hype);
        hypeImage = (ImageView) itemView.findViewById(R.id.img_hype);
        hypeText = (TextView) itemView.findViewById(R.id.text_hype);

        shareActionLayout = (RelativeLayout) itemView.findViewById(R.id.rel_share);
        shareText = (TextView) itemView.findViewById(R.id.text_share);

        // sourceCardLayout is the only view whose tap calls onLoad.
        sourceCardLayout = (RelativeLayout) itemView.findViewById(R.id.source_card_type_rl);

        videoLayout = (RelativeLayout) itemView.findViewById(R.id.image_video_layout);
        videoImage = (ImageView) itemView.findViewById(R.id.video_image_view);
        videoOverlay = itemView.findViewById(R.id.overlay_video);
        videoPlayButton = (AppCompatImageView) itemView.findViewById(R.id.video_play_button);

        profileImage = (CircleImageView) itemView.findViewById(R.id.img_profile);
        gameIcon = (CircleImageView) itemView.findViewById(R.id.img_game);


        mentionedTeamName = (TextView) itemView.findViewById(R.id.mentioned_team_name);
        mentionedTeamLogo = (ImageView) itemView.findViewById(R.id.mentioned_team_logo);

        moreImage = (ImageView) itemView.findViewById(R.id.img_more);

        linkThumbnailLayout = (RelativeLayout) itemView.findViewById(R.id.layout_link_thumbnail);
        linkImage = (ImageView) itemView.findViewById(R.id.img_link);
        linkNewText = (TextView) itemView.findViewById(R.id.txt_link_new);

        // Every listener set from here on is this holder, so all these taps end in onClick below
        // and are told apart only by view id.
        fullScreenLayout.setOnClickListener(this);
        playButton.setOnClickListener(this);
        articleImage.setOnClickListener(this);
        shareActionLayout.setOnClickListener(this);
        hypeLayout.setOnClickListener(this);
        // The long-press handler returns false, so holding hypeLayout is not consumed and, as
        // usual for Android views, a normal click can still fire on release.
        hypeLayout.setOnLongClickListener(this);
        sourceCardLayout.setOnClickListener(this);
        linkThumbnailLayout.setOnClickListener(this);

        timeText.setTypeface(Fonts.asapRegular());
        heading.setTypeface(Fonts.sfProTextMedium());
        description.setTypeface(Fonts.asapRegular());
        fullStoryText.setTypeface(Fonts.asapRegular());
        // The video thumbnail and its play button lead to different callbacks: the play button
        // calls onInit, the image calls onFinish.
        videoPlayButton.setOnClickListener(this);
        videoImage.setOnClickListener(this);

        // shareLayout (share_layout) and shareActionLayout (rel_share) are separate views with
        // separate callbacks, onQuit and onZoom; swapping their ids in the layout swaps what a
        // share tap does.
        shareLayout.setOnClickListener(this);
        shareText.setTypeface(Fonts.nunitoSemiBold());
    }

    @Override
    public void onClick(View v) {
        // Switching on R.id values compiles only while they are constants, as in an application
        // module; in an Android library module these ids are not final and this switch would not
        // compile.
        switch (v.getId()) {
            // Four targets end in onFinish: the full-screen area, the article image, the video
            // image and the link thumbnail.
            case R.id.rel_full_screen:
                listener.onFinish();
                break;
            case R.id.article_image_view:
                listener.onFinish();
                break;
            // Both play buttons, the video one and the article one, call onInit.
            case R.id.video_play_button:
                listener.onInit();
                break;
            case R.id.play_button:
                listener.onInit();
                break;
            case R.id.video_image_view:
                listener.onFinish();
                break;
            // rel_share is the only id mapped to onZoom.
            case R.id.rel_share:
                listener.onZoom();
                break;
            case R.id.share_layout:
                listener.onQuit();
                break;
            case R.id.source_card_type_rl:
                listener.onLoad();
                break;
            case R.id.layout_link_thumbnail:
                listener.onFinish();
                break;
            // Ids without a case reach here and only write a debug log line; no callback runs.
            default:
                Log.d("CLICK ID", "error");
                break;
        }
    }

    /**
     * Like the other getters, returns whatever findViewById found, which may be null when the
     * layout lacks the id.
     */
    public RelativeLayout getFullScreenLayout() {
        return fullScreenLayout;
    }

    public TextView getCommentCountText() {
        return commentCountText;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getHeading() {
        return heading;
    }

    /**
     * Small game badge next to the author's picture on user posts.
     */
    public ImageView getSmallGameIcon() {
        return smallGameIcon;
    }

    /**
     * Names of the user's favourites the post mentions.
     */
    public TextView getFavoritesText() {
        return favoritesText;
    }

    public ImageView getFavoriteIcon() {
        return favoriteIcon;
    }

    /**
     * Badge row shown on posts made by a bot.
     */
    public RelativeLayout getBotLayout() {
        return botLayout;
    }

    public RelativeLayout getHypeLayout() {
        return hypeLayout;
    }

    public ImageView getSourceBot() {
        return sourceBot;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public TextView getVoteText() {
        return voteText;
    }

    public TextView getLinkText() {
        return linkText;
    }

    public TextView getLinkNewText() {
        return linkNewText;
    }

    public TextView getMentionedTeamName() {
        return mentionedTeamName;
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }
}
