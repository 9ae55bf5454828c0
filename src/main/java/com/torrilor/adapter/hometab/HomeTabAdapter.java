/*
 * Drives a mixed home feed from one flat list of HomeTabV2BaseResponse items. Each item is mapped
 * to an integer view type by checking its flags in a fixed order, and that type picks both the
 * layout and the holder class. Binding then dispatches on the holder's class to a bind method that
 * reads the item at that position. The list is owned here and changed only through the add,
 * remove, replace and clear methods, each of which sends the matching notify call. Holders receive
 * the same list instance and the listener at creation time, and binding the final row of a
 * multi-item list asks the listener for more data.
 */
package com.torrilor.adapter.hometab;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torrilor.R;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;
import com.torrilor.model.HomeTabV2.Stories.ExtraContext;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.HomeTabV2.Stories.UserData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.EmptyViewHolder;
import com.torrilor.viewholder.MatchesCarouselViewHolder;
import com.torrilor.viewholder.HomeTabV2.HomeLiveMatchesViewHolder;
import com.torrilor.viewholder.HomeTabV2.HomeTabViewHolder;
import com.torrilor.viewholder.HomeTabV2.LatestNewsViewHolder;
import com.torrilor.viewholder.HomeTabV2.LoadMoreNewsViewHolder;
import com.torrilor.viewholder.HomeTabV2.SocialFeedViewHolder;
import com.torrilor.viewholder.HomeTabV2.TrendingStoriesViewHolder;
import com.torrilor.viewholder.match.AltConfirmButtonsViewHolder;
import com.torrilor.viewholder.match.ConfirmButtonsViewHolder;
import com.torrilor.viewholder.match.SwappedConfirmButtonsViewHolder;

