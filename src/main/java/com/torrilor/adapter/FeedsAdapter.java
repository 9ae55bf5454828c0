/*
 * Shows a paged list of feed cards in a RecyclerView and routes taps on each card to listener
 * objects supplied by the hosting fragment. Card data lives in the shared results list, which the
 * constructor fills and updateResults merges into. onBindViewHolder reads one entry per position,
 * stores the holder in currentHolder and fills it through bindCard, bindSource and
 * bindClickListeners. Binding the fifth entry from the end asks FeedRequester for the page at
 * nextUrl, and that page comes back through updateResults. setListener must be called before any
 * paging, redraw, view marking or request callback, since those paths all use feedRequester.
 */
package com.torrilor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.WebViewActivity;
import com.torrilor.app.Application;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.ProductFollowModel;
import com.torrilor.model.VoteCountData;
import com.torrilor.model.eventmodels.FeedsListEventModel;
import com.torrilor.model.feeds.ClipsOfFeeds;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.TimeAgoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.FeedRequester;
import app.callback.FollowActionListener;
import app.callback.NavigationListener;
import app.callback.RequestListener;
import app.callback.SelectionImageListener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Implements RequestListener so that follow and unfollow replies carrying a tag can be shown as
 * toasts, and so that failed requests can hide the shared progress bar.
 */
public class FeedsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RequestListener {

    /**
     * View-type constants: getItemViewType reports CARD_VIEW for every position, while
     * onCreateViewHolder and onBindViewHolder also handle the value 1 with the header layout and
     * ClipsViewHolder2.
     */
    private static final int CARD_VIEW = 2;
    private static final int Clips = 1;
    private FeedRequester feedRequester;
    private ArrayList<ClipsOfFeeds> clips;
    /**
     * When true, getItemCount reports one slot past the last card; that slot binds as an empty,
     * invisible card.
     */
    private boolean hasLoadingFooter;
    /**
     * Holder of the card being bound. bindCard and bindSource write only through this field, so
     * they must run right after onBindViewHolder assigns it and before any other bind replaces it.
     */
    private FeedViewHolder currentHolder;
    private ProgressBar progressBar;
    private MainActivity mainActivity;
    /**
     * Live list of cards, shared with callers of getResults. updateResults appends or prepends
     * into it in place unless a filter swaps in a new list. The constructor calls size() on it, so
     * it must not be null there.
     */
    private List<Result> results;
    /**
     * Scratch list that bindCard reuses to build the comma-separated mentioned-team names; it is
     * cleared at the start of each use.
     */
    private ArrayList<String> teamNames;
    private boolean isEmptyList;
    /**
     * Becomes true in the constructor only if the first list has cards; after that, only
     * setCanLoadMore changes it.
     */
    private boolean canLoadMore;
    /**
     * Set when a page request starts and cleared in updateResults, so the near-end position cannot
     * start a second request for the same page while the first is in flight.
     */
    private boolean isLoadingPage;
    private boolean compactMode;
    private boolean showEmptyView = false;
    /**
     * Address of the next page that is handed to loadCards; it is supplied from outside through
     * setNextUrl.
     */
    private String nextUrl;
    /**
     * Set from the showSpoilers argument of updateResults; when true, cards marked as spoilers and
     * not yet revealed get the spoiler overlay.
     */
    private boolean spoilersHidden = false;

    private SelectionImageListener reactionHandler;
    private FollowActionListener feedActions;
    private NavigationListener actionCallback;
    private Fragment fragment;

    /**
     * Takes the first page and every collaborator up front. results must be non-null, because
     * size() and toString() are called on it at once. feedRequester is not a parameter, so
     * setListener has to follow before paging starts.
     */
    public FeedsAdapter(List<Result> results, Fragment fragment, boolean showEmptyView, ArrayList<ClipsOfFeeds> clips, boolean hasLoadingFooter, NavigationListener clipClickedListener, FollowActionListener actionListener, boolean eventCompactMode, SelectionImageListener feedsReactionsHandler, ProgressBar progressBar) {
        this.results = results;
        this.showEmptyView = showEmptyView;
        this.compactMode = eventCompactMode;
        this.isEmptyList = results.size() == 0;
        teamNames = new ArrayList<>();

        Log.d("CachedDataTag", this.results.toString());

        // An empty first page leaves canLoadMore false, so near-end paging stays off until
        // setCanLoadMore turns it on.
        if (!isEmptyList) {
            canLoadMore = true;
        }

        this.fragment = fragment;
        this.progressBar = progressBar;
        this.hasLoadingFooter = hasLoadingFooter;
        this.clips = clips;

        this.actionCallback = clipClickedListener;
        this.feedActions = actionListener;
        reactionHandler = feedsReactionsHandler;

        // mainActivity is set only when the fragment is attached, and the cast requires the host
        // activity to be a MainActivity.
        if (fragment != null && fragment.getActivity() != null) {
            this.mainActivity = (MainActivity) fragment.getActivity();
        }
    }

    /**
     * Posts a view mark for one card. The id fills the %1$s slot, so id 42 gives a path ending in
     * /mark-news-viewed/42/; the request goes through feedRequester with the tag
     * video_item_marked.
     */
    private void markViewed(int id) {

        String fullURL = String.format("https://apis.sample.example/v1/feed/mark-news-viewed/%1$s/", id);
        feedRequester.postUrl(fullURL, "video_item_marked");

    }

    /**
     * Called from the holder with getAdapterPosition(), which the holder first checks against
     * NO_POSITION (-1), as it is while a change is pending.
     */
    private void shareItem(int position) {
        // The guard covers only a null list and a null entry; position must still be below
        // results.size(), which the footer slot is not.
        if (results != null && results.get(position) != null) {
            String shareText = "Shared from the Sample eSports app: " + results.get(position).getShareUrl();
            new CommonUtils();
            CommonUtils.shareText(fragment.getActivity(), shareText);
        }
    }


