/*
 * Renders a player or team detail screen as one mixed RecyclerView list built from a single shared
 * ArrayList of UpcomingMatchesSeriesData. Each row's boolean flags pick an integer view type in
 * getItemViewType. onCreateViewHolder turns that type into a layout and holder, and
 * onBindViewHolder sends each holder to a bind method that reads the same list entry by position.
 * Match rows show a date or countdown, the opponent, and a W/L/T or placement badge built by
 * bindMatchResult and applyResultBadge, which also handle forfeits and spoiler hiding. Social feed
 * rows pass through bindSocialFeed and then bindByType, keyed on the meta object string. Clip taps
 * arrive in onItemClick, which opens the video player and marks the clip viewed, and binding the
 * fifth-from-last row asks for more data.
 */
package com.torrilor.adapter.playerdetail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.activities.YouTubePlayerActivity;
import com.torrilor.app.Application;
import com.torrilor.model.HomeTabV2.Stories.ExtraContext;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.HomeTabV2.SocialFeedViewHolder;
import com.torrilor.viewholder.HomeTabV2.TrendingStoriesViewHolder;
import com.torrilor.viewholder.PlayerInfoViewHolder;
import com.torrilor.viewholder.SimpleViewHolder;
import com.torrilor.viewholder.cards.ClipsViewHolder2;
import com.torrilor.viewholder.cards.HeaderViewHolder;
import com.torrilor.viewholder.cards.NewsCardViewHolder;
import com.torrilor.viewholder.match.MatchCountViewHolder;
import com.torrilor.viewholder.matchlist.FavoriteTeamViewHolder;
import com.torrilor.viewholder.matchlist.TeamParentViewHolder;
import com.torrilor.viewholder.matchlist.UpcomingMatchViewHolder;
import com.torrilor.adapter.onboarding.ShowMoreViewHolder;

import app.analytics.LogUtils;
import app.callback.DoneListener;
import app.callback.FollowActionListener;
import app.callback.NavigationListener;
import app.callback.SelectionImageListener;
import app.ui.callback.games.BannerListener;
import app.ui.callback.bookmark.BookmarkActionListener;
import ui.notify.GroupListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * onItemClick is this adapter's NavigationListener entry point. The adapter passes itself to
 * ClipsViewHolder2 and to UpcomingMatchViewHolder when it creates them.
 */
public class PlayerDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements NavigationListener {

    /**
     * Called from onBindViewHolder when the row five from the end is bound, to request the next
     * page of rows.
     */
    private final DoneListener loadMoreListener;
    /**
     * Given only to ShowMoreViewHolder, the view type 6 footer row.
     */
    private final BannerListener footerListener;
    /**
     * In bindMatchResult, selects what selectedTeamId is compared with on a forfeit. When true, it
     * is compared with the roster's team id. Otherwise it is compared with the roster's first
     * player id.
     */
    private final boolean teamMode;
    /**
     * When false, finished match results are always shown. When true, a finished row shows its
     * result only if its own isRevealResults flag is set, and otherwise shows an eye icon instead.
     */
    private final boolean revealEnabled;
    /**
     * Shared by the favorite-team, past-team, trending-story and social-feed holders.
     */
    private final BookmarkActionListener eventHandler;
    /**
     * Compared as a string with roster team or player ids to decide which side of a forfeit the
     * shown result favors.
     */
    private final long selectedTeamId;
    /**
     * Used only to build ClipsViewHolder2.
     */
    private final Fragment fragment;
    /**
     * Written as a side effect of getItemViewType. It holds the position of the clips row that was
     * typed most recently, and onItemClick and onCreateViewHolder read it.
     */
    private int clipsPosition = 0;
    /**
     * Scratch values that bindMatchResult fills before it calls applyResultBadge for matches
     * without a forfeit.
     */
    private boolean battleRoyale = false;
    private int placement = 0;
    private final Context context;
    /**
     * Backing data for every row. Its size is the item count, and each bind method indexes it by
     * adapter position. The same object is handed to several holders, so they all see the same
     * entries.
     */
    private final ArrayList<UpcomingMatchesSeriesData> matches;
    /**
     * Given to the upcoming-match and news-card holders.
     */
    private final FollowActionListener clickListener;
    private final GroupListener groupListener;

    /**
     * The GroupListener argument is stored as groupListener and handed to UpcomingMatchViewHolder.
     * teamRosterId becomes selectedTeamId, the id that forfeit results are compared against.
     */
    public PlayerDetailAdapter(Context context,
                               Fragment fragment,
                               ArrayList<UpcomingMatchesSeriesData> matches,
                               boolean teamPage,
                               long ownerId,
                               boolean teamMode,
                               boolean revealEnabled,
                               FollowActionListener clickListener ,
                               DoneListener loadMoreListener,
                               BannerListener footerListener,
                               BookmarkActionListener eventHandler,
                               GroupListener groupListener,
                               long teamRosterId,
                               SelectionImageListener selectionImageListener
    ){
        this.context = context;
        // The caller's list object is kept, not copied. Rows added to it later show up after the
        // adapter is notified.
        this.matches = matches;
        this.teamMode = teamMode;
        this.revealEnabled = revealEnabled;
        this.clickListener = clickListener;
        this.loadMoreListener = loadMoreListener;
        this.footerListener = footerListener;
        this.eventHandler = eventHandler;
        this.groupListener = groupListener;
        this.selectedTeamId = teamRosterId;
        this.fragment = fragment;
    }

