/*
 * Shows one vertical list built from data passed in the launching Intent: either streams, or teams
 * or players that the user can mark as favorites. onCreate binds the views, sets the toolbar,
 * reads the extras to pick an adapter, and then sets the layout manager. Favorite changes arrive
 * through onFavoriteToggle, which flips the row at once and sends a request through ApiClient with
 * this activity as listener. onRequestSuccess or onRequestError follows, and the error path
 * reverts the flip. The row in flight is shared between these methods through selectedPosition.
 */
package com.torrilor.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.torrilor.R;
import com.torrilor.adapter.MatchStreamsAdapter;
import com.torrilor.adapter.TournamentTeamsAdapter;
import com.torrilor.model.AllStreamsData;
import com.torrilor.model.eventmodels.FavoritePlayerModel;
import com.torrilor.model.matchdetailscreen.TournamentTeamData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.Fonts;

import app.ui.callback.results.ResultFilterListener;
import app.callback.RequestListener;
import app.analytics.LogUtils;
import app.network.ApiClient;
import app.core.AppInitializer;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * show list of all streams of game
 */

public class StreamActivity extends AppCompatActivity implements RequestListener, ResultFilterListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView textTitle;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.progress)
    ProgressBar progress;
    private boolean isStream;
    /**
     * Game id taken from the game_ids extra, or 0 when absent; it is sent with each favorite
     * request.
     */
    private long gameIds;
    /**
     * loadIntentExtras fills at most one of teamList and playerList. A non-null playerList is what
     * later selects the player path when favorites change.
     */
    private ArrayList<TournamentTeamData> teamList;
    private ArrayList<PlayerData> playerList;
    private ArrayList<AllStreamsData> streamList;
    private TournamentTeamsAdapter listAdapter;
    /**
     * Row whose favorite request is in flight. A second toggle before the reply overwrites it, so
     * that reply then acts on the newer row.
     */
    private int selectedPosition;
    private MatchStreamsAdapter streamAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details_sub_list);
        // Binding must come before the setup calls, since they use bound views such as progress
        // and textTitle.
        ButterKnife.bind(this);
        setupToolbar();
        loadIntentExtras();
        setupRecyclerView();
        setBackListener();
        AppInitializer.initialize();
    }

    private void setBackListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadIntentExtras() {
        // The stream flag selects the streams; otherwise is_team picks the team or the player list
        // handed over.
        isStream = getIntent().getBooleanExtra("is_stream", false);
        boolean isTeam = getIntent().getBooleanExtra("is_team", false);
        gameIds = getIntent().getLongExtra("game_ids", 0);
        if (isStream) {
            textTitle.setText(getResources().getString(R.string.all_streams));
            LogUtils.log("Streams");
            Amplitude.getInstance().logEvent("Streams");
            // Unchecked cast of the Serializable extra; getSerializableExtra gives null when the
            // caller sent no streams.
            streamList = (ArrayList<AllStreamsData>) getIntent().getSerializableExtra("streams");
            streamAdapter = new MatchStreamsAdapter(streamList, this, null);
            list.setAdapter(streamAdapter);
        } else if (isTeam) {
            teamList = (ArrayList<TournamentTeamData>) getIntent().getSerializableExtra("team");
            listAdapter = new TournamentTeamsAdapter(this, teamList, null, this, true);
            list.setAdapter(listAdapter);
        } else {
            playerList = (ArrayList<PlayerData>) getIntent().getSerializableExtra("player");
            listAdapter = new TournamentTeamsAdapter(this, null, playerList, this, true);
            list.setAdapter(listAdapter);
        }
    }


    private void setupToolbar() {
        // Looks up the same toolbar id the binding already used, then installs the toolbar as the
        // action bar with its built-in title hidden.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Tints the indeterminate spinner by multiplying its drawable with red.
        progress.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
    }


    /**
     * setup recyclerview
     */
    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(mLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        textTitle.setTypeface(Fonts.asapRegular());

    }


    @Override
    public void onRequestSuccess(String result, String tag, int id) {
        progress.setVisibility(View.GONE);
        // The remembered position is posted for every successful reply, whatever the tag. The
        // switch below only logs tags other than the two favorite ones.
        EventBus.getDefault().post(new FavoritePlayerModel(selectedPosition));
        switch (tag) {
            case "favorite_player":
            case "favorite_team":
                break;
            default:
                Log.d("RESPONSE TAG", "error");
                break;
        }
    }

    /**
     * A failed request hides the spinner shown by onFavoriteToggle and flips the row's favorite flag
     * back.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int id) {
        progress.setVisibility(View.GONE);
        // Picks the list the same way onFavoriteToggle did, so this second flip undoes the first.
        if (playerList != null) {
            playerList.get(selectedPosition).setFavorite(!playerList.get(selectedPosition).isFavorite());
        } else {
            teamList.get(selectedPosition).setFavorite(!teamList.get(selectedPosition).isFavorite());
        }
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoriteToggle(int position, boolean isFavorite) {
        // The spinner stays visible until onRequestSuccess or onRequestError hides it.
        progress.setVisibility(View.VISIBLE);
        selectedPosition = position;
        // A fresh ApiClient is made for each toggle, with this activity as its request listener.
        ApiClient Utilities = new ApiClient(this);
        if (playerList != null) {
            Utilities.setPlayerFavorite(gameIds, playerList.get(position).getId(), "favorite_player", isFavorite);
            // The flag flips at once rather than waiting for the reply. For example, a row at
            // false shows true now, and onRequestError sets it back to false if the call fails.
            playerList.get(selectedPosition).setFavorite(!playerList.get(selectedPosition).isFavorite());
            listAdapter.notifyDataSetChanged();
        } else {
            // The team request takes the game id as an int, so the long field is cast down here.
            Utilities.setTeamFavorite((int) gameIds, teamList.get(position).getId(), "favorite_team", isFavorite);
            teamList.get(selectedPosition).setFavorite(!teamList.get(selectedPosition).isFavorite());
            listAdapter.notifyDataSetChanged();
        }
    }
}