    @Override
    public int getItemCount() {
        // For example, 10 cards with hasLoadingFooter set report 11 positions, and a null list
        // reports none.
        if (results != null) {
            if (hasLoadingFooter) {
                return results.size() + 1;
            } else {
                return results.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header branch runs only for holders of view type 1, which getItemViewType does not
        // report; cards take the second branch.
        if (holder.getItemViewType() == Clips) {
            ClipsViewHolder2 clipsHolder = (ClipsViewHolder2) holder;
            bindHeader();
        } else if (holder.getItemViewType() == CARD_VIEW) {
            // currentHolder must be set before bindCard runs, because bindCard takes no holder
            // argument.
            currentHolder = (FeedViewHolder) holder;
            // A recycled view that lands on the footer slot would still show an old card, so it is
            // made invisible; views at real positions are made visible again.
            holder.itemView.setVisibility(results != null && position < results.size() ? View.VISIBLE : View.INVISIBLE);
            if (results != null && results.size() != 0 && position < results.size() && results.get(position) != null) {
                bindCard(results.get(position), position);
                bindClickListeners(currentHolder, position);
                // load the next page when the list is close to its end
                if (position == results.size()-5 && canLoadMore && results.size() != 0 && !isLoadingPage) {
                    // The progressBarOn event with true goes out before the request; updateResults
                    // posts the matching false event when the page arrives.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FeedsListEventModel("progressBarOn", true));
                    // feedRequester is only set through setListener, so setListener must be called
                    // before any card near the end binds, otherwise this line throws.
                    isLoadingPage = true;
                    feedRequester.loadCards(nextUrl, false, false, false, 0, progressBar);
                }
            }
        }
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two declared view types are built; any other value falls through to return
        // null.
        View view;
        // returns a view based on the view type
        switch (viewType) {
            case Clips:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_feed_header, parent, false);
                // The header holder gets the fragment, the clips list and the navigation listener
                // given to the constructor.
                return new ClipsViewHolder2(view, fragment, clips, actionCallback);
            case CARD_VIEW:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.feeds_large_layout_adapter_view, parent, false);
                // Each card holder keeps a reference to this adapter so that its share tap can
                // call shareItem.
                return new FeedViewHolder(view, this, compactMode);
        }
        return null;
    }

    /**
     * Every "details" tap in this adapter routes through feedActions.onNewsClick with the card id,
     * so that listener decides what opening a card means; feedActions must be non-null.
     */
    private void openDetails(Result result) {
        feedActions.onNewsClick(result.getData().getId());
    }

    @Override
    public int getItemViewType(int position) {
        // Every position, including the extra footer slot counted by getItemCount when
        // hasLoadingFooter is true, is reported as a card; onBindViewHolder guards position <
        // results.size() so the footer slot binds nothing, and hides it.
        return CARD_VIEW;
    }

    /**
     * Redraws every row and then tells the hosting fragment through stopRefreshing(); both steps assume
     * setListener has been called.
     */
    private void refresh() {
        notifyDataSetChanged();
        feedRequester.getFragment().stopRefreshing();
    }

    private void bindHeader() {
    }

    public void setVoteCounts(List<VoteCountData> voteCounts) {
    }

