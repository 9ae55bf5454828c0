/*
 * Shows one player's detail screen from a serialized PlayerData passed in the fragment arguments:
 * the current team, a list of earlier teams, and three-month series stats (streaks, win rate,
 * best-of format, and the opponents beaten or lost to most). The stats card has a
 * three-month/one-year toggle. The one-year data is fetched once through FavoriteRequests and then
 * cached in playerData1Yr. Results come back to onRequestSuccess and onRequestError, which route
 * by the string tag given when the request was made. onAttach caches the context and analytics.
 * onViewCreated then wires the views, creates the request object and binds the argument data, in
 * that order. teamId, gameId and isFavourite, set during binding, are later read by the favourite
 * toggle and the team link.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.transition.TransitionManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.adapter.playerdetail.TeamAdapter;
import com.torrilor.model.playerdetailscreen.PlayerDetailResponse;
import com.torrilor.model.playerdetailscreen.PlayerDominationData;
import com.torrilor.model.playerdetailscreen.PlayerSeriesNemesis;
import com.torrilor.model.teamdetail.PlayerRosterData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.UiHelper;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.BillingBaseFragment;
import app.network.FavoriteRequests;
import app.callback.RequestListener;
import app.ui.callback.games.BannerListener;
import app.callback.FollowActionListener;
import app.ui.callback.bookmark.BookmarkActionListener;
import app.callback.DoneListener;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Acts as its own click listener for every tappable view it wires up, and as the RequestListener
 * handed to FavoriteRequests, so network results for this screen arrive back here.
 */
public class PlayerDetailFragment extends BillingBaseFragment implements RequestListener, View.OnClickListener, DoneListener, FollowActionListener, BannerListener, BookmarkActionListener {

