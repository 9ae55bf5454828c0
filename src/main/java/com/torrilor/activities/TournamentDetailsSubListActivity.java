/*
 * Shows a vertical list of either a match's streams or a tournament's participants, which can be
 * teams or players, and lets the user toggle a participant's favorite flag. Boolean intent extras
 * decide which list is shown. onCreate binds the views, styles the toolbar and spinner, reads the
 * extras and attaches one adapter, then sets the layout manager and the back button. A toggle
 * flips the local flag at once and sends a request through FavoriteRequests with this activity as
 * listener. The shared position field ties each reply to its row: success posts a
 * FavoritePlayerModel event, and failure flips the flag back.
 */
package com.torrilor.activities;

import android.graphics.PorterDuff;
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
import com.torrilor.adapter.TournamentTeamsAdapter;
import com.torrilor.adapter.mymatches.StreamListAdapter;
import com.torrilor.model.eventmodels.FavoritePlayerModel;
import com.torrilor.model.matchdetailscreen.MatchesDetailStreamData;
import com.torrilor.model.matchdetailscreen.TournamentTeamData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.Fonts;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.ui.callback.results.ResultFilterListener;
import app.network.FavoriteRequests;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class TournamentDetailsSubListActivity
        extends AppCompatActivity
        implements ResultFilterListener, RequestListener {
    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView textTitle;

    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Both come from intent extras; is_stream is checked first, so is_team matters only when
     * is_stream is false.
     */
    private boolean isTeam;
    private boolean isStream;
    /**
     * Comes from the game_ids extra and is 0 when that extra is absent; it is sent with every
     * favorite request.
     */
    private long gameId;
    /**
     * Row of the most recent favorite toggle, read back by both request callbacks; each reply acts
     * on whatever row was toggled last.
     */
    private int position;
    private StreamListAdapter streamAdapter;
    private TournamentTeamsAdapter participantAdapter;
    private ArrayList<PlayerData> players;
    private ArrayList<TournamentTeamData> teams;
    private ArrayList<MatchesDetailStreamData> streams;

    private void setupBackButton() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Must run after ButterKnife.bind, because it writes to textTitle and list. Only one of
     * streams, teams or players is filled. onFavoriteToggle picks teams whenever players is null.
     */
    private void loadIntentData() {
        isStream = getIntent().getBooleanExtra("is_stream", false);
        isTeam = getIntent().getBooleanExtra("is_team", false);
        gameId = getIntent().getLongExtra("game_ids", 0);
        if (isStream) {
            textTitle.setText(getResources().getString(R.string.all_streams));
            LogUtils.log("Streams");
            Amplitude.getInstance().logEvent("Streams");
            // The list arrives as a Serializable extra, so this cast is unchecked and relies on
            // the caller having put an ArrayList of this type.
            streams = (ArrayList<MatchesDetailStreamData>) getIntent().getSerializableExtra("streams");
            streamAdapter = new StreamListAdapter(this, streams);
            list.setAdapter(streamAdapter);

        } else {
            LogUtils.log("All Participants");
            Amplitude.getInstance().logEvent("All Participants");
            if (isTeam) {
                teams = (ArrayList<TournamentTeamData>) getIntent().getSerializableExtra("team");
                participantAdapter = new TournamentTeamsAdapter(this, teams, null, this,true);
                // teams.size() requires the team extra to be present. With 8 teams the title is
                // the all_participants string followed by " (8)".
                textTitle.setText(getResources().getString(R.string.all_participants) + " (" + teams.size() + ")");

            } else {
                players = (ArrayList<PlayerData>) getIntent().getSerializableExtra("player");
                participantAdapter = new TournamentTeamsAdapter(this, null, players, this,true);
                textTitle.setText(getResources().getString(R.string.all_participants) + " (" + players.size() + ")");
            }
            list.setAdapter(participantAdapter);
        }

    }

    /**
     * Turns off the action bar's own title because the heading is shown in textTitle, and tints
     * the spinner by multiplying its drawable with opaque red.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        progress.getIndeterminateDrawable()
                .setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * The adapter was already set by loadIntentData; once this manager is attached, the list can
     * lay out its rows.
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        list.setItemAnimator(new DefaultItemAnimator());
        textTitle.setTypeface(Fonts.asapRegular());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_details_sub_list);
        // Every later setup step touches bound views, so binding has to come before all of them.
        ButterKnife.bind(this);
        setupToolbar();
        loadIntentData();
        setupRecyclerView();
        setupBackButton();
    }

    @Override
    public void onRequestSuccess(String result, String requestType, int callbackId) {
        progress.setVisibility(View.GONE);
        EventBus.getDefault().post(new FavoritePlayerModel(position));
        switch (requestType) {
            case "favorite_player":
            case "favorite_team":
                break;

            default:
                Log.d("RESPONSE TAG", "error");
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        progress.setVisibility(View.GONE);
        if (players != null) {
            players.get(this.position).setFavorite(!players.get(this.position).isFavorite());
        } else {
            teams.get(this.position).setFavorite(!teams.get(this.position).isFavorite());
        }
        participantAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFavoriteToggle(int position, boolean isFavorite) {
        // The spinner stays visible until one of the request callbacks hides it.
        progress.setVisibility(View.VISIBLE);

        // This is set before the outcome is known, so it stays set even when the request fails.
        AppPreferences.setRefreshFavoritesTab(true);
        // Stored before the request so that the callbacks can find the row.
        this.position = position;
        FavoriteRequests favoriteRequests = new FavoriteRequests(this);
        if (players != null) {
            // The server gets isFavorite, the row's current state, and the local flag is simply
            // inverted, so the two only match while the adapter reports isFavorite as the current
            // state.
            favoriteRequests.favoritePlayer(gameId, players.get(position).getId(), "favorite_player", isFavorite);
            players.get(this.position).setFavorite(!players.get(this.position).isFavorite());
            participantAdapter.notifyDataSetChanged();
        } else {
            favoriteRequests.favoriteTeam(gameId, teams.get(position).getId(), "favorite_team", isFavorite);
            teams.get(this.position).setFavorite(!teams.get(this.position).isFavorite());
            participantAdapter.notifyDataSetChanged();
        }

    }
}
