/*
 * Shows a player's statistics in three sections (a stat list, a most-picked hero list and a
 * hero-attribute pie chart) for either a three-month or a one-year period. The three-month data
 * arrives as the serialized "player_data" argument and is drawn when the view is created. The
 * one-year data is fetched over the network, kept in cachedPlayerData with hasData set, and reused
 * on later one-year clicks. Each section has its own three-month/one-year radio pair, and a click
 * on any pair redraws all three sections from one PlayerData through showPlayerStats and checks
 * the same period in the other two pairs. onRowToggle expands or collapses a most-picked row's
 * detail views.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.playerdetail.MostPickedAdapter;
import com.torrilor.adapter.playerdetail.StatsAdapter;
import com.torrilor.model.playerdetailscreen.PlayByPlayStatsData;
import com.torrilor.model.playerdetailscreen.PlayerDetailPlayerStats;
import com.torrilor.model.playerdetailscreen.PlayerDetailResponse;
import com.torrilor.model.playerdetailscreen.PlayerResponseData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.viewholder.matchlist.HeroPickViewHolder;

import app.BillingBaseFragment;
import app.callback.RequestListener;
import app.ui.callback.bookmark.BookmarkListener;
import app.network.FavoriteRequests;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

public class DotaStatisticsFragment extends BillingBaseFragment implements BookmarkListener, RequestListener, View.OnClickListener {

    @BindView(R.id.player_stats_RV)
    RecyclerView playerStatsRV;
    @BindView(R.id.most_picked_RV)
    RecyclerView mostPickedRV;
    @BindView(R.id.most_picked_card_view)
    CardView mostPickedCardView;
    @BindView(R.id.piechart)
    PieChart pieChart;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.player_stats_heading)
    TextView playerStatsHead;
    @BindView(R.id.most_picked_heading)
    TextView mostPickedHead;
    @BindView(R.id.hero_preference_heading)
    TextView heroPreferenceHead;

    @BindView(R.id.player_stats_btn_3M)
    RadioButton playerStats3MBtn;
    @BindView(R.id.player_stats_btn_1yr)
    RadioButton playerStats1YrBtn;
    @BindView(R.id.most_picked_3m_btn)
    RadioButton mostPicked3Mbtn;
    @BindView(R.id.most_picked_1yr_btn)
    RadioButton mostPicked1yrBtn;

    @BindView(R.id.pie_chart_btn_3M)
    RadioButton pieChart3MBtn;
    @BindView(R.id.pie_chart_btn_1yr)
    RadioButton pieChart1yrBtn;
    @BindView(R.id.progress_bar)
    ProgressBar pBar;
    @BindView(R.id.pie_chart_card_view)
    CardView pieChartCardview;


    /**
     * Set in onAttach and used for string lookups while drawing, so showPlayerStats depends on
     * onAttach having run.
     */
    private Context context;
    private FirebaseAnalytics analytics;
    /**
     * One-year player from the last successful response; null until then, and null again if a
     * response has no player.
     */
    private PlayerData cachedPlayerData;

    /**
     * Read from the argument's PlayerData and sent with the one-year request.
     */
    private long playerId;
    /**
     * Three-month data from the fragment arguments; every three-month click redraws from it.
     */
    private PlayerData playerData;
    /**
     * Set true once a one-year response carries a data object; together with a non-null
     * cachedPlayerData it lets one-year clicks skip the request.
     */
    private boolean hasData =false;


    /**
     * Sets the three-month defaults on all three toggle pairs and routes their clicks to onClick;
     * it must run before readArguments so the checked state matches the data drawn first.
     */
    private void setupToggles() {

        // Stays hidden until showPlayerStats has attribute data for the chart.
        pieChartCardview.setVisibility(View.GONE);
        // Raised in z-order so the spinner shows over the cards while the one-year request runs.
        pBar.bringToFront();
        playerStats3MBtn.setChecked(true);
        playerStats1YrBtn.setChecked(false);
        mostPicked3Mbtn.setChecked(true);
        mostPicked1yrBtn.setChecked(false);
        pieChart3MBtn.setChecked(true);
        pieChart1yrBtn.setChecked(false);
        playerStats1YrBtn.setOnClickListener(this);
        playerStats3MBtn.setOnClickListener(this);
        mostPicked3Mbtn.setOnClickListener(this);
        mostPicked1yrBtn.setOnClickListener(this);
        pieChart3MBtn.setOnClickListener(this);
        pieChart1yrBtn.setOnClickListener(this);
    }

    private void hideStatsViews(HeroPickViewHolder heroPickViewHolder){
        // These four are hidden immediately; because the transition starts only after them, only
        // the detail view's collapse below is animated.
        heroPickViewHolder.getAvgKda().setVisibility(View.INVISIBLE);
        heroPickViewHolder.getAvgXpm().setVisibility(View.INVISIBLE);
        heroPickViewHolder.getAvgGpm().setVisibility(View.INVISIBLE);
        heroPickViewHolder.getAvgCs().setVisibility(View.INVISIBLE);

        TransitionManager.beginDelayedTransition(rootLayout);
        heroPickViewHolder.getMostPickedDetailView().setVisibility(View.GONE);
    }

    private void readArguments(){
        // The arguments must hold a Serializable PlayerData under "player_data"; missing arguments
        // or a missing entry make requireNonNull throw NullPointerException.
        playerData = (PlayerData) Objects.requireNonNull(getArguments()).getSerializable("player_data");
        playerId = Objects.requireNonNull(playerData).getId();

        if (playerData != null)
            showPlayerStats(playerData);
    }

    private void setupPieChart(){

        // Percent mode draws each slice as its share of the total of all entries rather than its
        // raw value.
        pieChart.setUsePercentValues(true);
        pieChart.setDrawHoleEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setEntryLabelTextSize(9f);
        pieChart.setEntryLabelColor(Color.WHITE);
        pieChart.getLegend().setEnabled(false);
        pieChart.setDrawSlicesUnderHole(true);
        // setupPieChart runs on every redraw, so this one-second animation replays on each period
        // switch.
        pieChart.animateY(1000);
    }

    private void requestTwelveMonthData() {
        pBar.setVisibility(View.VISIBLE);

        // Both templates ask for twelve months back and differ only in the account versus device
        // path, chosen by login state at request time; the %1$s slot is passed on unfilled
        // alongside playerId.
        String url = CommonUtils.isLoggedIn()? "https://api.esports-stats.example/v1/esports/player/%1$s/detail/info/?months_back=12" : "https://api.esports-stats.example/v1/esports/device/player/%1$s/detail/info/?months_back=12";
        // The tag must equal the string tested in onRequestSuccess and onRequestError, or the
        // result falls through to their log branches; the device's time-zone ID is sent as well.
        new FavoriteRequests(this).fetchTournamentInfo(url,"12 month data", playerId, TimeZone.getDefault().getID());
    }

    private void setupTypefaces() {
        playerStatsHead.setTypeface(Fonts.proximaNovaSemibold());
        mostPickedHead.setTypeface(Fonts.proximaNovaSemibold());
        heroPreferenceHead.setTypeface(Fonts.proximaNovaSemibold());
    }


    @Override
    public void onPause() {
        super.onPause();
    }



    @Override
    public void onResume() {
        super.onResume();
        // Screen reporting is skipped while no host activity exists.
        if (getHostActivity() != null) {
            analytics.setCurrentScreen(getHostActivity(), DotaStatisticsFragment.class.getSimpleName(), DotaStatisticsFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext()!=null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }


    @Override
    public void showPremiumPrompt(String promptFor) {

    }



    @Override
    public void onPremiumActivated(){

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dota_statistics_player_detail;
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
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
    public void onClick(View v){
        // Every case redraws all sections from one PlayerData, then checks the same period in the
        // two other sections so the three pairs agree.
        switch(v.getId()){

            case R.id.player_stats_btn_3M:
                // Three-month clicks always redraw from the argument data and never start a
                // request.
                showPlayerStats(playerData);
                mostPicked3Mbtn.setChecked(true);
                pieChart3MBtn.setChecked(true);
                break;

            case R.id.player_stats_btn_1yr:

                // Both checks matter: hasData can be true while cachedPlayerData is null when a
                // response had no player, and then the click requests again.
                if (hasData && cachedPlayerData != null) {
                    showPlayerStats(cachedPlayerData);
                } else {
                    requestTwelveMonthData();
                }
                // Checked right away, even while the request is still pending and the previous
                // data remains on screen.
                mostPicked1yrBtn.setChecked(true);
                pieChart1yrBtn.setChecked(true);
                break;

            case R.id.most_picked_3m_btn:
                showPlayerStats(playerData);
                playerStats3MBtn.setChecked(true);
                pieChart3MBtn.setChecked(true);
                break;

            case R.id.most_picked_1yr_btn:

                if (hasData && cachedPlayerData != null) {
                    showPlayerStats(cachedPlayerData);
                } else {
                    requestTwelveMonthData();
                }

                playerStats1YrBtn.setChecked(true);
                pieChart1yrBtn.setChecked(true);
                break;

            case R.id.pie_chart_btn_3M:
                showPlayerStats(playerData);
                playerStats3MBtn.setChecked(true);
                mostPicked3Mbtn.setChecked(true);
                break;

            case R.id.pie_chart_btn_1yr:

                if (hasData && cachedPlayerData != null) {
                    showPlayerStats(cachedPlayerData);
                } else {
                    requestTwelveMonthData();
                }
                playerStats1YrBtn.setChecked(true);
                mostPicked1yrBtn.setChecked(true);
                break;

            default:
                // Any other view ID only logs.
                Log.d("CLICK ID","Error");
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTypefaces();
        setupToggles();
        readArguments();

        // Runs after readArguments, so the three-month data is already drawn when non-premium
        // handling happens.
        if (!AppPreferences.isPremium(getContext())){
            hideView(view);
        }
    }

    private void hideView(View view){
    }


    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    private void showPlayerStats(PlayerData data) {
        // A call after the fragment has left its activity returns before touching views or context
        // strings.
        if (!isAdded())
            return;

        setupPieChart();

        // Each level may be absent; if any is missing nothing is redrawn and lists from an earlier
        // draw stay in place.
        if (data.getStats() != null && data.getStats().getPlayByPlay()!= null && data.getStats().getPlayByPlay().getStats() != null) {

            PlayByPlayStatsData playByPlay = data.getStats().getPlayByPlay().getStats();
            ArrayList<PlayerDetailPlayerStats> stats = new ArrayList<>();

            // The float cast avoids integer division: 27 wins of 40 matches gives 0.675 × 100 =
            // 67.5, rounded to 68. With 0 wins and 0 matches, 0f/0 is NaN and Math.round returns
            // 0.
            int winRate = Math.round( (float)data.getStats().getPlayByPlay().getStats().getWins() / data.getStats().getPlayByPlay().getStats().getMatches()*100);
            PlayerDetailPlayerStats kda = new PlayerDetailPlayerStats("KDA", data.getKda());
            PlayerDetailPlayerStats wins = new PlayerDetailPlayerStats(context.getString(R.string.win_rate), winRate);
            PlayerDetailPlayerStats matches = new PlayerDetailPlayerStats(context.getString(R.string.matches), playByPlay.getMatches());
            PlayerDetailPlayerStats kills = new PlayerDetailPlayerStats("Avg Kills", playByPlay.getAvgKills());
            PlayerDetailPlayerStats deaths = new PlayerDetailPlayerStats("Avg Deaths", playByPlay.getAvgDeaths());
            PlayerDetailPlayerStats assits = new PlayerDetailPlayerStats("Avg Assists", playByPlay.getAvgAssists());

            // Fixed symbols so the formatted value can be parsed back as a float in every locale
            DecimalFormat decimalFormat = new DecimalFormat("#.0", DecimalFormatSymbols.getInstance(Locale.US));
            // An average of 3.46 formats as "3.5" and parses back to 3.5f, so the stored value
            // carries one decimal place.
            PlayerDetailPlayerStats creepDenies = new PlayerDetailPlayerStats("Avg Creep Denies", Float.valueOf(decimalFormat.format(playByPlay.getAvgCreepDenies())));

            PlayerDetailPlayerStats gpm = new PlayerDetailPlayerStats("Avg GPM", playByPlay.getAvgGpm());
            PlayerDetailPlayerStats xpm = new PlayerDetailPlayerStats("Avg XPM", playByPlay.getAvgXpm());
            PlayerDetailPlayerStats cs = new PlayerDetailPlayerStats("Avg CS", playByPlay.getAvgCreepKills());

            // The add order, with CS ahead of creep denies, is the order of the ten rows handed to
            // StatsAdapter.
            stats.add(kda);
            stats.add(wins);
            stats.add(matches);
            stats.add(kills);
            stats.add(deaths);
            stats.add(assits);
            stats.add(cs);
            stats.add(creepDenies);
            stats.add(gpm);
            stats.add(xpm);

            StatsAdapter statsAdapter = new StatsAdapter(getContext(), stats);

            if (playerStatsRV != null)
                setupRecyclerView(playerStatsRV, statsAdapter);

            // The most-picked list and the chart both need hero stats; without them only the stat
            // list is updated.
            if (data.getStats().getPlayByPlay().getHeroStats()!= null &&  data.getStats().getPlayByPlay().getHeroStats().getTopHeros() != null) {
                // Copied into a new raw ArrayList for MostPickedAdapter, which also receives this
                // fragment as its listener.
                ArrayList topMostPicked = new ArrayList<>(data.getStats().getPlayByPlay().getHeroStats().getTopHeros());

                MostPickedAdapter mostPickedAdapter = new MostPickedAdapter(getContext(), topMostPicked, this);
                setupRecyclerView(mostPickedRV, mostPickedAdapter);
                if (data.getStats().getPlayByPlay().getHeroStats().getAttribute() != null) {
                    // Rates are scaled by 100, so 0.5, 0.3 and 0.2 give slice values 50, 30 and
                    // 20, which percent mode then shows as shares of their sum.
                    float agiPickRate = data.getStats().getPlayByPlay().getHeroStats().getAttribute().getAgility().getPickRate() * 100;
                    float intPickRate = data.getStats().getPlayByPlay().getHeroStats().getAttribute().getIntelligence().getPickRate() * 100;
                    float strPickRate = data.getStats().getPlayByPlay().getHeroStats().getAttribute().getStrength().getPickRate() * 100;

                    ArrayList<PieEntry> entries = new ArrayList<>();
                    // Each label ends with the rounded win rate: a winrate of 0.534 becomes 53,
                    // giving " :53% " followed by the winrate string.
                    PieEntry agiEntry = new PieEntry(agiPickRate, context.getString(R.string.agility_heroes) + " :" + Math.round(data.getStats().getPlayByPlay().getHeroStats().getAttribute().getAgility().getWinrate() * 100) + "% " + context.getString(R.string.winrate));
                    PieEntry intEntry = new PieEntry(intPickRate, context.getString(R.string.intelligence_heroes) + " :" + Math.round(data.getStats().getPlayByPlay().getHeroStats().getAttribute().getIntelligence().getWinrate() * 100) + "% " + context.getString(R.string.winrate));
                    PieEntry strEntry = new PieEntry(strPickRate, context.getString(R.string.strength_heroes) + " :" + Math.round(data.getStats().getPlayByPlay().getHeroStats().getAttribute().getStrength().getWinrate() * 100) + "% " + context.getString(R.string.winrate));

                    entries.add(agiEntry);
                    entries.add(intEntry);
                    entries.add(strEntry);

                    PieDataSet pieChartData = new PieDataSet(entries, "");

                    // Colors are assigned by entry index, so they follow the agility,
                    // intelligence, strength order added above.
                    pieChartData.setColors(Color.parseColor("#2ECC71"), Color.parseColor("#2BB7FF"), getResources().getColor(R.color.torrilor_dark_red));
                    pieChartData.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                    pieChartData.setValueLineColor(Color.WHITE);
                    pieChartData.setSliceSpace(0f);

                    PieData pieData = new PieData(pieChartData);
                    // PercentFormatter appends the percent sign to the share values that percent
                    // mode computes.
                    pieData.setValueFormatter(new PercentFormatter());
                    pieData.setValueTextSize(9f);

                    pieChart.setData(pieData);
                    // Only ever made visible here; a later draw without attribute data leaves the
                    // card and its earlier chart showing.
                    pieChartCardview.setVisibility(View.VISIBLE);

                }
            }
        }

    }

    /**
     * wasExpanded true collapses the row and resets the arrow to 0°; false expands it and turns
     * the arrow 90°.
     */
    @Override
    public void onRowToggle(HeroPickViewHolder heroPickViewHolder, boolean wasExpanded) {
        if (wasExpanded) {
            // Every arrow animation starts from 0°, so collapsing snaps the arrow back and
            // expanding shows it turned 90°.
            rotateArrow(heroPickViewHolder.getNavIcon(),0);
            hideStatsViews(heroPickViewHolder);
        } else {
            rotateArrow(heroPickViewHolder.getNavIcon(), 90);
            showSection(heroPickViewHolder);
        }
    }

    private void showSection(HeroPickViewHolder heroPickViewHolder) {
        // The transition begins before any change, so the detail view and all four averages appear
        // animated together.
        TransitionManager.beginDelayedTransition(rootLayout);
        heroPickViewHolder.getMostPickedDetailView().setVisibility(View.VISIBLE);
        heroPickViewHolder.getAvgKda().setVisibility(View.VISIBLE);
        heroPickViewHolder.getAvgXpm().setVisibility(View.VISIBLE);
        heroPickViewHolder.getAvgGpm().setVisibility(View.VISIBLE);
        heroPickViewHolder.getAvgCs().setVisibility(View.VISIBLE);
    }

    private void rotateArrow(ImageView view, float rotation) {
        // Pivots on the view's center; zero duration with fillAfter holds the end angle as a
        // static pose instead of animating.
        RotateAnimation animation = new RotateAnimation(0, rotation, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(0);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    @Override
    public void onRequestSuccess(String response, String requestTag, int requestCode) {
        // Only the one-year tag is handled; any other tag is just logged.
        if ("12 month data".equals(requestTag)) {
            // Gson throws on malformed JSON, so the progress bar would then stay visible; an empty
            // body or a null data object leaves hasData false, so the next one-year click requests again.
            PlayerDetailResponse detailResponse = new Gson().fromJson(response, PlayerDetailResponse.class);
            PlayerResponseData data = detailResponse != null ? detailResponse.getData() : null;

            if (data != null) {
                hasData = true;
                showPlayerData(data);
            }
            // Hidden whether or not usable data arrived.
            pBar.setVisibility(View.GONE);
        }
        else
            Log.d("RESPONSE TAG","Error");
    }
    private void showPlayerData(PlayerResponseData data){
        // Overwrites any earlier cache, even with null; only a non-null player is drawn.
        cachedPlayerData = data.getPlayer();
        if (cachedPlayerData != null)
            showPlayerStats(cachedPlayerData);

    }

    @Override
    public void onRequestError(VolleyError error, String requestTag, int requestCode) {
        // Errors after detach are ignored; for the one-year tag the progress bar is hidden and the
        // toggles return to three months, whose data is still shown, and hasData stays false.
        if (getActivity() == null || !isAdded())
            return;

        // Other tags are only logged, leaving the progress bar and toggles as they are.
        if ("12 month data".equals(requestTag)) {
            pBar.setVisibility(View.GONE);
            playerStats3MBtn.setChecked(true);
            mostPicked3Mbtn.setChecked(true);
            pieChart3MBtn.setChecked(true);
        } else
            Log.d("VOLLEY ERROR TAG","Error");
    }
}
