/*
 * Holds direct references to the child views of one article card in a RecyclerView list, so
 * binding code can reach them without looking them up again. The constructor finds every view once
 * by id in the inflated item layout and stores it. Nothing in this class writes a field
 * afterwards, so each getter returns the same view object for the life of the holder. Some fields
 * are package-private and are read directly by code in the same package instead of through
 * getters. Two views are raised in drawing order at the end of construction, after all lookups
 * have finished.
 */
package com.torrilor.adapter;

import android.content.Context;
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

import com.torrilor.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The holder caches views only and holds no article data. Any text, image or visibility written to
 * these views stays on them when the holder is recycled for another item, until binding code
 * overwrites it.
 */
public class ArticleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields without a modifier (articleText, time, textCommentCount, textComment, articleImage,
     * playButton, likeDislikeLayout, likeCount, dislikeCount, cardType, sourceName) are visible to
     * every class in this package. overlay is protected, so subclasses can reach it as well.
     */
    private RelativeLayout mentionedLayout;
    private FrameLayout container;
    private ImageView mentionedTeamLogo;
    private TextView mentionedTeamName;
    TextView articleText;
    private RelativeLayout imageLayout;
    TextView time;
    TextView textCommentCount;
    TextView textComment;
    private RelativeLayout addCommentLayout;
    /**
     * Filled from the same id as articleImage, so both fields point at one view; only articleImage
     * has a getter.
     */
    private ImageView articleImageView;
    ImageView articleImage;
    private ImageView hypeImage;
    private TextView hypeText;
    private TextView hypeCount;
    private RelativeLayout commentLayout;
    private RelativeLayout hypeLayout;
    ImageView playButton;
    RelativeLayout likeDislikeLayout;
    TextView likeCount;
    TextView dislikeCount;
    private RelativeLayout detailsLayout;
    TextView cardType;
    protected View overlay;
    private ImageButton upvoteButton;
    private LinearLayout reactionsLayout;
    private ImageView reaction1;
    private ImageView reaction2;
    private ImageView reaction3;
    private TextView reactionCount;
    private TextView viewsCount;
    private RelativeLayout linkThumbnailLayout;
    private TextView linkText;
    private ImageView linkImage;
    private CardView linkCard;
    private CircleImageView userThumb;
    private ImageView moreImage;
    private CircleImageView profileImage;
    TextView sourceName;
    private ImageView fullIcon;
    private TextView description;
    private TextView newspaper;
    private ImageView botImage;
    private ImageView cornerImage;
    private TextView shareText;
    private RelativeLayout commentCountLayout;
    private TextView commentCount;
    private TextView voteText;
    private RelativeLayout upvoteLayout;
    private RelativeLayout shareLayout;
    private TextView hideSpoilerText;
    private AppCompatImageView hideSpoilerIcon;
    private RelativeLayout hideSpoilerLayout;
    private ImageView hideSpoilerBackground;
    private TextView tapRevealText;
    private CircleImageView thumb;

    /**
     * Every view is found here once, with findViewById on the item view. An id that the inflated
     * layout lacks yields null, the cast passes that null through, and the matching getter then
     * returns null.
     */
    public ArticleViewHolder(View itemView, final Context context, final FeedsAdapter2 adapter) {
        // The superclass stores itemView, which must be the root inflated for this holder; all
        // lookups below search only its subtree.
        super(itemView);
        // The lookups below only read the view tree, so their order among themselves does not
        // matter.
        container = (FrameLayout) itemView.findViewById(R.id.container);

        mentionedTeamLogo = (ImageView) itemView.findViewById(R.id.mentioned_team_logo);
        mentionedTeamName = (TextView) itemView.findViewById(R.id.mentioned_team_name);
        mentionedLayout = (RelativeLayout) itemView.findViewById(R.id.mentioned_layout);

        articleText = (TextView) itemView.findViewById(R.id.article_text_view);
        time = (TextView) itemView.findViewById(R.id.time);
        textCommentCount = (TextView) itemView.findViewById(R.id.text_comment_count);
        textComment = (TextView) itemView.findViewById(R.id.text_comment);
        articleImage = (ImageView) itemView.findViewById(R.id.article_image_view);
        playButton = (ImageView) itemView.findViewById(R.id.play_button);
        detailsLayout = (RelativeLayout) itemView.findViewById(R.id.details_layout);
        // Typed as a plain View, so the layout may use any view class for this id.
        overlay = itemView.findViewById(R.id.overlay);

        imageLayout = (RelativeLayout) itemView.findViewById(R.id.image_layout);
        articleImageView = (ImageView) itemView.findViewById(R.id.article_image_view);
        hypeImage = (ImageView) itemView.findViewById(R.id.img_hype);
        hypeText = (TextView) itemView.findViewById(R.id.text_hype);
        hypeCount = (TextView) itemView.findViewById(R.id.text_hype_count);
        hypeLayout = (RelativeLayout) itemView.findViewById(R.id.rel_hype);
        fullIcon = (ImageView) itemView.findViewById(R.id.img_full_icon);
        sourceName = (TextView) itemView.findViewById(R.id.source_name_text);
        cardType = (TextView) itemView.findViewById(R.id.card_type);

        addCommentLayout = (RelativeLayout) itemView.findViewById(R.id.rel_add_comment);
        likeCount = (TextView) itemView.findViewById(R.id.like_count_tv);
        dislikeCount = (TextView) itemView.findViewById(R.id.dislike_count_tv);
        thumb = (CircleImageView) itemView.findViewById(R.id.img_thumb);

        likeDislikeLayout = (RelativeLayout) itemView.findViewById(R.id.like_dislike_count_layout);
        shareLayout = (RelativeLayout) itemView.findViewById(R.id.rel_share);
        commentLayout = (RelativeLayout) itemView.findViewById(R.id.rel_comment);

        // Spoiler cover views; the layout and background among them are moved forward at the end
        // of the constructor.
        hideSpoilerBackground = (ImageView) itemView.findViewById(R.id.hide_spoiler_background);
        hideSpoilerLayout = (RelativeLayout) itemView.findViewById(R.id.hide_spoiler_layout);
        hideSpoilerIcon = (AppCompatImageView) itemView.findViewById(R.id.hide_spoiler_icon);
        hideSpoilerText = (TextView) itemView.findViewById(R.id.hide_spoiler_text);
        // Three fixed reaction icon slots plus their count text, reached through getReaction1,
        // getReaction2 and getReaction3.
        reactionsLayout = (LinearLayout) itemView.findViewById(R.id.layout_reactions);
        reaction1 = (ImageView) itemView.findViewById(R.id.reaction_1);
        reaction2 = (ImageView) itemView.findViewById(R.id.reaction_2);
        reaction3 = (ImageView) itemView.findViewById(R.id.reaction_3);
        reactionCount = (TextView) itemView.findViewById(R.id.count_reaction);
        viewsCount = (TextView) itemView.findViewById(R.id.views_count);

        linkImage = (ImageView) itemView.findViewById(R.id.img_link);
        linkText = (TextView) itemView.findViewById(R.id.txt_link);
        // Runs right after the lookup, so txt_link must exist in the layout or this line throws.
        // bringToFront moves the text to the end of its parent's child list, so it draws over its
        // siblings in that parent.
        linkText.bringToFront();
        linkThumbnailLayout = (RelativeLayout) itemView.findViewById(R.id.layout_link_thumbnail);
        linkCard = (CardView) itemView.findViewById(R.id.img_linkLi);
        profileImage = (CircleImageView) itemView.findViewById(R.id.img_profile);
        userThumb = (CircleImageView) itemView.findViewById(R.id.img_thumb_user);
        description = (TextView) itemView.findViewById(R.id.txt_description);
        tapRevealText = (TextView) itemView.findViewById(R.id.tap_reveal_text);
        newspaper = (TextView) itemView.findViewById(R.id.txt_newspaper);
        botImage = (ImageView) itemView.findViewById(R.id.img_bot);
        shareText = (TextView) itemView.findViewById(R.id.txt_share);
        cornerImage = (ImageView) itemView.findViewById(R.id.img_corner);
        upvoteButton = (ImageButton) itemView.findViewById(R.id.img_btn_upnvote);
        commentCountLayout = (RelativeLayout) itemView.findViewById(R.id.cmment_count_layout);
        commentCount = (TextView) itemView.findViewById(R.id.comment_count);
        voteText = (TextView) itemView.findViewById(R.id.txt_vote);
        upvoteLayout = (RelativeLayout) itemView.findViewById(R.id.upvote_layout);
        moreImage = (ImageView) itemView.findViewById(R.id.img_more);

        // These run last, after every lookup, and both views must exist in the layout. Each call
        // moves its view to the top of its own parent's drawing order. If the two share a parent,
        // the background, raised second, ends up above the spoiler layout, and swapping the calls
        // would reverse that.
        hideSpoilerLayout.bringToFront();
        hideSpoilerBackground.bringToFront();
    }

    /**
     * The getters below only return fields set in the constructor. None of them looks a view up or
     * checks for null, so callers must handle a null view when the layout omits its id.
     */
    public RelativeLayout getAddCommentLayout() {
        return addCommentLayout;
    }

    public RelativeLayout getCommentLayout() {
        return commentLayout;
    }

    public RelativeLayout getHypeLayout() {
        return hypeLayout;
    }

    public TextView getSourceName() {
        return sourceName;
    }

    public TextView getTextComment() {
        return textComment;
    }

    public TextView getTextCommentCount() {
        return textCommentCount;
    }

    public TextView getHypeText() {
        return hypeText;
    }

    public TextView getHypeCount() {
        return hypeCount;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getCommentCount() {
        return commentCount;
    }

    public TextView getVoteText() {
        return voteText;
    }

    public TextView getDescription() {
        return description;
    }

    public TextView getLinkText() {
        return linkText;
    }

    public TextView getShareText() {
        return shareText;
    }

    public RelativeLayout getCommentCountLayout() {
        return commentCountLayout;
    }

    public RelativeLayout getUpvoteLayout() {
        return upvoteLayout;
    }

    public ImageButton getUpvoteButton() {
        return upvoteButton;
    }

    public RelativeLayout getDetailsLayout() {
        return detailsLayout;
    }

    public TextView getCardType() {
        return cardType;
    }

    public TextView getReactionCount() {
        return reactionCount;
    }

    public TextView getArticleText() {
        return articleText;
    }

    public AppCompatImageView getHideSpoilerIcon() {
        return hideSpoilerIcon;
    }

    public RelativeLayout getHideSpoilerLayout() {
        return hideSpoilerLayout;
    }

    public TextView getHideSpoilerText() {
        return hideSpoilerText;
    }

    public ImageView getHypeImage() {
        return hypeImage;
    }

    public RelativeLayout getImageLayout() {
        return imageLayout;
    }

    public ImageView getCornerImage() {
        return cornerImage;
    }

    public ImageView getLinkImage() {
        return linkImage;
    }

    public ImageView getMoreImage() {
        return moreImage;
    }

    public CircleImageView getProfileImage() {
        return profileImage;
    }

    public RelativeLayout getLinkThumbnailLayout() {
        return linkThumbnailLayout;
    }

    public LinearLayout getReactionsLayout() {
        return reactionsLayout;
    }

    public RelativeLayout getMentionedLayout() {
        return mentionedLayout;
    }

    public ImageView getMentionedTeamLogo() {
        return mentionedTeamLogo;
    }

    public TextView getMentionedTeamNameText() {
        return mentionedTeamName;
    }

    /**
     * Returns the overlay as a plain View; callers that need a specific view type must cast it.
     */
    public View getOverlay() {
        return overlay;
    }

    public ImageView getPlayButton() {
        return playButton;
    }

    public ImageView getArticleImage() {
        return articleImage;
    }

    public FrameLayout getContainer() {
        return container;
    }

    /**
     * The three reaction getters map one-to-one to the reaction_1, reaction_2 and reaction_3 ids,
     * whatever order they are declared in.
     */
    public ImageView getReaction1() {
        return reaction1;
    }

    public ImageView getReaction3() {
        return reaction3;
    }

    public ImageView getReaction2() {
        return reaction2;
    }
}