    @BindView(R.id.root_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.layout_without_submenu)
    RelativeLayout layoutWithoutSubmenu;
    @BindView(R.id.submenu_root_layout)
    LinearLayout submenuRootLayout;
    @BindView(R.id.fav_icon)
    ImageView teamFavIcon;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.stats_card_view)
    CardView statsCardView;
    @BindView(R.id.stats_btn_3M)
    RadioButton stats3MButton;
    @BindView(R.id.stats_btn_1yr)
    RadioButton stats1YrButton;
    @BindView(R.id.streak_expandable_layout)
    RelativeLayout streakExpandableLayout;
    @BindView(R.id.winstreak_dropdown_btn)
    ImageView winstreakDropdownBtn;
    @BindView(R.id.best_streak)
    TextView bestStreak;
    @BindView(R.id.worst_streak)
    TextView worstStreak;
    @BindView(R.id.winstreak_layout)
    LinearLayout streakParentLayout;
    /**
     * Chooses between expandStreak and collapseStreak on each tap of the dropdown arrow;
     * collapseStreak clears it only after its 300 ms delay has run.
     */
    private boolean isStreakExpanded = false;
    @BindView(R.id.most_wins_comp_image)
    ImageView mostWinsCompImage;
    @BindView(R.id.most_wins_team_name)
    TextView mostWinsTeamName;
    @BindView(R.id.most_wins_count)
    TextView mostWinsCount;
    @BindView(R.id.most_losses_comp_image)
    ImageView mostLossesCompImage;
    @BindView(R.id.most_losses_team_name)
    TextView mostLossesTeamName;
    @BindView(R.id.most_losses_count)
    TextView mostLossesCount;
    @BindView(R.id.teams_RV)
    RecyclerView teamsRV;
    @BindView(R.id.teams_loadmore_txt)
    TextView teamsLoadMoreTxt;
    @BindView(R.id.own_team_layout)
    RelativeLayout ownTeamLayout;
    @BindView(R.id.logo)
    CircleImageView ownTeamLogo;
    @BindView(R.id.team_name)
    TextView ownTeamName;
    @BindView(R.id.team_date)
    TextView ownTeamDate;
    @BindView(R.id.recent_matchesRV)
    RecyclerView latestMatchRV;
    @BindView(R.id.upcoming_matchesRV)
    RecyclerView upcomingMatchesRV;
    @BindView(R.id.overall_current_streak_txt)
    TextView overallCurrentStreak;
    @BindView(R.id.overall_winrate_txt)
    TextView overallWinate;
    @BindView(R.id.dominating_layout)
    RelativeLayout dominatingLayout;
    @BindView(R.id.nemesis_layout)
    RelativeLayout nemesisLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.stats_header)
    TextView statsHeader;
    @BindView(R.id.winrate_txt)
    TextView winrateTxt;
    @BindView(R.id.currentStreakTxt)
    TextView currentStreakTxt;
    @BindView(R.id.best_streak_title)
    TextView bestStreakTxt;
    @BindView(R.id.worst_streak_title)
    TextView worstStreakTxt;
    @BindView(R.id.best_match_format)
    TextView bestMatchFormat;
    @BindView(R.id.best_of_txt)
    TextView bestOfTxt;
    @BindView(R.id.teams_heading)
    TextView teamsHead;
    @BindView(R.id.most_wins_txt)
    TextView mostWinsTxt;
    @BindView(R.id.most_losses_txt)
    TextView mostLossesTxt;
    @BindView(R.id.upcoming_matches_heading)
    TextView upcomingTxt;
    @BindView(R.id.recent_matches_heading)
    TextView latestTxt;
    @BindView(R.id.matches_txt)
    TextView matchesTxt;
    @BindView(R.id.total_matches)
    TextView totalMatches;
    @BindView(R.id.latest_matches)
    CardView latMatchCard;
    @BindView(R.id.upcoming_matches_card)
    CardView upcomingCard;
    @BindView(R.id.teams_card_view)
    CardView teamsCardView;
    /**
     * Cached in onAttach; bindStats and toggleFavourite fall back to getContext() when it is still
     * null.
     */
    private Context context;
    /**
     * Taken from the argument PlayerData and sent with the twelve-month request.
     */
    private long playerId;
    /**
     * Set from the player's game in bindPlayer and passed with each favourite request.
     */
    private int gameId;
    /**
     * Stays 0 unless bindPlayer finds both a game and a current team; it is the id sent with
     * favourite requests and put into the team detail intent.
     */
    private long teamId = 0;
    /**
     * Seeded from the current team's favourite flag, then flipped locally by toggleFavourite as
     * soon as the request is sent.
     */
    private boolean isFavourite = false;
    private FavoriteRequests playerRequest;
    private FirebaseAnalytics analytics;
    private PlayerData playerData;
    /**
     * Set only when the argument player carries single-player stats, so the three-month button
     * rebinds nothing otherwise.
     */
    private PlayerData playerData3M = null;
    /**
     * Filled by the first successful twelve-month response; while it is null, each tap on the
     * one-year button starts a new request.
     */
    private PlayerData playerData1Yr = null;
    /**
     * Ids of the most-beaten and most-lost-to competitors, narrowed from long by a cast in
     * bindStats; 0 means none, and openPlayerDetail ignores 0.
     */
    private int dominatingCompetitorId = 0;
    private int nemesisCompetitorId = 0;
    private TeamAdapter teamsAdapter;
    /**
     * Earlier teams gathered in bindPlayer; they reach the adapter only when "load more" is
     * tapped.
     */
    private ArrayList<TeamData> teamList;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_player_detail;
    }

    /**
     * Checks the three-month button by default because bindPlayer binds the argument data as
     * three-month stats. Each view registered here is one of the ids handled in onClick.
     */
    private void setupViews() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.MULTIPLY);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        progressBar.bringToFront();
        stats3MButton.setChecked(true);
        winstreakDropdownBtn.setOnClickListener(this);
        teamsLoadMoreTxt.setOnClickListener(this);
        teamFavIcon.setOnClickListener(this);
        ownTeamLayout.setOnClickListener(this);
        stats3MButton.setOnClickListener(this);
        stats1YrButton.setOnClickListener(this);
        dominatingLayout.setOnClickListener(this);
        nemesisLayout.setOnClickListener(this);
        setupFonts();
    }

    // Requests the player's stats for the last 12 months
    private void requestTwelveMonthData() {
        // Switches the spinner tint to white while the twelve-month request runs; setupViews
        // starts it as red.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        progressBar.setVisibility(View.VISIBLE);
        // The endpoint depends on the login state; both variants ask for twelve months back.
        String apiEndpoint = CommonUtils.isLoggedIn() ? "https://api.esports-stats.example/v1/esports/player/%1$s/detail/info/?months_back=12" : "https://api.esports-stats.example/v1/esports/device/player/%1$s/detail/info/?months_back=12";
        // The "12_month_data" tag must match the case labels in onRequestSuccess and
        // onRequestError, or the response is only logged and the spinner stays up. The device's
        // default time zone id goes along with the request.
        playerRequest.fetchTournamentInfo(apiEndpoint, "12_month_data", playerId, TimeZone.getDefault().getID());
    }

    /**
     * Opens the team screen for teamId as bindPlayer set it, and marks the launch as a team detail
     * with a boolean extra.
     */
    private void openTeamDetail() {
        Intent teamDetailIntent = new Intent(getContext(),
                TeamDetailActivity.class);
        teamDetailIntent.putExtra("team_id", teamId);
        teamDetailIntent.putExtra("isTeamDetail", true);
        getActivity().startActivity(teamDetailIntent);
    }

    /**
     * Headings and numeric values get the semibold face, and their labels the regular face.
     */
    private void setupFonts() {
        statsHeader.setTypeface(Fonts.proximaNovaSemibold());
        bestMatchFormat.setTypeface(Fonts.proximaNovaSemibold());
        teamsHead.setTypeface(Fonts.proximaNovaSemibold());
        ownTeamName.setTypeface(Fonts.proximaNovaRegular());
        ownTeamDate.setTypeface(Fonts.proximaNovaRegular());
        teamsLoadMoreTxt.setTypeface(Fonts.proximaNovaRegular());
        upcomingTxt.setTypeface(Fonts.proximaNovaSemibold());
        latestTxt.setTypeface(Fonts.proximaNovaSemibold());
        statsHeader.setTypeface(Fonts.proximaNovaSemibold());
        winrateTxt.setTypeface(Fonts.proximaNovaRegular());
        currentStreakTxt.setTypeface(Fonts.proximaNovaRegular());
        bestStreakTxt.setTypeface(Fonts.proximaNovaRegular());
        worstStreakTxt.setTypeface(Fonts.proximaNovaRegular());
        bestOfTxt.setTypeface(Fonts.proximaNovaRegular());
        overallCurrentStreak.setTypeface(Fonts.proximaNovaSemibold());
        overallWinate.setTypeface(Fonts.proximaNovaSemibold());
        bestStreak.setTypeface(Fonts.proximaNovaSemibold());
        worstStreak.setTypeface(Fonts.proximaNovaSemibold());
        mostLossesTxt.setTypeface(Fonts.proximaNovaRegular());
        mostWinsTxt.setTypeface(Fonts.proximaNovaRegular());
        mostWinsTeamName.setTypeface(Fonts.proximaNovaSemibold());
        mostLossesTeamName.setTypeface(Fonts.proximaNovaSemibold());
        mostWinsCount.setTypeface(Fonts.proximaNovaSemibold());
        mostLossesCount.setTypeface(Fonts.proximaNovaSemibold());
        matchesTxt.setTypeface(Fonts.proximaNovaRegular());
        totalMatches.setTypeface(Fonts.proximaNovaSemibold());
    }

    /**
     * The icon and isFavourite change before the request returns, so the screen shows the new
     * state at once. The tag and the final boolean differ by direction: "favourite_player" with
     * false when adding, "unfavourite_player" with true when removing. A snackbar confirms the
     * change when a context is available.
     */
    private void toggleFavourite() {
        UiHelper uiHelper = new UiHelper();
        if (!isFavourite) {
            teamFavIcon.setImageResource(R.drawable.ic_favourite_active);
            playerRequest.favoritePlayerWithId(gameId, teamId, "favourite_player", false);
            isFavourite = true;
            if (context == null) context = getContext();
            if (context != null)
                uiHelper.showSnackbar(parentLayout, context.getString(R.string.match_notification_1), getContext());
        } else {
            teamFavIcon.setImageResource(R.drawable.ic_favourite_inactive);
            playerRequest.favoritePlayerWithId(gameId, teamId, "unfavourite_player", true);
            isFavourite = false;
            if (context != null)
                uiHelper.showSnackbar(parentLayout, context.getString(R.string.match_notification_2), getContext());
        }
    }

    /**
     * Opens another player screen for a competitor id from bindStats; 0 means no competitor was
     * bound, so nothing starts. The id is boxed as a Long under the extra key "playedId".
     */
    private void openPlayerDetail(int playerId) {
        if (playerId != 0) {
            Intent playerDetailIntent = new Intent(getContext(),
                    PlayerDetailActivity.class);
            playerDetailIntent.putExtra("playedId", Long.valueOf(playerId));
            startActivity(playerDetailIntent);
        }
    }

    /**
     * Fills the stats views from one period's data, either the argument player (three months) or
     * the twelve-month response. Onclick calls it again when the period is switched, so it
     * overwrites whatever the previous call wrote.
     */
    private void bindStats(PlayerData playerData) {
        if (context == null) context = getContext();
        // A negative current streak counts losses: -3 shows "3L" and 4 shows "4W". A streak of 0
        // shows "0W".
        if (playerData.getStats().getSinglePlayer().getStreak().getSeries().getCurrent() < 0) {
            overallCurrentStreak.setText(Math.abs(playerData.getStats().getSinglePlayer().getStreak().getSeries().getCurrent()) + "L");
        } else {
            overallCurrentStreak.setText(Math.abs(playerData.getStats().getSinglePlayer().getStreak().getSeries().getCurrent()) + "W");
        }
        bestStreak.setText(playerData.getStats().getSinglePlayer().getStreak().getSeries().getBest() + "W");
        // The worst streak is shown through Math.abs with an "L" suffix, so a stored -5 reads
        // "5L".
        worstStreak.setText(Math.abs(playerData.getStats().getSinglePlayer().getStreak().getSeries().getWorst()) + "L");
        // The rate is a fraction and is scaled and rounded: 0.625 becomes 62.5 and then "63%".
        overallWinate.setText(Math.round((playerData.getStats().getSinglePlayer().getWinrate().getSeries().getRate() * 100)) + "%");
        // Prefers bestOfData and falls back to bestOfHistory; if both are null, the text is left
        // as it was. The win rate is scaled but not rounded, so format 3 with a rate of 0.5 reads
        // "3(50.0% W)" after the localized prefix.
        if (playerData.getBestOfData() != null) {
            bestMatchFormat.setText(context.getString(R.string.best_of) + " " + playerData.getBestOfData().getFormat() + "(" + playerData.getBestOfData().getWinrate().floatValue() * 100 + "% W)");
        } else if (playerData.getBestOfHistory() != null) {
            bestMatchFormat.setText(context.getString(R.string.best_of) + " " + playerData.getBestOfHistory().getFormat() + "(" + playerData.getBestOfHistory().getWinrate().floatValue() * 100 + "% W)");
        }
        if (playerData.getStats().getSinglePlayer() != null) {
            int matchesCount = playerData.getStats().getSinglePlayer().getMatchesCount();
            totalMatches.setText(String.valueOf(matchesCount));
            totalMatches.setVisibility(View.VISIBLE);

            // When no dominating series is present, these views and dominatingCompetitorId keep
            // what an earlier call set. The same holds for the nemesis block below.
            if (playerData.getStats().getSinglePlayer().getDominating() != null &&
                    playerData.getStats().getSinglePlayer().getDominating().getSeries() != null) {
                PlayerDominationData dominatingSeries = playerData.getStats().getSinglePlayer().getDominating().getSeries();
                // The competitor id is cast to int so it can be passed to openPlayerDetail.
                dominatingCompetitorId = (int) dominatingSeries.getCompetitor().getId();
                mostWinsTeamName.setText(dominatingSeries.getCompetitor().getNick_name());
                CommonUtils.loadImageDirect(dominatingSeries.getCompetitor().getImages().getDefaultImage(), mostWinsCompImage);
                mostWinsCount.setText(dominatingSeries.getWins() + "W");
            }

            if (playerData.getStats().getSinglePlayer().getNemesis() != null &&
                    playerData.getStats().getSinglePlayer().getNemesis().getSeries() != null) {
                PlayerSeriesNemesis nemesisSeries = playerData.getStats().getSinglePlayer().getNemesis().getSeries();
                nemesisCompetitorId = (int) nemesisSeries.getCompetitor().getId();
                mostLossesTeamName.setText(nemesisSeries.getCompetitor().getNick_name());
                CommonUtils.loadImageDirect(nemesisSeries.getCompetitor().getImages().getDefaultImage(), mostLossesCompImage);
                mostLossesCount.setText(nemesisSeries.getLosses() + "L");
            }
        }
    }

    /**
     * beginDelayedTransition animates the visibility changes that follow in this frame. The arrow
     * is turned to 90 degrees to show the open state.
     */
    private void expandStreak() {
        TransitionManager.beginDelayedTransition(parentLayout);
        streakExpandableLayout.setVisibility(View.VISIBLE);
        isStreakExpanded = true;
        rotateArrow(winstreakDropdownBtn, 90);
        bestStreak.setVisibility(View.VISIBLE);
        worstStreak.setVisibility(View.VISIBLE);
    }

    /**
     * The screen's main data comes only from the "player_data" argument; no request is made for
     * it. The spinner is hidden once the data is bound.
     */
    private void readArguments() {
        playerData = (PlayerData) getArguments().getSerializable("player_data");
        playerId = playerData.getId();
        if (playerData != null) {
            bindPlayer(playerData);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * new Handler() attaches to the calling thread's looper; that is the main thread here, because
     * this runs from onClick, so the delayed runnable may touch views.
     */
    private void collapseStreak() {
        // Hide the streak values first, then collapse the layout after a short delay
        bestStreak.setVisibility(View.INVISIBLE);
        worstStreak.setVisibility(View.INVISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                TransitionManager.beginDelayedTransition(parentLayout);
                streakExpandableLayout.setVisibility(View.GONE);
                isStreakExpanded = false;
                rotateArrow(winstreakDropdownBtn, 0);
            }
        }, 300);
    }

    @Override
    public void onPremiumActivated() {

    }

    @Override
    public void showPremiumPrompt(String planType) {

    }

    /**
     * Passing this makes the fragment receive onRequestSuccess and onRequestError for every
     * request made through playerRequest.
     */
    private void createPlayerRequest() {
        playerRequest = new FavoriteRequests(this);
    }

    /**
     * Reports this fragment's class name as the current screen each time it resumes. The analytics
     * field is set in onAttach.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), PlayerDetailFragment.class.getSimpleName(), PlayerDetailFragment.class.getSimpleName());
    }

    /**
     * The three-month button rebinds cached data without a request. The one-year button requests
     * data once and reuses the cache afterwards. "Load more" hands the whole earlier-team list to
     * the adapter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.winstreak_dropdown_btn:
                if (!isStreakExpanded)
                    expandStreak();
                else collapseStreak();
                break;
            case R.id.stats_btn_3M:
                if (playerData3M != null) bindStats(playerData3M);
                break;
            case R.id.stats_btn_1yr:
                if (playerData1Yr == null) {
                    requestTwelveMonthData();
                } else {
                    bindStats(playerData1Yr);
                }
                break;
            case R.id.own_team_layout:
                openTeamDetail();
                break;
            case R.id.teams_loadmore_txt:
                teamsAdapter.setTeams(teamList);
                break;
            case R.id.fav_icon:
                toggleFavourite();
                break;
            case R.id.dominating_layout:
                openPlayerDetail(dominatingCompetitorId);
                break;
            case R.id.nemesis_layout:
                openPlayerDetail(nemesisCompetitorId);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * Returns the hosting activity, which is null while the fragment is detached.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Caches the context for later string lookups and creates the analytics instance used in
     * onResume.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Order matters: setupViews registers the listeners and fonts, createPlayerRequest makes
     * playerRequest ready before any click, and readArguments binds data into the views just set
     * up.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        createPlayerRequest();
        readArguments();
        // onViewReady is called only when the stored preferences say the user is not premium.
        if (!AppPreferences.isPremium(getContext()))
            onViewReady(view);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Results are routed by the tag given at request time; only "12_month_data" is parsed here.
     */
    @Override
    public void onRequestSuccess(String data, String reqFrom, int reqCode) {
        switch (reqFrom) {

            case "12_month_data":
                // The spinner is hidden before parsing, so it disappears even when the response
                // lacks the expected fields.
                progressBar.setVisibility(View.GONE);
                Gson mGson = new Gson();
                PlayerDetailResponse detailResponse = mGson.fromJson(data, PlayerDetailResponse.class);
                if (detailResponse != null) {
                    if (detailResponse.getData() != null) {
                        if (detailResponse.getData().getPlayer() != null) {
                            if (detailResponse.getData().getPlayer().getStats() != null) {
                                // The twelve-month data is cached once the player has stats, but
                                // it is bound only when single-player stats are present.
                                playerData1Yr = detailResponse.getData().getPlayer();
                                if (playerData1Yr.getStats() != null) {
                                    if (playerData1Yr.getStats().getSinglePlayer() != null)
                                        bindStats(playerData1Yr);
                                }
                            }
                        }
                    }
                }
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    private void rotateArrow(ImageView callingButton, float mDegrees) {
        // RELATIVE_TO_SELF with 0.5f pivots around the view's own centre. The rotation always
        // starts at 0, so mDegrees is an absolute angle, not a step. A duration of 0 with fillAfter
        // snaps the arrow into place and keeps it there.
        final RotateAnimation mRotateAnimation = new RotateAnimation(0.0f, mDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(0);
        mRotateAnimation.setFillAfter(true);
        callingButton.startAnimation(mRotateAnimation);
    }

    /**
     * Fades in the submenu and builds a fresh adapter and team list on each call. The current
     * team, the earlier teams and the three-month stats are all derived from the one PlayerData.
     */
    private void bindPlayer(PlayerData player) {
        submenuRootLayout.animate().alpha(1.0f);
        teamsAdapter = new TeamAdapter();
        teamList = new ArrayList<>();
        CommonUtils.setupVerticalList(teamsRV, teamsAdapter, false);
        if (player != null) {
            // "Show more" lists the earlier teams, each with the dates of its closed roster.
            if (player.getPreviousRosters() != null) {
                for (PlayerRosterData playerRosterData : player.getPreviousRosters()) {
                    if (playerRosterData.getRoster() != null && playerRosterData.getRoster().getTeams() != null && playerRosterData.getRoster().getTeams().size() != 0 && playerRosterData.getTo() != null) {
                        playerRosterData.getRoster().getTeams().get(0).setStartDate(playerRosterData.getFrom() != null ? playerRosterData.getFrom() : "");
                        playerRosterData.getRoster().getTeams().get(0).setEndDate(playerRosterData.getTo());
                        teamList.add(playerRosterData.getRoster().getTeams().get(0));
                    }
                }
            }
            // The team, favourite and stats sections are bound only when the player has a game;
            // otherwise gameId and teamId keep their defaults.
            if (player.getGame() != null) {
                gameId = player.getGame().getId();
                if (player.getTeam() != null) {
                    teamId = player.getTeam().getTeamId();
                    isFavourite = player.getTeam().isFavorite();
                    if (isFavourite) {
                        teamFavIcon.setImageResource(R.drawable.ic_favourite_active);
                    } else
                        teamFavIcon.setImageResource(R.drawable.ic_favourite_inactive);
                    if (player.getTeam().getImages() != null)
                        CommonUtils.loadImageDirect(player.getTeam().getImages().getDefaultImage(), ownTeamLogo);
                    ownTeamName.setText(player.getTeam().getName());
                    // The open roster (no end date, known start) supplies the "since" date, parsed
                    // as yyyy-MM-dd; if several match, the last one in the list wins.
                    if (player.getRosters() != null) {
                        for (PlayerRosterData playerRosterData : player.getRosters()) {
                            if (playerRosterData.getTo() == null && playerRosterData.getFrom() != null)
                                ownTeamDate.setText(context.getString(R.string.since) + " " + CommonUtils.formatDayMonthYear(playerRosterData.getFrom(), "yyyy-MM-dd"));
                        }
                    }
                } else {
                    ownTeamLayout.setVisibility(View.GONE);
                }
                // Single-player stats show the card and become the three-month cache. No
                // single-player and no play-by-play stats hide the card. Play-by-play stats alone
                // leave the visibility unchanged.
                if (player.getStats() != null) {
                    if (player.getStats().getSinglePlayer() != null) {
                        playerData3M = player;
                        layoutWithoutSubmenu.setVisibility(View.VISIBLE);
                        statsCardView.setVisibility(View.VISIBLE);
                        bindStats(player);
                    } else if (player.getStats().getPlayByPlay() == null) {
                        if (player.getStats().getSinglePlayer() == null) {
                            layoutWithoutSubmenu.setVisibility(View.VISIBLE);
                            statsCardView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when the fragment is detached, so no view or context is touched then. A
     * twelve-month failure only hides the spinner; playerData1Yr stays null, so the next tap on
     * the one-year button tries again.
     */
    @Override
    public void onRequestError(VolleyError error, String reqFrom, int reqCode) {
        if (getActivity() == null || !isAdded())
            return;
        switch (reqFrom) {
            case "player_upcoming_matches":
            case "player_results_matches":
                Toast.makeText(getContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                break;
            case "player_detail":
                Log.i("player_detail", error.getMessage());
                break;
            case "12_month_data":
                progressBar.setVisibility(View.GONE);
                break;
            default:
                Log.d("VOLLEY ERROR TAG", "Error");
        }
    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    /**
     * Makes this fragment the owner for view models.
     */
    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    @Override
    public void onShowMoreClick(int position) {

    }

    @Override
    public void onItemUnselected(int position) {

    }

    @Override
    public void onNewsClick(int newsId) {

    }

    @Override
    public void onRevealFeedResults(int newsId) {

    }

    @Override
    public void onShareClick(String shareUrl) {

    }

    @Override
    public void onRevealSeriesResults(long seriesId) {

    }

    @Override
    public void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean newsDesign) {

    }

    @Override
    public void onVote(int newsId, boolean upvote) {

    }

    @Override
    public void onNewsShareClick(String shareUrl) {

    }

    @Override
    public void onTagClick(String tagType, long tagId) {

    }

    @Override
    public void onPostComment(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position) {

    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onTeamClick(int position) {

    }

    @Override
    public void onTeamFavoriteClick(int position) {

    }

    @Override
    public void onCommentFocused() {

    }

    @Override
    public void onPlayVideo(String videoUrl) {

    }

    private void onViewReady(View view) {

    }
}
