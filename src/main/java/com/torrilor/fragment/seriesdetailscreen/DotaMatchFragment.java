/*
 * Shows one Dota match's play-by-play summary: the team header with scores and W/L badges, the
 * hero picks and bans, the team comparison bars, a scoreboard, and per-player stat bars that
 * switch when a stat header is chosen. onViewCreated reads the arguments and fetches right away
 * when "load_data" is set; otherwise setUserVisibleHint starts the fetch once the fragment is
 * resumed and visible, as long as no data has loaded yet. MatchDetailHelper returns the response
 * tagged "match_pbp_data" to onCallSuccess, which passes it through handlePbpResponse to
 * bindMatchData. That method puts both teams in roster order and then fills the header, the bars,
 * the scoreboard and the player stats. The player lists, bar lists, statReady and dataLoaded
 * fields are shared between the loading path and the click and selection callbacks.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.adapter.esports2.ScoreboardAdapter2;
import com.torrilor.adapter.esports2.PlayerStatsAdapter2;
import com.torrilor.adapter.esports2.StatsHeaderAdapter;
import com.torrilor.custombehavior.WidthAnimation;
import com.torrilor.model.ImagesData;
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
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.BillingBaseFragment;
import app.network.MatchDetailHelper;
import app.callback.SelectionListener;
import app.ui.callback.tabs.TabListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;

import java.util.ArrayList;
import java.util.Map;
import java.util.Optional;

import retrofit2.Response;

/**
 * Acts as the network callback (RequestListener, ResultService), the stat header listener
 * (SelectionListener) and the scoreboard row listener (TabListener), so every adapter and helper
 * built here is given this fragment.
 */
public class DotaMatchFragment extends BillingBaseFragment implements RequestListener, SelectionListener, TabListener, ResultService {

    /**
     * Shown in onViewCreated and again before a fetch from setUserVisibleHint; hidden on success,
     * on either error callback, or when the match is fake.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.score_board_recyclerview)
    RecyclerView scoreBoardRV;

    /**
     * The five hero pick slots for the left team, filled in order from list indexes 0 to 4 by
     * loadPicksAndBans.
     */
    @BindView(R.id.pick_one_iv)
    ImageView teamOnePickOneIv;
    @BindView(R.id.pick_two_iv)
    ImageView teamOnePicktwoIv;
    @BindView(R.id.pick_three_iv)
    ImageView teamOnePickThreeIv;
    @BindView(R.id.pick_four_iv)
    ImageView teamOnePickFourIv;
    @BindView(R.id.pick_five_iv)
    ImageView teamOnePickFiveIv;

    /**
     * The five hero pick slots for the right team, filled the same way from the second team's
     * picks.
     */
    @BindView(R.id.pick_one_iv_team_two)
    ImageView teamTwoPickOneIv;
    @BindView(R.id.pick_two_iv_team_two)
    ImageView teamTwoPickTwoIv;
    @BindView(R.id.pick_three_iv_team_two)
    ImageView teamTwoPickThreeIv;
    @BindView(R.id.pick_four_iv_team_two)
    ImageView teamTwoPickFourIv;
    @BindView(R.id.pick_five_iv_team_two)
    ImageView teamTwoPickFiveIv;

    /**
     * The six ban slots for the left team, filled from ban indexes 0 to 5; bans past the sixth
     * have no slot.
     */
    @BindView(R.id.one_iv)
    ImageView teamOneBansOneIV;
    @BindView(R.id.two_iv)
    ImageView teamOneBansTwoIV;
    @BindView(R.id.three_iv)
    ImageView teamOneBansThreeIV;
    @BindView(R.id.four_iv)
    ImageView teamOneBansFourIV;
    @BindView(R.id.five_iv)
    ImageView teamOneBansFiveIV;
    @BindView(R.id.six_iv)
    ImageView TeamOneBansSix;


    /**
     * The six ban slots for the right team.
     */
    @BindView(R.id.one_iv_team_two)
    ImageView teamTwoBansOneIV;
    @BindView(R.id.two_iv_team_two)
    ImageView teamTwoBansTwoIV;
    @BindView(R.id.three_iv_team_two)
    ImageView teamTwoBansThreeIV;
    @BindView(R.id.four_iv_team_two)
    ImageView teamTwoBansFourIV;
    @BindView(R.id.five_iv_team_two)
    ImageView teamTwoBansFiveIV;
    @BindView(R.id.six_iv_team_two)
    ImageView teamTwoBansSix;

    /**
     * Series scores taken from the match's scores map in updateTeamHeader, swapped when needed so
     * the left text belongs to the first roster.
     */
    @BindView(R.id.team_one_round_score)
    TextView teamOneScore;
    @BindView(R.id.team_two_round_score)
    TextView teamTwoScore;

    /**
     * W or L badges, set only when one of the two score keys equals winnerId.
     */
    @BindView(R.id.team_one_status)
    TextView teamOneStatus;
    @BindView(R.id.team_two_status)
    TextView teamTwoStatus;


    /**
     * Each metric has a left and right bar whose width is animated to a percentage of the screen
     * by animateBar; the bar colours come from applyIndicatorColors.
     */
    @BindView(R.id.gold_left_indicator)
    View goldLeftIndicator;
    @BindView(R.id.gold_right_indicator)
    View goldRightIndicator;

    @BindView(R.id.kills_left_indicator)
    View killsLeftIndicator;
    @BindView(R.id.kills_right_indicator)
    View killsRightIndicator;

    @BindView(R.id.xp_left_indicator)
    View xpLeftIndicator;
    @BindView(R.id.xp_right_indicator)
    View xpRightIndicator;

    @BindView(R.id.cs_left_indicator)
    View creepLeftIndicator;
    @BindView(R.id.cs_right_indicator)
    View creepRightIndicator;

    @BindView(R.id.tower_left_indicator)
    View towerLeftIndicator;
    @BindView(R.id.tower_right_indicator)
    View towerRightIndicator;

    @BindView(R.id.barrack_left_indicator)
    View barracksLeftIndicator;
    @BindView(R.id.barrack_right_indicator)
    View barracksRightIndicator;