    /**
     * Each listener captures the position it was bound at rather than asking the holder.
     * updateResults redraws with notifyDataSetChanged after adding cards, so rebinding replaces
     * these listeners with current positions.
     */
    private void bindClickListeners(final FeedViewHolder holder, final int position) {

        // A tap on the link box opens the card details rather than the link itself.
        holder.linkThumbnailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (results != null) {
                    if (results.get(position) != null) {
                        openDetails(results.get(position));
                    }
                }
            }
        });

        holder.moreImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the card id, the tapped view as anchor and the bound position to the
                // reaction handler.
                reactionHandler.onMoreClick(results.get(position).getData().getId(), holder.moreImage, position);
            }
        });

        holder.articleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (results == null || results.size() == 0) {
                    return;
                }

                // The checks run in this order: a card with a non-empty main video that is not
                // flagged YouTube goes to openCard, a YouTube-flagged card opens its link as a
                // video, and anything else opens details. Traced: main video set and YouTube flag
                // false lead to openCard, which marks the card viewed and then opens that main
                // video.
                if (results.get(position).getData().getMedia() != null && !TextUtils.isEmpty(results.get(position).getData().getMedia().getMainVideo()) && !results.get(position).getData().getYoutubeVideo()) {
                    openCard(position, false);
                } else if (results.get(position).getData().getYoutubeVideo()) {
                    CommonUtils.openYoutubeVideo(results.get(position).getData().getLink(), true);
                } else {
                    openDetails(results.get(position));
                }
            }
        });

        // The play button makes the same three-way choice as the article image. Setting this
        // listener replaces the holder's own listener on the button, since a View keeps only one
        // click listener.
        holder.playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (results == null || results.size() == 0) {
                    return;
                }

                if (results.get(position).getData().getMedia() != null && !TextUtils.isEmpty(results.get(position).getData().getMedia().getMainVideo()) && !results.get(position).getData().getYoutubeVideo()) {
                    openCard(position, false);
                } else if (results.get(position).getData().getYoutubeVideo()) {
                    CommonUtils.openYoutubeVideo(results.get(position).getData().getLink(), true);
                } else {
                    openDetails(results.get(position));
                }
            }
        });
    }


    private void bindCard(final Result result, final int position) {

        if (result != null) {

            // A count of zero shows the upvote label instead of the digit 0; any other count is
            // shown as a number.
            if (result.getUpvotes() == 0) {
                currentHolder.upvoteText.setText(fragment.getActivity().getString(R.string.upvote));
            } else {
                currentHolder.upvoteText.setText(String.valueOf(result.getUpvotes()));
            }


            currentHolder.upvoteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A card whose data has the edit flag set cannot be upvoted and only shows a
                    // toast.
                    if (!result.getData().getEdit()) {
                        // Optimistic toggle: the handler is told the new state, then the local
                        // flag and count change and the row is redrawn without waiting for a
                        // reply. For example, an upvoted card with 5 upvotes reports false and
                        // redraws with 4.
                        if (result.getUpvoted()) {
                            reactionHandler.onUpvoteToggle(result.getData().getId(), position, false);
                            result.setUpvoted(false);
                            // result and results.get(position) are the same object as long as the
                            // bound position still maps to this card.
                            result.setUpvotes(results.get(position).getUpvotes() - 1);
                            notifyItemChanged(position);
                        } else {
                            reactionHandler.onUpvoteToggle(result.getData().getId(), position, true);
                            result.setUpvoted(true);
                            result.setUpvotes(results.get(position).getUpvotes() + 1);
                            notifyItemChanged(position);
                        }
                    } else {
                        Toast.makeText(fragment.getActivity(), "You cannot upvote your own posts", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            // Both states set every styled property, so a recycled holder does not keep the other
            // state's colors; resource 0 clears the background.
            if (result.getUpvoted()) {
                currentHolder.upvoteButton.setImageResource(R.drawable.ic_upvote_feeds_white);
                currentHolder.upvoteText.setTextColor(fragment.getResources().getColor(R.color.white));
                currentHolder.upvoteLayout.setBackground(fragment.getResources().getDrawable(R.drawable.upvote_button_feeds));
            } else {
                currentHolder.upvoteButton.setImageResource(R.drawable.ic_upvote_feeds);
                currentHolder.upvoteText.setTextColor(fragment.getResources().getColor(R.color.fifty_alpha_white));
                currentHolder.upvoteLayout.setBackgroundResource(0);
            }

            if (result.getMeta().getObject().equals("User_Link")) {
                final int articleTextHeight = currentHolder.articleText.getMeasuredHeight();
                final int sourceTextHeight = currentHolder.cardTypeText.getMeasuredHeight();
                final int marginTop = CommonUtils.dpToPx(articleTextHeight);
                final int marginStart = CommonUtils.dpToPx(sourceTextHeight);
            }


            if (result.getPublished() != null) {

                // The publish time is shown relative to now through TimeAgoUtils.
                currentHolder.timeText.setText(TimeAgoUtils.formatRelativeTime(result.getPublished()));
                currentHolder.timeText.setTypeface(Fonts.asapRegular());

            }

            if (result.getData() != null) {

                // The corner image shows the game's square thumbnail, or is removed from the
                // layout when the game or its thumbnail is missing.
                if(result.getData().getGame() != null && result.getData().getGame().getImageThumbnail()!= null){
                    currentHolder.cornerImage.setVisibility(View.VISIBLE);
                    CommonUtils.loadImageDirect(result.getData().getGame().getImageThumbnail().getSquare(),currentHolder.cornerImage);
                }else{
                    currentHolder.cornerImage.setVisibility(View.GONE);
                }

                // FOR MENTIONED TEAM
                if (result.getData().getFavorites() != null && !result.getData().getFavorites().isEmpty()) {
                    currentHolder.mentionedLayout.setVisibility(View.VISIBLE);
                    currentHolder.mentionedTeamLogo.setImageResource(R.drawable.ic_favorited_new);
                    // Names are deduplicated in first-seen order and then joined with commas, so
                    // favorites named A, B, A show as A, B. The list is non-empty here, so
                    // teamNames.get(0) always exists.
                    teamNames.clear();
                    for (int k = 0; k < result.getData().getFavorites().size(); k++) {
                        if (!teamNames.contains(result.getData().getFavorites().get(k).getName())) {
                            teamNames.add(result.getData().getFavorites().get(k).getName());
                        }
                    }
                    String teamsStringFormatted = teamNames.get(0);
                    for (int j = 1; j < teamNames.size(); j++) {
                        teamsStringFormatted = teamsStringFormatted + ", " + teamNames.get(j);
                    }
                    currentHolder.mentionedTeamName.setText(teamsStringFormatted);
                } else {
                    currentHolder.mentionedLayout.setVisibility(View.GONE);
                }


                // FOR LINKS
                if (!TextUtils.isEmpty(result.getData().getLink()) && result.getData().getSource() != null && result.getData().getSource().getName().equals("User Post") && !result.getData().getYoutubeVideo()) {
                    currentHolder.linkThumbnailLayout.setVisibility(View.VISIBLE);
                    URL urlForHost = null;
                    try {
                        urlForHost = new URL(result.getData().getLink());
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    if (urlForHost != null) {
                        String url = urlForHost.getHost();
                        currentHolder.linkText.setText(url.replace("www.", ""));
                    }

                    currentHolder.articleImage.setVisibility(View.GONE);
                } else {
                    currentHolder.linkThumbnailLayout.setVisibility(View.GONE);
                    currentHolder.articleImage.setVisibility(View.VISIBLE);
                }


                // Same condition as the block above, repeated to load the link thumbnail; a
                // missing or empty thumbnail falls back to the brand color.
                if (!TextUtils.isEmpty(result.getData().getLink()) && result.getData().getSource() != null && result.getData().getSource().getName().equals("User Post") && !result.getData().getYoutubeVideo()) {
                    if (result.getData() != null && result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getThumbnail())) {
                        currentHolder.linkThumbnailLayout.setVisibility(View.VISIBLE);
                        CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), currentHolder.linkImage);
                        currentHolder.linkImage.setVisibility(View.VISIBLE);
                    } else {
                        // Setting a color resource as the image fills the link image with the
                        // brand color.
                        currentHolder.linkImage.setImageResource(R.color.torrilor_brand_color);
                    }
                } else {
                    currentHolder.linkThumbnailLayout.setVisibility(View.GONE);
                }


                // FOR IMAGES
                if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getMainVideo())) {
                    // A non-empty main video shows the play button and dims the article image to
                    // 40 percent opacity. Without one, a non-YouTube card hides the play button
                    // and overlay at full opacity, and a YouTube card shows both.
                    currentHolder.playButton.setVisibility(View.VISIBLE);
                    currentHolder.articleImage.setAlpha(0.4f);
                } else if (!result.getData().getYoutubeVideo()) {
                    currentHolder.playButton.setVisibility(View.GONE);
                    currentHolder.overlay.setVisibility(View.GONE);
                    currentHolder.articleImage.setAlpha(1.0f);
                } else {
                    currentHolder.playButton.setVisibility(View.VISIBLE);
                    currentHolder.overlay.setVisibility(View.VISIBLE);
                }
                // The game's circle thumbnail goes into the article image here; blocks further
                // down load into the same view and can set it again.
                if (result.getData().getGame() != null && result.getData().getGame().getImageThumbnail() != null && !TextUtils.isEmpty(result.getData().getGame().getImageThumbnail().getCircle())) {
                    CommonUtils.loadImageDirect(result.getData().getGame().getImageThumbnail().getCircle(), currentHolder.articleImage);
                    currentHolder.imageLayout.setVisibility(View.VISIBLE);
                    currentHolder.articleImage.setVisibility(View.VISIBLE);
                }


                // FOR DESCRIPTION

                if (result.getMeta().getActor() != null && result.getMeta().getObject() != null && result.getMeta().getObject().equals("User_Text_Post")) {

                    // Only text posts with an actor show the summary. Image posts hide the
                    // description and show their first uploaded image at full size, and other
                    // kinds hide the description.
                    if (result.getData().getSummary() != null) {
                        currentHolder.descriptionText.setText(result.getData().getSummary());
                        currentHolder.descriptionText.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.descriptionText.setVisibility(View.GONE);
                    }
                } else if (result.getMeta().getActor() != null && result.getMeta().getObject() != null && result.getMeta().getObject().equals("User_Images")) {
                    currentHolder.descriptionText.setVisibility(View.GONE);

                    if (result.getData() != null && result.getData().getUploadedMedia() != null && result.getData().getUploadedMedia().getImages() != null && result.getData().getUploadedMedia().getImages().size() != 0 && result.getData().getUploadedMedia().getImages().get(0).getImage() != null) {
                        CommonUtils.loadImageDirect(result.getData().getUploadedMedia().getImages().get(0).getImage().getFull(), currentHolder.articleImage);
                        currentHolder.articleImage.setVisibility(View.VISIBLE);
                        currentHolder.imageLayout.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.articleImage.setVisibility(View.GONE);
                    }
                } else {
                    currentHolder.descriptionText.setVisibility(View.GONE);
                }

                // FOR USER UPLOADED CONTENT
                if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getMainVideo()) && result.getMeta() != null && result.getMeta().getActor() != null && !result.getMeta().getActor().getType().equals("user")) {
                    // For a non-user actor with a main video, a video string containing & is
                    // treated as an address whose query carries the video id, so the thumbnail
                    // comes from loadImageFromLink; otherwise the media thumbnail is used. The
                    // actor's type must be non-null for these checks.
                    if (result.getData().getMedia().getMainVideo().contains("&")) {
                        loadImageFromLink(result.getData().getMedia().getMainVideo(), currentHolder.articleImage);
                    } else if (!TextUtils.isEmpty(result.getData().getMedia().getThumbnail()) && result.getMeta() != null && !result.getMeta().getActor().getType().equals("user")) {
                        CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), currentHolder.articleImage);
                    } else {
                        currentHolder.articleImage.setVisibility(View.GONE);
                    }
                    currentHolder.imageLayout.setVisibility(View.VISIBLE);
                    currentHolder.articleImage.setVisibility(View.VISIBLE);
                } else if (result.getData().getMedia() != null && !TextUtils.isEmpty(result.getData().getMedia().getThumbnail()) && result.getMeta() != null && result.getMeta().getActor() != null && !result.getMeta().getActor().getType().equals("user")) {
                    CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), currentHolder.articleImage);
                    currentHolder.imageLayout.setVisibility(View.VISIBLE);
                    currentHolder.articleImage.setVisibility(View.VISIBLE);
                } else if (result.getMeta().getActor() != null && result.getMeta().getObject() != null && result.getMeta().getObject().equals("User_Images")) {
                    if (result.getData() != null && result.getData().getUploadedMedia() != null && result.getData().getUploadedMedia().getImages() != null && result.getData().getUploadedMedia().getImages().size() != 0 && result.getData().getUploadedMedia().getImages().get(0).getImage() != null) {
                        CommonUtils.loadImageDirect(result.getData().getUploadedMedia().getImages().get(0).getImage().getFull(), currentHolder.articleImage);
                        currentHolder.articleImage.setVisibility(View.VISIBLE);
                        currentHolder.imageLayout.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.articleImage.setVisibility(View.GONE);
                    }
                } else {
                    currentHolder.articleImage.setVisibility(View.GONE);
                    currentHolder.imageLayout.setVisibility(View.GONE);
                }

                // FOR FULL CONTENT
                if (result.getData().getTitle() != null) {
                    // The title is trimmed at both ends before display.
                    currentHolder.articleText.setText(result.getData().getTitle().trim());
                }

                if (result.getData().getGame() != null) {
                    // The game's acronym is preferred; an empty or null acronym falls back to the
                    // game's name.
                    if (result.getData().getGame().getAcronym() != null && !result.getData().getGame().getAcronym().isEmpty()) {
                        currentHolder.cardTypeText.setText(result.getData().getGame().getAcronym());
                    } else {
                        currentHolder.cardTypeText.setText(result.getData().getGame().getName());
                    }
                    currentHolder.cardTypeText.setTypeface(Fonts.asapRegular());
                }

                // Game label color is applied only when getContext() returns non-null; otherwise the
                // recycled color stays.
                if (fragment.getContext() != null) {
                    currentHolder.cardTypeText.setTextColor(fragment.getContext().getResources().getColor(R.color.side_menu_selection_color));
                }

                // The pin icon follows the data's pinned flag and is either shown or removed from
                // the layout.
                if (result.getData() != null) {
                    if (result.getData().getPinned()) {
                        currentHolder.pinnedImage.setVisibility(View.VISIBLE);
                    } else {
                        currentHolder.pinnedImage.setVisibility(View.GONE);
                    }
                }
                // A non-zero count fills both counters with the number and picks the singular or
                // plural label: 1 gives 1 plus the comment string, and 3 gives 3 plus the comments
                // string. Null comment data or a zero count shows the comment label instead of a
                // number.
                if (result.getCommentsData() != null && result.getCommentsData().getTotalCount() != 0) {
                    currentHolder.textComment.setText(result.getCommentsData().getTotalCount() + "");
                    currentHolder.textComment.setTypeface(Fonts.nunitoSemiBold());
                    currentHolder.commentCountText.setText(String.valueOf(result.getCommentsData().getTotalCount()));
                    currentHolder.commentCountText.setTypeface(Fonts.nunitoSemiBold());

                    if (result.getCommentsData().getTotalCount() == 1) {
                        currentHolder.textComment.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                        currentHolder.textCommentCount.setText(result.getCommentsData().getTotalCount() + " " + fragment.getActivity().getString(R.string.comment));
                        currentHolder.textCommentCount.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                    } else {
                        currentHolder.textComment.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                        currentHolder.textCommentCount.setText(result.getCommentsData().getTotalCount() + " " + fragment.getActivity().getString(R.string.comments));
                        currentHolder.textCommentCount.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                    }
                    currentHolder.textCommentCount.setTypeface(Fonts.asapRegular());
                } else {
                    // requireNonNull makes a detached fragment fail here at once with a
                    // NullPointerException.
                    currentHolder.textComment.setTextColor(Objects.requireNonNull(fragment.getActivity()).getResources().getColor(R.color.white));
                    currentHolder.textComment.setText(fragment.getActivity().getString(R.string.comment));
                    currentHolder.textComment.setTypeface(Fonts.nunitoSemiBold());
                    currentHolder.textCommentCount.setTextColor(fragment.getActivity().getResources().getColor(R.color.white));
                    currentHolder.commentCountLayout.setVisibility(View.VISIBLE);
                    currentHolder.commentCountText.setText(fragment.getActivity().getString(R.string.comment));
                }
            }


            // The comment areas, details, image area, comment count and reactions all open the
            // card details for this bound result.
            currentHolder.addCommentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetails(result);
                }
            });

            currentHolder.commentCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetails(result);
                }
            });

            currentHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetails(result);
                }
            });

            currentHolder.imageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetails(result);
                }
            });

            currentHolder.commentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetails(result);
                }
            });

            currentHolder.shareText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing the URL goes through onShareClick rather than shareItem; the
                    // holder's own share handler uses shareItem.
                    feedActions.onShareClick(results.get(position).getShareUrl());
                }
            });

            currentHolder.reactionsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openDetails(result);
                }
            });

            // Revealing marks the result locally, tells the listener the card id and redraws the
            // row, so the spoiler check below now hides the overlay.
            currentHolder.spoilerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result.setRevealResults(true);
                    feedActions.onRevealFeedResults(result.getData().getId());
                    notifyItemChanged(position);
                }
            });

            // Tapping anywhere on the overlay reveals the card the same way its icon does.
            currentHolder.spoilerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    result.setRevealResults(true);
                    feedActions.onRevealFeedResults(result.getData().getId());
                    notifyItemChanged(position);
                }
            });
            // bindSource reads the same currentHolder, so it must run inside this bind, before any
            // other holder is assigned.
            bindSource(result);


            // The overlay appears only for a spoiler card that is not yet revealed while
            // spoilersHidden is true. Later bringToFront calls draw on top of earlier ones, so the
            // text ends up above the icon and the layout.
            if (result.getSpoiler() && !result.getRevealResults() && spoilersHidden) {
                currentHolder.spoilerLayout.setVisibility(View.VISIBLE);
                currentHolder.spoilerLayout.bringToFront();
                currentHolder.spoilerIcon.bringToFront();
                currentHolder.spoilerText.bringToFront();
                currentHolder.tapRevealText.bringToFront();
            } else {
                currentHolder.spoilerLayout.setVisibility(View.GONE);

            }

            // A YouTube-flagged user post with a link swaps the link box for the media thumbnail
            // with a play button. getMedia() must be non-null for such cards, since its thumbnail
            // is read without a check.
            if (!TextUtils.isEmpty(result.getData().getLink()) && result.getData().getSource() != null && result.getData().getSource().getName().equals("User Post") && result.getData().getYoutubeVideo()) {
                currentHolder.imageLayout.setVisibility(View.VISIBLE);
                currentHolder.linkThumbnailLayout.setVisibility(View.GONE);
                CommonUtils.loadImageDirect(result.getData().getMedia().getThumbnail(), currentHolder.articleImage);
                currentHolder.articleImage.setVisibility(View.VISIBLE);
                currentHolder.playButton.setVisibility(View.VISIBLE);
                currentHolder.overlay.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Sets the source label and the author avatar. A User Post shows the actor's username when
     * actor data exists; any other named source shows that name; a missing or empty source name
     * removes the label.
     */
    private void bindSource(Result result) {
        if (result.getData() != null && result.getData().getSource() != null && !TextUtils.isEmpty(result.getData().getSource().getName())) {
            if (result.getData().getSource().getName().equals("User Post")) {
                if (result.getMeta() != null && result.getMeta().getActor() != null && result.getMeta().getActor().getData() != null) {
                    currentHolder.sourceNameText.setVisibility(View.VISIBLE);
                    currentHolder.sourceNameText.setText(result.getMeta().getActor().getData().getUsername());
                } else {
                    currentHolder.sourceNameText.setVisibility(View.GONE);
                }
            } else {
                currentHolder.sourceNameText.setVisibility(View.VISIBLE);
                currentHolder.sourceNameText.setText(result.getData().getSource().getName());
                currentHolder.sourceNameText.setTypeface(Fonts.asapRegular());
            }

        } else {
            currentHolder.sourceNameText.setVisibility(View.GONE);
        }
        // The avatar area needs both the game's circle thumbnail and an actor. A bot actor gets
        // the bot icon, a user gets the profile picture, and other types hide every avatar view.
        if (result.getData() != null && result.getData().getGame() != null && result.getData().getGame().getImageThumbnail() != null && !TextUtils.isEmpty(result.getData().getGame().getImageThumbnail().getCircle()) && result.getMeta() != null && result.getMeta().getActor() != null) {
            if (result.getMeta().getActor().getType().equals("bot")) {
                currentHolder.thumbImage.setVisibility(View.GONE);
                currentHolder.userThumbImage.setVisibility(View.GONE);
                currentHolder.profileImage.setVisibility(View.GONE);
                currentHolder.botImage.setVisibility(View.VISIBLE);
                currentHolder.botImage.setImageResource(R.drawable.ic_bot);
                // A bot card with a main video whose meta object is Clip is labelled ClipBot and
                // gets the clip icon; other bot cards are labelled NewsBot. These labels overwrite
                // the source name set above.
                if (result.getData() != null && result.getData().getMedia() != null && result.getData().getMedia().getMainVideo() != null && !result.getData().getMedia().getMainVideo().isEmpty() && result.getMeta() != null && result.getMeta().getObject().equals("Clip")) {
                    currentHolder.sourceNameText.setText("ClipBot");
                    currentHolder.botImage.setImageResource(R.drawable.ic_clipbot);
                } else {
                    currentHolder.sourceNameText.setText("NewsBot");
                }

                if (result != null && result.getData() != null && result.getData().getSource() != null && result.getData().getSource().getName() != null) {
                    currentHolder.newspaperText.setVisibility(View.VISIBLE);

                    // A video clip hides the newspaper label.
                    if (result.getData().getMedia() != null && result.getData().getMedia().getMainVideo() != null && !result.getData().getMedia().getMainVideo().isEmpty()) {
                        currentHolder.newspaperText.setVisibility(View.GONE);
                    } else {
                        currentHolder.newspaperText.setText(result.getData().getSource().getName());
                    }
                }

            } else if (!result.getMeta().getActor().getType().equals("user")) {
                currentHolder.thumbImage.setVisibility(View.GONE);
                currentHolder.profileImage.setVisibility(View.GONE);
                currentHolder.userThumbImage.setVisibility(View.GONE);
                currentHolder.botImage.setVisibility(View.GONE);
                currentHolder.newspaperText.setVisibility(View.GONE);
            } else if (result.getMeta().getActor().getType().equals("user")) {
                currentHolder.thumbImage.setVisibility(View.GONE);
                currentHolder.botImage.setVisibility(View.GONE);
                currentHolder.newspaperText.setVisibility(View.GONE);

                currentHolder.profileImage.setVisibility(View.VISIBLE);
                // A user without a profile picture has the profile image hidden again, which
                // leaves no avatar.
                if (result.getMeta() != null && result.getMeta().getActor() != null && result.getMeta().getActor().getData() != null && result.getMeta().getActor().getData().getProfilePicture() != null) {
                    CommonUtils.loadImageDirect(result.getMeta().getActor().getData().getProfilePicture(), currentHolder.profileImage);
                } else {
                    currentHolder.profileImage.setVisibility(View.GONE);
                }
            } else {
                currentHolder.profileImage.setVisibility(View.GONE);
            }
        } else {
            currentHolder.thumbImage.setVisibility(View.GONE);
            currentHolder.profileImage.setVisibility(View.GONE);
            currentHolder.userThumbImage.setVisibility(View.GONE);
        }

    }


    /**
     * The argument is a full video address, not an id. The id is taken from its query, a thumbnail
     * address is built from it, and an empty result loads nothing. A malformed address prints the
     * stack trace and leaves the image unchanged.
     */
    private void loadImageFromLink(String videoID, ImageView imageView) {
        try {
            String videoId = CommonUtils.getVideoIdFromQuery(videoID);
            String thumbnailUrl = CommonUtils.getYoutubeThumbnailUrl(videoId);
            if (thumbnailUrl.length() > 0) {
                CommonUtils.loadImageDirect(thumbnailUrl, imageView);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the adapter's own list, so changes the caller makes show up on the next redraw.
     */
    public List<Result> getResults() {
        return results;
    }

    /**
     * Merges a page into the list in one of three modes: isFilter replaces the list, isRefresh
     * prepends, and otherwise the page is appended. With cards [A, B], a refresh page [C] gives
     * [C, A, B], while a next page [C] gives [A, B, C]. nextUrl and canLoadMore are not changed
     * here; callers set them through setNextUrl and setCanLoadMore.
     */
    public void updateResults(List<Result> results, boolean isFilter, boolean isRefresh, boolean showSpoilers) {
        // Turns off the progress bar and clears isLoadingPage so that the next near-end bind can
        // request another page.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FeedsListEventModel("progressBarOn", false));
        spoilersHidden = showSpoilers;
        isLoadingPage = false;
        // isEmptyList follows the incoming page, not the merged list, and a refresh leaves it as
        // it was.
        if (!isRefresh) {
            isEmptyList = results.size() == 0;
        }
        if (isFilter) {
            this.results = results;
        } else if (isRefresh) {
            this.results.addAll(0, results);
        } else {
            this.results.addAll(results);
        }
        // A non-empty page redraws and stops the refresh indicator. An empty page only stops the
        // indicator, unless the merged list is empty too, in which case refresh below still
        // redraws. A filter to an empty list, for example, ends with the empty view shown and the
        // rows cleared.
        if (!results.isEmpty()) {
            refresh();

        } else {
            feedRequester.getFragment().stopRefreshing();
        }
        // The empty view getEmptyTextView() is shown whenever the combined list is empty, whichever way
        // showEmptyView is set.
        if (this.results.isEmpty()) {
            if (!showEmptyView) {
                feedRequester.getFragment().getEmptyTextView().setVisibility(View.VISIBLE);
            } else {
                feedRequester.getFragment().getEmptyTextView().setVisibility(View.VISIBLE);
            }
            refresh();
        } else {
            feedRequester.getFragment().getEmptyTextView().setVisibility(View.GONE);
        }
    }


    /**
     * Must be called before paging, refresh, updateResults, markViewed or any request callback,
     * since each of these uses this requester and nothing else sets it.
     */
    public void setListener(FeedRequester feedRequester) {
        this.feedRequester = feedRequester;
    }

    /**
     * Read only by the near-end check in onBindViewHolder.
     */
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Read only when the near-end check starts a page request, so it must be set before the
     * fifth-from-last card binds.
     */
    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    /**
     * Opens a card that is not YouTube-flagged, marking it viewed first. A main video then opens
     * through openYoutubeVideo and the method returns; a card with a link opens that link in an
     * ACTION_VIEW activity; otherwise WebViewActivity starts with the slug and share address and a
     * slide-in transition.
     */
    private void openCard(int position, boolean markedView) {
        if (!results.get(position).getData().getYoutubeVideo()) {
            if (results == null || results.size() == 0 || position >= results.size()) {
                return;
            }

            Result card = results.get(position);
            markViewed(card.getData().getId());

            // The intent is built from the application context but started through the fragment's
            // activity, which must be attached.
            Intent intent = new Intent(Application.getInstance().getBaseContext(), WebViewActivity.class);
            intent.putExtra("Game_Slug", card.getData().getSlug());
            intent.putExtra("shareUrl", card.getShareUrl());
            intent.putExtra("redirectFrom", "CardDetailActivity");
            if (card.getData().getMedia() != null) {
                if (!TextUtils.isEmpty(card.getData().getMedia().getMainVideo())) {
                    CommonUtils.openYoutubeVideo(card.getData().getMedia().getMainVideo(), true);
                    return;
                }
            }
            intent.putExtra("is_from_video_view", false);

            // The link path opens the address in whichever app handles it, with no custom
            // transition.
            if (card.getData() != null && card.getData().getLink() != null) {
                Intent linkIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(card.getData().getLink()));
                fragment.getActivity().startActivity(linkIntent);
            } else {
                fragment.getActivity().startActivity(intent);
                fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);

            }
        }
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        // The request type, not the response, is parsed as a follow result; a result without a
        // tag makes the switch throw on null.
        ProductFollowModel followModel = new Gson().fromJson(requestType, ProductFollowModel.class);
        // followProductTag and unfollowProductTag show a toast with the action and product name,
        // using the requester's fragment; any other tag is only logged.
        switch (followModel.getTag()) {
            case "followProductTag":
                Toast.makeText(feedRequester.getFragment().getActivity(), feedRequester.getFragment().getString(R.string.following) + " " + followModel.getProductName(), Toast.LENGTH_SHORT).show();
                break;
            case "unfollowProductTag":
                Toast.makeText(feedRequester.getFragment().getActivity(), feedRequester.getFragment().getString(R.string.unfollowing_text) + " " + followModel.getProductName(), Toast.LENGTH_SHORT).show();
                break;

            default:
                Log.d("RESPONSE TAG", "error");
                break;

        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Holds the card's view references, found once when the view is inflated. The class is static,
     * so it reaches the adapter only through the reference passed in, which it uses for sharing.
     */
    private static class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView likeCountText;
        TextView dislikeCountText;
        RelativeLayout likeDislikeLayout;
        TextView articleText;
        ImageView articleImage;
        TextView timeText;
        TextView textCommentCount;
        TextView textComment;
        private CircleImageView thumbImage;
        private CircleImageView userThumbImage;
        protected View overlay;
        private RelativeLayout detailsLayout;
        private RelativeLayout addCommentLayout;
        private RelativeLayout commentLayout;
        private ImageButton upvoteButton;
        private TextView upvoteText;
        private CardView linkCard;
        private RelativeLayout commentCountLayout;
        private TextView commentCountText;
        private FrameLayout container;
        private RelativeLayout shareLayout;
        private TextView shareText;
        private RelativeLayout imageLayout;
        private RelativeLayout hypeLayout;
        private ImageView hypeImage;
        private TextView hypeText;
        private TextView hypeCountText;
        private FeedsAdapter adapter;
        private RelativeLayout upvoteLayout;
        private RelativeLayout linkThumbnailLayout;
        private ImageView linkImage;
        private ImageView pinnedImage;
        private TextView linkText;
        private ImageView cornerImage;
        private ImageView mentionedTeamLogo;
        private RelativeLayout mentionedLayout;
        private TextView mentionedTeamName;
        private CircleImageView profileImage;
        private ImageView botImage;
        private TextView newspaperText;
        private TextView descriptionText;
        private TextView tapRevealText;
        private TextView viewsCountText;
        private RelativeLayout spoilerLayout;
        private ImageView spoilerBackground;
        private AppCompatImageView spoilerIcon;
        private TextView spoilerText;
        TextView sourceNameText;
        TextView cardTypeText;
        private ImageView fullIcon;
        ImageView playButton;
        private ImageView articleImageAlt;
        private LinearLayout reactionsLayout;
        private TextView reactionCountText;
        private ImageView reactionOne;
        private ImageView reactionTwo;
        private ImageView reactionThree;
        private ImageView moreImage;


        /**
         * The ids used below without checks, such as those for linkText, spoilerLayout and
         * articleText, must exist in the card layout, since findViewById returns null for a
         * missing id.
         */
        FeedViewHolder(View itemView, FeedsAdapter adapter, boolean compactMode) {
            super(itemView);
            this.adapter = adapter;
            cornerImage = (ImageView) itemView.findViewById(R.id.img_corner);
            upvoteButton = (ImageButton) itemView.findViewById(R.id.img_btn_upnvote);
            commentCountLayout = (RelativeLayout) itemView.findViewById(R.id.cmment_count_layout);
            commentCountText = (TextView) itemView.findViewById(R.id.comment_count);
            upvoteText = (TextView) itemView.findViewById(R.id.txt_vote);
            upvoteLayout = (RelativeLayout) itemView.findViewById(R.id.upvote_layout);
            container = (FrameLayout) itemView.findViewById(R.id.container);
            mentionedTeamLogo = (ImageView) itemView.findViewById(R.id.mentioned_team_logo);
            mentionedTeamName = (TextView) itemView.findViewById(R.id.mentioned_team_name);
            mentionedLayout = (RelativeLayout) itemView.findViewById(R.id.mentioned_layout);
            articleText = (TextView) itemView.findViewById(R.id.article_text_view);
            timeText = (TextView) itemView.findViewById(R.id.time);
            textCommentCount = (TextView) itemView.findViewById(R.id.text_comment_count);
            textComment = (TextView) itemView.findViewById(R.id.text_comment);
            shareText = (TextView) itemView.findViewById(R.id.txt_share);
            articleImage = (ImageView) itemView.findViewById(R.id.article_image_view);
            playButton = (ImageView) itemView.findViewById(R.id.play_button);
            detailsLayout = (RelativeLayout) itemView.findViewById(R.id.details_layout);
            overlay = itemView.findViewById(R.id.overlay);
            imageLayout = (RelativeLayout) itemView.findViewById(R.id.image_layout);
            // articleImageAlt looks up the same id as articleImage, so both fields point at one
            // view.
            articleImageAlt = (ImageView) itemView.findViewById(R.id.article_image_view);
            hypeImage = (ImageView) itemView.findViewById(R.id.img_hype);
            hypeText = (TextView) itemView.findViewById(R.id.text_hype);
            hypeCountText = (TextView) itemView.findViewById(R.id.text_hype_count);
            hypeLayout = (RelativeLayout) itemView.findViewById(R.id.rel_hype);
            fullIcon = (ImageView) itemView.findViewById(R.id.img_full_icon);
            sourceNameText = (TextView) itemView.findViewById(R.id.source_name_text);
            cardTypeText = (TextView) itemView.findViewById(R.id.card_type);
            addCommentLayout = (RelativeLayout) this.itemView.findViewById(R.id.rel_add_comment);
            likeCountText = itemView.findViewById(R.id.like_count_tv);
            dislikeCountText = itemView.findViewById(R.id.dislike_count_tv);
            thumbImage = (CircleImageView) itemView.findViewById(R.id.img_thumb);
            likeDislikeLayout = (RelativeLayout) itemView.findViewById(R.id.like_dislike_count_layout);
            shareLayout = (RelativeLayout) itemView.findViewById(R.id.rel_share);
            commentLayout = (RelativeLayout) itemView.findViewById(R.id.rel_comment);
            spoilerBackground = (ImageView) itemView.findViewById(R.id.hide_spoiler_background);
            spoilerLayout = (RelativeLayout) itemView.findViewById(R.id.hide_spoiler_layout);
            spoilerIcon = (AppCompatImageView) itemView.findViewById(R.id.hide_spoiler_icon);
            spoilerText = (TextView) itemView.findViewById(R.id.hide_spoiler_text);
            reactionsLayout = (LinearLayout) itemView.findViewById(R.id.layout_reactions);
            reactionOne = (ImageView) itemView.findViewById(R.id.reaction_1);
            reactionTwo = (ImageView) itemView.findViewById(R.id.reaction_2);
            reactionThree = (ImageView) itemView.findViewById(R.id.reaction_3);
            reactionCountText = (TextView) itemView.findViewById(R.id.count_reaction);
            viewsCountText = (TextView) itemView.findViewById(R.id.views_count);
            linkImage = (ImageView) itemView.findViewById(R.id.img_link);
            linkText = (TextView) itemView.findViewById(R.id.txt_link);
            linkText.bringToFront();
            linkThumbnailLayout = (RelativeLayout) itemView.findViewById(R.id.layout_link_thumbnail);
            linkCard = (CardView) itemView.findViewById(R.id.img_linkLi);
            profileImage = (CircleImageView) itemView.findViewById(R.id.img_profile);
            userThumbImage = (CircleImageView) itemView.findViewById(R.id.img_thumb_user);
            descriptionText = (TextView) itemView.findViewById(R.id.txt_description);
            tapRevealText = (TextView) itemView.findViewById(R.id.tap_reveal_text);
            newspaperText = (TextView) itemView.findViewById(R.id.txt_newspaper);
            botImage = (ImageView) itemView.findViewById(R.id.img_bot);
            pinnedImage = (ImageView) itemView.findViewById(R.id.img_pinned);
            moreImage = (ImageView) itemView.findViewById(R.id.img_more);

            // The spoiler layout and then its background are raised above their siblings once,
            // when the holder is created.
            spoilerLayout.bringToFront();
            spoilerBackground.bringToFront();

            // bindCard and bindClickListeners later replace the listeners on playButton,
            // addCommentLayout and commentLayout, because a View keeps only one click listener;
            // shareLayout and fullIcon keep this holder as their listener.
            playButton.setOnClickListener(this);
            shareLayout.setOnClickListener(this);
            fullIcon.setOnClickListener(this);
            addCommentLayout.setOnClickListener(this);
            commentLayout.setOnClickListener(this);

            articleText.setTypeface(Fonts.proximaNovaSemibold());
            descriptionText.setTypeface(Fonts.asapRegular());
        }

        @Override
        public void onClick(View v) {
            // The full icon and play button do nothing here, a share tap goes to onShareClick, and
            // anything else is logged.
            switch (v.getId()) {
                case R.id.img_full_icon:
                case R.id.play_button:
                    break;
                case R.id.rel_share:
                    onShareClick();
                    break;
                default:
                    Log.d("CLICK ID", "error");
            }
        }

        private void onShareClick() {
            // Uses the holder's current position instead of one captured at bind time, so a share
            // tap after items were inserted above still shares this card.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.shareItem(position);
            }
        }
    }


}
