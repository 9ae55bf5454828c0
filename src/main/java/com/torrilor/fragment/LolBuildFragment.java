/*
 * Shows two players' score lists in a vertical RecyclerView, taken from the fragment arguments
 * under "playerOneScoreData" and "playerTwoScoreData". onCreateView inflates the layout and binds
 * the views. onViewCreated then loads the lists and builds the adapter, onResume reports the
 * screen to Firebase Analytics, and onDestroyView releases the bindings. Player taps from the
 * adapter reach the two TabListener methods at the end.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.esports2.ScoreboardAdapter2;
import com.torrilor.model.dotapbpdata.PlayerScoreData;

import app.ui.callback.tabs.TabListener;

import java.util.ArrayList;

public class LolBuildFragment extends Fragment implements TabListener {
    @BindView(R.id.buildRecyclerView)
    RecyclerView buildRecyclerView;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;
    private FirebaseAnalytics analytics;

    public LolBuildFragment() {
        // Required empty public constructor
    }

    Unbinder unbinder;

    /**
     * These start as empty lists, so the adapter still gets built when no arguments were supplied;
     * loadPlayerScores may replace them with null.
     */
    private ArrayList<PlayerScoreData> playerOneScores = new ArrayList<>();
    private ArrayList<PlayerScoreData> playerTwoScores = new ArrayList<>();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            // The instance is kept for onResume, which reports the current screen on every resume.
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }


    /**
     * Load Players data scores
     */
    private void loadPlayerScores() {
        if (getArguments() != null) {
            // getParcelableArrayList returns null when the key is missing. For example, a bundle
            // holding only "playerOneScoreData" leaves playerTwoScores null, and onViewCreated
            // then skips the adapter.
            playerOneScores = getArguments().getParcelableArrayList("playerOneScoreData");
            playerTwoScores = getArguments().getParcelableArrayList("playerTwoScoreData");
        }
    }

    /**
     * Set up recycler view
     */
    private void setupRecyclerView() {

        buildRecyclerView.setHasFixedSize(true);
        buildRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // This fragment is passed both as the fragment and as the TabListener; its player callbacks
        // are empty, so row taps do nothing here.
        ScoreboardAdapter2 sbAdapter = new ScoreboardAdapter2(this, playerOneScores,playerTwoScores, this,"lol_build");
        buildRecyclerView.setAdapter(sbAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_build, container, false);

        // Binding must happen here, before onViewCreated touches buildRecyclerView; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading comes first because setupRecyclerView hands these same list references to the
        // adapter.
        loadPlayerScores();
        if (playerTwoScores != null && playerOneScores != null) {
            setupRecyclerView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), LolBuildFragment.class.getSimpleName(), LolBuildFragment.class.getSimpleName());
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment holds none after its view is gone; onCreateView
        // binds afresh if the view is recreated.
        unbinder.unbind();
    }

    @Override
    public void onTeamOnePlayerClick(int position) {

    }

    @Override
    public void onTeamTwoPlayerClick(int position) {

    }
}
