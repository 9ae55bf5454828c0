/*
 * Shows the esports games a user can follow and lets them follow or unfollow each one. Loading is
 * lazy: onCreateView and setUserVisibleHint both go through ensureDataLoaded, which starts the
 * "games_list" request. Its reply comes back in onRequestSuccess, is parsed with Gson and fills
 * favoriteRV through a GameListAdapter. Follow and unfollow clicks pass the game id to
 * FavoriteService, adjust followingCount, flip the matching game's flag and set the refresh flags
 * for the matches, feeds and events tabs. Replies tagged "follow" or "unfollow" refresh the main
 * screen.
 */
package com.torrilor.fragment.favoritescreen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.adapter.esports.GameListAdapter;
import com.torrilor.model.ESportsData;
import com.torrilor.model.ESportsResponseData;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.favorite.FavoriteService;
import app.callback.GamesListener;
import ui.favorites.SportListener;
import app.callback.RequestListener;
import app.network.ApiRequester;

import java.util.ArrayList;
import java.util.List;

public class EsportsFavoriteFragment extends Fragment implements RequestListener, GamesListener, SportListener {


    @BindView(R.id.suggestion_RV)
    RecyclerView suggestionRV;
    @BindView(R.id.suggestion_txt)
    TextView moreText;
    @BindView(R.id.pBar)
    ProgressBar pBar;
    @BindView(R.id.fav_RV)
    RecyclerView favoriteRV;
    /**
     * Replaced whole by each parsed reply; the markGame methods change entries of this list and
     * then notify the adapter.
     */
    private List<ESportsData> games;
    private Context context;
    /**
     * Taken from the server reply, then moved locally: +1 per follow and -1 per allowed unfollow.
     * For example, starting at 2, one unfollow leaves 1 and the next unfollow is refused.
     */
    private int followingCount = 0;
    /**
     * Only created in fetchGamesList, so follow and unfollow clicks depend on a fetch having been
     * started first.
     */
    private FavoriteService favoritePresenter;
    private GameListAdapter adapter;
    private FirebaseAnalytics analytics;
    /**
     * Keeps a view creation and a visibility change from each starting a fetch; setUserVisibleHint
     * resets it when the games tab is flagged for refresh.
     */
    private boolean dataLoaded = false;

