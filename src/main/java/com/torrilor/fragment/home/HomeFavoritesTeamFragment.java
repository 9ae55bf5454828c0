/*
 * Shows the user's favourite teams or players, chosen by the "is_team" argument, as a draggable
 * list in which each favourite is a group of rows: a header, its match series or a no-match row,
 * and, after the last group, an entry for adding more. loadFavorites checks connectivity through
 * Merlin and requests the list through ApiClient. The reply comes back through onRequestSuccess,
 * whose tag picks the team or the player parser. That parser rebuilds favoriteItems and
 * favoriteIds in step, then creates or refreshes the adapter. The adapter and touch callback call
 * back into this fragment for drags, clicks, and favourite and notification changes, each sent
 * through the same ApiClient.
 */
package com.torrilor.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.crashlytics.android.Crashlytics;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.activities.AddTeamFavoritesActivity;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.adapter.favorites.DragFavoritesAdapter;
import com.torrilor.model.FavoriteData;
import com.torrilor.model.FavoriteResponse;
import com.torrilor.model.homefavoritesscreen.HomeFavoriteTeamData;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.UiHelper;

import app.callback.RequestListener;
import ui.drag.RecycledListener;
import ui.notify.GroupListener;
import ui.favorites.SelectionIdListener;
import app.network.ApiClient;
import api.callback.FavoritesTouchCallback;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Serves as the listener for its own network replies, for the swipe-to-refresh gesture and for the
 * adapter's drag, selection and notification events, so the adapter, the touch callback and
 * ApiClient are all given this fragment.
 */
public class HomeFavoritesTeamFragment extends Fragment implements RequestListener, RecycledListener, SwipeRefreshLayout.OnRefreshListener, SelectionIdListener, GroupListener, View.OnClickListener {

    @BindView(com.torrilor.R.id.teams_rv)
    RecyclerView recyclerView;

