/*
 * Shows one player's detail screen. It reads the player id from the launch intent and requests the
 * detail over the network when Merlin reports a connection; otherwise it shows an offline overlay
 * with a retry view. The response arrives through the RequestListener callbacks, where Gson parses
 * it and the player, game, team and hide-results values are stored in fields. showFragment then
 * packs those fields into arguments and places the play-by-play fragment in the home container, so
 * the fields must be set before it runs. Merlin is bound in onResume and unbound in onPause.
 */
package com.torrilor.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.fragment.playerdetailscreen.PBPPlayerDetailFragment;
import com.torrilor.model.playerdetailscreen.PlayerDetailResponse;
import com.torrilor.model.playerdetailscreen.PlayerResponseData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.analytics.LogUtils;
import app.network.FavoriteRequests;
import app.core.AppInitializer;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerDetailActivity extends AppCompatActivity implements RequestListener {
    @BindView(R.id.home_container)
    FrameLayout container;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    /**
     * Game id of the parsed player; it stays 0 until a response carries a game, and that 0 then
     * reaches both the fragment arguments and the analytics event.
     */
    private int gameId;
    private Merlin merlin;
    private MerlinsBeard connectivity;
    /**
     * Player id from the intent; it is 0 when neither extra form is present, and that 0 is still
     * sent as the request id.
     */
    private long playedId;
    /**
     * Filled from the player's team on success; a response without a team keeps the previous
     * value, which is 0 on the first load.
     */
    private long teamId=0;
    private PlayerData playerData;
    private boolean hideResults = false;
    /**
     * Created once in initFragment, before the first request is sent, so a success callback always
     * has an instance to show.
     */
    private PBPPlayerDetailFragment pbpFragment;

    private void showNoInternet(String msg) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(msg);
        progressBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * getLongExtra returns the default 0 when the extra is missing or was stored as another type,
     * so a 0 triggers a second read as an int, which widens to long.
     */
    private void readPlayedId() {
        if (getIntent() != null) {
            playedId = getIntent().getLongExtra("playedId", 0L);
        }
        // The id may also have been passed as an int extra
        if (playedId == 0L) {
            if (getIntent() != null)
                playedId = getIntent().getIntExtra("playedId", 0);
        }
    }

    private void hideNoInternet() {

        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);

    }

    private void setupRetryButton() {
        viewRetry.setOnClickListener(v -> loadPlayerDetail());
    }

    private void initFragment() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED,
                android.graphics.PorterDuff.Mode.MULTIPLY);
        pbpFragment = new PBPPlayerDetailFragment();
    }


    /**
     * The endpoint depends on login state; the URL keeps its %1$s placeholder and is handed over
     * together with playedId, the device time zone id and the tag that the callbacks check.
     */
    private void loadPlayerDetail() {
        FavoriteRequests requests = new FavoriteRequests(this);
        String url;
        if (CommonUtils.isLoggedIn()) {
            url = "https://apis.scene-hub.example/v1/esports/player/%1$s/detail/info/";
        } else {
            url = "https://apis.scene-hub.example/v1/esports/device/player/%1$s/detail/info/";

        }
        // Offline, no request is made and only the overlay is shown; the retry view calls this
        // method again.
        if (connectivity.isConnected()) {
            hideNoInternet();
            progressBar.setVisibility(View.VISIBLE);
            requests.fetchTournamentInfo(url, "player_detail", playedId, TimeZone.getDefault().getID());
        } else {
            showNoInternet(getString(R.string.currently_offline));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail_home);
        ButterKnife.bind(this);
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        merlin = builder.build(this);
        connectivity = MerlinsBeard.from(this);
        readPlayedId();
        initFragment();
        loadPlayerDetail();
        setupRetryButton();
        AppInitializer.initialize();
        LogUtils.log("Player Detail");
        AppPreferences.isPremium(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }

    /**
     * The spinner is hidden for every tag. For player_detail a non-null data object updates the
     * fields and the screen, and the analytics event is logged either way, with ids left at 0 or
     * at earlier values when absent; a player with a game but no team on first load logs Team ID
     * 0.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        progressBar.setVisibility(View.GONE);
        if ("player_detail".equals(tag)) {

            PlayerResponseData detail = new Gson().fromJson(response, PlayerDetailResponse.class).getData();
            if (detail != null) {
                showPlayerData(detail);
                if (detail.getPlayer() != null)
                    if (detail.getPlayer().getTeam() != null)
                        teamId = detail.getPlayer().getTeam().getId();
                progressBar.setVisibility(View.GONE);
            }
            // An exception while adding a key is ignored, so the event still goes out with the
            // keys added so far.
            JSONObject point = new JSONObject();
            try {
                point.put("Player ID", playedId);
                point.put("Game ID", gameId);
                point.put("Team ID", teamId);
            } catch (JSONException ignored) {
            }
            Amplitude.getInstance().logEvent("Player Detail", point);
        } else {
            Log.d("SUCCESS TAG", "Error");
        }
    }

    /**
     * hideResults is updated even when there is no player, but the fragment is shown only with a
     * player; the fields are set first because showFragment copies them into the arguments.
     */
    private void showPlayerData(PlayerResponseData detail) {
        hideResults = detail.isHideResults();
        if (detail.getPlayer() != null) {
            playerData = detail.getPlayer();
            if (playerData.getGame() != null) {
                gameId = playerData.getGame().getId();
            }
            showFragment(pbpFragment, "pbpFragment");

        }
    }

    /**
     * Any failure shows the cannot-reach overlay; only the player_detail tag also shows a toast.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        showNoInternet(getString(R.string.cannot_reach_torrilor));
        progressBar.setVisibility(View.GONE);
        if ("player_detail".equals(tag)) {
            Toast.makeText(this, "Server error, please try again!", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("VOLLEY ERROR", "Error");
        }
    }

    /**
     * If the manager already holds a fragment under this tag, that instance is reused and the
     * newly built arguments are not applied to it; only a fresh fragment gets them.
     */
    private void showFragment(Fragment fragment, String tag) {
        Bundle args = new Bundle();
        args.putLong("playedId", playedId);
        args.putInt("gameId", gameId);
        args.putSerializable("playerData", playerData);
        args.putBoolean("hide_results", hideResults);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment currentFragment = fm.findFragmentByTag(tag);
        if (currentFragment != null) {
            ft.replace(R.id.home_container, currentFragment, tag);
        } else if (fragment != null) {
            fragment.setArguments(args);
            ft.replace(R.id.home_container, fragment, tag);
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, and
        // executePendingTransactions applies it at once; nothing is committed while the activity
        // is finishing.
        if (!isFinishing()) {
            ft.commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
    }
}