    /**
     * These hero bars and their counts are fed from the team status damage values, not from a
     * separate hero field.
     */
    @BindView(R.id.hero_left_indicator)
    View heroLeftIndicator;
    @BindView(R.id.hero_right_indicator)
    View heroRightIndicator;

    /**
     * Count labels show the server's getDisplayVal text as given; the bar widths come from
     * getBarLength instead.
     */
    @BindView(R.id.team_one_gold)
    TextView teamOneGoldCount;
    @BindView(R.id.team_two_gold)
    TextView teamTwoGoldCount;

    @BindView(R.id.team_one_kills_count)
    TextView teamOneKillsCount;
    @BindView(R.id.team_two_kills_count)
    TextView teamTwoKillsCount;

    @BindView(R.id.team_one_xp_count)
    TextView teamOneXpCount;
    @BindView(R.id.team_two_xp_count)
    TextView teamTwoXpCount;

    @BindView(R.id.team_one_cs_Count)
    TextView teamOneCreepCount;
    @BindView(R.id.team_two_cs_Count)
    TextView teamTwoCreepCount;

    @BindView(R.id.team_one_towers_kill_Count)
    TextView teamOneTowerCount;
    @BindView(R.id.team_two_towers_kill_Count)
    TextView teamTwoTowerCount;

    @BindView(R.id.team_one_barrack_kill_Count)
    TextView teamOneBarracksCount;
    @BindView(R.id.team_two_barrack_kill_Count)
    TextView teamTwoBarracksCount;

    @BindView(R.id.team_one_hero_kill_Count)
    TextView teamOneHeroCount;
    @BindView(R.id.team_two_hero_kill_Count)
    TextView teamTwoHeroCount;

    /**
     * Used both for the fake match message and for the case where the response has no play-by-play
     * data; bringToFront keeps it above sibling views.
     */
    @BindView(R.id.no_data_tv)
    TextView noDataTV;

    /**
     * Horizontal list of stat header names (Gold, DMG and so on) whose taps reach onSelect.
     */
    @BindView(R.id.player_stat_name_recyclerview)
    RecyclerView playerStatsHorizontalRV;

    /**
     * Vertical list of per-player bars; its adapter's data is swapped in onSelect.
     */
    @BindView(R.id.player_stats_vertical_recyclerview)
    RecyclerView playerStatsRV;

    /**
     * Team logos next to picks and bans; the no-logo drawable is used when the image data is
     * flagged as a fallback.
     */
    @BindView(R.id.pb_team_one)
    CircleImageView picksBanTeamOneIV;
    @BindView(R.id.pb_team_two)
    CircleImageView picksBanTeamTwoIV;

    @BindView(R.id.team_status_team_one)
    CircleImageView teamStatusTeamOneIV;
    @BindView(R.id.team_status_team_two)
    CircleImageView teamStatusTeamTwoIV;

    /**
     * Made visible only once a summary exists; when the match has no summary it is hidden.
     */
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    @BindView(R.id.teams_stat_title)
    TextView teamStatsTitle;
    @BindView(R.id.player_stats_title)
    TextView playerStatsTitle;
    @BindView(R.id.scoreboard_header)
    TextView scoreboardHeader;
    /**
     * Match duration text, shown exactly as the summary supplies it.
     */
    @BindView(R.id.min)
    TextView durationTV;


    @BindView(R.id.kda_tv)
    TextView kdaTV;
    @BindView(R.id.kda_heading)
    TextView kdaHeading;


    @BindView(R.id.fake_match_tv)
    TextView fakeMatchTV;

    /**
     * Created in setupPlayerStats; onSelect tells it which header to highlight.
     */
    private StatsHeaderAdapter statNameAdapter;
    /**
     * Created in setupPlayerStats starting with the gold bars; onSelect replaces its bar data.
     */
    private PlayerStatsAdapter2 playerStatsAdapter;

    /**
     * Header names in the order they were added; onSelect checks that the name at the tapped
     * position equals the filter string before swapping data.
     */
    private ArrayList<String> statNames;

    /**
     * Player lists in left/right order, kept so the click handlers can turn a row position into a
     * player id.
     */
    private ArrayList<PlayerScoreData> teamOnePlayers;
    private ArrayList<PlayerScoreData> teamTwoPlayers;

    /**
     * Each list holds the left team's bars first and then the right team's, with each entry
     * flagged for its side and stamped with that side's roster id.
     */
    private ArrayList<BarLengthData> goldBars;
    private ArrayList<BarLengthData> damageBars;
    private ArrayList<BarLengthData> damageTakenBars;
    private ArrayList<BarLengthData> creepBars;
    private ArrayList<BarLengthData> xpmBars;
    private ArrayList<BarLengthData> gpmBars;

    /**
     * Blocks header taps until data has loaded, and again for 600 ms after each tap, so rapid taps
     * cannot stack up data swaps and animations.
     */
    private boolean statReady = false;
    private boolean hideStats;

    private FirebaseAnalytics analytics;

    /**
     * Read from the "match_id" argument; Bundle.getInt gives 0 when the key is missing.
     */
    private int matchId = 0;
    /**
     * Set only in onCallSuccess for the play-by-play tag; while it is false, each time the
     * fragment becomes visible again a new fetch starts.
     */
    private boolean dataLoaded = false;
    /**
     * Roster id of the winning team, set in bindMatchData and compared with roster ids and score
     * keys to decide which side is marked as the winner.
     */
    private int winnerId = 0;

    /**
     * Roster ids of the left and right teams, copied onto every bar object so the stats adapter
     * can tell the sides apart.
     */
    private int teamOneRosterId = 0;
    private int teamTwoRosterId = 0;