    @BindView(com.torrilor.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(com.torrilor.R.id.root_layout)
    RelativeLayout rootLayout;

    private Context context;

    private ApiClient apiClient;
    private FirebaseAnalytics analytics;
    /**
     * Set from the "is_team" argument in setupListeners; true picks the team endpoint, parser,
     * detail screen and favourite calls, false the player ones.
     */
    private boolean isTeam = false;
    /**
     * Read only when setupRecyclerView builds the adapter; onRefresh resets it to false.
     */
    private boolean isDragEnabled = false;
    /**
     * Taken from the reply's hide-results flag on every parse and handed to the adapter as its
     * spoiler setting.
     */
    private boolean hideResults = false;

    @BindView(com.torrilor.R.id.view_no_favorite)
    RelativeLayout viewNoFavorite;

    @BindView(com.torrilor.R.id.img_favorite)
    AppCompatImageView imgFavorite;

    @BindView(com.torrilor.R.id.txt_no_favorite)
    TextView txtNoFavorite;

    @BindView(com.torrilor.R.id.view_add_teams)
    RelativeLayout viewAddTeams;

    @BindView(com.torrilor.R.id.txt_add_teams)
    TextView txtAddTeams;

    @BindView(com.torrilor.R.id.view_add_teams_top)
    RelativeLayout viewAddTeamTop;

    @BindView(com.torrilor.R.id.txt_add_teams_top)
    TextView txtAddTeamsTop;

    @BindView(com.torrilor.R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;

    @BindView(com.torrilor.R.id.view_no_internet)
    RelativeLayout viewNoInternet;

    @BindView(com.torrilor.R.id.view_retry)
    RelativeLayout viewRetry;

    @BindView(com.torrilor.R.id.txt_offline)
    TextView txtOffline;

    /**
     * Connectivity callbacks are bound in onResume and unbound in onPause, so they run only while the
     * fragment is in that state.
     */
    private Merlin merlin;
    private MerlinsBeard connectivity;

    private DragFavoritesAdapter adapter;
    /**
     * Reassigned for each favourite while parsing, so once the loop ends it holds the last group's
     * rows; it stays null until a reply with at least one favourite is parsed.
     */
    private ArrayList<MatchSeriesData> matchSeries;
    /**
     * One entry per favourite, in display order; the parsers and onRefresh clear and refill it in
     * place, and are given it before the adapter is built in setupRecyclerView.
     */
    private ArrayList<HomeFavoriteTeamData> favoriteItems;
    /**
     * Team or player id of the favourite at the same index of favoriteItems; saveItemOrder sends
     * this list, so every change to the items' order or length must be mirrored here.
     */
    private ArrayList<Long> favoriteIds;

    /**
     * Guards loadFavoritesOnce; onActivityResult clears it to allow one more load.
     */
    private boolean hasLoaded = false;
    /**
     * Created in setupRecyclerView, so drags can begin only after the first non-empty reply has
     * built the adapter.
     */
    private ItemTouchHelper itemTouchHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(com.torrilor.R.layout.fragment_home_favorites_teams, container, false);
        // Binding must come before setupListeners, which sets click listeners on the bound views
        // and starts a load that uses them.
        ButterKnife.bind(this, view);

        MerlinBuilder configBuilder = new Merlin.Builder();
        configBuilder.withConnectableCallbacks();
        // Built here but bound only in onResume and unbound in onPause, so it must exist before
        // either runs.
        merlin = configBuilder.build(getContext());
        // Answers the one-off connectivity check in loadFavorites.
        connectivity = MerlinsBeard.from(getContext());

        setupListeners();
        return view;
    }

    /**
     * Rebuilds the player groups from a JSON reply: each player becomes a header row carrying the
     * player id and nickname, followed by that player's series or a single no-match row. For
     * players A (two series) and B (none), favoriteItems ends as [[A, s1, s2], [B, noMatch, add]]
     * and favoriteIds as [idA, idB]. A null reply or null data leaves both lists empty and the
     * views untouched.
     */
    private void parsePlayerFavorites(String result) {
        // Both lists are cleared together so ids and groups are rebuilt from the same loop and
        // stay index-aligned.
        favoriteItems.clear();
        favoriteIds.clear();
        Gson gson = new Gson();
        FavoriteResponse response = gson.fromJson(result, FavoriteResponse.class);
        if (response != null) {
            FavoriteData data = response.getData();
            if (data != null) {
                // Stored before the rows are built so the adapter branch below passes the current
                // setting.
                hideResults = data.isHideResults();

                // A reply without a players list (no favourite players) is read as an empty one.
                for (TeamData team : data.getPlayers() != null ? data.getPlayers() : Collections.<TeamData>emptyList()) {
                    matchSeries = new ArrayList<>();
                    matchSeries.clear();

                    MatchSeriesData header = new MatchSeriesData();
                    header.setTeamHeader(true);
                    header.setFavorite(team.isFavorite());
                    header.setGame(team.getGame());
                    header.setNotificationEnabled(team.isNotificationEnabled());
                    if (team.getNick_name() != null) {
                        header.setTeamName(team.getNick_name());
                    }
                    header.setPlayerId(team.getPlayerId());
                    // Added in loop order, giving saveItemOrder one id per group at the group's
                    // index.
                    favoriteIds.add(team.getPlayerId());

                    if (team.getImages() != null) {
                        header.setTeamImage(team.getImages());
                    }

                    // Marks the header as a player header; the team parser sets the same flag to
                    // true.
                    header.setTeam(false);
                    matchSeries.add(header);

                    // A player whose series list is null or empty still gets one row under the
                    // header, the no-match marker.
                    if (team.getSeries() != null && team.getSeries().size() != 0) {
                        matchSeries.addAll(team.getSeries());
                    } else {
                        MatchSeriesData noMatch = new MatchSeriesData();
                        noMatch.setNoMatchHeader(true);
                        matchSeries.add(noMatch);
                    }

                    HomeFavoriteTeamData favoriteData = new HomeFavoriteTeamData();
                    favoriteData.setFavorites(matchSeries);
                    favoriteItems.add(favoriteData);
                }

                // The "add" entry is appended to the last favorite's list
                if (data.getPlayers() != null && data.getPlayers().size() > 0) {
                    MatchSeriesData addTeam = new MatchSeriesData();
                    addTeam.setAddTeam(true);
                    matchSeries.add(addTeam);
                }

                // With at least one favourite, the empty-state view is hidden and the adapter is
                // either built on the first reply or refreshed.
                if (favoriteItems != null && favoriteItems.size() != 0) {
                    getActivity();
                    viewNoFavorite.setVisibility(View.GONE);

                    // The adapter is built once; later replies leave edit mode, apply the new
                    // spoiler setting and redraw it.
                    if (adapter == null) {
                        setupRecyclerView();
                    } else {
                        adapter.setEditMode(false);
                        adapter.setSpoilerEnabled(hideResults);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    getActivity();
                    viewNoFavorite.setVisibility(View.VISIBLE);
                    viewNoFavorite.bringToFront();

                    if (isAdded() && getResources() != null) {
                        txtNoFavorite.setText("You don't have any favorite players yet.");
                    }
                }
            }
        }
    }


    /**
     * Groups rows the same way as the player parser, with team headers keyed by team id and name
     * and marked as teams. The whole parse is skipped while the fragment is detached, but only
     * after both lists have been cleared, so a detached fragment ends with empty lists.
     */
    private void parseTeamFavorites(String result) {
        favoriteItems.clear();
        favoriteIds.clear();
        if (isAdded()) {
            Gson gson = new Gson();
            FavoriteResponse response = gson.fromJson(result, FavoriteResponse.class);
            if (response != null) {
                FavoriteData data = response.getData();
                if (data != null) {
                    hideResults = data.isHideResults();

                    // A reply without a teams list (no favourite teams) is read as an empty one.
                    for (TeamData team : data.getTeams() != null ? data.getTeams() : Collections.<TeamData>emptyList()) {
                        matchSeries = new ArrayList<>();
                        matchSeries.clear();

                        MatchSeriesData header = new MatchSeriesData();
                        header.setTeamHeader(true);
                        header.setTeam(true);
                        header.setFavorite(team.isFavorite());

                        long teamId = team.getTeamId();
                        // Added in loop order, so index i of favoriteIds is the team of group i in
                        // favoriteItems.
                        favoriteIds.add(teamId);

                        header.setGame(team.getGame());
                        header.setTeamId(team.getTeamId());
                        header.setNotificationEnabled(team.isNotificationEnabled());
                        if (team.getName() != null) {
                            header.setTeamName(team.getName());
                        }

                        if (team.getImages() != null) {
                            header.setTeamImage(team.getImages());
                        }

                        // The header takes the placement of the first series only; a team without
                        // series leaves the header placement unset.
                        if (team.getSeries() != null && team.getSeries().size() != 0) {
                            header.setPlacement(team.getSeries().get(0).getPlacement());
                        }

                        matchSeries.add(header);

                        if (team.getSeries() != null && team.getSeries().size() != 0) {
                            matchSeries.addAll(team.getSeries());
                        } else {
                            MatchSeriesData noMatch = new MatchSeriesData();
                            noMatch.setNoMatchHeader(true);
                            matchSeries.add(noMatch);
                        }

                        HomeFavoriteTeamData favoriteData = new HomeFavoriteTeamData();
                        favoriteData.setFavorites(matchSeries);
                        favoriteItems.add(favoriteData);
                    }

                    // The "add" entry is appended to the last favorite's list
                    if (data.getTeams() != null && data.getTeams().size() > 0) {
                        MatchSeriesData addTeam = new MatchSeriesData();
                        // Unlike the player parser, the add entry here is also marked as a team.
                        addTeam.setTeam(true);
                        addTeam.setAddTeam(true);
                        matchSeries.add(addTeam);
                    }

                    // Same empty or non-empty handling as the player parser, with the team
                    // wording.
                    if (favoriteItems != null && favoriteItems.size() != 0) {
                        getActivity();
                        viewNoFavorite.setVisibility(View.GONE);

                        if (adapter == null) {
                            setupRecyclerView();
                        } else {
                            adapter.setEditMode(false);
                            adapter.setSpoilerEnabled(hideResults);
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        getActivity();
                        viewNoFavorite.setVisibility(View.VISIBLE);
                        viewNoFavorite.bringToFront();

                        if (isAdded() && getResources() != null) {
                            txtNoFavorite.setText("You don't have any favorite teams yet.");
                        }
                    }
                }
            }
        }

    }

    /**
     * Brings the offline panel to the front with the given text; it serves both the no-connection
     * case in loadFavorites and the server-error case in onRequestError, and hideOfflineView hides
     * it again.
     */
    private void showOfflineMessage(String run) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(run);
    }

    /**
     * Sends the whole current id order under the "update_position" tag, whose reply
     * onRequestSuccess ignores; nothing is sent until an online load has created apiClient.
     */
    private void saveItemOrder() {
        if (apiClient != null) {
            apiClient.saveFavoriteOrder("update_position", favoriteIds, isTeam);
        }
    }

    /**
     * The argument must be read before loadFavorites, which picks the team or player endpoint from
     * isTeam.
     */
    private void setupListeners() {
        if (getArguments() != null) {
            isTeam = getArguments().getBoolean("is_team", false);
        }
        loadFavorites();

        // Both add buttons open the add screen with request code 5, which onActivityResult checks,
        // and pass the current mode in the "is_team" extra.
        viewAddTeams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddTeamFavoritesActivity.class);

                if (!isTeam) {
                    intent.putExtra("is_team", false);
                } else {
                    intent.putExtra("is_team", true);
                }
                startActivityForResult(intent, 5);
            }
        });

        viewAddTeamTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AddTeamFavoritesActivity.class);

                if (!isTeam) {
                    intent.putExtra("is_team", false);
                } else {
                    intent.putExtra("is_team", true);
                }
                startActivityForResult(intent, 5);
            }
        });

        viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reruns the full load, which checks connectivity again first.
                loadFavorites();
            }
        });
    }


    @Override
    public void onClick(View v) {

    }

    private void hideOfflineView() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Runs in onActivityCreated. It relies on the bound views being set, so it must come after
     * onCreateView has bound them.
     */
    private void initLists() {
        favoriteItems = new ArrayList<>();
        favoriteIds = new ArrayList<>();
        // The spinner shows from the start; onRequestSuccess, onRequestError or the offline branch
        // of loadFavorites turn it off.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(this);
        viewAddTeamTop.setVisibility(View.GONE);
    }

    /**
     * Runs on the first non-empty reply, when adapter is still null. The fragment is passed as the
     * adapter's listeners, and the ItemTouchHelper, driven by a FavoritesTouchCallback that is
     * also given this fragment, is attached before the adapter is set.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        // Uses the context stored in onActivityCreated.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DragFavoritesAdapter(context, favoriteItems, this, this,
                isDragEnabled, hideResults, this);

        FavoritesTouchCallback callback = new FavoritesTouchCallback(this);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Removes the row and its id, so the ids stay in step with the rows and a later drag saves
     * the order shown.
     */
    public void removeItem(int position) {
        favoriteItems.remove(position);
        favoriteIds.remove(position);
        // Only the removed row is animated; the rows after it move up by one position.
        adapter.notifyItemRemoved(position);
    }


    /**
     * Clears the rows before the request returns, and tells the adapter so, as it shows the same
     * list.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // isDragEnabled is read only when setupRecyclerView builds a new adapter.
        isDragEnabled = false;
        favoriteItems.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadFavorites();

        // Resets the stored refresh-favorites flag to false once a refresh has started.
        AppPreferences.setRefreshFavoritesTab(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        merlin.bind();

        if (getActivity() != null) {
            // Reports this screen to Firebase Analytics on each resume, using the instance created
            // in onAttach.
            analytics.setCurrentScreen(getActivity(), HomeFavoritesTeamFragment.class.getSimpleName(),
                    HomeFavoritesTeamFragment.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getContext() != null) {
            // Kept for setupRecyclerView, onMatchClick and the notification handlers, which use it
            // instead of calling getContext().
            context = getContext();
        }

        initLists();
    }

    /**
     * Opens the series detail screen for the tapped match through the stored context, with
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when the starting context is not an activity.
     */
    @Override
    public void onMatchClick(long matchId) {
        Intent intent = new Intent(context, SeriesDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("matchId", matchId);
        context.startActivity(intent);
    }

    /**
     * Called by the touch callback for each drag step. The dragged id moves to the new position
     * and the ids between shift by one, as the items do, so for a move from 0 to 2 both [a,b,c]
     * become [b,c,a] and the saved order is the shown one.
     */
    public boolean onItemMove(int fromPosition, int toPosition) {

        // Move the id so the saved order follows the dragged item
        favoriteIds.add(toPosition, favoriteIds.remove(fromPosition));

        // Bounds are checked only for the items; the id move above already throws when a
        // position is out of range.
        if (fromPosition < favoriteItems.size() && toPosition < favoriteItems.size()) {

            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(favoriteItems, i, i + 1);
                }
            } else {
                // Moving up swaps backwards: for 2 to 0 over [a,b,c], swap(2,1) gives [a,c,b],
                // then swap(1,0) gives [c,a,b].
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(favoriteItems, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
        }
        // The order is saved on every drag step, so a drag across three rows sends three requests.
        saveItemOrder();
        return true;
    }

    /**
     * The id is read as a team id or a player id according to isTeam, and each detail screen takes
     * it under its own extra key.
     */
    @Override
    public void onTeamOrPlayerClick(long id) {
        if (isTeam) {
            Intent teamIntent = new Intent(getContext(), TeamDetailActivity.class);
            teamIntent.putExtra("team_id", id);
            teamIntent.putExtra("isTeamDetail", true);
            startActivity(teamIntent);
        } else {
            Intent teamIntent = new Intent(getContext(), PlayerDetailActivity.class);
            teamIntent.putExtra("playedId", id);
            startActivity(teamIntent);
        }
    }

    @Override
    public void onAddFavoritesClick() {
        Intent intent = new Intent(getContext(), AddTeamFavoritesActivity.class);

        if (!isTeam) {
            intent.putExtra("is_team", false);
            com.amplitude.api.Amplitude.getInstance().logEvent("Tap Add Players Button");
        } else {
            intent.putExtra("is_team", true);
            com.amplitude.api.Amplitude.getInstance().logEvent("Tap Add Teams Button");
        }
        startActivityForResult(intent, 5);
    }


    /**
     * Does nothing until the app has run before. Once it has, an online device hides the offline
     * panel, gets a new ApiClient, requests teams or players and sets both add-button labels to
     * match; offline, the spinner stops and the offline panel shows instead.
     */
    public void loadFavorites() {
        if (AppPreferences.hasRanBefore(getActivity())) {
            if (connectivity.isConnected()) {
                hideOfflineView();
                // A new client for each load; saveItemOrder, the favourite and notification calls
                // and onRevealResults all reuse whichever client the last online load created.
                apiClient = new ApiClient(HomeFavoritesTeamFragment.this);
                swipeRefreshLayout.setRefreshing(true);

                if (isTeam) {
                    // "%1s" is filled with the device time zone id.
                    apiClient.get("https://apis.example/v1/esports/user/favorites/teams/?tz=%1s", "favorite_teams");
                    txtAddTeams.setText("Add teams");
                    txtAddTeamsTop.setText("Add teams");
                } else {
                    apiClient.get("https://apis.example/v1/esports/user/favorites/players/?tz=%1s", "favorite_players");
                    txtAddTeams.setText("Add players");
                    txtAddTeamsTop.setText("Add players");
                }

            } else {
                swipeRefreshLayout.setRefreshing(false);

                // getString needs the fragment attached to an activity, hence the check.
                if (getActivity() != null) {
                    showOfflineMessage(getString(com.torrilor.R.string.currently_offline));
                }
            }
        }
    }

    /**
     * Loads only on the first call, or after onActivityResult clears hasLoaded; the flag is set
     * even when loadFavorites found no connection.
     */
    public void loadFavoritesOnce() {
        if (!hasLoaded) {
            loadFavorites();
            hasLoaded = true;
        }
    }

    @Override
    public void onRevealResults(int seriesId) {
        // seriesId fills the series id segment of the path.
        String url = String.format("https://apis.example/v1/esports/series/%1$s/reveal-results/", seriesId);

        // Nothing is posted until an online load has created apiClient; the reply arrives under
        // the "reveal results" tag, which changes nothing on this screen.
        if (apiClient != null) {
            apiClient.postRequest("reveal results", url);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        new UiHelper();
        if (getContext() != null) {
            // Created here, before onResume reports the screen with it.
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onDisableNotifications(long id, int gameId, String itemName) {
        // Turns off all match notifications for the given team or player in that game and shows a
        // toast; both happen only once apiClient exists.
        if (apiClient != null) {
            apiClient.disableAllNotifications(gameId, id, "disable_notifications", isTeam);
            Toast.makeText(getContext(), "Match notifications turned off", Toast.LENGTH_SHORT).show();
        }

        if (getActivity() != null && isAdded()) {
            String.format(context.getResources().getString(com.torrilor.R.string.match_notification_turned_off), itemName);
        }
    }

    @Override
    public void onEnableNotifications(long id, int gameId, String itemName) {
        // Turns all match notifications back on for that team or player in that game, with a
        // toast, again only once apiClient exists.
        if (apiClient != null) {
            apiClient.enableAllNotifications(gameId, id, "enable_notification", isTeam);
            Toast.makeText(getContext(), "Match notifications turned on", Toast.LENGTH_SHORT).show();
        }

        if (getActivity() != null && isAdded()) {
            String.format(context.getResources().getString(com.torrilor.R.string.match_notification_turned_on), itemName);
        }
    }

    /**
     * Every reply stops the spinner and ends with a main-screen refresh, whatever its tag; only
     * the two favourites tags change this screen. The tag is the string given when the request was
     * made, and any tag not listed is only logged.
     */
    @Override
    public void onRequestSuccess(String result, String tag, int requestCode) {
        swipeRefreshLayout.setRefreshing(false);

        switch (tag) {
            case "favorite_teams":
                swipeRefreshLayout.setRefreshing(false);
                parseTeamFavorites(result);
                break;

            case "favorite_players":
                swipeRefreshLayout.setRefreshing(false);
                parsePlayerFavorites(result);
                break;

            case "update_position":
                break;

            case "enable_notification":
                break;
            case "reveal results":
                break;
            default:
                Log.d("RESPONSE TAG", "error");
        }
        CommonUtils.refreshMainScreen();
    }

    @Override
    public void onAddFavorite(int gameId, long id) {
        if (isTeam) {
            apiClient.setTeamFavorite(gameId, id, "favorite", false);
        } else {
            apiClient.setPlayerFavorite(gameId, id, "unfavorite", false);
        }
    }

    /**
     * Errors are handled only while the fragment is attached. A 500 or 502 response shows the
     * offline panel with the cannot-reach text; other statuses and errors without a response only
     * stop the spinner. Every non-null error is logged to Crashlytics.
     */
    @Override
    public void onRequestError(VolleyError error, String requestType, int requestCode) {
        if (getActivity() != null && isAdded()) {
            swipeRefreshLayout.setRefreshing(false);
            if (error == null) {
                return;
            }
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                if (response.statusCode == 500 || response.statusCode == 502) {
                    showOfflineMessage(getString(com.torrilor.R.string.cannot_reach_torrilor));
                }
            }

            Crashlytics.logException(error);
        }
    }

    /**
     * Starts dragging the row whose drag handle was touched.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        itemTouchHelper.startDrag(holder);
    }

    /**
     * Sends the removal for the team or player under the "unfavorite" tag; nothing here changes
     * favoriteItems, as removeItem does that separately.
     */
    @Override
    public void onRemoveFavorite(int gameId, long id) {
        if (isTeam) {
            apiClient.setTeamFavorite(gameId, id, "unfavorite", true);
        } else {
            apiClient.setPlayerFavorite(gameId, id, "unfavorite", true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload after favorites were added on the add screen
        if (requestCode == 5) {
            // Only result code 10 from the add screen triggers a reload; clearing hasLoaded lets
            // loadFavoritesOnce go through again.
            if (resultCode == 10) {
                hasLoaded = false;
                loadFavoritesOnce();
            }
        }
    }
}
