/*
 * Shows a team's overview as one vertical list built from a serialized TeamData argument: an
 * upcoming-matches section and a latest-results section, each capped at two series with a
 * show-more row, followed by clips and news rows. onViewCreated sets up the views, reads the
 * arguments and builds the list, then starts a chain in which the clips response or error triggers
 * the first news-feed request, whose next link later drives paging through onLoadMore. All rows
 * live in upcomingItems, the list behind the adapter, so every handler appends to it and then
 * notifies the adapter. The fragment is also the adapter's listener for votes, shares, reveals and
 * navigation.
 */
package com.torrilor.fragment.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.ExoPlayerActivity;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.playerdetail.PlayerDetailAdapter;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.eventmodels.TeamOverviewEventModel;
import com.torrilor.model.feeds.ClipsOfFeedResponse;
import com.torrilor.model.feeds.FeedResponse;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.network.FavoriteRequests;
import app.network.FeedRequester;
import app.network.ApiClient;
import app.callback.DoneListener;
import app.callback.FollowActionListener;
import app.callback.ItemRemoveListener;
import app.callback.RequestListener;
import app.callback.SelectionImageListener;
import app.ui.callback.games.BannerListener;
import app.ui.callback.bookmark.BookmarkActionListener;
import ui.notify.GroupListener;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The fragment passes itself to the adapter and requesters in several listener roles, so each
 * interface here is a callback path into this class.
 */
public class TeamOverviewFragment extends Fragment implements View.OnClickListener, RequestListener, FollowActionListener, DoneListener, BannerListener, BookmarkActionListener, GroupListener, ItemRemoveListener, SelectionImageListener {


    @BindView(R.id.overview_rv)
    RecyclerView overviewRV;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;


    /**
     * The one list behind the adapter, in display order: section headers, series rows, placeholder
     * rows, show-more rows, the clips row and news rows. Positions reported by the adapter index
     * into it.
     */
    private ArrayList<UpcomingMatchesSeriesData> upcomingItems;
    /**
     * Recent series past the first two, inserted where the recent show-more row was when it is
     * tapped; null until more than two recent series arrive.
     */
    private ArrayList<UpcomingMatchesSeriesData> recentOverflow;
    /**
     * Upcoming series past the first two, inserted where the upcoming show-more row was when it is
     * tapped; null until more than two upcoming series arrive.
     */
    private ArrayList<UpcomingMatchesSeriesData> upcomingOverflow;
    private long pageIndex;
    private PlayerDetailAdapter overviewAdapter;
    private FirebaseAnalytics analytics;
    private ApiClient stringRequester;
    private FeedRequester apiRequester;
    /**
     * Starts empty so onLoadMore does nothing until a news-feed response supplies a next link.
     */
    private String nextPageUrl = "";
    /**
     * Set once the clips row is added, so the first news page does not add a second news header.
     */
    private boolean hasClips = false;
    private TeamData teamData;
    /**
     * Read from the hide_results argument and passed on to the adapter.
     */
    private boolean hideResults = false;


