/*
 * Shows the per-map play-by-play detail of a CS:GO series match: the map banner and score, first-
 * and second-half round lists, side-by-side team stat bars, and per-player scoreboards. The match
 * detail is requested through MatchDetailHelper when the view is created or when the tab becomes
 * visible, and the text reply comes back through onRequestSuccess. The reply is decoded twice:
 * Gson fills the typed model for map, rounds and team stats, and org.json walks the raw text for
 * the scoreboard, whose keys are roster ids. bindMatchData must run before parseScoreboard because
 * it sets winnerId, teamOneId and teamTwoId, which the later binders read. Stat-bar selections are
 * ignored until a load has succeeded and are then throttled by the canHandleSelection flag.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.adapter.esports2.PlayerStatsAdapter;
import com.torrilor.adapter.esports2.RoundsAdapter;
import com.torrilor.adapter.esports2.ScoreboardAdapter;
import com.torrilor.custombehavior.WidthAnimation;
import com.torrilor.model.dotapbpdata.BarLengthData;
import com.torrilor.model.dotapbpdata.ScoreBoardItemData;
import com.torrilor.model.matchdetailscreen.CSGOPbpData;
import com.torrilor.model.matchdetailscreen.CSGOPbpMatchData;
import com.torrilor.model.matchdetailscreen.CSGOPbpResponse;
import com.torrilor.model.matchdetailscreen.CSGOPbpSummary;
import com.torrilor.model.matchdetailscreen.CSGOPlayerItemStatus;
import com.torrilor.model.matchdetailscreen.CSGORoundData;
import com.torrilor.model.matchdetailscreen.CSGORoundItemData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.BillingBaseFragment;
import app.network.MatchDetailHelper;
import app.callback.SelectionListener;
import app.callback.RequestListener;
import app.ui.callback.tabs.TabListener;
import app.ui.callback.api.ResultService;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class CSGOMatchesFragment extends BillingBaseFragment implements RequestListener, SelectionListener, TabListener, ResultService {


    /**
     * Text fields for the accuracy and headshot rows. animateStats writes each team's percent into
     * them as plain text; these two rows have no animated bar.
     */
    @BindView(R.id.acc_text_bottom)
    TextView accuracyLeftIndicator;

    @BindView(R.id.acc_text_top)
    TextView accuracyRightIndicator;

    @BindView(R.id.headshots_text_bottom)
    TextView headShotLeftIndicator;

    @BindView(R.id.headshots_text_top)
    TextView headShotRightIndicator;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    @BindView(R.id.player_stats_layout)
    RelativeLayout playerStatsLayout;

    @BindView(R.id.team_stats_layout)
    RelativeLayout teamStatsLayout;

    @BindView(R.id.score_board_layout)
    RelativeLayout scoreBoardLayout;

    @BindView(R.id.maps_layout)
    RelativeLayout mapsLayout;

    @BindView(R.id.rounds_layout)
    RelativeLayout roundsLayout;

    @BindView(R.id.progress)
    ProgressBar progressBar;

    @BindView(R.id.fragment_layout)
    RelativeLayout fragmentLayout;


    @BindView(R.id.img_team_one)
    CircleImageView imgTeamOne;

    @BindView(R.id.img_team_two)
    CircleImageView imgTeamTwo;

    @BindView(R.id.team_stats_title)
    TextView teamStatsTitle;

    @BindView(R.id.viewTopTeamOne)
    RelativeLayout viewTopTeamOne;

    @BindView(R.id.viewTopTeamTwo)
    RelativeLayout viewTopTeamTwo;

    @BindView(R.id.img_background)
    AppCompatImageView imgBackground;

    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.txt_map)
    TextView txtMap;

    @BindView(R.id.txt_map_name)
    TextView txtMapLevel;

    @BindView(R.id.scoreboard_title)
    TextView scoreboardTitle;

    @BindView(R.id.player_rv_one)
    RecyclerView teamOneRV;

    @BindView(R.id.player_rv_two)
    RecyclerView teamTwoRV;

    @BindView(R.id.scoreboard_rv)
    RecyclerView scoreBoardRV;

    @BindView(R.id.no_data)
    TextView noDataTV;

    @BindView(R.id.fake_match)
    TextView fakeMatch;

    /**
     * Colored bar views. setIndicatorColors tints them green or red by winner, and
     * animateIndicator grows their width.
     */
    @BindView(R.id.acc_indicator_bottom)
    View KDRLeftIndicator;

    @BindView(R.id.acc_indicator_top)
    View KDRRightIndicator;

    @BindView(R.id.headshots_indicator_bottom)
    View firstKillsLeftIndicator;

    @BindView(R.id.headshots_indicator_top)
    View firstKillsRightIndicator;

    /**
     * Player rows per team in roster order, used by the player-click callbacks to find the tapped
     * player. bindScoreboard fills them first, and initPlayerLists then replaces them with the
     * lists it is given.
     */
    private ArrayList<ScoreBoardItemData> teamOneScoreboard;
    private ArrayList<ScoreBoardItemData> teamTwoScoreboard;
    /**
     * Bar data per stat, with all of team one's players first and then all of team two's. onSelect
     * swaps one of these lists into statsAdapter.
     */
    private ArrayList<BarLengthData> adrItems;
    private ArrayList<BarLengthData> damageTakenItems;
    private ArrayList<BarLengthData> firstKillsItems;
    /**
     * Selector labels in the order the stat picker shows them; onSelect checks that the label it
     * receives matches the entry at its position.
     */
    private ArrayList<String> statLabels;
    private PlayerStatsAdapter statsAdapter;
    /**
     * Read from the "match_id" argument; it stays 0 when the argument is missing.
     */
    private int matchId = 0;
    /**
     * Set only after a successful reply, so a failed or pending request lets setUserVisibleHint
     * try again.
     */
    private boolean isDataLoaded = false;
    private int teamOneId = 0;
    private int teamTwoId = 0;
    /**
     * Gate for onSelect. It is false until the first successful load, then cleared for 600 ms
     * after each accepted selection.
     */
    private boolean canHandleSelection = false;
    private boolean isFakeMatch = false;
    /**
     * One-shot request to load on view creation. onViewCreated clears it after fetching so the
     * same fragment instance does not fetch twice from that path.
     */
    private boolean shouldLoadData = false;

    @BindView(R.id.rounds_title)
    TextView roundsTitle;

    @BindView(R.id.rounds_rv_one)
    RecyclerView roundsFirstHalfRV;

    @BindView(R.id.rounds_first_half_header)
    TextView firstHalfHeader;

    @BindView(R.id.rounds_first_half_roster_one_iv)
    ImageView roundsRosterOneIV;

    @BindView(R.id.rounds_first_half_roster_two_iv)
    ImageView roundsRosterTwoIV;

    @BindView(R.id.rounds_first_half_roster_one_type)
    TextView roundsRosterOneType;

    @BindView(R.id.rounds_first_half_roster_two_type)
    TextView roundsRosterTwoType;

    @BindView(R.id.rounds_rv_two)
    RecyclerView roundsSecondHalfRV;

    @BindView(R.id.rounds_second_half_header)
    TextView secondHalfheader;

    @BindView(R.id.rounds_second_half_roster_one_iv)
    ImageView secondHalfRosterOneIV;

    @BindView(R.id.rounds_second_half_roster_two_iv)
    ImageView secondHalfRosterTwoIV;

    @BindView(R.id.rounds_second_half_roster_one_type)
    TextView roundsSecondHalfRosterOneType;

    @BindView(R.id.rounds_second_half_roster_two_type)
    TextView roundsSecondHalfRosterTwoType;

    @BindView(R.id.maps_roster_one_team_score)
    TextView mapsTeamOneScore;

    @BindView(R.id.maps_roster_two_team_score)
    TextView mapsTeamTwoScore;

    @BindView(R.id.maps_roster_one_iv)
    CircleImageView mapsTeamOneIV;

    @BindView(R.id.maps_roster_two_iv)
    CircleImageView mapsTeamsTwoIV;

    @BindView(R.id.rounds_first_half_roster_one_score)
    TextView firstHalfTeamOneScore;

    @BindView(R.id.rounds_first_half_roster_two_score)
    TextView firstHalfTeamTwoScore;

    @BindView(R.id.rounds_second_half_roster_one_score)
    TextView secondHalfTeamOneScore;

    @BindView(R.id.rounds_second_half_roster_two_score)
    TextView secondHalfTeamTwoScore;

    @BindView(R.id.kill_acc_indicator_bottom)
    View killsLeftIndicator;

    @BindView(R.id.kill_acc_indicator_top)
    View killsRightIndicator;

    @BindView(R.id.damage_indicator_bottom)
    View damageDoneLeftIndicator;

    @BindView(R.id.damage_indicator_top)
    View damageDoneRightIndicator;

    @BindView(R.id.team_one_kills_count)
    TextView teamOnekillsCount;

    @BindView(R.id.team_two_kills_count)
    TextView teamTwokillsCount;

    @BindView(R.id.team_one_damage_done_count)
    TextView teamOneDamageDoneCount;

    @BindView(R.id.team_two_damage_done_count)
    TextView teamTwoDamageDoneCount;

    @BindView(R.id.team_one_head_headcount)
    TextView teamOneKDRCount;

    @BindView(R.id.team_two_headcount)
    TextView teamTwoKDRCount;

    @BindView(R.id.view_spoiler)
    RelativeLayout viewSpoiler;

    @BindView(R.id.score_root)
    RelativeLayout scoreRoot;

    private Context context;

    /**
     * Roster id of the map winner, taken from the match data in bindMatchData. bindMaps and
     * bindTeamStats compare roster ids against it to pick the highlighted side, so it must be set
     * before they run.
     */
    private int winnerId;
    private FirebaseAnalytics analytics;
    /**
     * When true, the match is only loaded on view creation for premium users; see onViewCreated.
     */
    private boolean isHidden;


    /**
     * Gives the stat counts, percent labels and section titles the semibold face. It reads fields
     * declared further down, which Java allows because fields are bound before this method runs.
     */
    private void applyTypefaces() {
        teamOnekillsCount.setTypeface(Fonts.proximaNovaSemibold());
        teamTwokillsCount.setTypeface(Fonts.proximaNovaSemibold());
        teamOneDamageDoneCount.setTypeface(Fonts.proximaNovaSemibold());
        teamTwoDamageDoneCount.setTypeface(Fonts.proximaNovaSemibold());
        teamOneFirstKillsCount.setTypeface(Fonts.proximaNovaSemibold());
        teamTwoFirstKillsCount.setTypeface(Fonts.proximaNovaSemibold());
        teamOneKDRCount.setTypeface(Fonts.proximaNovaSemibold());
        teamTwoKDRCount.setTypeface(Fonts.proximaNovaSemibold());

        accuracyLeftIndicator.setTypeface(Fonts.proximaNovaSemibold());
        accuracyRightIndicator.setTypeface(Fonts.proximaNovaSemibold());
        headShotLeftIndicator.setTypeface(Fonts.proximaNovaSemibold());
        headShotRightIndicator.setTypeface(Fonts.proximaNovaSemibold());


        roundsTitle.setTypeface(Fonts.proximaNovaSemibold());
        scoreboardTitle.setTypeface(Fonts.proximaNovaSemibold());
        teamStatsTitle.setTypeface(Fonts.proximaNovaSemibold());
    }

    @BindView(R.id.team_one_first_kills_count)
    TextView teamOneFirstKillsCount;

    @BindView(R.id.team_two_first_kills_count)
    TextView teamTwoFirstKillsCount;

    public CSGOMatchesFragment() {
        // Required empty public constructor
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_cs_go_matches;
    }

    /**
     * index 0 means the left side won, so the left bars of all four animated stats turn green and
     * the right ones red; any other value reverses the colors. The whole call is skipped when the
     * fragment is detached, because the color lookup needs the activity's resources.
     */
    private void setIndicatorColors(int index) {
        if (getActivity() != null && isAdded()) {
            if (index == 0) {
                killsLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                damageDoneLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                KDRLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                firstKillsLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));


                killsRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                damageDoneRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                KDRRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                firstKillsRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
            } else {
                killsRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                damageDoneRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                KDRRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));
                firstKillsRightIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_green_color));


                damageDoneLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                killsLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                KDRLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));
                firstKillsLeftIndicator.setBackgroundColor(getActivity().getResources().getColor(R.color.torrilor_player_stats_red_color));

            }
        }
    }

    /**
     * Keeps fresh copies of both rows in the click-lookup fields and fades the scoreboard section
     * in.
     */
    private void bindScoreboard(ArrayList<ScoreBoardItemData> teamOne, ArrayList<ScoreBoardItemData> teamTwo) {

        teamOneScoreboard = new ArrayList<>();
        teamTwoScoreboard = new ArrayList<>();
        teamOneScoreboard.addAll(teamOne);
        teamTwoScoreboard.addAll(teamTwo);
        scoreBoardLayout.animate().alpha(1).setDuration(500);

        // The scoreboard and per-team lists are only built when both teams have at least one
        // player; otherwise the section stays visible but empty.
        if (teamOne.size() != 0 && teamTwo.size() != 0) {
            bindScoreboardLists(teamOne, teamTwo);
        }
    }

    /**
     * Copies the launch arguments into fields. All the boolean keys default to false when missing,
     * and nothing changes when there are no arguments at all.
     */
    private void readArguments() {
        if (getArguments() != null) {
            isFakeMatch = getArguments().getBoolean("is_fake_match", false);
            matchId = getArguments().getInt("match_id");
            shouldLoadData = getArguments().getBoolean("load_data", false);
            isHidden = getArguments().getBoolean("isHide", false);
        }
    }

    /**
     * If the parent OverviewFragment reports that spoilers are not hidden, the score is revealed
     * at once; otherwise the cover stays until it is tapped. The cast assumes the parent is always
     * an OverviewFragment.
     */
    private void setupSpoilerCover() {
        if (getParentFragment() != null) {
            if (!((OverviewFragment) getParentFragment()).isSpoilerHidden()) {
                viewSpoiler.setVisibility(View.GONE);
                scoreRoot.setVisibility(View.VISIBLE);
            }
        }
        // Tapping the cover reveals the score and then asks the parent to show its premium offer
        // if one is available.
        viewSpoiler.setOnClickListener(view -> {
            viewSpoiler.setVisibility(View.GONE);
            scoreRoot.setVisibility(View.VISIBLE);
            if (getParentFragment() != null) {
                ((OverviewFragment) getParentFragment()).showPremiumIfAvailable();
            }
        });
    }

    /**
     * Real matches request the detail reply tagged "match_pbp_data" through a helper that reports
     * back to this fragment; fake matches make no request and show the fake-match message instead
     * of a spinner.
     */
    private void fetchMatchData() {
        MatchDetailHelper serviceHelper = new MatchDetailHelper(this, this);
        if (!isFakeMatch) {
            // The match id is formatted into the endpoint path. The tag must equal the one checked
            // in onRequestSuccess, or the reply is ignored.
            serviceHelper.fetchMatchDetailByTag(String.format("https://api.esports-stats.example/v1/esports/series-match/%1$s/detail/", matchId), "match_pbp_data");
        } else {
            noDataTV.setText(R.string.fake_match);
            noDataTV.setVisibility(View.VISIBLE);
            fakeMatch.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            noDataTV.bringToFront();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reports this screen to Firebase Analytics under the class's simple name each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), CSGOMatchesFragment.class.getSimpleName(), CSGOMatchesFragment.class.getSimpleName());
        }
    }

    /**
     * Keeps the host context as a fallback for initPlayerLists and creates the analytics instance
     * that onResume relies on.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onTeamOnePlayerClick(int position) {
        // position indexes team one's scoreboard rows; the team-two callback below uses the same
        // index on team two.
        if (teamOneScoreboard != null && teamOneScoreboard.get(position) != null && teamOneScoreboard.get(position).getPlayerData() != null) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", teamOneScoreboard.get(position).getPlayerData().getId());
            startActivity(intent);
        }
    }

    /**
     * Same lookup as the team-one callback, on team two's rows. It opens the player's detail
     * screen only when a row and its player data exist.
     */
    @Override
    public void onTeamTwoPlayerClick(int position) {
        if (teamTwoScoreboard != null && teamTwoScoreboard.get(position) != null && teamTwoScoreboard.get(position).getPlayerData() != null) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", teamTwoScoreboard.get(position).getPlayerData().getId());
            startActivity(intent);
        }
    }

    /**
     * Lazy loading for pager tabs: once the fragment is resumed and shown, and no reply has been
     * loaded yet, it shows the spinner and requests the data. Because isDataLoaded stays false
     * after an error, showing the tab again retries.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(true);
        if (isResumed()) {
            if (isVisibleToUser && !isDataLoaded) {
                progressBar.setVisibility(View.VISIBLE);
                fetchMatchData();
            }
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onPremiumActivated() {
    }

    /**
     * Builds the stat-bar data for the player-stats adapter from both teams' scoreboard rows and
     * records which selector labels apply. It reads teamOneId and teamTwoId, so it relies on
     * bindMatchData having run first.
     */
    private void initPlayerLists(ArrayList<ScoreBoardItemData> teamOne, ArrayList<ScoreBoardItemData> teamTwo) {

        if (context == null) {
            context = getContext();
        }

        // Labels are derived only from the first team-one row: each stat that row carries adds one
        // label, in the order ADR, first kills, damage taken. The localized labels are skipped
        // when no context is available.
        statLabels = new ArrayList<>();
        teamOneScoreboard = teamOne;
        teamTwoScoreboard = teamTwo;

        // With an empty team one the label list stays empty, so onSelect would have no entry to
        // match.
        if (teamOne.size() != 0) {
            if (teamOne.get(0) != null) {
                if (teamOne.get(0).getAdr() != null) {
                    statLabels.add("ADR");
                }
                if (teamOne.get(0).getFirstKills() != null) {
                    if (context != null)
                        statLabels.add(context.getString(R.string.first_kills));
                }
                if (teamOne.get(0).getDamageTaken() != null) {
                    if (context != null)
                        statLabels.add(context.getString(R.string.damage_taken));
                }
            }
        }

        adrItems = new ArrayList<>();
        damageTakenItems = new ArrayList<>();
        firstKillsItems = new ArrayList<>();
        ArrayList<String> teamList = new ArrayList<>();

        // Each bar datum is marked as belonging to team one and stamped with team one's roster id
        // before it is added, so the adapter can tell the two teams apart in one combined list.
        for (ScoreBoardItemData teamOneData : teamOne) {

            if (teamOneData.getAdr() != null) {
                teamOneData.getAdr().setPlayerOne(true);
                teamOneData.getAdr().setId(teamOneId);
                adrItems.add(teamOneData.getAdr());
            }

            if (teamOneData.getDamageTaken() != null) {
                teamOneData.getDamageTaken().setPlayerOne(true);
                teamOneData.getDamageTaken().setId(teamOneId);
                damageTakenItems.add(teamOneData.getDamageTaken());
            }

            if (teamOneData.getFirstKills() != null) {
                teamOneData.getFirstKills().setPlayerOne(true);
                teamOneData.getFirstKills().setId(teamOneId);
                firstKillsItems.add(teamOneData.getFirstKills());
            }

            // A single space stands in for a missing player so the name list keeps the same
            // positions as the scoreboard rows.
            if (teamOneData.getPlayerData() != null)
                teamList.add(teamOneData.getPlayerData().getNick_name());
            else
                teamList.add(" ");
        }


        // Team two's data is appended after team one's. A list index below team one's size
        // therefore always refers to team one, as long as every row carries that stat.
        for (ScoreBoardItemData teamTwoData : teamTwo) {

            if (teamTwoData.getAdr() != null) {
                teamTwoData.getAdr().setPlayerOne(false);
                teamTwoData.getAdr().setId(teamTwoId);
                adrItems.add(teamTwoData.getAdr());
            }

            if (teamTwoData.getDamageTaken() != null) {
                teamTwoData.getDamageTaken().setPlayerOne(false);
                teamTwoData.getDamageTaken().setId(teamTwoId);
                damageTakenItems.add(teamTwoData.getDamageTaken());
            }

            if (teamTwoData.getFirstKills() != null) {
                teamTwoData.getFirstKills().setPlayerOne(false);
                teamTwoData.getFirstKills().setId(teamTwoId);
                firstKillsItems.add(teamTwoData.getFirstKills());
            }

            if (teamTwoData.getPlayerData() != null)
                teamList.add(teamTwoData.getPlayerData().getNick_name());
            else
                teamList.add(" ");
        }

        // Falls back to zero metrics when detached, which would make the width negative after the
        // subtraction below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // Bars get the screen width less 140 dp of room for names and values; for example, a 1080
        // px screen at 3x density gives 1080 − 420 = 660 px.
        int width = displayMetrics.widthPixels - CommonUtils.dpToPx(140);

        // ADR is the initial stat, and the adapter gets its own copy so later swaps in onSelect do
        // not change adrItems.
        ArrayList<BarLengthData> adrData = new ArrayList<>(adrItems);
        statsAdapter = new PlayerStatsAdapter(this, adrData, teamList, width, winnerId);
    }

    /**
     * After the views are bound: tints the spinner red, reads the arguments, loads immediately if
     * requested (unless the match is hidden for non-premium users), then applies fonts and sets up
     * the spoiler cover.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBar.bringToFront();
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        readArguments();
        // A hidden match is loaded here only for premium users; otherwise loading waits for
        // setUserVisibleHint.
        if ((!isHidden) || (AppPreferences.isPremium(getContext()))) {
            if (shouldLoadData) {
                fetchMatchData();
                shouldLoadData = false;
            }
        }
        applyTypefaces();
        setupSpoilerCover();
    }

    /**
     * Runs only while attached. Nothing is shown unless the reply decodes and its match is marked
     * play-by-play; a reply that decodes to null leaves the screen unchanged.
     */
    private void parseMatchResponse(String response) {
        if (isAdded()) {

            Gson gson = new Gson();
            // Gson maps the typed parts of the reply. The scoreboard, whose keys are roster ids,
            // is read separately from the raw text below.
            CSGOPbpResponse pbpResponse = gson.fromJson(response, CSGOPbpResponse.class);
            if (pbpResponse != null) {
                CSGOPbpData pbpData = pbpResponse.getData();
                // A match that is not play-by-play gets the no-data message and hidden team
                // headers instead of the detail sections.
                if (pbpData != null && pbpData.getMatch() != null && pbpData.getMatch().isPlayByPlay()) {
                    bindMatchData(pbpData);
                    // The scoreboard is parsed only when a summary exists. A JSON error there is
                    // printed and the sections bound so far stay in place.
                    if (pbpData.getMatch() != null && pbpData.getMatch().getSummary() != null) {
                        try {
                            parseScoreboard(response, pbpData.getMatch());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    viewTopTeamOne.setVisibility(View.VISIBLE);
                    viewTopTeamTwo.setVisibility(View.VISIBLE);
                    // With detail bound, the parent's play-by-play pager is set to a fixed height
                    // of 3800 pixels and re-laid out so the long page can fit.
                    if (getParentFragment() instanceof OverviewFragment) {
                        ((OverviewFragment) getParentFragment()).getPbpPager().getLayoutParams().height = 3800;
                        ((OverviewFragment) getParentFragment()).getPbpPager().requestLayout();
                    }
                } else {
                    noDataTV.bringToFront();
                    noDataTV.setVisibility(View.VISIBLE);
                    viewTopTeamOne.setVisibility(View.GONE);
                    viewTopTeamTwo.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Success only counts for the match tag. In that case the reply is bound, selection is
     * enabled, the fragment is marked loaded and the spinner is hidden, in that order. Any other
     * tag is just logged.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        if ("match_pbp_data".equals(tag)) {
            parseMatchResponse(response);
            // Set even when the reply had no play-by-play data, so later selections are not
            // blocked by the gate.
            canHandleSelection = true;
            isDataLoaded = true;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * On failure only the spinner is hidden. isDataLoaded stays false, so the next visibility
     * change requests again.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        if (getActivity() != null && isAdded()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the map header and then, only when the match has exactly two rosters, the maps, rounds
     * and team-stat sections. Without two rosters, or without a summary, the whole fragment layout
     * is hidden.
     */
    private void bindMatchData(CSGOPbpData pbpData) {
        CSGOPbpMatchData matchData = pbpData.getMatch();
        if (matchData != null) {
            if (matchData.getOrder() != null) {
                txtMap.setText("Map " + matchData.getOrder());
            }
            // Stored before bindMaps and bindTeamStats, which both compare roster ids against it.
            winnerId = matchData.getWinnerId();

            if (matchData.getMap() != null && matchData.getMap().getName() != null) {
                txtMapLevel.setText(matchData.getMap().getName());
            }
        }
        // The roster count is checked here because every later binder indexes rosters 0 and 1
        // directly.
        if (matchData != null && matchData.getRosters() != null && matchData.getRosters().size() == 2) {
            CSGOPbpSummary summary = matchData.getSummary();

            if (matchData.getMap() == null) {
                mapsLayout.setVisibility(View.GONE);
            } else {
                if (matchData.getMap().getImages() != null) {
                    CommonUtils.loadImageDirect(matchData.getMap().getImages().getBanner(), imgBackground);
                }
                bindMaps(matchData);
            }

            if (summary != null) {
                txtTime.setText(summary.getMatchLength());


                // The team ids are stored here, before the rounds are bound. They are only set
                // when a summary exists, which is also the only case in which parseScoreboard runs
                // and needs them.
                if (matchData.getRosters() != null && matchData.getRosters().size() == 2) {
                    teamOneId = matchData.getRosters().get(0).getId();
                    teamTwoId = matchData.getRosters().get(1).getId();
                    CSGORoundData rounds = summary.getRounds();
                    if (rounds == null) {
                        roundsLayout.setVisibility(View.GONE);
                    } else {
                        bindRounds(rounds, matchData);
                    }
                }

                // Team stats must hold exactly one entry per roster; any other count hides the
                // section.
                ArrayList<CSGOPlayerItemStatus> teamStats = summary.getTeamStatus();
                if (teamStats == null || teamStats.size() != 2) {
                    teamStatsLayout.setVisibility(View.GONE);
                } else {
                    bindTeamStats(teamStats, matchData);
                }

            } else {
                // With two rosters but no summary there is nothing to show below the header, so
                // the layout is hidden.
                fragmentLayout.setVisibility(View.GONE);
            }
        } else {
            fragmentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Walks data → match → summary → scoreboard with org.json, because the scoreboard keys are
     * roster ids and cannot be mapped to fixed Gson fields. Any missing level throws
     * JSONException, which parseMatchResponse catches.
     */
    private void parseScoreboard(String response, CSGOPbpMatchData matchData) throws JSONException {
        JSONObject jsonObject = new JSONObject(response);
        String data = jsonObject.getString("data");
        JSONObject dataObject = new JSONObject(data);
        String match = dataObject.getString("match");
        JSONObject matchObject = new JSONObject(match);
        String summary = matchObject.getString("summary");
        JSONObject summaryObject = new JSONObject(summary);
        String scoreboard = summaryObject.getString("scoreboard");
        JSONObject scoreBoardObject = new JSONObject(scoreboard);
        // The scoreboard object holds one player list per roster id key
        Iterator<String> keys = scoreBoardObject.keys();
        ArrayList<String> teamKeys = new ArrayList<>();

        // One decoded player list per key, in the order keys() returns them, with teamKeys
        // recording the key of each list at the same index.
        ArrayList<ArrayList<ScoreBoardItemData>> combinedScoreBoardList = new ArrayList<>();
        Gson gson = new Gson();
        while (keys.hasNext()) {
            String key = keys.next();
            teamKeys.add(key);
            JSONArray teamArray = scoreBoardObject.getJSONArray(key);
            Type type = new TypeToken<ArrayList<ScoreBoardItemData>>() {
            }.getType();
            ArrayList<ScoreBoardItemData> scoreBoardItemList = gson.fromJson(String.valueOf(teamArray), type);
            combinedScoreBoardList.add(scoreBoardItemList);
        }

        // Exactly two teams are required; any other count hides the scoreboard.
        if (combinedScoreBoardList.size() == 2) {
            ArrayList<ScoreBoardItemData> teamOneScoreboard = new ArrayList<>();
            ArrayList<ScoreBoardItemData> teamTwoScoreboard = new ArrayList<>();
            // The first key decides the orientation. For example, with keys "512" then "731" and
            // roster 0 having id 731, the first key does not match, so team one gets the second
            // list. The other key is assumed to belong to roster 1.
            if (teamKeys.get(0).equals(String.valueOf(matchData.getRosters().get(0).getId()))) {
                teamOneScoreboard.addAll(combinedScoreBoardList.get(0));
                teamTwoScoreboard.addAll(combinedScoreBoardList.get(1));
            } else {
                teamOneScoreboard.addAll(combinedScoreBoardList.get(1));
                teamTwoScoreboard.addAll(combinedScoreBoardList.get(0));
            }
            // bindScoreboard runs first so the scoreboard adapters exist, then initPlayerLists
            // builds the stat bars from the same lists.
            bindScoreboard(teamOneScoreboard, teamTwoScoreboard);
            initPlayerLists(teamOneScoreboard, teamTwoScoreboard);
        } else {
            scoreBoardLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Switches the player-stat bars to the selected stat. A selection is accepted only when the
     * gate is open and the label matches the label list at that position, and each accepted call
     * closes the gate for 600 ms.
     */
    @Override
    public void onSelect(final int position, final String label) {

        // The gate closes even if the label check below fails. The delayed re-open is still
        // scheduled, so a bad label does not lock selection.
        if (canHandleSelection) {
            canHandleSelection = false;
            if (statLabels.get(position).equals(label)) {
                String selectedLabel = label;
                // Matched against literal strings, so a label only switches the bars when its text
                // equals one of these cases exactly. Each switch resets the animation delay so the
                // bars move at once.
                switch (selectedLabel) {

                    case "ADR":

                        statsAdapter.setAnimationDelay(0);
                        statsAdapter.updateBarLengths(adrItems);
                        break;

                    case "Damage Taken":

                        statsAdapter.setAnimationDelay(0);
                        statsAdapter.updateBarLengths(damageTakenItems);
                        break;

                    case "First Kills":

                        statsAdapter.setAnimationDelay(0);
                        statsAdapter.updateBarLengths(firstKillsItems);
                        break;
                }
            }
            // Accept the next selection only after 600 ms
            Handler handler = new Handler();
            handler.postDelayed(() -> canHandleSelection = true, 600);
        }
    }

    /**
     * Fades the team-stats section in and passes the two teams to animateStats with roster 0 on
     * the left. The type argument tells animateStats whether the left team won.
     */
    private void bindTeamStats(ArrayList<CSGOPlayerItemStatus> teamStats, CSGOPbpMatchData matchData) {
        teamStatsLayout.animate().alpha(1).setDuration(500);

        CSGOPlayerItemStatus teamOneStats;
        CSGOPlayerItemStatus teamTwoStats;

        // Assumes the entry that is not roster 0's belongs to roster 1; the checks below confirm
        // that before animating anything.
        if (teamStats.get(0).getRosterId() == matchData.getRosters().get(0).getId()) {
            teamOneStats = teamStats.get(0);
            teamTwoStats = teamStats.get(1);
        } else {
            teamOneStats = teamStats.get(1);
            teamTwoStats = teamStats.get(0);
        }

        if (teamOneStats != null && teamTwoStats != null) {
            // When roster 0's stats are in teamOneStats, type 0 is passed if roster 0 won and 1
            // otherwise. If neither orientation matches the roster ids, nothing is animated.
            if (teamOneStats.getRosterId() == matchData.getRosters().get(0).getId() && teamTwoStats.getRosterId() == matchData.getRosters().get(1).getId()) {

                if (teamOneStats.getRosterId() == winnerId) {
                    animateStats(teamOneStats, teamTwoStats, 0);
                } else {
                    animateStats(teamOneStats, teamTwoStats, 1);
                }
            } else if (teamOneStats.getRosterId() == matchData.getRosters().get(1).getId() && teamTwoStats.getRosterId() == matchData.getRosters().get(0).getId()) {

                // Here the two entries were assigned the other way round, so the arguments are
                // swapped to keep roster 0 on the left with the same winner rule.
                if (teamTwoStats.getRosterId() == winnerId) {
                    animateStats(teamTwoStats, teamOneStats, 0);
                } else {
                    animateStats(teamTwoStats, teamOneStats, 1);
                }
            }
        }
    }

    /**
     * Binds each non-empty half: the team logos, the side-colored win counts and a horizontal list
     * of rounds. Only the side of the half's first round is checked, so each roster is taken to
     * keep one side for the whole half.
     */
    private void bindRounds(CSGORoundData roundData, CSGOPbpMatchData matchData) {
        if (getActivity() != null && isAdded()) {

            roundsLayout.animate().alpha(1).setDuration(500);
            firstHalfHeader.setTypeface(Fonts.proximaNovaSemibold());
            secondHalfheader.setTypeface(Fonts.proximaNovaSemibold());

            // First-half logos use the placeholder when the team image is marked as a fallback.
            ArrayList<CSGORoundItemData> firstHalfItems = roundData.getFirst();
            if (firstHalfItems != null && firstHalfItems.size() != 0) {
                if (!(matchData.getRosters().get(0).getTeams().get(0).getImages().isFallback())) {
                    CommonUtils.loadImageDirect(matchData.getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), roundsRosterOneIV);
                } else {
                    roundsRosterOneIV.setImageResource(R.drawable.ic_noteamlogo);
                }
                if (!(matchData.getRosters().get(1).getTeams().get(0).getImages().isFallback())) {
                    CommonUtils.loadImageDirect(matchData.getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), roundsRosterTwoIV);
                } else {
                    roundsRosterTwoIV.setImageResource(R.drawable.ic_noteamlogo);
                }

                // teamOneWins holds the counter-terrorist round wins and teamTwoWins the terrorist
                // wins for this half, whichever roster played each side.
                int teamOneWins = roundData.getSummary().getFirstHalfData().getCounterTerroristWin();
                int teamTwoWins = roundData.getSummary().getFirstHalfData().getTerroristWin();

                int teamOneSide;
                int teamTwoSide;

                // If roster 0 started the half as counter-terrorist, it gets the CT count in blue
                // and side value 1, and roster 1 gets the T count in yellow and side 0. For
                // example, with 9 CT and 6 T wins and roster 0 on T, the left shows 6 in yellow
                // and the right shows 9 in blue.
                if (firstHalfItems.get(0).getCounterTerroristSideId() == matchData.getRosters().get(0).getId()) {
                    roundsRosterOneType.setText(String.valueOf(teamOneWins));
                    roundsRosterTwoType.setText(String.valueOf(teamTwoWins));
                    firstHalfTeamOneScore.setText(String.valueOf(teamOneWins));
                    firstHalfTeamTwoScore.setText(String.valueOf(teamTwoWins));
                    firstHalfTeamOneScore.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.ct_blue));
                    firstHalfTeamTwoScore.setTextColor(getContext().getResources().getColor(R.color.terrorist_yellow));
                    roundsRosterOneType.setTextColor(getContext().getResources().getColor(R.color.ct_blue));
                    roundsRosterTwoType.setTextColor(getContext().getResources().getColor(R.color.terrorist_yellow));
                    teamOneSide = 1;
                    teamTwoSide = 0;
                } else {
                    // Roster 0 was on the terrorist side, so the counts and colors are mirrored
                    // and roster 0 gets side value 0.
                    roundsRosterTwoType.setText(String.valueOf(teamOneWins));
                    roundsRosterOneType.setText(String.valueOf(teamTwoWins));
                    firstHalfTeamOneScore.setText(String.valueOf(teamTwoWins));
                    firstHalfTeamTwoScore.setText(String.valueOf(teamOneWins));
                    firstHalfTeamOneScore.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.terrorist_yellow));
                    firstHalfTeamTwoScore.setTextColor(getContext().getResources().getColor(R.color.ct_blue));
                    roundsRosterOneType.setTextColor(getContext().getResources().getColor(R.color.terrorist_yellow));
                    roundsRosterTwoType.setTextColor(getContext().getResources().getColor(R.color.ct_blue));
                    teamOneSide = 0;
                    teamTwoSide = 1;
                }

                // The side values tell RoundsAdapter which roster was counter-terrorist (1) and
                // which was terrorist (0) for this half.
                setupRoundsList(roundsFirstHalfRV, firstHalfItems, teamOneId, teamTwoId, teamOneSide, teamTwoSide);
            }

            // The second half repeats the same steps with its own summary and views; here the
            // logos load the team image without the fallback check.
            ArrayList<CSGORoundItemData> secondHalfItems = roundData.getSecond();
            if (secondHalfItems != null && secondHalfItems.size() != 0) {
                CommonUtils.loadImageDirect(matchData.getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), secondHalfRosterOneIV);
                CommonUtils.loadImageDirect(matchData.getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), secondHalfRosterTwoIV);


                // As in the first half, the CT and T win counts are assigned to rosters by the
                // side of the half's first round.
                int teamOneWins = roundData.getSummary().getSecondHalfData().getCounterTerroristWin();
                int teamTwoWins = roundData.getSummary().getSecondHalfData().getTerroristWin();

                int teamOneSide;
                int teamTwoSide;


                if (secondHalfItems.get(0).getCounterTerroristSideId() == matchData.getRosters().get(0).getId()) {
                    roundsSecondHalfRosterOneType.setText(String.valueOf(teamOneWins));
                    roundsSecondHalfRosterTwoType.setText(String.valueOf(teamTwoWins));
                    secondHalfTeamOneScore.setText(String.valueOf(teamOneWins));
                    secondHalfTeamTwoScore.setText(String.valueOf(teamTwoWins));
                    secondHalfTeamOneScore.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.ct_blue));
                    secondHalfTeamTwoScore.setTextColor(getContext().getResources().getColor(R.color.terrorist_yellow));
                    roundsSecondHalfRosterOneType.setTextColor(getContext().getResources().getColor(R.color.ct_blue));
                    roundsSecondHalfRosterTwoType.setTextColor(getContext().getResources().getColor(R.color.terrorist_yellow));
                    teamOneSide = 1;
                    teamTwoSide = 0;
                } else {

                    roundsSecondHalfRosterTwoType.setText(String.valueOf(teamOneWins));
                    roundsSecondHalfRosterOneType.setText(String.valueOf(teamTwoWins));
                    secondHalfTeamOneScore.setText(String.valueOf(teamTwoWins));
                    secondHalfTeamTwoScore.setText(String.valueOf(teamOneWins));
                    secondHalfTeamOneScore.setTextColor(Objects.requireNonNull(getContext()).getResources().getColor(R.color.terrorist_yellow));
                    secondHalfTeamTwoScore.setTextColor(getContext().getResources().getColor(R.color.ct_blue));
                    roundsSecondHalfRosterOneType.setTextColor(getContext().getResources().getColor(R.color.terrorist_yellow));
                    roundsSecondHalfRosterTwoType.setTextColor(getContext().getResources().getColor(R.color.ct_blue));
                    teamOneSide = 0;
                    teamTwoSide = 1;
                }

                setupRoundsList(roundsSecondHalfRV, secondHalfItems, teamOneId, teamTwoId, teamOneSide, teamTwoSide);
            }


        }
    }

    /**
     * Fills the map section: both team logos, the header team images and the map score with the
     * winner highlighted. It only runs while attached.
     */
    private void bindMaps(CSGOPbpMatchData matchData) {
        if (getActivity() != null && isAdded()) {

            ArrayList<Integer> scoresKeys = new ArrayList<>();
            ArrayList<Integer> scoreValues = new ArrayList<>();


            mapsLayout.animate().alpha(1).setDuration(500);

            if (!(matchData.getRosters().get(0).getTeams().get(0).getImages().isFallback())) {
                CommonUtils.loadImageDirect(matchData.getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), mapsTeamOneIV);
            } else {
                mapsTeamOneIV.setImageResource(R.drawable.ic_noteamlogo);
            }
            if (!(matchData.getRosters().get(1).getTeams().get(0).getImages().isFallback())) {
                CommonUtils.loadImageDirect(matchData.getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), mapsTeamsTwoIV);
            } else {
                mapsTeamsTwoIV.setImageResource(R.drawable.ic_noteamlogo);
            }

            CommonUtils.loadImageDirect(matchData.getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), imgTeamOne);
            CommonUtils.loadImageDirect(matchData.getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), imgTeamTwo);


            // The scores map is flattened into parallel key and value lists so the two entries can
            // be addressed by index.
            Map<Integer, Integer> scores = matchData.getScores();
            if (scores != null) {
                for (Map.Entry<Integer, Integer> entry : scores.entrySet()) {
                    scoresKeys.add(entry.getKey());
                    scoreValues.add(entry.getValue());
                }
            }
            // Both scores must be present and non-null; otherwise the score texts are left as the
            // layout defines them.
            if (scoresKeys.size() == 2 && scoreValues.size() == 2 && scoresKeys.get(0) != null && scoresKeys.get(1) != null && scoreValues.get(0) != null && scoreValues.get(1) != null) {


                // When the first key is roster 0, the values are shown in order. The winner's
                // score becomes semibold white and the loser's regular dark; if winnerId matches
                // neither key, the styling is left unchanged.
                if (matchData.getRosters().get(0).getId() == scoresKeys.get(0)) {
                    mapsTeamOneScore.setText(String.valueOf(scoreValues.get(0)));
                    mapsTeamTwoScore.setText(String.valueOf(scoreValues.get(1)));

                    if (scoresKeys.get(0) == winnerId) {
                        mapsTeamOneScore.setTypeface(Fonts.proximaNovaSemibold());
                        mapsTeamOneScore.setTextColor(Color.WHITE);
                        mapsTeamTwoScore.setTypeface(Fonts.proximaNovaRegular());
                        mapsTeamTwoScore.setTextColor(requireContext().getColor(R.color.torrilor_dark_text_color));
                    } else if (scoresKeys.get(1) == winnerId) {
                        mapsTeamOneScore.setTypeface(Fonts.proximaNovaRegular());
                        mapsTeamTwoScore.setTypeface(Fonts.proximaNovaSemibold());
                        mapsTeamTwoScore.setTextColor(Color.WHITE);
                        mapsTeamOneScore.setTextColor(requireContext().getColor(R.color.torrilor_dark_text_color));
                    }

                } else {
                    // The first key is roster 1's, so its value goes to the right-hand text and
                    // the highlight follows the same winner rule, mirrored.
                    mapsTeamOneScore.setText(String.valueOf(scoreValues.get(1)));
                    mapsTeamTwoScore.setText(String.valueOf(scoreValues.get(0)));

                    if (scoresKeys.get(0) == winnerId) {
                        mapsTeamTwoScore.setTypeface(Fonts.proximaNovaSemibold());
                        mapsTeamOneScore.setTypeface(Fonts.proximaNovaRegular());
                        mapsTeamTwoScore.setTextColor(Color.WHITE);
                        mapsTeamOneScore.setTextColor(requireContext().getColor(R.color.torrilor_dark_text_color));
                    } else if (scoresKeys.get(1) == winnerId) {
                        mapsTeamOneScore.setTypeface(Fonts.proximaNovaSemibold());
                        mapsTeamTwoScore.setTypeface(Fonts.proximaNovaRegular());
                        mapsTeamOneScore.setTextColor(Color.WHITE);
                        mapsTeamTwoScore.setTextColor(requireContext().getColor(R.color.torrilor_dark_text_color));
                    }
                }
            }
        }
    }

    /**
     * Attaches a RoundsAdapter for one half to a horizontal list. Nested scrolling is turned off
     * so the enclosing page does the vertical scrolling.
     */
    private void setupRoundsList(RecyclerView rounds, ArrayList<CSGORoundItemData> roundItems, int teamOneId, int teamTwoId, int teamOneSide, int teamTwoSide) {
        if (getActivity() != null) {
            rounds.setAdapter(new RoundsAdapter(this, roundItems, teamOneId, teamTwoId, teamOneSide, teamTwoSide));
            rounds.setHasFixedSize(true);
            rounds.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL);
            rounds.setLayoutManager(layoutManager);
            rounds.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Builds the combined scoreboard list and one per-team player list. This fragment is passed as
     * the adapters' listener, so taps come back through onTeamOnePlayerClick and
     * onTeamTwoPlayerClick.
     */
    private void bindScoreboardLists(final ArrayList<ScoreBoardItemData> teamOneScoreboardItems, final ArrayList<ScoreBoardItemData> teamTwoScoreboardItems) {


        final ScoreboardAdapter scoreboardAdapter = new ScoreboardAdapter(this, teamOneScoreboardItems, teamTwoScoreboardItems, this);
        setRecyclerAdapter(scoreBoardRV, scoreboardAdapter);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        int width = displayMetrics.widthPixels - CommonUtils.dpToPx(140);

        // Uses the PlayerStatsAdapter from the top-level adapter package, which is a different
        // class from the one held in statsAdapter. Bar width again leaves 140 dp of margin.
        final com.torrilor.adapter.PlayerStatsAdapter playerStatsAdapter1 = new com.torrilor.adapter.PlayerStatsAdapter(this, teamOneScoreboardItems, this, width);
        setRecyclerAdapter(teamOneRV, playerStatsAdapter1);

        final com.torrilor.adapter.PlayerStatsAdapter playerStatsAdapter2 = new com.torrilor.adapter.PlayerStatsAdapter(this, teamTwoScoreboardItems, this, width);
        setRecyclerAdapter(teamTwoRV, playerStatsAdapter2);
    }

    /**
     * Lists are set up only while attached to an activity.
     */
    private void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (getActivity() != null) {
            CommonUtils.setupVerticalList(recyclerView, adapter, false);
        }
    }

    /**
     * Writes the stat values for the two teams and schedules their bar animations; teamOne is
     * shown on the left. Bars start 1500 ms after binding, and each stat that is present delays
     * the next by 100 ms, so missing stats leave no gap.
     */
    private void animateStats(CSGOPlayerItemStatus teamOne, CSGOPlayerItemStatus teamTwo, int type) {
        setIndicatorColors(type);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        }
        // The full bar length is the screen width less 40 dp. As with the other widths, it is
        // computed from zero metrics when detached.
        int statsBarMaxLength = (displayMetrics.widthPixels - CommonUtils.dpToPx(40));

        // Each stat row starts its bar animation 100 ms after the previous one
        int currentDelay = 0;

        if (teamOne.getKills() != null && teamTwo.getKills() != null) {
            // getBarLength is a fraction scaled here to a whole percent. For example, 0.553 and
            // 0.447 give 55 and 45, and after the shortening below 54 and 45; on a tie, team two's
            // bar is the one shortened.
            int playerOneKillsBarLength = Math.round(teamOne.getKills().getBarLength() * 100);
            int playerTwoKillsBarLength = Math.round(teamTwo.getKills().getBarLength() * 100);
            // Shorten the longer bar by one percent
            if (playerOneKillsBarLength > playerTwoKillsBarLength) {
                playerOneKillsBarLength = playerOneKillsBarLength - 1;
            } else {
                playerTwoKillsBarLength = playerTwoKillsBarLength - 1;
            }
            // The text values appear at once; only the bars wait for the delayed animation.
            teamOnekillsCount.setText(teamOne.getKills().getDisplayVal());
            teamTwokillsCount.setText(teamTwo.getKills().getDisplayVal());
            int finalPlayerOneKillsBarLength = playerOneKillsBarLength;
            int finalPlayerTwoKillsBarLength = playerTwoKillsBarLength;
            // Kills always animate first, at 1500 ms, because currentDelay is still 0 at this
            // point.
            new Handler().postDelayed(() -> {
                animateIndicator(killsLeftIndicator, statsBarMaxLength, finalPlayerOneKillsBarLength);
                animateIndicator(killsRightIndicator, statsBarMaxLength, finalPlayerTwoKillsBarLength);
            }, 1500);

            currentDelay += 100;
        }

        // The damage row is filled from getDamageTaken and starts 1600 ms after binding when kills
        // were also present.
        if (teamOne.getDamageTaken() != null && teamTwo.getDamageTaken() != null) {
            int playerOneDamageBarLength = Math.round(teamOne.getDamageTaken().getBarLength() * 100);
            int playerTwoDamageBarLength = Math.round(teamTwo.getDamageTaken().getBarLength() * 100);
            if (playerOneDamageBarLength > playerTwoDamageBarLength) {
                playerOneDamageBarLength = playerOneDamageBarLength - 1;
            } else {
                playerTwoDamageBarLength = playerTwoDamageBarLength - 1;
            }
            teamOneDamageDoneCount.setText(teamOne.getDamageTaken().getDisplayVal());
            teamTwoDamageDoneCount.setText(teamTwo.getDamageTaken().getDisplayVal());
            int finalPlayerOneDamageBarLength = playerOneDamageBarLength;
            int finalPlayerTwoDamageBarLength = playerTwoDamageBarLength;
            new Handler().postDelayed(() -> {
                animateIndicator(damageDoneLeftIndicator, statsBarMaxLength, finalPlayerOneDamageBarLength);
                animateIndicator(damageDoneRightIndicator, statsBarMaxLength, finalPlayerTwoDamageBarLength);
            }, 1500 + currentDelay);
            currentDelay += 100;
        }

        // The KDR row uses the same percent and shortening rule, and its display values are
        // written before the lengths are adjusted.
        if (teamOne.getKdr() != null && teamTwo.getKdr() != null) {
            int playerOneheadBarLength = Math.round(teamOne.getKdr().getBarLength() * 100);
            int playerTwoheadBarLength = Math.round(teamTwo.getKdr().getBarLength() * 100);
            teamOneKDRCount.setText(teamOne.getKdr().getDisplayVal());
            teamTwoKDRCount.setText(teamTwo.getKdr().getDisplayVal());
            if (playerOneheadBarLength > playerTwoheadBarLength) {
                playerOneheadBarLength = playerOneheadBarLength - 1;
            } else {
                playerTwoheadBarLength = playerTwoheadBarLength - 1;
            }
            int finalPlayerOneheadBarLength = playerOneheadBarLength;
            int finalPlayerTwoheadBarLength = playerTwoheadBarLength;
            new Handler().postDelayed(() -> {
                animateIndicator(KDRLeftIndicator, statsBarMaxLength, finalPlayerOneheadBarLength);
                animateIndicator(KDRRightIndicator, statsBarMaxLength, finalPlayerTwoheadBarLength);
            }, 1500 + currentDelay);
            currentDelay += 100;
        }


        // This row is the last bar stat, so currentDelay is not advanced after it.
        if (teamOne.getFirstKills() != null && teamTwo.getFirstKills() != null) {
            int playerOneKdrBarLength = Math.round(teamOne.getFirstKills().getBarLength() * 100);
            int playerTwoKdrBarLength = Math.round(teamTwo.getFirstKills().getBarLength() * 100);
            teamOneFirstKillsCount.setText(teamOne.getFirstKills().getDisplayVal());
            teamTwoFirstKillsCount.setText(teamTwo.getFirstKills().getDisplayVal());
            if (playerOneKdrBarLength > playerTwoKdrBarLength) {
                playerOneKdrBarLength = playerOneKdrBarLength - 1;
            } else {
                playerTwoKdrBarLength = playerTwoKdrBarLength - 1;
            }
            int finalPlayerOneKdrBarLength = playerOneKdrBarLength;
            int finalPlayerTwoKdrBarLength = playerTwoKdrBarLength;
            new Handler().postDelayed(() -> {
                animateIndicator(firstKillsLeftIndicator, statsBarMaxLength, finalPlayerOneKdrBarLength);
                animateIndicator(firstKillsRightIndicator, statsBarMaxLength, finalPlayerTwoKdrBarLength);
            }, 1500 + currentDelay);
        }


        // Accuracy and headshots are shown only as percent text, and only when both teams have the
        // value.
        if (teamOne.getAccuracy() != null && teamTwo.getAccuracy() != null) {
            accuracyLeftIndicator.setText(String.valueOf(teamOne.getAccuracy().getPercent()));
            accuracyRightIndicator.setText(String.valueOf(teamTwo.getAccuracy().getPercent()));
        }

        if (teamOne.getHeadShot() != null && teamTwo.getHeadShot() != null) {
            headShotLeftIndicator.setText(String.valueOf(teamOne.getHeadShot().getPercent()));
            headShotRightIndicator.setText(String.valueOf(teamTwo.getHeadShot().getPercent()));
        }

    }

    /**
     * Animates the view's width to barLength percent of the maximum over 500 ms; a null view is
     * skipped.
     */
    private void animateIndicator(View indicator, int barMaxLength, int barLength) {
        if (indicator != null) {
            // Multiplying before dividing keeps integer precision: a 1000 px maximum at 54 gives
            // 1000 * 54 / 100 = 540 px.
            WidthAnimation widthAnimation = new WidthAnimation(indicator, barMaxLength * barLength / 100);
            widthAnimation.setDuration(500);
            indicator.startAnimation(widthAnimation);
        }
    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    /**
     * Optional exists only from API 24 (N) onward, so older devices get null instead of an empty
     * Optional.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }

    @Override
    public void onCallError(String error, String tag) {

    }

    @Override
    public void showPremiumPrompt(String Message) {

    }

}
