/*
 * Shows a team's rosters as one vertical list flattened from the TeamData argument: a
 * current-roster header with its start date, the current players, then, when present, a
 * previous-roster header followed by each earlier roster as a date-range header and its players.
 * The flattened list is handed to the adapter with this fragment as its event listener. A favorite
 * tap sends a player-favorite request, flips the row's flag locally and refreshes that row; the
 * request callbacks do nothing.
 */
package com.torrilor.fragment.team;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.TeamRosterAdapter;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.PlayerRosterData;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.network.FavoriteRequests;
import ui.favorites.EventLogListener;
import app.callback.RequestListener;

import java.util.ArrayList;
import java.util.Objects;

public class TeamRosterFragment extends Fragment implements EventLogListener, RequestListener {

    @BindView(R.id.roster_rv)
    RecyclerView rosterRV;

    /**
     * Flattened rows in display order; onFavoriteClick indexes it with adapter positions. Stays
     * null when the team has no current players.
     */
    private ArrayList<PlayerData> players ;
    private FavoriteRequests favoriteRequester;
    private TeamRosterAdapter rosterAdapter;
    private FirebaseAnalytics analytics;


    @Override
    public void onResume() {
        super.onResume();
        // The analytics instance is set in onAttach(Context), so this relies on attach running
        // first.
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), TeamRosterFragment.class.getSimpleName(),
                    TeamRosterFragment.class.getSimpleName());
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_roster, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The requester has to exist before any favorite tap, so it is created before the list is
        // shown.
        initFavoriteRequester();
        loadRoster();

    }

    private void initFavoriteRequester() {
        favoriteRequester = new FavoriteRequests(this);
    }

    private void loadRoster() {
        // requireNonNull throws without an arguments bundle; a missing teamData entry only leaves
        // the list unbuilt.
        TeamData teamData = (TeamData) Objects.requireNonNull(getArguments()).getSerializable("teamData");
        if (teamData != null)
            populateRoster(teamData);
    }

    private void populateRoster(TeamData teamData) {
        // With no current players nothing is built, previous rosters included, and no adapter is
        // set.
        if (teamData.getPlayers() != null && teamData.getPlayers().size() != 0) {
            players = new ArrayList<>();


            PlayerData currentItem = new PlayerData();
            currentItem.setHeader(true);
            currentItem.setCurrentRosterHeader(true);
            // requireNonNull throws when the fragment has no context.
            currentItem.setHeaderText(Objects.requireNonNull(getContext()).getString(R.string.current_roster));

            // The current header row carries the current roster's start date.
            currentItem.setStartDate(teamData.getCurrentRoster().getFrom());
            players.add(currentItem);

            players.addAll(teamData.getPlayers());
            ArrayList<PlayerRosterData> previousRosters = new ArrayList<>();
            // The previous-roster header appears only when there is at least one previous roster.
            if (teamData.getPreviousRrosters() != null && teamData.getPreviousRrosters().size() != 0) {
                PlayerData previousItem = new PlayerData();
                previousItem.setHeader(true);
                previousItem.setPreviousRosterHeader(true);
                previousItem.setHeaderText(getContext().getString(R.string.previous_roster));
                players.add(previousItem);
                previousRosters.addAll(teamData.getPreviousRrosters());
            }


            // Each previous roster adds a header with its from and to dates, then its players.
            // Example: 5 current players and two previous rosters of 5 give 1 + 5 + 1 + 2 × (1 +
            // 5) = 19 rows.
            for (PlayerRosterData data : previousRosters) {
                PlayerData previousRoster = new PlayerData();
                previousRoster.setHeader(true);
                previousRoster.setStartDate(data.getFrom());
                previousRoster.setEndDate(data.getTo());
                players.add(previousRoster);
                players.addAll(data.getRoster().getPlayers());
            }


            rosterAdapter = new TeamRosterAdapter(players, getActivity(), this);
            bindRecycler(rosterRV, rosterAdapter);
        }
    }

    private void bindRecycler(RecyclerView rv, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(rv, adapter, false);
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {

    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {

    }

    @Override
    public void onFavoriteClick(String type, long id, boolean isFavorite, int position) {
        // Flags the favorites tab for a refresh before the request goes out.
        AppPreferences.setRefreshFavoritesTab(true);
        // 0 is sent when the row has no game.
        int gameId = 0;
        if (players.get(position).getGame() != null) {
            gameId = players.get(position).getGame().getId();
        }
        favoriteRequester.favoritePlayer(gameId, id, "player_fav_stats", isFavorite);

        // The row's flag flips at once without waiting for the request, whose callbacks here are
        // empty.
        players.get(position).setFavorite(!isFavorite);
        rosterAdapter.notifyItemChanged(position);
    }
}
