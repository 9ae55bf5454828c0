/*
 * Lists the user's favourite teams or players, followed by suggested ones, with pull-to-refresh
 * and a game filter menu. The isTeam intent extra chooses which favourites endpoint fetchFavorites
 * calls. UrlRequester reports each reply to onRequestSuccess or onRequestError, keyed by the tag
 * string given to fetchUrl. Favourites replies are parsed into the shared items list that backs
 * the adapter. Refresh and menu selection clear items and fetch again. The three show flags and
 * selectedPositions are read only by requestList when it builds the URL for the other list.
 */
package com.torrilor.activities.explorescreen;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.torrilor.R;
import com.torrilor.activities.TournamentsBaseActivity;
import com.torrilor.adapter.explore.OnBoardingTeamAdapter;
import com.torrilor.model.MenuItemData;
import com.torrilor.model.exploreteamsplayersscreen.ExploreOtherResponse;
import com.torrilor.model.exploreteamsplayersscreen.ExplorePopularResponse;
import com.torrilor.model.favoritescreen.FavoriteTeamData;
import com.torrilor.model.favoritescreen.FavoriteTeamResponse;
import com.torrilor.model.onboardingteamscreen.OnBoardingTeamData;
import com.torrilor.utils.CommonUtils;

import app.network.FavoriteRequests;
import app.network.UrlRequester;
import app.callback.MenuItemListener;
import app.callback.RequestListener;
import ui.favorites.EventLogListener;

import java.util.ArrayList;

