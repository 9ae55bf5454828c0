/*
 * Drives a post detail list in which every row is a Replies object and the row's flags pick one of
 * many layouts: seeding spinner, clip header, news or post detail card, top news web view, tag
 * strip, comment count, empty placeholders and threaded comments. getItemViewType turns each row's
 * flags, plus trendingMode and newsOnly, into a type number. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder's class to a bind method that
 * reads the row again by position. Upvote clicks change the shared replies list in place and
 * rebind that row. The spinner bind stores seriesLive and seriesComplete, which later comment
 * binds read. Binding the last comment row requests the next page of comments.
 */
package com.torrilor.adapter.comments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.adapter.CommentCountViewHolder;
import com.torrilor.adapter.EmptyViewHolder;
import com.torrilor.adapter.TeamsPlayersAdapter;
import com.torrilor.app.Application;
import com.torrilor.fragment.comments.CommentsFragment;
import com.torrilor.model.CompetitorSeedingModel;
import com.torrilor.model.HomeTabV2.Stories.ExtraContext;
import com.torrilor.model.comments.Replies;
import com.torrilor.model.feeds.MetaDetails;
import com.torrilor.model.feeds.PostDetailsData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.HomeTabV2.SocialFeedViewHolder;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.StoryViewHolder;
import com.torrilor.viewholder.matchdetail.SpinnerViewHolder;
import com.torrilor.viewholder.postdetailscreen.NewNewsItemViewHolder;
import com.torrilor.viewholder.postdetailscreen.PostdetailItemViewHolder;
import com.torrilor.viewholder.postdetailscreen.TagListViewHolder;
import com.torrilor.viewholder.postdetailscreen.TeamVideoViewHolder;

import app.callback.AdapterListener;
import app.callback.ControlListener;
import app.callback.DoneListener;
import app.callback.RefreshingListener;
import app.callback.SelectionImageListener;
import ui.notify.GridPositionListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the list reference it is given rather than a copy, so the caller and this adapter see the
 * same rows. Changes made elsewhere still need a notify call before they are drawn. Which fields
 * are set depends on the constructor used, and fields left unset keep their declared defaults.
 */
