/*
 * Shows a player's overview as one vertical list: a stats row, the current team (or a no-team
 * row), an optional "show more" row that expands into past teams, and then clip and news rows
 * added as network responses arrive. Everything comes from the "player_data" argument, and only a
 * player with a game gets rows, an adapter and requests. Requests run in a fixed chain: clips
 * first, then news after either a clip success or a clip failure. headerAdded keeps the news
 * response from adding a second news header when the clips response already added one. The
 * fragment is the listener for the adapter's row callbacks and for request results, and it
 * dispatches request results by their type string.
 */
package com.torrilor.fragment.playerdetailscreen;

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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.PlayerRosterData;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.UiHelper;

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
 * Implements many listener interfaces so the one instance can be handed to the adapter and to each
 * requester as their callback; several of these callbacks are left empty here.
 */
public class PlayerOverviewFragment extends Fragment
        implements FollowActionListener, DoneListener, BannerListener, RequestListener, BookmarkActionListener, GroupListener, ItemRemoveListener, SelectionImageListener{

    @BindView(R.id.overview_rv)
    RecyclerView overviewRV;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * Copied from the player's game in loadPlayerData and sent with each favourite request; it
     * stays 0 when the player has no game, and in that case no list is built.
     */
    private int gameId = 0;
    private PlayerData playerData;
    /**
     * Rows shown by the adapter, in display order; the response handlers append to it and
     * onShowMoreClick splices into it, and each change is followed by an adapter notify call.
     */
    private ArrayList<UpcomingMatchesSeriesData> overviewItems;
    /**
     * Past-team rows are built up front but kept out of the list until the "show more" row is
     * clicked.
     */
    private ArrayList<UpcomingMatchesSeriesData> pastTeamItems;
    /**
     * Created in buildItems and null until then, so callbacks that notify it depend on the list
     * having been built.
     */
    private PlayerDetailAdapter adapter;
    private FirebaseAnalytics analytics;
    private ApiClient resultsRequester;
    /**
     * Created in requestClips, not in initLists, so requestNews and the vote handlers need
     * requestClips to have run first.
     */
    private FeedRequester feedRequester;
    /**
     * Created in initLists, before loadPlayerData runs, and used only for team favourite toggles.
     */
    private FavoriteRequests favouriteRequester;
    // set once the clips response has already added the news header
    private boolean headerAdded = false;

    public PlayerOverviewFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding here sets the three @BindView fields before onViewCreated runs; the Unbinder
        // returned by bind is not kept.
        View view = inflater.inflate(R.layout.fragment_dota_overview_team_detail, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: initLists creates overviewItems and favouriteRequester before
        // buildItems, reached through loadPlayerData, appends rows.
        initLists();
        loadPlayerData();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // analytics stays null if there is no context at this point, and onResume uses it.
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void requestNews() {

        // The player id fills %1$s, so id 42 gives the query player=42; the response comes back to
        // onRequestSuccess with type "news_feed".
        String url = String.format("https://api.arena.example/v1/m/news/teams-players/?player=%1$s",
                playerData.getId());

        feedRequester.loadList(url, "news_feed");


    }

    @SuppressWarnings("ConstantConditions")
    private void requestClips() {
        // A new FeedRequester is built on every call, including the reload from onActivityResult,
        // and it replaces the earlier one.
        feedRequester = new FeedRequester(this);
        ArrayList<Long> player = new ArrayList<>();
        player.add(playerData.getId());
        // The list itself is formatted with ArrayList.toString, so id 42 yields the query
        // players[]=[42]; the response comes back with type "clips".
        String url = String.format("https://api.arena.example/v1/esports/clips/?players[]=%1$s", player);

        feedRequester.loadTournamentPage(url, "clips");
    }


    private void loadPlayerData() {

        // requireNonNull throws if the fragment was created without arguments; a missing
        // "player_data" entry gives null and the method then does nothing.
        playerData = (PlayerData) Objects.requireNonNull(getArguments()).getSerializable("player_data");
        if (playerData != null) {
            // With no game nothing is built: no rows, no adapter and no clip or news requests.
            if (playerData.getGame() != null) {
                gameId = playerData.getGame().getId();

                buildItems();
                // onRevealSeriesResults checks this for null because it is created only when the
                // player has a game.
                resultsRequester = new ApiClient(this);
            }
        }
    }

    private void initLists() {
        overviewItems = new ArrayList<>();
        favouriteRequester = new FavoriteRequests(this);
    }

    private void openEmailSignUp() {
        if (getContext() != null) {
            Intent signUp = new Intent(getContext(), EmailSignUpActivity.class);
            startActivity(signUp);
        }
    }


    /**
     * Item order matters, because onShowMoreClick expects the "show more" row to come straight
     * after the own-team item.
     */
    private void buildItems() {
        if (playerData != null) {
            pastTeamItems = new ArrayList<>();

            // Rows always start with the stats row; with a team and past rosters the list becomes
            // stats, teams header, own team, show more, so the show-more row is at index 3 and the
            // own-team row at index 2.
            UpcomingMatchesSeriesData playerStatsItem = new UpcomingMatchesSeriesData();
            playerStatsItem.setPlayerData(playerData);
            playerStatsItem.setPlayerOverviewStats(true);
            overviewItems.add(playerStatsItem);


            if (playerData.getTeam() != null) {

                UpcomingMatchesSeriesData header = new UpcomingMatchesSeriesData();
                header.setHeader(true);
                // When the fragment is not attached, the header is added without header text,
                // because reading the string needs the activity.
                if (getActivity() != null && isAdded()) {

                    header.setHeaderText(getActivity().getResources().getString(R.string.teams));
                }
                overviewItems.add(header);

                String playerDate = "";
                // Each roster with a start date but no end date overwrites playerDate, so the last
                // open roster wins; open rosters starting A and then B give B, and no open roster
                // leaves the empty string.
                if (playerData.getRosters() != null && playerData.getRosters().size() != 0) {

                    for (PlayerRosterData playerRosterData : playerData.getRosters()) {
                        if (playerRosterData.getTo() == null && playerRosterData.getFrom() != null) {
                            playerDate = playerRosterData.getFrom();
                        }
                    }
                }
                UpcomingMatchesSeriesData ownItem = new UpcomingMatchesSeriesData();
                ownItem.setOwnTeam(true);
                ownItem.setOwnTeamStartDate(playerDate);
                ownItem.setOwnTeamData(playerData.getTeam());
                overviewItems.add(ownItem);
            } else {

                // With no team, a single own-team row flagged as no-team takes the place of the
                // team, with no header; onShowMoreClick still sees it as the own-team row.
                UpcomingMatchesSeriesData ownItem = new UpcomingMatchesSeriesData();
                ownItem.setOwnTeam(true);
                ownItem.setNoTeam(true);
                overviewItems.add(ownItem);
            }



            // The show-more row is added whenever the previous-roster list is non-empty, even if
            // none of its entries qualify below; expanding it then inserts nothing.
            if (playerData.getPreviousRosters() != null && playerData.getPreviousRosters().size() != 0) {
                for (PlayerRosterData playerRosterData : playerData.getPreviousRosters()) {
                    if (playerRosterData.getRoster() != null) {

                        if (playerRosterData.getRoster().getTeams() != null && playerRosterData.getRoster().getTeams().size() != 0) {
                            String endDate = "";
                            String startDate = "";

                            // Only rosters with an end date become past-team rows, and a missing
                            // start date leaves startDate as the empty string.
                            if (playerRosterData.getTo() != null) {
                                endDate = playerRosterData.getTo();

                                if (playerRosterData.getFrom() != null) {
                                    startDate = playerRosterData.getFrom();
                                }

                                // Only the first team of each roster is used, and the dates are
                                // written onto that team object itself before it is wrapped as a
                                // row.
                                playerRosterData.getRoster().getTeams().get(0).setStartDate(startDate);
                                playerRosterData.getRoster().getTeams().get(0).setEndDate(endDate);

                                UpcomingMatchesSeriesData pastItem = new UpcomingMatchesSeriesData();
                                pastItem.setPastTeams(playerRosterData.getRoster().getTeams().get(0));
                                pastItem.setPastTeamData(true);
                                pastTeamItems.add(pastItem);
                            }
                        }
                    }
                }
                UpcomingMatchesSeriesData showMore = new UpcomingMatchesSeriesData();
                showMore.setShowMore(true);
                overviewItems.add(showMore);
            }

            if (overviewItems.size() != 0) {
                adapter = new PlayerDetailAdapter(getContext(), this, overviewItems, false, 0, false, false, this, this, this, this, this, playerData.getId(), this);
                setupRecycler(overviewRV, adapter);
            }


            // Clips are requested only after the adapter exists, so the response handlers can
            // notify it.
            requestClips();

        }
    }

    private void setupRecycler(RecyclerView rv, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(rv, adapter, true);
    }



    /**
     * In the layout from buildItems, a click at 3 finds the own-team row at index 2, removes the
     * show-more row and inserts every past-team row starting at index 3.
     */
    @Override
    public void onShowMoreClick(int position) {
        // replaces the "show more" item with the past teams
        if (position > -1 && overviewItems.get(position - 1).isOwnTeam()) {
            overviewItems.remove(position);
            overviewItems.addAll(position, pastTeamItems);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRevealFeedResults(int newsId) {

    }

    @Override
    public void onShareClick(String shareUrl) {
        // Null or empty URLs are ignored; the shared text is the fixed prefix followed by the URL.
        if (shareUrl != null && !shareUrl.isEmpty()) {
            String shareMsg = "Shared from the Arena Games app: " + shareUrl;
            CommonUtils.shareText(getContext(), shareMsg);
        }

    }

    @Override
    public void onTeamFavoriteClick(int position) {
        // The favourites-tab refresh flag is set on every click, before the row is checked for
        // team data.
        AppPreferences.setRefreshFavoritesTab(true);
        UiHelper uiHelper = new UiHelper();
        if (overviewItems.get(position).getOwnTeamData() != null) {
            long teamId = overviewItems.get(position).getOwnTeamData().getId();
            // The row is flipped and redrawn before the request is sent, so the UI changes without
            // waiting for the server; favouriting passes false as the last argument and
            // unfavouriting passes true.
            if (!overviewItems.get(position).getOwnTeamData().isFavorite()) {
                overviewItems.get(position).getOwnTeamData().setFavourite(true);
                adapter.notifyItemChanged(position);
                favouriteRequester.updateFavourite(gameId, teamId, "favourite_player", false);
                if (getContext() != null) {
                    uiHelper.showSnackbar(rootLayout, getContext().getString(R.string.match_notification_1), getContext());
                }
            } else {
                overviewItems.get(position).getOwnTeamData().setFavourite(false);
                adapter.notifyItemChanged(position);
                favouriteRequester.updateFavourite(gameId, teamId, "unfavourite_player", true);
                if (getContext() != null) {
                    uiHelper.showSnackbar(rootLayout, getContext().getString(R.string.match_notification_2), getContext());
                }
            }
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onItemUnselected(int position) {

    }

    @Override
    public void onNewsClick(int newsId) {

    }

    @Override
    public void onItemSelected(int position) {
    }

    @Override
    public void onMoreClick(int newsId, ImageView moreImage, int position) {

    }

    @Override
    public void onHypeChanged(int position) {

    }

    /**
     * Dispatches on the type string given when the request was made; only the two news types hide
     * the progress bar, so after clips it stays visible until news arrives.
     */
    @Override
    public void onRequestSuccess(String response, String type, int requestCode) {
        switch (type) {

            case "news_feed":
                progressBar.setVisibility(View.GONE);
                handleNewsFeedResponse(response);
                break;

            case "clips":
                handleClipsResponse(response);
                break;

            case "news_pagination":
                progressBar.setVisibility(View.GONE);
                handleNewsPaginationResponse(response);
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }

    }



    @Override
    public void onRequestError(VolleyError volleyError, String type, int requestCode) {

        if (getActivity() != null && isAdded() && !"clips".equals(type)) {
            Log.d("VOLLEY ERROR TAG", "Error");
        }
        // A clip failure still moves on to the news request, so news loads whether or not clips
        // succeed.
        if ("clips".equals(type)) {
            requestNews();
        }
    }

    private void handleNewsPaginationResponse(String response) {

        // The body is converted from ISO-8859-1 to UTF-8 before parsing, while the clips handler
        // parses its response as it is.
        FeedResponse feedResponse = new Gson().fromJson(CommonUtils.convertIso88591ToUtf8(response), FeedResponse.class);

        if (feedResponse.getData() != null) {

            // Notification starts at the old size, where the new items sit.
            int initial = overviewItems.size();

            // Each result adds exactly one row below, so this count matches the inserted range;
            // with 10 rows and 3 results the notify covers positions 10 to 12.
            int nextIndexCount = 0;
            if (feedResponse.getData().getResults() != null && feedResponse.getData().getResults().size() != 0) {
                nextIndexCount = feedResponse.getData().getResults().size();
                for (Result result : feedResponse.getData().getResults()) {
                    // Both "Rss_News" and "News" become trending rows, and any other object type
                    // becomes a social-feed row.
                    if (result.getMeta().getObject().equals("Rss_News")) {
                        UpcomingMatchesSeriesData trendingFeeds = new UpcomingMatchesSeriesData();
                        trendingFeeds.setTrending(true);
                        trendingFeeds.setNewNews(result);

                        overviewItems.add(trendingFeeds);

                    } else if (result.getMeta().getObject().equals("News")) {
                        UpcomingMatchesSeriesData trendingFeeds = new UpcomingMatchesSeriesData();
                        trendingFeeds.setTrending(true);
                        trendingFeeds.setNewNews(result);

                        overviewItems.add(trendingFeeds);


                    } else {
                        UpcomingMatchesSeriesData socialFeeds = new UpcomingMatchesSeriesData();
                        socialFeeds.setSocialFeed(true);
                        socialFeeds.setNewNews(result);

                        overviewItems.add(socialFeeds);
                    }
                }

                adapter.notifyItemRangeInserted(initial, nextIndexCount);


            }
        }
    }

    private void handleNewsFeedResponse(String response) {
        FeedResponse feedResponse = new Gson().fromJson(CommonUtils.convertIso88591ToUtf8(response), FeedResponse.class);
        if (feedResponse.getData() != null) {

            if (feedResponse.getData().getResults() != null && feedResponse.getData().getResults().size() != 0) {

                // When clips already added the news header, the news rows follow the clip row
                // under that same header.
                if (!headerAdded) {
                    UpcomingMatchesSeriesData newsHeader = new UpcomingMatchesSeriesData();
                    newsHeader.setHeader(true);
                    if (getActivity() != null && isAdded()) {

                        newsHeader.setHeaderText(getResources().getString(R.string.newsfeeds));
                    }
                    overviewItems.add(newsHeader);
                }


                // Uses the same type-to-row mapping as handleNewsPaginationResponse.
                for (Result result : feedResponse.getData().getResults()) {
                    if (result.getMeta().getObject().equals("Rss_News")) {
                        UpcomingMatchesSeriesData trendingFeeds = new UpcomingMatchesSeriesData();
                        trendingFeeds.setTrending(true);
                        trendingFeeds.setNewNews(result);

                        overviewItems.add(trendingFeeds);

                    } else if (result.getMeta().getObject().equals("News")) {
                        UpcomingMatchesSeriesData trendingFeeds = new UpcomingMatchesSeriesData();
                        trendingFeeds.setTrending(true);
                        trendingFeeds.setNewNews(result);

                        overviewItems.add(trendingFeeds);

                    } else {
                        UpcomingMatchesSeriesData socialFeeds = new UpcomingMatchesSeriesData();
                        socialFeeds.setSocialFeed(true);
                        socialFeeds.setNewNews(result);

                        overviewItems.add(socialFeeds);
                    }
                }

                // The whole list is refreshed here, while pagination notifies only the inserted
                // range.
                adapter.notifyDataSetChanged();


            }
        }
    }

    private void handleClipsResponse(String response) {

        ClipsOfFeedResponse clipsResponse = new Gson().fromJson(response, ClipsOfFeedResponse.class);

        // Nothing is added when there are no clips, which leaves the news header to
        // handleNewsFeedResponse.
        if (clipsResponse != null && clipsResponse.getData() != null && clipsResponse.getData().size() > 0) {
            UpcomingMatchesSeriesData newsHeader = new UpcomingMatchesSeriesData();
            newsHeader.setHeader(true);
            if (getActivity() != null && isAdded()) {

                newsHeader.setHeaderText(getResources().getString(R.string.newsfeeds));
            }
            overviewItems.add(newsHeader);
            headerAdded = true;
            UpcomingMatchesSeriesData clips = new UpcomingMatchesSeriesData();
            clips.setClips(true);
            // All clips go into one row placed directly under the news header.
            clips.setClipsOfFeeds(clipsResponse.getData());
            overviewItems.add(clips);

            adapter.notifyDataSetChanged();



        }
        // News is requested after every clips response, with or without clips; after a clip error,
        // onRequestError calls requestNews instead.
        requestNews();
    }

    @Override
    public void onPostComment(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position) {

    }

    /**
     * Maps the tag type to a detail screen and its id extra; the player screen gets the id under
     * the key "playedId".
     */
    @Override
    public void onTagClick(String tagType, long tagId) {
        if (getContext() != null) {
            Intent intent = null;
            switch (tagType) {
                case "tournament":
                    intent = new Intent(getActivity(), TournamentDetailActivity.class);
                    intent.putExtra("tournament_id", tagId);
                    break;
                case "team":
                    intent = new Intent(getContext(), TeamDetailActivity.class);
                    intent.putExtra("team_id", tagId);
                    intent.putExtra("isTeamDetail", true);
                    break;
                case "player":
                    intent = new Intent(getContext(), PlayerDetailActivity.class);
                    intent.putExtra("isTeamDetail", false);
                    intent.putExtra("playedId", tagId);
                    break;

            }

            // An unknown tagType leaves intent null, and it is still passed to startActivity.
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean isNewDesign) {

        if (getContext() != null) {
            Intent news = new Intent(getContext(), PostDetailsActivity.class);
            // The web URL is passed only when openWebUrl is true and the URL is not empty.
            // Otherwise both flags are set to false.
            if(webUrl!=null&&!webUrl.isEmpty()){
                if(openWebUrl) {
                    news.putExtra("is_news_detail", true);
                    news.putExtra("web_url", webUrl);
                }else {
                    news.putExtra("is_news_detail",false);
                    news.putExtra("is_news",false);
                }
            }else {
                news.putExtra("is_news_detail",false);
                news.putExtra("is_news",false);

            }
            // isNewDesign false sets isNewHomePostDetailDesign, and true sets isNewNewsDesign.
            if (!isNewDesign) {
                news.putExtra("isNewHomePostDetailDesign", true);
            } else {
                news.putExtra("isNewNewsDesign", true);
            }
            news.putExtra("news_id", newsId);


            getContext().startActivity(news);
        }
    }

    @Override
    public void onNewsShareClick(String shareUrl) {
        // Same message as onShareClick, but this also skips when there is no context.
        if (shareUrl != null && !shareUrl.isEmpty() && getContext() != null) {
            String shareMsg = "Shared from the Arena Games app: " + shareUrl;
            CommonUtils.shareText(getContext(), shareMsg);
        }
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
        // Only logged-out users are sent to sign-up; for logged-in users nothing happens here.
        if (!CommonUtils.isLoggedIn()) {
            openEmailSignUp();
        }
    }

    @Override
    public void onRevealSeriesResults(long seriesId) {
        // seriesId 7 gives the path series/7/reveal-results/; the post is skipped when the player
        // had no game.
        String url = String.format("https://api.arena.example/v1/esports/series/%1$s/reveal-results/", seriesId);
        if (resultsRequester!=null) {
            resultsRequester.postRequest("reveal results", url);
        }
    }

    @Override
    public void onVote(int newsId, boolean upvote) {
        // Logged-in users send the vote right away; others are flagged as coming from a comment
        // screen and sent to sign-up with request code 101.
        if (CommonUtils.isLoggedIn()) {

            if (upvote) {
                String url = "https://api.arena.example/v1/feed/newsfeed/upvote/";
                feedRequester.sendNewsId(url, "https://api.arena.example/v1/feed/newsfeed/upvote/", newsId);

            } else {
                String url = "https://api.arena.example/v1/feed/newsfeed/unvote/";
                feedRequester.postNewsId(url, "https://api.arena.example/v1/feed/newsfeed/upvote/", newsId);
            }
        } else {
            AppPreferences.setFromCommentScreen(true, getContext());
            Intent intent = new Intent(getContext(), EmailSignUpActivity.class);
            startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onTeamClick(int position) {
        if (position > -1) {
            // teamId stays 0 unless the row is an own-team or past-team row with team data, and 0
            // means no screen is opened.
            long teamId = 0;

            if (overviewItems.get(position).isOwnTeam()) {
                if (overviewItems.get(position).getOwnTeamData() != null) {
                    teamId = overviewItems.get(position).getOwnTeamData().getId();
                }
            } else if (overviewItems.get(position).isPastTeamData()) {
                if (overviewItems.get(position).getPastTeams() != null) {
                    teamId = overviewItems.get(position).getPastTeams().getId();
                }
            }
            if (teamId != 0) {
                Intent openTeams = new Intent(getContext(), TeamDetailActivity.class);
                openTeams.putExtra("team_id", teamId);
                openTeams.putExtra("isTeamDetail", true);
                Objects.requireNonNull(getContext()).startActivity(openTeams);
            }
        }
    }


    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // Only request code 3 with result code 55 reloads; the reload runs the whole
        // clips-then-news chain again and appends to the existing rows.
        if (requestCode == 3 && resultCode == 55) {
            requestClips();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUpvoteToggle(int newsId, int position, boolean upvoted) {
        // Unlike onVote, this sends the vote without a login check.
        if (upvoted) {
            String url = "https://api.arena.example/v1/feed/newsfeed/upvote/";
            feedRequester.sendNewsId(url, "https://api.arena.example/v1/feed/newsfeed/upvote/", newsId);


        } else {
            String url = "https://api.arena.example/v1/feed/newsfeed/unvote/";
            feedRequester.postNewsId(url, "https://api.arena.example/v1/feed/newsfeed/upvote/", newsId);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // analytics is set in onAttach only when getContext() is non-null. If it stayed null, this
            // call throws.
            analytics.setCurrentScreen(getActivity(), PlayerOverviewFragment.class.getSimpleName(), PlayerOverviewFragment.class.getSimpleName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment comes back to the foreground, but unregistering
        // happens only in onDestroy, and EventBus throws when the same subscriber registers twice,
        // so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Because unregistering happens here and not in onStop, events can still arrive while the
        // fragment is stopped.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onRevealResults(int seriesId) {

    }

    @Subscribe
    public void onEvent(TeamOverviewEventModel loadWebModel) {
    }

}