public class ExploreTeamsActivity extends TournamentsBaseActivity implements RequestListener,
        View.OnClickListener, EventLogListener, SwipeRefreshLayout.OnRefreshListener, MenuItemListener {

    /**
     * Created again on each fetchFavorites call. The tag passed to fetchUrl comes back as
     * requestType in the callbacks below.
     */
    private UrlRequester favoriteApi;
    private FavoriteRequests favoritePresenter;
    /**
     * Holds the list rows, including marker rows for "no favourite" and section headers. It must
     * be cleared before each fetch because the parse methods only append to it.
     */
    private ArrayList<OnBoardingTeamData> items;
    /**
     * Rebuilt after every successful favourites parse, and onFavoriteClick notifies it by
     * position.
     */
    private OnBoardingTeamAdapter adapter;
    /**
     * Holds at most one game id, because onGameIdSelected clears it before adding.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();
    private boolean isTeam = false;
    /**
     * Starts in home mode, and after any menu selection exactly one of these three flags is true.
     */
    private boolean showHome = true;
    private boolean showAllEsports = false;
    private boolean showGameFilter = false;

    @BindView(R.id.popular_rv)
    RecyclerView popularRv;
    @BindView(R.id.back_button)
    AppCompatImageView backButton;
    @BindView(R.id.pBar)
    ProgressBar pBar;
    @BindView(R.id.teams_players_head)
    TextView title;
    @BindView(R.id.spinner_layout)
    LinearLayout spinnerLayout;
    @BindView(R.id.spinner)
    TextView spinnerTxt;
    @BindView(R.id.search_btn)
    AppCompatImageView searchBtn;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_teams);
        // Views must be bound before setupViews, which sets listeners and text on them.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        items = new ArrayList<>();
        spinnerTxt.setText(getString(R.string.my_games_small));
        backButton.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        pBar.bringToFront();
        // The MULTIPLY filter tints the spinner's indeterminate drawable with the app's progress
        // colour.
        pBar.getIndeterminateDrawable().setColorFilter
                (getResources().getColor(R.color.progress_color_filter), PorterDuff.Mode.MULTIPLY);
        // Must run before fetchFavorites, because the isTeam value it reads picks the endpoint and
        // the tag.
        readIsTeamExtra();
        fetchFavorites();
    }

    private void setupRecycler(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, true);
    }

    /**
     * Parses a favourite players reply with Gson and appends rows to items. Favourites go first,
     * or a single "no favourite player" marker when there are none. If suggestions exist, a header
     * row comes next, then the suggestions. For example, 2 favourites and 3 suggestions give 6
     * rows: f1, f2, header, s1, s2, s3. No favourites and no suggestions give just the marker row.
     */
    private void parsePlayers(String response) {
        FavoriteTeamResponse playersResponse = new com.google.gson.Gson().fromJson(response,
                FavoriteTeamResponse.class);
        if (playersResponse != null) {
            FavoriteTeamData teamData = playersResponse.getData();
            if (teamData != null) {
                if (teamData.getFavoritePlayers() != null && teamData.getFavoritePlayers().size() != 0) {
                    items.addAll(teamData.getFavoritePlayers());
                } else {
                    OnBoardingTeamData data = new OnBoardingTeamData();
                    data.setNoFavoritePLayer(true);
                    items.add(data);
                }
                if (teamData.getSuggestedPlayers() != null && teamData.getSuggestedPlayers().size() != 0) {
                    OnBoardingTeamData header = new OnBoardingTeamData();
                    header.setHeader(true);
                    // Without resources the header row is still added, but without its text.
                    if (getResources() != null) {
                        header.setHeaderText(getResources().getString(R.string.suggested_players));
                    }
                    items.add(header);
                    items.addAll(teamData.getSuggestedPlayers());
                }
                if (items != null) {
                    if (items.size() != 0) {
                        // A new adapter replaces the old one on each successful parse, so the
                        // RecyclerView is set up again each time.
                        adapter = new OnBoardingTeamAdapter(this, items,
                                "", isTeam, this);
                        setupRecycler(popularRv, adapter);
                    }
                }
            }
        }
    }

    /**
     * Works the same way as parsePlayers, but uses the team lists, the "no favourite team" marker
     * and the suggested teams header.
     */
    private void parseTeams(String response) {
        FavoriteTeamResponse favoriteTeamResponse = new com.google.gson.Gson().fromJson(response,
                FavoriteTeamResponse.class);
        if (favoriteTeamResponse != null) {
            FavoriteTeamData teamData = favoriteTeamResponse.getData();
            if (teamData != null) {
                if (teamData.getFavoriteTeams() != null && teamData.getFavoriteTeams().size() != 0) {
                    items.addAll(teamData.getFavoriteTeams());
                } else {
                    OnBoardingTeamData data = new OnBoardingTeamData();
                    data.setNoFavoriteTeam(true);
                    items.add(data);
                }
                if (teamData.getSuggestedTeams() != null && teamData.getSuggestedTeams().size() != 0) {
                    OnBoardingTeamData header = new OnBoardingTeamData();
                    header.setHeader(true);
                    if (getResources() != null) {
                        header.setHeaderText(getResources().getString(R.string.suggested_teams));
                    }
                    items.add(header);
                    items.addAll(teamData.getSuggestedTeams());
                }
                if (items != null) {
                    if (items.size() != 0) {
                        adapter = new OnBoardingTeamAdapter(this, items,
                                "", isTeam, this);
                        setupRecycler(popularRv, adapter);
                    }
                }
            }
        }
    }

    /**
     * Picks the team or player endpoint from isTeam, then a query from the first true show flag:
     * none, all games, or the selected game.
     */
    private void requestList() {
        if (isTeam) {
            String url = "";
            if (showHome) {
                url = "https://apis.esports-hub.example/v1/esports/explore/teams/other/";
            } else if (showAllEsports) {
                url = "https://apis.esports-hub.example/v1/esports/explore/teams/other/?games[]=all";
            } else if (showGameFilter) {
                // %1$s formats the whole ArrayList, so a selected game id of 5 puts [5] into the
                // games[] query value.
                url = String.format("https://apis.esports-hub.example/v1/esports/explore/teams/other/?games[]=%1$s", selectedPositions);
            }
            favoriteApi.fetchUrl(url, "other_teams_list");
        } else {
            String url = "";
            if (showHome) {
                url = "https://apis.esports-hub.example/v1/esports/explore/players/other/";
            } else if (showAllEsports) {
                url = "https://apis.esports-hub.example/v1/esports/explore/players/other/?games[]=all";
            } else if (showGameFilter) {
                url = String.format("https://apis.esports-hub.example/v1/esports/explore/players/other/?games[]=%1$s", selectedPositions);
            }
            favoriteApi.fetchUrl(url, "other_players_list");
        }
    }

    private void readIsTeamExtra() {
        // Teams mode is the default when the caller sends no isTeam extra.
        isTeam = getIntent().getBooleanExtra("isTeam", true);
        if (isTeam) {
            title.setText(getString(R.string.my_teams));
        } else {
            title.setText(getString(R.string.my_players));
        }
    }

    private void fetchFavorites() {
        // Both helpers are created here rather than in setupViews, so each refresh or menu
        // selection uses new instances.
        favoriteApi = new UrlRequester(this);
        favoritePresenter = new FavoriteRequests(this);
        // The spinner is hidden again by either callback for the favourites tags.
        pBar.setVisibility(View.VISIBLE);
        if (isTeam) {
            favoriteApi.fetchUrl("https://apis.esports-hub.example/v1/esports/team/favorite-list/", "favorite_unfavorite_teams");
        } else {
            favoriteApi.fetchUrl("https://apis.esports-hub.example/v1/esports/player/favorite-list/", "favorite_unfavorite_players");
        }
    }

    @Override
    public void onRequestSuccess(String result, String requestType, int callbackId) {
        // Stops the pull-to-refresh indicator for every reply, including unknown tags.
        swipeRefreshLayout.setRefreshing(false);
        switch (requestType) {
            case "favorite_unfavorite_players":
                pBar.setVisibility(View.GONE);
                parsePlayers(result);
                break;
            case "favorite_unfavorite_teams":
                pBar.setVisibility(View.GONE);
                parseTeams(result);
                break;
            case "other_players_list":
                // The other list replies are parsed, but only the spinner state changes here, so
                // the list is not altered.
                ExploreOtherResponse otherResponse = new com.google.gson.Gson().fromJson(result,
                        ExploreOtherResponse.class);
                pBar.setVisibility(View.GONE);
                break;
            case "other_teams_list":
                ExploreOtherResponse response = new com.google.gson.Gson().fromJson(result,
                        ExploreOtherResponse.class);
                pBar.setVisibility(View.GONE);
                break;
            case "popular_teams_list":
                // A popular list reply starts the request for the other list under the current
                // filter, before its own body is parsed.
                requestList();
                ExplorePopularResponse popularResponse = new com.google.gson.Gson().fromJson(result,
                        ExplorePopularResponse.class);
                break;
            case "popular_player_list":
                requestList();
                ExplorePopularResponse popularResp = new com.google.gson.Gson().fromJson(result,
                        ExplorePopularResponse.class);
                break;
            case "pagination_result":
                ExploreOtherResponse exploreOtherResponse = new com.google.gson.Gson().fromJson(result,
                        ExploreOtherResponse.class);
                // The spinner is hidden only when the pagination reply parses to a non-null
                // object.
                if (exploreOtherResponse != null) {
                    pBar.setVisibility(View.GONE);
                }
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        // Failures also stop the refresh indicator for every tag.
        swipeRefreshLayout.setRefreshing(false);
        switch (requestType) {
            // A failed popular list request leaves the spinner as it is.
            case "popular_teams_list":
                break;
            case "other_teams_list":
                pBar.setVisibility(View.GONE);
                break;
            // Both favourites tags share the handling that hides the spinner and shows a short
            // message.
            case "favorite_unfavorite_players":
            case "favorite_unfavorite_teams":
                pBar.setVisibility(View.GONE);
                Toast.makeText(this, "Could not load list", Toast.LENGTH_SHORT).show();
                break;
            case "pagination_result":
                Toast.makeText(this, "pagination error", Toast.LENGTH_SHORT).show();
                break;
            default:
                Log.d("VOLLEY FAILURE TAG", "Error");
        }
    }

    @Override
    public void onTitleChanged(String title) {
        spinnerTxt.setText(title);
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before the activity finishes to reach the caller
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                openSearch();
                break;
            case R.id.back_button:
                // Routing the back button through onBackPressed makes it return RESULT_OK, just as
                // the system back key does.
                onBackPressed();
                break;
            case R.id.spinner_layout:
                showCustomDialog();
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    /**
     * The bounds check ignores positions that no longer exist in items, for example after a
     * refresh has cleared it. The request is sent with the current isFavorite value, and the row
     * is flipped to the opposite value at once without waiting for the request. For example, a tap
     * on a favourite row sends true and the row then shows as not favourite.
     */
    @Override
    public void onFavoriteClick(String type, long id, boolean isFavorite, int position) {
        if (position < items.size()) {
            // Any type other than "team" is handled as a player, using a different stats tag.
            if (type.equals("team")) {
                favoritePresenter.favoriteTeam(items.get(position).getGameId(), id,
                        "team_stats", isFavorite);
                items.get(position).setFavorite(!isFavorite);
                adapter.notifyItemChanged(position);
            } else {
                favoritePresenter.favoritePlayer(items.get(position).getGameId(), id,
                        "player_fav_stats", isFavorite);
                items.get(position).setFavorite(!isFavorite);
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Items are cleared before the fetch because the parse methods append rather than replace.
        items.clear();
        fetchFavorites();
    }

    @Override
    public void onGameIdSelected(int gameId) {
        // Keeps only the latest game id for the filtered URL in requestList.
        selectedPositions.clear();
        selectedPositions.add(gameId);
    }

    @Override
    public void onMenuItemSelect(MenuItemData data, int position) {
        // Every branch clears the rows and reloads favourites. The flags set here change only the
        // URL that requestList builds.
        items.clear();
        if (data.isHome()) {
            showHome = true;
            showAllEsports = false;
            showGameFilter = false;
            fetchFavorites();
        } else if (data.isAllEsports()) {
            showAllEsports = true;
            showGameFilter = false;
            showHome = false;
            fetchFavorites();
        } else {
            showGameFilter = true;
            showHome = false;
            showAllEsports = false;
            fetchFavorites();
        }
    }
}