    /**
     * Fills a past-team row with the logo, the team name and a date range. Each end of the range
     * goes through formatDayMonthYear with the pattern yyyy-MM-dd, and the two ends are joined by
     * the localized "to" string resource. getPastTeams and its images must be non-null, because
     * they are dereferenced directly.
     */
    private void bindPastTeam(TeamParentViewHolder holder, int position) {
        CommonUtils.loadImageDirect(matches.get(position).getPastTeams().getImages().getDefaultImage(), holder.getLogo());
        holder.getTeamName().setText(matches.get(position).getPastTeams().getName());

        String startDate = CommonUtils.formatDayMonthYear(matches.get(position).getPastTeams().getStartDate(), "yyyy-MM-dd");
        String endDate = CommonUtils.formatDayMonthYear(matches.get(position).getPastTeams().getEndDate(), "yyyy-MM-dd");
        holder.getTeamDate().setText(startDate + " " + context.getResources().getString(R.string.to) + " " + endDate);
    }

    /**
     * The parameter named matches is a single feed Result, not the adapter's list. Both branches
     * set both the icon and the text color, so a recycled holder never keeps the heart state of
     * the row it showed before.
     */
    private void updateHeartState(Result matches, SocialFeedViewHolder holder) {
        if (!matches.getUpvoted()) {
            holder.getLikeIcon().setImageResource(R.drawable.ic_heart_unselected);
            holder.getLikeCount().setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getLikeIcon().setImageResource(R.drawable.ic_heart_selected);
            holder.getLikeCount().setTextColor(context.getResources().getColor(R.color.fab_red));
        }
    }

    @Override
    public int getItemCount() {
        // Every position that RecyclerView passes to the methods below is in the range 0 to size
        // minus 1 of this list.
        return matches.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 has no branch of its own in onCreateViewHolder, so empty cells reach its final
        // fallback, the empty-cell layout with a SimpleViewHolder.
        if (matches.get(position).isEmptyCell()) {
            return 1;
        }
        if (matches.get(position).isNoMatchHeader()) {
            return 2;
        }
        if (matches.get(position).isHeader()) {
            return 3;
        }
        if (matches.get(position).isClips()) {
            // Remembered so that clip taps can be resolved in onItemClick
            clipsPosition = position;
            return 4;
        }
        if (matches.get(position).isNewsItem()) {
            return 5;
        }
        if (matches.get(position).isShowMore()) {
            return 6;
        }
        if (matches.get(position).isPlayerOverviewStats()) {
            return 7;
        }
        if (matches.get(position).isOwnTeam()) {
            return 8;
        }
        if (matches.get(position).isPastTeamData()) {
            return 9;
        }
        if (matches.get(position).isTrending()) {
            // Types 32 and 34 are the trending-story and social-feed layouts. They are matched by
            // value, not by order.
            return 32;
        }
        if (matches.get(position).isSocialFeed()) {
            return 34;
        }
        return 0; // Upcoming match
    }

    @Override
    public void onItemClick(int position) {
        // The same tap event is recorded twice, once through LogUtils and once through the
        // Amplitude SDK.
        LogUtils.log("Tap Content Card");
        com.amplitude.api.Amplitude.getInstance().logEvent("Tap Content Card");
        // The application's base context only names the target activity. The activity is started
        // through the adapter's context.
        Intent youTubePlayer = new Intent(Application.getInstance().getBaseContext(), YouTubePlayerActivity.class);
        youTubePlayer.putExtra("is_from_video_view", true);
        youTubePlayer.putExtra("videoUrl", matches.get(clipsPosition).getClipsOfFeeds().get(position).getUrl());
        context.startActivity(youTubePlayer);

        // Marking the clip as viewed and then notifying the clips row makes RecyclerView rebind
        // that row, so it can draw the clip in its viewed state.
        matches.get(clipsPosition).getClipsOfFeeds().get(position).setViewed(true);
        notifyItemChanged(clipsPosition);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UpcomingMatchViewHolder) {
            bindUpcomingMatch((UpcomingMatchViewHolder) holder, position);
        }
        if (holder instanceof MatchCountViewHolder) {
            bindNoMatch((MatchCountViewHolder) holder, position);
        }

