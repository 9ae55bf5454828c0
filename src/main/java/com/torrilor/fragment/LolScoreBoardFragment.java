/*
 * Lists two players' scores in a RecyclerView and opens PlayerDetailActivity when a row from
 * either list is tapped. onCreateView inflates the layout and binds scoreBoard, and onViewCreated
 * then reads both lists from the arguments and builds the adapter. The adapter gets this fragment
 * as its TabListener and calls back with a position in the matching list. onResume logs the screen
 * to Firebase Analytics, and onDestroyView releases the bindings.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.adapter.esports2.ScoreboardAdapter2;
import com.torrilor.model.dotapbpdata.PlayerScoreData;

import app.ui.callback.tabs.TabListener;

import java.util.ArrayList;

public class LolScoreBoardFragment extends Fragment implements TabListener {
    @BindView(R.id.scoreBoard)
    RecyclerView scoreBoard;
    private FirebaseAnalytics analytics;

    public LolScoreBoardFragment() {
        // Required empty public constructor
    }

    Unbinder unbinder;

    /**
     * Empty defaults let the adapter be built when the fragment has no arguments; loading can
     * overwrite them with null when a key is missing.
     */
    private ArrayList<PlayerScoreData> playerOneScores = new ArrayList<>();
    private ArrayList<PlayerScoreData> playerTwoScores = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Load Players data scores
     */
    private void loadPlayerScores() {
        if (getArguments() != null) {

            playerOneScores = getArguments().getParcelableArrayList("playerOneScoreData");
            playerTwoScores = getArguments().getParcelableArrayList("playerTwoScoreData");
        }
    }

    /**
     * Set up recycler view
     */
    private void setupRecyclerView() {

        scoreBoard.setHasFixedSize(true);
        scoreBoard.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // This is the same adapter setup as LolBuildFragment, but with "lol" as the last argument
        // and with click handlers here that start an activity.
        ScoreboardAdapter2 sbAdapter = new ScoreboardAdapter2(this, playerOneScores, playerTwoScores, this, "lol");
        scoreBoard.setAdapter(sbAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_score_board, container, false);

        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadPlayerScores();
        // A null from either key means nothing is shown, since scoreBoard then gets no adapter.
        if (playerTwoScores != null && playerOneScores != null) {
            setupRecyclerView();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), LolScoreBoardFragment.class.getSimpleName(), LolScoreBoardFragment.class.getSimpleName());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound scoreBoard; a second call on the same Unbinder throws.
        unbinder.unbind();
    }

    @Override
    public void onTeamOnePlayerClick(int position) {
        // position indexes playerOneScores, the list given to the adapter as its first list; a
        // null entry at that position is ignored.
        if (playerOneScores != null && playerOneScores.get(position) != null) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            // The tapped player's id travels under the key "playedId", alongside "isTeamDetail"
            // set to false.
            intent.putExtra("playedId", playerOneScores.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void onTeamTwoPlayerClick(int position) {
        // Mirrors onTeamOnePlayerClick, using the second list.
        if (playerTwoScores != null && playerTwoScores.get(position) != null) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", playerTwoScores.get(position).getId());
            startActivity(intent);
        }
    }
}