    @Override
    public void onResume() {
        super.onResume();
        // The analytics instance is set in onAttach(Context), so this assumes attach ran first with
        // a non-null context.
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), TeamOverviewFragment.class.getSimpleName(),
                    TeamOverviewFragment.class.getSimpleName());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // When the context is null here, analytics stays unset.
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps a repeated onStart from registering twice; the registration lasts until
        // onDestroy, across stop and start cycles.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dota_overview_team_detail, container, false);
        // Binds overviewRV and progressBar, which initViews and populateList use right after.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initViews shows the spinner, readArguments sets teamData and builds the
        // adapter, and requestClips needs teamData, while its response handler needs the adapter.
        initViews();
        readArguments();
        requestClips();
    }

    private void initViews() {
        // Stays visible until the first news-feed response or any request error hides it.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        // Multiplying with red tints the indeterminate spinner.
        progressBar.getIndeterminateDrawable().setColorFilter(
                android.graphics.Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
        new FavoriteRequests(this);
        // Used only by the two reveal-results callbacks.
        stringRequester = new ApiClient(this);
    }

    private void requestClips() {
        // Created before the null check, so the vote, view and reveal calls have a requester even
        // when teamData is absent.
        apiRequester = new FeedRequester(this);
        if (teamData == null)
            return;
        ArrayList<Long> teamIds = new ArrayList<>();
        teamIds.add(teamData.getId());
        // The whole list is formatted, so its toString goes into the query; for team id 42 the
        // parameter reads teams[]=[42].
        String url = String.format("https://apis.playline.example/v1/esports/clips/?teams[]=%1$s", teamIds);
        apiRequester.loadTournamentPage(url, "clips");
    }

    private void requestNewsFeed() {
        // Needs teamData; it is reached only from the clips callbacks, which follow a request that
        // got past the null check in requestClips.
        String url = String.format("https://apis.playline.example/v1/m/news/teams-players/?team=%1$s", teamData.getId());
        apiRequester.loadList(url, "news_feed");
    }

    private void requestNewsPage() {
        // Sends the full next link from the previous feed response as it is.
        apiRequester.loadList(nextPageUrl, "news_pagination");
    }

    private void readArguments() {
        // requireNonNull throws when the fragment has no arguments bundle; a missing teamData
        // entry only leaves teamData null and the list unbuilt.
        teamData = (TeamData) Objects.requireNonNull(this.getArguments()).getSerializable("teamData");
        hideResults = getArguments().getBoolean("hide_results", false);
        if (teamData != null)
            populateList();
    }

    private void openEmailSignUp() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), EmailSignUpActivity.class);
            startActivity(intent);
        }
    }


    private void populateList() {
        // Built from scratch, with the upcoming section always ahead of the recent one.
        upcomingItems = new ArrayList<>();
        long teamId = teamData.getId();

        if (teamData.getUpcomingSeries() != null && teamData.getUpcomingSeries().size() != 0) {
            addUpcomingSeries(teamData.getUpcomingSeries());
        } else {
            // An empty or null section still gets its header plus one placeholder row flagged
            // noMatchHeader; one row is under the two-row cap, so no show-more row follows it.
            ArrayList<UpcomingMatchesSeriesData> upcomingSeries = new ArrayList<>();
            UpcomingMatchesSeriesData matchesSeriesData = new UpcomingMatchesSeriesData();
            matchesSeriesData.setNoMatchHeader(true);
            upcomingSeries.add(matchesSeriesData);
            addUpcomingSeries(upcomingSeries);
        }

        if (teamData.getRecentSeries() != null && teamData.getRecentSeries().size() != 0) {
            addRecentSeries(teamData.getRecentSeries());
        } else {
            ArrayList<UpcomingMatchesSeriesData> recentSeries = new ArrayList<>();
            UpcomingMatchesSeriesData matchesSeriesData = new UpcomingMatchesSeriesData();
            matchesSeriesData.setNoMatchHeader(true);
            recentSeries.add(matchesSeriesData);
            addRecentSeries(recentSeries);
        }
        // Both sections always add a header, so this holds whenever populateList runs, and the
        // adapter exists before any network response arrives.
        if (upcomingItems != null && upcomingItems.size() != 0) {
            // The adapter gets this fragment for its listener parameters, plus hideResults and the
            // team id.
            overviewAdapter = new PlayerDetailAdapter(getContext(), this, upcomingItems,
                    false, pageIndex, true, hideResults, this, this, this, this, this, teamId, this);
            bindRecycler(overviewRV, overviewAdapter);
        }

    }


    /**
     * Marks every series as upcoming so onShowMoreClick can later tell which section a show-more
     * row belongs to.
     */
    private void addUpcomingSeries(ArrayList<UpcomingMatchesSeriesData> upcomingSeries) {
        UpcomingMatchesSeriesData upcomingMatchesHeader = new UpcomingMatchesSeriesData();
        upcomingMatchesHeader.setHeader(true);
        // The header text is set only while attached; otherwise the header row is added without
        // text.
        if (getActivity() != null && isAdded())
            upcomingMatchesHeader.setHeaderText(getActivity().getResources().getString(R.string.upcoming_matches));
        upcomingItems.add(upcomingMatchesHeader);

        for (UpcomingMatchesSeriesData data : upcomingSeries) {
            data.setUpcoming(true);
        }

        //showing only two matches
        if (upcomingSeries.size() > 2) {
            // Example: five series give the header, series 0 and 1, then a show-more row, with
            // series 2 to 4 kept in upcomingOverflow.
            int end = upcomingSeries.size();
            upcomingItems.addAll(upcomingSeries.subList(0, 2));
            // A fresh list on each call, so only the latest call's overflow is kept.
            upcomingOverflow = new ArrayList<>();
            upcomingOverflow.addAll(upcomingSeries.subList(2, end));
            UpcomingMatchesSeriesData showMoreItems = new UpcomingMatchesSeriesData();
            showMoreItems.setShowMore(true);
            upcomingItems.add(showMoreItems);
        } else {
            upcomingItems.addAll(upcomingSeries);
        }
    }

    private void addRecentSeries(ArrayList<UpcomingMatchesSeriesData> recentSeries) {
        UpcomingMatchesSeriesData recentMatchesHeader = new UpcomingMatchesSeriesData();
        recentMatchesHeader.setHeader(true);
        if (getActivity() != null && isAdded())
            recentMatchesHeader.setHeaderText(getActivity().getResources().getString(R.string.latest_results));
        upcomingItems.add(recentMatchesHeader);

        for (UpcomingMatchesSeriesData data : recentSeries)
            data.setUpcoming(false);

        // Same two-row cap as the upcoming section; eight recent series leave six in
        // recentOverflow.
        if (recentSeries.size() > 2) {
            int end = recentSeries.size();
            upcomingItems.addAll(recentSeries.subList(0, 2));
            recentOverflow = new ArrayList<>();
            recentOverflow.addAll(recentSeries.subList(2, end));
            UpcomingMatchesSeriesData showMoreItems = new UpcomingMatchesSeriesData();
            showMoreItems.setShowMore(true);
            upcomingItems.add(showMoreItems);
        } else {
            upcomingItems.addAll(recentSeries);
        }
    }


    private void bindRecycler(RecyclerView rv, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(rv, adapter, true);
    }


    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        int i = -1;
        // The first switch narrows by hashCode and then confirms with equals, so i becomes 0, 1 or
        // 2 only for the three known types and stays -1 for any other type, which only logs.
        switch (requestType.hashCode()) {
            case 94750499:
                if (requestType.equals("clips")) {
                    i = 0;
                    break;
                }
                break;
            case 300670858:
                if (requestType.equals("news_feed")) {
                    i = 1;
                    break;
                }
                break;
            case -1699409786:
                if (requestType.equals("news_pagination")) {
                    i = 2;
                    break;
                }
                break;
        }
        switch (i) {
            case 0:
                // The spinner stays up here because the news-feed request follows at once.
                handleClipsResponse(response);
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                handleNewsFeedResponse(response);
                break;
            case 2:
                progressBar.setVisibility(View.GONE);
                handleNewsPageResponse(response);
                break;
            default:
                Log.d("RESPONSE TAG", "error");
        }
    }

    private void handleClipsResponse(String response) {
        Gson gson = new Gson();
        ClipsOfFeedResponse clipsFeedResponse = gson.fromJson(response, ClipsOfFeedResponse.class);
        // A response with no data or an empty list adds no rows but still goes on to the news
        // feed.
        if (clipsFeedResponse != null && clipsFeedResponse.getData() != null && clipsFeedResponse.getData().size() > 0) {
            UpcomingMatchesSeriesData headerData = new UpcomingMatchesSeriesData();
            headerData.setHeader(true);
            if (getActivity() != null && isAdded())
                headerData.setHeaderText(getResources().getString(R.string.newsfeeds));
            // The news header is added ahead of the clips row, so the news rows that come after
            // share it.
            upcomingItems.add(headerData);
            hasClips = true;

            UpcomingMatchesSeriesData clipsFeeds = new UpcomingMatchesSeriesData();
            clipsFeeds.setClips(true);
            clipsFeeds.setClipsOfFeeds(clipsFeedResponse.getData());
            upcomingItems.add(clipsFeeds);
            // overviewAdapter was created in populateList, which ran before this request was sent.
            overviewAdapter.notifyDataSetChanged();

        }
        // Runs whether or not clips were found, keeping the chain going.
        requestNewsFeed();
    }


    private void handleNewsFeedResponse(String response) {
        Gson gson = new Gson();
        // Converted before parsing so the text is read as UTF-8.
        response = CommonUtils.convertIso88591ToUtf8(response);
        FeedResponse feedResponse = gson.fromJson(response, FeedResponse.class);
        if (feedResponse.getData() != null) {
            if (feedResponse.getData().getNext() != null) {
                // A null next link leaves nextPageUrl as it was, which is empty on the first load.
                nextPageUrl = feedResponse.getData().getNext();
            }


            if (feedResponse.getData().getResults() != null && feedResponse.getData().getResults().size() != 0) {

                // Skipped when the clips step already added the news header.
                if (!hasClips) {
                    UpcomingMatchesSeriesData headerData = new UpcomingMatchesSeriesData();
                    headerData.setHeader(true);
                    if (getActivity() != null && isAdded())
                        headerData.setHeaderText(getResources().getString(R.string.newsfeeds));
                    upcomingItems.add(headerData);
                }
                // Each result becomes exactly one row: Rss_News and News meta objects as trending
                // news rows, anything else as a social-feed row.
                for (Result result : feedResponse.getData().getResults()) {
                    if (result.getMeta().getObject().equals("Rss_News")) {
                        UpcomingMatchesSeriesData data = new UpcomingMatchesSeriesData();
                        data.setTrending(true);
                        data.setNewNews(result);
                        upcomingItems.add(data);
                    } else if (result.getMeta().getObject().equals("News")) {
                        UpcomingMatchesSeriesData data = new UpcomingMatchesSeriesData();
                        data.setTrending(true);
                        data.setNewNews(result);
                        upcomingItems.add(data);
                    } else {

                        UpcomingMatchesSeriesData data = new UpcomingMatchesSeriesData();
                        data.setSocialFeed(true);
                        data.setNewNews(result);
                        upcomingItems.add(data);
                    }
                }
                overviewAdapter.notifyDataSetChanged();
            }
        }
    }

    private void handleNewsPageResponse(String response) {
        Gson gson = new Gson();
        response = CommonUtils.convertIso88591ToUtf8(response);
        FeedResponse feedResponse = gson.fromJson(response, FeedResponse.class);
        int fromIndex;
        if (feedResponse.getData() != null) {
            if (feedResponse.getData().getNext() != null) {
                nextPageUrl = feedResponse.getData().getNext();
            } else {
                // A null next link ends paging, because onLoadMore checks for null and empty.
                nextPageUrl = null;
            }
            // Taken before appending so the inserted range starts at the old end; with 12 rows and
            // 10 results the adapter is told (12, 10).
            fromIndex = upcomingItems.size();
            if (feedResponse.getData().getResults() != null && feedResponse.getData().getResults().size() != 0) {
                // Matches the number of rows added, because the loop adds one row per result.
                int insertedCount = feedResponse.getData().getResults().size();

                for (Result result : feedResponse.getData().getResults()) {
                    if (result.getMeta().getObject().equals("Rss_News")) {
                        UpcomingMatchesSeriesData data = new UpcomingMatchesSeriesData();
                        data.setTrending(true);
                        data.setNewNews(result);
                        upcomingItems.add(data);
                    } else if (result.getMeta().getObject().equals("News")) {
                        UpcomingMatchesSeriesData data = new UpcomingMatchesSeriesData();
                        data.setTrending(true);
                        data.setNewNews(result);
                        upcomingItems.add(data);
                    } else {

                        UpcomingMatchesSeriesData data = new UpcomingMatchesSeriesData();
                        data.setSocialFeed(true);
                        data.setNewNews(result);
                        upcomingItems.add(data);
                    }
                }
                overviewAdapter.notifyItemRangeInserted(fromIndex, insertedCount);

            }
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        // Any failed request hides the spinner while attached.
        if (getActivity() != null && isAdded())
            progressBar.setVisibility(View.GONE);
        // Only a clips failure continues to the news feed; a failed news or page request ends
        // there, with nextPageUrl unchanged.
        if ("clips".equals(requestType)) {
            requestNewsFeed();
        }
    }

    @Override
    public void onHypeChanged(int position) {

    }

    @Override
    public void onShowMoreClick(int position) {
        // position is the show-more row; the row just above it is the section's last shown series,
        // and its upcoming flag tells the two sections apart.
        if (position > -1) {
            if (upcomingItems != null && upcomingItems.size() > 0) {
                // Example: with five upcoming series the show-more row is at 3 and row 2 is
                // upcoming, so row 3 is replaced by the three overflow series at positions 3 to 5.
                if (upcomingItems.get(position - 1).isUpcoming()) {
                    upcomingItems.remove(position);
                    // Removal is notified before the insertion so the adapter's positions stay in
                    // step with the list.
                    overviewAdapter.notifyItemRemoved(position);

                    upcomingItems.addAll(position, upcomingOverflow);
                    overviewAdapter.notifyItemRangeInserted(position, upcomingOverflow.size());
                } else {
                    upcomingItems.remove(position);
                    overviewAdapter.notifyItemRemoved(position);

                    upcomingItems.addAll(position, recentOverflow);
                    overviewAdapter.notifyItemRangeInserted(position, recentOverflow.size());
                }
            }
        }
    }

    @Override
    public void onItemUnselected(int position) {

    }


    @Override
    public void onLoadMore() {
        // Null means the last page was loaded; empty means no next link has been seen yet.
        if (nextPageUrl != null && !nextPageUrl.isEmpty()) {
            // Hidden again by the page response or its error.
            progressBar.setVisibility(View.VISIBLE);
            requestNewsPage();
        }
    }

    @Override
    public void onNewsClick(int newsId) {
        String url = String.format("https://apis.playline.example/v1/feed/mark-news-viewed/%1$s/", newsId);
        apiRequester.postUrl(url, "news_item_mark_viewed");
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onRevealFeedResults(int newsId) {
        String url = String.format("https://apis.playline.example/v1/feed/mark-news-reveal-results/%1$s/", newsId);
        apiRequester.postUrl(url, "hide_spoiler_revealed");
    }

    @Subscribe
    public void onEvent(TeamOverviewEventModel eventModel) {
        String hypeType = eventModel.getHypeType().toLowerCase();
        int id = eventModel.getNewsId();
        int position = eventModel.getUpdatePosition();
    }

    @Override
    public void onMoreClick(int newsId, ImageView moreImage, int position) {

    }

    @Override
    public void onShareClick(String shareUrl) {
        if (shareUrl != null && !shareUrl.isEmpty()) {
            // Both share callbacks build the same text; this one does not check for a context
            // first.
            String shareContent = "Shared from the Playline eSports app: " + shareUrl;
            CommonUtils.shareText(getContext(), shareContent);
        }

    }

    @Override
    public void onRevealResults(int seriesId) {
        // Same endpoint as onRevealSeriesResults, here with an int id.
        String url = String.format("https://apis.playline.example/v1/esports/series/%1$s/reveal-results/", seriesId);
        // stringRequester is set in initViews; the check covers calls that come before it.
        if (stringRequester != null)
            stringRequester.postRequest("reveal results", url);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPostComment(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position) {

    }

    @Override
    public void onTeamClick(int position) {

    }

    @Override
    public void onUpvoteToggle(int newsId, int position, boolean upvoted) {
        // upvoted is the new state: true sends an upvote, false sends an unvote.
        if (upvoted) {
            // On selected
            apiRequester.sendNewsId("https://apis.playline.example/v1/feed/newsfeed/upvote/",
                    "https://apis.playline.example/v1/feed/newsfeed/upvote/", newsId);
        } else {
            // On de-selected
            apiRequester.postNewsId("https://apis.playline.example/v1/feed/newsfeed/unvote/",
                    "https://apis.playline.example/v1/feed/newsfeed/upvote/", newsId);
        }
    }

    @Override
    public void onTeamFavoriteClick(int position) {

    }

    @Override
    public void onRevealSeriesResults(long seriesId) {
        String url = String.format("https://apis.playline.example/v1/esports/series/%1$s/reveal-results/", seriesId);
        if (stringRequester != null)
            stringRequester.postRequest("reveal results", url);
    }

    @Override
    public void onPlayVideo(String videoUri) {
        if (getContext() != null) {
            Intent intent = ExoPlayerActivity.createIntent(getContext(), videoUri);
            startActivity(intent);
        }
    }

    @Override
    public void onCommentFocused() {
        // Only guests are sent to sign-up; logged-in users keep the focus.
        if (!CommonUtils.isLoggedIn())
            openEmailSignUp();
    }

    @Override
    public void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean newsDesign) {

        if (getContext() != null) {
            Intent intent = new Intent(getContext(), PostDetailsActivity.class);
            // A web page opens only when openWebUrl is set and webUrl is non-empty; otherwise both
            // news flags go in as false.
            if (webUrl != null && !webUrl.isEmpty() && openWebUrl) {
                intent.putExtra("is_news_detail", true);
                intent.putExtra("web_url", webUrl);
            } else {
                intent.putExtra("is_news_detail", false);
                intent.putExtra("is_news", false);
            }
            // newsDesign picks which one of the two design flags is added.
            if (!newsDesign)
                intent.putExtra("isNewHomePostDetailDesign", true);
            else
                intent.putExtra("isNewNewsDesign", true);
            // passed boxed, so it is stored as a Serializable extra
            intent.putExtra("news_id", Long.valueOf(newsId));
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onTagClick(String type, long contentId) {
        if (getContext() != null) {
            Intent intent = null;
            // team and player open their detail screens with isTeamDetail set to true and false
            // respectively.
            switch (type) {
                case "tournament":
                    intent = new Intent(getActivity(), TournamentDetailActivity.class);
                    intent.putExtra("tournament_id", contentId);
                    break;
                case "team":
                    intent = new Intent(getContext(), TeamDetailActivity.class);
                    intent.putExtra("team_id", contentId);
                    intent.putExtra("isTeamDetail", true);
                    break;
                case "player":
                    intent = new Intent(getContext(), PlayerDetailActivity.class);
                    intent.putExtra("isTeamDetail", false);
                    intent.putExtra("playedId", contentId);

                    break;
            }
            // intent stays null when the type is none of the three cases, so the unknown type
            // reaches startActivity as null.
            getContext().startActivity(intent);
        }

    }

    @Override
    public void onNewsShareClick(String shareUrl) {
        if (shareUrl != null && !shareUrl.isEmpty() && getContext() != null) {
            String shareContent = "Shared from the Playline eSports app: " + shareUrl;
            CommonUtils.shareText(getContext(), shareContent);
        }

    }

    @Override
    public void onVote(int newsId, boolean upvote) {
        // Same upvote and unvote calls as onUpvoteToggle, made only for logged-in users.
        if (CommonUtils.isLoggedIn()) {
            if (upvote) {
                apiRequester.sendNewsId("https://apis.playline.example/v1/feed/newsfeed/upvote/",
                        "https://apis.playline.example/v1/feed/newsfeed/upvote/", newsId);
            } else {
                apiRequester.postNewsId("https://apis.playline.example/v1/feed/newsfeed/unvote/",
                        "https://apis.playline.example/v1/feed/newsfeed/upvote/", newsId);
            }
        } else {
            AppPreferences.setFromCommentScreen(true, getContext());
            Intent intent = new Intent(getContext(), EmailSignUpActivity.class);
            // Request code 101; onActivityResult reloads clips only for request code 3 with
            // result code 55.
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reruns the clips and news-feed chain, which appends its rows to the existing list.
        if (requestCode == 3 && resultCode == 55) {
            requestClips();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