public class PostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows. Bind methods call
     * replies.get(position) again and again instead of caching the row, so each read sees the
     * list's current content at that position.
     */
    private final ArrayList<Replies> replies;
    /**
     * Fixed per adapter. Together with hideSpinner, it decides whether the last comment row shows
     * its bottom progress bar.
     */
    private final boolean hasMore;
    /**
     * Handed unchanged, together with itemCallback, to every ReplyViewHolder that
     * onCreateViewHolder creates; this class never calls either of them itself.
     */
    private final CommentActionListener commentActions;
    private final AdapterListener itemCallback;
    /**
     * Used for resources, intents, Glide and image loading. Only the fragment constructor fills it
     * in when the caller passes null.
     */
    private Context context;
    /**
     * Starts true, so the bottom progress bar stays hidden unless the fragment constructor or
     * setHideSpinner clears it. The other two constructors never change it.
     */
    private boolean hideSpinner = true;
    /**
     * When true, comment rows hide their reply link, upvote layout and more button. The later
     * series check in bindComment can still show the reply link again.
     */
    private boolean compactMode = false;
    /**
     * When true, bindPostDetail makes the source card INVISIBLE, which keeps its space in the
     * layout.
     */
    private boolean hideBadge = false;
    /**
     * Paging callback for the constructors that take no fragment; onBindViewHolder only uses it
     * when fragment is null.
     */
    private DoneListener viewListener;
    /**
     * Given to the post detail, news, clip and trending holders. bindTopNews also calls its onQuit
     * from three share controls.
     */
    private ControlListener actionHandler;
    /**
     * Gets upvote toggles and more-menu taps from news and post detail rows. Only the full
     * constructor sets it.
     */
    private SelectionImageListener upvoteHandler;
    private Fragment fragment;
    /**
     * Page shown in the top news web view and passed to the share calls. If it is null, the web
     * view is never loaded.
     */
    private String webUrl;
    /**
     * Told true when the web page starts loading and false when it finishes.
     */
    private RefreshingListener loadingListener;
    /**
     * Guard so the web view loads webUrl only once per adapter. Later binds of the top news row
     * keep the page that is already loaded.
     */
    private boolean webNotLoaded = true;
    /**
     * Copied from the most recently bound spinner row. Comment rows bound before any spinner row
     * see false for this flag and for seriesComplete.
     */
    private boolean seriesLive = false;
    private boolean seriesComplete = false;
    /**
     * Changes the type chosen for non-top news items and hides tag rows unless newsOnly is also
     * set.
     */
    private boolean trendingMode = false;
    private boolean newsOnly = false;

    /**
     * Handed with competitors to every SpinnerViewHolder, including the fallback one created for
     * unknown view types.
     */
    private GridPositionListener spinnerListener;
    private ArrayList<CompetitorSeedingModel> competitors;

    /**
     * Constructor for comment lists hosted in a fragment. Paging goes through the fragment, and
     * the spinner row gets the listener and the competitor list. Fields not set here keep their
     * defaults, for example compactMode and trendingMode stay false and webUrl stays null.
     */
    public PostDetailAdapter(ArrayList<Replies> replies, boolean hasMore, Fragment fragment,
                             Context context,
                             CommentActionListener commentActions,
                             AdapterListener itemCallback,
                             String postId,
                             boolean hideSpinner,
                             GridPositionListener listener,
                             ArrayList<CompetitorSeedingModel> competitorSeedingModels) {

        this.fragment = fragment;
        this.replies = replies;
        this.commentActions = commentActions;
        this.hideSpinner = hideSpinner;
        this.hasMore = hasMore;
        this.itemCallback = itemCallback;
        this.context = context;
        this.spinnerListener = listener;
        this.competitors = competitorSeedingModels;

        // A missing context is taken from the fragment's activity, or from the application when
        // there is no fragment either. getActivity can itself return null when the fragment is not
        // attached.
        if (fragment != null && context == null) {
            this.context = fragment.getActivity();
        }
        if (fragment == null && context == null) {
            this.context = Application.getInstance().getApplicationContext();
        }
    }

    /**
     * Only changes the flag. The progress bar on the last comment row reflects it the next time
     * that row is bound.
     */
    public void setHideSpinner(boolean hideSpinner) {
        this.hideSpinner = hideSpinner;
    }

    /**
     * Fixed look for YouTube videos: a "Via Youtube" label, the YouTube source icon, and a visible
     * thumbnail with the YouTube play button.
     */
    private void bindYoutube(SocialFeedViewHolder socialFeedViewHolder) {
        socialFeedViewHolder.getAuthorName().setText("Via Youtube");
        socialFeedViewHolder.getSourceIcon().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getSourceIcon().setImageResource(R.drawable.ic_youtube_white_icon);
        socialFeedViewHolder.getThumbNail().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getPlay().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getPlay().setImageResource(R.drawable.ic_youtube_play_button);
        socialFeedViewHolder.getAuthorName().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getDateDot().setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no types and no binds.
        return replies == null ? 0 : replies.size();
    }

    @Override
    public int getItemViewType(int position) {

        if (replies == null || replies.size() == 0) return 0;

        // The spinner header is tested first, so a row with several flags set still becomes the
        // spinner.
        if (replies.get(position).isSpinnerHeader()) {
            return 0;
        } else if (replies.get(position).isClipItem()) {
            return 13;
        } else if (replies.get(position).isEmptySpace()) {
            return 3;
        } else if (replies.get(position).isNewsItem() && !replies.get(position).isNews() && !trendingMode && !newsOnly) {
            return 9;
        } else if (replies.get(position).isNewsItem() && replies.get(position).isNews()) {
            return 22;
        } else if (replies.get(position).isTags() && (!trendingMode || newsOnly)) {
            return 10;
        } else if (replies.get(position).isEmptyComments()) {
            return 5;
        } else if (replies.get(position).isCountComments()) {
            return 12;
        } else if (replies.get(position).isHeadPreMatch()) {
            return 14;
        } else if (replies.get(position).isHeadPostMatch()) {
            return 15;
        } else if (replies.get(position).getIsPostHaveNoComment()) {
            return 16;
        } else if (replies.get(position).isNewsItem() && !replies.get(position).isNews() && trendingMode) {
            return 17;
        } else if (replies.get(position).isNewsItem() && !replies.get(position).isNews() && newsOnly) {
            return 8;
        } else if (replies.get(position).getComment() != null) {
            return 1;
        } else {
            // The default RecyclerView type is 0, which onCreateViewHolder maps to the spinner
            // layout.
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SocialFeedViewHolder)
            bindNews(((SocialFeedViewHolder) holder), position);

        if (holder instanceof SpinnerViewHolder)
            bindSpinner(((SpinnerViewHolder) holder), position);

        if (holder instanceof StoryViewHolder)
            bindTopNews(((StoryViewHolder) holder), position);

        if (holder instanceof TeamVideoViewHolder)
            bindClip(((TeamVideoViewHolder) holder), position);


        if (holder instanceof NewNewsItemViewHolder)
            bindNewNews(((NewNewsItemViewHolder) holder), position);

        if (holder instanceof PostdetailItemViewHolder)
            bindPostDetail(((PostdetailItemViewHolder) holder), position);

        if (holder instanceof TagListViewHolder)
            bindTagList(((TagListViewHolder) holder), position);

        if (holder instanceof CommentCountViewHolder)
            bindCommentCount(((CommentCountViewHolder) holder), position);

        // Comment rows also drive paging and the bottom progress bar, after bindComment fills in
        // the content.
        if (holder instanceof ReplyViewHolder) {

            ReplyViewHolder replyViewHolder = ((ReplyViewHolder) holder);
            int commentHeight = replyViewHolder.getCommentLayout().getLayoutParams().height;

            bindComment((ReplyViewHolder) holder, position);
            // near the end of the list: ask for the next page of comments
            if (position > replies.size() - 2) {
                // The test position > size - 2 only holds for the last row; with 10 rows, only
                // position 9 triggers it. If a fragment is set but is not a CommentsFragment,
                // nothing is requested, because viewListener is only tried when fragment is null.
                if (fragment != null) {
                    if (fragment instanceof CommentsFragment) {
                        ((CommentsFragment) fragment).loadNextPage();
                    }
                } else if (viewListener != null) viewListener.onLoadMore();
            }

            // Only the last row can show the progress bar, and only while more pages exist and
            // hideSpinner is false. Every other row hides it, which also clears it on recycled
            // holders.
            if (position == replies.size() - 1 && hasMore && !hideSpinner) {
                ((ReplyViewHolder) holder).getBottomProgress().setVisibility(View.VISIBLE);
            } else {
                ((ReplyViewHolder) holder).getBottomProgress().setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v;
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comments_spinner_item, parent, false);
                // The spinner holder gets the whole replies list, not just one row.
                return new SpinnerViewHolder(v, replies, context, spinnerListener, competitors);

            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comments, parent, false);
                // Comment holders get the fragment, the list and both callbacks, so they can
                // handle their own reply actions.
                return new ReplyViewHolder(v, fragment, context, replies, commentActions, itemCallback);

            case 3:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_player_detail_empty_cell, parent, false);
                return new SimpleViewHolder(v);

            case 5:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_comments, parent, false);
                return new EmptyViewHolder(v);

            case 10:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_posts_tagged_items, parent, false);
                return new TagListViewHolder(v);

            case 9:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_post_detail, parent, false);
                return new PostdetailItemViewHolder(v, actionHandler, context);

            case 8:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_news_detail_design, parent, false);
                return new NewNewsItemViewHolder(v, actionHandler, context);

            case 13:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clips_detail_head, parent, false);
                return new TeamVideoViewHolder(v, actionHandler);

            case 12:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_count_comments, parent, false);
                return new CommentCountViewHolder(v);

            case 14:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pre_match_header, parent, false);
                return new SimpleViewHolder(v);

            case 15:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_post_match_header, parent, false);
                return new SimpleViewHolder(v);

            case 16:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_comments, parent, false);
                return new SimpleViewHolder(v);

            case 17:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_social_trending, parent, false);
                return new SocialFeedViewHolder(v, context, replies, actionHandler);

            case 22:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_top_news_detail, parent, false);
                return new StoryViewHolder(v, context);

        }

        // Any type number without a case, such as a value returned by the super call, falls back
        // to the spinner layout.
        v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_comments_spinner_item, parent, false);
        return new SpinnerViewHolder(v, replies, context, spinnerListener, competitors);

    }

    /**
     * User image posts only need the thumbnail, which bindNews loads after bindFeedType runs.
     */
    private void bindUserImages(SocialFeedViewHolder holder) {
        holder.getThumbNail().setVisibility(View.VISIBLE);
    }

    /**
     * Marks the card as Twitch. Thumbnail and play icon are shown only when the extra context has
     * a non-empty direct URL; the play icon image is set either way but stays hidden otherwise.
     */
    private void bindTwitch(SocialFeedViewHolder holder, PostDetailsData postDetailsData) {

        holder.getAuthorName().setVisibility(View.VISIBLE);
        holder.getDateDot().setVisibility(View.VISIBLE);
        holder.getSourceIcon().setVisibility(View.VISIBLE);
        holder.getAuthorName().setText("Via Twitch");
        holder.getSourceIcon().setImageResource(R.drawable.ic_twitch_svg);
        // getExtraContext must not be null here, because it is dereferenced with no check.
        if (postDetailsData.getExtraContext().getDirectUrl() != null && !postDetailsData.getExtraContext().getDirectUrl().isEmpty()) {
            holder.getThumbNail().setVisibility(View.VISIBLE);
            holder.getPlay().setVisibility(View.VISIBLE);
        }
        holder.getPlay().setImageResource(R.drawable.ic_twitch_play_button);

    }

    /**
     * First hides every optional part, then shows the parts for the given feed type. An unknown
     * type leaves the card with all of them hidden. feedType must not be null, because a switch on
     * a null String throws NullPointerException.
     */
    private void bindFeedType(final String feedType, SocialFeedViewHolder holder, PostDetailsData postDetailsData) {

        holder.getThumbNail().setVisibility(View.GONE);
        holder.getPlay().setVisibility(View.GONE);
        holder.getTwitterRoot().setVisibility(View.GONE);
        holder.getLayoutUserLink().setVisibility(View.GONE);
        holder.getPlay().setVisibility(View.GONE);
        holder.getSourceIcon().setVisibility(View.GONE);
        holder.getRedditRoot().setVisibility(View.GONE);

        switch (feedType) {

            case "YT Video":
                bindYoutube(holder);
                break;
            case "News":
                holder.getThumbNail().setVisibility(View.VISIBLE);
                break;
            case "Twitch Clip":
                bindTwitch(holder, postDetailsData);
                break;
            // Tweets also get the game icon and a time-ago stamp inside the tweet block, because
            // bindTwitter hides the regular time and game icon.
            case "Tweet":
                bindTwitter(postDetailsData.getExtraContext(), holder);
                CommonUtils.loadImage(postDetailsData.getData().getGame().getImageThumbnail().getSquare(), holder.getTwiiterGameIcon());
                holder.getTwitterTimeAndDate().setText(TimeAgoUtils.formatTimeAgo(postDetailsData.getPublished()));
                break;
            case "Reddit Post":
                bindReddit(holder, postDetailsData.getExtraContext());
                break;
            // User links show the host block, or the video thumbnail for YouTube links; see
            // bindLink.
            case "User_Link":
                bindLink(holder, postDetailsData);
                break;
            case "User_Images":
                bindUserImages(holder);
                break;
        }

    }

    /**
     * Shows the filled heart and red count when the post is upvoted, otherwise the empty heart and
     * a white count. Both branches set both parts, so a recycled holder never keeps stale colors.
     */
    private void bindUpvote(PostDetailsData postDetailsData, SocialFeedViewHolder socialFeedViewHolder) {

        if (postDetailsData.getUpvoted()) {
            socialFeedViewHolder.getLikeIcon().setImageResource(R.drawable.ic_heart_selected);
            socialFeedViewHolder.getLikeCount().setTextColor(context.getResources().getColor(R.color.fab_red));
        } else {
            socialFeedViewHolder.getLikeIcon().setImageResource(R.drawable.ic_heart_unselected);
            socialFeedViewHolder.getLikeCount().setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    /**
     * Returns every match, in order of appearance. For a comment made of a word, a space and a
     * link, the result holds only the link, because the allowed characters include no whitespace
     * and the match stops at the space.
     */
    private static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();
        // A match is one of the listed schemes, a colon, one or more "//" or backslash groups,
        // then a run of characters from the class.
        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";

        // CASE_INSENSITIVE lets upper-case schemes such as HTTPS match too.
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);
        // find continues after the previous match, so matches never overlap.
        while (m.find()) {
            result.add(input.substring(m.start(0), m.end(0)));
        }
        return result;
    }

    /**
     * The check returns early for a null row. A null comment is still shared, as the text "null",
     * because string concatenation turns null into that word.
     */
    private void shareReply(int position) {
        if (replies.get(position) == null)
            return;
        String shareableString = "Shared from the Arenacast eSports app: " + replies.get(position).getComment();
        CommonUtils.shareText(context, shareableString);

    }

    /**
     * Compact constructor with no fragment, so paging goes through viewListener. hideSpinner stays
     * true, so the bottom progress bar never appears. actionHandler, upvoteHandler and webUrl stay
     * null.
     */
    public PostDetailAdapter(ArrayList<Replies> replies, boolean hasMore, Context context,
                             CommentActionListener commentActions,
                             AdapterListener itemCallback,
                             DoneListener viewListener, boolean compactMode) {
        this.context = context;
        this.replies = replies;
        this.commentActions = commentActions;
        this.compactMode = compactMode;
        this.hasMore = hasMore;
        this.itemCallback = itemCallback;
        this.viewListener = viewListener;
    }

    /**
     * The Reddit label and icon are always shown. The content block with thumbnail and body text
     * appears only when extraContext is present; otherwise it stays hidden from bindFeedType's
     * reset.
     */
    private void bindReddit(SocialFeedViewHolder holder, ExtraContext extraContext) {

        holder.getSourceIcon().setVisibility(View.VISIBLE);
        holder.getAuthorName().setText("Via Reddit");
        holder.getSourceIcon().setImageResource(R.drawable.ic_reddit_white);
        holder.getAuthorName().setVisibility(View.VISIBLE);
        holder.getDateDot().setVisibility(View.VISIBLE);
        if (extraContext != null) {
            CommonUtils.loadImageDirect(extraContext.getThumbnail(), holder.getRedditContentImage());
            holder.getRedditRoot().setVisibility(View.VISIBLE);
            holder.getRedditContentBody().setText(extraContext.getContentText());
        }

    }

    /**
     * Full constructor for news screens. The ControlListener named performer becomes
     * actionHandler, and the SelectionImageListener parameter named actionHandler becomes
     * upvoteHandler. webNotLoaded is set to true again, so the first top news bind loads webUrl.
     */
    public PostDetailAdapter(ArrayList<Replies> replies, boolean hasMore, Context context,
                             CommentActionListener commentActions,
                             AdapterListener itemCallback,
                             DoneListener viewListener,
                             boolean compactMode, ControlListener performer,
                             boolean hasNews, SelectionImageListener actionHandler, boolean hideBadge, String webUrl, RefreshingListener listener, boolean trendingMode, boolean newsOnly) {
        this.context = context;
        this.replies = replies;
        this.commentActions = commentActions;
        this.compactMode = compactMode;
        this.hasMore = hasMore;
        this.itemCallback = itemCallback;
        this.viewListener = viewListener;
        this.actionHandler = performer;
        this.upvoteHandler = actionHandler;
        this.hideBadge = hideBadge;
        this.webUrl = webUrl;
        this.loadingListener = listener;
        this.webNotLoaded = true;
        this.trendingMode = trendingMode;
        this.newsOnly = newsOnly;
    }

    /**
     * Rows without news data are left untouched. The order of the calls matters: resetBadges and
     * bindFeedType change visibility, and the thumbnail is loaded last, into whatever state
     * bindFeedType left it.
     */
    private void bindNews(SocialFeedViewHolder holder, int position) {

        PostDetailsData newsData = replies.get(position).getNewsData();
        if (newsData != null) {

            holder.getAuthorName().setVisibility(View.GONE);
            holder.getDateDot().setVisibility(View.GONE);
            holder.getLikeCount().setText(String.valueOf(newsData.getUpvotes()));
            holder.getHeadLine().setText(newsData.getData().getTitle());
            // Assumes data, game and imageThumbnail are all present; there is no null check along
            // this chain.
            CommonUtils.loadImageDirect(newsData.getData().getGame().getImageThumbnail().getSquare(), holder.getGameIcon());
            holder.getPostTimeAgo().setText(TimeAgoUtils.formatTimeAgo(newsData.getPublished()));
            bindTags(newsData, holder);
            bindUpvote(newsData, holder);
            resetBadges(holder);
            // The meta object string chooses the feed-specific layout, for example "Tweet" or
            // "Reddit Post".
            bindFeedType(newsData.getMeta().getObject(), holder, newsData);
            // The thumbnail is loaded for every feed type. Feed types that hid the thumbnail view
            // simply do not show it.
            CommonUtils.loadImageDirect(newsData.getData().getMedia().getThumbnail(), holder.getThumbNail());

        }

    }

    /**
     * Non-YouTube links show the link block with the media thumbnail and the link's host. YouTube
     * links show the regular thumbnail with the play icon instead.
     */
    private void bindLink(SocialFeedViewHolder holder, PostDetailsData postDetailsData) {
        if (!postDetailsData.getData().getYoutubeVideo()) {
            holder.getLayoutUserLink().setVisibility(View.VISIBLE);
            CommonUtils.loadImageDirect(postDetailsData.getData().getMedia().getThumbnail(), holder.getImgLink());
            URL url = null;
            try {
                url = new URL(postDetailsData.getData().getLink());
            } catch (MalformedURLException e) {
                // On a malformed link, url stays null and the host text keeps what the recycled
                // holder showed before.
                e.printStackTrace();
            }
            if (url != null) {
                String host = url.getHost();
                holder.getTxtLinkNew().setText(host.replace("www.", ""));
            }
        } else {
            holder.getThumbNail().setVisibility(View.VISIBLE);
            holder.getPlay().setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows up to three tags in list order. With five tags, only the first three appear; with
     * none, all three slots stay hidden. getTags must not be null.
     */
    private void bindTags(PostDetailsData newsData, SocialFeedViewHolder holder) {
        holder.getRootTagThree().setVisibility(View.GONE);
        holder.getRootTagTwo().setVisibility(View.GONE);
        holder.getRootTagOne().setVisibility(View.GONE);
        int tagCount = newsData.getData().getTags().size();
        if (tagCount > 0) {
            holder.getRootTagOne().setVisibility(View.VISIBLE);
            holder.getTagNameOne().setText(newsData.getData().getTags().get(0).getName());
            CommonUtils.loadImageDirect(newsData.getData().getTags().get(0).getImages().getThumbnail(), holder.getTagTeamIcon());
            if (tagCount > 1) {
                holder.getRootTagTwo().setVisibility(View.VISIBLE);
                holder.getTagNameTwo().setText(newsData.getData().getTags().get(1).getName());
                CommonUtils.loadImageDirect(newsData.getData().getTags().get(1).getImages().getThumbnail(), holder.getTagTeamIconTwo());
                if (tagCount > 2) {
                    holder.getRootTagThree().setVisibility(View.VISIBLE);
                    holder.getTagNameThree().setText(newsData.getData().getTags().get(2).getName());
                    CommonUtils.loadImageDirect(newsData.getData().getTags().get(2).getImages().getThumbnail(), holder.getTagTeamIconThree());
                }
            }
        }
    }

    /**
     * Hides the user comment and comment-input parts of the social card, which this screen does
     * not use.
     */
    private void resetBadges(SocialFeedViewHolder socialFeedViewHolder) {

        socialFeedViewHolder.getUserImage().setVisibility(View.GONE);
        socialFeedViewHolder.getUserComment().setVisibility(View.GONE);
        socialFeedViewHolder.getUserName().setVisibility(View.GONE);
        socialFeedViewHolder.getUserComment().setVisibility(View.GONE);
        socialFeedViewHolder.getUserImageTwo().setVisibility(View.GONE);
        socialFeedViewHolder.getCommentEditTextRoot().setVisibility(View.GONE);
        socialFeedViewHolder.getViewComments().setVisibility(View.GONE);

    }

    /**
     * The count picks singular or plural. 1 gives "1 Comment" and 4 gives "4 Comments". Zero or
     * less sets no text, so the layout's text stays as it is.
     */
    private void bindCommentCount(CommentCountViewHolder holder, int position) {
        if (replies.get(position).getCountComments() > 0) {
            if (replies.get(position).getCountComments() == 1) {
                holder.getTxtCountComments().setText(replies.get(position).getCountComments() + " Comment");
            } else {
                holder.getTxtCountComments().setText(replies.get(position).getCountComments() + " Comments");
            }
        }

    }

    /**
     * A new horizontal adapter is built on every bind. The context must be a PostDetailsActivity,
     * because it is cast to one to act as the tag adapter's listener.
     */
    private void bindTagList(TagListViewHolder holder, int position) {
        TeamsPlayersAdapter adapter = new TeamsPlayersAdapter(context, replies.get(position).getTagLists(), (PostDetailsActivity) context);
        attachAdapter(holder.getTagList(), adapter);
    }

    /**
     * Does nothing without a context. Otherwise CommonUtils sets up the list as a horizontal list
     * with the given adapter.
     */
    private void attachAdapter(RecyclerView rv, RecyclerView.Adapter adapter) {
        if (context == null)
            return;
        CommonUtils.setupHorizontalList(rv, adapter, false);
    }

    /**
     * Binds the top news row: the article web view, the comment count and the share controls.
     * Click listeners are set even when the row is null, but their lambdas read the row only when
     * tapped.
     */
    private void bindTopNews(StoryViewHolder holder, int position) {

        if (replies.get(position) != null) {

            // The web view is set up only when there is a URL and it has not been loaded yet, then
            // the flag is cleared. A second top news row in the same adapter would get no page.
            if (webUrl != null && webNotLoaded) {
                // JavaScript is enabled before loadUrl so the page can run scripts.
                holder.getWebView().getSettings().setJavaScriptEnabled(true);
                holder.getWebView().loadUrl(webUrl);
                holder.getWebView().setWebViewClient(new WebViewClient() {
                    public void onPageFinished(WebView view, String url) {
                        // Reports the end of loading when the page finishes and its start in
                        // onPageStarted, so the host can track page loading.
                        loadingListener.onWebPageLoading(false);
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        loadingListener.onWebPageLoading(true);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                        String headUrl = "https://mobile.twitter";
                        if (url != null && !url.startsWith(headUrl)) {
                            if (url.startsWith("http://") || url.startsWith("https://")) {
                                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                                return true;
                            }
                        }
                        return false;
                    }
                });
                // Cleared only after the page has been requested and the client attached.
                webNotLoaded = false;
            }

            // Shows the total comment count, or an empty text when there is no news data or no
            // comment data. Setting the text in both branches clears stale values on recycled
            // holders.
            if (replies.get(position).getNewsData() != null && replies.get(position).getNewsData().getCommentsData() != null) {
                holder.getCommentText().setText(String.valueOf(replies.get(position).getNewsData().getCommentsData().getTotalCount()));
            } else
                holder.getCommentText().setText("");
        }
        // The title is read when the icon is tapped, and the share goes to the app package named
        // in the call, with webUrl as the shared link.
        holder.getFbShareIcon().setOnClickListener(view -> {
            String header = replies.get(position).getNewsData().getData().getTitle();
            CommonUtils.shareToApp("com.facebook.katana", webUrl, context, header);
        });

        holder.getTwitterIcon().setOnClickListener(view -> {
            String header = replies.get(position).getNewsData().getData().getTitle();
            CommonUtils.shareToApp("com.twitter.android", webUrl, context, header);
        });

        // All three share layouts call the same onQuit of the ControlListener.
        holder.getShareLayout().setOnClickListener(view -> actionHandler.onQuit());
        holder.getShareNewLayout().setOnClickListener(view -> actionHandler.onQuit());
        holder.getSocialShareIcon().setOnClickListener(view -> actionHandler.onQuit());
        holder.getRedditIcon().setOnClickListener(view -> {

        });


    }

    /**
     * Binds the news-only card (type 8). The row must have news data, because getNewsData is
     * dereferenced before any null check.
     */
    private void bindNewNews(NewNewsItemViewHolder holder, int position) {

        Replies newsRow = replies.get(position);
        // Summaries of the app's own news are HTML and are rendered as styled text. Other
        // summaries are shown as plain text.
        if (newsRow.getNewsData().getTorrilorNews()) {
            Spanned result = Html.fromHtml(newsRow.getNewsData().getData().getSummary());
            SpannableString text = new SpannableString(result);
            holder.getTextSummary().setText(text);
        } else {
            holder.getTextSummary().setText(newsRow.getNewsData().getData().getSummary());
        }
        holder.getNewsTitle().setText(newsRow.getNewsData().getData().getTitle());

        if (replies.get(position) != null && replies.get(position).getNewsData() != null) {
            // Zero and non-zero counts end up as the same digits; the check only picks which call
            // writes them.
            if (replies.get(position).getNewsData().getUpvotes() != 0) {
                holder.getVoteText().setText(String.valueOf(replies.get(position).getNewsData().getUpvotes()));
            } else {
                holder.getVoteText().setText("0");
            }
        }
        if (replies.get(position).getNewsData().getUpvoted()) {
            holder.getUpvoteButton().setImageResource(R.drawable.ic_heart_selected);
            holder.getVoteText().setTextColor(context.getResources().getColor(R.color.fab_red));
        } else {
            holder.getUpvoteButton().setImageResource(R.drawable.ic_heart_unselected);
            holder.getVoteText().setTextColor(context.getResources().getColor(R.color.white));
        }
        // A positive total shows the number and makes the count layout visible. Otherwise the
        // count view shows the plain comment string, and the layout's visibility is left as it
        // was.
        if (replies.get(position).getNewsData().getCommentsData() != null && replies.get(position).getNewsData().getCommentsData().getTotalCount() > 0) {
            holder.getCommentCountLayout().setVisibility(View.VISIBLE);
            holder.getCommentCount().setText(String.valueOf(replies.get(position).getNewsData().getCommentsData().getTotalCount()));
        } else {
            holder.getCommentCount().setText(context.getString(R.string.comment));
        }

        // A logged-in tap updates the row first and then rebinds it. For example, a post with 4
        // upvotes that is not upvoted calls onUpvoteToggle(id, position, true), becomes upvoted
        // with 5 upvotes, and shows 5 in red after notifyItemChanged. Without a login, the handler
        // is called with false and the local state stays the same.
        holder.getUpvoteLayout().setOnClickListener(view -> {
            if (CommonUtils.isLoggedIn()) {

                if (!replies.get(position).getNewsData().getUpvoted()) {
                    upvoteHandler.onUpvoteToggle(replies.get(position).getNewsData().getData().getId(), position, true);
                    replies.get(position).getNewsData().setUpvoted(true);
                    replies.get(position).getNewsData().setUpvotes(replies.get(position).getNewsData().getUpvotes() + 1);
                    notifyItemChanged(position);
                } else {
                    upvoteHandler.onUpvoteToggle(replies.get(position).getNewsData().getData().getId(), position, false);
                    replies.get(position).getNewsData().setUpvoted(false);
                    replies.get(position).getNewsData().setUpvotes(replies.get(position).getNewsData().getUpvotes() - 1);
                    notifyItemChanged(position);

                }


            } else {
                upvoteHandler.onUpvoteToggle(replies.get(position).getNewsData().getData().getId(), position, false);
            }
        });

        // The time is only written when a published string exists, so a recycled holder can keep
        // an older value.
        if (!TextUtils.isEmpty(replies.get(position).getNewsData().getPublished())) {
            holder.getPostTime().setText(TimeAgoUtils.formatTimeAgo(replies.get(position).getNewsData().getPublished()));
        }
        CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getGame().getImageThumbnail().getSquare(), holder.getGameIcon());
        CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getMedia().getThumbnail(), holder.getNewsImage());


    }

    /**
     * Hides the regular author, date, headline, game icon and time so the tweet block replaces
     * them. The "Via Twitter" text is set on the author view even though it is hidden.
     */
    private void bindTwitter(ExtraContext extraContext, SocialFeedViewHolder holder) {

        holder.getAuthorName().setVisibility(View.GONE);
        holder.getDateDot().setVisibility(View.GONE);
        holder.getHeadLine().setVisibility(View.GONE);
        holder.getTwitterPlayIcon().setVisibility(View.GONE);
        holder.getTwitterImageContent().setVisibility(View.GONE);
        holder.getAuthorName().setText("Via Twitter");
        holder.getGameIcon().setVisibility(View.GONE);
        holder.getPostTimeAgo().setVisibility(View.GONE);

        if (extraContext != null) {
            // A video wins over images: its thumbnail is shown with the play icon. Otherwise the
            // first image is shown, and with neither, the image view stays hidden.
            if (!extraContext.getMedia().getVideos().isEmpty()) {
                holder.getTwitterImageContent().setVisibility(View.VISIBLE);
                holder.getTwitterPlayIcon().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(extraContext.getMedia().getThumbnail(), holder.getTwitterImageContent());
            } else if (!extraContext.getMedia().getImages().isEmpty()) {
                holder.getTwitterImageContent().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(extraContext.getMedia().getImages().get(0), holder.getTwitterImageContent());
            } else {
                holder.getTwitterImageContent().setVisibility(View.GONE);
            }
            holder.getTwitterRoot().setVisibility(View.VISIBLE);
            holder.getTwitterContent().setText(extraContext.getContentText());
            holder.getTwitterUserName().setText(extraContext.getHandle());
            // The same handle fills both the name line and the id line; the id line adds an "@"
            // prefix.
            holder.getUserTwitterId().setText("@" + extraContext.getHandle());
            CommonUtils.loadImage(extraContext.getThumbnail(), holder.getTwitterUserImage());
        } else
            holder.getTwitterRoot().setVisibility(View.GONE);


    }

    /**
     * Sets the two spinners of the header row from its flags and copies the series state into the
     * adapter, where bindComment reads it later.
     */
    private void bindSpinner(SpinnerViewHolder holder, int position) {

        if (replies.get(position).isClosed() && replies.get(position).getCommentType().equals("post-series"))
            holder.getSeedingSpinner().setVisibility(View.GONE);
        else
            holder.getSeedingSpinner().setVisibility(View.VISIBLE);

        // This check runs after the closed post-series check, so isHideSpinner alone decides the
        // final visibility of the seeding spinner.
        if (replies.get(position).isHideSpinner())
            holder.getSeedingSpinner().setVisibility(View.GONE);
        else
            holder.getSeedingSpinner().setVisibility(View.VISIBLE);

        // The comment spinner appears only for a series that is live or complete.
        if (replies.get(position).isSeriesComplete() || replies.get(position).isSeriesLive()) {
            holder.getCommentSpinner().setVisibility(View.VISIBLE);
        } else {
            holder.getCommentSpinner().setVisibility(View.GONE);
        }

        // Overwrites the adapter-wide flags. With several spinner rows, the last one bound wins.
        seriesComplete = replies.get(position).isSeriesComplete();
        seriesLive = replies.get(position).isSeriesLive();


    }

    /**
     * Binds the post detail card (type 9). Visibility is set in layers and later steps override
     * earlier ones: source badge, media, video, then the YouTube overlay. Changing one block can
     * change what a later block shows. The row must have news data.
     */
    private void bindPostDetail(PostdetailItemViewHolder holder, int position) {

        // Posts from any source other than "User Post", including posts with no source, show the
        // full-screen layout.
        if (replies.get(position).getNewsData().getData().getSource() == null || !replies.get(position).getNewsData().getData().getSource().getName().equals("User Post"))
            holder.getFullScreenLayout().setVisibility(View.VISIBLE);
        else
            holder.getFullScreenLayout().setVisibility(View.GONE);

        // The image and comment layouts are hidden first; the media steps below show them again
        // when there is content.
        holder.getImageLayout().setVisibility(View.GONE);
        holder.getCommentLayout().setVisibility(View.GONE);

        if (!TextUtils.isEmpty(replies.get(position).getNewsData().getPublished())) {
            // Uses formatRelativeTime, while the other cards use formatTimeAgo.
            holder.getTimeText().setText(TimeAgoUtils.formatRelativeTime(replies.get(position).getNewsData().getPublished()));
        }


        if (replies.get(position).getNewsData().getData() != null) {

            if (!TextUtils.isEmpty(replies.get(position).getNewsData().getData().getTitle())) {
                holder.getHeading().setText(replies.get(position).getNewsData().getData().getTitle());
            }


            if (replies.get(position) != null && replies.get(position).getNewsData() != null) {
                if (replies.get(position).getNewsData().getUpvotes() != 0) {
                    holder.getVoteText().setText(String.valueOf(replies.get(position).getNewsData().getUpvotes()));
                } else {
                    holder.getVoteText().setText("0");
                }
            }

            URL url = null;
            MetaDetails meta = replies.get(position).getNewsData().getMeta();
            // Only "User_Link" posts with a non-empty link show the host line. A malformed link
            // leaves url null and the host text unchanged.
            if (meta != null && replies.get(position).getNewsData().getMeta().getObject().equals("User_Link") && !replies.get(position).getNewsData().getData().getLink().isEmpty()) {
                holder.getLinkTextLayout().setVisibility(View.VISIBLE);
                try {
                    url = new URL(replies.get(position).getNewsData().getData().getLink());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (url != null) {
                    String host = url.getHost();
                    holder.getLinkText().setText(host.replace("www.", ""));
                }
            }

            // Source badges need a source plus a non-empty square game thumbnail. Without them,
            // the source bot icon is hidden.
            if (replies.get(position).getNewsData().getData().getSource() != null && replies.get(position).getNewsData().getData().getGame() != null && replies.get(position).getNewsData().getData().getGame().getImageThumbnail() != null && !TextUtils.isEmpty(replies.get(position).getNewsData().getData().getGame().getImageThumbnail().getSquare())) {
                // For a non-user post, the actor's profile picture goes into the game icon. A bot
                // actor with no data gets the game thumbnail in the bot icon, except for clips.
                if (!replies.get(position).getNewsData().getData().getSource().getName().equals("User Post")) {

                    holder.getGameIcon().setVisibility(View.VISIBLE);
                    holder.getSourceBot().setVisibility(View.VISIBLE);
                    holder.getSmallGameIcon().setVisibility(View.GONE);

                    if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getActor() != null && replies.get(position).getNewsData().getMeta().getActor().getData() != null) {
                        CommonUtils.loadImageDirect(replies.get(position).getNewsData().getMeta().getActor().getData().getProfilePicture(), holder.getGameIcon());
                    } else if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getActor() != null && replies.get(position).getNewsData().getMeta().getActor().getType().equals("bot") && !replies.get(position).getNewsData().getMeta().getObject().equals("Clip")) {
                        CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getGame().getImageThumbnail().getSquare(), holder.getSourceBot());
                    }
                } else {
                    // For a user post, the game thumbnail always goes into the bot icon. When
                    // actor data exists, the profile picture fills the game icon and the game
                    // thumbnail fills the small icon.
                    CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getGame().getImageThumbnail().getSquare(), holder.getSourceBot());
                    if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getActor() != null && replies.get(position).getNewsData().getMeta().getActor().getData() != null) {
                        holder.getGameIcon().setVisibility(View.VISIBLE);
                        CommonUtils.loadImageDirect(replies.get(position).getNewsData().getMeta().getActor().getData().getProfilePicture(), holder.getGameIcon());
                        if (replies.get(position).getNewsData() != null && replies.get(position).getNewsData().getData() != null && replies.get(position).getNewsData().getData().getGame() != null) {
                            CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getGame().getImageThumbnail().getSquare(), holder.getSmallGameIcon());
                        } else {
                            holder.getSmallGameIcon().setVisibility(View.GONE);
                        }

                    }


                }


            } else {
                holder.getSourceBot().setVisibility(View.GONE);
            }


            // Same heart and color choice as bindUpvote, applied to this holder's views.
            if (replies.get(position).getNewsData().getUpvoted()) {
                holder.getUpvoteButton().setImageResource(R.drawable.ic_heart_selected);
                holder.getVoteText().setTextColor(context.getResources().getColor(R.color.fab_red));
            } else {
                holder.getUpvoteButton().setImageResource(R.drawable.ic_heart_unselected);
                holder.getVoteText().setTextColor(context.getResources().getColor(R.color.white));
            }

            // Favorites appear only when the list exists and is not empty, so the result.get(0)
            // below always has an element.
            if (replies.get(position) != null && replies.get(position).getNewsData() != null && replies.get(position).getNewsData().getData() != null && replies.get(position).getNewsData().getData().getFavorites() != null && !replies.get(position).getNewsData().getData().getFavorites().isEmpty()) {
                holder.getFavoritesText().setVisibility(View.VISIBLE);
                holder.getFavoriteIcon().setVisibility(View.VISIBLE);
                holder.getFavoriteIcon().setImageResource(R.drawable.ic_favourite_active);
                List<String> result = new ArrayList<String>();
                result.clear();
                // Removes repeated names and keeps the order of first appearance. Names A, B, A
                // give the list A, B.
                for (int i = 0; i < replies.get(position).getNewsData().getData().getFavorites().size(); i++) {
                    if (!result.contains(replies.get(position).getNewsData().getData().getFavorites().get(i).getName())) {
                        result.add(replies.get(position).getNewsData().getData().getFavorites().get(i).getName());
                    }
                }

                // Joins the names with commas, so A, B is shown as "A, B".
                StringBuilder builder = new StringBuilder(result.get(0));
                for (int i = 1; i < result.size(); i++) {
                    builder.append(", ").append(result.get(i));
                }
                holder.getFavoritesText().setText(builder.toString());
            } else {
                holder.getFavoritesText().setVisibility(View.GONE);
                holder.getFavoriteIcon().setVisibility(View.GONE);
            }

            // A source name is required. An actor with data shows its username. A bot actor with
            // no data shows the bot layout, labeled "ClipBot" only for clips that have a main
            // video, and empty otherwise.
            if (replies.get(position).getNewsData().getData().getSource() != null && !TextUtils.isEmpty(replies.get(position).getNewsData().getData().getSource().getName())) {
                if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getActor() != null && replies.get(position).getNewsData().getMeta().getActor().getData() != null) {
                    holder.getSourceName().setText(replies.get(position).getNewsData().getMeta().getActor().getData().getUsername());

                } else if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getActor() != null && replies.get(position).getNewsData().getMeta().getActor().getType().equals("bot")) {
                    holder.getBotLayout().setVisibility(View.VISIBLE);
                    if (replies.get(position).getNewsData().getData() != null && replies.get(position).getNewsData().getData().getMedia() != null && replies.get(position).getNewsData().getData().getMedia().getMainVideo() != null && !replies.get(position).getNewsData().getData().getMedia().getMainVideo().isEmpty() && replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getObject().equals("Clip")) {
                        holder.getSourceName().setText("ClipBot");
                        holder.getGameIcon().setImageResource(R.drawable.ic_clipbot);
                    } else holder.getSourceName().setText("");

                } else {
                    holder.getBotLayout().setVisibility(View.GONE);
                }
            }

            // An empty summary hides the description. Later link and video branches can hide it
            // again.
            if (!TextUtils.isEmpty(replies.get(position).getNewsData().getData().getSummary())) {
                holder.getDescription().setText(replies.get(position).getNewsData().getData().getSummary());
                holder.getDescription().setVisibility(View.VISIBLE);
            } else
                holder.getDescription().setVisibility(View.GONE);

            // First pass: pick the image. In order, these are the media thumbnail, a link card for
            // "User_Link" posts without a thumbnail, the first uploaded image of "User_Images"
            // posts, an animated "Gif", or nothing.
            if (replies.get(position).getNewsData().getData().getMedia() != null && !TextUtils.isEmpty(replies.get(position).getNewsData().getData().getMedia().getThumbnail())) {

                CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getMedia().getThumbnail(), holder.getArticleImage());
                holder.getImageLayout().setVisibility(View.VISIBLE);
                holder.getArticleImage().setVisibility(View.VISIBLE);
            } else if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getObject().equals("User_Link") && TextUtils.isEmpty(replies.get(position).getNewsData().getData().getMedia().getThumbnail())) {
                holder.getImageLayout().setVisibility(View.GONE);
                holder.getArticleImage().setVisibility(View.GONE);
                holder.getLinkThumbnailLayout().setVisibility(View.VISIBLE);
                holder.getDescription().setVisibility(View.GONE);
                holder.getFullScreenLayout().setVisibility(View.GONE);
                // The overlay is shown only for YouTube links; the final overlay block below sets
                // it again from the same flag.
                if (!replies.get(position).getNewsData().getData().getYoutubeVideo()) {
                    holder.getOverlay().setVisibility(View.GONE);
                } else holder.getOverlay().setVisibility(View.VISIBLE);
                holder.getArticleImage().setBackgroundColor(context.getResources().getColor(R.color.white));
            } else if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getObject().equals("User_Images") && replies.get(position).getNewsData().getData() != null && replies.get(position).getNewsData().getData().getUploadedMedia() != null && replies.get(position).getNewsData().getData().getUploadedMedia().getImages() != null && replies.get(position).getNewsData().getData().getUploadedMedia().getImages().size() > 0) {
                holder.getImageLayout().setVisibility(View.VISIBLE);
                holder.getArticleImage().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getUploadedMedia().getImages().get(0).getImage().getFull(), holder.getArticleImage());
            } else if (replies.get(position).getNewsData().getMeta() != null && replies.get(position).getNewsData().getMeta().getObject().equals("Gif") && replies.get(position).getNewsData().getData() != null && replies.get(position).getNewsData().getData().getMedia() != null && replies.get(position).getNewsData().getData().getMedia().getGif() != null) {
                holder.getImageLayout().setVisibility(View.VISIBLE);
                holder.getArticleImage().setVisibility(View.VISIBLE);
                Glide.with(context).load(replies.get(position).getNewsData().getData().getMedia().getGif()).into(holder.getArticleImage());
            } else {
                holder.getImageLayout().setVisibility(View.GONE);
                holder.getArticleImage().setVisibility(View.GONE);
            }
            // Second pass: a main video hides the image layout and shows the video thumbnail
            // instead. Otherwise a thumbnail is shown as an article image, as a link card for
            // non-YouTube "User_Link" posts, or as a video for YouTube links.
            if (replies.get(position).getNewsData().getData().getMedia() != null && !TextUtils.isEmpty(replies.get(position).getNewsData().getData().getMedia().getMainVideo())) {
                holder.getImageLayout().setVisibility(View.GONE);
                holder.getVideoLayout().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getMedia().getThumbnail(), holder.getVideoImage());
            } else if (replies.get(position).getNewsData().getData().getMedia() != null && !TextUtils.isEmpty(replies.get(position).getNewsData().getData().getMedia().getThumbnail())) {

                if (replies.get(position).getNewsData().getMeta() == null || !replies.get(position).getNewsData().getMeta().getObject().equals("User_Link")) {
                    CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getMedia().getThumbnail(), holder.getArticleImage());
                    holder.getHypeLayout().setVisibility(View.GONE);
                    holder.getOverlay().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.VISIBLE);
                } else if (!replies.get(position).getNewsData().getData().getYoutubeVideo()) {
                    holder.getImageLayout().setVisibility(View.GONE);
                    holder.getLinkThumbnailLayout().setVisibility(View.VISIBLE);
                    holder.getFullScreenLayout().setVisibility(View.GONE);
                    CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getMedia().getThumbnail(), holder.getLinkImage());

                    try {
                        // Parses the link again to fill the host text of the link card. On a
                        // malformed link, url keeps the value from the earlier host step.
                        url = new URL(replies.get(position).getNewsData().getData().getLink());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }
                    if (url != null) {
                        String host = url.getHost();
                        holder.getLinkNewText().setText(host.replace("www.", ""));
                    }
                    holder.getDescription().setVisibility(View.GONE);

                } else {
                    holder.getLinkThumbnailLayout().setVisibility(View.GONE);
                    holder.getImageLayout().setVisibility(View.GONE);
                    CommonUtils.loadImageDirect(replies.get(position).getNewsData().getData().getMedia().getThumbnail(), holder.getVideoImage());
                    holder.getVideoLayout().setVisibility(View.VISIBLE);
                    holder.getDescription().setVisibility(View.GONE);
                }

            }
            // A total of 1 gives "1 " plus the singular comment string; any other positive total
            // uses the plural string. Zero shows only the comment label in the count view.
            if (replies.get(position).getNewsData().getCommentsData() != null && replies.get(position).getNewsData().getCommentsData().getTotalCount() > 0) {
                holder.getCommentCountLayout().setVisibility(View.VISIBLE);
                holder.getCommentCount().setText(String.valueOf(replies.get(position).getNewsData().getCommentsData().getTotalCount()));
                int commentCount = replies.get(position).getNewsData().getCommentsData().getTotalCount();
                holder.getCommentCountText().setText(commentCount + "");
                if (replies.get(position).getNewsData().getCommentsData().getTotalCount() == 1) {
                    holder.getCommentCountText().setText(replies.get(position).getNewsData().getCommentsData().getTotalCount() + " " + context.getString(R.string.comment));
                } else {
                    holder.getCommentCountText().setText(replies.get(position).getNewsData().getCommentsData().getTotalCount() + " " + context.getString(R.string.comments));
                }
            } else {
                holder.getCommentCount().setText(context.getString(R.string.comment));
            }
        }

        // Runs last, so the YouTube flag alone decides the final overlay visibility, whatever the
        // media passes set.
        if (replies != null && replies.get(position) != null && replies.get(position).getNewsData() != null && replies.get(position).getNewsData().getData() != null) {
            if (replies.get(position).getNewsData().getData().getYoutubeVideo()) {
                holder.getOverlay().setVisibility(View.VISIBLE);
            } else
                holder.getOverlay().setVisibility(View.GONE);
        } else holder.getOverlay().setVisibility(View.GONE);

        // Same optimistic toggle as in bindNewNews: the row's state and count change first, then
        // notifyItemChanged redraws the heart.
        holder.getUpvoteLayout().setOnClickListener(view -> {
            if (CommonUtils.isLoggedIn()) {

                if (!replies.get(position).getNewsData().getUpvoted()) {
                    upvoteHandler.onUpvoteToggle(replies.get(position).getNewsData().getData().getId(), position, true);
                    replies.get(position).getNewsData().setUpvoted(true);
                    replies.get(position).getNewsData().setUpvotes(replies.get(position).getNewsData().getUpvotes() + 1);
                    notifyItemChanged(position);
                } else {
                    upvoteHandler.onUpvoteToggle(replies.get(position).getNewsData().getData().getId(), position, false);
                    replies.get(position).getNewsData().setUpvoted(false);
                    replies.get(position).getNewsData().setUpvotes(replies.get(position).getNewsData().getUpvotes() - 1);
                    notifyItemChanged(position);

                }


            } else {
                upvoteHandler.onUpvoteToggle(replies.get(position).getNewsData().getData().getId(), position, false);
            }
        });

        // Passes the post id, the tapped view and the position, so the handler can show its menu
        // anchored to this view.
        holder.getMoreImage().setOnClickListener(view -> upvoteHandler.onMoreClick(replies.get(position).getNewsData().getData().getId(), holder.getMoreImage(), position));

        // Only hides the card. When hideBadge is false, the visibility is left as the holder had
        // it.
        if (hideBadge)
            holder.getSourceCardLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * Binds the clip header (type 13). A player takes priority over a team for the icon, the name
     * and the click target. getClipData must be non-null from the player check onward.
     */
    private void bindClip(TeamVideoViewHolder holder, int position) {

        if (replies.get(position).getClipData() != null && replies.get(position).getClipData().getThumbnail() != null)
            CommonUtils.loadImageDirect(replies.get(position).getClipData().getThumbnail(), holder.getVideoImage());

        if (replies.get(position).getClipData().getPlayer() != null) {
            // A real player image is loaded only when one exists and is not marked as fallback;
            // otherwise the round avatar drawable is used.
            if (replies.get(position).getClipData().getPlayer() != null && replies.get(position).getClipData().getPlayer().getImages() != null && replies.get(position).getClipData().getPlayer().getImages().getDefaultImage() != null && !replies.get(position).getClipData().getPlayer().getImages().isFallback()) {
                CommonUtils.loadImageDirect(replies.get(position).getClipData().getPlayer().getImages().getDefaultImage(), holder.getTeamIcon());
            } else {
                // A missing or fallback image for the player or team falls back to the bundled
                // avatar drawable.
                holder.getTeamIcon().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_playeravatar_round));
            }
        } else if (replies.get(position).getClipData().getTeam() != null && replies.get(position).getClipData().getTeam().getImages() != null && replies.get(position).getClipData().getTeam().getImages().getDefaultImage() != null && !replies.get(position).getClipData().getTeam().getImages().isFallback()) {
            CommonUtils.loadImageDirect(replies.get(position).getClipData().getTeam().getImages().getDefaultImage(), holder.getTeamIcon());
        } else {
            holder.getTeamIcon().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_playeravatar_round));
        }
        // The name text is set only when a value exists, so a recycled holder may keep an older
        // name.
        if (replies.get(position).getClipData().getPlayer() != null) {
            if (replies.get(position).getClipData().getPlayer() != null && replies.get(position).getClipData().getPlayer().getNick_name() != null) {
                holder.getTeamName().setText(replies.get(position).getClipData().getPlayer().getNick_name());
            }
        } else if (replies.get(position).getClipData().getTeam() != null && replies.get(position).getClipData().getTeam().getName() != null) {
            holder.getTeamName().setText(replies.get(position).getClipData().getTeam().getName());
        }

        if (replies.get(position).getClipData().getTitle() != null)
            holder.getTitle().setText(replies.get(position).getClipData().getTitle());

        // The icon and the name open the same screen: player detail with the player id, or team
        // detail with the team id and isTeamDetail true.
        holder.getTeamIcon().setOnClickListener(v -> {
            if (replies.get(position).getClipData().getPlayer() != null) {
                Intent playerIntent = new Intent(context, PlayerDetailActivity.class);
                playerIntent.putExtra("playedId", replies.get(position).getClipData().getPlayer().getPlayerId());
                context.startActivity(playerIntent);
            } else {
                Intent teamIntent = new Intent(context, TeamDetailActivity.class);
                teamIntent.putExtra("team_id", replies.get(position).getClipData().getTeam().getTeamId());
                teamIntent.putExtra("isTeamDetail", true);
                context.startActivity(teamIntent);
            }
        });

        holder.getTeamName().setOnClickListener(view -> {
            if (replies.get(position).getClipData().getPlayer() != null) {
                Intent playerIntent = new Intent(context, PlayerDetailActivity.class);
                playerIntent.putExtra("playedId", replies.get(position).getClipData().getPlayer().getPlayerId());
                context.startActivity(playerIntent);
            } else {
                Intent teamIntent = new Intent(context, TeamDetailActivity.class);
                teamIntent.putExtra("team_id", replies.get(position).getClipData().getTeam().getTeamId());
                teamIntent.putExtra("isTeamDetail", true);
                context.startActivity(teamIntent);
            }
        });

    }

    /**
     * Binds a comment row. It sets the indent and avatar size by nesting level, then the comment
     * body with gifs and read-more, the vote flags, the replies toggle text and the tap handlers.
     * Several steps override earlier ones, so the order matters.
     */
    private void bindComment(final ReplyViewHolder holder, final int position) {

        // The card's layout params must be RelativeLayout params, because they are cast directly.
        final RelativeLayout.LayoutParams commentLayoutParam = (RelativeLayout.LayoutParams) holder.getCardView().getLayoutParams();
        // Top, right and bottom margins are 1 dp. The left margin is level times 10 dp, so a reply
        // at level 2 is indented 20 dp.
        int margin = CommonUtils.dpToPx(1);
        // indent nested replies by their depth
        commentLayoutParam.setMargins(CommonUtils.dpToPx(replies.get(position).getLevel() * 10), margin, margin, margin);
        holder.getCardView().setLayoutParams(commentLayoutParam);
        holder.getProfileImage().setBorderWidth(0);
        if (context != null)
            holder.getUsernameText().setTextColor(context.getResources().getColor(R.color.thirty_percent_alpha_white));

        holder.getView().setVisibility(View.INVISIBLE);
        if (compactMode) {
            holder.getReplyText().setVisibility(View.GONE);
            holder.getUpvoteLayout().setVisibility(View.GONE);
            holder.getMoreButton().setVisibility(View.GONE);
        } else {
            holder.getReplyText().setVisibility(View.VISIBLE);
            holder.getUpvoteLayout().setVisibility(View.VISIBLE);
            holder.getMoreButton().setVisibility(View.VISIBLE);
        }


        // Top-level comments use 35 dp avatars. Nested replies use 28 dp avatars and show the
        // thread line.
        if (replies.get(position).getLevel() == 0) {
            holder.getProfileImage().getLayoutParams().height = CommonUtils.dpToPx(35);
            holder.getProfileImage().getLayoutParams().width = CommonUtils.dpToPx(35);
            holder.getProfileLayout().getLayoutParams().height = CommonUtils.dpToPx(35);
        } else {
            holder.getProfileImage().getLayoutParams().height = CommonUtils.dpToPx(28);
            holder.getProfileImage().getLayoutParams().width = CommonUtils.dpToPx(28);
            holder.getProfileLayout().getLayoutParams().height = CommonUtils.dpToPx(28);
            holder.getThreadLine().setVisibility(View.VISIBLE);

        }
        CommonUtils.loadImageDirect(replies.get(position).getUserAvatar(), holder.getProfileImage());
        holder.getUsernameText().setText(replies.get(position).getUserName());
        holder.getDateText().setText(TimeAgoUtils.formatTimeAgo(replies.get(position).getCreated()));

        // This text is only temporary: the tagline block below sets the final text and visibility.
        if (replies.get(position).getUserName() != null) {
            String tempName = replies.get(position).getUserName();
            holder.getPredictionText().setText(tempName.substring(0, 1) + tempName.substring(1));
        } else {
            holder.getPredictionText().setVisibility(View.GONE);
        }
        // Runs after the compact-mode block and decides the final reply link. During a live or
        // complete series, the row's isHideReply flag applies; otherwise the link is always shown.
        if (seriesLive || seriesComplete) {
            if (replies.get(position).isHideReply()) {
                holder.getReplyText().setVisibility(View.GONE);
            } else {
                holder.getReplyText().setVisibility(View.VISIBLE);
            }
        } else {
            holder.getReplyText().setVisibility(View.VISIBLE);
        }

        if (replies.get(position).getComment() == null) {
            holder.getCommentLayout().setVisibility(View.GONE);
        }

        // Short comments under 300 characters are shown whole. If they contain ".gif", the first
        // extracted link is loaded as an image and the rest of the text is shown.
        if (replies.get(position).getComment() != null && !replies.get(position).getComment().isEmpty() && replies.get(position).getComment().length() < 300) {
            if (replies.get(position).getComment().contains(".gif")) {
                holder.getGifImage().setVisibility(View.VISIBLE);
                String gifUrl = replies.get(position).getComment();
                // only the first link in the comment is shown as the gif
                for (String url : extractUrls(gifUrl)) {
                    Glide.with(context).load(url).into(holder.getGifImage());
                    // A comment of "lol" plus a space and a gif link loads the link and shows
                    // "lol". A comment that is only the link hides the text view.
                    String temp = gifUrl.replace(url, "");
                    if (!temp.isEmpty()) {
                        holder.getCommentText().setVisibility(View.VISIBLE);
                        holder.getCommentText().setText(temp.trim());
                    } else
                        holder.getCommentText().setVisibility(View.GONE);
                    break;
                }
            } else {
                holder.getGifImage().setVisibility(View.GONE);
                holder.getCommentText().setVisibility(View.VISIBLE);
                holder.getCommentText().setText(replies.get(position).getComment().trim());
            }

        } else if (replies.get(position).getComment() != null && !replies.get(position).getComment().isEmpty() && replies.get(position).getComment().contains(".gif")) {
            holder.getGifImage().setVisibility(View.VISIBLE);
            holder.getCommentText().setVisibility(View.VISIBLE);
            String gifUrl = replies.get(position).getComment();
            for (String url : extractUrls(gifUrl)) {
                Glide.with(context).load(url).into(holder.getGifImage());
                String temp = gifUrl.replace(url, "");
                if (gifUrl.replace(url, "").length() > 300) {
                    bindReadMore(temp, holder);
                } else
                    holder.getCommentText().setText(gifUrl.replace(url, "").trim());
                break;
            }
        } else if (replies.get(position).getComment() != null) {
            holder.getGifImage().setVisibility(View.GONE);
            holder.getCommentText().setVisibility(View.VISIBLE);
            bindReadMore(replies.get(position).getComment(), holder);
        }


        // An attached media image on a non-gif comment is shown in the gif view, using the large
        // thumbnail although the check is on the small one.
        if (replies.get(position).getComment() != null && !replies.get(position).getComment().isEmpty() && !replies.get(position).getComment().contains(".gif") && replies.get(position).getEntities() != null && replies.get(position).getEntities().getMedia() != null && replies.get(position).getEntities().getMedia().getImage() != null && replies.get(position).getEntities().getMedia().getImage().getThumbnailSmall() != null) {
            holder.getGifImage().setVisibility(View.VISIBLE);
            CommonUtils.loadImageDirect(replies.get(position).getEntities().getMedia().getImage().getThumbnailLarge(), holder.getGifImage());
        }


        // Vote count and both arrow states come from the row's flags. Rows without flags keep what
        // the recycled holder showed.
        if (replies.get(position).getFlags() != null) {

            if (replies.get(position).getFlags().getVotes() != null) {
                holder.getVoteText().setText(String.valueOf(replies.get(position).getFlags().getVotes().getCount()));
            }
            if (replies.get(position).getFlags().getUpvote().isActive()) {
                holder.getUpvoteImage().setImageResource(R.drawable.ic_heart_selected);
                holder.getVoteText().setTextColor(context.getResources().getColor(R.color.fab_red));
            } else {
                holder.getUpvoteImage().setImageResource(R.drawable.ic_heart_unselected);
                holder.getVoteText().setTextColor(context.getResources().getColor(R.color.white));
            }

            if (replies.get(position).getFlags().getDownvote().isActive()) {
                holder.getDownvoteButton().setImageResource(R.drawable.ic_downvote_active);
            } else {
                holder.getDownvoteButton().setImageResource(R.drawable.ic_vote_down);

            }
        }


        // A collapsed row with 3 replies shows "3 Replies" on the button background; with none,
        // the button is hidden and its background cleared. An expanded row shows the hide-replies
        // string.
        if (!replies.get(position).isExpanded()) {

            if (replies.get(position).getReplies() == null || replies.get(position).getReplyCount() == 0) {
                holder.getRepliesText().setVisibility(View.GONE);
                holder.getRepliesLayout().setBackgroundResource(0);
            } else {
                holder.getRepliesText().setText(replies.get(position).getReplyCount() + " Replies");
                holder.getRepliesLayout().setBackground(context.getResources().getDrawable(R.drawable.upvote_button_feeds));
                holder.getRepliesText().setVisibility(View.VISIBLE);
            }

        } else {
            holder.getRepliesText().setText(context.getResources().getString(R.string.hide_replies));
            holder.getRepliesText().setVisibility(View.VISIBLE);
        }

        if (replies.get(position).isActivateProgressBar())
            holder.getProgressBar().setVisibility(View.VISIBLE);

        if (replies.get(position).isLoadMoreButtonVisible()) {
            holder.getLoadMoreLayout().setVisibility(View.VISIBLE);
        } else holder.getLoadMoreLayout().setVisibility(View.GONE);

        // A non-empty tagline replaces the earlier username text; otherwise the prediction line is
        // hidden.
        String userTagLine = replies.get(position).getUserTagline();
        if (userTagLine != null && !userTagLine.isEmpty()) {
            holder.getPredictionText().setVisibility(View.VISIBLE);
            holder.getPredictionText().setText(userTagLine);
        } else holder.getPredictionText().setVisibility(View.GONE);

        // Sharing is handled here by shareReply, not by the holder's callbacks.
        holder.getShareButton().setOnClickListener(view -> shareReply(position));

        // Opens the commenter's profile with their user id and is_other_profile set to true.
        holder.getUsernameText().setOnClickListener(view -> {
            Intent userIntent = new Intent(context, UserProfileActivity.class);
            userIntent.putExtra("user_id", replies.get(position).getUserId());
            userIntent.putExtra("is_other_profile", true);
            context.startActivity(userIntent);
        });

        // Checked again against the large thumbnail, so any comment with an attached image, gif
        // comments included, ends with that image in the gif view.
        if (replies.get(position).getEntities() != null && replies.get(position).getEntities().getMedia() != null && replies.get(position).getEntities().getMedia().getImage() != null && replies.get(position).getEntities().getMedia().getImage().getThumbnailLarge() != null) {
            holder.getGifImage().setVisibility(View.VISIBLE);
            CommonUtils.loadImageDirect(replies.get(position).getEntities().getMedia().getImage().getThumbnailLarge(), holder.getGifImage());
        }


    }

    /**
     * Shows the first 300 characters followed by a blue read-more label. Tapping the label
     * replaces the text with the full comment. The text must be empty or at least 300 characters
     * long, and both callers keep to that.
     */
    private void bindReadMore(final String text, final ReplyViewHolder holder) {

        if (text != null && !text.isEmpty()) {
            // substring(0, 300) needs at least 300 characters; shorter text would throw
            // StringIndexOutOfBoundsException.
            String readMorePart = text.substring(0, 300);
            // The result is the 300-character excerpt, one space at index 300, the read-more
            // string, then "..".
            SpannableString ss = new SpannableString(readMorePart + " " + context.getResources().getString(R.string.read_more) + "..");
            // This span sits on the read-more label: a tap shows the whole text and the link is
            // drawn without an underline.
            ClickableSpan teamSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // show the full comment text
                    holder.getCommentText().setText(text);

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }

            };

            // This span sits on the excerpt: tapping the text toggles the holder's replies. It is
            // drawn white without an underline, so it does not look like a link.
            ClickableSpan readMoreClick = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    holder.toggleReplies();

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(context.getResources().getColor(R.color.white));
                }

            };

            // With a read-more string of length L, the excerpt span covers 0 to 300, and the label
            // span and blue color cover 301 to 303 + L, which is the label plus the two dots, the
            // end of the string.
            ss.setSpan(readMoreClick, 0, 300, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(teamSpan, 301, readMorePart.length() + " ".length() + context.getResources().getString(R.string.read_more).length() + "..".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (context != null) {
                ForegroundColorSpan fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.news_update_bg_blue));
                ss.setSpan(fcs, 301, readMorePart.length() + " ".length() + context.getResources().getString(R.string.read_more).length() + "..".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.getCommentText().setText(ss);
            // LinkMovementMethod is what passes taps to the ClickableSpans; without it, neither
            // span responds.
            holder.getCommentText().setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the tapped span from flashing a color.
            holder.getCommentText().setHighlightColor(Color.TRANSPARENT);
        }

    }

}
