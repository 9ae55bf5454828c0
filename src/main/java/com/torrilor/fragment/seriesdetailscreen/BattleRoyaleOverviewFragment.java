/*
 * Shows the overview tab of a battle-royale series: title, winner and placements once it is
 * complete, a roster grid while it is not, plus streams, videos, tournament info, format text and
 * a countdown to the start. Data comes either from the serialized "series_data" argument, loaded
 * the first time the fragment is visible while resumed, or from MatchDetailHelper, whose
 * "match_detail" response arrives in onCallSuccess. Both paths end in bindMatchDetail, which
 * builds the rows and lists and then calls updateStatus to choose the live, postponed, upcoming or
 * over state. For an upcoming series a one-second Timer redraws the countdown, and when it reaches
 * zero the timer is cancelled and the detail is fetched again once. matchDetail holds the last
 * bound body, while seriesData holds the argument body that is handed on to the show-more, chat,
 * stream and result screens.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.BattleRoyaleShowMoreActivity;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.FormatAndRulesActivity;
import com.torrilor.activities.StreamActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.RoyalePlayersAdapter;
import com.torrilor.adapter.StreamsAdapter;
import com.torrilor.adapter.MatchResultsAdapter;
import com.torrilor.adapter.esports2.VideosAdapter;
import com.torrilor.model.AllStreamsData;
import com.torrilor.model.BRMatchResultsData;
import com.torrilor.model.MatchupsCompetitorData;
import com.torrilor.model.MiscStreamsData;
import com.torrilor.model.RoyalPlayerData;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.MatchDetailResponse;
import com.torrilor.model.matchdetailscreen.MatchesDetailStreamData;
import com.torrilor.model.matchdetailscreen.YoutubeVideoData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import de.hdodenhof.circleimageview.CircleImageView;

import app.analytics.LogUtils;
import app.network.MatchDetailHelper;
import app.network.ApiClient;
import app.callback.RequestListener;
import ui.notify.WidthListener;
import app.ui.callback.api.ResultService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.Period;
import org.joda.time.DateTime;

import retrofit2.Response;

/**
 * The fragment is its own listener for swipe refresh, view clicks, the videos adapter and both
 * network helpers, so every callback arrives on this instance and shares its fields.
 */
public class BattleRoyaleOverviewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, WidthListener, RequestListener, ResultService {

    /**
     * Created in onAttach and used in onResume to report this class's simple name as the current
     * screen.
     */
    private FirebaseAnalytics analytics;
    /**
     * Stored in onAttach and filled from getContext in setupStreams if still null; the string
     * lookups in updateStatus and updateCountdown skip their text when it is null.
     */
    private Context context;
    /**
     * Body most recently passed to bindMatchDetail; the populate, setup and navigation methods
     * read from it, and onResume uses it to decide whether to restart the countdown.
     */
    private MatchDetailBody matchDetail;
    /**
     * Set only by loadSeriesFromArguments; it is forwarded to the show-more, chat, streams and
     * match-results screens, and showRevealedResults and openShowMore read its rosters.
     */
    private MatchDetailBody seriesData;
    /**
     * Created in onViewCreated; fetchMatchDetail needs it, so a refresh can only run after the
     * view exists.
     */
    private MatchDetailHelper presenter;
    /**
     * Created empty by setupStreams when the series has a stream list and sent as the "streams"
     * extra by openStreamActivity.
     */
    private ArrayList<AllStreamsData> streamList;
    /**
     * Copy of the series videos handed to the videos adapter, so the positions reported to
     * onVideoClick index this same list.
     */
    private ArrayList<YoutubeVideoData> videoList;
    /**
     * Placement rows built by setupPlacements and read by setupMatchResults, which is why
     * bindMatchDetail calls setupPlacements first.
     */
    private ArrayList<BRMatchResultsData> resultList;
    /**
     * At most one timer is active: startRefreshTimer cancels the previous one, and onPause and the
     * countdown's zero branch cancel it too.
     */
    private Timer refreshTimer;
    /**
     * Number of rosters turned into grid rows, capped at 20; because each row holds two rosters,
     * 20 rosters give 10 rows.
     */
    private int displayCount;

    /**
     * Live flag of the last bound series; onResume restarts the countdown only when it is false.
     */
    private boolean isLive;
    /**
     * Set the first time the countdown reaches zero so that a tick already queued behind the
     * cancel does not trigger a second refresh.
     */
    private boolean timerFinished = false;
    /**
     * Set by updateStatus; onResume shows the postponed text instead of restarting the timer, and
     * bindMatchDate uses it when the start value is empty.
     */
    private boolean isPostponed = false;
    /**
     * Chosen from the competitor type in bindMatchDetail and again in setupPlacements when there
     * are more than ten rosters; passed to both list adapters and to the show-more screen as
     * "is_player".
     */
    private boolean isSolo = false;