import app.callback.PlayerListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for resources and preferences, and cast to FragmentActivity in bindLiveMatches, so live
     * match rows need a FragmentActivity here.
     */
    private final Context context;
    /**
     * The same instance is handed to several holders in onCreateViewHolder, so changes made
     * through this adapter are visible to them too.
     */
    private final List<HomeTabV2BaseResponse> items = new ArrayList<>();
    private PlayerListener listener;
    /**
     * Stays null until setUserData is called, and bindFeedFooter skips the profile picture and
     * name while it is null.
     */
    private UserData userData;

    public HomeTabAdapter(Context context) {
        this.context = context;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Only rebinds the row; the list itself is left unchanged.
     */
    public void refreshItem(int pos) {
        notifyItemChanged(pos);
    }

    public void removeItem(int pos) {
        // Positions below size() are removed directly. Positions at or past size() remove the last
        // item instead.
        if (items.size() > pos) {
            items.remove(pos);
            notifyItemRemoved(pos);
        } else {
            // A negative pos, or any pos on an empty list (last is then -1), ends in an
            // IndexOutOfBoundsException from remove.
            int last = items.size() - 1;
            items.remove(last);
            notifyItemRemoved(last);
        }
    }

    @Override
    public int getItemCount() {
        // Both branches give the same value, since an empty list has size 0.
        return items.isEmpty() ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Flags are tested in this order and the first true one wins, so an item that is both a
        // social feed and a matches item gets type 7. Type 2 is never returned.
        HomeTabV2BaseResponse homeTabV2BaseResponse = items.get(position);
        if (homeTabV2BaseResponse.isSocialFeed()) {
            return 7;
        }
        if (homeTabV2BaseResponse.isMatches()) {
            return 0;
        }
        if (homeTabV2BaseResponse.isLiveMatches()) {
            return 1;
        }
        if (homeTabV2BaseResponse.isTrending()) {
            return 3;
        }
        if (homeTabV2BaseResponse.isLoadMoreStories()) {
            return 4;
        }
        if (homeTabV2BaseResponse.isStories()) {
            return 5;
        }
        if (homeTabV2BaseResponse.isSocialHeading()) {
            return 6;
        }
        if (homeTabV2BaseResponse.isReviewAppHeader()) {
            return 8;
        }
        if (homeTabV2BaseResponse.isRateGooglePlayHeader()) {
            return 9;
        }
        if (homeTabV2BaseResponse.isSetFeedbackHeader()) {
            return 10;
        }

        if (homeTabV2BaseResponse.isProgressBar()) {
            return 11;
        }

        // RecyclerView.Adapter's default returns 0, so an item with no flag set gets the matches
        // carousel layout (case 0) rather than the blank default case.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only these five holder classes get data here; the carousel, the load-more header, the
        // empty headers and the three confirm-button holders receive nothing from this method.
        if (holder instanceof SocialFeedViewHolder) {
            bindSocialFeed((SocialFeedViewHolder) holder, position);
        } else if (holder instanceof LatestNewsViewHolder) {
            bindLatestNews((LatestNewsViewHolder) holder, position);
        } else if (holder instanceof TrendingStoriesViewHolder) {
            bindTrendingStory((TrendingStoriesViewHolder) holder, position);
        } else if (holder instanceof HomeLiveMatchesViewHolder) {
            bindLiveMatches((HomeLiveMatchesViewHolder) holder, position);
        } else if (holder instanceof HomeTabViewHolder) {
            bindPremiumProgress((HomeTabViewHolder) holder, position);
        }

        // Binding the last row of a list longer than one item calls listener.onLoadMore, so a list of
        // one item never triggers it.
        if (items.size() > 1) {
            if (position == (items.size() - 1)) {
                listener.onLoadMore();
            }
        }
    }

    @Override

    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        // Each holder is built with the listener value current at this moment, so setListener
        // should run before the list is first laid out.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        // There is no case 2, and any type without a case falls through to the blank layout.
        switch (viewType) {
            case 0:
                view = layoutInflater.inflate(R.layout.layout_item_new_matches, parent, false);
                return new MatchesCarouselViewHolder(view, context, items, listener);
            case 7:
                view = layoutInflater.inflate(R.layout.item_home_social_trending, parent, false);
                return new SocialFeedViewHolder(view, context, items, listener);
            case 3:
                view = layoutInflater.inflate(R.layout.item_home_trending_story, parent, false);
                return new TrendingStoriesViewHolder(view, items, listener);
            case 4:
                view = layoutInflater.inflate(R.layout.item_home_latest_news_header, parent, false);
                return new LoadMoreNewsViewHolder(view, items, listener);
            case 5:
                view = layoutInflater.inflate(R.layout.item_home_latest_news, parent, false);
                return new LatestNewsViewHolder(view, items, listener);
            case 6:
                view = layoutInflater.inflate(R.layout.item_home_social_header, parent, false);
                return new EmptyViewHolder(view);
            case 1:
                view = layoutInflater.inflate(R.layout.item_home_tab_live_matches, parent, false);
                return new HomeLiveMatchesViewHolder(view);
            case 8:
                view = layoutInflater.inflate(R.layout.layout_review_app, parent, false);
                return new SwappedConfirmButtonsViewHolder(view, listener);
            case 9:
                view = layoutInflater.inflate(R.layout.layout_rate_on_google_play, parent, false);
                return new ConfirmButtonsViewHolder(view, listener);
            case 10:
                view = layoutInflater.inflate(R.layout.layout_send_feedback, parent, false);
                return new AltConfirmButtonsViewHolder(view, listener);
            case 11:
                view = layoutInflater.inflate(R.layout.item_premium_progress_bar, parent, false);
                return new HomeTabViewHolder(view, listener);
            default:
                view = layoutInflater.inflate(R.layout.item_blank, parent, false);
                return new EmptyViewHolder(view);
        }
    }

    /**
     * Fills the sign-up goal card: an HTML message with the goal in red, a percentage progress bar
     * and a count such as "120/500".
     */
    private void bindPremiumProgress(HomeTabViewHolder holder, int position) {
        int totalGoal = items.get(position).getSignUpGoal();
        int signUps = items.get(position).getCurrentSignUps();
        String text = "We need <font color='red'>" + totalGoal + " subscribers</font> by December 31st to keep Brightfield running.";

        // From API 24 the two-argument Html.fromHtml with legacy mode is used; older versions only
        // have the one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.getSignUpMessage().setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY),
                    TextView.BufferType.SPANNABLE);
        } else {
            //noinspection deprecation
            holder.getSignUpMessage().setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        }

        // Integer division: a goal of 500 and 120 sign-ups gives 12000 / 500 = 24 percent. A goal
        // of 0 or less shows 0.
        holder.getProgressBar().setProgress(totalGoal > 0 ? signUps * 100 / totalGoal : 0);
        holder.getSignUpCount().setText(signUps + "/" + totalGoal);

        // Premium users get a disabled button showing the premium drawable, with its text cleared
        // and its tint removed so the drawable is shown as is.
        if (AppPreferences.isPremium(context)) {
            holder.getPremiumButton().setBackground(context.getResources().getDrawable(R.drawable.ic_home_premium));
            holder.getPremiumButton().setText("");
            holder.getPremiumButton().setBackgroundTintList(null);
            holder.getPremiumButton().setEnabled(false);
        }
    }

    /**
     * Marks a YouTube card: the header reads "YouTube" and the thumbnail is dimmed to alpha 128
     * under a visible play icon.
     */
    private void bindYouTubeCard(SocialFeedViewHolder holder) {
        holder.getAuthorName().setText("YouTube");
        holder.getSourceIcon().setVisibility(View.VISIBLE);
        holder.getSourceIcon().setImageResource(R.drawable.ic_youtube_white_icon);
        holder.getThumbNail().setVisibility(View.VISIBLE);
        holder.getThumbNail().setImageAlpha(128);
        holder.getPlay().setVisibility(View.VISIBLE);
        holder.getPlay().setImageResource(R.drawable.ic_twitch_play_button);
        holder.getAuthorName().setVisibility(View.VISIBLE);
        holder.getDateDot().setVisibility(View.VISIBLE);
    }

    private void bindSocialFeed(SocialFeedViewHolder holder, int position) {
        // When the item has no result, nothing is touched, and the holder keeps whatever it showed
        // before.
        Result result = items.get(position).getResult();

        if (result != null) {
            // Author name and date dot start hidden here; the YouTube, Twitch and Reddit binders
            // show them again.
            holder.getAuthorName().setVisibility(View.GONE);
            holder.getDateDot().setVisibility(View.GONE);
            holder.getGameIcon().setVisibility(View.VISIBLE);
            holder.getPostTimeAgo().setVisibility(View.VISIBLE);
            holder.getLikeCount().setText(String.valueOf(result.getUpvotes()));

            if (result.getData().getTitle() != null && !result.getData().getTitle().isEmpty()) {
                holder.getHeadLine().setVisibility(View.VISIBLE);
                holder.getHeadLine().setText(result.getData().getTitle());
            } else {
                holder.getHeadLine().setVisibility(View.GONE);
            }

            // The game icon is loaded from the square thumbnail, which assumes data, game and
            // image thumbnail are all present.
            CommonUtils.loadImage(result.getData().getGame().getImageThumbnail().getSquare(), holder.getGameIcon());
            holder.getPostTimeAgo().setText(TimeAgoUtils.formatTimeAgo(result.getPublished()));
            bindUpvoteState(result, holder);
            bindFeedFooter(result, holder);

            // The image is loaded here, but bindFeedType first hides the thumbnail and then shows
            // it only for the News, YouTube, Twitch with a direct URL, YouTube link and
            // User_Images types.
            if (result.getData().getMedia().getThumbnail() != null && !result.getData().getMedia().getThumbnail().isEmpty()) {
                CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), holder.getThumbNail());
            } else {
                holder.getThumbNail().setVisibility(View.GONE);
            }

            // Resets the alpha to full on every bind; the YouTube and Twitch binders then lower it
            // to 128 for their own cards.
            holder.getThumbNail().setImageAlpha(255);
            // Must run last, because it resets the thumbnail, play, source icon, Twitter and
            // Reddit views before it shows the ones for this type.
            bindFeedType(result.getMeta().getObject(), holder, result);
        }
    }

    /**
     * An upvoted post shows the selected heart and a fab_red count; any other post shows the
     * unselected heart and a white count.
     */
    private void bindUpvoteState(Result result, SocialFeedViewHolder holder) {
        if (!result.getUpvoted()) {
            holder.getLikeIcon().setImageResource(R.drawable.ic_heart_unselected);
            holder.getLikeCount().setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.getLikeIcon().setImageResource(R.drawable.ic_heart_selected);
            holder.getLikeCount().setTextColor(context.getResources().getColor(R.color.fab_red));
        }
    }

    private void bindFeedFooter(Result result, SocialFeedViewHolder holder) {
        // The three user views start hidden and are shown again only when the result has a
        // userPosted text.
        holder.getUserImage().setVisibility(View.GONE);
        holder.getUserComment().setVisibility(View.GONE);
        holder.getUserName().setVisibility(View.GONE);

        if (result.getUserPosted() != null) {
            holder.getUserComment().setVisibility(View.VISIBLE);
            holder.getUserComment().setText(result.getUserPosted());
        } else {
            holder.getUserComment().setVisibility(View.GONE);
        }

        // The label depends on the count: 0 gives "Post first comment", 1 gives "1 comment" and 5
        // gives "View all 5 comments".
        if (result.getCommentsData().getTotalCount() == 0) {
            holder.getViewComments().setText("Post first comment");
        } else if (result.getCommentsData().getTotalCount() > 1) {
            holder.getViewComments().setText("View all " + result.getCommentsData().getTotalCount() + " comments");
        } else {
            holder.getViewComments().setText(result.getCommentsData().getTotalCount() + " comment");
        }

        // The profile picture is loaded into both user image views whenever userData is set, even
        // while those views stay hidden.
        if (userData != null) {
            CommonUtils.loadImage(userData.getProfilePicture(), holder.getUserImage());
            CommonUtils.loadImage(userData.getProfilePicture(), holder.getUserImageTwo());
            holder.getUserName().setText(userData.getUserName());
        }

        if (result.getUserPosted() != null) {
            holder.getUserImage().setVisibility(View.VISIBLE);
            holder.getUserComment().setVisibility(View.VISIBLE);
            holder.getUserName().setVisibility(View.VISIBLE);
            holder.getUserComment().setText(result.getUserPosted());
        }
    }
    /**
     * Shows one card style per object type. A type matching no case keeps everything hidden by the
     * reset below, and a null type throws NullPointerException at the String switch.
     */
    private void bindFeedType(String type, SocialFeedViewHolder holder, Result result) {
        holder.getThumbNail().setVisibility(View.GONE);
        holder.getPlay().setVisibility(View.GONE);
        holder.getTwitterRoot().setVisibility(View.GONE);
        holder.getLayoutUserLink().setVisibility(View.GONE);
        holder.getPlay().setVisibility(View.GONE);
        holder.getSourceIcon().setVisibility(View.GONE);
        holder.getRedditRoot().setVisibility(View.GONE);

        // Matching is exact and case-sensitive, so a type such as "tweet" falls through to
        // default.
        switch (type) {
            case "News":
                holder.getThumbNail().setVisibility(View.VISIBLE);
                break;
            case "YT Video":
                bindYouTubeCard(holder);
                break;
            case "Twitch Clip":
                bindTwitchClipCard(holder, result);
                break;
            case "Reddit Post":
                bindRedditCard(holder, result.getExtraContext());
                break;
            case "User_Link":
                bindYoutubeLinkCard(holder, result);
                break;
            case "Tweet":
                bindTwitterCard(result.getExtraContext(), holder);
                // Tweets also get the game icon and the relative time in their own
                // Twitter-specific views, because bindTwitterCard hides the generic ones.
                CommonUtils.loadImage(result.getData().getGame().getImageThumbnail().getSquare(), holder.getTwiiterGameIcon());
                holder.getTwitterTimeAndDate().setText(TimeAgoUtils.formatTimeAgo(result.getPublished()));
                break;
            case "User_Images":
                bindUserImagesCard(holder);
                break;
            default:
                break;
        }
    }

    /**
     * The Twitch header is always shown, but the dimmed thumbnail and the play icon appear only
     * when extraContext has a non-empty direct URL.
     */
    private void bindTwitchClipCard(SocialFeedViewHolder holder, Result result) {
        holder.getAuthorName().setVisibility(View.VISIBLE);
        holder.getDateDot().setVisibility(View.VISIBLE);
        holder.getSourceIcon().setVisibility(View.VISIBLE);
        holder.getAuthorName().setText("Twitch");
        holder.getSourceIcon().setImageResource(R.drawable.ic_twitch_svg);

        if (result.getExtraContext() != null &&
                result.getExtraContext().getDirectUrl() != null &&
                !result.getExtraContext().getDirectUrl().isEmpty()) {
            holder.getThumbNail().setVisibility(View.VISIBLE);
            holder.getThumbNail().setImageAlpha(128);
            holder.getPlay().setVisibility(View.VISIBLE);
        }

        // The play image is set in every case, but it stays hidden unless the direct-URL branch
        // above made it visible.
        holder.getPlay().setImageResource(R.drawable.ic_twitch_play_button);
    }

    private void bindUserImagesCard(SocialFeedViewHolder holder) {
        holder.getThumbNail().setVisibility(View.VISIBLE);
    }

    /**
     * The Reddit header is always shown; the content block with its image and body text is shown
     * only when extraContext is not null.
     */
    private void bindRedditCard(SocialFeedViewHolder holder, ExtraContext extraContext) {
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

    private void bindYoutubeLinkCard(SocialFeedViewHolder holder, Result result) {
        if (!result.getData().getYoutubeVideo()) {
            holder.getLayoutUserLink().setVisibility(View.VISIBLE);
            CommonUtils.loadImage(result.getData().getMedia().getThumbnail(), holder.getImgLink());

            URL url = null;
            // A malformed link only prints the stack trace; url stays null and the host text is
            // left unset.
            try {
                url = new URL(result.getData().getLink());
            } catch (MalformedURLException e) {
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
     * Hides the generic header views because the tweet block shows its own user, content and time.
     */
    private void bindTwitterCard(ExtraContext extraContext, SocialFeedViewHolder holder) {
        holder.getAuthorName().setVisibility(View.GONE);
        holder.getDateDot().setVisibility(View.GONE);
        holder.getHeadLine().setVisibility(View.GONE);
        holder.getTwitterPlayIcon().setVisibility(View.GONE);
        holder.getTwitterImageContent().setVisibility(View.GONE);

        holder.getAuthorName().setText("Via Twitter");
        holder.getGameIcon().setVisibility(View.GONE);
        holder.getPostTimeAgo().setVisibility(View.GONE);

        if (extraContext != null) {
            // A video takes precedence: its thumbnail is shown with the play icon. Otherwise the
            // first image is shown, and with neither the image view stays hidden.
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
            // The same handle fills both the name field and, prefixed with "@", the id field.
            holder.getTwitterUserName().setText(extraContext.getHandle());
            holder.getUserTwitterId().setText("@" + extraContext.getHandle());
            CommonUtils.loadImage(extraContext.getThumbnail(), holder.getTwitterUserImage());
        } else {
            holder.getTwitterRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Binds a trending story card. The author label is "Brightfield" when the source name is
     * exactly "Torrilor" and "Dot Esports" for any other name; when the source or its name is
     * missing, the label is not set.
     */
    private void bindTrendingStory(TrendingStoriesViewHolder holder, int position) {
        Result result = items.get(position).getTrendingStory();
        if (result != null){


            if (result.getData().getSource() != null
                    && result.getData().getSource().getName() != null) {
                if (result.getData().getSource().getName().equals("Torrilor")) {
                    holder.getAuthorName().setText("Brightfield");
                } else {
                    holder.getAuthorName().setText("Dot Esports");
                }
            }

            // The spoiler cover is hidden only when revealResults is true.
            if(result.getRevealResults()) {
                holder.getSpoilerRoot().setVisibility(View.GONE);
            }
            else {
                holder.getSpoilerRoot().setVisibility(View.VISIBLE);
            }

            holder.getCommentCount().setText(String.valueOf(result.getCommentsData().getTotalCount()));
            CommonUtils.loadImage(result.getData().getGame().getImageThumbnail().getSquare(), holder.getGameIcon());
            if (result.getData().getMedia().getThumbnail() != null) {
                CommonUtils.loadImage(result.getData().getMedia().getThumbnail(), holder.getNewsImage());
            }
            holder.getNewsHeading().setText(result.getData().getTitle());
            holder.getPostTimeAgo().setText(TimeAgoUtils.formatTimeAgo(result.getPublished()));
        }
    }

    /**
     * Only the title is bound for latest news rows.
     */
    private void bindLatestNews(LatestNewsViewHolder holder, int position) {
        Result result = items.get(position).getResult();
        if (result != null) {
            holder.getNewsHeading().setText(result.getData().getTitle());
        }
    }

    /**
     * Builds a new pager adapter on each bind using the activity's support FragmentManager, so
     * context must be a FragmentActivity here.
     */
    private void bindLiveMatches(HomeLiveMatchesViewHolder holder, int position) {
        LiveMatchesPagerAdapter liveMatchesPagerAdapter = new LiveMatchesPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(), items.get(position).
                getLiveMatchesList());
        holder.getViewPager().setAdapter(liveMatchesPagerAdapter);
        // The dot indicator is tied to the pager only when there is more than one series.
        if (items.get(position).getLiveMatchesList().size() > 1) {
            holder.getTabDots().setupWithViewPager(holder.getViewPager(), true);
        }
    }

    /**
     * Notifies only when there was something to remove, so clearing an empty list does not redraw.
     */
    public void clear() {
        if (!items.isEmpty()) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null base is ignored. A position up to size() inserts there, and a larger one appends:
     * with three items and position 7, the item goes to index 3 and index 3 is notified. A
     * negative position throws.
     */
    public void addItem(HomeTabV2BaseResponse base, int position) {
        if (base != null) {
            if (items.size() >= position) {
                items.add(position, base);
                notifyItemInserted(position);
            } else {
                items.add(base);
                notifyItemInserted(items.size() - 1);
            }
        }
    }

    /**
     * Always appends. With five items and three new ones, the range notified starts at 5 with a
     * count of 3, and an empty list notifies a count of 0.
     */
    public void addItems(List<HomeTabV2BaseResponse> baseResponses) {
        if (baseResponses != null) {
            int pos = items.size();
            items.addAll(pos, baseResponses);
            notifyItemRangeInserted(pos, baseResponses.size());
        }
    }

    /**
     * Inserts the batch at pos when pos is at most size(); otherwise the batch is appended to the
     * end.
     */
    public void addItemsAt(List<HomeTabV2BaseResponse> baseResponses, int pos) {
        if (baseResponses != null) {
            if (items.size() >= pos) {
                items.addAll(pos, baseResponses);
                notifyItemRangeInserted(pos, baseResponses.size());
            } else {
                items.addAll(baseResponses);
                // This notify starts at the start of the appended range; for three items added to
                // five it reports 5.
                notifyItemRangeInserted(items.size() - baseResponses.size(), baseResponses.size());
            }

        }
    }

    /**
     * Takes no notify step, so the footers pick up the new user only when their rows are next
     * bound.
     */
    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    /**
     * position must already exist, since set throws otherwise. The rebind can also change the
     * row's view type if the new item has different flags.
     */
    public void replaceItem(HomeTabV2BaseResponse base, int position) {
        if (base != null) {
            items.set(position, base);
            notifyItemChanged(position);
        }
    }
}
