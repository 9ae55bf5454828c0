/*
 * Shows a player's statistics rows and per-map performance in two lists. Each list has a 3-month
 * and a 1-year toggle, and both sections always switch together. The 3-month data comes from the
 * "player_data" argument and is bound right away. The 1-year data is requested through
 * FavoriteRequests on the first 1-year tap, stored in currentPlayerData, and then reused. Every
 * bind goes through bindPlayerData, which builds new adapters for both lists. The overrides give
 * BillingBaseFragment its layout resource, its binding target and its ViewModel owner.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.playerdetail.MapPerformanceAdapter;
import com.torrilor.adapter.playerdetail.StatsAdapter;
import com.torrilor.model.playerdetailscreen.PBPOverallData;
import com.torrilor.model.playerdetailscreen.PerMapData;
import com.torrilor.model.playerdetailscreen.PlayerDetailPlayerStats;
import com.torrilor.model.playerdetailscreen.PlayerDetailResponse;
import com.torrilor.model.playerdetailscreen.PlayerResponseData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.BillingBaseFragment;
import app.network.FavoriteRequests;
import app.callback.RequestListener;

import java.util.ArrayList;
import java.util.TimeZone;

public class CSGOStatisticsFragment extends BillingBaseFragment implements View.OnClickListener, RequestListener {

    /**
     * Both adapters are replaced on every bind, so changing the period swaps the whole list.
     */
    private StatsAdapter statsAdapter;
    private MapPerformanceAdapter mapAdapter;
    /**
     * A new instance is created for each 12-month request.
     */
    private FavoriteRequests apiRequest;

    @BindView(R.id.player_stats_RV)
    RecyclerView playerStatsRV;

    /**
     * Each section's two toggles are mirrored in code into the other section, so the player stats
     * and map performance always show the same period.
     */
    @BindView(R.id.player_stats_btn_3M)
    RadioButton playerStats3MBtn;

    @BindView(R.id.player_stats_btn_1yr)
    RadioButton playerStats1yrBtn;

    @BindView(R.id.map_performance_RV)
    RecyclerView mapPerformanceRV;

    @BindView(R.id.map_performance_btn_3M)
    RadioButton mapPerform3mBtn;

    @BindView(R.id.map_performance_btn_1yr)
    RadioButton mapPerform1yrBtn;

    @BindView(R.id.map_name_legend)
    TextView mapNameLegend;

    @BindView(R.id.rounds_legend)
    TextView roundsLegend;

    @BindView(R.id.kdr_legend)
    TextView kdrLegend;

    @BindView(R.id.weapon_name_legend)
    TextView weaponNameLegend;

    @BindView(R.id.weapon_used_legend)
    TextView weaponUsedLgnd;

    @BindView(R.id.weapon_acc_legend)
    TextView weaponAccLegend;

    @BindView(R.id.weapon_adr_legend)
    TextView weaponAdrLegend;

    @BindView(R.id.map_performace_heading)
    TextView mapPerformanceHead;

    @BindView(R.id.player_stats_heading)
    TextView playerStatsHead;


    @BindView(R.id.progress_bar)
    ProgressBar pBar;

    /**
     * playerData holds the data read from the arguments and shown for 3 months. currentPlayerData
     * holds the player from the 12-month response, and stays null until that arrives.
     */
    private PlayerData playerData;
    private PlayerData currentPlayerData;

    /**
     * Taken from playerData in readArguments and passed along with the URL template when the
     * 12-month request is made.
     */
    private long playerId;

    /**
     * Set to true once a 12-month response with non-null data arrives, and never reset in this
     * class. It is false while a request is still in flight.
     */
    private boolean hasLoadedDetails = false;

    private FirebaseAnalytics analytics;
    /**
     * A URL template with a %1$s placeholder. It is chosen again on each 12-month request based on
     * login state.
     */
    private String requestUrl = "";


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cs_go_statistics_layout;
    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // This relies on onAttach having set analytics.
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), CSGOStatisticsFragment.class.getSimpleName(), CSGOStatisticsFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onClick(View view) {
        // Example: tapping player_stats_btn_1yr before any 1-year data has arrived starts a
        // request, then checks map_performance_btn_1yr so the two sections agree. setChecked does
        // not fire OnClickListener, so the mirrored toggle does not trigger another round.
        switch (view.getId()) {
            case R.id.player_stats_btn_3M:
                // 3 months always rebinds the argument data, with no request.
                bindPlayerData(playerData);
                mapPerform3mBtn.setChecked(true);
                break;
            case R.id.player_stats_btn_1yr:
                // currentPlayerData is also checked because a response can mark the data as loaded
                // while its player is null. A further 1-year tap while a request is in flight
                // sends another request.
                if (!hasLoadedDetails || currentPlayerData == null) {
                    requestTwelveMonthData();
                } else {
                    bindPlayerData(currentPlayerData);
                }
                mapPerform1yrBtn.setChecked(true);
                break;
            case R.id.map_performance_btn_3M:
                bindPlayerData(playerData);
                playerStats3MBtn.setChecked(true);
                break;
            case R.id.map_performance_btn_1yr:
                if (!hasLoadedDetails || currentPlayerData == null) {
                    requestTwelveMonthData();
                } else {
                    bindPlayerData(currentPlayerData);
                }
                playerStats1yrBtn.setChecked(true);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * readArguments reads the arguments and binds the data; it runs before the premium check,
     * so stats are bound for every user.
     */
    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        readArguments();
        if (!AppPreferences.isPremium(getContext()))
            setupEmptyView(view);
    }

    private void setupEmptyView(View view) {
    }

    @Override
    public void onPremiumActivated() {

    }

    @Override
    public void showPremiumPrompt(String message) {
    }

    /**
     * getArguments() has to hold a "player_data" Serializable. If it is missing, there is no player id, no
     * listeners and no binding.
     */
    private void readArguments() {
        // Throws NullPointerException if the fragment has no arguments, and ClassCastException if
        // "player_data" holds another type.
        playerData = (PlayerData) getArguments().getSerializable("player_data");
        if (playerData != null) {
            playerId = playerData.getId();
            setupViews();
            // The 3-month data is bound right after setupViews has checked both 3M toggles, so the
            // screen starts in a consistent state.
            bindPlayerData(playerData);
        }
    }

    private void setupViews() {
        // Raises the progress bar above the lists so it stays visible over them while a request
        // runs.
        pBar.bringToFront();
        mapNameLegend.setTypeface(Fonts.proximaNovaSemibold());
        roundsLegend.setTypeface(Fonts.proximaNovaSemibold());
        kdrLegend.setTypeface(Fonts.proximaNovaSemibold());
        weaponNameLegend.setTypeface(Fonts.proximaNovaSemibold());
        weaponUsedLgnd.setTypeface(Fonts.proximaNovaSemibold());
        weaponAccLegend.setTypeface(Fonts.proximaNovaSemibold());
        weaponAdrLegend.setTypeface(Fonts.proximaNovaSemibold());
        playerStatsHead.setTypeface(Fonts.proximaNovaSemibold());
        mapPerformanceHead.setTypeface(Fonts.proximaNovaSemibold());
        // The listeners are attached only here, which happens only when argument data exists.
        playerStats3MBtn.setOnClickListener(this);
        playerStats1yrBtn.setOnClickListener(this);
        mapPerform3mBtn.setOnClickListener(this);
        mapPerform1yrBtn.setOnClickListener(this);
        playerStats3MBtn.setChecked(true);
        mapPerform3mBtn.setChecked(true);

    }


    /**
     * Fetches 12 months of data (months_back=12) for the player id, using the device's time zone.
     * The endpoint depends on whether the user is logged in. The progress bar is hidden when
     * the request finishes.
     */
    private void requestTwelveMonthData() {
        // The bar stays visible until onRequestSuccess or onRequestError hides it.
        pBar.setVisibility(View.VISIBLE);
        apiRequest = new FavoriteRequests(this);

        // Logged-in users use the user player endpoint, and everyone else the device player
        // endpoint. Both ask for 12 months back.
        if (CommonUtils.isLoggedIn()) {
            requestUrl = "https://api.esports-app.example/v1/esports/player/%1$s/detail/info/?months_back=12";
        } else {
            requestUrl = "https://api.esports-app.example/v1/esports/device/player/%1$s/detail/info/?months_back=12";
        }
        // The tag "12 month data" must match the cases in onRequestSuccess and onRequestError, or
        // the response is only logged.
        apiRequest.fetchTournamentInfo(requestUrl, "12 month data", playerId, TimeZone.getDefault().getID());
    }

    private void bindPlayerData(PlayerData playerData) {
        // This guard lets callbacks that arrive after detach, or a null player, do nothing.
        if (getActivity() == null || !isAdded() || playerData == null) {
            return;
        }

        if (playerData.getStats() != null
                && playerData.getStats().getPlayByPlay() != null
                && playerData.getStats().getPlayByPlay().getOverAll() != null) {

            PBPOverallData pbpOverallData = playerData.getStats().getPlayByPlay().getOverAll();

            // The rows go in this order: ADR/KDR, rounds, kills, deaths, assists, then headshot.
            // That is 6 rows with accuracy data and 5 without.
            ArrayList<PlayerDetailPlayerStats> list = new ArrayList<>();
            // This first row has no field name: it carries ADR and KDR together, flagged by
            // setAdrAndKdr, named by its layout, and is added ahead of the named rows.
            PlayerDetailPlayerStats playerDetailPlayerStats = new PlayerDetailPlayerStats();
            // The "rounds" row takes its value from getHistory.
            PlayerDetailPlayerStats roundPlayed = new PlayerDetailPlayerStats(getActivity().getResources().getString(R.string.rounds), pbpOverallData.getHistory());
            PlayerDetailPlayerStats kills = new PlayerDetailPlayerStats(getActivity().getResources().getString(R.string.kills_per_round), pbpOverallData.getKills());
            PlayerDetailPlayerStats deaths = new PlayerDetailPlayerStats(getActivity().getResources().getString(R.string.deaths_per_round), pbpOverallData.getDeaths());
            PlayerDetailPlayerStats assists = new PlayerDetailPlayerStats(getActivity().getResources().getString(R.string.assists_per_round), pbpOverallData.getAssists());
            // The headshot row is left out when there is no accuracy data.
            PlayerDetailPlayerStats headShot = pbpOverallData.getAccuracy() == null ? null : new PlayerDetailPlayerStats(getActivity().getResources().getString(R.string.headshot_accuracy), pbpOverallData.getAccuracy().getHeadShot());

            // ADR comes from the play-by-play damage given, while KDR is read from the player
            // itself rather than from the overall block.
            playerDetailPlayerStats.setAdrAndKdr(true);
            playerDetailPlayerStats.setAdr(pbpOverallData.getDamageGiven());
            playerDetailPlayerStats.setKdr(playerData.getKdr());

            list.add(playerDetailPlayerStats);
            list.add(roundPlayed);
            list.add(kills);
            list.add(deaths);
            list.add(assists);
            if (headShot != null) {
                list.add(headShot);
            }

            statsAdapter = new StatsAdapter(getContext(), list);

            // The stats list is skipped when its view is not bound.
            if (playerStatsRV != null) {
                setupRecyclerView(playerStatsRV, statsAdapter);
            }

        }

        // Per-map data is checked separately from the overall block, so either list can be bound
        // without the other. Without per-map data, the map list keeps whatever adapter it already
        // had.
        if (playerData.getStats() != null
                && playerData.getStats().getPlayByPlay() != null
                && playerData.getStats().getPlayByPlay().getPerMap() != null) {

            showMapPerformance(playerData);
        }


    }

    private void showMapPerformance(PlayerData playerData) {

        // The per-map rows are copied into a new list, so appending the placeholder does not
        // change the model's list.
        ArrayList<PerMapData> list = new ArrayList<>();
        list.clear();
        list.addAll(playerData.getStats().getPlayByPlay().getPerMap());

        // An empty-cell marker is appended last, so a player with 4 maps gives the adapter 5 rows.
        PerMapData placeHolder = new PerMapData();
        placeHolder.setEmptyCell(true);
        list.add(placeHolder);
        mapAdapter = new MapPerformanceAdapter(getContext(), list);
        setupRecyclerView(mapPerformanceRV, mapAdapter);
    }

    /**
     * A new vertical LinearLayoutManager is set on every bind. Nested scrolling is turned off, so
     * the list scrolls with its scrolling parent instead of on its own.
     */
    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onRequestSuccess(String response, final String tag, int id) {
        switch (tag) {
            case "12 month data":
                PlayerDetailResponse playerResponse;
                // If the JSON parse gives null (for example, for an empty response), there is no
                // data. hasLoadedDetails is set only when data is not null, so an empty
                // reply lets the next 1-year click fetch again.
                playerResponse = new Gson().fromJson(response, PlayerDetailResponse.class);
                PlayerResponseData responseData = playerResponse != null ? playerResponse.getData() : null;
                if (responseData != null) {
                    hasLoadedDetails = true;
                    bindResponse(responseData);
                }
                // The progress bar is hidden whether or not usable data arrived.
                pBar.setVisibility(View.GONE);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }

    /**
     * getPlayer may return null. In that case bindPlayerData does nothing while hasLoadedDetails
     * is already true, and the null check in onClick makes the next 1-year tap request again.
     */
    private void bindResponse(PlayerResponseData responseData) {
        currentPlayerData = responseData.getPlayer();
        bindPlayerData(currentPlayerData);
    }

    /**
     * When the request fails the progress bar is hidden, the data is not marked as loaded and
     * both toggles return to three months, whose data is still shown.
     */
    @Override
    public void onRequestError(VolleyError error, final String tag, int id) {
        if (getActivity() != null && isAdded()) {
            switch (tag) {
                case "12 month data":
                    pBar.setVisibility(View.GONE);
                    playerStats3MBtn.setChecked(true);
                    mapPerform3mBtn.setChecked(true);
                    break;
                default:
                    // Errors for other tags are only logged.
                    Log.d("VOLLEY ERROR TAG", "Error");
                    break;
            }
        }
    }

}