    /**
     * When true, no request is sent and the fake match message is shown instead.
     */
    private boolean fakeMatch = false;
    /**
     * Cleared right after the first fetch in onViewCreated so that this path fetches only once.
     */
    private boolean loadData=false;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dota_matches;
    }

    /**
     * Expects the fragment to have an arguments Bundle; every flag defaults to false when its key
     * is missing.
     */
    private void readArguments() {
        fakeMatch = getArguments().getBoolean("is_fake_match", false);
        matchId = getArguments().getInt("match_id");
        loadData = getArguments().getBoolean("load_data", false);
        hideStats = getArguments().getBoolean("isHide", false);
    }


    /**
     * Builds a fresh helper for each call, with this fragment as both its owner and its listener.
     */
    private void fetchMatchData() {
        MatchDetailHelper matchDetailHelper = new MatchDetailHelper(DotaMatchFragment.this, this);
        if (!fakeMatch) {
            // The tag must match the string checked in onCallSuccess, or the response will be
            // ignored.
            matchDetailHelper.fetchDotaPbp(matchId, "match_pbp_data", getContext());
        } else {
            // Fake matches never reach the network, so this branch also has to hide the spinner
            // itself.
            noDataTV.setText(R.string.fake_match);
            noDataTV.setVisibility(View.VISIBLE);
            fakeMatchTV.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            noDataTV.bringToFront();
        }
    }


    /**
     * Only the headings and the KDA labels get custom typefaces here; other text uses whatever the
     * layout or adapters set.
     */
    private void applyTypefaces() {
        kdaHeading.setTypeface(Fonts.proximaNovaRegular());
        kdaTV.setTypeface(Fonts.proximaNovaSemibold());
        teamStatsTitle.setTypeface(Fonts.proximaNovaSemibold());
        playerStatsTitle.setTypeface(Fonts.proximaNovaSemibold());
        scoreboardHeader.setTypeface(Fonts.proximaNovaSemibold());
    }

    /**
     * winnerTeam 0 makes every left bar green and every right bar red; any other value does the
     * reverse. Skipped if the fragment has lost its activity, because the colours are read from
     * the activity's resources.
     */
    private void applyIndicatorColors(int winnerTeam) {
        if (getActivity() != null && isAdded()) {
            if (winnerTeam == 0) {
                goldLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                killsLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                xpLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                creepLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                towerLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                barracksLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                heroLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));

                goldRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                killsRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                xpRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                creepRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                towerRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                barracksRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                heroRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
            } else {
                goldRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                killsRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                xpRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                creepRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                towerRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                barracksRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                heroRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));

                goldLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                killsLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                xpLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                creepLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                towerLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                barracksLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                heroLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));

            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Reports this screen to Firebase Analytics under the class's simple name on every resume;
     * analytics is set in onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), DotaMatchFragment.class.getSimpleName(), DotaMatchFragment.class.getSimpleName());
        }

    }


    /**
     * Gets the analytics instance as soon as a context is available, so it already exists when
     * onResume runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //initializing firebase analytics
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }

    }

    //Opens the detail screen of the selected team one player
    @Override
    public void onTeamOnePlayerClick(int position) {
        // Only opens the detail screen when the player list exists, the row holds a player and its
        // id is not 0; an id of 0 is treated as having no detail page.
        if (teamOnePlayers != null && teamOnePlayers.get(position) != null && teamOnePlayers.get(position).getId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            // The extra key is read by PlayerDetailActivity under this exact spelling, so it must
            // stay the same on both sides.
            intent.putExtra("playedId", teamOnePlayers.get(position).getId());
            startActivity(intent);
        }
    }

    //Opens the detail screen of the selected team two player
    @Override
    public void onTeamTwoPlayerClick(int position) {
        // Same checks as the left team handler, but against the right team's list.
        if (teamTwoPlayers != null && teamTwoPlayers.get(position) != null && teamTwoPlayers.get(position).getId() != 0) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", teamTwoPlayers.get(position).getId());
            startActivity(intent);
        }
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(true);
        // Fetches only when the fragment is resumed, just became visible and has not loaded yet.
        // After a failed load, dataLoaded is still false, so showing the tab again starts a retry.
        if (isResumed() && visible && !dataLoaded) {
            progressBar.setVisibility(View.VISIBLE);
            fetchMatchData();
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The spinner is shown before the arguments are read, so it is visible right away even
        // when the fetch comes later from setUserVisibleHint.
        progressBar.bringToFront();
        progressBar.setVisibility(View.VISIBLE);
        // MULTIPLY with red tints the spinner's drawable red.
        progressBar.getIndeterminateDrawable()
                .setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        // Must come before fetchMatchData, which depends on fakeMatch and matchId.
        readArguments();
        applyTypefaces();
        // With "load_data" set, this fragment fetches on its own instead of waiting for a
        // visibility change.
        if(loadData){
            fetchMatchData();
            loadData=false;
        }
        if (hideStats) {
            AppPreferences.isPremium(getContext());
        }
    }


    @Override
    public void onRequestError(VolleyError volleyError, String requestType, int callbackId) {
        // Guarded because the request can finish after the fragment has been detached, when its
        // views and context are no longer usable.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            if (getContext() != null) {
                Toast.makeText(getContext(), "api failure", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Renders only when the match is marked as play-by-play; otherwise the no-data message is
     * shown. A null response is ignored and leaves the current views as they are.
     */
    private void handlePbpResponse(DotaPbpResponse pbpResponse) {
        if (pbpResponse != null) {
            DotaPbpData data = pbpResponse.getData();
            if (data != null && data.getMatch() != null && data.getMatch().isPlayByPlay()) {
                // Binding needs an attached activity, because updateTeamStats reads screen metrics
                // through getActivity() without checking it.
                if (getActivity() != null && isAdded()) {
                    bindMatchData(data);
                    // Inside an OverviewFragment, the parent's play-by-play pager is given a fixed
                    // height in pixels, and requestLayout makes the new height take effect.
                    Fragment f = getParentFragment();
                    if (f instanceof OverviewFragment) {
                        ((OverviewFragment) getParentFragment()).getPbpPager().getLayoutParams().height = 4230;
                        ((OverviewFragment) getParentFragment()).getPbpPager().requestLayout();
                    }
                }
            } else {
                //there is no PBP data available to show
                noDataTV.bringToFront();
                // This branch does not check isAdded, so it touches noDataTV even if the fragment
                // has been detached.
                noDataTV.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Works only when the summary has exactly two team status entries and the match has at least
     * two rosters. Otherwise just the header, duration and layout visibility are updated.
     */
    private void bindMatchData(DotaPbpData data) {
        DotaPbpMatchData match = data.getMatch();
        winnerId = match.getWinnerId();
        if (match != null) {
            DotaPbpSummary summary = match.getSummary();
            if (summary != null) {
                // The container is shown before any child view is filled, so that the bar
                // animations started later run on visible views.
                parentLayout.setVisibility(View.VISIBLE);
                updateTeamHeader(match);
                if (summary.getDuration() != null) {
                    durationTV.setText(summary.getDuration());
                }
                ArrayList<PbpTeamStatus> teamStatusArrayList = summary.getTeamStatus();
                // Roster 0 is always drawn on the left, so its id is stored as teamOneRosterId
                // whichever order the status list arrives in.
                if (teamStatusArrayList != null && teamStatusArrayList.size() == 2) {
                    teamOneRosterId = match.getRosters().get(0).getId();
                    teamTwoRosterId = match.getRosters().get(1).getId();
                    ArrayList<PlayerScoreData> teamOnePlayerArrayList = new ArrayList<>();
                    ArrayList<PlayerScoreData> teamTwoPlayerArrayList = new ArrayList<>();
                    // If status 0 already belongs to roster 0, the order is kept; otherwise the
                    // two entries are swapped. Example: rosters [11, 22] with statuses [22, 11]
                    // become [11, 22], and if winnerId is 11, updateTeamStats gets 0 and the left
                    // bars turn green.
                    if (teamStatusArrayList.get(0).getRosterId() == match.getRosters().get(0).getId()) {
                        // Passes 0 when the left team won and 1 otherwise, including when winnerId
                        // matches neither team.
                        if (teamStatusArrayList.get(0).getRosterId() == winnerId) {
                            updateTeamStats(teamStatusArrayList, 0);
                        } else {
                            updateTeamStats(teamStatusArrayList, 1);
                        }

                        teamOnePlayerArrayList = teamStatusArrayList.get(0).getPlayers();
                        teamTwoPlayerArrayList = teamStatusArrayList.get(1).getPlayers();
                        teamOnePlayers = teamOnePlayerArrayList;
                        teamTwoPlayers = teamTwoPlayerArrayList;
                        setScoreboardAdapter(teamOnePlayerArrayList, teamTwoPlayerArrayList);
                        setupPlayerStats(teamOnePlayerArrayList, teamTwoPlayerArrayList);
                    } else {
                        // The swap is done in a new list so that the response's own list keeps its
                        // original order.
                        ArrayList<PbpTeamStatus> teamStatusTemp = new ArrayList<>();
                        teamStatusTemp.add(0, teamStatusArrayList.get(1));
                        teamStatusTemp.add(1, teamStatusArrayList.get(0));

                        if (teamStatusTemp.get(0).getRosterId() == winnerId) {
                            updateTeamStats(teamStatusTemp, 0);
                        } else {
                            updateTeamStats(teamStatusTemp, 1);
                        }


                        // Takes the players from the original list with the indexes reversed,
                        // which matches the swapped order used for the team stats.
                        teamOnePlayerArrayList = teamStatusArrayList.get(1).getPlayers();
                        teamTwoPlayerArrayList = teamStatusArrayList.get(0).getPlayers();
                        teamOnePlayers = teamOnePlayerArrayList;
                        teamTwoPlayers = teamTwoPlayerArrayList;
                        setScoreboardAdapter(teamOnePlayerArrayList, teamTwoPlayerArrayList);
                        setupPlayerStats(teamOnePlayerArrayList, teamTwoPlayerArrayList);
                    }
                }

            } else {
                parentLayout.setVisibility(View.GONE);
            }

        }
    }


    //Loads the pick and ban hero images of both teams
    private void loadPicksAndBans(PbpTeamStatus teamOneData, PbpTeamStatus teamTwoData) {
        if (teamOneData.getPicks() != null) {
            ArrayList<PicksData> teamOnePicks = new ArrayList<>(teamOneData.getPicks());
            if (teamOnePicks.size() != 0) {
                // Slots are filled by position, so if an entry is null its slot is skipped while
                // the later entries still go to their own slots.
                if (teamOnePicks.size() > 0 && teamOnePicks.get(0) != null && teamOnePicks.get(0).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOnePicks.get(0).getImages().getSmall(), teamOnePickOneIv);
                }
                if (teamOnePicks.size() > 1 && teamOnePicks.get(1) != null && teamOnePicks.get(1).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOnePicks.get(1).getImages().getSmall(), teamOnePicktwoIv);
                }
                if (teamOnePicks.size() > 2 && teamOnePicks.get(2) != null && teamOnePicks.get(2).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOnePicks.get(2).getImages().getSmall(), teamOnePickThreeIv);
                }
                if (teamOnePicks.size() > 3 && teamOnePicks.get(3) != null && teamOnePicks.get(3).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOnePicks.get(3).getImages().getSmall(), teamOnePickFourIv);
                }
                if (teamOnePicks.size() > 4 && teamOnePicks.get(4) != null && teamOnePicks.get(4).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOnePicks.get(4).getImages().getSmall(), teamOnePickFiveIv);
                }
            }
        }

        if (teamTwoData.getPicks() != null) {
            ArrayList<PicksData> teamTwoPicks = new ArrayList<>(teamTwoData.getPicks());
            if (teamTwoPicks.size() != 0) {

                if (teamTwoPicks.size() > 0 && teamTwoPicks.get(0) != null && teamTwoPicks.get(0).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoPicks.get(0).getImages().getSmall(), teamTwoPickOneIv);
                }
                if (teamTwoPicks.size() > 1 && teamTwoPicks.get(1) != null && teamTwoPicks.get(1).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoPicks.get(1).getImages().getSmall(), teamTwoPickTwoIv);
                }
                if (teamTwoPicks.size() > 2 && teamTwoPicks.get(2) != null && teamTwoPicks.get(2).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoPicks.get(2).getImages().getSmall(), teamTwoPickThreeIv);
                }
                if (teamTwoPicks.size() > 3 && teamTwoPicks.get(3) != null && teamTwoPicks.get(3).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoPicks.get(3).getImages().getSmall(), teamTwoPickFourIv);
                }
                if (teamTwoPicks.size() > 4 && teamTwoPicks.get(4) != null && teamTwoPicks.get(4).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoPicks.get(4).getImages().getSmall(), teamTwoPickFiveIv);
                }
            }
        }

        // Bans have six slots per team, one more than picks.
        if (teamOneData.getBans() != null) {
            ArrayList<PicksData> teamOneBans = new ArrayList<>(teamOneData.getBans());
            if (teamOneBans.size() != 0) {
                if (teamOneBans.size() > 0 && teamOneBans.get(0) != null && teamOneBans.get(0).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOneBans.get(0).getImages().getSmall(), teamOneBansOneIV);
                }
                if (teamOneBans.size() > 1 && teamOneBans.get(1) != null && teamOneBans.get(1).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOneBans.get(1).getImages().getSmall(), teamOneBansTwoIV);
                }
                if (teamOneBans.size() > 2 && teamOneBans.get(2) != null && teamOneBans.get(2).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOneBans.get(2).getImages().getSmall(), teamOneBansThreeIV);
                }
                if (teamOneBans.size() > 3 && teamOneBans.get(3) != null && teamOneBans.get(3).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOneBans.get(3).getImages().getSmall(), teamOneBansFourIV);
                }
                if (teamOneBans.size() > 4 && teamOneBans.get(4) != null && teamOneBans.get(4).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOneBans.get(4).getImages().getSmall(), teamOneBansFiveIV);
                }
                if (teamOneBans.size() > 5 && teamOneBans.get(5) != null && teamOneBans.get(5).getImages() != null) {
                    CommonUtils.loadImageDirect(teamOneBans.get(5).getImages().getSmall(), TeamOneBansSix);
                }
            }
        }

        if (teamTwoData.getBans() != null) {
            ArrayList<PicksData> teamTwoBans = new ArrayList<>(teamTwoData.getBans());
            if (teamTwoBans.size() != 0) {

                if (teamTwoBans.size() > 0 && teamTwoBans.get(0) != null && teamTwoBans.get(0).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoBans.get(0).getImages().getSmall(), teamTwoBansOneIV);
                }
                if (teamTwoBans.size() > 1 && teamTwoBans.get(1) != null && teamTwoBans.get(1).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoBans.get(1).getImages().getSmall(), teamTwoBansTwoIV);
                }
                if (teamTwoBans.size() > 2 && teamTwoBans.get(2) != null && teamTwoBans.get(2).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoBans.get(2).getImages().getSmall(), teamTwoBansThreeIV);
                }
                if (teamTwoBans.size() > 3 && teamTwoBans.get(3) != null && teamTwoBans.get(3).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoBans.get(3).getImages().getSmall(), teamTwoBansFourIV);
                }
                if (teamTwoBans.size() > 4 && teamTwoBans.get(4) != null && teamTwoBans.get(4).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoBans.get(4).getImages().getSmall(), teamTwoBansFiveIV);
                }
                if (teamTwoBans.size() > 5 && teamTwoBans.get(5) != null && teamTwoBans.get(5).getImages() != null) {
                    CommonUtils.loadImageDirect(teamTwoBans.get(5).getImages().getSmall(), teamTwoBansSix);
                }
            }
        }
    }

    //    Headers: Gold, DMG, DMG Taken, CS, XPM, GPM
    @Override
    public void onSelect(int position, String filter) {
        // Taps are ignored while statReady is false, that is, before the first load finishes and
        // during the 600 ms after the previous tap.
        if (statReady) {
            statReady = false;
            // The data is swapped only if the name at the tapped position equals the filter; a
            // filter that matches no case leaves the current bars in place.
            if (statNames.get(position).equals(filter)) {
                switch (filter) {
                    case "Gold":
                        // A delay of 0 makes the new bars animate at once instead of being
                        // staggered.
                        playerStatsAdapter.setAnimationDelay(0);
                        playerStatsAdapter.setBarData(goldBars);
                        break;
                    case "DMG":
                        playerStatsAdapter.setAnimationDelay(0);
                        playerStatsAdapter.setBarData(damageBars);
                        break;
                    case "DMG Taken":
                        playerStatsAdapter.setAnimationDelay(0);
                        playerStatsAdapter.setBarData(damageTakenBars);
                        break;
                    case "CS":
                        playerStatsAdapter.setAnimationDelay(0);
                        playerStatsAdapter.setBarData(creepBars);
                        break;
                    case "XPM":
                        playerStatsAdapter.setAnimationDelay(0);
                        playerStatsAdapter.setBarData(xpmBars);
                        break;
                    case "GPM":
                        playerStatsAdapter.setAnimationDelay(0);
                        playerStatsAdapter.setBarData(gpmBars);
                        break;
                }
            }
            // The highlight moves even when the position check above fails.
            statNameAdapter.selectHeader(filter);
            // Handler() with no arguments posts to the current thread's looper, so statReady is
            // set back to true on the same thread after 600 ms.
            new Handler().postDelayed(() -> statReady = true, 600);
        }
    }

    /**
     * The headers come only from the first left-team player: for each stat that player has, one
     * header is added in the fixed order Gold, DMG, DMG Taken, CS, XPM, GPM. Example: if that
     * player has no damage-taken value, the headers are Gold, DMG, CS, XPM, GPM. Nothing is set up
     * if the left team's list is null, empty or starts with null.
     */
    private void setupPlayerStats(ArrayList<PlayerScoreData> teamOnePlayers, ArrayList<PlayerScoreData> teamTwoPlayers) {
        statNames = new ArrayList<>();
        // Saves the same lists the click handlers use, so a row tap and a bar always refer to the
        // same player objects.
        this.teamOnePlayers = teamOnePlayers;
        this.teamTwoPlayers = teamTwoPlayers;
        if (teamOnePlayers != null && teamOnePlayers.size() != 0 && teamOnePlayers.get(0) != null) {
            if (teamOnePlayers.get(0).getGold() != null) {
                statNames.add("Gold");
            }
            if (teamOnePlayers.get(0).getDamageDone() != null) {
                statNames.add("DMG");
            }
            if (teamOnePlayers.get(0).getDamageTaken() != null) {
                statNames.add("DMG Taken");
            }
            if (teamOnePlayers.get(0).getCS() != null) {
                statNames.add("CS");
            }
            if (teamOnePlayers.get(0).getXpm() != null) {
                statNames.add("XPM");
            }
            if (teamOnePlayers.get(0).getGpm() != null) {
                statNames.add("GPM");
            }

            // The 0 is passed to the header adapter along with the names; the bar adapter below
            // starts with the gold data.
            statNameAdapter = new StatsHeaderAdapter(this, statNames, 0,this);
            playerStatsHorizontalRV.setAdapter(statNameAdapter);
            playerStatsHorizontalRV.setHasFixedSize(true);
            playerStatsHorizontalRV.setNestedScrollingEnabled(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            playerStatsHorizontalRV.setLayoutManager(linearLayoutManager);
            playerStatsHorizontalRV.setItemAnimator(new DefaultItemAnimator());
            // The lists are rebuilt on every call, so loading again never adds bars twice.
            goldBars = new ArrayList<>();
            damageBars = new ArrayList<>();
            damageTakenBars = new ArrayList<>();
            creepBars = new ArrayList<>();
            xpmBars = new ArrayList<>();
            gpmBars = new ArrayList<>();

            ArrayList<ImagesData> heroImgList = new ArrayList<>();

            // The model objects are changed in place: each bar is marked as left side
            // (setPlayerOne true) and given the left roster id, then added to its metric list, so
            // left bars always come before right bars.
            for (PlayerScoreData teamOnePlayer : teamOnePlayers) {
                if (teamOnePlayer.getGold() != null) {
                    teamOnePlayer.getGold().setPlayerOne(true);
                    teamOnePlayer.getGold().setId(teamOneRosterId);
                    goldBars.add(teamOnePlayer.getGold());
                }
                if (teamOnePlayer.getDamageDone() != null) {
                    teamOnePlayer.getDamageDone().setPlayerOne(true);
                    teamOnePlayer.getDamageDone().setId(teamOneRosterId);
                    damageBars.add(teamOnePlayer.getDamageDone());
                }
                if (teamOnePlayer.getDamageTaken() != null) {
                    teamOnePlayer.getDamageTaken().setPlayerOne(true);
                    teamOnePlayer.getDamageTaken().setId(teamOneRosterId);
                    damageTakenBars.add(teamOnePlayer.getDamageTaken());
                }
                if (teamOnePlayer.getCS() != null) {
                    teamOnePlayer.getCS().setPlayerOne(true);
                    teamOnePlayer.getCS().setId(teamOneRosterId);
                    creepBars.add(teamOnePlayer.getCS());
                }
                if (teamOnePlayer.getXpm() != null) {
                    teamOnePlayer.getXpm().setPlayerOne(true);
                    teamOnePlayer.getXpm().setId(teamOneRosterId);
                    xpmBars.add(teamOnePlayer.getXpm());
                }
                if (teamOnePlayer.getGpm() != null) {
                    teamOnePlayer.getGpm().setPlayerOne(true);
                    teamOnePlayer.getGpm().setId(teamOneRosterId);
                    gpmBars.add(teamOnePlayer.getGpm());
                }
                // A hero image is added only when the player has images and a hero, so the image
                // list can end up shorter than the bar lists.
                if (teamOnePlayer.getImages() != null) {
                    if (teamOnePlayer.getHero() != null) {
                        heroImgList.add(teamOnePlayer.getHero().getImages());
                    }

                }

            }

            // Right-side bars get setPlayerOne(false) and the right roster id, and are appended
            // after all the left-side bars.
            for (PlayerScoreData teamTwoPlayer : teamTwoPlayers) {
                if (teamTwoPlayer.getGold() != null) {
                    teamTwoPlayer.getGold().setPlayerOne(false);
                    teamTwoPlayer.getGold().setId(teamTwoRosterId);
                    goldBars.add(teamTwoPlayer.getGold());
                }

                if (teamTwoPlayer.getDamageDone() != null) {
                    teamTwoPlayer.getDamageDone().setPlayerOne(false);
                    teamTwoPlayer.getDamageDone().setId(teamTwoRosterId);
                    damageBars.add(teamTwoPlayer.getDamageDone());
                }

                if (teamTwoPlayer.getDamageTaken() != null) {
                    teamTwoPlayer.getDamageTaken().setPlayerOne(false);
                    teamTwoPlayer.getDamageTaken().setId(teamTwoRosterId);
                    damageTakenBars.add(teamTwoPlayer.getDamageTaken());
                }

                if (teamTwoPlayer.getCS() != null) {
                    teamTwoPlayer.getCS().setPlayerOne(false);
                    teamTwoPlayer.getCS().setId(teamTwoRosterId);
                    creepBars.add(teamTwoPlayer.getCS());
                }

                if (teamTwoPlayer.getXpm() != null) {
                    teamTwoPlayer.getXpm().setPlayerOne(false);
                    teamTwoPlayer.getXpm().setId(teamTwoRosterId);
                    xpmBars.add(teamTwoPlayer.getXpm());
                }
                if (teamTwoPlayer.getGpm() != null) {
                    teamTwoPlayer.getGpm().setPlayerOne(false);
                    teamTwoPlayer.getGpm().setId(teamTwoRosterId);
                    gpmBars.add(teamTwoPlayer.getGpm());
                }
                if (teamTwoPlayer.getImages() != null && teamTwoPlayer.getHero() != null) {
                    heroImgList.add(teamTwoPlayer.getHero().getImages());
                }
            }

            // If there is no activity, the metrics stay at zero width and the width passed on
            // below is negative.
            DisplayMetrics metrics = new DisplayMetrics();
            if (getActivity() != null) {
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            }
            // 105 dp is taken off the screen width before it is given to the adapter. For example,
            // if dpToPx(105) returns 315 on a 1080-pixel-wide screen, the bars get 765 pixels.
            int displayWidth = metrics.widthPixels - CommonUtils.dpToPx(105);

            // winnerId is passed along so the adapter can tell the winning side's bars from the
            // losing side's.
            playerStatsAdapter = new PlayerStatsAdapter2(this, goldBars, heroImgList, displayWidth,winnerId);
            setupRecyclerView(playerStatsRV, playerStatsAdapter);
        }
    }

    private void setScoreboardAdapter(ArrayList<PlayerScoreData> teamOnePlayers, ArrayList<PlayerScoreData> teamTwoPlayers) {
        // Gets both player lists in left/right order plus this fragment as the row click listener,
        // which leads to onTeamOnePlayerClick and onTeamTwoPlayerClick.
        ScoreboardAdapter2 scoreboardAdapter = new ScoreboardAdapter2(DotaMatchFragment.this, teamOnePlayers, teamTwoPlayers, this,"dota");
        setupRecyclerView(scoreBoardRV, scoreboardAdapter);
    }

    /**
     * Shared setup for the vertical lists. Nested scrolling is turned off so that the outer
     * scrolling container, not the list, scrolls the page.
     */
    private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Colours the bars first, then sets each metric's labels and animates its bars, but only for
     * metrics present on both teams. Uses getActivity() without a null check, so it relies on the
     * attached check in handlePbpResponse.
     */
    private void updateTeamStats(ArrayList<PbpTeamStatus> teamStatus, int winnerTeam) {
        applyIndicatorColors(winnerTeam);
        // Team1 data
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int screenWidth = metrics.widthPixels;

        // Full screen width minus 19 dp is the base that each bar percentage is measured against.
        int displayWidth = screenWidth - CommonUtils.dpToPx(19);

        if (teamStatus.get(0).getGold() != null && teamStatus.get(1).getGold() != null) {
            // getBarLength is a fraction that becomes a rounded percentage. One point is then
            // taken from the larger side, or from the right side on a tie. Example: 0.6 and 0.4
            // give 60 and 40, which become 59 and 40; 0.5 and 0.5 give 50 and 49.
            int team1Value = Math.round((teamStatus.get(0).getGold().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getGold().getBarLength() * 100));
            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }

            teamOneGoldCount.setText(teamStatus.get(0).getGold().getDisplayVal());
            teamTwoGoldCount.setText(teamStatus.get(1).getGold().getDisplayVal());
            animateBar(goldLeftIndicator, displayWidth, team1Value);
            animateBar(goldRightIndicator, displayWidth, team2Value);
        }


        if (teamStatus.get(0).getKills() != null && teamStatus.get(1).getKills() != null) {
            int team1Value = Math.round((teamStatus.get(0).getKills().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getKills().getBarLength() * 100));

            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }


            teamOneKillsCount.setText(teamStatus.get(0).getKills().getDisplayVal());
            teamTwoKillsCount.setText(teamStatus.get(1).getKills().getDisplayVal());
            animateBar(killsLeftIndicator, displayWidth, team1Value);
            animateBar(killsRightIndicator, displayWidth, team2Value);
        }

        // For XP, CS, towers, barracks and damage, the labels are set before the percentages are
        // adjusted; the result is the same as for gold and kills.
        if (teamStatus.get(0).getXP() != null && teamStatus.get(1).getXP() != null) {
            int team1Value = Math.round((teamStatus.get(0).getXP().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getXP().getBarLength() * 100));

            teamOneXpCount.setText(teamStatus.get(0).getXP().getDisplayVal());
            teamTwoXpCount.setText(teamStatus.get(1).getXP().getDisplayVal());

            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }

            animateBar(xpLeftIndicator, displayWidth, team1Value);
            animateBar(xpRightIndicator, displayWidth, team2Value);
        }
        if (teamStatus.get(0).getCS() != null && teamStatus.get(1).getCS() != null) {
            int team1Value = Math.round((teamStatus.get(0).getCS().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getCS().getBarLength() * 100));

            teamOneCreepCount.setText(teamStatus.get(0).getCS().getDisplayVal());
            teamTwoCreepCount.setText(teamStatus.get(1).getCS().getDisplayVal());

            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }

            animateBar(creepLeftIndicator, displayWidth, team1Value);
            animateBar(creepRightIndicator, displayWidth, team2Value);
        }
        if (teamStatus.get(0).getTowers() != null && teamStatus.get(1).getTowers() != null) {
            int team1Value = Math.round((teamStatus.get(0).getTowers().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getTowers().getBarLength() * 100));

            teamOneTowerCount.setText(teamStatus.get(0).getTowers().getDisplayVal());
            teamTwoTowerCount.setText(teamStatus.get(1).getTowers().getDisplayVal());

            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }

            animateBar(towerLeftIndicator, displayWidth, team1Value);
            animateBar(towerRightIndicator, displayWidth, team2Value);
        }
        if (teamStatus.get(0).getBarracks() != null && teamStatus.get(1).getBarracks() != null) {
            int team1Value = Math.round((teamStatus.get(0).getBarracks().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getBarracks().getBarLength() * 100));

            teamOneBarracksCount.setText(teamStatus.get(0).getBarracks().getDisplayVal());
            teamTwoBarracksCount.setText(teamStatus.get(1).getBarracks().getDisplayVal());

            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }
            animateBar(barracksLeftIndicator, displayWidth, team1Value);
            animateBar(barracksRightIndicator, displayWidth, team2Value);
        }
        // These damage values feed the hero bars and the hero count labels.
        if (teamStatus.get(0).getDamage() != null && teamStatus.get(1).getDamage() != null) {
            int team1Value = Math.round((teamStatus.get(0).getDamage().getBarLength() * 100));
            int team2Value = Math.round((teamStatus.get(1).getDamage().getBarLength() * 100));

            teamOneHeroCount.setText(teamStatus.get(0).getDamage().getDisplayVal());
            teamTwoHeroCount.setText(teamStatus.get(1).getDamage().getDisplayVal());

            if (team1Value > team2Value) {
                team1Value = team1Value - 1;
            } else {
                team2Value = team2Value - 1;
            }
            animateBar(heroLeftIndicator, displayWidth, team1Value);
            animateBar(heroRightIndicator, displayWidth, team2Value);
        }
    }

    /**
     * Chooses which status entry belongs to roster 0. If neither matches, both sides stay as new
     * empty PbpTeamStatus objects. Then it loads logos, picks and bans, and the scores, which are
     * set only when the scores map has exactly two entries.
     */
    private void updateTeamHeader(DotaPbpMatchData match) {
        if (match != null && match.getSummary() != null && match.getRosters() != null) {
            if (match.getSummary().getTeamStatus() != null && match.getSummary().getTeamStatus().size() > 1) {
                long id = match.getRosters().get(0).getId();
                PbpTeamStatus teamOneData = new PbpTeamStatus();
                PbpTeamStatus teamTwoData = new PbpTeamStatus();
                if (id == match.getSummary().getTeamStatus().get(0).getRosterId()) {
                    teamOneData = match.getSummary().getTeamStatus().get(0);
                    teamTwoData = match.getSummary().getTeamStatus().get(1);
                } else if (id == match.getSummary().getTeamStatus().get(1).getRosterId()) {
                    teamOneData = match.getSummary().getTeamStatus().get(1);
                    teamTwoData = match.getSummary().getTeamStatus().get(0);
                }
                // A logo marked as a fallback is replaced by the no-logo drawable instead of being
                // loaded.
                if (!teamOneData.getTeam().getImages().isFallback()) {
                    CommonUtils.loadImageDirect(teamOneData.getTeam().getImages().getDefaultImage(), picksBanTeamOneIV);
                } else {
                    picksBanTeamOneIV.setImageResource(R.drawable.ic_noteamlogo);
                }

                if (!teamTwoData.getTeam().getImages().isFallback()) {
                    CommonUtils.loadImageDirect(teamTwoData.getTeam().getImages().getDefaultImage(), picksBanTeamTwoIV);
                } else {
                    picksBanTeamTwoIV.setImageResource(R.drawable.ic_noteamlogo);
                }

                // The map is split into parallel key and value lists in the map's own iteration
                // order, so index 0 here need not be roster 0, which is checked below.
                final ArrayList<Integer> id_keys = new ArrayList<>();
                final ArrayList<Integer> id_values = new ArrayList<>();

                if (match.getScores() != null) {
                    for (Map.Entry<Integer, Integer> entry : match.getScores().entrySet()) {
                        id_keys.add(entry.getKey());
                        id_values.add(entry.getValue());
                    }
                }

                // Picks and bans are loaded before the score check, so they appear even when the
                // scores map is missing or has a different size.
                loadPicksAndBans(teamOneData, teamTwoData);
                if (id_keys.size() == 2 && id_values.size() == 2) {


                    // If the first score key is roster 0, the values are shown in order; otherwise
                    // they are swapped. Example: rosters [11, 22] with keys [22, 11] and values
                    // [1, 2] give left 2 and right 1; if winnerId is 22, key 0 wins and the right
                    // side gets W.
                    if (id_keys.get(0) == match.getRosters().get(0).getId()) {

                        teamOneScore.setText(String.valueOf(id_values.get(0)));
                        teamTwoScore.setText(String.valueOf(id_values.get(1)));

                        // If winnerId matches neither key, the W/L badges and score colours are
                        // left as they are.
                        if (id_keys.get(0) == winnerId) {
                            teamOneStatus.setText("W");

                            teamOneStatus.setTextColor(Color.WHITE);
                            teamOneScore.setTextColor(Color.WHITE);

                            // The winner's score turns white on the win background, while the
                            // loser's score uses the dark text colour.
                            teamOneStatus.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                            teamTwoStatus.setText("L");

                            teamTwoScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                            teamTwoStatus.setTextColor(Color.WHITE);

                            teamTwoStatus.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                        } else if (id_keys.get(1) == winnerId) {
                            teamTwoStatus.setText("W");

                            teamTwoStatus.setTextColor(Color.WHITE);
                            teamTwoScore.setTextColor(Color.WHITE);

                            teamTwoStatus.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                            teamOneStatus.setText("L");

                            teamOneStatus.setTextColor(Color.WHITE);
                            teamOneScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));

                            teamOneStatus.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                        }
                    } else {
                        // Here key 0 belongs to the right team, so a match on key 0 marks the
                        // right side as the winner.
                        teamOneScore.setText(String.valueOf(id_values.get(1)));
                        teamTwoScore.setText(String.valueOf(id_values.get(0)));
                        if (id_keys.get(0) == winnerId) {
                            teamTwoStatus.setText("W");


                            teamTwoStatus.setTextColor(Color.WHITE);
                            teamTwoScore.setTextColor(Color.WHITE);

                            teamTwoStatus.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                            teamOneStatus.setText("L");

                            teamOneStatus.setTextColor(Color.WHITE);
                            teamOneScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));

                            teamOneStatus.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                        } else if (id_keys.get(1) == winnerId) {
                            teamOneStatus.setText("W");

                            teamOneStatus.setTextColor(Color.WHITE);
                            teamOneScore.setTextColor(Color.WHITE);

                            teamOneStatus.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                            teamTwoStatus.setText("L");

                            teamTwoScore.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                            teamTwoStatus.setTextColor(Color.WHITE);

                            teamTwoStatus.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                        }
                    }
                }
            }
        }
    }


    /**
     * The target width in pixels is percentage × displayWidth / 100, using integer division.
     * Example: 59 with a displayWidth of 1061 gives 62599 / 100 = 625. WidthAnimation then runs
     * over 500 ms.
     */
    private void animateBar(View indicator, int displayWidth, int indicatorPercentage) {

        WidthAnimation widthAnimation = new WidthAnimation(indicator, (indicatorPercentage * displayWidth) / 100);
        widthAnimation.setDuration(500);
        indicator.startAnimation(widthAnimation);
    }


    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> classType, String tag) {
        // Hidden for any tag, even one this fragment does not handle.
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        if ("match_pbp_data".equals(tag)) {
            // The tag tells which response type this is, so the body is cast to DotaPbpResponse on
            // that basis alone.
            DotaPbpResponse pbpResponse = (DotaPbpResponse) response.body();
            if (pbpResponse != null) {
                handlePbpResponse(pbpResponse);
            }
            // Both flags are set even when the body is null, so header taps are enabled and no new
            // fetch runs when the fragment becomes visible again.
            statReady = true;
            dataLoaded = true;
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
        // java.util.Optional exists only from API 24, so older devices get null instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }

    @Override
    public void onCallError(String error, String tag) {
        // dataLoaded is left false, so the next time the fragment becomes visible a new fetch can
        // run.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int taskcode) {

    }


    @Override
    public void showPremiumPrompt(String message) {
    }

    @Override
    public void onPremiumActivated() {

    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public Fragment getViewModelOwner() {
        return DotaMatchFragment.this;
    }

}