        if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder, position);
        }

        if (holder instanceof PlayerInfoViewHolder) {
            bindPlayerStats((PlayerInfoViewHolder) holder, position);
        }

        if (holder instanceof FavoriteTeamViewHolder) {
            bindOwnTeam((FavoriteTeamViewHolder) holder, position);
        }

        if (holder instanceof TeamParentViewHolder) {
            bindPastTeam((TeamParentViewHolder) holder, position);
        }
        if(holder instanceof SocialFeedViewHolder) {
            bindSocialFeed((SocialFeedViewHolder)holder,position);
        }
        if(holder instanceof TrendingStoriesViewHolder) {
            bindTrendingStory((TrendingStoriesViewHolder)holder,position);
        }

        // Paging fires only when exactly the fifth-from-last row is bound. With 20 items that is
        // position 15. With fewer than 5 items the target is negative, so it never fires. Binding
        // that row again, for example after scrolling back, calls onLoadMore again.
        if (position == matches.size() - 5) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.player_detail_upcoming_item_layout, viewGroup, false);
            // The upcoming-match holder receives the adapter itself, the whole list and both
            // listeners, not just one row.
            return new UpcomingMatchViewHolder(this,v, context, matches, clickListener, groupListener);
        } else if (viewType == 2) {
            View v = inflater.inflate(R.layout.layout_no_match_header, viewGroup, false);
            return new MatchCountViewHolder(v);
        } else if (viewType == 3) {
            View v = inflater.inflate(R.layout.layout_upcoming_latest_header, viewGroup, false);
            return new HeaderViewHolder(v);
        } else if(viewType == 4) {
            View v = inflater.inflate(R.layout.layout_team_clips_list_cell, viewGroup, false);
            // The holder gets clipsPosition as it is at creation time. Later taps come back
            // through onItemClick, which uses the current field.
            return new ClipsViewHolder2(v, fragment, matches, context, clipsPosition, this);
        } else if (viewType == 5) {
            // Unlike the other branches, this inflater comes from the parent's context rather than
            // the adapter's context.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.feeds_large_layout_adapter_view, viewGroup, false);
            return new NewsCardViewHolder(v, matches, context, clickListener);
        } else if (viewType == 6) {
            View v = inflater.inflate(R.layout.layout_onbaord_footer, viewGroup, false);
            return new ShowMoreViewHolder(v, footerListener);
        } else if (viewType == 7){
            View v = inflater.inflate(R.layout.layout_player_stats, viewGroup, false);
            return new PlayerInfoViewHolder(v);
        } else if (viewType == 8) {
            View v = inflater.inflate(R.layout.layout_own_team_player_detail, viewGroup, false);
            return new FavoriteTeamViewHolder(v,eventHandler);
        } else if (viewType == 9) {
            View v = inflater.inflate(R.layout.layout_player_detail_other_team, viewGroup, false);
            return new TeamParentViewHolder(v, context, eventHandler);
        }
        else if(viewType == 32){
            View v = inflater.inflate(R.layout.item_home_trending_story,viewGroup,false);
            return new TrendingStoriesViewHolder(v,matches,eventHandler);
        }
        else if(viewType == 34) {
            View v = inflater.inflate(R.layout.item_home_social_trending,viewGroup,false);
            return new SocialFeedViewHolder(v,context,matches,eventHandler);
        }
        View v = inflater.inflate(R.layout.layout_player_detail_empty_cell, viewGroup, false);
        return new SimpleViewHolder(v);
    }

    /**
     * Runs from bindByType after its reset has hidden the source icon, thumbnail and play button,
     * so it has to show them again. Alpha 128, about half of 255, dims the thumbnail under the
     * play button and overrides the 255 set in bindSocialFeed. The play button reuses the Twitch
     * play drawable.
     */
    private void bindYouTube(SocialFeedViewHolder socialFeedViewHolder) {
        socialFeedViewHolder.getAuthorName().setText("YouTube");
        socialFeedViewHolder.getSourceIcon().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getSourceIcon().setImageResource(R.drawable.ic_youtube_white_icon);
        socialFeedViewHolder.getThumbNail().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getThumbNail().setImageAlpha(128);
        socialFeedViewHolder.getPlay().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getPlay().setImageResource(R.drawable.ic_twitch_play_button);
        socialFeedViewHolder.getAuthorName().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getDateDot().setVisibility(View.VISIBLE);
    }


    /**
     * Binds a trending story from the row's getNewNews result. A null result leaves the holder
     * exactly as it was. The data, comments, game and media objects are read without checks, so
     * they must be non-null.
     */
    private void bindTrendingStory(TrendingStoriesViewHolder v, int position) {
        Result trendingModel = matches.get(position).getNewNews();
        if (trendingModel != null) {
            // Set source name
            if (trendingModel.getData().getSource() != null && trendingModel.getData().getSource().getName() != null) {
                // A source named "Torrilor" is shown as "Pressbox". Any other non-null name is
                // shown as "Dot Esports". A null source or name leaves the old text.
                if (trendingModel.getData().getSource().getName().equals("Torrilor")) {
                    v.getAuthorName().setText("Pressbox");
                } else {
                    v.getAuthorName().setText("Dot Esports");
                }
            }

            // Handle spoiler visibility
            if (trendingModel.getRevealResults()) {
                v.getSpoilerRoot().setVisibility(View.GONE);
            } else {
                v.getSpoilerRoot().setVisibility(View.VISIBLE);
            }

            // Set comment count
            v.getCommentCount().setText(String.valueOf(trendingModel.getCommentsData().getTotalCount()));


            // Load game icon image
            CommonUtils.loadImage(trendingModel.getData().getGame().getImageThumbnail().getSquare(), v.getGameIcon());

            // Load news image if available
            if (trendingModel.getData().getMedia().getThumbnail() != null) {
                CommonUtils.loadImage(trendingModel.getData().getMedia().getThumbnail(), v.getNewsImage());
            }

            // Set news heading and post time
            v.getNewsHeading().setText(trendingModel.getData().getTitle());
            v.getPostTimeAgo().setText(TimeAgoUtils.formatTimeAgo(trendingModel.getPublished()));
        }

    }

    /**
     * Like bindYouTube, this runs after bindByType has hidden the type-specific views. The dimmed
     * thumbnail and play button come back only when extraContext has a non-empty direct URL.
     * Otherwise they stay hidden from the reset, and the play image set below is not visible.
     */
    private void bindTwitch(SocialFeedViewHolder socialFeedViewHolder, Result data) {
        // Show author name, date dot, and source icon
        socialFeedViewHolder.getAuthorName().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getDateDot().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getSourceIcon().setVisibility(View.VISIBLE);

        // Set the author name and source icon for Twitch
        socialFeedViewHolder.getAuthorName().setText("Twitch");
        socialFeedViewHolder.getSourceIcon().setImageResource(R.drawable.ic_twitch_svg);

        // Show thumbnail and play button if extraContext is valid and directUrl is present
        if (data.getExtraContext() != null && data.getExtraContext().getDirectUrl() != null && !data.getExtraContext().getDirectUrl().isEmpty()) {
            socialFeedViewHolder.getThumbNail().setVisibility(View.VISIBLE);
            socialFeedViewHolder.getThumbNail().setImageAlpha(128);
            socialFeedViewHolder.getPlay().setVisibility(View.VISIBLE);
        }

        // Set play button image for Twitch
        socialFeedViewHolder.getPlay().setImageResource(R.drawable.ic_twitch_play_button);
    }

    /**
     * Binds a social feed row in a fixed order: common fields, heart state, hidden social views,
     * thumbnail load, alpha reset, and finally bindByType. bindByType hides the thumbnail and play
     * button and then shows them again per type, so its choice of visibility is final. For
     * example, a Tweet row loads the thumbnail here but ends with it hidden. A null getNewNews
     * leaves the holder untouched.
     */
    private void bindSocialFeed(SocialFeedViewHolder socialFeedViewHolder, int position) {
        Result data = matches.get(position).getNewNews();
        if (data != null) {
            // Hide author name and date dot, show game icon and post time
            socialFeedViewHolder.getAuthorName().setVisibility(View.GONE);
            socialFeedViewHolder.getDateDot().setVisibility(View.GONE);
            socialFeedViewHolder.getGameIcon().setVisibility(View.VISIBLE);
            socialFeedViewHolder.getPostTimeAgo().setVisibility(View.VISIBLE);

            // Set the number of upvotes
            socialFeedViewHolder.getLikeCount().setText(String.valueOf(data.getUpvotes()));

            // Set headline if available
            if (data.getData().getTitle() != null && !data.getData().getTitle().isEmpty()) {
                socialFeedViewHolder.getHeadLine().setVisibility(View.VISIBLE);
                socialFeedViewHolder.getHeadLine().setText(data.getData().getTitle());
            } else {
                socialFeedViewHolder.getHeadLine().setVisibility(View.GONE);
            }

            // Load the game thumbnail image
            CommonUtils.loadImage(data.getData().getGame().getImageThumbnail().getSquare(), socialFeedViewHolder.getGameIcon());

            // Set post time
            socialFeedViewHolder.getPostTimeAgo().setText(TimeAgoUtils.formatTimeAgo(data.getPublished()));

            // Update like button state
            updateHeartState(data, socialFeedViewHolder);

            // Hide social-related views
            hideSocialViews(data, socialFeedViewHolder);

            // Load the thumbnail if available
            if (data.getData().getMedia().getThumbnail() != null && !data.getData().getMedia().getThumbnail().isEmpty()) {
                CommonUtils.loadImageDirect(data.getData().getMedia().getThumbnail(), socialFeedViewHolder.getThumbNail());
            } else {
                socialFeedViewHolder.getThumbNail().setVisibility(View.GONE);
            }

            // Reset image alpha
            socialFeedViewHolder.getThumbNail().setImageAlpha(255);

            // Call bindByType to handle different media types (e.g., Tweet, News, etc.)
            bindByType(data.getMeta().getObject(), socialFeedViewHolder, data);
        }
    }

    /**
     * Hides the user comment, tag and user image views on every bind. No method in this adapter
     * makes them visible again.
     */
    private void hideSocialViews(Result data, SocialFeedViewHolder socialFeedViewHolder) {
        socialFeedViewHolder.getTagNameOne().setVisibility(View.GONE);
        socialFeedViewHolder.getUserImageTwo().setVisibility(View.GONE);
        socialFeedViewHolder.getUserCommentRoot().setVisibility(View.GONE);
        socialFeedViewHolder.getUserImage().setVisibility(View.GONE);
        socialFeedViewHolder.getUserComment().setVisibility(View.GONE);
        socialFeedViewHolder.getUserName().setVisibility(View.GONE);
    }

    /**
     * Resets every type-specific view first, so a holder recycled from another feed type starts
     * clean. The switch uses exact, case-sensitive strings, and an unknown type leaves all of
     * these views hidden. type must be non-null, because a switch on a null String throws
     * NullPointerException.
     */
    private void bindByType(String type, SocialFeedViewHolder socialFeedViewHolder, Result data) {
        // Reset all type-specific views before binding
        socialFeedViewHolder.getThumbNail().setVisibility(View.GONE);
        socialFeedViewHolder.getPlay().setVisibility(View.GONE);
        socialFeedViewHolder.getTwitterRoot().setVisibility(View.GONE);
        socialFeedViewHolder.getLayoutUserLink().setVisibility(View.GONE);
        socialFeedViewHolder.getPlay().setVisibility(View.GONE);
        socialFeedViewHolder.getSourceIcon().setVisibility(View.GONE);
        socialFeedViewHolder.getRedditRoot().setVisibility(View.GONE);

        switch (type) {
            case "Reddit Post":
                bindReddit(socialFeedViewHolder, data.getExtraContext());
                break;
            // bindTwitter hides the shared game icon and time, so a tweet's game icon and relative
            // time go into the Twitter layout's own views instead.
            case "Tweet":
                bindTwitter(data.getExtraContext(), socialFeedViewHolder);
                CommonUtils.loadImage(data.getData().getGame().getImageThumbnail().getSquare(), socialFeedViewHolder.getTwiiterGameIcon());
                socialFeedViewHolder.getTwitterTimeAndDate().setText(TimeAgoUtils.formatTimeAgo(data.getPublished()));
                break;
            case "User_Link":
                bindLink(socialFeedViewHolder, data);
                break;

            case "YT Video":
                bindYouTube(socialFeedViewHolder);
                break;

            case "User_Images":
                bindUserImages(socialFeedViewHolder);
                break;
            // A News row only turns the thumbnail loaded in bindSocialFeed back on.
            case "News":
                socialFeedViewHolder.getThumbNail().setVisibility(View.VISIBLE);
                break;

            case "Twitch Clip":
                bindTwitch(socialFeedViewHolder, data);
                break;
        }
    }

    /**
     * For user image posts, only the thumbnail is shown again after bindByType's reset.
     */
    private void bindUserImages(SocialFeedViewHolder v) {
        v.getThumbNail().setVisibility(View.VISIBLE);
    }

    /**
     * The label, Reddit icon, author and date dot are shown for every Reddit post. The content
     * image, the body text and the Reddit root that holds them appear only when extraContext is
     * non-null, and otherwise stay hidden from the reset.
     */
    private void bindReddit(SocialFeedViewHolder socialFeedViewHolder, ExtraContext extraContext) {
        socialFeedViewHolder.getSourceIcon().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getAuthorName().setText("Via Reddit");
        socialFeedViewHolder.getSourceIcon().setImageResource(R.drawable.ic_reddit_white);

        // Show author name and date-related views
        socialFeedViewHolder.getAuthorName().setVisibility(View.VISIBLE);
        socialFeedViewHolder.getDateDot().setVisibility(View.VISIBLE);
        if (extraContext != null) {
            CommonUtils.loadImageDirect(extraContext.getThumbnail(), socialFeedViewHolder.getRedditContentImage());
            // Post found, display it in Reddit Root

            socialFeedViewHolder.getRedditRoot().setVisibility(View.VISIBLE);
            socialFeedViewHolder.getRedditContentBody().setText(extraContext.getContentText());
        }

    }

    /**
     * Links that are not videos show a link card with the thumbnail and the bare host name. Video
     * links skip the card and show the general thumbnail with a play button instead.
     */
    private void bindLink(SocialFeedViewHolder socialFeedViewHolder, Result data) {
        if (!data.getData().getYoutubeVideo()) {
            socialFeedViewHolder.getLayoutUserLink().setVisibility(View.VISIBLE);


            // Handle link thumbnail and description
            CommonUtils.loadImage(data.getData().getMedia().getThumbnail(), socialFeedViewHolder.getImgLink());

            URL url = null;
            try {
                // A malformed link only prints a stack trace, leaves url null, and keeps whatever
                // host text the view already had.
                url = new URL(data.getData().getLink());

            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            if (url != null) {
                String host = url.getHost();
                socialFeedViewHolder.getTxtLinkNew().setText(host.replace("www.", ""));
            }
            // If link is a YouTube video, display play button
        } else {
            socialFeedViewHolder.getThumbNail().setVisibility(View.VISIBLE);
            socialFeedViewHolder.getPlay().setVisibility(View.VISIBLE);
        }
    }


    /**
     * Starts by hiding the generic header views, because a tweet shows its author and time inside
     * the Twitter layout. The "Via Twitter" text is set on an author view that stays hidden for
     * this type. A null extraContext hides the whole Twitter root.
     */
    private void bindTwitter(ExtraContext extraContext, SocialFeedViewHolder socialFeedViewHolder) {
        // Hide all views initially
        socialFeedViewHolder.getAuthorName().setVisibility(View.GONE);
        socialFeedViewHolder.getDateDot().setVisibility(View.GONE);
        socialFeedViewHolder.getHeadLine().setVisibility(View.GONE);
        socialFeedViewHolder.getTwitterPlayIcon().setVisibility(View.GONE);
        socialFeedViewHolder.getTwitterImageContent().setVisibility(View.GONE);
        socialFeedViewHolder.getAuthorName().setText("Via Twitter");
        socialFeedViewHolder.getGameIcon().setVisibility(View.GONE);
        socialFeedViewHolder.getPostTimeAgo().setVisibility(View.GONE);

        if(extraContext != null) {
            // Videos take precedence over images. With a video, the media thumbnail is shown with
            // a play icon. With images only, the first image is shown. With neither, the media
            // view stays hidden. getMedia, getVideos and getImages must be non-null.
            if (!extraContext.getMedia().getVideos().isEmpty()) {
                socialFeedViewHolder.getTwitterImageContent().setVisibility(View.VISIBLE);
                socialFeedViewHolder.getTwitterPlayIcon().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(extraContext.getMedia().getThumbnail(), socialFeedViewHolder.getTwitterImageContent());
            } else if (!extraContext.getMedia().getImages().isEmpty()) {
                socialFeedViewHolder.getTwitterImageContent().setVisibility(View.VISIBLE);
                CommonUtils.loadImageDirect(extraContext.getMedia().getImages().get(0), socialFeedViewHolder.getTwitterImageContent());
            } else {
                socialFeedViewHolder.getTwitterImageContent().setVisibility(View.GONE);
            }
            // Tweet found, display it in Twitter Root

            socialFeedViewHolder.getTwitterRoot().setVisibility(View.VISIBLE);
            socialFeedViewHolder.getTwitterContent().setText(extraContext.getContentText());
            // The handle fills both fields, and the second one gets an "@" in front. For example,
            // the handle abc shows as abc and @abc.
            socialFeedViewHolder.getTwitterUserName().setText(extraContext.getHandle());
            socialFeedViewHolder.getUserTwitterId().setText("@" + extraContext.getHandle());
            CommonUtils.loadImage(extraContext.getThumbnail(), socialFeedViewHolder.getTwitterUserImage());
        } else {
            socialFeedViewHolder.getTwitterRoot().setVisibility(View.GONE);
        }
    }

    /**
     * A row marked as having no team hides the favorite icon and the logo and shows the "not in a
     * team" string. Otherwise a null team object leaves the holder untouched. A team shows an
     * active or inactive favorite icon, its logo if images exist, its name, and a "since" date
     * when a start date is present.
     */
    private void bindOwnTeam(FavoriteTeamViewHolder holder, int position) {
        if (!matches.get(position).isNoTeam()) {
            if (matches.get(position).getOwnTeamData() != null) {
                TeamData teamData = matches.get(position).getOwnTeamData();
                if (teamData.isFavorite()) {
                    holder.getFavIcon().setImageResource(R.drawable.ic_favourite_active);
                } else {
                    holder.getFavIcon().setImageResource(R.drawable.ic_favourite_inactive);
                }
                if (teamData.getImages() != null) {
                    CommonUtils.loadImageDirect(teamData.getImages().getDefaultImage(), holder.getTeamLogo());
                }

                teamData.getId();

                holder.getTeamName().setText(teamData.getName());
                if (context != null && matches.get(position).getOwnTeamStartDate() != null) {
                    // The start date goes through formatDayMonthYear with the yyyy-MM-dd pattern
                    // and is put after the localized "since" string.
                    holder.getTeamDate().setText(context.getString(R.string.since) + " " + CommonUtils.formatDayMonthYear(matches.get(position).getOwnTeamStartDate(), "yyyy-MM-dd"));
                }
            }
        } else {
            holder.getFavIcon().setVisibility(View.GONE);
            holder.getTeamLogo().setVisibility(View.GONE);
            holder.getTeamName().setText(context.getResources().getString(R.string.not_in_a_team));
        }
    }

    /**
     * getPlayerData must be non-null. Race, role and country sections are filled only when their
     * data exists. Race and role switch their layouts to visible. Only the first role in the list
     * is shown.
     */
    private void bindPlayerStats(PlayerInfoViewHolder holder, int position) {
        if (matches.get(position).getPlayerData().getRace() != null) {
            holder.getRaceLayout().setVisibility(View.VISIBLE);
            if (matches.get(position).getPlayerData().getRace().getImages() != null) {
                CommonUtils.loadImageDirect(matches.get(position).getPlayerData().getRace().getImages().getDefaultImage(), holder.getRaceIcon());
            }
            holder.getRaceName().setText(matches.get(position).getPlayerData().getRace().getName());
        }

        if (matches.get(position).getPlayerData().getRoles() != null && matches.get(position).getPlayerData().getRoles().size() != 0) {
            holder.getRoleLayout().setVisibility(View.VISIBLE);
            if (matches.get(position).getPlayerData().getRoles().get(0).getName() != null) {
                holder.getRoleName().setText(matches.get(position).getPlayerData().getRoles().get(0).getName());
            }
        }

        // The country flag and the country name both require a non-null images object, so a
        // country without images shows neither.
        if (matches.get(position).getPlayerData().getCountry() != null && matches.get(position).getPlayerData().getCountry().getImages() != null) {
            CommonUtils.loadImageDirect(matches.get(position).getPlayerData().getCountry().getImages().getDefaultImage(), holder.getCountryFlag());
            holder.getPlayerCountry().setText(matches.get(position).getPlayerData().getCountry().getName());
        }

        // A full name needs a non-empty first name. The last name is appended after a space only
        // when it is also non-empty. For example, first name A with an empty last name shows A,
        // and an empty first name hides the name layout.
        if (matches.get(position).getPlayerData().getFirst_name() != null && !matches.get(position).getPlayerData().getFirst_name().equals("")) {
            if (matches.get(position).getPlayerData().getLast_name() != null && !matches.get(position).getPlayerData().getLast_name().equals("")) {
                holder.getPlayerRealName().setText(matches.get(position).getPlayerData().getFirst_name() + " " + matches.get(position).getPlayerData().getLast_name());
            } else {
                holder.getPlayerRealName().setText(matches.get(position).getPlayerData().getFirst_name());
            }
            holder.getNameLayout().setVisibility(View.VISIBLE);
        } else {
            holder.getNameLayout().setVisibility(View.GONE);
        }
    }

    /**
     * Only header rows reach this method through type 3, so the isHeader check passes for every
     * row dispatched here.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        if (matches != null) {
            if (matches.get(position).isHeader()) {
                holder.getHeaderText().setText(matches.get(position).getHeaderText());
            }
        }
    }

    private void bindNoMatch(MatchCountViewHolder holder, int position) {
        holder.getMatchCountView().setText(R.string.no_matches_scheduled_1);
    }

    /**
     * Sets the date line first. A postponed match gets the "postponed" string in place of a date.
     * Rows that are still upcoming hide the result badge and show either the live icon or a
     * countdown. Finished rows hide the time and live icon and go through the spoiler rules. The
     * opponent's name and logo are filled last.
     */
    private void bindUpcomingMatch(UpcomingMatchViewHolder upcomingMatchViewHolder, int position) {
        if (matches != null && matches.get(position) != null) {
            if (!matches.get(position).isPostponed()) {
                setDate(upcomingMatchViewHolder, matches.get(position).getStart());
            } else {
                if (context.getResources() != null) {
                    upcomingMatchViewHolder.getDateView().setText(context.getResources().getString(R.string.postponed));
                }
            }

            // For an upcoming match that is postponed and not live, the countdown is skipped and
            // the time view is hidden.
            if (matches.get(position).isUpcoming()) {
                upcomingMatchViewHolder.getHideSpoilerIcon().setVisibility(View.GONE);
                upcomingMatchViewHolder.getStatusLayout().setVisibility(View.VISIBLE);
                upcomingMatchViewHolder.getStatusView().setVisibility(View.GONE);
                upcomingMatchViewHolder.getScoreView().setVisibility(View.GONE);

                if (matches.get(position).isLive()) {
                    upcomingMatchViewHolder.getLiveIconImage().setVisibility(View.VISIBLE);
                    upcomingMatchViewHolder.getTimeView().setVisibility(View.GONE);
                } else {
                    upcomingMatchViewHolder.getLiveIconImage().setVisibility(View.GONE);
                    upcomingMatchViewHolder.getTimeView().setVisibility(View.VISIBLE);
                    if (!matches.get(position).isPostponed()) {
                        setCountdown(upcomingMatchViewHolder.getTimeView(), matches.get(position).getStart());
                    } else {
                        upcomingMatchViewHolder.getTimeView().setVisibility(View.GONE);
                    }
                }
            } else {
                upcomingMatchViewHolder.getTimeView().setVisibility(View.GONE);
                upcomingMatchViewHolder.getLiveIconImage().setVisibility(View.GONE);
                upcomingMatchViewHolder.getHideSpoilerIcon().setVisibility(View.GONE);
                upcomingMatchViewHolder.getStatusLayout().setVisibility(View.VISIBLE);
                // Three cases. With reveal off, the result is always shown. With reveal on and the
                // row revealed, the result is shown. With reveal on and the row not revealed, the
                // eye icon appears and the status layout becomes INVISIBLE, which keeps its space
                // so the row's layout does not shift.
                if (revealEnabled && matches.get(position).isRevealResults()) {
                    bindMatchResult(upcomingMatchViewHolder, matches.get(position));
                } else if (revealEnabled && !matches.get(position).isRevealResults()) {
                    upcomingMatchViewHolder.getHideSpoilerIcon().setImageResource(R.drawable.ic_eye_matches);
                    upcomingMatchViewHolder.getHideSpoilerIcon().setVisibility(View.VISIBLE);
                    upcomingMatchViewHolder.getStatusLayout().setVisibility(View.INVISIBLE);

                } else if (!revealEnabled) {
                    bindMatchResult(upcomingMatchViewHolder, matches.get(position));
                }
            }

            if (matches.get(position).getOpponent() != null) {
                // The nickname is used only when the name is null. For example, a name of "" with
                // a nickname X shows TBD, not X.
                if (matches.get(position).getOpponent() != null && matches.get(position).getOpponent().getName() != null && !matches.get(position).getOpponent().getName().isEmpty()) {
                    upcomingMatchViewHolder.getTeamTwoShortView().setText(matches.get(position).getOpponent().getName());
                } else if (matches.get(position).getOpponent() != null && matches.get(position).getOpponent().getName() == null && matches.get(position).getOpponent().getNickName() != null && !matches.get(position).getOpponent().getNickName().isEmpty()) {
                    upcomingMatchViewHolder.getTeamTwoShortView().setText(matches.get(position).getOpponent().getNickName());
                } else {
                    upcomingMatchViewHolder.getTeamTwoShortView().setText("TBD");
                }
                // Logos flagged as fallbacks are replaced by the local no-team placeholder instead
                // of being loaded.
                if (matches.get(position).getOpponent().getImages() != null && !matches.get(position).getOpponent().getImages().isFallback()) {
                    CommonUtils.loadImageDirect(matches.get(position).getOpponent().getImages().getDefaultImage(), upcomingMatchViewHolder.getLogo());
                } else {
                    upcomingMatchViewHolder.getLogo().setImageResource(R.drawable.ic_noteamlogo);
                }
            } else {
                upcomingMatchViewHolder.getTeamTwoShortView().setText("TBD");
                upcomingMatchViewHolder.getLogo().setImageResource(R.drawable.ic_noteamlogo);
            }
        }
    }

    /**
     * battleRoyale and placement are adapter fields. They are reset at the start of each bound
     * match, so a battle royale value does not carry over to later matches.
     */
    public void bindMatchResult(UpcomingMatchViewHolder view, UpcomingMatchesSeriesData match) {
        // A null or postponed match hides the status badge and shows no result.
        if (match != null &&  ! match.isPostponed()) {
            battleRoyale = false;
            placement = 0;
            if (match.getGame() != null && match.getGame().getMatchType() != null) {
                if (match.getGame().getMatchType().equals("battle_royale")) {
                    battleRoyale = true;
                    placement = match.getPlacement();
                }
            }
            int leftScore = match.getLeftScore();
            int rightScore = match.getRightScore();
            String forfeit = "";
            // Keeps the key of the entry marked true. If more than one is true, the one iterated
            // last is kept. The key is then matched against each roster id as a string.
            for (Map.Entry<String, Boolean> entry : match.getForfeit().entrySet()) {
                if (entry.getValue()) {
                    forfeit = entry.getKey();
                }
            }

            // On a forfeit the result is shown as 0 - 2 when the forfeiting roster is the selected one, else 2 - 0
            if (forfeit == null || forfeit.equals("")) {
                // Without a forfeit, the real scores and any battle royale placement are passed
                // through unchanged.
                applyResultBadge(leftScore, rightScore, view, battleRoyale, placement);
            } else if (forfeit.equals(String.valueOf(match.getRosters().get(0).getId()))) {


                if (teamMode && match.getRosters().get(0).getTeam() != null) {
                    // Ids are compared as strings on both sides. For example, a selectedTeamId of
                    // 42 and a team id of 42 both become "42" and match, so the forfeiting side is
                    // shown as the 0 - 2 loss.
                    if (String.valueOf(selectedTeamId).equals(String.valueOf(match.getRosters().get(0).getTeam().getId()))) {
                        // Forfeit badges always pass battleRoyale as false, so a forfeit shows W
                        // or L even in a battle royale match.
                        applyResultBadge(0, 2, view, false, 0);
                    } else {
                        applyResultBadge(2, 0, view, false, 0);
                    }
                }else if(match.getRosters().get(0).getPlayers()!=null&&match.getRosters().get(0).getPlayers().size()!=0){
                    if(String.valueOf(selectedTeamId).equals(String.valueOf(match.getRosters().get(0).getPlayers().get(0).getId()))){
                        applyResultBadge(0, 2, view, false, 0);
                    } else {
                        applyResultBadge(2, 0, view, false, 0);
                    }
                } else {
                    applyResultBadge(2, 0, view, false, 0);
                }

            } else if (forfeit.equals(String.valueOf(match.getRosters().get(1).getId()))) {

                // Unlike the first roster, in team mode a null team here gives 2 - 0 directly,
                // without trying the first player's id.
                if (teamMode) {
                    if (match.getRosters().get(1).getTeam() != null && String.valueOf(selectedTeamId).equals(String.valueOf(match.getRosters().get(1).getTeam().getId()))) {
                        applyResultBadge(0, 2, view, false, 0);
                    } else {
                        applyResultBadge(2, 0, view, false, 0);
                    }
                }else if(match.getRosters().get(1).getPlayers()!=null&&match.getRosters().get(1).getPlayers().size()!=0){
                    if(String.valueOf(selectedTeamId).equals(String.valueOf(match.getRosters().get(1).getPlayers().get(0).getId()))){
                        applyResultBadge(0, 2, view, false, 0);
                    } else {
                        applyResultBadge(2, 0, view, false, 0);
                    }
                } else {
                    // A forfeit key that matches neither roster id reaches no branch, so the badge
                    // is left as it was.
                    applyResultBadge(2, 0, view, false, 0);
                }
            }
        } else {
            view.getStatusView().setVisibility(View.GONE);
        }
    }

    /**
     * The score text is set even though the score view is hidden, so the "left - right" text is
     * ready if the view is shown. With two teams, the badge compares left with right. In a battle
     * royale it shows the ordinal placement on the tie background.
     */
    private void applyResultBadge(int leftScore, int rightScore, UpcomingMatchViewHolder view, boolean battleRoyale, int placement) {
        view.getScoreView().setVisibility(View.GONE);
        view.getStatusView().setVisibility(View.VISIBLE);
        view.getScoreView().setText(leftScore + " - " + rightScore);

        if (!battleRoyale) {
            if (leftScore > rightScore) {
                // Win
                view.getStatusView().setText("W");
                view.getStatusView().setTextColor(context.getResources().getColor(R.color.white));
                view.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_win_button_background));
                // On a win or a tie, the opponent name is dimmed to half-alpha white. On a loss it
                // stays full white.
                view.getTeamTwoShortView().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            } else if (leftScore < rightScore) {
                // Lose
                view.getStatusView().setText("L");
                view.getStatusView().setTextColor(context.getResources().getColor(R.color.white));
                view.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_lose_button_background));
                view.getTeamTwoShortView().setTextColor(context.getResources().getColor(R.color.white));
            } else if (leftScore == rightScore) {
                // Tie
                view.getStatusView().setText("T");
                view.getStatusView().setTextColor(context.getResources().getColor(R.color.white));
                view.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_tie_button_background));
                view.getTeamTwoShortView().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
            }
        } else {
            // Suffixes are chosen only for 1, 2 and 3. For example, 1 gives 1st, 3 gives 3rd, and
            // any other value, such as 4 or 0, gets "th", as in 4th or 0th.
            if (placement == 1) {
                view.getStatusView().setText(placement + "st");
            } else if (placement == 2) {
                view.getStatusView().setText(placement + "nd");
            } else if (placement == 3) {
                view.getStatusView().setText(placement + "rd");
            } else {
                view.getStatusView().setText(placement + "th");
            }
            view.getStatusView().setTextColor(context.getResources().getColor(R.color.white));
            view.getStatusView().setBackground(context.getResources().getDrawable(R.drawable.rounded_tie_button_background));
            view.getTeamTwoShortView().setTextColor(context.getResources().getColor(R.color.fifty_alpha_white));
        }
    }

    /**
     * Shows the time left until the start, using the largest unit that is non-zero. Months are
     * counted as 30 days and weeks as 7. For example, 1 month, 2 weeks, 3 days and 4 hours gives
     * 30 + 14 + 3 = 47, so the text is "47d 4h ". 2 hours 15 minutes gives "2h 15m", and 45
     * minutes gives "45m ".
     */
    private void setCountdown(TextView timeLeft, String start) {
        timeLeft.setVisibility(View.VISIBLE);
        org.joda.time.Period duration = parseDuration(start);

        if (duration.getMonths() > 0) {
            timeLeft.setText(duration.getMonths() * 30 + duration.getWeeks() * 7 + duration.getDays() + "d " + duration.getHours() + "h ");
        } else if (duration.getMonths() == 0 && duration.getWeeks() > 0) {
            timeLeft.setText(duration.getWeeks() * 7 + duration.getDays() + "d " + duration.getHours() + "h ");
        } else if (duration.getDays() > 0) {
            timeLeft.setText(duration.getDays() + "d " + duration.getHours() + "h");
        } else if (duration.getDays() == 0 && duration.getHours() > 0) {
            timeLeft.setText(duration.getHours() + "h " + duration.getMinutes() + "m");
        } else if (duration.getDays() == 0 && duration.getHours() == 0) {
            timeLeft.setText(duration.getMinutes() + "m ");
        } else if (duration.getSeconds() > 0) {
            timeLeft.setText(duration.getSeconds() + "s ");
        } else {
            timeLeft.setVisibility(View.GONE);
        }
    }

    private void setDate(UpcomingMatchViewHolder viewHolder, String dateStr) {
        if (dateStr != null && dateStr.length() != 0) {
            // The source pattern has no time zone, so the value is read in the device's default
            // zone. SimpleDateFormat.parse reads from the start of the text and can ignore
            // trailing characters such as fractional seconds.
            String DATE_FORMAT_1 = "yyyy-MM-dd'T'HH:mm:ss";
            SimpleDateFormat originalFormat = new SimpleDateFormat(DATE_FORMAT_1);
            // The output always uses English month abbreviations, whatever the device locale is.
            SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
            Date date = null;
            try {
                // A parse failure prints a stack trace and leaves date null, so the date view
                // keeps its earlier text. A null or empty input is skipped before this point.
                date = originalFormat.parse(dateStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null) {
                String formattedDate = targetFormat.format(date);
                viewHolder.getDateView().setText(formattedDate);
            }
        }
    }

    /**
     * Builds a standard Joda period from the current instant to the parsed start, so a future
     * start gives positive fields. The start string is parsed as an ISO date-time by the DateTime
     * constructor, which throws IllegalArgumentException on text it cannot parse.
     */
    private org.joda.time.Period parseDuration(String start) {
        org.joda.time.DateTime current = new org.joda.time.DateTime();
        org.joda.time.DateTime formattedTime = new org.joda.time.DateTime(start);
        return new org.joda.time.Period(current, formattedTime);
    }
}