    /**
     * Sets the flag on every game whose id matches, not just the first, then redraws the whole
     * list and flags the other three tabs for refresh.
     */
    private void markGameFollowed(int gameId) {
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getGameId() == gameId) {
                games.get(i).setFollowing(true);
            }
        }

        adapter.notifyDataSetChanged();
        AppPreferences.setRefreshMatchesTab(true);
        AppPreferences.setRefreshFeedsTab(true);
        AppPreferences.setRefreshEventsTab(true);
    }

    /**
     * Counterpart of markGameFollowed with the flag cleared; it flags the same three tabs.
     */
    private void markGameUnfollowed(int gameId) {
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).getGameId() == gameId) {
                games.get(i).setFollowing(false);
            }
        }

        adapter.notifyDataSetChanged();
        AppPreferences.setRefreshMatchesTab(true);
        AppPreferences.setRefreshFeedsTab(true);
        AppPreferences.setRefreshEventsTab(true);
    }

    /**
     * Only a non-null reply with at least one game replaces the list and the count and rebuilds
     * the adapter. An empty list keeps the previous count and leaves favoriteRV as it was.
     */
    private void parseGamesResponse(String response) {
        Gson gson = new Gson();
        ESportsResponseData result = gson
                .fromJson(response, ESportsResponseData.class);
        if (result != null && result.getData().size() != 0) {
            followingCount = result.getFollowingGamesCount();
            games = result.getData();
            bindAdapter();
        }
    }

    /**
     * Resets games to an empty list before each fetch, so a reply with no games leaves it empty.
     */
    private void setupViews() {
        games = new ArrayList<>();
        pBar.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
        favoriteRV.setNestedScrollingEnabled(true);
        suggestionRV.setNestedScrollingEnabled(true);
    }

    private void initContent() {
        setupViews();
        fetchGamesList();
    }

    /**
     * A new adapter is built on each successful fetch, with this fragment passed for both listener
     * parameters.
     */
    private void bindAdapter() {
        adapter = new GameListAdapter(this, this);
        adapter.setGames(games);

        setupRecyclerView(favoriteRV, adapter);
    }

    /**
     * Tagging the request "games_list" lets onRequestSuccess route the reply. The progress bar
     * stays visible until either a success or an error callback hides it.
     */
    private void fetchGamesList() {
        favoritePresenter = new FavoriteService(this, "favourite_screen");
        ApiRequester requester = new ApiRequester(this, this);
        requester.fetchUrlSilently("games_list", "https://api.service.example/v1/ga/games/esports/list/");

        pBar.setVisibility(View.VISIBLE);
    }

    private void onFollowChanged() {
        CommonUtils.refreshMainScreen();
    }

    public void setFollowingCount(int val) {
        this.followingCount = val;
    }

    @Override
    public void onResume() {
        super.onResume();
        // analytics is only set in onAttach when a context is available.
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(),
                    EsportsFavoriteFragment.class.getSimpleName(), EsportsFavoriteFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Acts only when the tab becomes visible and the games-tab refresh flag is set; clearing
        // dataLoaded makes ensureDataLoaded fetch again.
        if (isVisibleToUser) {
            if (AppPreferences.shouldRefreshGamesTab()) {
                dataLoaded = false;
                ensureDataLoaded();
            }
        }
    }


    public int getFollowingCount() {
        return followingCount;
    }

    /**
     * dataLoaded is set as soon as the fetch starts, not when it completes, so calls made while a
     * request is pending start no second one.
     */
    public void ensureDataLoaded() {
        if (!dataLoaded) {
            initContent();
            dataLoaded = true;
        }
    }

    @Override
    public void onFollowClick(ESportsData game) {
        favoritePresenter.favoriteTeamRequest(game.getGameId());
        // The count rises locally at once, without waiting for the server reply.
        followingCount++;
        markGameFollowed(game.getGameId());
    }

    @Override
    public void onGameFavoriteToggle(int position, boolean isFavorite) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View view = inflater.inflate(R.layout.fragment_esports_fav, container, false);
        ButterKnife.bind(this, view);

        // Views must be bound first because setupViews touches pBar and both RecyclerViews.
        ensureDataLoaded();

        return view;
    }

    @Override
    public void onRequestSuccess(String response, String tag, int requestCode) {

        // Hidden for every reply, including ones with an unknown tag.
        pBar.setVisibility(View.GONE);
        switch (tag) {
            case "games_list": {
                parseGamesResponse(response);
            }
            break;
            case "follow": {
                onFollowChanged();
            }
            break;

            case "unfollow": {
                onFollowChanged();
            }
            break;

            default: {
                Log.d("RESPONSE TAG", "Error");
            }
            break;
        }

    }

    @Override
    public void onRequestError(VolleyError error, String tag, int requestCode) {
        // Skipped once the fragment is detached, when the host activity may be gone.
        if (getActivity() != null && isAdded()) {
            pBar.setVisibility(View.GONE);
            if (error != null) {
                if (error.networkResponse != null) {
                    int code = error.networkResponse.statusCode;
                    // On a 500 or 502 the host, cast to MainActivity, is asked for its home
                    // fragment.
                    if ((code == 500 || code == 502) && getActivity() != null) {
                        ((MainActivity) getActivity()).findHomeFragment();
                    }
                }

                // Every non-null error is reported, whatever its status code.
                Crashlytics.logException(error);
            }
        }
    }

    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    @Override
    public void onUnfollowClick(ESportsData game) {
        // At least one game has to stay followed
        if (followingCount >= 2) {
            // With a count of 2 this branch runs and leaves 1; a later click finds 1 and shows the
            // toast instead, sending nothing.
            followingCount--;
            favoritePresenter.unfollowTeam(game.getGameId());
            markGameUnfollowed(game.getGameId());
        } else {
            // The toast is shown only when a context was stored in onAttach.
            if (context != null)
                Toast.makeText(getContext(), context.getString(R.string.favourite_esport), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onGameClick(int position) {

    }

    /**
     * Left empty; the game list arrives through onRequestSuccess instead.
     */
    @Override
    public void onGamesLoaded(ListGamesResponse response) {
    }
}