    /**
     * Rows for RoyalePlayersAdapter, rebuilt from scratch by whichever populate method matches the
     * competitor type.
     */
    private ArrayList<RoyalPlayerData> playerList;
    /**
     * Series id taken from the last bound body; Java's default of 0 applies until a body with a
     * series has been bound.
     */
    private long seriesId;
    /**
     * Reassigned each time bindMatchDate or parseTournamentEnd parses a timestamp.
     */
    private SimpleDateFormat dateFormat;
    /**
     * ButterKnife fills these views in onCreateView; they stay null until then, so no method below
     * may run before the view is created.
     */
    @BindView(R.id.tmnt_title)
    TextView tmntTitle;
    @BindView(R.id.live_icon)
    ImageView liveIcon;
    @BindView(R.id.txt_format)
    TextView txtFormat;
    @BindView(R.id.time_remaining)
    TextView timeRemaining;
    @BindView(R.id.info_format_tv)
    TextView infoFormatTv;
    @BindView(R.id.progress_bar)
    ProgressBar pBar;
    @BindView(R.id.recycler_video)
    RecyclerView videosRV;
    @BindView(R.id.more_streams_layout)
    RelativeLayout moreStreamsLayout;
    @BindView(R.id.txt_show_more)
    TextView txtShowMore;
    @BindView(R.id.royale_player_recycler_view)
    RecyclerView royalePlayerRV;
    @BindView(R.id.info_match_date_tv)
    TextView infoMatchDateTv;
    @BindView(R.id.streams_card)
    CardView streamsCard;
    @BindView(R.id.more_streams_text_view)
    TextView streamsText;
    @BindView(R.id.remaining_streams_txt)
    TextView remainingStreamsTxt;
    @BindView(R.id.txt_count_players)
    TextView txtCountPlayers;
    @BindView(R.id.chat_count)
    TextView chatCount;
    @BindView(R.id.videos_card_relative_layout)
    RelativeLayout videosCardRelLayout;
    @BindView(R.id.recycler_streams)
    RecyclerView streamsRV;
    @BindView(R.id.txt_match_name)
    TextView txtMatchName;
    @BindView(R.id.txt_show_more_placement)
    TextView txtShowMorePlacement;
    @BindView(R.id.match_results_recycler_view)
    RecyclerView listBRMatchResults;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.stream_card_relative_layout)
    RelativeLayout streamCardRelativeLayout;
    @BindView(R.id.streams_title)
    LinearLayout joinChatLayout;
    @BindView(R.id.view_spoiler_match_results)
    LinearLayout viewHeadMatchResults;
    @BindView(R.id.hide_spoiler_layout)
    RelativeLayout viewHideSpoiler;
    @BindView(R.id.info_event_layout)
    LinearLayout infoEventLayout;
    @BindView(R.id.info_substage_layout)
    LinearLayout infoSubstageLayout;
    @BindView(R.id.fl_cards_container)
    RelativeLayout tmntInfoLayout;
    @BindView(R.id.txt_winner)
    TextView txtWinner;
    @BindView(R.id.info_stage_layout)
    LinearLayout infoStageLayout;
    @BindView(R.id.info_format_layout)
    LinearLayout infoFormatLayout;
    @BindView(R.id.game_iv_logo)
    CircleImageView gameIcon;
    @BindView(R.id.info_substage_tv)
    TextView infoSubstageTv;

    /**
     * Becomes true once a body has been bound from the arguments or from the network, which stops
     * setUserVisibleHint from loading the arguments again.
     */
    private boolean dataLoaded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview_battle_royale, container, false);
        // Binding has to happen before onViewCreated, whose listener setup and typeface calls
        // dereference the bound views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        initPresenter();
        applyTypefaces();
    }

    /**
     * Builds grid rows for solo competitors, two rosters per row, each slot showing its roster's
     * first player's nickname, image, id and favourite flag. With 25 rosters the header reads
     * "Players (25)", show more appears, displayCount is 20 and i runs 0, 2, …, 18, giving 10 rows
     * for rosters 0–19.
     */
    private void populatePlayers() {

        if (matchDetail.getSeries().getRosters() != null && !matchDetail.getSeries().getRosters().isEmpty()) {
            playerList = new ArrayList<>();
            int totalPlayers = matchDetail.getSeries().getRosters().size();


            txtCountPlayers.setVisibility(View.VISIBLE);
            txtCountPlayers.setText("Players (" + totalPlayers + ")");

            // The show-more link appears only when some rosters lie beyond the 20 shown in the
            // grid.
            if (totalPlayers > 20) {
                txtShowMore.setVisibility(View.VISIBLE);
            }

            if (matchDetail.getSeries().getRosters().size() > 20) {
                displayCount = 20;
            } else {
                displayCount = matchDetail.getSeries().getRosters().size();
            }

            // Steps by two because each RoyalPlayerData row holds slot one for roster i and slot
            // two for roster i + 1.
            for (int i = 0; i < displayCount; i += 2) {


                RoyalPlayerData tournamentData = new RoyalPlayerData();

                tournamentData.setDuo(false);

                if (matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters().size() != 0) {
                    if (matchDetail.getSeries().getRosters().get(0).getPlayers() != null) {

                        tournamentData.setPlayerOne(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).getNick_name());
                    }
                }

                if (matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).isFavorite()) {
                    tournamentData.setFavPlayerOne(true);
                }

                tournamentData.setDefaultImageOne(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).getImages().getDefaultImage());

                if (matchDetail.getSeries().getRosters().get(i).getPlayers() != null) {
                    tournamentData.setPlayerOneID(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).getId());
                }

                // Guards an odd count: with 5 rosters the row at i = 4 fills only slot one, since
                // 5 is not less than 5.
                if (i + 1 < matchDetail.getSeries().getRosters().size()) {
                    tournamentData.setPlayerTwo(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).getNick_name());

                    if (matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters().get(i + 1) != null) {
                        // The favourite flag for the second slot is read from the roster's first
                        // player, as it is for the first slot.
                        if (matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).isFavorite()) {
                            tournamentData.setFavPlayerTwo(true);
                        }
                    }

                    tournamentData.setDefaultImageTwo(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).getImages().getDefaultImage());

                    if (matchDetail.getSeries().getRosters().get(i + 1) != null && matchDetail.getSeries().getRosters().get(i + 1).getPlayers() != null) {
                        tournamentData.setPlayerTwoID(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).getId());
                    }
                }
                playerList.add(tournamentData);
            }
        }
    }

    /**
     * Same two-per-row pairing as populatePlayers for squads, but each slot shows the roster's
     * name, while its image, id and favourite flag come from the roster's first team; the header
     * counts rosters as teams.
     */
    private void populateTeams() {
        if (matchDetail.getSeries().getRosters() != null && !matchDetail.getSeries().getRosters().isEmpty()) {
            playerList = new ArrayList<>();
            int totalPlayers = matchDetail.getSeries().getRosters().size();


            txtCountPlayers.setVisibility(View.VISIBLE);

            txtCountPlayers.setText("Teams (" + totalPlayers + ")");

            if (totalPlayers > 20) {
                txtShowMore.setVisibility(View.VISIBLE);
            }

            if (matchDetail.getSeries().getRosters().size() > 20) {
                displayCount = 20;
            } else {
                displayCount = matchDetail.getSeries().getRosters().size();
            }

            // With 7 teams, i takes 0, 2, 4 and 6, and the last row holds only team 6 because 7 is
            // not less than 7.
            for (int i = 0; i < displayCount; i += 2) {

                RoyalPlayerData tournamentData = new RoyalPlayerData();
                tournamentData.setDuo(false);
                tournamentData.setPlayerOne(matchDetail.getSeries().getRosters().get(i).getName());

                if (matchDetail.getSeries().getRosters().get(i).getTeams().get(0).isFavorite()) {
                    tournamentData.setFavPlayerOne(true);
                }

                tournamentData.setDefaultImageOne(matchDetail.getSeries().getRosters().get(i).getTeams().get(0).getImages().getDefaultImage());
                if (matchDetail.getSeries().getRosters().get(i).getTeams() != null) {
                    tournamentData.setPlayerOneID(matchDetail.getSeries().getRosters().get(i).getTeams().get(0).getId());
                }
                // Slot two is filled only when a next roster exists, so an odd final roster gets a
                // half-filled row.
                if (i + 1 < matchDetail.getSeries().getRosters().size()) {
                    tournamentData.setPlayerTwo(matchDetail.getSeries().getRosters().get(i + 1).getName());
                    if (matchDetail.getSeries().getRosters().get(i + 1).getTeams().get(0).isFavorite()) {
                        tournamentData.setFavPlayerTwo(true);
                    }

                    tournamentData.setDefaultImageTwo(matchDetail.getSeries().getRosters().get(i + 1).getTeams().get(0).getImages().getDefaultImage());

                    if (matchDetail.getSeries().getRosters().get(i + 1).getTeams() != null) {
                        tournamentData.setPlayerTwoID(matchDetail.getSeries().getRosters().get(i + 1).getTeams().get(0).getId());
                    }
                }
                playerList.add(tournamentData);
            }
        }
    }

    /**
     * The request uses seriesId, so it targets the series from the last bound body, or id 0 if
     * nothing has been bound yet.
     */
    private void fetchMatchDetail() {
        // Logged-in users send "/" as the token and others send "device". The "match_detail" tag
        // is matched in onCallSuccess.
        String token = (CommonUtils.isLoggedIn()) ? "/" : "device";
        presenter.fetchMatchDetail(token, seriesId, "match_detail", getContext());
    }

    /**
     * Sets the regular Asap font on the header, show-more, player-count, match-name and winner
     * texts.
     */
    private void applyTypefaces() {
        txtShowMorePlacement.setTypeface(Fonts.asapRegular());
        txtShowMore.setTypeface(Fonts.asapRegular());
        txtCountPlayers.setTypeface(Fonts.asapRegular());
        txtMatchName.setTypeface(Fonts.asapRegular());
        txtWinner.setTypeface(Fonts.asapRegular());
    }

    /**
     * Runs when the spoiler cover is tapped: it posts the reveal request and, without waiting for
     * a reply, hides the cover and shows the placement list and its header, which setupPlacements
     * has already filled.
     */
    private void showRevealedResults() {
        requestRevealResults();
        viewHideSpoiler.setVisibility(View.GONE);
        listBRMatchResults.setVisibility(View.VISIBLE);
        viewHeadMatchResults.setVisibility(View.VISIBLE);
        if (seriesData.getSeries() != null && seriesData.getSeries().getRosters() != null && seriesData.getSeries().getRosters().size() != 0) {
            // Uses the same more-than-ten threshold as setupPlacements, which shows only the first
            // ten placements in this list.
            if (seriesData.getSeries().getRosters().size() > 10) {

                txtShowMorePlacement.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Timer ticks run on the timer's own thread, so each tick posts updateCountdown through a
     * Handler created on the calling main thread, where the views may be changed. An exception
     * from a tick is swallowed and the timer keeps running; the first tick comes after one second.
     */
    private void startRefreshTimer(MatchDetailBody data) {
        final Handler handler = new Handler();
        // Cancelling first keeps repeated binds, such as one per refresh, from stacking several
        // timers on the same text.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    try {
                        updateCountdown(data);
                    } catch (Exception ignored) {
                    }
                });
            }
        };
        refreshTimer.scheduleAtFixedRate(doAsynchronousTask, 1000, 1000);
    }

    /**
     * Central binding step for both data paths; the progress bar is hidden even when the body is
     * null, and nothing else changes in that case.
     */
    private void bindMatchDetail(MatchDetailBody body) {
        pBar.setVisibility(View.GONE);
        if (body != null) {


            matchDetail = body;
            tmntInfoLayout.setVisibility(View.VISIBLE);
            if (matchDetail.getSeries() != null) {
                seriesId = matchDetail.getSeries().getId();

                pBar.setVisibility(View.GONE);
                if (matchDetail.getSeries().getTitle() != null && !matchDetail.getSeries().getTitle().isEmpty()) {
                    txtMatchName.setText(matchDetail.getSeries().getTitle());
                }

                // A complete series with a named winner swaps the roster grid for the winner line
                // and the placement list; without a winner name the complete series shows neither.
                if (matchDetail.getSeries().isComplete() && matchDetail.getSeries().getBrData() != null && matchDetail.getSeries().getBrData().getWinner() != null && matchDetail.getSeries().getBrData().getWinner().getName() != null) {
                    txtWinner.setVisibility(View.VISIBLE);
                    timeRemaining.setVisibility(View.GONE);
                    liveIcon.setVisibility(View.GONE);
                    royalePlayerRV.setVisibility(View.GONE);
                    txtCountPlayers.setVisibility(View.VISIBLE);
                    txtCountPlayers.setText("Match Results");
                    txtShowMore.setVisibility(View.GONE);
                    txtWinner.setText("1st: " + matchDetail.getSeries().getBrData().getWinner().getName());
                    listBRMatchResults.setVisibility(View.VISIBLE);
                    viewHeadMatchResults.setVisibility(View.VISIBLE);
                    // setupPlacements must run before setupMatchResults because the results
                    // adapter is built from the resultList it creates.
                    setupPlacements();
                    setupMatchResults();

                }

                // The roster grid is built only for a series that is not complete. The match is
                // case-sensitive here: "Squad" gives team rows, "Duo" gives four-player rows, and
                // any other value, "Solo" included, gives single-player rows with isSolo set.
                if (matchDetail.getSeries().getBrData() != null && matchDetail.getSeries().getBrData().getCompetitorType() != null && !matchDetail.getSeries().isComplete()) {

                    if (matchDetail.getSeries().getBrData().getCompetitorType().equals("Squad")) {

                        populateTeams();
                        isSolo = false;
                    } else if (matchDetail.getSeries().getBrData().getCompetitorType().equals("Duo")) {

                        populateDuos();
                        isSolo = false;
                    } else {
                        populatePlayers();
                        isSolo = true;
                    }
                }
                if (matchDetail.getSeries().getTournament() != null && matchDetail.getSeries().getTournament().getFormat() != null) {

                    // The length test counts the raw string, markup included: under 150 characters
                    // the whole format is shown, otherwise setFormatText cuts it to 150 characters
                    // and adds a read-more link.
                    if (matchDetail.getSeries().getTournament().getFormat().length() < 150) {
                        txtFormat.setText(Html.fromHtml(matchDetail.getSeries().getTournament().getFormat()));
                    } else {
                        // The double fromHtml first decodes escaped entities into markup and then
                        // parses that markup, so "&lt;b&gt;x&lt;/b&gt;" ends up as a bold "x".
                        setFormatText(Html.fromHtml(Html.fromHtml(matchDetail.getSeries().getTournament().getFormat()).toString()));
                    }
                }

            }

            // setupStreams hands playerList to the roster adapter, so it has to follow the
            // populate step above; updateStatus then sets the status views.
            setupStreams();
            updateStatus(matchDetail);
        }
    }

    /**
     * Redraws the countdown text once per tick from a fresh Period between now and the series
     * start, choosing the branch by the largest non-zero field. A live, unfinished series hides
     * the text, and a complete one shows the match-over string.
     */
    private void updateCountdown(MatchDetailBody data) {
        boolean isLive = data.getSeries().isLive();
        Period countdown = buildCountdown(data);
        if (isLive && !data.getSeries().isComplete()) {
            timeRemaining.setVisibility(View.GONE);
        } else if (!isLive && !data.getSeries().isComplete()) {
            // A Period of 1 month, 2 weeks, 3 days and 4 hours skips this branch and enters the
            // next one, giving 30 + 14 + 3 = 47 and the text "47d 4h".
            if (countdown.getYears() > 0) {

                // Days are approximated from the years, months and weeks of the period
                int days = (countdown.getYears() * 365) + (countdown.getMonths() * 30) + (countdown.getWeeks() * 7) + countdown.getDays();

                timeRemaining.setText(days + "d " + countdown.getHours() + "h");
            } else if (countdown.getYears() == 0 && countdown.getMonths() > 0) {

                int days = (countdown.getMonths() * 30) + (countdown.getWeeks() * 7) + countdown.getDays();
                timeRemaining.setText(days + "d " + countdown.getHours() + "h");
            } else if (countdown.getYears() == 0 && countdown.getMonths() == 0 && countdown.getWeeks() > 0) {
                int days = (countdown.getWeeks() * 7) + countdown.getDays();
                timeRemaining.setText(days + "d " + countdown.getHours() + "h");
            } else if (countdown.getWeeks() == 0 && countdown.getDays() > 0) {
                int days = countdown.getDays();
                timeRemaining.setText(days + "d " + countdown.getHours() + "h");
            } else if (countdown.getDays() == 0 && (countdown.getHours() > 0 || countdown.getMinutes() > 0 || countdown.getSeconds() > 0)) {

                // Under a day the parts are zero-padded, so 5 h 7 m 9 s shows as "05 : 07 : 09".
                String min = (countdown.getMinutes() >= 0 && countdown.getMinutes() < 10) ? "0" + countdown.getMinutes() : String.valueOf(countdown.getMinutes());
                String sec = (countdown.getSeconds() >= 0 && countdown.getSeconds() < 10) ? "0" + countdown.getSeconds() : String.valueOf(countdown.getSeconds());
                String hour = (countdown.getHours() >= 0 && countdown.getHours() < 10) ? "0" + countdown.getHours() : String.valueOf(countdown.getHours());

                timeRemaining.setText(hour + " : " + min + " : " + sec);


            } else if (countdown.getDays() <= 0 && countdown.getHours() <= 0 && countdown.getMinutes() <= 0 && countdown.getSeconds() <= 0) {
                refreshTimer.cancel();
                if (!timerFinished) {
                    onRefresh();
                }
                timerFinished = true;
            }
        } else if (data.getSeries().isComplete()) {
            if (context != null) {
                timeRemaining.setText(context.getString(R.string.match_over));
            }
        }
    }

    /**
     * Period(now, start) has positive fields before the start and non-positive ones after it; the
     * series start value is passed straight to Joda's DateTime(Object) constructor.
     */
    private Period buildCountdown(MatchDetailBody data) {
        DateTime now = new DateTime();
        DateTime matchStart = new DateTime(data.getSeries().getStart());
        return new Period(now, matchStart);
    }

    /**
     * Chooses the header state. Postponed takes precedence and skips the live and countdown
     * handling, so no timer starts for it. Videos, info rows and the match date are bound in every
     * state.
     */
    private void updateStatus(MatchDetailBody data) {

        data.getSeries().isComplete();
        isPostponed = data.getSeries().isPostponed();
        if (data != null) {

            isLive = data.getSeries().isLive();
            Period countdown = buildCountdown(data);

            if (data.getSeries().isPostponed()) {
                if (getResources() != null) {
                    timeRemaining.setText(getResources().getString(R.string.postponed));
                    timeRemaining.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
                    timeRemaining.setTypeface(Fonts.proximaNovaSemibold());
                }

            } else {

                if (isLive && !data.getSeries().isComplete()) {
                    streamsCard.setVisibility(View.VISIBLE);
                    liveIcon.setVisibility(View.VISIBLE);
                    timeRemaining.setVisibility(View.GONE);
                } else if (!isLive && !data.getSeries().isComplete()) {
                    liveIcon.setVisibility(View.GONE);
                    streamsCard.setVisibility(View.VISIBLE);
                    startRefreshTimer(data);
                    // Only the days field of the Period is checked: 3 days 4 hours shows "3 days",
                    // while 0 days 2 h 5 m shows the unpadded "2:5:0".
                    if (countdown.getDays() > 0) {
                        if (context != null) {
                            timeRemaining.setText(countdown.getDays() + " " + context.getString(R.string.days));
                        }

                        timeRemaining.setVisibility(View.VISIBLE);
                    } else if (countdown.getDays() <= 0) {
                        timeRemaining.setVisibility(View.VISIBLE);
                        timeRemaining.setText((countdown.getHours()) + ":" + (countdown.getMinutes()) + ":" + (countdown.getSeconds()));
                    }
                } else if (data.getSeries().isComplete()) {

                    if (context != null) {
                        timeRemaining.setText(context.getString(R.string.match_over));
                    }
                    streamsCard.setVisibility(View.VISIBLE);

                }
            }
            // Videos, info rows and dates are bound after the status, whatever state was chosen
            // above.
            convertVideos(data);
            bindInfo(data);
            // The match date is shown from the series start, with or without a tournament.
            if (data.getSeries().getStart() != null) {
                bindMatchDate(data.getSeries().getStart());
                if (data.getSeries().getTournament() != null && data.getSeries().getTournament().getEnd() != null) {
                    parseTournamentEnd(data.getSeries().getTournament().getEnd());
                }
            }

        }

    }

    /**
     * Hides the stage row and fills the event, substage and format rows, hiding each one whose
     * value is missing; "Best Of " is prefixed to the best-of value.
     */
    private void bindInfo(MatchDetailBody data) {

        infoStageLayout.setVisibility(View.GONE);
        if (data.getSeries().getTournament() != null) {
            tmntTitle.setText(data.getSeries().getTournament().getTitle());
        } else {
            infoEventLayout.setVisibility(View.GONE);
        }
        if (data.getSeries().getSubstage() != null) {
            infoSubstageTv.setText(data.getSeries().getSubstage().getTitle());
        } else {
            infoSubstageLayout.setVisibility(View.GONE);
        }
        if (data.getSeries().getBestOf() != null) {
            infoFormatTv.setText("Best Of " + data.getSeries().getBestOf());
        } else {
            infoFormatLayout.setVisibility(View.GONE);
        }

        // The game icon comes from matchDetail rather than data; bindMatchDetail sets matchDetail
        // to the same body before this call, so both refer to one series on that path.
        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null && matchDetail.getSeries().getGame().getImages() != null && matchDetail.getSeries().getGame().getImages().getCircle() != null) {
            CommonUtils.loadImageDirect(matchDetail.getSeries().getGame().getImages().getCircle(), gameIcon);
        }

    }

    /**
     * Shows the videos card and attaches an adapter only when the series has at least one video,
     * passing the fragment as the click callback that arrives in onVideoClick.
     */
    private void convertVideos(MatchDetailBody dataItem) {

        if (dataItem.getSeries() != null && dataItem.getSeries().getVideos() != null && dataItem.getSeries().getVideos().size() != 0) {
            videosCardRelLayout.setVisibility(View.VISIBLE);
            videoList = new ArrayList<>();
            videoList.addAll(dataItem.getSeries().getVideos());
            VideosAdapter videosAdapter = new VideosAdapter(getContext(), videoList, this);
            bindVideoAdapter(videosRV, videosAdapter);
        }
    }

    /**
     * Parses the tournament end with the "yyyy-MM-dd'T'HH:mm:ss" pattern in the device locale and
     * formats month, year and day into local strings; an empty string skips the parse, and a parse
     * failure prints its stack trace.
     */
    private void parseTournamentEnd(String endDate) {
        String month = "";
        String year = "";
        String day = "";

        if (endDate.equals("") || endDate.isEmpty()) {
        } else {
            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            try {
                Date d = dateFormat.parse(endDate);
                month = (String) DateFormat.format("MMM", d);
                year = (String) DateFormat.format("yyyy", d);
                day = (String) DateFormat.format("dd", d);

            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the full list screen with the argument series, the solo flag and "fromMatchResult",
     * which is true from the placements link and false from the roster link.
     */
    private void openShowMore(boolean isResultPlacement) {

        ArrayList<MatchupsCompetitorData> dataItemList;

        if (seriesData.getSeries() != null && seriesData.getSeries().getRosters() != null) {

            dataItemList = new ArrayList<>(seriesData.getSeries().getRosters());
        }


        Intent singleGameActivity = new Intent(getContext(), BattleRoyaleShowMoreActivity.class);
        singleGameActivity.putExtra("is_player", isSolo);
        singleGameActivity.putExtra("series_data", seriesData);
        singleGameActivity.putExtra("fromMatchResult", isResultPlacement);
        startActivity(singleGameActivity);
    }

    /**
     * Posts a reveal-results request for the current seriesId through ApiClient, with this
     * fragment as listener; the screen is revealed locally in showRevealedResults regardless of
     * the reply.
     */
    private void requestRevealResults() {
        ApiClient apiClient = new ApiClient(this);
        apiClient.postRequest("reveal results", String.format("https://api.esports.example/v1/esports/series/%1$s/reveal-results/", seriesId));
    }

    /**
     * requireNonNull throws NullPointerException when the fragment has no arguments. A null
     * "series_data" extra binds nothing and leaves dataLoaded false, so a later visibility change
     * tries again.
     */
    private void loadSeriesFromArguments() {
        MatchDetailBody seriesData = (MatchDetailBody) Objects.requireNonNull(getArguments()).getSerializable("series_data");
        this.seriesData = seriesData;
        if (seriesData != null) {
            bindMatchDetail(seriesData);
            dataLoaded = true;
            seriesData.getSeries().getRosters();
        }
    }

    private void initPresenter() {
        // The presenter gets the fragment twice, as the owner of the call and as the ResultService
        // whose onCallSuccess and onCallError receive the outcome.
        presenter = new MatchDetailHelper(this, this);
    }

    /**
     * Taps on these views go through the onClick switch, and a pull on the swipe layout goes to
     * onRefresh.
     */
    private void setListeners() {
        txtShowMore.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        txtShowMorePlacement.setOnClickListener(this);
        viewHideSpoiler.setOnClickListener(this);
        swipeRefresh.setColorSchemeResources(R.color.torrilor_light_red);
        tmntInfoLayout.setOnClickListener(this);
        infoEventLayout.setOnClickListener(this);
    }

    /**
     * Attaches the roster adapter, then merges the regular streams and the misc streams into one
     * list, with the regular ones first, and picks a layout from its size. It also sets the chat
     * count from the first chat room and wires the join-chat tap.
     */
    private void setupStreams() {

        if (matchDetail != null && matchDetail.getSeries() != null) {
            isLive = matchDetail.getSeries().isLive();
        }


        // requireNonNull throws if the bound body has no series, so this method expects the series
        // that bindMatchDetail has just checked.
        if (Objects.requireNonNull(matchDetail.getSeries()).getRosters() != null) {
            RoyalePlayersAdapter royalePlayersAdapter = new RoyalePlayersAdapter(playerList, getContext(), isSolo);

            bindAdapter(royalePlayerRV, royalePlayersAdapter);
        }
        if (context == null) {
            context = getContext();
        }
        if (matchDetail != null && matchDetail.getSeries().getStreams() != null) {
            streamList = new ArrayList<>();

            ArrayList<AllStreamsData> allStreamsData = new ArrayList<>();
            ArrayList<AllStreamsData> modifiedallStreamsData = new ArrayList<>();


            if (matchDetail.getSeries().getStreams() != null && matchDetail.getSeries().getStreams().size() != 0) {

                allStreamsData.addAll(convertStreams(matchDetail.getSeries().getStreams()));


            }


            if (matchDetail.getSeries().getMiscStreams() != null && matchDetail.getSeries().getMiscStreams().size() != 0) {

                allStreamsData.addAll(convertMiscStreams(matchDetail.getSeries().getMiscStreams()));
            }
            if (matchDetail.getSeries().getChatRoomData() != null && !matchDetail.getSeries().getChatRoomData().isEmpty()) {

                chatCount.setText(matchDetail.getSeries().getChatRoomData().get(0).getTotal_user_count() + " in chat");

            }

            // The listener captures the merged list and builds a Twitch player URL from the first
            // stream's user name, attaching seriesData only when it is present.
            joinChatLayout.setOnClickListener(v -> {

                Intent intent = new Intent(getActivity(), ChatScreenActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtra("twitch_url", String.format("https://player.twitch.tv/?channel=%1$s", allStreamsData.get(0).getUserName()));
                if (seriesData != null) {
                    bundle.putSerializable("series_data", seriesData);
                    intent.putExtras(bundle);
                }


                startActivity(intent);
            });

            StreamsAdapter streamsAdapter;

            // The adapter's last argument is 3 when there are more than two streams and 1
            // otherwise.
            if (allStreamsData.size() > 2)
                streamsAdapter = new StreamsAdapter(allStreamsData, getContext(), seriesData, 3);
            else {

                streamsAdapter = new StreamsAdapter(allStreamsData, getContext(), seriesData, 1);
            }
            moreStreamsLayout.setVisibility(View.GONE);

            // Two streams use a two-column grid, one stream a single column, three or more a
            // horizontal list, and an empty merge hides the whole streams card.
            if (allStreamsData.size() != 0) {
                if (allStreamsData.size() == 2) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);

                    streamsRV.setLayoutManager(gridLayoutManager);
                    streamsRV.setAdapter(streamsAdapter);
                } else if (allStreamsData.size() == 1) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);

                    streamsRV.setLayoutManager(gridLayoutManager);
                    streamsRV.setAdapter(streamsAdapter);
                } else {
                    bindStreamAdapter(streamsRV, streamsAdapter);

                }
            } else {
                streamCardRelativeLayout.setVisibility(View.GONE);
            }


        } else {
            streamCardRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the results adapter from the placement rows prepared by setupPlacements, along with
     * the solo flag, the competitor type and seriesData.
     */
    private void setupMatchResults() {
        if (matchDetail != null && matchDetail.getSeries() != null) {
            if (matchDetail.getSeries().getRosters() != null) {
                MatchResultsAdapter adapter = new MatchResultsAdapter(resultList, getContext(), false, isSolo, matchDetail.getSeries().getBrData().getCompetitorType(), seriesData);
                bindAdapter(listBRMatchResults, adapter);
            }
        }
    }

    /**
     * Attaches the streams adapter as a horizontal list, but only while the fragment has a
     * context.
     */
    private void bindStreamAdapter(RecyclerView streamRV, StreamsAdapter streamsAdapter) {
        if (getContext() != null) {
            CommonUtils.setupHorizontalList(streamRV, streamsAdapter, false);
        }
    }

    /**
     * Attaches the videos adapter as a horizontal list, with the same attached-context check as
     * the streams list.
     */
    private void bindVideoAdapter(RecyclerView videoRV, VideosAdapter videosAdapter) {
        if (getContext() != null) {
            CommonUtils.setupHorizontalList(videoRV, videosAdapter, false);
        }
    }

    /**
     * Shows the first 150 characters followed by " read more.." and makes the suffix a tappable,
     * red, underline-free link that opens FormatAndRulesActivity with the raw format string.
     * String concatenation turns the cut text into plain characters, so only the two spans added
     * here style the result.
     */
    private void setFormatText(Spanned formatData) {
        // Math.min keeps the cut within bounds when the parsed text is shorter than 150
        // characters, which can happen because the caller measured the raw markup.
        CharSequence spannedText = formatData.subSequence(0, Math.min(150, formatData.length()));
        SpannableString ss = new SpannableString(spannedText + " " + Objects.requireNonNull(getActivity()).getResources().getString(R.string.read_more) + "..");
        String text = spannedText + " " + getActivity().getResources().getString(R.string.read_more) + "..";
        // The link covers the "read more" suffix after the truncated text and the space
        int linkStart = spannedText.length() + 1;
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {

                Intent intent = new Intent(getContext(), FormatAndRulesActivity.class);
                intent.putExtra("format_data", matchDetail.getSeries().getTournament().getFormat());
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        };
        // For a 150-character cut the link runs from index 151 to the end, so the space before it
        // stays plain.
        ss.setSpan(clickableSpan, linkStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (getActivity() != null) {
            ss.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.torrilor_dark_red)), linkStart, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        txtFormat.setText(ss);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps, and the transparent
        // highlight removes the press colour.
        txtFormat.setMovementMethod(LinkMovementMethod.getInstance());
        txtFormat.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Attaches any adapter as a vertical list through CommonUtils; it does nothing once the
     * fragment has no context.
     */
    private void bindAdapter(RecyclerView royalePlayersAdapter, RecyclerView.Adapter adapter) {
        if (getContext() != null) {
            CommonUtils.setupVerticalList(royalePlayersAdapter, adapter, false);
        }

    }

    /**
     * Opens StreamActivity in stream mode with streamList and a game id of 0.
     */
    private void openStreamActivity() {
        Intent intent = new Intent(getActivity(), StreamActivity.class);
        intent.putExtra("is_stream", true);
        intent.putExtra("streams", streamList);
        intent.putExtra("game_ids", 0);

        startActivity(intent);
    }

    /**
     * Passes the tournament id and title and the game title from matchDetail, so it needs a bound
     * series with a tournament and a game.
     */
    private void openTournamentDetail() {

        Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
        intent.putExtra("tournament_id", matchDetail.getSeries().getTournament().getId());
        intent.putExtra("tournament_name", matchDetail.getSeries().getTournament().getTitle());
        intent.putExtra("game_name", matchDetail.getSeries().getGame().getTitle());
        startActivity(intent);
    }

    /**
     * Builds rows for duo rosters: each roster has two players, and one row covers two rosters in
     * four slots, with players 0 and 1 of roster i in slots one and two and those of roster i + 1
     * in slots three and four. With 3 rosters, i = 0 fills all four slots and i = 2 fills only
     * slots one and two.
     */
    private void populateDuos() {
        if (matchDetail.getSeries().getRosters() != null && !matchDetail.getSeries().getRosters().isEmpty()) {
            playerList = new ArrayList<>();
            int totalPlayers = matchDetail.getSeries().getRosters().size();


            txtCountPlayers.setVisibility(View.VISIBLE);

            txtCountPlayers.setVisibility(View.VISIBLE);
            // The header counts rosters, so 12 duos show "Teams (12)" even though 24 players are
            // listed.
            txtCountPlayers.setText("Teams (" + totalPlayers + ")");
            if (totalPlayers > 20) {
                txtShowMore.setVisibility(View.VISIBLE);
            }

            if (matchDetail.getSeries().getRosters().size() > 20) {
                displayCount = 20;
            } else {
                displayCount = matchDetail.getSeries().getRosters().size();
            }

            for (int i = 0; i < displayCount; i += 2) {


                RoyalPlayerData duoItem = new RoyalPlayerData();

                duoItem.setDuo(true);

                duoItem.setPlayerOne(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).getNick_name());
                duoItem.setPlayerOneID(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).getId());

                duoItem.setDefaultImageOne(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).getImages().getDefaultImage());

                duoItem.setFavPlayerOne(matchDetail.getSeries().getRosters().get(i).getPlayers().get(0).isFavorite());

                duoItem.setPlayerTwo(matchDetail.getSeries().getRosters().get(i).getPlayers().get(1).getNick_name());
                duoItem.setPlayerTwoID(matchDetail.getSeries().getRosters().get(i).getPlayers().get(1).getId());
                duoItem.setDefaultImageTwo(matchDetail.getSeries().getRosters().get(i).getPlayers().get(1).getImages().getDefaultImage());

                duoItem.setFavPlayerTwo(matchDetail.getSeries().getRosters().get(i).getPlayers().get(1).isFavorite());

                if (i + 1 < matchDetail.getSeries().getRosters().size()) {

                    duoItem.setPlayerThree(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).getNick_name());
                    duoItem.setPlayerThreeID(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).getId());
                    duoItem.setDefaultImageThree(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).getImages().getDefaultImage());

                    duoItem.setFavPlayerThree(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(0).isFavorite());

                    duoItem.setPlayerFour(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(1).getNick_name());
                    duoItem.setPlayerFourID(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(1).getId());
                    duoItem.setDefaultImageFour(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(1).getImages().getDefaultImage());

                    duoItem.setFavPlayerFour(matchDetail.getSeries().getRosters().get(i + 1).getPlayers().get(1).isFavorite());
                }
                playerList.add(duoItem);
            }
        }
    }

    /**
     * Builds the placement rows in roster order and decides whether they start hidden behind the
     * spoiler cover. The rows are built even when hidden, so revealing them later only changes
     * visibility.
     */
    private void setupPlacements() {

        if (matchDetail.getSeries() != null) {
            if (matchDetail.getSeries().getRosters() != null) {
                // Results stay covered when the detail asks to hide them and the series has not
                // been revealed yet.
                if (matchDetail.isHideResults() && !matchDetail.getSeries().isRevealResults()) {
                    viewHideSpoiler.setVisibility(View.VISIBLE);
                    listBRMatchResults.setVisibility(View.GONE);
                    viewHeadMatchResults.setVisibility(View.GONE);
                    txtShowMorePlacement.setVisibility(View.GONE);
                } else {
                    if (matchDetail.getSeries().getRosters().size() > 10) {

                        txtShowMorePlacement.setVisibility(View.VISIBLE);
                    }

                }

                // Over ten rosters only the first ten become rows and the link reads, for 32
                // rosters, "See placements 11 - 32". Here the competitor type is matched ignoring
                // case, and anything other than "Squad" counts as solo.
                if (matchDetail.getSeries().getRosters().size() > 10) {
                    resultList = new ArrayList<>();

                    if (matchDetail.getSeries().getBrData() != null && matchDetail.getSeries().getBrData().getCompetitorType() != null) {

                        if (matchDetail.getSeries().getBrData().getCompetitorType().equalsIgnoreCase("Squad")) {
                            isSolo = false;
                        } else if (matchDetail.getSeries().getBrData().getCompetitorType().equalsIgnoreCase("Solo")) {
                            isSolo = true;
                        } else {
                            isSolo = true;
                        }
                    }


                    txtShowMorePlacement.setText("See placements 11 - " + matchDetail.getSeries().getRosters().size());

                    for (int i = 0; i < 10; i++) {
                        BRMatchResultsData data = new BRMatchResultsData();
                        if (matchDetail.getSeries().getRosters().get(i).getName() != null) {
                            data.setPlayerTeamName(matchDetail.getSeries().getRosters().get(i).getName());
                        }
                        data.setScore(matchDetail.getSeries().getRosters().get(i).getScore());
                        if (matchDetail.getSeries().getRosters().get(i).getTeams() != null) {
                            // In this branch the row id comes from the roster's first team, while
                            // the ten-or-fewer branch below uses the roster's own id.
                            data.setId(matchDetail.getSeries().getRosters().get(i).getTeams().get(0).getId());
                        }
                        resultList.add(data);

                    }
                } else {
                    resultList = new ArrayList<>();

                    txtShowMorePlacement.setVisibility(View.GONE);
                    for (int i = 0; i < matchDetail.getSeries().getRosters().size(); i++) {
                        BRMatchResultsData data = new BRMatchResultsData();
                        if (matchDetail.getSeries().getRosters().get(i).getName() != null) {
                            data.setPlayerTeamName(matchDetail.getSeries().getRosters().get(i).getName());
                        }
                        data.setScore(matchDetail.getSeries().getRosters().get(i).getScore());
                        data.setId(matchDetail.getSeries().getRosters().get(i).getId());
                        resultList.add(data);

                    }

                }
            }

        }

    }

    @Override
    public void onRefresh() {
        new android.os.Handler().postDelayed(
                this::fetchMatchDetail, 0);
    }

    /**
     * Stops the ticks while the fragment is not in front; onResume restarts them for a series that
     * has not started.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
    }

    /**
     * Restarts the countdown only for a bound series that is neither live nor complete; a
     * postponed series gets its postponed text back instead. The screen name is reported on every
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (matchDetail != null && matchDetail.getSeries() != null && !isLive && !matchDetail.getSeries().isComplete()) {
            if (!isPostponed) {
                startRefreshTimer(matchDetail);
            } else {
                if (isAdded())

                    timeRemaining.setText(getResources().getString(R.string.postponed));
            }

        }
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), BattleRoyaleOverviewFragment.class.getSimpleName(), BattleRoyaleOverviewFragment.class.getSimpleName());
        }
    }

    /**
     * Loads the argument series the first time the fragment becomes visible while resumed; the
     * progress bar is shown here and hidden again by bindMatchDetail.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(true);
        if (this.isResumed()) {
            if (isVisibleToUser && !dataLoaded) {
                pBar.setVisibility(View.VISIBLE);

                loadSeriesFromArguments();

            }
        }
    }

    /**
     * Dispatches taps by view id; an id that no case handles is logged under "CLICK ID".
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_show_more:
                openShowMore(false);
                break;

            case R.id.more_streams_layout:
                openStreamActivity();
                break;
            case R.id.tmnt_info_layout:
            case R.id.info_event_layout:
            case R.id.substage_title:
                openTournamentDetail();
                break;
            case R.id.txt_show_more_placement:
                openShowMore(true);
                break;

            case R.id.hide_spoiler_layout:
                showRevealedResults();
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    /**
     * Ignores positions beyond the list and entries without a URL; otherwise logs a "Videos" event
     * and opens the video through CommonUtils.
     */
    @Override
    public void onVideoClick(int position) {
        if (position < videoList.size()) {
            if (videoList.get(position) != null && !TextUtils.isEmpty(videoList.get(position).getUrl())) {
                LogUtils.log("Videos");
                CommonUtils.openYoutubeVideo(videoList.get(position).getUrl(), true);
            }
        }
    }

    /**
     * Keeps the attach context for the string lookups and creates the analytics instance that
     * onResume uses.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Maps misc streams into the shared stream model, in their original order: the viewer count is
     * set to 0, the platform images to null, and the name fills both the user name and the stream
     * name.
     */
    private ArrayList<AllStreamsData> convertMiscStreams(ArrayList<MiscStreamsData> streams) {

        ArrayList<AllStreamsData> allStreamsData = new ArrayList<>();

        for (int i = 0; i < streams.size(); i++) {

            AllStreamsData modifiedStreamsData = new AllStreamsData();

            modifiedStreamsData.setViewerCount(0);

            modifiedStreamsData.setPlatformId(streams.get(i).getPlatformId());
            modifiedStreamsData.setUserName(streams.get(i).getName());
            modifiedStreamsData.setUrl(streams.get(i).getUrl());
            if (streams.get(i).getCountry() != null) {
                modifiedStreamsData.setCountry(streams.get(i).getCountry());
            }
            if (streams.get(i).getName() != null) {
                modifiedStreamsData.setStreamName(streams.get(i).getName());
            }

            modifiedStreamsData.setPlatformImages(null);
            allStreamsData.add(modifiedStreamsData);

        }

        return allStreamsData;
    }

    /**
     * Replies to ApiClient posts, the reveal request among them, leave the screen unchanged.
     */
    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
    }

    /**
     * Shows the start as weekday, month, day, year and 12-hour time using the patterns "EEE",
     * "MMM", "dd", "yyyy" and "hh:mm a", parsed in the device's default locale and time zone. A
     * parse failure leaves every part empty, so only the separators are shown. An empty value
     * shows the postponed text in blue instead, but only when the series is postponed.
     */
    private void bindMatchDate(String matchDate) {
        String day = "";
        String weekDay = "";
        String month = "";
        String year = "";
        String time = "";
        if (matchDate != null && !matchDate.isEmpty()) {

            dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat timeFormatOne = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            SimpleDateFormat timeFormatTwo = new SimpleDateFormat("HH:mm", Locale.getDefault());

            try {
                Date d = dateFormat.parse(matchDate);
                time = (String) DateFormat.format("hh:mm a", d);
                month = (String) DateFormat.format("MMM", d);
                year = (String) DateFormat.format("yyyy", d);
                day = (String) DateFormat.format("dd", d);
                weekDay = (String) DateFormat.format("EEE", d);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            infoMatchDateTv.setText(weekDay + ", " + month + " " + day + ", " + year + ", " + time);


        } else if (isPostponed) {
            if (isAdded()) {
                infoMatchDateTv.setText(getResources().getString(R.string.postponed));
                infoMatchDateTv.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
            }

        }
    }

    /**
     * Hides the progress bar after a failed ApiClient request, but only while the fragment is
     * attached.
     */
    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {

        if (getActivity() != null) {
            if (isAdded()) {

                pBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps regular streams into the shared stream model: the platform id, platform name and
     * platform images come from the platform when present, the status text becomes the stream
     * name, and viewer count and URL are copied as given.
     */
    private ArrayList<AllStreamsData> convertStreams(ArrayList<MatchesDetailStreamData> streams) {

        ArrayList<AllStreamsData> allStreamsData = new ArrayList<>();

        for (int i = 0; i < streams.size(); i++) {

            AllStreamsData modifiedStreamsData = new AllStreamsData();

            if (streams.get(i).getPlatform() != null) {
                modifiedStreamsData.setPlatformId(streams.get(i).getPlatform().getId());
            } else {
                modifiedStreamsData.setPlatformId(null);
            }
            if (streams.get(i).getUsername() != null) {
                modifiedStreamsData.setUserName(streams.get(i).getUsername());
            }
            if (streams.get(i).getCountry() != null) {
                modifiedStreamsData.setCountry(streams.get(i).getCountry());
            }
            if (streams.get(i).getPlatform() != null) {
                modifiedStreamsData.setPlatformName(streams.get(i).getPlatform().getName());
            }
            if (streams.get(i).getStatusText() != null) {
                modifiedStreamsData.setStreamName(streams.get(i).getStatusText());
            }
            modifiedStreamsData.setViewerCount(streams.get(i).getViewerCount());
            modifiedStreamsData.setUrl(streams.get(i).getUrl());

            if (streams.get(i).getImages() != null) {
                modifiedStreamsData.setImages(streams.get(i).getImages());
            }
            if (streams.get(i).getPlatform() != null) {
                if (streams.get(i).getPlatform().getImages() != null) {
                    modifiedStreamsData.setPlatformImages(streams.get(i).getPlatform().getImages());
                }
            }

            allStreamsData.add(modifiedStreamsData);

        }

        return allStreamsData;
    }

    /**
     * Responses that arrive after the fragment has been detached are dropped. Otherwise the
     * refresh indicator and progress bar stop, and a "match_detail" response is bound, with
     * dataLoaded set even when the body is null.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> responseClass, String tag) {
        if (getActivity() != null && isAdded()) {
            swipeRefresh.setRefreshing(false);
            pBar.setVisibility(View.GONE);
            if ("match_detail".equals(tag)) {
                MatchDetailResponse matchDetailResponse = (MatchDetailResponse) response.body();
                if (matchDetailResponse != null) {
                    bindMatchDetail(matchDetailResponse.getData());
                }
                dataLoaded = true;
                tmntInfoLayout.setVisibility(View.VISIBLE);
            } else {
                Log.d("RESPONSE TAG", "Error");
            }
        }
        // java.util.Optional exists from API 24, so older devices get null instead of an empty
        // Optional.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        } else {
            return null;
        }
    }

    /**
     * Stops the refresh indicator and progress bar on a failed call; no error is shown and the
     * previous data stays on screen.
     */
    @Override
    public void onCallError(String error, String tag) {

        swipeRefresh.setRefreshing(false);
        pBar.setVisibility(View.GONE);

    }
}
