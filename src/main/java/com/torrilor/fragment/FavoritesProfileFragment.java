/*
 * Shows a user's favorite teams, players and, in some cases, games as horizontal lists built from
 * one favorites request. onViewCreated reads the arguments, sets fonts and the refresh listener,
 * then calls onRefresh, which empties the three row lists and starts the request. The reply
 * reaches onRequestSuccess, and handleFavoritesResponse turns each team, player or game into a
 * FavListData row. For each section it then shows either the list with a count or an empty state.
 * The edit and add controls open other screens with request code 5, and any result carrying that
 * code runs onRefresh again so the lists are rebuilt.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.AddTeamFavoritesActivity;
import com.torrilor.activities.EditFavoratesActivity;
import com.torrilor.activities.MyGamesActivity;
import com.torrilor.adapter.favorites2.FavoriteListAdapter;
import com.torrilor.model.favoritescreen.GameFavData;
import com.torrilor.model.profilescreen.FavListData;
import com.torrilor.model.profilescreen.TeamFavListData;
import com.torrilor.model.profilescreen.UserFavoriteListData;
import com.torrilor.model.profilescreen.UserFavoriteListResponse;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.network.ApiRequests;
import app.callback.RequestListener;

import java.util.ArrayList;

/**
 * Acts as its own network callback and pull-to-refresh listener, so both replies and refresh
 * gestures arrive in this object.
 */
