/*
 * Loads one team's detail from the network and shows it in a fragment, or shows an offline or
 * error panel in its place. onCreate builds a Merlin connectivity monitor, reads the team id and
 * detail flag from the intent, and starts loadTeamDetail. The request reports back through
 * onRequestSuccess or onRequestError. A successful body is parsed into the teamData, hideResults
 * and gameId fields, and those fields are packed into the PBPTeamDetailFragment arguments. The
 * retry view runs loadTeamDetail again, and Merlin is bound in onResume and unbound in onPause.
 */
package com.torrilor.activities;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.fragment.team.PBPTeamDetailFragment;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.model.teamdetail.TeamDetailResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;

import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.analytics.LogUtils;
import app.network.FavoriteRequests;
import app.core.AppInitializer;

public class TeamDetailActivity extends AppCompatActivity implements RequestListener {
    /**
     * Read from the "team_id" extra; the default 0 means no id was passed, and loadTeamDetail then
     * sends no request.
     */
    private long teamId;
    @BindView(R.id.home_container)
    FrameLayout container;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    private Merlin merlin;
    /**
     * Copied from the response and passed to the fragment under "hide_results"; it stays false
     * until a response with data arrives.
     */
    private boolean hideResults = false;
    private MerlinsBeard networkChecker;
    /**
     * When the "isTeamDetail" extra is false or missing, loadTeamDetail sends no request at all.
     */
    private boolean isTeamDetail;
    private TeamData teamData;

