/*
 * Shows the play-by-play summary of one match: team scores, gold, kill/death/assist totals,
 * objective counts, picks, bans and dragons, a per-player bar chart with a stat selector, and
 * scoreboard and build child tabs. onViewCreated reads the arguments and may start a fetch through
 * MatchDetailHelper, and setUserVisibleHint starts one when the page becomes visible before any
 * data has loaded. The result arrives in onCallSuccess under the "match_pbp_data" tag.
 * handleResponse then splits the two team statuses into playerOneScores and playerTwoScores before
 * setupTabs, bindSummary, bindOtherStats and populateStatLists read them, in that order. The view
 * fields, score lists and bar lists are shared state: the response path writes them, and the tab,
 * spinner and click callbacks read them.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.adapter.LolPlayerStatsRecyclerAdapter;
import com.torrilor.fragment.LolBuildFragment;
import com.torrilor.fragment.LolScoreBoardFragment;
import com.torrilor.model.dotapbpdata.BarLengthData;
import com.torrilor.model.dotapbpdata.DotaPbpData;
import com.torrilor.model.dotapbpdata.DotaPbpMatchData;
import com.torrilor.model.dotapbpdata.DotaPbpResponse;
import com.torrilor.model.dotapbpdata.DotaPbpSummary;
import com.torrilor.model.dotapbpdata.PbpTeamStatus;
import com.torrilor.model.dotapbpdata.PicksData;
import com.torrilor.model.dotapbpdata.PlayerScoreData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.BillingBaseFragment;
import app.network.MatchDetailHelper;
import app.callback.SelectionListener;
import app.ui.callback.tabs.TabListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import retrofit2.Response;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

public class LOLMatchFragment extends BillingBaseFragment implements RequestListener, TabListener, SelectionListener, ResultService {
    /**
     * Created anew by setupPlayerStatsList for each handled response. The stats selector listener
     * swaps its bar lists, so it must exist before the spinner gets its listener.
     */
    private LolPlayerStatsRecyclerAdapter adapter;
    /**
     * Its options come from setupStatsSpinner, and the chosen label decides which bar list the
     * adapter draws.
     */
    @BindView(R.id.statsSelector)
    Spinner statsSelector;
    @BindView(R.id.scoreTabContainer)
    FrameLayout scoreTabContainer;
    @BindView(R.id.bans)
    TextView bans;
    @BindView(R.id.picks)
    TextView picks;
    @BindView(R.id.picksPlayerOneFlex)
    FlexboxLayout picksPlayerOneFlex;
    @BindView(R.id.picksPlayerTwoFlex)
    FlexboxLayout picksPlayerTwoFlex;
    @BindView(R.id.bansPlayerOneFlex)
    FlexboxLayout bansPlayerOneFlex;
    @BindView(R.id.bansPlayerTwoFlex)
    FlexboxLayout bansPlayerTwoFlex;
    @BindView(R.id.draksPlayerOneFlex)
    FlexboxLayout draksPlayerOneFlex;
    @BindView(R.id.draksPlayerTwoFlex)
    FlexboxLayout draksPlayerTwoFlex;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.otherStatsLabel)
    TextView otherStatsLabel;
    @BindView(R.id.summaryRootView)
    ConstraintLayout summaryRootView;
    @BindView(R.id.otherStatsRootView)
    ConstraintLayout otherStatsRootView;
    @BindView(R.id.teamTwoGold)
    TextView teamTwoGold;
    @BindView(R.id.teamTwoScore)
    TextView teamTwoScore;
    @BindView(R.id.teamTwoIcon)
    ImageView teamTwoIcon;
    @BindView(R.id.teamOneIcon)
    ImageView teamOneIcon;
    @BindView(R.id.teamOneScore)
    TextView teamOneScore;
    @BindView(R.id.playerStatsLabel)
    TextView playerStatsLabel;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.teamOneGold)
    TextView teamOneGold;
    @BindView(R.id.lolRecyclerView)
    RecyclerView lolRecyclerView;
    @BindView(R.id.lolRootLayout)
    ConstraintLayout lolRootLayout;
    @BindView(R.id.playerStatusRootLayout)
    ConstraintLayout playerStatusRootLayout;
    @BindView(R.id.otherStatusRootLayout)
    ConstraintLayout otherStatusRootLayout;
    @BindView(R.id.csDiff)
    TextView csDiff;
    @BindView(R.id.goldDiff)
    TextView goldDiff;
    @BindView(R.id.csDiffPlayerOne)
    TextView csDiffPlayerOne;
    @BindView(R.id.csDiffPlayerTwo)
    TextView csDiffPlayerTwo;
    @BindView(R.id.goldDiffPlayerOne)
    TextView goldDiffPlayerOne;
    @BindView(R.id.goldDiffPlayerTwo)
    TextView goldDiffPlayerTwo;
    @BindView(R.id.towers)
    TextView towers;
    @BindView(R.id.towersPlayerOne)
    TextView towersPlayerOne;
    @BindView(R.id.towersPlayerTwo)
    TextView towersPlayerTwo;
    @BindView(R.id.barons)
    TextView barons;
    @BindView(R.id.baronsPlayerOne)
    TextView baronsPlayerOne;
    @BindView(R.id.baronsPlayerTwo)
    TextView baronsPlayerTwo;
    @BindView(R.id.wards)
    TextView wards;
    @BindView(R.id.wardsPlayerOne)
    TextView wardsPlayerOne;
    @BindView(R.id.wardsPlayerTwo)
    TextView wardsPlayerTwo;
    @BindView(R.id.drakes)
    TextView drakes;
    @BindView(R.id.txtDrakesOne)
    TextView txtDrakesOne;
    @BindView(R.id.txtDrakesTwo)
    TextView txtDrakesTwo;
    @BindView(R.id.otherStatsLolRootView)
    ConstraintLayout constraintLayout;
    @BindView(R.id.viewLeft)
    View viewLeft;
    @BindView(R.id.viewRight)
    View viewRight;
    @BindView(R.id.viewRightOtherStat2)
    View viewRightOtherStat2;
    @BindView(R.id.goldImageOne)
    ImageView goldImageOne;
    @BindView(R.id.goldImageTwo)
    ImageView goldImageTwo;
    @BindView(R.id.timer)
    TextView timer;
    @BindView(R.id.teamTwoStats)
    TextView teamTwoStats;
    @BindView(R.id.teamOneStats)
    TextView teamOneStats;
    @BindView(R.id.viewLeftOtherStat)
    View viewLeftOtherStat;
    /**
     * Read from the "isHide" argument. When true, the content is shown only if AppPreferences
     * reports a premium user, checked both in onViewCreated and in handleResponse.
     */
    private boolean hideMatch;
    /**
     * Read from "match_id". It is 0 when the argument is absent and is passed unchanged to the
     * fetch.
     */
    private int matchId = 0;
    private FirebaseAnalytics analytics;
    /**
     * Read from "is_fake_match". When true, fetchMatchData requests nothing, so no response and no
     * error callback follow.
     */
    private boolean isFakeMatch = false;
    private String selectedStat;
    /**
     * Set only after a "match_pbp_data" result, even when its body was null. Until then, each
     * qualifying setUserVisibleHint call fetches again.
     */
    private boolean matchDataLoaded = false;
    /**
     * Read from "load_data". It lets onViewCreated fetch once and is then cleared.
     */
    private boolean loadData = false;
    /**
     * Row width in pixels for the player stats adapter. It stays 0 if no activity was attached
     * when computeItemWidth ran.
     */
    private int itemWidth = 0;
    /**
     * winnerId comes from the match and decides which score is drawn white. playerOneRosterId is
     * the id of the first roster and is stamped on every bar collected in collectPlayerStats.
     */
    private int winnerId = 0, playerOneRosterId = 0;
    /**
     * One bar list per selectable stat, all rebuilt by populateStatLists. Only goldBars starts
     * non-null, so the others stay null until the first response is handled.
     */
    private ArrayList<BarLengthData> goldBars = new ArrayList<>();
    private ArrayList<BarLengthData> damageDoneBars;
    private ArrayList<BarLengthData> damageTakenBars;
    private ArrayList<BarLengthData> csBars;
    private ArrayList<BarLengthData> gpmBars;
    private ArrayList<BarLengthData> wardsBars;
    /**
     * Player rows of the team whose status matches the first roster, and of the other team.
     * handleResponse sets them, and both child fragments receive them.
     */
    private ArrayList<PlayerScoreData> playerOneScores;
    private ArrayList<PlayerScoreData> playerTwoScores;
    /**
     * Child tab fragments, recreated by setupTabs for each response and given the two score lists
     * as arguments.
     */
    private LolBuildFragment buildFragment;
    private LolScoreBoardFragment scoreBoardFragment;
    /**
     * Per-player label lists handed to the adapter in row order, team one's players before team
     * two's. nickNames and levels get one entry per player, a single space when the value is
     * missing. championImages may get none for a player.
     */
    private ArrayList<String> nickNames = new ArrayList<>();
    private final ArrayList<String> levels = new ArrayList<>();
    private List<String> championImages;

    /**
     * Both children get the same two lists under the same keys. It must run after handleResponse
     * has set the score lists and before showFragment attaches either child, which happens as soon
     * as a tab is selected.
     */
    private void setChildFragmentArguments() {
        Bundle scoreBoardArgs = new Bundle();
        scoreBoardArgs.putParcelableArrayList("playerOneScoreData", playerOneScores);
        scoreBoardArgs.putParcelableArrayList("playerTwoScoreData", playerTwoScores);
        scoreBoardFragment.setArguments(scoreBoardArgs);
        Bundle buildArgs = new Bundle();
        buildArgs.putParcelableArrayList("playerOneScoreData", playerOneScores);
        buildArgs.putParcelableArrayList("playerTwoScoreData", playerTwoScores);
        buildFragment.setArguments(buildArgs);
    }

    /**
     * Hides every content section and shows the spinner. The error paths call it and then hide the
     * progress bar themselves, which leaves an empty area with no content and no spinner.
     */
    private void showLoadingLayout() {
        progressBar.setVisibility(View.VISIBLE);
        summaryRootView.setVisibility(View.GONE);
        otherStatsRootView.setVisibility(View.GONE);
        otherStatsLabel.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        lolRecyclerView.setVisibility(View.GONE);
        playerStatsLabel.setVisibility(View.GONE);
        statsSelector.setVisibility(View.GONE);
    }

    /**
     * Reverse of showLoadingLayout. It also shows the two status root layouts, which
     * showLoadingLayout never hides.
     */
    private void showDataLayout() {
        progressBar.setVisibility(View.GONE);
        summaryRootView.setVisibility(View.VISIBLE);
        otherStatsRootView.setVisibility(View.VISIBLE);
        otherStatsLabel.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        lolRecyclerView.setVisibility(View.VISIBLE);
        playerStatsLabel.setVisibility(View.VISIBLE);
        statsSelector.setVisibility(View.VISIBLE);
        playerStatusRootLayout.setVisibility(View.VISIBLE);
        otherStatusRootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Each selection hands the adapter the bar list for the chosen label and sets the animation
     * delay to 0. The case labels must match the strings added in setupStatsSpinner exactly,
     * including the lower-case "taken"; any other label leaves the adapter unchanged. A Spinner
     * reports its initial selection once it has an adapter, so the first listed stat is drawn
     * without any tap.
     */
    private void setupStatsSelectorListener() {
        statsSelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedStat = parent.getItemAtPosition(position).toString();
                switch (selectedStat) {
                    case "Gold":
                        adapter.setBarLengths(goldBars);
                        adapter.setAnimationDelay(0);
                        break;
                    case "Damage Dealt":
                        adapter.setBarLengths(damageDoneBars);
                        adapter.setAnimationDelay(0);
                        break;
                    case "Damage taken":
                        adapter.setBarLengths(damageTakenBars);
                        adapter.setAnimationDelay(0);
                        break;
                    case "CS":
                        adapter.setBarLengths(csBars);
                        adapter.setAnimationDelay(0);
                        break;
                    case "GPM":
                        adapter.setBarLengths(gpmBars);
                        adapter.setAnimationDelay(0);
                        break;
                    case "Wards":
                        adapter.setBarLengths(wardsBars);
                        adapter.setAnimationDelay(0);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new adapter around the current levels, nickNames and championImages lists. It needs
     * itemWidth from computeItemWidth, so the view must already be created.
     */
    private void setupPlayerStatsList() {
        lolRecyclerView.setHasFixedSize(true);
        lolRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), androidx.recyclerview.widget.RecyclerView.VERTICAL, false));
        // The adapter receives the list objects themselves, so populateStatLists must fill them
        // first. championImages can hold fewer entries than nickNames when a player had neither a
        // circle image nor a default image.
        adapter = new LolPlayerStatsRecyclerAdapter(getContext(), levels, nickNames, championImages, itemWidth);
        DividerItemDecoration itemDecor = new DividerItemDecoration(Objects.requireNonNull(getContext()),
                DividerItemDecoration.VERTICAL);
        lolRecyclerView.addItemDecoration(itemDecor);
        lolRecyclerView.setAdapter(adapter);
    }

    /**
     * With the scoreboard tab present, position 0 is the scoreboard and 1 is the build tab,
     * matching the order setupTabs adds them. Any other position does nothing.
     */
    private void showTabFragment(int position) {
        switch (position) {
            case 0:
                showFragment(scoreBoardFragment, "scoreBoard");
                break;
            case 1:
                showFragment(buildFragment, "build");
                break;
        }
    }

    /**
     * Used when setupTabs added only the build tab, so that tab sits at position 0.
     */
    private void showBuildTab(int position) {
        switch (position) {
            case 0:
                showFragment(buildFragment, "build");
                break;
        }
    }

    /**
     * Without arguments, all four fields keep their defaults: not hidden, not fake, id 0 and no
     * initial load.
     */
    private void readArguments() {
        if (getArguments() != null) {
            hideMatch = getArguments().getBoolean("isHide", false);
            isFakeMatch = getArguments().getBoolean("is_fake_match", false);
            matchId = getArguments().getInt("match_id");
            loadData = getArguments().getBoolean("load_data", false);
        }
    }

    /**
     * The width is the full display width in pixels minus CommonUtils.dpToPx(19). For example, a
     * 1080-pixel screen with dpToPx returning 57 gives 1023. Without an activity, itemWidth stays
     * 0.
     */
    private void computeItemWidth() {
        if (getActivity() != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            itemWidth = metrics.widthPixels - CommonUtils.dpToPx(19);
        }
    }

    /**
     * The tag "match_pbp_data" is the one onCallSuccess checks before treating the body as a
     * DotaPbpResponse. For a fake match the helper is built but not called, so the screen stays in
     * its current state, including a loading layout shown by setUserVisibleHint.
     */
    private void fetchMatchData() {
        MatchDetailHelper matchDetailHelper = new MatchDetailHelper(this, this);
        if (!isFakeMatch)
            matchDetailHelper.fetchDotaPbp(matchId, "match_pbp_data", getContext());
    }

    public LOLMatchFragment() {
        // Required empty public constructor
    }

    /**
     * Reports the screen to Firebase Analytics on every resume, with the class's simple name as
     * both the screen name and the class override. analytics was set earlier in onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), LOLMatchFragment.class.getSimpleName(), LOLMatchFragment.class.getSimpleName());
        }
    }


    /**
     * position indexes playerTwoScores, the team not matching the first roster. An out-of-range
     * position, a null row or a player id of 0 opens nothing. Otherwise PlayerDetailActivity
     * starts with "isTeamDetail" false and the player id under "playedId".
     */
    @Override
    public void onTeamTwoPlayerClick(int position) {
        if (playerTwoScores != null && position < playerTwoScores.size() && playerTwoScores.get(position) != null &&
                playerTwoScores.get(position).getId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", playerTwoScores.get(position).getId());
            startActivity(intent);
        }
    }

    /**
     * The base call always receives true, whatever the pager reports. A fetch starts only when the
     * fragment is resumed, the page is reported visible and no pbp result has been handled yet. So
     * returning to the page after an error or a fake match shows the loading layout and tries
     * again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        if (isResumed() && isVisibleToUser && !matchDataLoaded) {
            showLoadingLayout();
            fetchMatchData();
        }
    }


    /**
     * Returns null while the fragment is detached; onRequestError uses that as its first guard.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Recreates the bar lists, nickNames and championImages, then walks team one's players before
     * team two's, so adapter rows run team one first. A null score list is skipped, which adds no
     * rows for that team. levels is final and is only appended to here.
     */
    private void populateStatLists(DotaPbpSummary summary) {
        goldBars = new ArrayList<>();
        damageDoneBars = new ArrayList<>();
        damageTakenBars = new ArrayList<>();
        csBars = new ArrayList<>();
        gpmBars = new ArrayList<>();
        wardsBars = new ArrayList<>();
        nickNames = new ArrayList<>();
        championImages = new ArrayList<>();
        if (playerOneScores != null)
            for (PlayerScoreData stat : playerOneScores) {
                collectPlayerStats(stat);
            }
        if (playerTwoScores != null)
            for (PlayerScoreData stat : playerTwoScores) {
                collectPlayerStats(stat);
            }
        setupAdapterIfReady(summary);

    }

    /**
     * populateStatLists assigns nickNames just before this, so the check passes on that path. The
     * spinner is built only after the adapter exists, because its listener calls into the adapter
     * on the first selection.
     */
    private void setupAdapterIfReady(DotaPbpSummary summary) {
        if (nickNames != null) {
            setupPlayerStatsList();
            if (adapter != null)
                setupStatsSpinner(summary);


        }
    }

    /**
     * Mirrors onTeamTwoPlayerClick for playerOneScores, the team matching the first roster, with
     * the same bounds, null and zero-id checks.
     */
    @Override
    public void onTeamOnePlayerClick(int position) {
        if (playerOneScores != null && position < playerOneScores.size() && playerOneScores.get(position) != null &&
                playerOneScores.get(position).getId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", playerOneScores.get(position).getId());
            startActivity(intent);
        }
    }

    /**
     * The scoreboard tab is added and selected first only when the incomplete-data flags exist and
     * isScoreboard() is false; the build tab is always added. The tabs are therefore either
     * SCOREBOARD, BUILD or just BUILD, matching the two branches in setupTabListener.
     * handleResponse registers the listener before this runs, so selecting a tab here already
     * attaches a child. TabLayout also selects the first tab added to an empty layout, which shows
     * the build fragment when it is alone.
     */
    private void setupTabs(DotaPbpData data) {
        scoreBoardFragment = new LolScoreBoardFragment();
        buildFragment = new LolBuildFragment();
        // Arguments are set before any tab is added, because adding a selected tab immediately
        // attaches a child fragment through the listener.
        setChildFragmentArguments();
        if (data.getMatch() != null && data.getMatch().getSummary() != null && data.getMatch().getSummary().getIncompleteDataFlagsLOLStats() != null && !data.getMatch().getSummary().getIncompleteDataFlagsLOLStats().isScoreboard()) {
            TabLayout.Tab scoreBoardTab = tabLayout.newTab();
            scoreBoardTab.setText("SCOREBOARD");
            tabLayout.addTab(scoreBoardTab, true);
        }
        TabLayout.Tab buildTab = tabLayout.newTab();
        buildTab.setText("BUILD");
        tabLayout.addTab(buildTab);
    }

    @Override
    public void onSelect(int tag, String type) {

    }

    /**
     * Does nothing; this class handles the "match_pbp_data" result in onCallSuccess.
     */
    @Override
    public void onRequestSuccess(String response, String apiTag, int id) {

    }

    /**
     * The analytics instance is created here so that onResume, which always follows attachment,
     * can log the screen.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Steps run in order. First a focus request on the summary and a red tint on the spinner, then
     * the item width needed later by the adapter, then the arguments, because the hidden-match
     * check below reads hideMatch. For a hidden match and a non-premium user, the root is not made
     * visible and no fetch starts.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        summaryRootView.getParent().requestChildFocus(summaryRootView, summaryRootView);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        computeItemWidth();
        readArguments();
        if (!hideMatch || AppPreferences.isPremium(getContext())) {

            view.findViewById(R.id.lolRootLayout).setVisibility(View.VISIBLE);
            if (loadData) {
                fetchMatchData();
                // Cleared so this path fetches only once; any later fetch comes from
                // setUserVisibleHint while matchDataLoaded is false.
                loadData = false;
            }
        }
    }

    /**
     * Volley failure path. It shows the loading layout with its spinner removed, so every content
     * section is hidden, plus a short toast. Nothing happens when the host activity is gone or the
     * fragment is not added. matchDataLoaded stays false, so the next visible setUserVisibleHint
     * retries.
     */
    @Override
    public void onRequestError(VolleyError error, String mTag, int id) {
        if (getHostActivity() != null)
            if (isAdded()) {
                showLoadingLayout();
                progressBar.setVisibility(View.GONE);
                if (getContext() != null)
                    Toast.makeText(getContext(), "api failure", Toast.LENGTH_SHORT).show();

            }
    }


    /**
     * The scoreboard flag is read again on each selection, from the same response, so it matches
     * the layout setupTabs built. A missing link in the chain means only the build tab exists.
     */
    private void setupTabListener(DotaPbpResponse response) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (response.getData() != null && response.getData().getMatch() != null && response.getData().getMatch().getSummary() != null && response.getData().getMatch().getSummary().getIncompleteDataFlagsLOLStats() != null && !response.getData().getMatch().getSummary().getIncompleteDataFlagsLOLStats().isScoreboard()) {
                    showTabFragment(tab.getPosition());
                } else {
                    showBuildTab(tab.getPosition());
                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the comparison rows straight from team status indices 0 and 1, without the roster swap
     * bindSummary uses. It expects two statuses with non-null CS, gold, tower, barons, wards,
     * picks, bans and dragons. A null summary hides the whole section.
     */
    private void bindOtherStats(DotaPbpSummary summary) {
        if (summary != null) {
            otherStatsRootView.setVisibility(View.VISIBLE);
            int teamOneCSDiff = 0, teamTwoDiffCS = 0;

            teamOneCSDiff = (int) summary.getTeamStatus().get(0).getCS().getVal();
            teamTwoDiffCS = (int) summary.getTeamStatus().get(1).getCS().getVal();
            // For example, 300 against 250 CS gives 50, shown as "+50" and "-50". 250 against 300
            // gives -50, shown as "-50" and "+50". A tie shows "0" and "+0". The casts to int drop
            // any fraction before subtracting.
            int csNumeric = teamOneCSDiff - teamTwoDiffCS;
            if (teamOneCSDiff > teamTwoDiffCS) {
                csDiffPlayerOne.setText("+" + csNumeric + "");
                csDiffPlayerTwo.setText("-" + csNumeric + "");
            } else {
                csDiffPlayerOne.setText(csNumeric + "");
                csDiffPlayerTwo.setText("+" + Math.abs(csNumeric));
            }


            //Gold Diffs
            int teamGoldOne = 0, teamGoldTwo = 0;
            teamGoldOne = (int) summary.getTeamStatus().get(0).getGold().getVal();
            teamGoldTwo = (int) summary.getTeamStatus().get(1).getGold().getVal();
            // Uses the same sign rule as CS, so 12000 against 10500 gold shows "+1500" for team
            // one and "-1500" for team two.
            int goldNumeric = teamGoldOne - teamGoldTwo;
            if (teamGoldOne > teamGoldTwo) {
                goldDiffPlayerOne.setText("+" + goldNumeric + "");
                goldDiffPlayerTwo.setText("-" + goldNumeric + "");
            } else {
                goldDiffPlayerOne.setText(goldNumeric + "");
                goldDiffPlayerTwo.setText("+" + Math.abs(goldNumeric));
            }

            //towers Diff
            towersPlayerOne.setText(summary.getTeamStatus().get(0).getTower().getDisplayVal());
            // Towers, barons and wards are copied as the response's display strings, index 0 on
            // the left, with no difference computed.
            towersPlayerTwo.setText(summary.getTeamStatus().get(1).getTower().getDisplayVal());

            //barons diff
            baronsPlayerOne.setText(summary.getTeamStatus().get(0).getBarons().getDisplayVal());
            baronsPlayerTwo.setText(summary.getTeamStatus().get(1).getBarons().getDisplayVal());

            //wards diff
            wardsPlayerOne.setText(summary.getTeamStatus().get(0).getWards().getDisplayVal());
            wardsPlayerTwo.setText(summary.getTeamStatus().get(1).getWards().getDisplayVal());

            //picks diff
            for (PicksData battelReportData : summary.getTeamStatus().get(0).getPicks()) {
                // Each pick, ban and dragon event becomes a tappable image. Views are appended to
                // whatever the flex rows already contain.
                picksPlayerOneFlex.addView(createPickView(battelReportData));
            }


            for (PicksData battelReportData : summary.getTeamStatus().get(1).getPicks()) {
                picksPlayerTwoFlex.addView(createPickView(battelReportData));
            }

            // bans diff
            for (PicksData battelReportData : summary.getTeamStatus().get(0).getBans()) {

                bansPlayerOneFlex.addView((createPickView(battelReportData)));
            }

            for (PicksData battelReportData : summary.getTeamStatus().get(1).getBans()) {
                bansPlayerTwoFlex.addView(createPickView(battelReportData));
            }

            // drakes Diff

            for (PicksData battelReportData : summary.getTeamStatus().get(0).getDragons().getEvents()) {
                draksPlayerOneFlex.addView(createPickView(battelReportData));
            }

            for (PicksData battelReportData : summary.getTeamStatus().get(1).getDragons().getEvents()) {
                draksPlayerTwoFlex.addView(createPickView(battelReportData));
            }

            // With no dragon events, the count text takes the place of the icons. INVISIBLE rather
            // than GONE keeps the flex row's space, so both sides stay aligned.
            if (summary.getTeamStatus().get(0).getDragons().getEvents().isEmpty()) {
                txtDrakesOne.setText(summary.getTeamStatus().get(0).getDragons().getDisplayVal());
                txtDrakesOne.setVisibility(View.VISIBLE);
                draksPlayerOneFlex.setVisibility(View.INVISIBLE);
            } else {
                txtDrakesOne.setVisibility(View.INVISIBLE);
                draksPlayerOneFlex.setVisibility(View.VISIBLE);
            }

            if (summary.getTeamStatus().get(1).getDragons().getEvents().isEmpty()) {
                txtDrakesTwo.setText(summary.getTeamStatus().get(1).getDragons().getDisplayVal());
                txtDrakesTwo.setVisibility(View.VISIBLE);
                draksPlayerTwoFlex.setVisibility(View.INVISIBLE);
            } else {
                txtDrakesTwo.setVisibility(View.INVISIBLE);
                draksPlayerTwoFlex.setVisibility(View.VISIBLE);
            }
        } else {
            otherStatsRootView.setVisibility(View.GONE);
        }

    }

    /**
     * A fragment already registered under the tag is reused, so after a second response the
     * earlier child stays in place of the newly created one. Otherwise the given fragment goes in,
     * and with neither an empty transaction is committed. commitAllowingStateLoss avoids the
     * exception a plain commit throws after state is saved, and executePendingTransactions applies
     * the change at once.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment dialogFragment = fm.findFragmentByTag(tag);
        if (dialogFragment != null) {
            ft.replace(R.id.score_tab_container, dialogFragment, tag);
        } else if (fragment != null) {
            ft.replace(R.id.score_tab_container, fragment, tag);
        }
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * Offers only the stats whose value is non-zero for the first player of the first team status,
     * in the order Damage Dealt, Damage taken, Gold, GPM, CS, Wards. For example, if that player's
     * damage values are 0 and gold is 12000, the list starts with Gold, which becomes the first
     * selection. A null summary or an empty team or player list gives an empty spinner.
     */
    private void setupStatsSpinner(DotaPbpSummary summary) {
        List<String> stats = new ArrayList<>();
        if (summary != null)
            if (summary.getTeamStatus() != null && summary.getTeamStatus().size() > 0)
                if (summary.getTeamStatus().get(0).getPlayers() != null && summary.getTeamStatus().get(0).getPlayers().size() > 0) {
                    if (summary.getTeamStatus().get(0).getPlayers().get(0).getDamageDone().getVal() != 0)
                        stats.add("Damage Dealt");
                    if (summary.getTeamStatus().get(0).getPlayers().get(0).getDamageTaken().getVal() != 0)
                        stats.add("Damage taken");
                    if (summary.getTeamStatus().get(0).getPlayers().get(0).getGold().getVal() != 0)
                        stats.add("Gold");
                    if (summary.getTeamStatus().get(0).getPlayers().get(0).getGpm().getVal() != 0)
                        stats.add("GPM");
                    if (summary.getTeamStatus().get(0).getPlayers().get(0).getCS().getVal() != 0)
                        stats.add("CS");
                    if (summary.getTeamStatus().get(0).getPlayers().get(0).getWards().getVal() != 0)
                        stats.add("Wards");
                }

        ArrayAdapter dataAdapter = new ArrayAdapter<>(Objects.requireNonNull(getContext()),
                R.layout.lol_spinner, stats);
        dataAdapter.setDropDownViewResource(R.layout.lol_spinner_layout);
        statsSelector.setPopupBackgroundResource(R.color.black_text);
        statsSelector.setAdapter(dataAdapter);

        // The listener is attached after the adapter, and the initial selection is reported once
        // the spinner lays out, so it sees this adapter and these bar lists.
        setupStatsSelectorListener();
    }


    /**
     * The premium gate comes first; a hidden match for a non-premium user hides the root and skips
     * everything else, including the pager resize. Binding runs only for a play-by-play match
     * while the fragment is attached. Otherwise nothing is bound, but the pager is still resized.
     */
    private void handleResponse(DotaPbpResponse response) {
        if (hideMatch && !AppPreferences.isPremium(getContext())) {
            lolRootLayout.setVisibility(View.GONE);
        } else {
            DotaPbpMatchData data;
            setupTabListener(response);
            if (response != null) {
                DotaPbpData data1 = response.getData();
                if (data1 != null) {
                    if (data1.getMatch() != null && data1.getMatch().isPlayByPlay()) {
                        if (isAdded()) {
                            DotaPbpMatchData dotaPbpMatchData = data1.getMatch();
                            winnerId = dotaPbpMatchData.getWinnerId();
                            data = dotaPbpMatchData;
                            DotaPbpSummary summary = data.getSummary();
                            if (summary != null) {
                                ArrayList<PbpTeamStatus> pbpTeamStatusArrayList = summary.getTeamStatus();
                                // Exactly two team statuses are required. With any other count the
                                // score lists keep their earlier values, which are null on a first
                                // load.
                                if (pbpTeamStatusArrayList != null && pbpTeamStatusArrayList.size() == 2) {
                                    playerOneRosterId = data.getRosters().get(0).getId();
                                    playerOneScores = new ArrayList<>();
                                    playerTwoScores = new ArrayList<>();
                                    // playerOneScores always ends up holding the status whose
                                    // rosterId equals the first roster's id. For example, rosters
                                    // 42 then 17 with statuses 17 then 42 take the else branch, so
                                    // team one on screen is roster 42.
                                    if (pbpTeamStatusArrayList.get(0).getRosterId() == data.getRosters().get(0).getId()) {
                                        playerOneScores = pbpTeamStatusArrayList.get(0).getPlayers();
                                        playerTwoScores = pbpTeamStatusArrayList.get(1).getPlayers();
                                    } else {
                                        ArrayList<PbpTeamStatus> pbpTeamStatusArrays = new ArrayList<>();
                                        pbpTeamStatusArrays.add(0, pbpTeamStatusArrayList.get(1));
                                        pbpTeamStatusArrays.add(1, pbpTeamStatusArrayList.get(0));

                                        playerOneScores = pbpTeamStatusArrayList.get(1).getPlayers();
                                        playerTwoScores = pbpTeamStatusArrayList.get(0).getPlayers();

                                    }
                                }
                            }

                            // Order matters: tabs need the score lists set above, and
                            // populateStatLists reads both score lists.
                            setupTabs(data1);
                            bindSummary(data, summary);
                            bindOtherStats(summary);
                            populateStatLists(summary);
                        }
                    }
                }
                // When nested in an OverviewFragment, that parent's pbp pager gets a fixed height
                // of 4400 pixels and is laid out again. This happens for any non-null response
                // that passes the premium gate.
                if (getParentFragment() instanceof OverviewFragment) {
                    ((OverviewFragment) getParentFragment()).getPbpPager().getLayoutParams().height = 4400;
                    ((OverviewFragment) getParentFragment()).getPbpPager().requestLayout();
                }
            }

        }
    }

    /**
     * Builds one flex item whose width wraps the image and whose height fills the row. The
     * thumbnail loads only when present. Without it the view is blank but still shows the name
     * tooltip on tap.
     */
    private ImageView createPickView(PicksData battelReportData) {
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Shows the pick's name in a tooltip anchored to the image
        imageView.setOnClickListener(view -> {
            SimpleTooltip.Builder tooltipBuilder = new SimpleTooltip.Builder(getContext());
            tooltipBuilder.anchorView(imageView);
            tooltipBuilder.text(battelReportData.getName());
            tooltipBuilder.gravity(48);
            tooltipBuilder.animated(false);
            tooltipBuilder.transparentOverlay(true);
            tooltipBuilder.build().show();
        });

        if (battelReportData.getImages() != null && battelReportData.getImages().getThumbnail() != null)
            CommonUtils.loadImageDirect(battelReportData.getImages().getThumbnail(), imageView);
        return imageView;
    }

    /**
     * Appends this player's non-null bar objects to the matching lists, each tagged with
     * setPlayerOne(true) and playerOneRosterId, for players of either team. A null stat leaves
     * that bar list one entry shorter than the player count.
     */
    private void collectPlayerStats(PlayerScoreData stat) {
        if (stat.getGold() != null) {
            stat.getGold().setPlayerOne(true);
            stat.getGold().setId(playerOneRosterId);
            goldBars.add(stat.getGold());
        }
        if (stat.getDamageDone() != null) {
            stat.getDamageDone().setPlayerOne(true);
            stat.getDamageDone().setId(playerOneRosterId);
            damageDoneBars.add(stat.getDamageDone());
        }
        if (stat.getDamageTaken() != null) {
            stat.getDamageTaken().setPlayerOne(true);

            stat.getDamageTaken().setId(playerOneRosterId);
            damageTakenBars.add(stat.getDamageTaken());
        }
        if (stat.getCS() != null) {
            stat.getCS().setPlayerOne(true);
            stat.getCS().setId(playerOneRosterId);
            csBars.add(stat.getCS());
        }
        if (stat.getGpm() != null) {
            stat.getGpm().setPlayerOne(true);
            stat.getGpm().setId(playerOneRosterId);
            gpmBars.add(stat.getGpm());
        }
        if (stat.getWards() != null) {
            stat.getWards().setPlayerOne(true);
            stat.getWards().setId(playerOneRosterId);
            wardsBars.add(stat.getWards());
        }

        // nickNames and levels always gain exactly one entry, a single space when the value is
        // null.
        if (stat.getNickName() != null)
            nickNames.add(stat.getNickName());
        else nickNames.add(" ");
        if (stat.getLevel() != null)
            levels.add(stat.getLevel().toString());
        else levels.add(" ");

        // Prefers the circle image and falls back to the default image. A player with neither adds
        // nothing, so championImages can be shorter than nickNames.
        if (stat.getChampion() != null && stat.getChampion().getImages() != null && stat.getChampion().getImages().getCircle() != null)
            championImages.add(stat.getChampion().getImages().getCircle());
        else if (stat.getChampion() != null && stat.getChampion().getImages() != null && stat.getChampion().getImages().getDefaultImage() != null)
            championImages.add(stat.getChampion().getImages().getDefaultImage());
    }

    /**
     * Requires the summary, the scores map and the rosters. After that it expects at least two
     * rosters and two team statuses and reads both by index. A missing piece hides the summary
     * section.
     */
    private void bindSummary(DotaPbpMatchData data, DotaPbpSummary summary) {
        if (data.getSummary() != null && data.getScores() != null && data.getRosters() != null) {
            summaryRootView.setVisibility(View.VISIBLE);
            ArrayList<Integer> rosterIds = new ArrayList<>();
            ArrayList<Integer> scores = new ArrayList<>();
            if (summary.getDuration() != null) {
                timer.setText(summary.getDuration());
            }
            // The scores map's iteration order decides which entry comes first. The code below
            // compares that first key with the first roster's id rather than assuming the order.
            if (data.getScores() != null)
                for (Map.Entry<Integer, Integer> entry : data.getScores().entrySet()) {
                    rosterIds.add(entry.getKey());
                    scores.add(entry.getValue());
                }

            if (data.getRosters() != null && data.getRosters().size() > 0) {
                if (data.getRosters().get(0).getTeams() != null && data.getRosters().get(0).getTeams().size() > 0)
                    if (!data.getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(data.getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), teamOneIcon);
                    } else {
                        teamOneIcon.setImageResource(R.drawable.ic_noteamlogo);
                    }
                if (data.getRosters().get(1).getTeams() != null && data.getRosters().get(1).getTeams().size() > 0)
                    if (!data.getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(data.getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), teamTwoIcon);
                    } else {
                        teamTwoIcon.setImageResource(R.drawable.ic_noteamlogo);
                    }
            }

            // Gold is aligned by matching the first roster's id against the first status's
            // rosterId, so team one always shows the gold of the first roster's status.
            if (Objects.requireNonNull(data.getRosters()).get(0).getId() == (summary.getTeamStatus().get(0).getRosterId())) {
                teamOneGold.setText(summary.getTeamStatus().get(0).getGold().getDisplayVal());
                teamTwoGold.setText(summary.getTeamStatus().get(1).getGold().getDisplayVal());

            } else {
                teamOneGold.setText(summary.getTeamStatus().get(1).getGold().getDisplayVal());
                teamTwoGold.setText(summary.getTeamStatus().get(0).getGold().getDisplayVal());

            }

            // Kill, death and assist totals and the side colours follow the same swap as the
            // scores. For example, scores 17 to 1 and 42 to 0 iterated in that order, with the
            // first roster 42, take the else branch: team one shows 0 and team two shows 1.
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse.
            if (rosterIds.size() == 2 && scores.size() == 2) {
                if (rosterIds.get(0) == data.getRosters().get(0).getId()) {
                    teamOneScore.setText(String.valueOf(scores.get(0)));
                    teamTwoScore.setText(String.valueOf(scores.get(1)));
                    String killPlayerOne = summary.getTeamStatus().get(0).getKills().getDisplayVal();
                    String killPlayerTwo = summary.getTeamStatus().get(1).getKills().getDisplayVal();
                    if (data.getSummary() != null && data.getSummary().getTeamStatus() != null) {
                        viewLeft.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(0).getColor()));
                        viewLeftOtherStat.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(0).getColor()));
                    }
                    if (data.getSummary() != null && data.getSummary().getTeamStatus() != null) {
                        viewRight.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(1).getColor()));
                        viewRightOtherStat2.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(1).getColor()));
                    }

                    String deathsPlayerOne = summary.getTeamStatus().get(0).getDeaths().getDisplayVal();
                    String deathsPlayerTwo = summary.getTeamStatus().get(1).getDeaths().getDisplayVal();
                    String assiestsOne = summary.getTeamStatus().get(0).getAssists().getDisplayVal();
                    String assiestsTwo = summary.getTeamStatus().get(1).getAssists().getDisplayVal();
                    teamOneStats.setText(killPlayerOne+" / " + deathsPlayerOne + " / " + assiestsOne);
                    teamTwoStats.setText(killPlayerTwo+ " / " + deathsPlayerTwo + " / " + assiestsTwo);
                    // The first map key is team one here, so its score turns white when that
                    // roster is the winner; otherwise team two's score does.
                    if (rosterIds.get(0) == winnerId) {
                        teamOneScore.setTextColor(Color.WHITE);
                        teamTwoScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                    } else {
                        teamTwoScore.setTextColor(Color.WHITE);
                        teamOneScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                    }
                } else {
                    teamOneScore.setText(String.valueOf(scores.get(1)));
                    teamTwoScore.setText(String.valueOf(scores.get(0)));
                    String killPlayerOne = summary.getTeamStatus().get(1).getKills().getDisplayVal();
                    String killPlayerTwo = summary.getTeamStatus().get(0).getKills().getDisplayVal();
                    if (data.getSummary() != null && data.getSummary().getTeamStatus() != null) {
                        viewLeft.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(1).getColor()));
                        viewLeftOtherStat.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(1).getColor()));
                    }
                    if (data.getSummary() != null && data.getSummary().getTeamStatus() != null ) {
                        viewRight.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(0).getColor()));
                        viewRightOtherStat2.setBackgroundColor(Color.parseColor(data.getSummary().getTeamStatus().get(0).getColor()));
                    }
                    String deathsPlayerOne = summary.getTeamStatus().get(1).getDeaths().getDisplayVal();
                    String deathsPlayerTwo = summary.getTeamStatus().get(0).getDeaths().getDisplayVal();
                    String assiestsOne = summary.getTeamStatus().get(1).getAssists().getDisplayVal();
                    String assiestsTwo = summary.getTeamStatus().get(0).getAssists().getDisplayVal();
                    teamOneStats.setText(killPlayerOne+" / " + deathsPlayerOne + " / " + assiestsOne);
                    teamTwoStats.setText(killPlayerTwo+ " / " + deathsPlayerTwo + " / " + assiestsTwo);
                    // Here the first map key belongs to team two, so a match between it and
                    // winnerId makes team two's score white.
                    if (rosterIds.get(0) == winnerId) {
                        teamTwoScore.setTextColor(Color.WHITE);
                        teamOneScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                    } else {
                        teamOneScore.setTextColor(Color.WHITE);
                        teamTwoScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                    }
                }
            }

        } else {
            summaryRootView.setVisibility(View.GONE);

        }
    }

    /**
     * Only hides the spinner. The try swallows any exception, such as one raised when the views
     * are no longer bound, and matchDataLoaded stays false so a later visible call can retry.
     */
    @Override
    public void onCallError(String error, String tag) {
        try {
            progressBar.setVisibility(View.GONE);
        } catch (Exception ignored) {

        }

    }

    /**
     * Only "match_pbp_data" results are handled. A null body is skipped but still marks the data
     * as loaded and shows the data layout. Any other tag leaves every content section hidden with
     * no spinner. On API 24 and above it returns an empty Optional; below that it returns null,
     * since java.util.Optional is not available there.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {

        if ("match_pbp_data".equals(tag)) {
            DotaPbpResponse dotaPbpResponse = (DotaPbpResponse) response.body();
            if (dotaPbpResponse != null) {
                handleResponse(dotaPbpResponse);

            }
            matchDataLoaded = true;
            showDataLayout();
            lolRootLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

        } else {
            Log.d("RESPONSE TAG", "Error");
            showLoadingLayout();
            progressBar.setVisibility(View.GONE);

        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            return Optional.empty();
        }

        return null;
    }


    /**
     * Both premium callbacks are empty. Premium status is read directly through
     * AppPreferences.isPremium in onViewCreated and handleResponse.
     */
    @Override
    public void showPremiumPrompt(String eventId) {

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
    public void onPremiumActivated() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_lol_match;
    }
}