public class FavoritesProfileFragment extends Fragment implements RequestListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.my_teams_rv)
    RecyclerView myTeamsRV;
    @BindView(R.id.my_players_rv)
    RecyclerView myPlayersRv;
    @BindView(R.id.teams_heading)
    TextView teamHeading;
    @BindView(R.id.teams_layout)
    RelativeLayout teamsLayout;
    @BindView(R.id.no_my_teams_txt)
    TextView noFavTeamsTxt;
    @BindView(R.id.players_heading)
    TextView playerHeading;
    @BindView(R.id.no_my_players_txt)
    TextView noFavPlayersTxt;
    @BindView(R.id.player_layout)
    RelativeLayout playerLayout;
    @BindView(R.id.games_rv)
    RecyclerView gamesRV;
    @BindView(R.id.games_heading)
    TextView gamesHeading;
    @BindView(R.id.games_layout)
    RelativeLayout gamesLayout;
    @BindView(R.id.my_teams_edit_btn)
    TextView myTeamsEditBtn;
    @BindView(R.id.my_player_edit_btn)
    TextView myPlayerEditBtn;
    @BindView(R.id.my_game_edit_btn)
    TextView myGameEditBtn;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.addGames)
    ImageView addGames;
    @BindView(R.id.addTeam)
    ImageView addTeam;
    @BindView(R.id.addPlayers)
    ImageView addPlayers;
    @BindView(R.id.addPlayersBtn)
    Button addPlayersBtn;
    @BindView(R.id.addTeamsBtn)
    Button addTeamsBtn;


    /**
     * Stored in onAttach; handleFavoritesResponse refills it from getContext() if it is still
     * null, and the heading texts are set only while it is non-null.
     */
    private Context context;
    private FirebaseAnalytics analytics;
    private UserProfileData userProfile;
    private ApiRequests requestHelper;
    /**
     * Set from the "is_other_profile" argument; together with isFromTab it decides whether the
     * games section is filled.
     */
    private boolean isOtherProfile = false;
    /**
     * Row lists backing the three adapters; handleFavoritesResponse appends to them, so onRefresh
     * must clear them before each load.
     */
    private final ArrayList<FavListData> gamesList = new ArrayList<>();
    private final ArrayList<FavListData> teamsList = new ArrayList<>();
    private final ArrayList<FavListData> playersList = new ArrayList<>();

    /**
     * From the "is_from_tab" argument; when true, pull-to-refresh is switched off and games are
     * listed.
     */
    private boolean isFromTab = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile_favorites, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: readArguments must run first so userProfile chooses the URL, and
        // setupViews must run before onRefresh because it creates requestHelper, which
        // loadFavorites uses.
        readArguments();
        setupViews();
        onRefresh();
        // Only the pull gesture is turned off for the tab case; the first load has already been
        // started by onRefresh above.
        if (isFromTab) swipeRefresh.setEnabled(false);
        setClickListeners();
    }

    /**
     * The icons and edit buttons open the same screens: games go to MyGamesActivity, and teams and
     * players go to EditFavoratesActivity with is_team true or false. The two add buttons open
     * AddTeamFavoritesActivity, and handleFavoritesResponse makes them visible only for an empty
     * section.
     */
    private void setClickListeners() {
        addGames.setOnClickListener((View view) -> {
         openMyGames();
        });

        addPlayers.setOnClickListener((View view) -> {
            openEditFavorites(false);
        });

        addTeam.setOnClickListener((View view) -> {
            openEditFavorites(true);
        });

        myGameEditBtn.setOnClickListener((View view) -> {
            openMyGames();
        });

        myPlayerEditBtn.setOnClickListener((View view) -> {
            openEditFavorites(false);
        });

        myTeamsEditBtn.setOnClickListener((View view) -> {
            openEditFavorites(true);
        });

        addTeamsBtn.setOnClickListener((View view) -> {
            openAddFavorites(true);
        });

        addPlayersBtn.setOnClickListener((View view) -> {
            openAddFavorites(false);
        });
    }

    /**
     * With no arguments, all three fields keep their defaults: userProfile stays null, so the
     * caller's own favorites URL is used, and both flags stay false, so games are not listed.
     */
    private void readArguments() {
        if (getArguments() != null) {
            isOtherProfile = getArguments().getBoolean("is_other_profile", false);
            // Bundle.getSerializable returns null when the key is absent, which also sends
            // loadFavorites to the URL without a user id.
            userProfile = (UserProfileData) getArguments().getSerializable("profile_data");
            isFromTab = getArguments().getBoolean("is_from_tab");
        }
    }
    private void openMyGames(){
        Intent intent = new Intent(getContext(), MyGamesActivity.class);
        // All three launchers share request code 5, which onActivityResult reloads on.
        startActivityForResult(intent, 5);
    }

    private void openEditFavorites(boolean isTeam) {
        Intent intent = new Intent(getContext(), EditFavoratesActivity.class);
        intent.putExtra("is_team", isTeam);
        startActivityForResult(intent, 5);
    }

    private void openAddFavorites(boolean isTeam) {
        Intent intent = new Intent(getContext(), AddTeamFavoritesActivity.class);
        // Passes the flag straight through: is_team is true for teams and false for players.
        if (!isTeam) {
            intent.putExtra("is_team", false);
        } else {
            intent.putExtra("is_team", true);
        }

        startActivityForResult(intent, 5);
    }

    private void setupViews() {
        requestHelper = new ApiRequests(this);
        teamHeading.setTypeface(Fonts.proximaNovaSemibold());
        playerHeading.setTypeface(Fonts.proximaNovaSemibold());
        gamesHeading.setTypeface(Fonts.proximaNovaSemibold());
        swipeRefresh.setOnRefreshListener(this);
    }

    /**
     * Shows the spinner, then requests either the given profile's favorites, with its id placed in
     * the path, or the caller's own favorites when no profile was passed. Both requests use the
     * tag "favorite_list", which is the tag onRequestSuccess matches.
     */
    private void loadFavorites() {
        if (swipeRefresh != null)
            swipeRefresh.setRefreshing(true);
        if (userProfile != null) {
            String apiUrl = String.format("https://apis.fanapp.example/v1/user/%1$s/favorites/list/", userProfile.getId());
            requestHelper.getProfile(apiUrl, "favorite_list");
        } else {
            try {
                requestHelper.getProfile("https://apis.fanapp.example/v1/user/favorites/list/", "favorite_list");
            } catch (Exception e) {
                // do nothing
            }
        }

    }

    /**
     * Runs from the swipe gesture, from onViewCreated, and after returning from any screen
     * launched with code 5.
     */
    @Override
    public void onRefresh() {
        // Without these clears, a second load would append to the old rows, show each favorite
        // twice and double the counts in the headings.
        gamesList.clear();
        teamsList.clear();
        playersList.clear();
        loadFavorites(); // get favorites again
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports this fragment's simple class name as both the screen name and the class to
            // Firebase Analytics on each resume.
            analytics.setCurrentScreen(getActivity(),
                    FavoritesProfileFragment.class.getSimpleName(),
                    FavoritesProfileFragment.class.getSimpleName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result code and data are ignored, so a cancelled edit also triggers a reload.
        if (requestCode == 5) {
            onRefresh();
        }
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int id) {
        // Replies with any other tag are only logged.
        if ("favorite_list".equals(requestType)) {
            handleFavoritesResponse(response);
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * Parses the JSON body passed in as url and handles teams, players and games independently. A
     * null response, null data or a null section list leaves that part of the screen untouched.
     * Once parsing has finished, the spinner is stopped at the end.
     */
    private void handleFavoritesResponse(String url) {
        // The context is taken again from getContext() when onAttach did not store one.
        if (context == null) context = getContext();
        UserFavoriteListResponse favList = new Gson().fromJson(url, UserFavoriteListResponse.class);
        if (favList != null) {
            UserFavoriteListData data = favList.getData();
            if (data != null) {
                if (data.getTeams() != null) {
                    // Each team becomes a FavListData of type "Teams", whose game name goes into
                    // the subtitle field and whose default image and fallback flag come from its
                    // images.
                    ArrayList<TeamFavListData> tempList = new ArrayList<>(data.getTeams());
                    if (tempList.size() != 0) {
                        for (TeamFavListData teamData : tempList) {
                            FavListData favData = new FavListData();
                            favData.setType("Teams");
                            favData.setId(teamData.getTeamId());
                            favData.setFallback(teamData.getImages().isFallback());
                            favData.setGameName(teamData.getGame().getName());
                            favData.setFavorite(teamData.isFavorite());
                            favData.setTitle(teamData.getName());
                            favData.setImage(teamData.getImages().getDefaultImage());
                            teamsList.add(favData);
                        }
                    }

                    // The count comes from teamsList, which onRefresh emptied, so 3 teams in the
                    // reply give the heading "My Teams (3)".
                    if (teamsList.size() != 0) {
                        myTeamsRV.setVisibility(View.VISIBLE);
                        // Keeps this list out of nested scrolling with its scrolling parent.
                        myTeamsRV.setNestedScrollingEnabled(false);
                        setRecyclerAdapter(myTeamsRV, new FavoriteListAdapter(getContext(), teamsList));
                        if (context != null)
                            teamHeading.setText("My Teams (" + teamsList.size() + ")");
                        teamsLayout.setVisibility(View.VISIBLE);
                        noFavTeamsTxt.setVisibility(View.GONE);
                        addTeamsBtn.setVisibility(View.GONE);
                        myTeamsEditBtn.setVisibility(View.VISIBLE);

                    } else {
                        // Empty state: the section stays visible with the no-teams text and add
                        // button, and the edit button is hidden. bringToFront keeps the text drawn
                        // above its siblings in the RelativeLayout.
                        teamsLayout.setVisibility(View.VISIBLE);
                        noFavTeamsTxt.setVisibility(View.VISIBLE);
                        addTeamsBtn.setVisibility(View.VISIBLE);
                        myTeamsEditBtn.setVisibility(View.GONE);
                        if (context != null) teamHeading.setText("My Teams (0)");
                        noFavTeamsTxt.bringToFront();
                        myTeamsRV.setVisibility(View.GONE);
                    }
                }

                if (data.getPlayers() != null) {
                    ArrayList<PlayerData> tempList = new ArrayList<>(data.getPlayers());

                    // There is no size check before this loop; an empty list simply skips it and
                    // leads to the empty state below.
                    for (PlayerData playerData : tempList) {
                        FavListData favData = new FavListData();
                        favData.setType("Players");
                        favData.setId(playerData.getPlayerId());
                        favData.setFallback(playerData.getImages().isFallback());
                        // The subtitle is the player's team name, or a single space when the team
                        // or its name is missing, so this field is never set to null.
                        if(playerData.getTeam()!=null && playerData.getTeam().getName()!=null)
                            favData.setGameName(playerData.getTeam().getName());
                        else
                            favData.setGameName(" ");
                        favData.setFavorite(playerData.isFavorite());
                        favData.setTitle(playerData.getNick_name());
                        favData.setImage(playerData.getImages().getDefaultImage());
                        playersList.add(favData);
                    }

                    if (playersList.size() != 0) {
                        setRecyclerAdapter(myPlayersRv, new FavoriteListAdapter(getContext(), playersList));

                        if (context != null)
                            playerHeading.setText("My Players (" + playersList.size() + ")");
                        noFavPlayersTxt.setVisibility(View.GONE);
                        addPlayersBtn.setVisibility(View.GONE);
                        myPlayerEditBtn.setVisibility(View.VISIBLE);
                        playerLayout.setVisibility(View.VISIBLE);
                        myPlayersRv.setVisibility(View.VISIBLE);
                        myPlayersRv.setNestedScrollingEnabled(false);
                    } else {
                        if (context != null)
                            playerHeading.setText("My Players (0)");
                        playerLayout.setVisibility(View.VISIBLE);
                        noFavPlayersTxt.setVisibility(View.VISIBLE);
                        addPlayersBtn.setVisibility(View.VISIBLE);
                        myPlayerEditBtn.setVisibility(View.GONE);
                        noFavPlayersTxt.bringToFront();
                        myPlayersRv.setVisibility(View.GONE);
                    }
                }

                // Games are listed only for another user's profile or the tab view; otherwise this
                // block is skipped and gamesLayout keeps its current visibility.
                if ((isOtherProfile || isFromTab) && data.getGames() != null) {
                    ArrayList<GameFavData> tempList = new ArrayList<>(data.getGames());
                    for (GameFavData gameData : tempList) {
                        FavListData favData = new FavListData();
                        favData.setType("Games");
                        favData.setId(gameData.getGameId());
                        // Game entries carry no fallback flag of their own, so it is fixed to
                        // false. The title is the acronym and the favorite flag comes from
                        // isFollowing.
                        favData.setFallback(false);
                        favData.setGameName(gameData.getGameName());
                        favData.setFavorite(gameData.isFollowing());
                        favData.setTitle(gameData.getAcronym());
                        favData.setImage(gameData.getDefaultImage());
                        gamesList.add(favData);
                    }

                    if (gamesList.size() != 0) {
                        gamesRV.setNestedScrollingEnabled(false);
                        setRecyclerAdapter(gamesRV, new FavoriteListAdapter(getContext(), gamesList));
                        if (context != null)
                            gamesHeading.setText(context.getString(R.string.games) + " (" + gamesList.size() + ")");
                        gamesLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty games list hides the whole section, because games have no
                        // empty-state text or add button.
                        gamesLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
        // Stops the spinner that loadFavorites started.
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int id) {
        // Guarded so that a reply arriving after the fragment is detached does not touch its
        // views; rows already shown stay as they are.
        if (getActivity() != null && isAdded()) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * All three sections share this horizontal list setup, and the false argument is passed
     * unchanged to CommonUtils.
     */
    private void setRecyclerAdapter(RecyclerView recyclerView, FavoriteListAdapter adapter) {
        CommonUtils.setupHorizontalList(recyclerView, adapter, false);
    }
}