    /**
     * Stays 0 when the response has no game, and 0 is then what the analytics event records as
     * "Game ID".
     */
    private int gameId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail_home);
        ButterKnife.bind(this);

        // Connectable callbacks are enabled before build; the resulting monitor only runs between
        // bind in onResume and unbind in onPause.
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        merlin = builder.build(this);
        networkChecker = MerlinsBeard.from(this);
        // ButterKnife.bind above must run first because the progress bar and panels are its
        // fields, and readIntentExtras must precede loadTeamDetail, whose guards test teamId and
        // isTeamDetail.
        tintProgressBar();
        readIntentExtras();
        loadTeamDetail();
        setRetryListener();
        LogUtils.log("Team Detail");

        AppInitializer.initialize();

        AppPreferences.isPremium(getApplicationContext());
    }

    /**
     * Called when activity looses it's focus
     */
    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    /**
     * Called when activity gain it's focus
     */
    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }

    /**
     * Called when reader completes all it's async tasks with success.
     *
     * @param rawData     {@link String}
     * @param responseTag {@link String}
     * @param requestId   int reference number.
     */
    @Override
    public void onRequestSuccess(String rawData, String responseTag, int requestId) {
        // Only the "Team_detail" tag that loadTeamDetail passes to fetchDetail is handled; a null
        // body leaves the spinner showing and no fragment is added.
        if ("Team_detail".equals(responseTag)) {
            if (rawData != null) {
                progressBar.setVisibility(View.GONE);
                parseTeamDetail(rawData);
            }
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
    }

    private void parseTeamDetail(String rawData) {
        TeamDetailResponse teamDetailsResponse = new Gson().fromJson(rawData, TeamDetailResponse.class);
        if (teamDetailsResponse != null && teamDetailsResponse.getData() != null
                && teamDetailsResponse.getData().getTeam() != null) {

            // gameId changes only when a game is present, so on a retry without a game it keeps
            // the earlier value.
            if (teamDetailsResponse.getData() != null && teamDetailsResponse.getData().getTeam() != null
                    && teamDetailsResponse.getData().getTeam().getGame() != null)
                gameId = teamDetailsResponse.getData().getTeam().getGame().getId();

            // Data and team are known to be present here.
            teamData = Objects.requireNonNull(teamDetailsResponse.getData()).getTeam();
            hideResults = teamDetailsResponse.getData().isHideResults();

            // Chooses the layout. Game id 1 with play-by-play stats calls showPbpFragment(true);
            // game id 5 with play-by-play stats calls it with false. Anything else, including a
            // null game or null stats, falls back to showTeamDetailFragment. For example, id 5
            // with non-null play-by-play yields has_pbp_data true and the flag false.
            if (teamDetailsResponse.getData().getTeam().getGame() != null &&
                    teamDetailsResponse.getData().getTeam().getGame().getId() == 1 &&
                    teamDetailsResponse.getData().getTeam().getStatsData() != null &&
                    teamDetailsResponse.getData().getTeam().getStatsData().getPlayByPlay() != null) {

                showPbpFragment(true);

            } else if (teamDetailsResponse.getData().getTeam().getGame() != null &&
                    teamDetailsResponse.getData().getTeam().getGame().getId() == 5 &&
                    teamDetailsResponse.getData().getTeam().getStatsData() != null &&
                    teamDetailsResponse.getData().getTeam().getStatsData().getPlayByPlay() != null) {

                showPbpFragment(false);

            } else {
                showTeamDetailFragment();
            }
        } else {
            // With no data or team, teamData keeps its previous value and the error panel covers
            // the container.
            showOfflineMessage(getString(R.string.cannot_reach_torrilor));
        }

        // The analytics event is sent on both branches, after the fragment choice, with the team
        // id from the intent.
        JSONObject teamsObject = new JSONObject();
        try {
            teamsObject.put("Game ID", gameId);
            teamsObject.put("Team ID", teamId);
        } catch (JSONException e) { }
        com.amplitude.api.Amplitude.getInstance().logEvent("Team Detail", teamsObject);
    }

    /**
     * Called when reader completes all it's async tasks with no success.
     *
     * @param error       {@link VolleyError}
     * @param responseTag {@link String}
     * @param requestId   int reference number.
     */
    @Override
    public void onRequestError(VolleyError error, String responseTag, int requestId) {
        // Every Volley failure, whatever the tag, ends in the same "cannot reach" panel.
        progressBar.setVisibility(View.GONE);
        showOfflineMessage(getString(R.string.cannot_reach_torrilor));
    }

    private void showOfflineMessage(String message) {
        // bringToFront makes the panel draw above the fragment container; the spinner is hidden
        // here as well, so callers need not hide it.
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
        progressBar.setVisibility(View.GONE);
    }

    private void readIntentExtras() {
        // Missing extras give 0 and false, which both block the request in loadTeamDetail.
        teamId = getIntent().getLongExtra("team_id", 0);
        isTeamDetail = getIntent().getBooleanExtra("isTeamDetail", false);
    }

    /**
     * Only the panel and the large image are hidden; txtOffline keeps its last text for the next
     * time the panel is shown.
     */
    private void hideOfflineViews() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    private void setRetryListener() {
        // Retry goes back through the same guards, so with no id, the flag off, or no connection,
        // it sends nothing.
        viewRetry.setOnClickListener(v -> loadTeamDetail());
    }

    private void tintProgressBar() {
        // MULTIPLY tints the indeterminate drawable with the given ARGB colour.
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
    }

    private void loadTeamDetail() {
        if (teamId != 0) {
            FavoriteRequests teamDetailsRequest = new FavoriteRequests(this);
            if (isTeamDetail) {
                // Logged-in users hit the user endpoint and others the device endpoint. The URL
                // keeps its positional placeholders, and fetchDetail receives teamId and the
                // device's default time-zone ID next to it.
                String url = (CommonUtils.isLoggedIn() ? "https://api.esports.example/v1/esports/team/%1$s/detail/info/?tz=%2$s" : "https://api.esports.example/v1/esports/device/team/%1$s/detail/info/?tz=%2$s");
                // Connectivity is checked before each attempt; offline shows the "currently
                // offline" text and leaves any existing fragment in place.
                if (networkChecker.isConnected()) {
                    hideOfflineViews();
                    progressBar.setVisibility(View.VISIBLE);
                    teamDetailsRequest.fetchDetail(url, "Team_detail", teamId, TimeZone.getDefault().getID());
                } else {
                    showOfflineMessage(getString(R.string.currently_offline));
                }
            }
        }
    }

    /**
     * Passes the flag argument through, with has_pbp_data fixed to true; teamData must already be
     * set by parseTeamDetail.
     */
    private void showPbpFragment(boolean isDota2) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teamData", teamData);
        bundle.putBoolean("hide_results", hideResults);
        bundle.putBoolean("isDota2", isDota2);
        bundle.putBoolean("has_pbp_data", true);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment pbpTeamDetailFragment = new PBPTeamDetailFragment();
        pbpTeamDetailFragment.setArguments(bundle);
        // Skips the commit once the activity is finishing. commitAllowingStateLoss lets a response
        // that arrives after the state is saved still replace the fragment, at the cost of the
        // change not being restored.
        if (!isFinishing()) {
            transaction.replace(R.id.home_container, pbpTeamDetailFragment, "Team Details");
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Uses the same fragment class and tag as showPbpFragment, but with has_pbp_data false and the
     * flag false, so one fragment covers both layouts.
     */
    private void showTeamDetailFragment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("teamData", teamData);
        bundle.putBoolean("hide_results", hideResults);
        bundle.putBoolean("isDota2", false);
        bundle.putBoolean("has_pbp_data", false);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment pbpTeamDetailFragment = new PBPTeamDetailFragment();
        pbpTeamDetailFragment.setArguments(bundle);
        if (!isFinishing()) {
            transaction.replace(R.id.home_container, pbpTeamDetailFragment, "Team Details");
            transaction.commitAllowingStateLoss();
        }
    }
}
