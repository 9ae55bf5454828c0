/*
 * Shows the overview tab of a series detail screen: the header with both sides, scores and
 * countdown, then streams, videos, maps or games, rosters, past meetings, form, tournament info,
 * the top comment, betting odds and a prediction vote graph. Series data comes either from the
 * "series_data" argument or from a "match_detail" request, and bindMatchDetailBody hands it to the
 * binders in a fixed order before it starts the odds and prediction-league requests. Replies
 * return through onRequestSuccess or onCallSuccess with a tag string, and each known tag selects
 * one handler. State shared between the methods lives in fields: the bound MatchDetailBody, flags
 * derived from the rosters such as isTbdMatch and hasOneCompetitor, the vote lists built by
 * collectVotes, and one-shot guards such as voteBarsShown and isPredictionSubmitted. A Timer posts
 * a countdown update to the main thread each second until the start time, and reaching it triggers
 * one refresh.
 */
package com.torrilor.fragment.seriesdetailscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.activities.UserProfileActivity;
import com.torrilor.adapter.MatchDetailPagerAdapter;
import com.torrilor.adapter.StreamsAdapter;
import com.torrilor.adapter.esports2.BettingOddsAdapter;
import com.torrilor.adapter.esports2.MapsListAdapter;
import com.torrilor.adapter.esports2.RosterListAdapter;
import com.torrilor.adapter.esports2.VideosAdapter;
import com.torrilor.model.AllStreamsData;
import com.torrilor.model.RefreshHomeAdapterEventModel;
import com.torrilor.model.eventmodels.MessageStickyEvent;
import com.torrilor.model.matchdetailscreen.BettingData;
import com.torrilor.model.matchdetailscreen.BettingOdds;
import com.torrilor.model.matchdetailscreen.BettingResponse;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.MatchDetailResponse;
import com.torrilor.model.matchdetailscreen.PastMeetingData;
import com.torrilor.model.matchdetailscreen.PredictionResponse;
import com.torrilor.model.matchdetailscreen.PredictionResponseData;
import com.torrilor.model.matchdetailscreen.PredictionResults;
import com.torrilor.model.matchdetailscreen.PredictionVoteCountData;
import com.torrilor.model.matchdetailscreen.PredictionVotes;
import com.torrilor.model.matchdetailscreen.PredictionsObject;
import com.torrilor.model.matchdetailscreen.SeriesMatchData;
import com.torrilor.model.matchdetailscreen.YoutubeVideoData;
import com.torrilor.model.myprediction.PredictionSeries;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.UiHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import app.BillingBaseFragment;
import app.analytics.LogUtils;
import app.callback.RemoveListener;
import app.callback.RequestListener;
import app.ui.callback.games.BannerListener;
import ui.notify.GroupListener;
import ui.notify.WidthListener;
import app.ui.callback.api.ResultService;
import app.network.ActivityLauncher;
import app.network.ApiClient;
import app.network.FavoriteRequests;
import app.network.MatchDetailHelper;
import app.network.SeriesRequests;
import app.telephony.SimCountryProvider;
import app.core.viewmodel.PredictionViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * The fragment is its own listener for network replies (RequestListener and ResultService),
 * clicks, swipe refresh, tab selection and adapter callbacks, so each of those events comes back
 * into a method of this class. It requires the attached context to implement RemoveListener, which
 * onAttach checks. For the score reveal and the comments shortcut it casts or checks the host
 * activity as a SeriesDetailActivity.
 */
public class OverviewFragment extends BillingBaseFragment implements RequestListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, WidthListener, GroupListener, BannerListener, TabLayout.OnTabSelectedListener, ResultService {

    /**
     * Gives outside code the play-by-play pager. setupPbpTabs sets its adapter, and that only
     * happens when bindMatchDetailBody decides to show play-by-play.
     */
    public ViewPager getPbpPager() {
        return pbpPager;
    }

    /**
     * Returns the flag that updateScoreVisibility computes. It is true only while the payload asks
     * to hide results and the series has not revealed them, and showPremiumIfAvailable clears it.
     */
    public boolean isSpoilerHidden() {
        return spoilerHidden;
    }
    @BindView(R.id.graph_head_tv)
    TextView graphHeadTV;

    @BindView(R.id.best_of)
    TextView bestOf;

    @BindView(R.id.streams_rv)
    RecyclerView streamsRV;

    @BindView(R.id.streams_text)
    TextView streamsText;

    @BindView(R.id.graph_card)
    CardView graphCard;

    @BindView(R.id.testSeriesId)
    TextView testSeriesId;

    @BindView(R.id.timeRemaining)
    TextView timeRemaining;

    @BindView(R.id.liveIcon)
    ImageView liveIcon;

    @BindView(R.id.streams_card)
    CardView streamsCard;

    @BindView(R.id.graphCompOneIV)
    ImageView graphCompOneIV;

    @BindView(R.id.graphCompTwoIV)
    ImageView graphCompTwoIV;

    @BindView(R.id.tieGraphIV)
    ImageView tieGraphIV;

    @BindView(R.id.go_matchDate_tv_txt)
    TextView infoMatchDateTxt;

    @BindView(R.id.stage_tv)
    TextView infoStageTv;

    @BindView(R.id.substage_tv)
    TextView infoSubstageTv;

    @BindView(R.id.infoTxt)
    TextView infoTxt;

    @BindView(R.id.go_format_tv)
    TextView infoFormatTv;

    @BindView(R.id.go_matchDate_tv)
    TextView infoMatchDateTv;

    @BindView(R.id.go_tmnttitle_tv)
    TextView tmntTitle;

    @BindView(R.id.stage_title)
    TextView stageTitle;

    @BindView(R.id.go_format_tv_txt)
    TextView infoFormatTxt;

    @BindView(R.id.go_tmnt_tv_txt)
    TextView infoTmntTitleTxt;

    @BindView(R.id.go_substage_tv_txt)
    TextView infoStagetxt;

    @BindView(R.id.go_substage_tv_txt_two)
    TextView infoSubstageTxt;

    @BindView(R.id.substage_title)
    TextView substageTitle;

    @BindView(R.id.hyphen)
    TextView hyphen;

    @BindView(R.id.form_text)
    TextView formText;

    @BindView(R.id.rosterText)
    TextView rosterText;

    @BindView(R.id.roster_heading)
    RelativeLayout rosterHeading;

    @BindView(R.id.roster_rv)
    RecyclerView rosterRV;

    @BindView(R.id.roster_card)
    CardView rosterCard;

    @BindView(R.id.pastMatchesCard)
    CardView pastMatchesCard;

    @BindView(R.id.past_meeting_tv)
    TextView pastMeetingTV;

    @BindView(R.id.past_meeting_text)
    RelativeLayout pastMeetingText;

    @BindView(R.id.past_meeting_rv)
    RecyclerView pastMeetingRV;

    @BindView(R.id.competitorVoteLayout)
    LinearLayout competitorVoteLayout;

    @BindView(R.id.totalVoteCountLayout)
    LinearLayout totalVoteCountLayout;

    @BindView(R.id.preMeetCompetitorTwoIV)
    ImageView preMeetCompetitorTwoIV;

    @BindView(R.id.preMeetCompetitorOneIV)
    ImageView preMeetCompetitorOneIV;

    @BindView(R.id.preMeetTeamTwoWinCount)
    TextView preMeetTeamTwoWinCount;

    @BindView(R.id.preMeetTieCount)
    TextView preMeetTieCount;

    @BindView(R.id.preMeetTeamOneWinCount)
    TextView preMeetTeamOneWinCount;

    @BindView(R.id.formCard)
    CardView formCard;

    @BindView(R.id.pbpTabs)
    TabLayout pbpTabs;

    @BindView(R.id.pbp_pager)
    ViewPager pbpPager;

    @BindView(R.id.view_pbp_tab)
    CoordinatorLayout viewPBPTab;

    @BindView(R.id.competitor_two_score)
    TextView competitorTwoScore;

    @BindView(R.id.competitor_one_score)
    TextView competitorOneScore;

    @BindView(R.id.competitor_one_fav)
    ImageView competitorOneFav;

    @BindView(R.id.competitor_two_fav)
    ImageView competitorTwoFav;

    @BindView(R.id.infoEventLayout)
    LinearLayout infoEventLayout;

    @BindView(R.id.infoStageLayout)
    LinearLayout infoStageLayout;

    @BindView(R.id.infoSubstageLayout)
    LinearLayout infoSubstageLayout;

    @BindView(R.id.infoMatchDateLayout)
    LinearLayout infoMatchDateLayout;

    @BindView(R.id.past_encounter_rel_layout)
    RelativeLayout pastMatchesRelativeLayout;

    @BindView(R.id.roster_card_rel_layout)
    RelativeLayout rosterCardRelativeLayout;

    @BindView(R.id.pbpRoot)
    RelativeLayout pbpRoot;

    @BindView(R.id.stream_card_rel_layout)
    RelativeLayout streamCardRelativeLayout;

    @BindView(R.id.videos_card_rel_layout)
    RelativeLayout videosCardRelLayout;

    @BindView(R.id.graph_card_rel_layout)
    RelativeLayout graphCardRelativeLayout;

    @BindView(R.id.maps_card_rel_layout)
    RelativeLayout mapsCardRelativeLayout;

    @BindView(R.id.form_card_rel_layout)
    RelativeLayout formCardRelativeLayout;

    @BindView(R.id.tmnt_info_layout)
    RelativeLayout tmntInfoLayout;

    @BindView(R.id.graphLayout)
    RelativeLayout graphLayout;

    @BindView(R.id.infoFormatLayout)
    LinearLayout infoFormatLayout;

    @BindView(R.id.formImageTextOne)
    TextView formImageTextOne;

    @BindView(R.id.formImageTextTwo)
    TextView formImageTextTwo;

    @BindView(R.id.formOne)
    TextView competitorOneFormOne;

    @BindView(R.id.formTwo)
    TextView competitorOneFormTwo;

    @BindView(R.id.formThree)
    TextView competitorOneFormThree;

    @BindView(R.id.formFour)
    TextView competitorOneFormFour;

    @BindView(R.id.formFive)
    TextView competitorOneFormFive;

    @BindView(R.id.formOneTwo)
    TextView competitorTwoFormOne;

    @BindView(R.id.formTwoTwo)
    TextView competitorTwoFormTwo;

    @BindView(R.id.formThreeTwo)
    TextView competitorTwoFormThree;

    @BindView(R.id.formFourTwo)
    TextView competitorTwoFormFour;

    @BindView(R.id.formFiveTwo)
    TextView competitorTwoFormFive;

    @BindView(R.id.competitor_one_form_image)
    CircleImageView competitorOneFormIV;

    @BindView(R.id.competitor_two_form_image)
    CircleImageView competitorTwoFormIV;

    @BindView(R.id.txtTopComment)
    TextView txtTopComment;

    @BindView(R.id.img_profile)
    CircleImageView imgTopcommentProfile;

    @BindView(R.id.voteOnePercentTV)
    TextView voteOnePercentTV;

    @BindView(R.id.voteOneTopPercentTv)
    TextView voteOneTopPercentTv;

    @BindView(R.id.voteTwoTopPercent)
    TextView voteTwoTopPercent;

    @BindView(R.id.tieTopPercent)
    TextView tieTopPercent;

    @BindView(R.id.competitorOneBlackBackground)
    CircleImageView competitorOneBlackBackground;

    @BindView(R.id.competitorTwoBlackBackground)
    CircleImageView competitorTwoBlackBackground;

    @BindView(R.id.tieVoteTV)
    TextView tieVoteTV;

    @BindView(R.id.compOneCountryFlag)
    ImageView compOneCountryFlag;

    @BindView(R.id.compTwoCountryFlag)
    ImageView compTwoCountryFlag;

    /**
     * The tie column of the vote graph. hideTieVoter hides it along with its parent and its label,
     * yet updateVoteBars still animates its height and the tie_marker case in onClick still
     * listens to it.
     */
    @BindView(R.id.tie_marker)
    LinearLayout tieVoter;

    @BindView(R.id.tie_voter_parent_layout)
    LinearLayout tieVoterParentLayout;

    @BindView(R.id.voteCountLayout)
    RelativeLayout voteCountLayout;

    @BindView(R.id.voteTwoPercentTV)
    TextView voteTwoPercentTV;

    /**
     * The two clickable vote bars. setupViews checks these two, and no other bound view, for null
     * before adding click listeners, and onClick maps their ids to votes for side one and side
     * two.
     */
    @BindView(R.id.competitor_one_marker)
    LinearLayout competitorOneVoter;

    @BindView(R.id.competitor_two_marker)
    LinearLayout competitorTwoVoter;

    @BindView(R.id.topCommentRoot_layout)
    RelativeLayout rootTopComment;

    @BindView(R.id.viewRetry)
    RelativeLayout viewRetry;

    @BindView(R.id.tiePercentTV)
    TextView tiePercentTV;

    @BindView(R.id.competitorOneVoteTV)
    TextView competitorOneVoteTV;

    @BindView(R.id.txt_head_top_comment)
    TextView txtHeadTopComment;

    @BindView(R.id.bettings_rv)
    RecyclerView bettingRV;

    @BindView(R.id.betting_rel_layout)
    RelativeLayout bettingCardRelLayout;

    @BindView(R.id.betting_card_title)
    TextView bettingCardTitle;

    @BindView(R.id.competitorTwoVoteTV)
    TextView competitorTwoVoteTV;

    @BindView(R.id.compOnePredictionPercent)
    TextView compOnePredictionPercent;

    @BindView(R.id.compTwoPredictionPercent)
    TextView compTwoPredictionPercent;

    @BindView(R.id.compOnePlaceHolderText)
    TextView compOnePlaceHolderText;

    @BindView(R.id.compTwoPlaceHolderText)
    TextView compTwoPlaceHolderText;

    @BindView(R.id.imgGif)
    ImageView imgGif;

    @BindView(R.id.imgCorner)
    ImageView imgCorner;

    @BindView(R.id.imageTextOne)
    TextView imageTextOne;

    @BindView(R.id.imageTextTwo)
    TextView imageTextTwo;

    @BindView(R.id.gameIcon)
    CircleImageView gameIcon;

    @BindView(R.id.viewNoInternet)
    RelativeLayout viewNoInternet;

    @BindView(R.id.tieLegendTV)
    TextView tieLegendTV;

    @BindView(R.id.competitorOneLegendTV)
    TextView competitorOneLegendTV;

    @BindView(R.id.competitorTwoLegendTV)
    TextView competitorTwoLegendTV;

    @BindView(R.id.imgTorrilor)
    AppCompatImageView imgTorrilor;

    @BindView(R.id.competitor_one_pre_arrow)
    AppCompatImageView competitorOnePreArrow;

    @BindView(R.id.competitor_two_pre_arrow)
    AppCompatImageView competitorTwoPreArrow;

    @BindView(R.id.total_vote_count)
    TextView totalVoteCount;

    @BindView(R.id.predictionGameIcon)
    CircleImageView predictionGameIcon;

    @BindView(R.id.pendingLayout)
    RelativeLayout userPredictionLayout;

    @BindView(R.id.deviceUserPredictionText)
    TextView deviceUserPredictionText;

    @BindView(R.id.predictionMiddleValue)
    TextView predictionMiddleValue;

    @BindView(R.id.predictionRightValue)
    TextView predictionRightValue;

    @BindView(R.id.predictionLeftValue)
    TextView predictionLeftValue;

    @BindView(R.id.predictionRightText)
    TextView predictionRightText;

    @BindView(R.id.predictionLeftText)
    TextView predictionLeftText;

    @BindView(R.id.predictionMiddleText)
    TextView predictionMiddleText;

    @BindView(R.id.predictionSeason)
    TextView predictionSeason;

    @BindView(R.id.predictionInfoLayout)
    RelativeLayout predictionInfoLayout;

    @BindView(R.id.txtVote)
    TextView txtVote;

    @BindView(R.id.txtReward)
    TextView txtReward;

    @BindView(R.id.viewReward)
    RelativeLayout viewReward;

    /**
     * Pulling to refresh calls onRefresh. The spinner is stopped both when a "match_detail" reply
     * arrives and when that request fails.
     */
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.more_streams_layout)
    RelativeLayout moreStreamsLayout;

    @BindView(R.id.more_past_meetings_layout)
    RelativeLayout pastMeetingMoreTxtLayout;

    @BindView(R.id.past_meeting_more_txt)
    TextView morePastMeetingTxt;

    @BindView(R.id.remaining_streams_txt)
    TextView remainingStreamsTxt;

    @BindView(R.id.match_detail_root_layout)
    RelativeLayout matchDetailRootLayout;

    @BindView(R.id.txtOffline)
    TextView txtOffline;

    @BindView(R.id.tournament_image)
    ImageView tournamentImage;

    @BindView(R.id.pBar)
    ProgressBar pBar;

    @BindView(R.id.competitor_one_name)
    TextView competitorOneName;

    @BindView(R.id.competitor_two_name)
    TextView competitorTwoName;

    @BindView(R.id.competitor_one_image)
    ImageView competitorOneLogo;

    @BindView(R.id.competitor_two_image)
    ImageView competitorTwoLogo;

    @BindView(R.id.joinChatLayout)
    LinearLayout joinChatLayout;

    @BindView(R.id.mapsRV)
    RecyclerView mapsRV;

    @BindView(R.id.maps_card_title)
    TextView mapsCardTitle;

    @BindView(R.id.first_layout)
    RelativeLayout headerLayout;

    @BindView(R.id.view_all_comments)
    RelativeLayout viewAllComments;

    @BindView(R.id.view_bottom_vote)
    RelativeLayout viewBottomVote;

    @BindView(R.id.chat_count)
    TextView chatCount;

    @BindView(R.id.videosRV)
    RecyclerView videosRV;

    @BindView(R.id.videos_card_title)
    TextView videosCardTitle;

    @BindView(R.id.btn_fab)
    FloatingActionButton btnFab;

    @BindView(R.id.hide_spoiler_icon)
    ImageView hideSpoilerIcon;

    @BindView(R.id.txtPredictionBottomLeft)
    TextView txtPredictionBottomLeft;

    @BindView(R.id.txtPredictionBottomRight)
    TextView txtPredictionBottomRight;

    @BindView(R.id.change_button)
    Button changeButton;

    @BindView(R.id.username)
    TextView txtCommentUsername;

    /**
     * Copy of the past encounters from the most recent bind that had any. openMorePastMeetings
     * passes it on, so it stays null until such a series has been bound.
     */
    private ArrayList<PastMeetingData> pastMeetings;
    /**
     * bindSeriesData resets this to a new list whenever the series has a stream list. The merged
     * list that the streams card shows is kept in a local variable there, not in this field.
     */
    private ArrayList<AllStreamsData> streams;
    /**
     * Series body from the fragment arguments under "series_data". The chat shortcut and the
     * streams adapter keep using this object even after a refresh has replaced matchDetail.
     */
    private MatchDetailBody seriesDataArg;
    /**
     * Series id used in vote requests, the odds request and fetchMatchDetail. bindMatchDetailBody
     * sets it from the bound series each time.
     */
    private long seriesId;

    /**
     * Taken from the activity's ViewModelProviders, so every fragment that asks the same activity
     * gets the same instance. observeViewModel refetches the series when its status event turns
     * true.
     */
    private PredictionViewModel predictionViewModel;

    /**
     * Starts the other screens: chat, streams, past meetings, tournament, team, player and video
     * players. initHelpers replaces it each time it runs.
     */
    private ActivityLauncher navigator;
    /**
     * Roster ids of the two sides. They are set only when there are two rosters and stay 0
     * otherwise. They key the vote lists, the seeding lookup and the sticky prediction event.
     */
    private long competitorOneId;
    private long competitorTwoId;

    /**
     * Id of the first team in each roster, used for team pages and favorites. teamTwoId is set to
     * 0 when there is no second team, and onClick then opens no team page for side two.
     */
    private long teamOneId;
    private long teamTwoId;

    /**
     * Sends the vote built in showVoteResult when the tie bar is tapped.
     */
    private SeriesRequests predictionRequester;

    /**
     * Seed numbers of the two sides as strings, found by resolveSeedingKeys. submitVote sends one
     * of them and skips the request when the chosen key is null or empty.
     */
    private String competitorOneSeedingKey;
    private String competitorTwoSeedingKey;

    /**
     * Parallel lists from collectVotes: voteSeedingIds.get(i) is the roster id whose vote count is
     * voteCounts.get(i). Both stay null until the first prediction reply has been read.
     */
    private ArrayList<Integer> voteCounts;
    private ArrayList<Long> voteSeedingIds;

    /**
     * Latest prediction payload. Both the league fetch and a vote reply replace it, and
     * updateVoteStateForUser reads whichever came last.
     */
    private PredictionResponseData predictionData;
    private FavoriteRequests favoriteManager;

    /**
     * Used only to animate the heights of the three vote bars in updateVoteBars.
     */
    private CommonUtils voteBarAnimator;
    /**
     * Background Timer behind the countdown. startCountdown cancels any earlier timer before
     * creating a new one, and onDestroyView cancels it.
     */
    private Timer countdownTimer;
    /**
     * Display names of the sides, left at "TBD" until populateTeamsAndForm fills them.
     * handlePredictionLeagueResponse treats "TBD" on either side as closed voting and shows
     * results instead of the vote bars.
     */
    private String competitorOneLabel = "TBD";
    private String competitorTwoLabel = "TBD";
    /**
     * List handed to the pager adapter each time setupPbpTabs runs. No method here adds to it.
     */
    private final ArrayList<Fragment> pbpFragments = new ArrayList<>();
    /**
     * The attached context, told about each vote through onVote before the request is sent.
     * onDetach sets it to null.
     */
    private RemoveListener predictionListener;
    /**
     * Latest bound series body, read by nearly every binder and click branch. bindMatchDetailBody
     * replaces it on each successful bind.
     */
    private MatchDetailBody matchDetail;

    private ArrayList<YoutubeVideoData> videos;
    private MapsListAdapter mapsAdapter;

    /**
     * Set at the end of the first full updateVoteBars pass. After that the bars and percent labels
     * are not redrawn for this instance, and a tap on the tie bar no longer draws the graph or
     * sends a vote.
     */
    private boolean voteBarsShown = false;

    /**
     * Makes the countdown trigger at most one refresh when it reaches zero, even if a queued tick
     * runs after the timer was cancelled.
     */
    private boolean countdownEnded = false;

    /**
     * Raw scores, kept even while the score views are hidden as a spoiler, so that
     * showPremiumIfAvailable can pass them to the host activity.
     */
    private int competitorTwoScore_;

    /**
     * Points shown on the reward chip. The snackbar text built in bindSeriesData reads this field
     * at tap time, not at bind time.
     */
    private int rewardPoints = 0;

    private MatchDetailHelper apiRequester;

    /**
     * Odds payload from the last "betting_detail" reply. It keeps its earlier value when a later
     * reply parses to null.
     */
    private BettingData bettingData = null;

    /**
     * Set in bindMatchDetail. onResume shows the postponed text instead of restarting the
     * countdown, and setMatchDate shows it when there is no start date.
     */
    private boolean isPostponed = false;
    private boolean isLive;
    private boolean isCompetitorOneTeam = false;
    private boolean isSeriesComplete;
    /**
     * Copied from the series body in bindMatchDetailBody. setMatchDate uses it to choose 12-hour
     * or 24-hour time.
     */
    private boolean isAmPm = false;
    /**
     * Set by checkRosterCount and read with isTbdMatch to keep the binders away from the second
     * roster. Neither flag is set back to false anywhere in this class.
     */
    private boolean hasOneCompetitor = false;
    private boolean isCompetitorOneFavorite = false;
    private boolean isCompetitorTwoFavorite = false;
    private boolean isTbdMatch = false;
    private boolean isCompetitorTwoTeam = false;
    /**
     * When true, onViewCreated does not bind from the arguments again. It is set after each bind
     * and can be reset through setDataLoaded.
     */
    private boolean isDataLoaded = false;
    private int competitorOneScore_;
    private boolean spoilerHidden = false;

    /**
     * Series ids of each side's recent series, in form-square order. The click handlers on the
     * form squares read these fields at tap time, so they follow the latest bind.
     */
    private ArrayList<PredictionSeries> competitorTwoForm = new ArrayList<>();
    private ArrayList<PredictionSeries> competitorOneForm = new ArrayList<>();
    /**
     * Context stored in onAttach, used for strings and to start activities from the form squares.
     * Several methods fill it from getContext when it is null.
     */
    private Context context;

    /**
     * The odds split for the betting card. visibleOdds feeds the adapter with the first odd plus a
     * load-more row, and hiddenOdds holds the rest until onShowMoreClick appends them.
     */
    private ArrayList<BettingOdds> hiddenOdds;
    private ArrayList<BettingOdds> visibleOdds;
    private BettingOddsAdapter bettingAdapter;
    /**
     * Set after the first vote reply with status 0. handlePredictionVoteResponse ignores every
     * reply after that.
     */
    private boolean isPredictionSubmitted = false;

    /**
     * Whether the user has joined the prediction league. When true, a vote also posts a sticky
     * event and sets the preference that refreshes the profile tab.
     */
    private boolean isPLeagueEnabled = false;

    /**
     * Stake sent with each vote, taken from the latest prediction payload. It is 0 until a payload
     * with data arrives.
     */
    private int betPoints = 0;
    private FirebaseAnalytics analytics;

    /**
     * Game id of the series, set in setupPbpTabs and used there to decide how the tabs are titled.
     */
    private int gameId = 0;
    /**
     * bindMatchDetailBody sets this to true when the series has play-by-play and at least one
     * match and is live or complete. Nothing sets it back to false, so it holds for later binds on
     * this instance.
     */
    private boolean showPlayByPlay = false;
    /**
     * Same value as seriesId after a bind. The reveal call, the past meetings screen and the
     * sticky prediction event use it.
     */
    private long matchId = 0;

    /**
     * Posts to the reveal-results endpoint with matchId in the path and the tag "reveal results".
     * Neither onRequestSuccess nor onCallSuccess has a branch for that tag, so the reply changes
     * nothing on this screen.
     */
    private void revealResults() {
        ApiClient api = new ApiClient(this);
        String url = String.format("https://apis.arena.example/v1/esports/series/%1$s/reveal-results/", matchId);
        api.postRequest("reveal results", url);
    }

    /**
     * Requests the prediction state of the bound series; the tag matches the "prediction_league"
     * case in onRequestSuccess. It reads matchDetail.getSeries() without a null check, so a series
     * must be bound first.
     */
    private void fetchPredictionLeague() {
        if (apiRequester != null) {
            apiRequester.fetchSeriesPredictions(matchDetail.getSeries().getId(), "prediction_league");
        }

    }

    /**
     * Draws the vote graph for a user with no stored prediction. It sums the vote lists into
     * counts per side, fixes the graph height at 150dp, switches the legends to percent labels and
     * animates the bars. Passing null as the prediction index means updateVoteBars adds no vote of
     * the user's own and highlights no bar.
     */
    private void showVoteGraphWithoutVote() {
        if (getActivity() != null && isAdded()) {
            graphCompOneIV.setVisibility(View.GONE);
            graphCompTwoIV.setVisibility(View.GONE);
            tieGraphIV.setVisibility(View.GONE);

            int tieCount = 0;
            int teamOneVoteCount = 0;
            int teamTwoVoteCount = 0;
            // An entry whose id is 10 supplies the tie count, an entry with a competitor id
            // supplies that side's count, and any other id is ignored. The lists built by
            // collectVotes hold the two competitor ids.
            if (voteSeedingIds.size() != 0) {
                for (int i = 0; i < voteSeedingIds.size(); i++) {
                    if (voteSeedingIds.get(i) == competitorOneId) {
                        teamOneVoteCount = voteCounts.get(i);
                    } else if (voteSeedingIds.get(i) == competitorTwoId) {
                        teamTwoVoteCount = voteCounts.get(i);
                    } else if (voteSeedingIds.get(i) == 10) {
                        tieCount = voteCounts.get(i);
                    }
                }
            }

            DisplayMetrics metrics = getResources().getDisplayMetrics();

            // Converts 150dp to pixels and rounds to the nearest pixel. At density 2.0 this is
            // (int)(300 + 0.5) = 300, and at density 2.625 it is (int)(393.75 + 0.5) = 394.
            int graphHeightPx = (int) ((150 * metrics.density) + 0.5f);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, graphHeightPx);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            graphLayout.setLayoutParams(relativeParams);

            showVoteCounts();

            updateVoteBars(null, tieCount, teamOneVoteCount, teamTwoVoteCount, null, false);

        }
    }

    /**
     * Binds the series body passed as the "series_data" argument, if there is one, so the tab can
     * draw before any network fetch. Setting isDataLoaded keeps onViewCreated from binding the
     * same argument again.
     */
    private void bindSeriesDataArgument() {
        if (getArguments() != null) {
            seriesDataArg = (MatchDetailBody) getArguments().getSerializable("series_data");
        }

        if (seriesDataArg != null) {
            bindMatchDetailBody(seriesDataArg);
            isDataLoaded = true;
        }

    }

    /**
     * Detaches and reattaches this fragment in one transaction, so its view is destroyed and
     * created again. With reordering turned off the two operations run as separate steps instead
     * of cancelling each other out. commit is asynchronous, so the rebuild happens after the
     * current message; onCallSuccess starts a refetch right after calling this.
     */
    private void commitFragmentTransaction() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transaction.setReorderingAllowed(false);
        }
        transaction.detach(this);
        transaction.attach(this);
        transaction.commit();
    }

    /**
     * Removes the tie column and sets both weighted rows to a weight sum of 2, so the two
     * remaining columns share the row without space left for a third.
     */
    private void hideTieVoter() {
        tieVoter.setVisibility(View.GONE);
        tieVoterParentLayout.setVisibility(View.GONE);
        competitorVoteLayout.setWeightSum(2);
        tieVoteTV.setVisibility(View.GONE);
        totalVoteCountLayout.setWeightSum(2);
    }

    /**
     * Builds the list adapter for maps or games from the bound series. The spoiler flag is true
     * only when the payload hides results and the series has not revealed them, the same test
     * updateScoreVisibility uses. The adapter gets this fragment for callbacks such as
     * onRevealResults.
     */
    private void setupMatchesAdapter() {
        String game = matchDetail.getSeries().getGame().getTitle();
        boolean showSpoilerIcon = (matchDetail.isHideResults() && !matchDetail.getSeries().isRevealResults());

        mapsAdapter = new MapsListAdapter(matchDetail.getSeries().getMatches(), getContext(),
                game, matchDetail.getSeries().getRosters(), isLive, showSpoilerIcon, this);
    }

    /**
     * Wires the click, refresh and tab listeners once the views exist. Most clicks go to onClick,
     * which switches on the view id, so a new clickable view needs both a listener here and a case
     * there.
     */
    private void setupViews() {
        // Tints the loading spinner red and raises it above the other children of its parent, so
        // the cards do not cover it.
        pBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        pBar.bringToFront();

        voteBarAnimator = new CommonUtils();

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.torrilor_light_red);

        competitorOneName.setOnClickListener(this);
        competitorTwoName.setOnClickListener(this);
        substageTitle.setOnClickListener(this);
        competitorOneLogo.setOnClickListener(this);
        competitorTwoLogo.setOnClickListener(this);

        if (competitorOneVoter != null) {
            competitorOneVoter.setOnClickListener(this);
        }

        if (competitorTwoVoter != null) {
            competitorTwoVoter.setOnClickListener(this);
        }
        tieVoter.setOnClickListener(this);

        competitorOneFav.setOnClickListener(this);
        competitorTwoFav.setOnClickListener(this);
        hideSpoilerIcon.setOnClickListener(this);

        tmntInfoLayout.setOnClickListener(this);

        moreStreamsLayout.setOnClickListener(this);
        pastMeetingMoreTxtLayout.setOnClickListener(this);
        infoStageTv.setOnClickListener(this);
        infoSubstageTv.setOnClickListener(this);
        infoFormatTv.setOnClickListener(this);
        viewReward.setOnClickListener(this);
        pbpTabs.addOnTabSelectedListener(this);
        viewAllComments.setOnClickListener(this);

        txtCommentUsername.setOnClickListener(this);

        imgTopcommentProfile.setOnClickListener(this);

        // The black circles sit behind the player country flags. loadTeamLogos hides them when a
        // side is a team or has no flag.
        competitorTwoBlackBackground.bringToFront();
        competitorTwoBlackBackground.setImageResource(R.drawable.ic_black_background);
        competitorOneBlackBackground.setImageResource(R.drawable.ic_black_background);

        // Only the first seven characters of the device_user_prediction_text string become a white
        // link, without underline, that opens email sign-up. LinkMovementMethod lets the span
        // receive taps, and the transparent highlight hides the pressed colour.
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.device_user_prediction_text));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(getContext(), EmailSignUpActivity.class));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan1, 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.white)), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        deviceUserPredictionText.setText(spannableString);
        deviceUserPredictionText.setMovementMethod(LinkMovementMethod.getInstance());
        deviceUserPredictionText.setHighlightColor(Color.TRANSPARENT);

    }

    /**
     * Sends a prediction for one side: index 0 uses competitor one's seed key and any other index
     * uses competitor two's. The request is skipped when that key was never resolved. The body is
     * {series_id, seeding_key, bet_points}, and the spinner shown here is hidden by the
     * "prediction_vote" success or error branch.
     */
    private void submitVote(int voteIndex) {
        String competitorVote;

        if (voteIndex == 0) {
            competitorVote = competitorOneSeedingKey;
        } else {
            competitorVote = competitorTwoSeedingKey;
        }

        if (competitorVote != null && !competitorVote.equals("")) {
            JSONObject predictionObj = new JSONObject();
            try {
                predictionObj.put("series_id", seriesId);
                predictionObj.put("seeding_key", competitorVote);
                predictionObj.put("bet_points", betPoints);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            pBar.setVisibility(View.VISIBLE);
            apiRequester.postSeriesPredictions(predictionObj, "prediction_vote");
        }
    }

    /**
     * Fills the streams, roster and past meetings cards from matchDetail. The whole method is
     * gated on chatCount being bound, so nothing runs before the views exist.
     */
    private void bindSeriesData() {
        if (chatCount != null) {

            if (matchDetail != null && matchDetail.getSeries() != null) {
                isLive = matchDetail.getSeries().isLive();
            }

            if (context == null) {
                context = getContext();
            }

            // Streams and misc streams are merged after conversion to AllStreamsData. The card is
            // hidden when the main stream list is null, even if misc streams exist.
            if (matchDetail != null && matchDetail.getSeries().getStreams() != null) {
                streams = new ArrayList<>();
                ArrayList<AllStreamsData> combineStreams = new ArrayList<>();

                if (matchDetail.getSeries().getStreams() != null && matchDetail.getSeries().getStreams().size() != 0) {
                    combineStreams.addAll(ActivityLauncher.toAllStreamsFromDetail(matchDetail.getSeries().getStreams()));
                }

                if (matchDetail.getSeries().getMiscStreams() != null && matchDetail.getSeries().getMiscStreams().size() != 0) {
                    combineStreams.addAll(ActivityLauncher.toAllStreams(matchDetail.getSeries().getMiscStreams()));
                }

                if (matchDetail.getSeries().getChatRoomData() != null && !matchDetail.getSeries().getChatRoomData().isEmpty()) {
                    // Shows the user count of the first chat room, for example 42 gives "42 in
                    // chat".
                    chatCount.setText(matchDetail.getSeries().getChatRoomData().get(0).getTotal_user_count() + " in chat");
                }

                if (joinChatLayout != null) {
                    // The chat screen gets the merged streams and the argument body, not the
                    // refreshed matchDetail.
                    joinChatLayout.setOnClickListener(view -> navigator.openChatScreen(combineStreams, seriesDataArg));
                }

                if (viewReward != null) {
                    viewReward.setOnClickListener(view -> showSnackbar("Win " + rewardPoints + " points in the Arena Prediction League"));
                }

                if (txtPredictionBottomLeft != null) {
                    txtPredictionBottomLeft.setOnClickListener(view -> {
                        if (!CommonUtils.isLoggedIn()) {
                            AppPreferences.setFromCommentScreen(true, getContext());
                            openSignUp();
                        }
                    });
                }

                StreamsAdapter streamsAdapter;

                // The adapter's last argument is 3 for more than two streams and 1 otherwise. The
                // layout follows the count: two streams use a 2-column grid, one stream a 1-column
                // grid, and three or more the horizontal list from setRecyclerAdapter.
                if (combineStreams.size() > 2) {
                    streamsAdapter = new StreamsAdapter(combineStreams, getContext(), seriesDataArg, 3);
                } else {
                    streamsAdapter = new StreamsAdapter(combineStreams, getContext(), seriesDataArg, 1);
                }


                if (moreStreamsLayout != null) {
                    moreStreamsLayout.setVisibility(View.GONE);
                }

                if (combineStreams.size() != 0) {

                    if (combineStreams.size() == 2) {
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
                        streamsRV.setLayoutManager(manager);
                        streamsRV.setAdapter(streamsAdapter);
                    } else if (combineStreams.size() == 1) {
                        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
                        streamsRV.setLayoutManager(manager);
                        streamsRV.setAdapter(streamsAdapter);
                    } else {
                        setRecyclerAdapter(streamsRV, streamsAdapter);
                    }


                } else {
                    if (streamCardRelativeLayout != null) {
                        streamCardRelativeLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                if (streamCardRelativeLayout != null) {
                    streamCardRelativeLayout.setVisibility(View.GONE);
                }
            }

            if (rosterCard != null) {

                // Two named sides. Because && binds tighter than ||, the card shows when roster
                // one has players, or when roster two has players and both sides are teams. The
                // reads of rosters.get(1) depend on hasOneCompetitor being false.
                if (matchDetail != null && !isTbdMatch && !hasOneCompetitor) {

                    int rosterOneSize = matchDetail.getSeries().getRosters().get(0).getPlayers() != null ? matchDetail.getSeries().getRosters().get(0).getPlayers().size() : 0;
                    int rosterTwoSize = matchDetail.getSeries().getRosters().get(1).getPlayers() != null ? matchDetail.getSeries().getRosters().get(1).getPlayers().size() : 0;

                    if (rosterOneSize != 0 || rosterTwoSize != 0 && isCompetitorOneTeam && isCompetitorTwoTeam) {
                        rosterCard.setVisibility(View.VISIBLE);
                        RosterListAdapter rosterAdapter = new RosterListAdapter(matchDetail.getSeries().getRosters(), getContext());
                        setRecyclerAdapterAnimated(rosterRV, rosterAdapter);
                    }
                } else if (matchDetail != null && hasOneCompetitor && !isTbdMatch) {
                    // One side only: the roster card shows when the first roster has at least one
                    // player.
                    if (matchDetail.getSeries().getRosters().get(0).getPlayers() != null && matchDetail.getSeries().getRosters().get(0).getPlayers().size() != 0) {
                        rosterCard.setVisibility(View.VISIBLE);
                        RosterListAdapter rosterAdapter = new RosterListAdapter(matchDetail.getSeries().getRosters(), getContext());
                        setRecyclerAdapterAnimated(rosterRV, rosterAdapter);
                    }
                } else {
                    rosterCard.setVisibility(View.GONE);
                }
            }

            // Past encounters card. The head-to-head counts and images come from
            // handleCommentPushPlaceholder, and the more-link label shows the count, so 4
            // encounters give "4 " followed by the matches string. It requires the performance
            // object to be non-null.
            if (matchDetail != null && matchDetail.getSeries().getPerformance().getPast_encounters() != null && !matchDetail.getSeries().getPerformance().getPast_encounters().isEmpty()) {
                pastMatchesCard.setVisibility(View.VISIBLE);

                pastMeetingText.setVisibility(View.VISIBLE);
                handleCommentPushPlaceholder(matchDetail.getSeries().getPerformance().getHeadToHead());

                ArrayList<PastMeetingData> pastMatchesTemp = new ArrayList<>(matchDetail.getSeries().getPerformance().getPast_encounters());

                if (pastMatchesTemp.size() > 0) {
                    pastMeetingMoreTxtLayout.setVisibility(View.VISIBLE);
                    pastMeetings = new ArrayList<>();
                    pastMeetings.addAll(pastMatchesTemp);

                    if (context != null) {
                        morePastMeetingTxt.setText(pastMeetings.size() + " " + context.getString(R.string.matches));
                    }
                }

            }
        }
    }

    /**
     * Creates the request helpers, each reporting back to this fragment, and the activity
     * launcher. It must run before any bind, because binding starts the odds and prediction
     * requests through apiRequester.
     */
    private void initHelpers() {
        apiRequester = new MatchDetailHelper(this, this);
        favoriteManager = new FavoriteRequests(this);
        predictionRequester = new SeriesRequests(this);
        navigator = new ActivityLauncher(getContext());
    }

    /**
     * Opens the full past meetings list with the copy saved by bindSeriesData and the series id in
     * matchId.
     */
    private void openMorePastMeetings() {
        navigator.openPastMeetings(pastMeetings, matchId);
    }

    /**
     * Starts sign-up with request code 500. onActivityResult reacts only to that code, and only
     * when the result code is 5.
     */
    private void openSignUp() {
        Intent intent = new Intent(getContext(), EmailSignUpActivity.class);
        startActivityForResult(intent, 500);
    }

    private void openMoreStreams() {
        navigator.openStreams(streams);
    }


    private void openSeriesDetail() {
        navigator.openTournamentDetail(matchDetail);
    }

    /**
     * Observes with the view lifecycle owner, so the observer is removed when the view is
     * destroyed and added again on the next onViewCreated. Only a true status triggers a refetch.
     */
    private void observeViewModel() {
        predictionViewModel.getStatusEvent().observe(getViewLifecycleOwner(), status -> {
            if (status) {
                onStatusChanged();
            }
        });
    }

    /**
     * The prediction of this series changed elsewhere in the detail screen, so the series (with
     * its votes and prediction state) is fetched again.
     */
    private void onStatusChanged() {
        fetchMatchDetail();
    }

    /**
     * Opens the top commenter's profile as someone else's profile. It returns without doing
     * anything when any step on the way to the top comment is missing.
     */
    private void openUserProfile() {
        if (matchDetail == null || matchDetail.getSeries() == null || matchDetail.getSeries().getComments() == null
                || matchDetail.getSeries().getComments().getTop_comment() == null) {
            return;
        }
        Intent profileIntent = new Intent(getContext(), UserProfileActivity.class);
        // Reads the top comment from the latest bound series data.
        profileIntent.putExtra("user_id", matchDetail.getSeries().getComments().getTop_comment().getUser_id());
        profileIntent.putExtra("is_other_profile", true);
        startActivity(profileIntent);
    }

    /**
     * Requests the series again. Logged-out users send the token "device" and logged-in users send
     * null. The reply arrives as "match_detail" and is bound through bindMatchDetailBody.
     */
    private void fetchMatchDetail() {
        String userToken = CommonUtils.isLoggedIn() ? null : "device";
        apiRequester.fetchMatchDetail(userToken, seriesId, "match_detail", getContext());
    }

    /**
     * With no rosters both favorite icons are hidden; with one roster only side two's icon is.
     */
    private void hideFavoriteIcons() {
        if (isTbdMatch) {
            competitorOneFav.setVisibility(View.GONE);
            competitorTwoFav.setVisibility(View.GONE);
        } else if (hasOneCompetitor) {
            competitorTwoFav.setVisibility(View.GONE);
        }
    }

    /**
     * Marks each side's favorite icon from the first team of its roster when the side is a team,
     * or from its first player otherwise. It only sets the favorited image and never clears one,
     * so an icon marked by an earlier bind stays marked.
     */
    private void updateFavoriteState() {
        if (!isTbdMatch && !hasOneCompetitor) {
            if (isCompetitorOneTeam) {
                if (matchDetail.getSeries().getRosters().get(0).getTeams().get(0).isFavorite()) {
                    competitorOneFav.setImageResource(R.drawable.ic_favorited_new);
                    isCompetitorOneFavorite = true;
                }
            } else {
                if (matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).isFavorite()) {
                    competitorOneFav.setImageResource(R.drawable.ic_favorited_new);
                    isCompetitorOneFavorite = true;
                }
            }

            if (isCompetitorTwoTeam) {
                if (matchDetail.getSeries().getRosters().get(1).getTeams().get(0).isFavorite()) {
                    competitorTwoFav.setImageResource(R.drawable.ic_favorited_new);
                    isCompetitorTwoFavorite = true;
                }
            } else {
                if (matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).isFavorite()) {
                    competitorTwoFav.setImageResource(R.drawable.ic_favorited_new);
                    isCompetitorTwoFavorite = true;
                }
            }
        } else if (hasOneCompetitor && !isTbdMatch) {
            if (isCompetitorOneTeam) {
                if (matchDetail.getSeries().getRosters().get(0).getTeams().get(0).isFavorite()) {
                    competitorOneFav.setImageResource(R.drawable.ic_favorited_new);
                }
            } else {
                if (matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).isFavorite()) {
                    competitorOneFav.setImageResource(R.drawable.ic_favorited_new);
                }
            }
        }
    }

    /**
     * Titles the card with the maps string for the two game titles checked here and with the games
     * string otherwise, followed by the best-of, so best-of 3 gives " (BO3)". The card is hidden
     * when the series has no matches.
     */
    private void setupMapsCard() {
        if (context == null) {
            context = getContext();
        }
        mapsCardRelativeLayout.setVisibility(View.VISIBLE);

        if (matchDetail.getSeries().getGame().getTitle().equals("CS:GO") || matchDetail.getSeries().getGame().getTitle().equals("OW")) {
            if (context != null) {
                mapsCardTitle.setText(context.getString(R.string.maps) + " (BO" + matchDetail.getSeries().getBestOf() + ")");
            }
        } else {
            if (context != null) {
                mapsCardTitle.setText(context.getString(R.string.games) + " (BO" + matchDetail.getSeries().getBestOf() + ")");
            }
        }
        mapsCardTitle.setTypeface(Fonts.proximaNovaSemibold());

        if (matchDetail.getSeries().getMatches() != null && matchDetail.getSeries().getMatches().size() != 0) {
            setupMatchesAdapter();
            setRecyclerAdapterAnimated(mapsRV, mapsAdapter);
        } else {
            mapsCardRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the roster card when neither side is a team. It runs from bindMatchDetail, after
     * bindSeriesData has decided the card's visibility.
     */
    private void hideRosterIfEmpty() {
        if (!isCompetitorOneTeam && !isCompetitorTwoTeam) {
            rosterCard.setVisibility(View.GONE);
        }
    }

    /**
     * Chains the cards from top to bottom with BELOW rules: streams under the header, then videos,
     * maps, vote graph, betting, roster, past encounters, form and tournament info. For a series
     * that is neither live nor complete it only hides the play-by-play block and leaves the XML
     * order in place.
     */
    private void layoutCardsStacked() {
        if (!isLive && !isSeriesComplete) {
            viewPBPTab.setVisibility(View.GONE);
        } else {

            // Each card gets new WRAP_CONTENT params, which replaces whatever rules the layout XML
            // gave it. BELOW rules only work between children of the same RelativeLayout.
            RelativeLayout.LayoutParams teamRosterRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            teamRosterRL.addRule(RelativeLayout.BELOW, R.id.first_layout);
            streamCardRelativeLayout.setLayoutParams(teamRosterRL);

            RelativeLayout.LayoutParams videosParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            videosParams.addRule(RelativeLayout.BELOW, R.id.stream_card_rel_layout);
            videosCardRelLayout.setLayoutParams(videosParams);

            RelativeLayout.LayoutParams mapsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            mapsParams.addRule(RelativeLayout.BELOW, R.id.videos_card_rel_layout);
            mapsCardRelativeLayout.setLayoutParams(mapsParams);

            RelativeLayout.LayoutParams predictionInfoParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            predictionInfoParams.addRule(RelativeLayout.BELOW, R.id.maps_card_rel_layout);
            graphCardRelativeLayout.setLayoutParams(predictionInfoParams);

            RelativeLayout.LayoutParams bettingRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            bettingRel.addRule(RelativeLayout.BELOW, R.id.graph_card_rel_layout);
            bettingCardRelLayout.setLayoutParams(bettingRel);

            RelativeLayout.LayoutParams rosterRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rosterRel.addRule(RelativeLayout.BELOW, R.id.betting_rel_layout);
            rosterCardRelativeLayout.setLayoutParams(rosterRel);

            RelativeLayout.LayoutParams encounterRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            encounterRel.addRule(RelativeLayout.BELOW, R.id.roster_card_rel_layout);
            pastMatchesRelativeLayout.setLayoutParams(encounterRel);

            RelativeLayout.LayoutParams formCardRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            formCardRel.addRule(RelativeLayout.BELOW, R.id.past_encounter_rel_layout);
            formCardRelativeLayout.setLayoutParams(formCardRel);

            RelativeLayout.LayoutParams infoRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            infoRel.addRule(RelativeLayout.BELOW, R.id.form_card_rel_layout);
            tmntInfoLayout.setLayoutParams(infoRel);
        }
    }


    /**
     * Sets up a horizontal list; it is skipped when there is no context, as when the fragment is
     * detached.
     */
    private void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (getContext() != null) {
            CommonUtils.setupHorizontalList(recyclerView, adapter, false);
        }
    }

    /**
     * Live play-by-play order: streams under the header, the play-by-play block under the streams,
     * the vote graph under that and tournament info last. Other cards keep their XML rules, and
     * bindMatchDetailBody hides maps, roster, past encounters and form when play-by-play shows.
     */
    private void layoutCardsForLive() {
        RelativeLayout.LayoutParams streamsParms = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        streamsParms.addRule(RelativeLayout.BELOW, R.id.first_layout);
        streamCardRelativeLayout.setLayoutParams(streamsParms);

        RelativeLayout.LayoutParams teamRosterRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        teamRosterRL.addRule(RelativeLayout.BELOW, R.id.stream_card_rel_layout);
        viewPBPTab.setLayoutParams(teamRosterRL);

        RelativeLayout.LayoutParams graphRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        graphRL.addRule(RelativeLayout.BELOW, R.id.view_pbp_tab);
        graphCardRelativeLayout.setLayoutParams(graphRL);

        RelativeLayout.LayoutParams detailRel = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        detailRel.addRule(RelativeLayout.BELOW, R.id.graph_card_rel_layout);
        tmntInfoLayout.setLayoutParams(detailRel);
    }

    /**
     * Swaps the legend labels for the percent labels; updateVoteBars then writes their text.
     */
    private void showVoteCounts() {
        voteCountLayout.setVisibility(View.VISIBLE);
        competitorOneLegendTV.setVisibility(View.GONE);
        competitorTwoLegendTV.setVisibility(View.GONE);
        tieLegendTV.setVisibility(View.GONE);

        voteOnePercentTV.setVisibility(View.VISIBLE);
        tiePercentTV.setVisibility(View.VISIBLE);
        voteTwoPercentTV.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once a second on the main thread through startCountdown. A live series still running
     * hides the countdown, an upcoming one shows either "Nd Hh" or "HH : MM : SS", and a complete
     * one shows the match-over text. The branches test the Period fields from the largest unit
     * down.
     */
    private void updateCountdown(MatchDetailBody detailBody) {
        boolean live = detailBody.getSeries().isLive();

        if (detailBody.getSeries().getStart() != null) {
            org.joda.time.Period seriesInterval = ActivityLauncher.buildSeriesInterval(detailBody);

            if (live && !detailBody.getSeries().isComplete()) {
                timeRemaining.setVisibility(View.GONE);
            } else if (!live && !detailBody.getSeries().isComplete()) {
                if (seriesInterval.getYears() > 0) {
                    // All larger units are folded into a day total. For example, 0 years, 0 months,
                    // 2 weeks and 3 days give 2*7+3 = 17, shown as "17d <hours>h".
                    int dayChanger = seriesInterval.getYears() * 365;
                    int monthChanger = seriesInterval.getMonths() * 30;
                    int weekChanger = seriesInterval.getWeeks() * 7;


                    int totalDays = dayChanger + monthChanger + weekChanger + seriesInterval.getDays();
                    timeRemaining.setText(totalDays + "d " + seriesInterval.getHours() + "h");
                } else if (seriesInterval.getYears() == 0 && seriesInterval.getMonths() > 0) {
                    // Months present: each month counts as 30 days. For example 1 month, 1 week, 2
                    // days and 5 hours give 30 + 7 + 2 = 39, shown as "39d 5h".
                    int monthChanger = seriesInterval.getMonths() * 30;
                    int weekChanger = seriesInterval.getWeeks() * 7;
                    int totalDays = monthChanger + weekChanger + seriesInterval.getDays();
                    timeRemaining.setText(totalDays + "d " + seriesInterval.getHours() + "h");
                } else if (seriesInterval.getYears() == 0 && seriesInterval.getMonths() == 0 && seriesInterval.getWeeks() > 0) {
                    // Weeks but no months: 2 weeks, 3 days and 4 hours give 14 + 3 = 17, shown as
                    // "17d 4h".
                    int weekChanger = seriesInterval.getWeeks() * 7;
                    int totalDays = weekChanger + seriesInterval.getDays();
                    timeRemaining.setText(totalDays + "d " + seriesInterval.getHours() + "h");
                } else if (seriesInterval.getWeeks() == 0 && seriesInterval.getDays() > 0) {
                    // Reached with weeks at 0 and days above 0, for example 3 days and 6 hours
                    // give "3d 6h".
                    int totalDays = seriesInterval.getDays();
                    timeRemaining.setText(totalDays + "d " + seriesInterval.getHours() + "h");
                } else if (seriesInterval.getDays() == 0 && (seriesInterval.getHours() > 0 || seriesInterval.getMinutes() > 0 || seriesInterval.getSeconds() > 0)) {

                    // Less than a day left: each field is padded to two digits, so 5 hours, 3
                    // minutes and 7 seconds give "05 : 03 : 07".
                    String newMin;

                    if (seriesInterval.getMinutes() >= 0 && seriesInterval.getMinutes() < 10) {
                        newMin = "0" + seriesInterval.getMinutes();
                    } else {
                        newMin = String.valueOf(seriesInterval.getMinutes());
                    }

                    String newSec;

                    if (seriesInterval.getSeconds() >= 0 && seriesInterval.getSeconds() < 10) {
                        newSec = "0" + seriesInterval.getSeconds();
                    } else {
                        newSec = String.valueOf(seriesInterval.getSeconds());
                    }

                    String newHour;

                    if (seriesInterval.getHours() >= 0 && seriesInterval.getHours() < 10) {
                        newHour = "0" + seriesInterval.getHours();
                    } else {
                        newHour = String.valueOf(seriesInterval.getHours());
                    }

                    timeRemaining.setText(newHour + " : " + newMin + " : " + newSec);
                } else if (seriesInterval.getDays() <= 0 && seriesInterval.getHours() <= 0 && seriesInterval.getMinutes() <= 0 && seriesInterval.getSeconds() <= 0) {
                    // The start time is reached: the timer stops and the series is fetched once.
                    // countdownEnded blocks a second refresh from a tick that was already queued
                    // on the handler when cancel ran.
                    countdownTimer.cancel();

                    if (!countdownEnded) {
                        onRefresh();
                    }
                    countdownEnded = true;
                }
            } else if (detailBody.getSeries().isComplete()) {
                // Complete series: the countdown view shows the match-over text, as long as a
                // context is stored.
                if (context != null) {
                    timeRemaining.setText(context.getString(R.string.match_over));
                }
            }
        } else {
            // No start time: the countdown view is hidden.
            timeRemaining.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the play-by-play tab titles from the game id of the series, then hands them, the
     * shared pbpFragments list and the matches to MatchDetailPagerAdapter. A null or empty match
     * list leaves the title list empty.
     */
    private void setupPbpTabs(MatchDetailBody detailBody) {
        ArrayList<String> cards = new ArrayList<>();

        if (detailBody.getSeries() != null && detailBody.getSeries().getGame() != null) {
            gameId = detailBody.getSeries().getGame().getId();
        }

        if (detailBody.getSeries() != null && detailBody.getSeries().getVideos() != null) {
            detailBody.getSeries().getVideos().size();
        }

        ArrayList<SeriesMatchData> gameObjects = null;

        if (detailBody.getSeries().getMatches() != null && detailBody.getSeries().getMatches().size() != 0) {
            gameObjects = new ArrayList<>(detailBody.getSeries().getMatches());
        }

        // Game id 5 gives one tab per match that has a map, titled with the map name; matches
        // without a map get no tab.
        if (gameId == 5) {

            if (gameObjects != null) {
                int totalGames = gameObjects.size();

                for (int x = 0; x < totalGames; x++) {
                    if (detailBody.getSeries() != null && detailBody.getSeries().getMatches() != null && detailBody.getSeries().getMatches().get(x) != null &&
                            detailBody.getSeries().getMatches().get(x).getMap() != null) {
                        String gameString = detailBody.getSeries().getMatches().get(x).getMap().getName();
                        cards.add(gameString);
                    }
                }
            }
        } else if (gameId == 1) {
            // Game ids 1 and 2 number the tabs over real plus fake matches, so 3 matches and 2
            // fake ones give the game string followed by 1 through 5.
            if (gameObjects != null) {
                int fakeGames = detailBody.getSeries().getFakeMatches();
                int totalGames = gameObjects.size() + fakeGames;

                for (int x = 0; x < totalGames; x++) {
                    String gameString = getString(R.string.game);
                    cards.add(gameString + " " + (x + 1));
                }
            }
        } else if (gameId == 1) {
            viewPBPTab.setVisibility(View.GONE);
        } else if (gameId == 2) {
            if (gameObjects != null) {
                int fakeGames = detailBody.getSeries().getFakeMatches();
                int totalGames = gameObjects.size() + fakeGames;

                for (int x = 0; x < totalGames; x++) {
                    String gameString = getString(R.string.game);
                    cards.add(gameString + " " + (x + 1));
                }
            }
        }

        // Game id 12 starts with a "Summary" tab and then adds one tab per match that has a map.
        if (gameId == 12) {
            if (gameObjects != null) {
                int totalGames = gameObjects.size();

                cards.add("Summary");

                for (int x = 0; x < totalGames; x++) {
                    if (detailBody.getSeries() != null && detailBody.getSeries().getMatches() != null && detailBody.getSeries().getMatches().get(x) != null &&
                            detailBody.getSeries().getMatches().get(x).getMap() != null) {
                        String gameString = detailBody.getSeries().getMatches().get(x).getMap().getName();
                        cards.add(gameString);
                    }
                }
            }
        }

        // The child fragment manager makes the pages belong to this fragment rather than to the
        // activity.
        MatchDetailPagerAdapter featuresAdapter = new MatchDetailPagerAdapter(getChildFragmentManager(), cards, pbpFragments, detailBody, detailBody.getSeries().getMatches());
        pbpPager.setAdapter(featuresAdapter);
        pbpTabs.setupWithViewPager(pbpPager);
        // Keeps one page on each side of the current page alive.
        pbpPager.setOffscreenPageLimit(1);
        // One tab or none hides the tab strip. Four or more tabs make it scroll; fewer share the
        // width in fixed mode.
        if (cards.size() <= 1) {
            pbpTabs.setVisibility(View.GONE);
        }
        if (cards.size() >= 4) {
            pbpTabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            pbpTabs.setTabMode(TabLayout.MODE_FIXED);
        }

        viewPBPTab.bringToFront();
    }

    /**
     * Fills the form rows, the form-square links, names, legend labels and scores from the series.
     * The form map is read in iteration order: the first entry gives side one's five results and
     * its key, the next gives side two's, and the lists are then matched to roster 0 by that key.
     * Each form list needs at least five items, because get(i) runs for i from 0 to 4.
     */
    private void populateTeamsAndForm(MatchDetailBody detailBody) {
        if (detailBody != null) {

            ArrayList<String> competitorOneWinStatus = new ArrayList<>();
            ArrayList<String> competitorTwoWinStatus = new ArrayList<>();

            ArrayList<PredictionSeries> competitorOneWebForms = new ArrayList<>();
            ArrayList<PredictionSeries> competitorTwoWebForms = new ArrayList<>();

            // Key of the form entry read first. This local shadows the competitorOneId field.
            long competitorOneId = 0;

            for (Map.Entry<Long, ArrayList<String>> entry : detailBody.getSeries().getPerformance().getForm().entrySet()) {

                for (int i = 0; i < 5; i++) {

                    String winStatus = entry.getValue().get(i);

                    // After five results come from the first entry, the rest go to side two. With
                    // two entries, items 0 to 4 of the first fill side one and items 0 to 4 of the
                    // second fill side two.
                    if (competitorOneWinStatus.size() < 5) {
                        competitorOneWinStatus.add(winStatus);
                        competitorOneId = entry.getKey();
                    } else {
                        competitorTwoWinStatus.add(winStatus);
                    }
                }
            }

            competitorOneWebForms.clear();
            competitorTwoWebForms.clear();
            for (Map.Entry<Long, ArrayList<PredictionSeries>> entry : detailBody.getSeries().getPerformance().getWeb_form().entrySet()) {

                for (int i = 0; i < 5; i++) {

                    // Null web-form items are skipped, but the split still goes by the count
                    // reached. A first entry with two nulls leaves side one at three items, and
                    // the next entry's first two items fill it to five before side two gets the
                    // remaining three.
                    if (competitorOneWebForms.size() < 5) {
                        if (entry.getValue().get(i) != null) {
                            PredictionSeries predictionSeriesData = new PredictionSeries();
                            predictionSeriesData.setSeriesID(entry.getValue().get(i).getSeriesID());
                            competitorOneWebForms.add(predictionSeriesData);
                        }
                    } else {
                        if (entry.getValue().get(i) != null) {
                            PredictionSeries predictionSeriesData = new PredictionSeries();
                            predictionSeriesData.setSeriesID(entry.getValue().get(i).getSeriesID());
                            competitorTwoWebForms.add(predictionSeriesData);
                        }
                    }
                }
            }

            // When roster 0 has the key of the form entry read first, the lists keep their sides;
            // otherwise they are swapped.
            if (detailBody.getSeries() != null && detailBody.getSeries().getRosters() != null && detailBody.getSeries().getRosters().size() != 0 &&
                    detailBody.getSeries().getRosters().get(0).getId() == competitorOneId) {
                competitorTwoForm = competitorTwoWebForms;
                competitorOneForm = competitorOneWebForms;
            } else {
                competitorTwoForm = competitorOneWebForms;
                competitorOneForm = competitorTwoWebForms;
            }

            if (!competitorOneForm.isEmpty()) {
                // Each square opens the series at its slot and reads the field list at tap time. A
                // slot beyond the list, or a null entry, does nothing.
                competitorOneFormOne.setOnClickListener(view -> {
                    if (competitorOneForm.size() > 0) {
                        if (competitorOneForm.get(0) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorOneForm.get(0).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorOneFormTwo.setOnClickListener(view -> {
                    if (competitorOneForm.size() > 1) {
                        if (competitorOneForm.get(1) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorOneForm.get(1).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorOneFormThree.setOnClickListener(view -> {
                    if (competitorOneForm.size() > 2) {
                        if (competitorOneForm.get(2) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorOneForm.get(2).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorOneFormFour.setOnClickListener(view -> {
                    if (competitorOneForm.size() > 3) {
                        if (competitorOneForm.get(3) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorOneForm.get(3).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorOneFormFive.setOnClickListener(view -> {
                    if (competitorOneForm.size() > 4) {
                        if (competitorOneForm.get(4) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorOneForm.get(4).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });
            }

            if (!competitorTwoForm.isEmpty()) {
                competitorTwoFormOne.setOnClickListener(view -> {
                    if (competitorTwoForm.size() > 0) {
                        if (competitorTwoForm.get(0) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorTwoForm.get(0).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorTwoFormTwo.setOnClickListener(view -> {
                    if (competitorTwoForm.size() > 1) {
                        if (competitorTwoForm.get(1) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorTwoForm.get(1).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorTwoFormThree.setOnClickListener(view -> {
                    if (competitorTwoForm.size() > 2) {
                        if (competitorTwoForm.get(2) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorTwoForm.get(2).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorTwoFormFour.setOnClickListener(view -> {
                    if (competitorTwoForm.size() > 3) {
                        if (competitorTwoForm.get(3) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorTwoForm.get(3).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });

                competitorTwoFormFive.setOnClickListener(view -> {
                    if (competitorTwoForm.size() > 4) {
                        if (competitorTwoForm.get(4) != null) {
                            Intent intent = new Intent(context, SeriesDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("matchId", competitorTwoForm.get(4).getSeriesID());
                            context.startActivity(intent);
                        }
                    }
                });
            }

            // Form colouring and names are skipped when there are no rosters; the TBD labels are
            // set further down instead.
            if (!isTbdMatch) {
                updateFormRow(competitorOneWinStatus, competitorTwoWinStatus, competitorOneId, detailBody);
            }

            if (!isTbdMatch) {
                if (detailBody.getSeries().getRosters().get(0).getTeams() != null) {
                    competitorOneName.setText(detailBody.getSeries().getRosters().get(0).getTeams().get(0).getName());
                    competitorOneLabel = detailBody.getSeries().getRosters().get(0).getTeams().get(0).getName();
                    competitorOneLegendTV.setText(competitorOneLabel);
                } else {
                    competitorOneName.setText(detailBody.getSeries().getRosters().get(0).getPlayers().get(0).getNick_name());
                    competitorOneLabel = detailBody.getSeries().getRosters().get(0).getPlayers().get(0).getNick_name();
                    competitorOneLegendTV.setText(competitorOneLabel);
                }
            }

            if (!isTbdMatch && !hasOneCompetitor) {
                if (detailBody.getSeries().getRosters().get(1).getTeams() != null) {
                    competitorTwoName.setText(detailBody.getSeries().getRosters().get(1).getTeams().get(0).getName());
                    competitorTwoLabel = detailBody.getSeries().getRosters().get(1).getTeams().get(0).getName();
                    competitorTwoLegendTV.setText(detailBody.getSeries().getRosters().get(1).getTeams().get(0).getName());
                } else {
                    competitorTwoName.setText(detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name());
                    competitorTwoLabel = detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name();
                    competitorTwoLegendTV.setText(detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name());
                }
            }

            if (isTbdMatch) {
                competitorOneName.setText("TBD");
                competitorTwoName.setText("TBD");
            }

            if (hasOneCompetitor) {
                competitorTwoName.setText("TBD");
            }

            // Scores go into both the views and the raw fields, and the raw fields keep them while
            // the views are hidden for spoilers. With one roster, the raw score of side two keeps
            // its earlier value.
            if (detailBody.getSeries() != null && detailBody.getSeries().getRosters() != null && detailBody.getSeries().getRosters().size() > 0) {
                if (!isTbdMatch) {
                    competitorOneScore.setText(detailBody.getSeries().getRosters().get(0).getScore() + " ");
                }

                competitorOneScore_ = detailBody.getSeries().getRosters().get(0).getScore();

                if (detailBody.getSeries().getRosters().size() > 1) {
                    if (!isTbdMatch && !hasOneCompetitor) {
                        competitorTwoScore.setText(" " + detailBody.getSeries().getRosters().get(1).getScore());
                    }
                    competitorTwoScore_ = detailBody.getSeries().getRosters().get(1).getScore();
                }
            }
        }
    }

    /**
     * Only forwards to setupPbpTabs.
     */
    private void setupPbp(MatchDetailBody detailBody) {
        setupPbpTabs(detailBody);
    }

    /**
     * Fills the tournament info card. The stage row is always hidden, and the substage row puts
     * the first stage's title before the substage, for example "Playoffs - Semifinal". Rows
     * without data are hidden, and the game icon is read from matchDetail rather than from the
     * argument.
     */
    private void bindTournamentInfo(MatchDetailBody detailBody) {

        infoStageLayout.setVisibility(View.GONE);

        if (detailBody.getSeries().getTournament() != null) {
            tmntTitle.setText(detailBody.getSeries().getTournament().getTitle());
        } else {
            infoEventLayout.setVisibility(View.GONE);
        }
        if (detailBody.getSeries().getSubstage() != null) {

            String stageTitle = "";
            if (detailBody.getSeries().getStages() != null && detailBody.getSeries().getStages().size() > 0) {
                stageTitle = detailBody.getSeries().getStages().get(0).getTitle() + " - ";
            }
            infoSubstageTv.setText(stageTitle + detailBody.getSeries().getSubstage().getTitle());
        } else {
            infoSubstageLayout.setVisibility(View.GONE);
        }
        if (detailBody.getSeries().getBestOf() != null) {
            // Shows "Best Of " followed by the value, for example "Best Of 3".
            infoFormatTv.setText("Best Of " + detailBody.getSeries().getBestOf());
        } else {
            infoFormatLayout.setVisibility(View.GONE);
        }

        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null &&
                matchDetail.getSeries().getGame().getImages() != null && matchDetail.getSeries().getGame().getImages().getCircle() != null) {
            CommonUtils.loadImageDirect(matchDetail.getSeries().getGame().getImages().getCircle(), gameIcon);
        }

    }

    /**
     * Shows the videos card only when the series has videos. onVideoClick indexes into the copied
     * list, and this method does not hide the card, so it keeps whatever visibility it had before.
     */
    private void setupVideos(MatchDetailBody detailBody) {
        if (detailBody.getSeries() != null && detailBody.getSeries().getVideos() != null && detailBody.getSeries().getVideos().size() != 0) {
            videosCardRelLayout.setVisibility(View.VISIBLE);
            videos = new ArrayList<>();
            videos.addAll(detailBody.getSeries().getVideos());
            VideosAdapter videosAdapter = new VideosAdapter(getContext(), videos, this);
            setRecyclerAdapter(videosRV, videosAdapter);
        }
    }

    /**
     * Collects each URL-like run in the text, in order. A match is one of the five listed schemes,
     * a colon, one or more "//" or "\\" pairs, and then characters from the allowed set, compared
     * without regard to case. The list is empty when nothing matches, and callers only use the
     * first element.
     */
    private static List<String> extractUrls(String text)
    {
        List<String> containedUrls = new ArrayList<String>();
        String urlRegex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        Matcher urlMatcher = pattern.matcher(text);

        while (urlMatcher.find())
        {
            containedUrls.add(text.substring(urlMatcher.start(0),
                    urlMatcher.end(0)));
        }

        return containedUrls;
    }

    /**
     * Parses the prediction-league reply. Status 0 with data either shows results, when voting is
     * closed or a side is still "TBD", or opens voting with the tie column removed. Any other
     * status, or a reply that parses to null, hides the vote graph. The bottom banner is then set
     * from the login state and the win status.
     */
    private void handlePredictionLeagueResponse(String response) {
        PredictionResponse predictionResp = new com.google.gson.Gson().fromJson(response, PredictionResponse.class);

        if (predictionResp != null && predictionResp.getStatusCode() == 0) {

            predictionData = predictionResp.getData();

            int signUpLimit = predictionResp.getSignUpGoals();
            int currentSignups = predictionResp.getCurrentSignUps();

            resetPredictionStateNoop();

            if (predictionData != null) {
                isPLeagueEnabled = predictionData.isUserEnabledPLeague();
                betPoints = predictionData.getBetPoints();


                // Closed voting: the votes are collected and drawn, and the summary shows only
                // when the user has a stored prediction. A user outside the league also loses the
                // summary and both arrows.
                if (!predictionData.isAllowedPredicting() || competitorOneLabel.equals("TBD") || competitorTwoLabel.equals("TBD")) {
                    if (predictionData.getResults() != null) {
                        collectVotes(predictionData.getResults().getVotes());

                        updateVoteStateForUser(isLive);

                        if (predictionData.getResults().getPredictions() != null) {
                            if (predictionData.getUserPredictedSeedingKey() != null) {
                                bindPredictionSummary(predictionData.getResults().getPredictions());
                            } else {
                                predictionInfoLayout.setVisibility(View.GONE);
                            }

                            if (!predictionData.isUserEnabledPLeague()) {
                                predictionInfoLayout.setVisibility(View.GONE);
                                competitorOnePreArrow.setVisibility(View.GONE);
                                competitorTwoPreArrow.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        // No results object: the vote graph is hidden.
                        graphCard.setVisibility(View.GONE);
                    }
                } else {
                    // Open voting: the graph shows the two clickable bars without a tie option,
                    // plus the summary and per-side percentages.
                    hideTieVoter();
                    graphCard.setVisibility(View.VISIBLE);
                    bindPredictionInfo(predictionData);
                    bindPredictionPercents(predictionData);
                }
            }

            // The reward chip shows points only when there are more than zero, for example 250
            // gives "250 pts"; otherwise it is hidden and rewardPoints keeps its old value.
            if (predictionData != null && predictionData.getRewards() != null && predictionData.getRewards().getPoints() > 0) {
                txtReward.setText(predictionData.getRewards().getPoints() + " pts");
                rewardPoints = predictionData.getRewards().getPoints();
            } else {
                txtReward.setVisibility(View.GONE);
            }
        } else {
            graphCard.setVisibility(View.GONE);
        }

        // Logged out: a sign-up prompt. Logged in: the banner follows the stored win status; a
        // status other than the four named ones hides it, and a null status leaves it as it was.
        if (!CommonUtils.isLoggedIn()) {
            viewBottomVote.setVisibility(View.VISIBLE);
            txtPredictionBottomLeft.setText(getResources().getString(R.string.sign_up));
            txtPredictionBottomLeft.setTextColor(getResources().getColor(R.color.torrilor_dot_selected));
            txtPredictionBottomRight.setText(" to join the Arena Prediction League!");
            txtPredictionBottomRight.setTextColor(getResources().getColor(R.color.white));
        } else {
            if (predictionData != null && predictionData.getResults() != null && predictionData.getResults().getPredictions() != null &&
                    predictionData.getResults().getPredictions().getWinStatus() != null) {
                String status = predictionData.getResults().getPredictions().getWinStatus();
                switch (status) {
                    case "won":
                        viewBottomVote.setVisibility(View.VISIBLE);
                        txtPredictionBottomLeft.setText("You won");
                        txtPredictionBottomRight.setText(predictionData.getResults().getPredictions().getPoints() + " points!");
                        txtPredictionBottomLeft.setTextColor(getResources().getColor(R.color.white));
                        txtPredictionBottomRight.setTextColor(getResources().getColor(R.color.publish_green));
                        break;
                    case "lost":
                        viewBottomVote.setVisibility(View.VISIBLE);
                        txtPredictionBottomLeft.setText("Loss!");
                        txtPredictionBottomRight.setText("No points won.");
                        txtPredictionBottomLeft.setTextColor(getResources().getColor(R.color.red_dark));
                        txtPredictionBottomRight.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "tie":
                        viewBottomVote.setVisibility(View.VISIBLE);
                        txtPredictionBottomLeft.setText("Draw!");
                        txtPredictionBottomRight.setText("No points won.");
                        txtPredictionBottomLeft.setTextColor(getResources().getColor(R.color.white));
                        txtPredictionBottomRight.setTextColor(getResources().getColor(R.color.white));
                        break;
                    case "forfeit":
                        viewBottomVote.setVisibility(View.VISIBLE);
                        txtPredictionBottomLeft.setText("Forfeit");
                        txtPredictionBottomRight.setText("No points won.");
                        txtPredictionBottomLeft.setTextColor(getResources().getColor(R.color.white));
                        txtPredictionBottomRight.setTextColor(getResources().getColor(R.color.white));
                        break;
                    default:
                        viewBottomVote.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * Handles the reply to a vote. Status 0 marks the vote as accepted, hides the per-side
     * percentages and, when the server now reports voting closed, redraws the graph and summary
     * from the returned data. Status 2 shows the server's message as a toast, and other codes are
     * only logged.
     */
    private void handlePredictionVoteResponse(String response) {
        if (isPredictionSubmitted) {
            return;
        } else {
            PredictionResponse predictionResp = new com.google.gson.Gson().fromJson(response, PredictionResponse.class);

            if (predictionResp != null) {

                switch (predictionResp.getStatusCode()) {
                    case 0:
                        isPredictionSubmitted = true;

                        compOnePredictionPercent.setVisibility(View.GONE);
                        compTwoPredictionPercent.setVisibility(View.GONE);

                        predictionData = predictionResp.getData();
                        if (predictionData != null && !predictionData.isAllowedPredicting()) {

                            PredictionResults results = predictionData.getResults();
                            if (results != null && results.getVotes() != null) {
                                collectVotes(results.getVotes());

                                updateVoteStateForUser(isLive);
                            }

                            if (results != null && results.getPredictions() != null) {
                                bindPredictionSummary(results.getPredictions());
                            }
                        }
                        break;
                    case 2:
                        predictionData = predictionResp.getData();
                        if (predictionData != null) {
                            Toast.makeText(getContext(), predictionData.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        Log.d("STATUS CODE", "Error");
                        break;
                }
            }
        }
    }

    /**
     * Cuts a long comment to 300 characters and appends " ", the read-more string and "..". The
     * first 300 characters get a span with no click action that paints them white. The range from
     * 301 to the end, the read-more text after the space at index 300, is a blue link that
     * replaces the text with the whole comment. The comment must be at least 300 characters long,
     * or substring throws.
     */
    private void setupTopCommentText(final String comment) {
        ClickableSpan clickableSpan;
        SpannableString spannableString;
        String string = comment.substring(0, 300);
        spannableString = new SpannableString(string + " " + getContext().getResources().getString(R.string.read_more) + "..");

        string += " " + getContext().getResources().getString(R.string.read_more) + "..";
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                txtTopComment.setText(comment);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // Does nothing on tap; it keeps the body white and without underline.
        clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getContext().getResources().getColor(R.color.white));
            }
        };


        // A 450-character comment ends up showing its first 300 characters, a space and then the
        // blue read-more link.
        spannableString.setSpan(clickableSpan, 0, 300, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan1, 301, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        if (getContext() != null) {
            spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.news_update_bg_blue)), 301, string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        txtTopComment.setText(spannableString);
        txtTopComment.setMovementMethod(LinkMovementMethod.getInstance());
        txtTopComment.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Formats the series start for the info card as "EEE, MMM dd, yyyy, " followed by "hh:mm a" or
     * "HH:mm", depending on isAmPm. Parsing uses the device locale and time zone, and the pattern
     * has no offset. An empty or null start shows the postponed text in blue instead, but only
     * when the series is postponed and the fragment is added.
     */
    private void setMatchDate(String date) {
        String dayOfTheWeek = "";
        String month = "";
        String year = "";
        String day = "";
        String time = "";

        if (date != null && !date.isEmpty()) {
            ParseException e = null;
            Date d = null;

            SimpleDateFormat timeRaw = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());

            try {
                d = timeRaw.parse(date);
                time = (String) DateFormat.format("hh:mm a", d);
                month = (String) DateFormat.format("MMM", d);
                year = (String) DateFormat.format("yyyy", d);
                day = (String) DateFormat.format("dd", d);
                dayOfTheWeek = (String) DateFormat.format("EEE", d);
            } catch (ParseException pe) {
                // On a parse failure the date parts stay empty strings and the stack trace is
                // printed.
                e = pe;
            }

            if (e != null) {
                e.printStackTrace();
            }

            if (isAmPm) {
                infoMatchDateTv.setText(dayOfTheWeek + ", " + month + " " + day + ", " + year + ", " + time);
            } else {
                infoMatchDateTv.setText(dayOfTheWeek + ", " + month + " " + day + ", " + year + ", " + sdf.format(d));
            }

        } else if (isPostponed && isAdded()) {
            infoMatchDateTv.setText(getResources().getString(R.string.postponed));
            infoMatchDateTv.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
        }
    }

    /**
     * Shows the message in a snackbar on the root layout of this screen.
     */
    private void showSnackbar(String msg) {
        UiHelper helper = new UiHelper();
        helper.showSnackbar(matchDetailRootLayout, msg, getContext());
    }

    /**
     * Uses the SIM country, falling back to the stored default when it is null or empty, and
     * requests odds for this series and that country. The template has positional placeholders for
     * the series id and the country code, and the reply arrives as "betting_detail".
     */
    private void countryCodeRequest() {
        SimCountryProvider provider = new SimCountryProvider(getContext());
        String countryCode = provider.getSimCountry();

        if (countryCode == null || countryCode.equals("")) {
            countryCode = AppPreferences.getDefaultCountryCode();
        }

        if (apiRequester != null) {
            apiRequester.fetchProductCard("https://odds.arena.example/v1/odds/?series_id=%1$s&country_code=%2$s", "betting_detail", seriesId, countryCode);
        }
    }

    /**
     * Posts the refetch to the end of the current thread's message queue with no delay, instead of
     * calling it directly.
     */
    @Override
    public void onRefresh() {
        new Handler().postDelayed(
                OverviewFragment.this::fetchMatchDetail,
                0);
    }

    /**
     * Drops the reference to the host listener so the detached activity is not held.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        predictionListener = null;
    }

    /**
     * Stops the countdown so its ticks no longer touch views that are being destroyed. onResume
     * starts it again for an upcoming series.
     */
    @Override
    public void onDestroyView() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Restarts the countdown for an upcoming series that is not postponed, then reports the screen
     * name to analytics. analytics is created in onAttach only when getContext was non-null there.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (matchDetail != null && matchDetail.getSeries() != null && !isLive && !matchDetail.getSeries().isComplete()) {
            if (!isPostponed) {
                startCountdown(matchDetail);
            } else {
                if (isAdded()) {
                    timeRemaining.setText(getResources().getString(R.string.postponed));
                }
            }
        }

        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), OverviewFragment.class.getSimpleName(), OverviewFragment.class.getSimpleName());
        }

    }

    /**
     * Lets the host reset the loaded flag, so the next onViewCreated binds from the arguments
     * again.
     */
    public void setDataLoaded(boolean loaded) {
        isDataLoaded = loaded;
    }

    /**
     * Single click handler for the views registered with this fragment. Names and logos open a
     * team or player page, favorite icons toggle, vote bars submit predictions, info rows open the
     * tournament, and the spoiler icon reveals scores.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.competitor_one_name:
            case R.id.competitor_one_image:
                // Side one opens its team page when it is a team and otherwise its first player's
                // page; nothing happens when there are no rosters.
                if (!isTbdMatch && isCompetitorOneTeam) {
                    openTeamPage(teamOneId);
                } else if (!isTbdMatch) {
                    long mPlayerBId = matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getId();
                    openPlayerPage(mPlayerBId);
                }
                break;
            case R.id.competitor_two_image:
            case R.id.competitor_two_name:
                // Side two opens a team page only when a team id is known; a player page needs two
                // rosters and a side made of players.
                if (!isTbdMatch && isCompetitorTwoTeam && teamTwoId != 0) {
                    openTeamPage(teamTwoId);
                } else if (!hasOneCompetitor && !isCompetitorTwoTeam) {
                    long mPlayerBId = matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getId();
                    openPlayerPage(mPlayerBId);
                }
                break;
            case R.id.competitor_one_fav:
                // Sets the refresh-favorites preference first, then toggles the favorite using the
                // team id or the first player's id.
                AppPreferences.setRefreshFavoritesTab(true);
                if (isCompetitorOneTeam) {
                    toggleFavorite(teamOneId, true, true);
                } else {
                    long playerOne = matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getId();
                    toggleFavorite(playerOne, false, true);
                }
                break;
            case R.id.competitor_two_fav:
                AppPreferences.setRefreshFavoritesTab(true);
                if (isCompetitorTwoTeam) {
                    toggleFavorite(teamTwoId, true, false);
                } else {
                    long playerTwo = matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getId();
                    toggleFavorite(playerTwo, false, false);
                }
                break;
            case R.id.more_streams_layout:
                openMoreStreams();
                break;
            case R.id.more_past_meetings_layout:
                openMorePastMeetings();
                break;
            case R.id.stage_tv:
                openSeriesDetail();
                // falls through
            case R.id.substage_tv:
                openSeriesDetail();
                break;
            case R.id.tmnt_info_layout:
                openSeriesDetail();
                break;
            // Vote for side one: the host is told through onVote(0) before the request goes out. A
            // league player also posts a sticky event for this roster and sets the preference that
            // refreshes the profile tab.
            case R.id.competitor_one_marker:
                predictionListener.onVote(0);
                submitVote(0);
                if (getActivity() != null && isAdded()) {
                    voteOnePercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                }
                if (isPLeagueEnabled) {
                    sendPredictionEvent(competitorOneId);
                    AppPreferences.setRefreshProfileTabAfterPrediction(true);
                }
                break;
            case R.id.competitor_two_marker:
                predictionListener.onVote(1);
                submitVote(1);
                if (getActivity() != null && isAdded()) {
                    voteTwoPercentTV.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                }
                if (isPLeagueEnabled) {
                    sendPredictionEvent(competitorTwoId);
                    AppPreferences.setRefreshProfileTabAfterPrediction(true);
                }
                break;
            case R.id.substage_title:
                openSeriesDetail();
                break;
            case R.id.hide_spoiler_icon:
                showPremiumIfAvailable();
                break;
            case R.id.username:
            case R.id.img_profile:
                openUserProfile();
                break;
            // A tap on the tie bar draws the graph with the tie column highlighted and sends a tie
            // vote through showVoteResult. Once the bars have been drawn, taps only change the
            // label colour.
            case R.id.tie_marker:
                tiePercentTV.setTextColor(getResources().getColor(R.color.torrilor_dark_text_color));
                if (!voteBarsShown) {
                    showVoteResult(tieVoter, 1, false);
                }
                break;
            case R.id.view_all_comments:
                // Switches the host's pager to page index 2 when the host is a
                // SeriesDetailActivity.
                if (getActivity() instanceof SeriesDetailActivity) {
                    ((SeriesDetailActivity) getActivity()).getViewPager().setCurrentItem(2);
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    /**
     * Lets helpers that hold this fragment as a callback reach its activity, which is null while
     * detached.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }
    /**
     * Plays the tapped video. Positions past the end of the list and entries without a URL are
     * ignored. Two analytics events are logged, then the provider string "twitch" opens
     * openTwitchPlayer and any other provider, null included, opens playYoutubeVideo, each with
     * the whole list and the position.
     */
    @Override
    public void onVideoClick(int position) {
        if (position < videos.size() && videos.get(position) != null) {
            if (!TextUtils.isEmpty(videos.get(position).getUrl())) {

                JSONObject props = new JSONObject();
                // A JSON failure only drops the video_type property; the event is still logged.
                try {
                    props.put("video_type", videos.get(position).getType());
                } catch (JSONException ignored) {

                }

                com.amplitude.api.Amplitude.getInstance().logEvent("Tap on videos", props);
                LogUtils.log("Tap on videos");
                com.amplitude.api.Amplitude.getInstance().logEvent("Videos");
                if (videos.get(position).getProvider() != null && videos.get(position).getProvider().equals("twitch")) {
                    LogUtils.log("Videos");
                    navigator.openTwitchPlayer(videos, position);
                } else {
                    LogUtils.log("Videos");
                    navigator.playYoutubeVideo(videos, position);
                }
            }
        }
    }

    /**
     * Adapter callback. The reveal uses matchId and ignores the seriesId argument.
     */
    @Override
    public void onRevealResults(int seriesId) {
        revealResults();
    }

    @Override
    public void onItemUnselected(int position) {

    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    /**
     * Reveals hidden scores. It fades the spoiler icon, shows both score views and the hyphen,
     * passes the raw scores to the host header, styles winner and loser, shows scores in the maps
     * list, clears spoilerHidden and tells the server through revealResults. The host must be a
     * SeriesDetailActivity, or the cast throws.
     */
    protected void showPremiumIfAvailable() {
        hideSpoilerIcon.animate().alpha(0);
        competitorOneScore.setVisibility(View.VISIBLE);
        competitorTwoScore.setVisibility(View.VISIBLE);
        hyphen.setVisibility(View.VISIBLE);

        ((SeriesDetailActivity) Objects.requireNonNull(getActivity())).updateTeamOneScore(competitorOneScore_, true);
        ((SeriesDetailActivity) getActivity()).updateTeamTwoScore(competitorTwoScore_, true);

        updateScoreStyles(matchDetail, matchDetail.getSeries().isComplete());

        if (mapsAdapter != null) {
            mapsAdapter.setHideScores(false);
        }
        spoilerHidden = false;
        revealResults();
    }

    /**
     * Shows odds only for series that are not live. With more than one entry, only the first is
     * listed, followed by a load-more row; the rest wait in hiddenOdds until onShowMoreClick.
     */
    private void handleBettingResponse(String response) {
        BettingResponse bettingResponse = new com.google.gson.Gson().fromJson(response, BettingResponse.class);
        if (bettingResponse != null) {
            bettingData = bettingResponse.getData();
        }

        // Odds appear only for series that are not live and only when the payload has at least one
        // odd; otherwise the betting card is hidden.
        if (!isLive && bettingData != null && bettingData.getOdds() != null && bettingData.getOdds().size() != 0) {
            bettingCardRelLayout.setVisibility(View.VISIBLE);
            visibleOdds = new ArrayList<>();
            hiddenOdds = new ArrayList<>();
            List<BettingOdds> bettingLists = new ArrayList<>(bettingData.getOdds());
            int oddsSize = bettingData.getOdds().size();

            // Four odds, for example, give visibleOdds [odd 0, load-more row] and hiddenOdds [odd
            // 1, odd 2, odd 3], and the adapter is also told the full count, 4.
            if (oddsSize > 1) {
                visibleOdds.add(bettingData.getOdds().get(0));
                hiddenOdds.addAll(bettingLists.subList(1, oddsSize));
                BettingOdds loadMore = new BettingOdds();
                loadMore.setLoadMore(true);
                visibleOdds.add(loadMore);
            } else {
                visibleOdds.add(bettingData.getOdds().get(0));
            }

            if (visibleOdds.size() != 0) {
                bettingAdapter = new BettingOddsAdapter(getContext(), visibleOdds, this, bettingLists.size());
                setRecyclerAdapterAnimated(bettingRV, bettingAdapter);
            }
        } else {
            bettingCardRelLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_match_detail_screen;
    }

    /**
     * Set-up order: the shared view model, the request helpers, a bind from the arguments when
     * nothing is loaded yet, then listeners, a second creation of the helpers, a transparent
     * navigation bar, the premium check and the status observer. The helpers must exist before the
     * bind, because the bind starts the odds and prediction requests.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            predictionViewModel = ViewModelProviders.of(getActivity()).get(PredictionViewModel.class);
        }

        initHelpers();

        if (!isDataLoaded) {
            bindSeriesDataArgument();
        }

        // Lets AppCompat load vector drawables from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        setupViews();
        initHelpers();

        CommonUtils.setTransparentNavigationBar(getActivity());

        AppPreferences.isPremium(getContext());

        observeViewModel();
    }

    /**
     * Shows each side's share of the votes to logged-in users, with at most one decimal and a dot
     * as separator: 66.666 gives "66.7%" and 50.0 gives "50%". A side missing from the votes shows
     * "0%". Without votes, or when logged out, both labels are hidden.
     */
    private void bindPredictionPercents(PredictionResponseData predictionData) {
        if (CommonUtils.isLoggedIn()) {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat format = new DecimalFormat("#.#", symbols);
            PredictionVotes votes = ActivityLauncher.getPredictionVotes(predictionData);

            if (votes != null) {
                if (votes.getSeedingOne() != null) {
                    String percent = format.format(votes.getSeedingOne().getPercentage());
                    compOnePredictionPercent.setText(percent + "%");
                } else {
                    compOnePredictionPercent.setText("0%");
                }

                if (votes.getSeedingTwo() != null) {
                    String percent = format.format(votes.getSeedingTwo().getPercentage());
                    compTwoPredictionPercent.setText(percent + "%");
                } else {
                    compTwoPredictionPercent.setText("0%");
                }
            } else {
                compOnePredictionPercent.setVisibility(View.GONE);
                compTwoPredictionPercent.setVisibility(View.GONE);
            }
        } else {
            compOnePredictionPercent.setVisibility(View.GONE);
            compTwoPredictionPercent.setVisibility(View.GONE);
        }
    }

    /**
     * Main entry point for series data, used for the argument and for each fetched reply. Order
     * matters: the roster count flags come first, then the roster reversal, team ids and roster
     * ids, and only then the seeding keys, since resolveSeedingKeys compares against those ids.
     * The binders follow, then the top comment, the odds and prediction requests and the
     * play-by-play decision. A null body or unbound views skip the binding, but the requests after
     * it still run.
     */
    private void bindMatchDetailBody(MatchDetailBody detailBody) {
        if (detailBody != null && pbpRoot != null) {
            matchDetail = detailBody;

            if (detailBody.getSeries() != null) {
                seriesId = matchDetail.getSeries().getId();
            }

            // pBar is the loading spinner; it is hidden and the header and tournament info become
            // visible.
            if (pBar != null) {
                pBar.setVisibility(View.GONE);
                headerLayout.setVisibility(View.VISIBLE);
                tmntInfoLayout.setVisibility(View.VISIBLE);
            }

            isAmPm = matchDetail.isAmPm();
            matchId = matchDetail.getSeries().getId();

            checkRosterCount(matchDetail);

            // When the first roster has seeding key 2 the list is reversed, so with two rosters
            // the seed-1 roster comes first. Later get(0) and get(1) calls treat index 0 as side
            // one.
            if (matchDetail.getSeries() != null && matchDetail.getSeries().getRosters() != null
                    && matchDetail.getSeries().getRosters().size() != 0
                    && matchDetail.getSeries().getRosters().get(0).getSeeding_key() == 2) {
                Collections.reverse(matchDetail.getSeries().getRosters());
            }

            // A side counts as a team when its roster has a teams list, and as a player side
            // otherwise.
            if (!isTbdMatch) {
                isCompetitorOneTeam = matchDetail.getSeries().getRosters().get(0).getTeams() != null;

                if (isCompetitorOneTeam) {
                    teamOneId = matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getId();
                }

                if (matchDetail.getSeries().getRosters().size() != 1
                        && matchDetail.getSeries().getRosters().get(1).getTeams() != null) {
                    teamTwoId = matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getId();
                } else {
                    teamTwoId = 0;
                }

                if (matchDetail.getSeries().getRosters().size() != 1) {
                    isCompetitorTwoTeam = matchDetail.getSeries().getRosters().get(1).getTeams() != null;
                } else {
                    isCompetitorTwoTeam = false;
                }
            }

            // Roster ids are set only when there are two rosters; otherwise they keep their
            // earlier values, which start at 0.
            if (!isTbdMatch && !hasOneCompetitor) {
                competitorOneId = matchDetail.getSeries().getRosters().get(0).getId();
                competitorTwoId = matchDetail.getSeries().getRosters().get(1).getId();
            }

            resolveSeedingKeys(matchDetail);
            bindSeriesData();

            // Play-by-play needs the series flag, at least one match and a live or complete
            // series. Once set, the flag stays true for later binds.
            if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().isPlayByPlay()
                    && matchDetail.getSeries().getMatches() != null && matchDetail.getSeries().getMatches().size() != 0
                    && (matchDetail.getSeries().isLive() || matchDetail.getSeries().isComplete())) {
                showPlayByPlay = true;
            }

            if (matchDetail != null) {
                bindMatchDetail(matchDetail, showPlayByPlay);
            }

            if (matchDetail != null) {
                loadTeamLogos(matchDetail);
            }

            // Top comment: vote count, user name, avatar and text. A comment under 300 characters
            // shows whole; if it contains ".gif", the first URL found is loaded into the image
            // view and removed from the text, and the text is hidden when nothing is left. Longer
            // comments go through setupTopCommentText.
            if (detailBody.getSeries() != null && detailBody.getSeries().getComments() != null
                    && detailBody.getSeries().getComments().getTop_comment() != null) {
                txtVote.setText(String.valueOf(detailBody.getSeries().getComments().getTop_comment().getVotes()));
                rootTopComment.setVisibility(View.VISIBLE);
                txtTopComment.setText(detailBody.getSeries().getComments().getTop_comment().getComment());
                txtCommentUsername.setText(detailBody.getSeries().getComments().getTop_comment().getUser_name());
                CommonUtils.loadImageDirect(detailBody.getSeries().getComments().getTop_comment().getUser_avatar(), imgTopcommentProfile);

                if (detailBody.getSeries().getComments().getTop_comment().getComment().length() < 300) {
                    if (detailBody.getSeries().getComments().getTop_comment().getComment().contains(".gif")) {
                        imgGif.setVisibility(View.VISIBLE);
                        String comment = detailBody.getSeries().getComments().getTop_comment().getComment();
                        Iterator<String> urls = extractUrls(comment).iterator();

                        if (urls.hasNext()) {
                            String gifUrl = urls.next();
                            com.bumptech.glide.Glide.with(getContext()).load(gifUrl).into(imgGif);

                            if (!comment.replace(gifUrl, "").isEmpty()) {
                                txtTopComment.setText(comment.replace(gifUrl, "").trim());
                            } else {
                                txtTopComment.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        imgGif.setVisibility(View.GONE);
                        txtTopComment.setVisibility(View.VISIBLE);
                        txtTopComment.setText(detailBody.getSeries().getComments().getTop_comment().getComment().trim());
                    }
                } else if (detailBody.getSeries().getComments().getTop_comment().getComment().contains(".gif")) {
                    imgGif.setVisibility(View.VISIBLE);
                    String comment = detailBody.getSeries().getComments().getTop_comment().getComment();
                    Iterator<String> urls = extractUrls(comment).iterator();

                    if (urls.hasNext()) {
                        String gifUrl = urls.next();
                        com.bumptech.glide.Glide.with(getContext()).load(gifUrl).into(imgGif);

                        // After the GIF URL is removed, text longer than 300 characters is cut
                        // with a read-more link, and shorter text is shown trimmed.
                        if (comment.replace(gifUrl, "").length() > 300) {
                            setupTopCommentText(comment.replace(gifUrl, ""));
                        } else {
                            txtTopComment.setText(comment.replace(gifUrl, "").trim());
                        }
                    }
                } else {
                    setupTopCommentText(detailBody.getSeries().getComments().getTop_comment().getComment());
                }
            } else {
                rootTopComment.setVisibility(View.GONE);
            }
        }

        // Odds are requested only while the series is not complete.
        if (!isSeriesComplete) {
            countryCodeRequest();
        }

        fetchPredictionLeague();

        // With play-by-play shown, the pager takes the place of the maps, roster, past encounters
        // and form cards.
        if (showPlayByPlay) {
            setupPbp(detailBody);
            pbpPager.setVisibility(View.VISIBLE);
            mapsCardRelativeLayout.setVisibility(View.GONE);
            rosterCardRelativeLayout.setVisibility(View.GONE);
            pastMatchesRelativeLayout.setVisibility(View.GONE);
            formCardRelativeLayout.setVisibility(View.GONE);
        } else {
            pbpPager.setVisibility(View.GONE);
        }
    }

    /**
     * Marks one of a side's five form squares as a win. Positions outside 0 to 4 change nothing,
     * and nothing happens while the fragment is detached. setFormLoss and setFormTie use the same
     * slot mapping.
     */
    private void setFormWin(int position, boolean isCompetitorOneForm) {
        if (getActivity() != null && isAdded()) {
            if (isCompetitorOneForm) {
                if (position == 0) {
                    competitorOneFormOne.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorOneFormOne.setText("W");
                    competitorOneFormOne.setTextColor(Color.WHITE);
                } else if (position == 1) {
                    competitorOneFormTwo.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorOneFormTwo.setText("W");
                    competitorOneFormTwo.setTextColor(Color.WHITE);
                } else if (position == 2) {
                    competitorOneFormThree.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorOneFormThree.setText("W");
                    competitorOneFormThree.setTextColor(Color.WHITE);
                } else if (position == 3) {
                    competitorOneFormFour.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorOneFormFour.setText("W");
                    competitorOneFormFour.setTextColor(Color.WHITE);
                } else if (position == 4) {
                    competitorOneFormFive.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorOneFormFive.setText("W");
                    competitorOneFormFive.setTextColor(Color.WHITE);
                }
            } else {
                if (position == 0) {
                    competitorTwoFormOne.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorTwoFormOne.setText("W");
                    competitorTwoFormOne.setTextColor(Color.WHITE);
                } else if (position == 1) {
                    competitorTwoFormTwo.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorTwoFormTwo.setText("W");
                    competitorTwoFormTwo.setTextColor(Color.WHITE);
                } else if (position == 2) {
                    competitorTwoFormThree.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorTwoFormThree.setText("W");
                    competitorTwoFormThree.setTextColor(Color.WHITE);
                } else if (position == 3) {
                    competitorTwoFormFour.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorTwoFormFour.setText("W");
                    competitorTwoFormFour.setTextColor(Color.WHITE);
                } else if (position == 4) {
                    competitorTwoFormFive.setBackground(getResources().getDrawable(R.drawable.rounded_win_button_background));
                    competitorTwoFormFive.setText("W");
                    competitorTwoFormFive.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Same slots as setFormWin, with the loss background and "L".
     */
    private void setFormLoss(int position, boolean isCompetitorOneForm) {
        if (getActivity() != null && isAdded()) {
            if (isCompetitorOneForm) {
                if (position == 0) {
                    competitorOneFormOne.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorOneFormOne.setText("L");
                    competitorOneFormOne.setTextColor(Color.WHITE);
                } else if (position == 1) {
                    competitorOneFormTwo.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorOneFormTwo.setText("L");
                    competitorOneFormTwo.setTextColor(Color.WHITE);
                } else if (position == 2) {
                    competitorOneFormThree.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorOneFormThree.setText("L");
                    competitorOneFormThree.setTextColor(Color.WHITE);
                } else if (position == 3) {
                    competitorOneFormFour.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorOneFormFour.setText("L");
                    competitorOneFormFour.setTextColor(Color.WHITE);
                } else if (position == 4) {
                    competitorOneFormFive.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorOneFormFive.setText("L");
                    competitorOneFormFive.setTextColor(Color.WHITE);
                }
            } else {
                if (position == 0) {
                    competitorTwoFormOne.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorTwoFormOne.setText("L");
                    competitorTwoFormOne.setTextColor(Color.WHITE);
                } else if (position == 1) {
                    competitorTwoFormTwo.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorTwoFormTwo.setText("L");
                    competitorTwoFormTwo.setTextColor(Color.WHITE);
                } else if (position == 2) {
                    competitorTwoFormThree.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorTwoFormThree.setText("L");
                    competitorTwoFormThree.setTextColor(Color.WHITE);
                } else if (position == 3) {
                    competitorTwoFormFour.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorTwoFormFour.setText("L");
                    competitorTwoFormFour.setTextColor(Color.WHITE);
                } else if (position == 4) {
                    competitorTwoFormFive.setBackground(getResources().getDrawable(R.drawable.rounded_lose_button_background));
                    competitorTwoFormFive.setText("L");
                    competitorTwoFormFive.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Finds each side's seed number by comparing the roster ids in the seeding map with
     * competitorOneId and competitorTwoId as strings. For example {1: 4471, 2: 902} with
     * competitor one 4471 and competitor two 902 gives "1" and "2". Each entry is removed once
     * read, so the seeding map of the body is empty afterwards and a later call on the same body
     * finds nothing. A side without a match keeps its earlier key.
     */
    private void resolveSeedingKeys(MatchDetailBody detailBody) {
        if (detailBody != null && detailBody.getSeries() != null && detailBody.getSeries().getSeeding() != null) {
            Iterator<Map.Entry<Integer, Long>> iterator = detailBody.getSeries().getSeeding().entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<Integer, Long> entry = iterator.next();

                if (entry.getValue() != null && String.valueOf(entry.getValue()).equals(String.valueOf(competitorOneId))) {
                    competitorOneSeedingKey = String.valueOf(entry.getKey());
                } else if (entry.getValue() != null && String.valueOf(entry.getValue()).equals(String.valueOf(competitorTwoId))) {
                    competitorTwoSeedingKey = String.valueOf(entry.getKey());
                }
                iterator.remove();
            }
        }
    }

    /**
     * Stores the context and requires it to implement RemoveListener, throwing otherwise, because
     * the vote bars report to it. analytics is created only when getContext is non-null at this
     * point.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (!(context instanceof RemoveListener)) {
            throw new RuntimeException(context.toString() + " Missing PredectionListener implementation");
        }
        predictionListener = (RemoveListener) context;

        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    private void openTeamPage(long teamId) {
        navigator.openTeamDetail(teamId);
    }

    /**
     * Fills the past meetings header with each side's win count, the tie count and the logos. The
     * head-to-head map is keyed by roster id as a string or by "ties", so {"4471": 3, "902": 1,
     * "ties": 0} writes 3, 1 and 0. A team without a real logo gets a placeholder with its short
     * name, and a player gets an avatar. It reads rosters.get(1), so two rosters are needed.
     */
    private void handleCommentPushPlaceholder(HashMap<String, Integer> headToHead) {
        ArrayList<String> keys = new ArrayList<>();
        ArrayList<Integer> values = new ArrayList<>();

        for (Map.Entry<String, Integer> entry : headToHead.entrySet()) {
            keys.add(entry.getKey());
            values.add(entry.getValue());
        }

        // Keys and values are copied into lists in the same order, so keys.indexOf(key) finds the
        // position of each key's value.
        for (String key : keys) {
            if (key.equals(String.valueOf(matchDetail.getSeries().getRosters().get(0).getId()))) {
                preMeetTeamOneWinCount.setText(String.valueOf(values.get(keys.indexOf(key))));
            } else if (key.equals(String.valueOf(matchDetail.getSeries().getRosters().get(1).getId()))) {
                preMeetTeamTwoWinCount.setText(String.valueOf(values.get(keys.indexOf(key))));
            } else if (key.equals("ties")) {
                preMeetTieCount.setText(String.valueOf(values.get(keys.indexOf(key))));
            }
        }

        if (isCompetitorOneTeam) {
            if (matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getImages() != null &&
                    !matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                CommonUtils.loadImageDirect(matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), preMeetCompetitorOneIV);
            } else {
                preMeetCompetitorOneIV.setImageResource(R.drawable.ic_noteamlogo);
                compOnePlaceHolderText.setText(matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getShort_name());
            }
        } else if (matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getImages() != null &&
                !matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
            CommonUtils.loadImageDirect(matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getImages().getDefaultImage(), preMeetCompetitorOneIV);
        } else {
            preMeetCompetitorOneIV.setImageResource(R.drawable.ic_playeravatar_round);
        }

        if (isCompetitorTwoTeam) {
            if (matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getImages() != null &&
                    !matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                CommonUtils.loadImageDirect(matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), preMeetCompetitorTwoIV);
            } else {
                preMeetCompetitorTwoIV.setImageResource(R.drawable.ic_noteamlogo);
                compTwoPlaceHolderText.setText(matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getShort_name());
            }
        } else if (matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getImages() != null &&
                !matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getImages().isFallback()) {
            CommonUtils.loadImageDirect(matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getImages().getDefaultImage(), preMeetCompetitorTwoIV);
        } else {
            preMeetCompetitorTwoIV.setImageResource(R.drawable.ic_playeravatar_round);
        }

        preMeetTeamOneWinCount.setTypeface(Fonts.proximaNovaSemibold());
        preMeetTeamTwoWinCount.setTypeface(Fonts.proximaNovaSemibold());
        preMeetTieCount.setTypeface(Fonts.proximaNovaSemibold());
    }

    /**
     * Runs updateCountdown every second, starting one second from now, from a background Timer.
     * Each tick is posted through a Handler created on the calling thread, so views are only
     * touched on that thread, and this must be called from the main thread. Exceptions in a tick
     * are swallowed, so one failure does not stop later ticks.
     */
    private void startCountdown(MatchDetailBody detailBody) {
        Handler handler = new Handler();
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = new Timer();
        TimerTask countdownTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    try {
                        updateCountdown(detailBody);
                    } catch (Exception ignored) {
                    }
                });
            }
        };
        countdownTimer.scheduleAtFixedRate(countdownTask, 1000L, 1000L);
    }

    /**
     * Posts a sticky EventBus event for a prediction on this series and roster. Because it is
     * sticky, subscribers that register later also receive the last one.
     */
    private void sendPredictionEvent(long rosterId) {
        MessageStickyEvent event = new MessageStickyEvent();
        HashMap<String, Long> key = new HashMap<>();
        key.clear();
        key.put("notifyId", matchId);
        event.setKey(key);
        event.setPrediction(true);
        event.setSeriesId(matchId);
        event.setRosterId(rosterId);
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(event);
    }

    /**
     * Sets the fonts and the series title. Side names use the semibold face until the series is
     * complete and the regular face after that. The title turns blue when the series has a
     * non-empty highlight.
     */
    private void setTypefaces(MatchDetailBody detailBody, boolean isSeriesComplete) {
        if (!isSeriesComplete) {
            competitorOneName.setTypeface(Fonts.proximaNovaSemibold());
            competitorTwoName.setTypeface(Fonts.proximaNovaSemibold());
        } else {
            competitorOneName.setTypeface(Fonts.proximaNovaRegular());
            competitorTwoName.setTypeface(Fonts.proximaNovaRegular());
        }

        if (detailBody.getSeries() != null && detailBody.getSeries().getHighlight() != null
                && !detailBody.getSeries().getHighlight().isEmpty()) {
            substageTitle.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
        } else {
            substageTitle.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
        }
        substageTitle.setText(detailBody.getSeries().getTitle());

        substageTitle.setTypeface(Fonts.asapRegular());
        pastMeetingTV.setTypeface(Fonts.proximaNovaSemibold());
        infoTxt.setTypeface(Fonts.proximaNovaSemibold());
        txtHeadTopComment.setTypeface(Fonts.proximaNovaSemibold());
        graphHeadTV.setTypeface(Fonts.proximaNovaSemibold());
        streamsText.setTypeface(Fonts.proximaNovaSemibold());
        formText.setTypeface(Fonts.proximaNovaSemibold());
        rosterText.setTypeface(Fonts.proximaNovaSemibold());
        videosCardTitle.setTypeface(Fonts.proximaNovaSemibold());
        bestOf.setTypeface(Fonts.asapRegular());
        timeRemaining.setTypeface(Fonts.asapRegular());
        infoMatchDateTv.setTypeface(Fonts.asapRegular());
        infoStageTv.setTypeface(Fonts.asapRegular());
        infoSubstageTv.setTypeface(Fonts.asapRegular());
        infoFormatTv.setTypeface(Fonts.asapRegular());
        tmntTitle.setTypeface(Fonts.asapRegular());
        infoMatchDateTxt.setTypeface(Fonts.asapRegular());
        infoTmntTitleTxt.setTypeface(Fonts.asapRegular());
        infoStagetxt.setTypeface(Fonts.asapRegular());
        infoFormatTxt.setTypeface(Fonts.asapRegular());
        infoSubstageTxt.setTypeface(Fonts.asapRegular());
        bettingCardTitle.setTypeface(Fonts.proximaNovaSemibold());
    }

    /**
     * Loads the game's corner image and each side's logo into three places: the header, the vote
     * graph and the form card. A side without a real image gets a placeholder and, for a team, a
     * short-name caption. Player sides also get a country flag over a black circle, and the circle
     * is hidden when there is no flag or the side is a team.
     */
    private void loadTeamLogos(MatchDetailBody detailBody) {

        // The game's image set is read without a null check once a game is present.
        if (detailBody.getSeries().getGame() != null) {
            CommonUtils.loadImageDirect(detailBody.getSeries().getGame().getImages().getSquare(), imgCorner);
        }

        if (detailBody.getSeries().getRosters().size() != 0) {
            if (detailBody.getSeries().getRosters().get(0).getTeams() != null) {
                if (detailBody.getSeries().getRosters().get(0).getTeams().get(0).getImages() != null &&
                        !detailBody.getSeries().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                    CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getTeams()
                            .get(0).getImages().getDefaultImage(), competitorOneLogo);
                    CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getTeams()
                            .get(0).getImages().getDefaultImage(), graphCompOneIV);
                    CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getTeams()
                            .get(0).getImages().getDefaultImage(), competitorOneFormIV);
                } else {
                    graphCompOneIV.setImageResource(R.drawable.ic_noteamlogo);
                    competitorOneLogo.setImageResource(R.drawable.ic_noteamlogo);
                    imageTextOne.setVisibility(View.GONE);
                    competitorOneFormIV.setImageResource(R.drawable.ic_noteamlogo);
                    imageTextOne.setText(detailBody.getSeries().getRosters().get(0).getTeams()
                            .get(0).getShort_name());

                    formImageTextOne.setText(detailBody.getSeries().getRosters().get(0).getTeams()
                            .get(0).getShort_name());
                    imageTextOne.setVisibility(View.VISIBLE);
                    formImageTextOne.setVisibility(View.VISIBLE);
                }
            } else {

                if (detailBody.getSeries().getRosters().get(0).getPlayers().get(0).getImages() != null &&
                        !detailBody.getSeries().getRosters().get(0).getPlayers().get(0).getImages().isFallback()) {
                    CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getPlayers()
                            .get(0).getImages().getDefaultImage(), competitorOneLogo);
                    CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getPlayers()
                            .get(0).getImages().getDefaultImage(), graphCompOneIV);
                    CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getPlayers()
                            .get(0).getImages().getDefaultImage(), competitorOneFormIV);
                } else {
                    graphCompOneIV.setImageResource(R.drawable.ic_playeravatar_round);
                    competitorOneLogo.setImageResource(R.drawable.ic_playeravatar_round);
                    competitorOneFormIV.setImageResource(R.drawable.ic_playeravatar_round);
                    formImageTextOne.setVisibility(View.GONE);
                }
            }

            if (!hasOneCompetitor) {
                if (detailBody.getSeries().getRosters().get(1).getTeams() != null) {
                    if (detailBody.getSeries().getRosters().get(1).getTeams().get(0).getImages() != null &&
                            !detailBody.getSeries().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getTeams()
                                .get(0).getImages().getDefaultImage(), competitorTwoLogo);
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getTeams()
                                .get(0).getImages().getDefaultImage(), graphCompTwoIV);
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getTeams()
                                .get(0).getImages().getDefaultImage(), competitorTwoFormIV);
                    } else {
                        competitorTwoLogo.setImageResource(R.drawable.ic_noteamlogo);
                        graphCompTwoIV.setImageResource(R.drawable.ic_noteamlogo);
                        imageTextTwo.setVisibility(View.VISIBLE);
                        imageTextTwo.setText(detailBody.getSeries().getRosters().get(1).getTeams()
                                .get(0).getShort_name());
                        competitorTwoFormIV.setImageResource(R.drawable.ic_noteamlogo);

                        formImageTextTwo.setText(detailBody.getSeries().getRosters().get(1).getTeams()
                                .get(0).getShort_name());
                        formImageTextTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getImages() != null &&
                            !detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getPlayers()
                                .get(0).getImages().getDefaultImage(), competitorTwoLogo);
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getPlayers()
                                .get(0).getImages().getDefaultImage(), graphCompTwoIV);
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getPlayers()
                                .get(0).getImages().getDefaultImage(), competitorTwoFormIV);
                    } else {
                        competitorTwoLogo.setImageResource(R.drawable.ic_playeravatar_round);
                        graphCompTwoIV.setImageResource(R.drawable.ic_playeravatar_round);
                        imageTextTwo.setText(detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name());
                        competitorTwoFormIV.setImageResource(R.drawable.ic_abios_bg);
                        formImageTextTwo.setText(detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name());
                        formImageTextTwo.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Flags are loaded only when there are two rosters; the black circles stay visible in
            // the other cases.
            if (!isTbdMatch && !hasOneCompetitor) {
                if (!isCompetitorOneTeam) {
                    if (detailBody.getSeries().getRosters().get(0).getPlayers() != null &&
                            detailBody.getSeries().getRosters().get(0).getPlayers().size() != 0 &&
                            detailBody.getSeries().getRosters().get(0).getPlayers().get(0).getCountry() != null) {
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(0).getPlayers().get(0).getCountry().getImages().getDefaultImage(),
                                compOneCountryFlag);
                    } else {
                        competitorOneBlackBackground.setVisibility(View.GONE);
                    }
                } else {
                    competitorOneBlackBackground.setVisibility(View.GONE);
                }

                if (!isCompetitorTwoTeam) {
                    if (detailBody.getSeries().getRosters().get(1).getPlayers() != null &&
                            detailBody.getSeries().getRosters().get(1).getPlayers().size() != 0 &&
                            detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getCountry() != null) {
                        CommonUtils.loadImageDirect(detailBody.getSeries().getRosters().get(1).getPlayers().get(0).getCountry().getImages().getDefaultImage(),
                                compTwoCountryFlag);
                        compTwoCountryFlag.bringToFront();
                    } else {
                        competitorTwoBlackBackground.setVisibility(View.GONE);
                    }
                } else {
                    competitorTwoBlackBackground.setVisibility(View.GONE);
                }
            }
        }

        // No rosters: the TBD image replaces both header logos and side two's form image.
        if (isTbdMatch) {
            competitorTwoLogo.setImageResource(R.drawable.ic_tbdcompetitor);
            competitorOneLogo.setImageResource(R.drawable.ic_tbdcompetitor);
            competitorTwoFormIV.setImageResource(R.drawable.ic_tbdcompetitor);
            formImageTextTwo.setVisibility(View.VISIBLE);
        }

        if (hasOneCompetitor) {
            competitorTwoLogo.setImageResource(R.drawable.ic_tbdcompetitor);
            competitorTwoFormIV.setImageResource(R.drawable.ic_tbdcompetitor);
        }
    }

    private void openPlayerPage(long playerId) {
        navigator.openPlayerDetail(playerId);
    }

    /**
     * Styles the header by result once the series is complete: the higher score keeps its side
     * bright and dims the other side's name and score, and a draw changes only the typefaces. An
     * unfinished series resets both names and scores to white in the regular face. A forfeit entry
     * then overrides the score line.
     */
    private void updateScoreStyles(MatchDetailBody detailBody, boolean isSeriesComplete) {
        if (getActivity() != null && isAdded()) {
            int competitorOneScoreValue = 0;
            int competitorTwoScoreValue = 0;

            if (detailBody.getSeries().getRosters().size() != 0) {

                if (!isTbdMatch) {
                    competitorOneScoreValue = detailBody.getSeries().getRosters().get(0).getScore();
                }

                if (!isTbdMatch && !hasOneCompetitor) {
                    competitorTwoScoreValue = detailBody.getSeries().getRosters().get(1).getScore();
                }

            }

            if (competitorOneScoreValue > competitorTwoScoreValue && isSeriesComplete) {
                this.competitorOneScore.setTypeface(Fonts.proximaNovaSemibold());
                this.competitorTwoScore.setTypeface(Fonts.proximaNovaSemibold());
                competitorOneName.setTypeface(Fonts.asapRegular());
                competitorTwoName.setTypeface(Fonts.asapRegular());
                competitorTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                competitorTwoName.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            } else if (competitorTwoScoreValue > competitorOneScoreValue && isSeriesComplete) {
                this.competitorOneScore.setTypeface(Fonts.asapRegular());
                this.competitorTwoScore.setTypeface(Fonts.proximaNovaSemibold());
                competitorOneName.setTypeface(Fonts.asapRegular());
                competitorTwoName.setTypeface(Fonts.proximaNovaSemibold());
                competitorOneName.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                this.competitorOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            } else if (competitorOneScoreValue == competitorTwoScoreValue && isSeriesComplete) {
                this.competitorOneScore.setTypeface(Fonts.asapRegular());
                this.competitorTwoScore.setTypeface(Fonts.asapRegular());
                competitorOneName.setTypeface(Fonts.proximaNovaSemibold());
                competitorTwoName.setTypeface(Fonts.proximaNovaSemibold());

            } else {
                this.competitorOneScore.setTypeface(Fonts.asapRegular());
                this.competitorTwoScore.setTypeface(Fonts.asapRegular());
                competitorOneName.setTypeface(Fonts.asapRegular());
                competitorTwoName.setTypeface(Fonts.asapRegular());
                this.competitorOneScore.setTextColor(getResources().getColor(R.color.white));
                competitorOneName.setTextColor(getResources().getColor(R.color.white));
                competitorTwoName.setTextColor(getResources().getColor(R.color.white));
                competitorTwoScore.setTextColor(getResources().getColor(R.color.white));
            }

            if (detailBody.getSeries().getForfeit() != null) {
                String winnerId = "";

                // The last entry in iteration order whose value is true gives the flagged roster
                // id. That roster is dimmed, both scores and the best-of label are hidden, and the
                // hyphen view shows the other side's name followed by "  won by forfeit" in 12sp
                // blue.
                for (Map.Entry<String, Boolean> entry : detailBody.getSeries().getForfeit().entrySet()) {
                    if (entry.getValue()) {
                        winnerId = entry.getKey();
                    }
                }

                if (winnerId != null && !winnerId.equals("")) {
                    if (winnerId.equals(String.valueOf(detailBody.getSeries().getRosters().get(0).getId()))) {
                        String playerName = competitorTwoName.getText().toString();
                        hyphen.setText(playerName + "  won by forfeit");
                        hyphen.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
                        bestOf.setVisibility(View.GONE);
                        hyphen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        competitorOneScore.setVisibility(View.GONE);
                        competitorTwoScore.setVisibility(View.GONE);
                        competitorTwoName.setTextColor(Color.WHITE);
                        competitorOneName.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                    } else if (winnerId.equals(String.valueOf(detailBody.getSeries().getRosters().get(1).getId()))) {
                        String playerName = competitorOneName.getText().toString();
                        hyphen.setText(playerName + "  won by forfeit");
                        hyphen.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
                        bestOf.setVisibility(View.GONE);
                        hyphen.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        competitorOneName.setTextColor(Color.WHITE);
                        competitorOneScore.setVisibility(View.GONE);
                        competitorTwoScore.setVisibility(View.GONE);
                        competitorTwoName.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                    }
                }
            }
        }
    }

    private void setFormTie(int position, boolean isCompetitorOneForm) {
        if (getActivity() != null && isAdded()) {
            if (isCompetitorOneForm) {
                if (position == 0) {
                    competitorOneFormOne.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorOneFormOne.setText("T");
                    competitorOneFormOne.setTextColor(Color.WHITE);
                } else if (position == 1) {
                    competitorOneFormTwo.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorOneFormTwo.setText("T");
                    competitorOneFormTwo.setTextColor(Color.WHITE);
                } else if (position == 2) {
                    competitorOneFormThree.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorOneFormThree.setText("T");
                    competitorOneFormThree.setTextColor(Color.WHITE);
                } else if (position == 3) {
                    competitorOneFormFour.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorOneFormFour.setText("T");
                    competitorOneFormFour.setTextColor(Color.WHITE);
                } else if (position == 4) {
                    competitorOneFormFive.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorOneFormFive.setText("T");
                    competitorOneFormFive.setTextColor(Color.WHITE);
                }
            } else {
                if (position == 0) {
                    competitorTwoFormOne.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorTwoFormOne.setText("T");
                    competitorTwoFormOne.setTextColor(Color.WHITE);
                } else if (position == 1) {
                    competitorTwoFormTwo.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorTwoFormTwo.setText("T");
                    competitorTwoFormTwo.setTextColor(Color.WHITE);
                } else if (position == 2) {
                    competitorTwoFormThree.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorTwoFormThree.setText("T");
                    competitorTwoFormThree.setTextColor(Color.WHITE);
                } else if (position == 3) {
                    competitorTwoFormFour.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorTwoFormFour.setText("T");
                    competitorTwoFormFour.setTextColor(Color.WHITE);
                } else if (position == 4) {
                    competitorTwoFormFive.setBackground(getResources().getDrawable(R.drawable.rounded_tie_button_background));
                    competitorTwoFormFive.setText("T ");
                    competitorTwoFormFive.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * Decides how the vote graph looks from the latest prediction data. With a stored user
     * prediction, that vote is highlighted. Without one, the plain graph is drawn through
     * showVoteGraphWithoutVote.
     */
    private void updateVoteStateForUser(boolean isLiveGame) {
        // The per-side percentage labels from open voting are hidden before any graph is drawn.
        compOnePredictionPercent.setVisibility(View.GONE);
        compTwoPredictionPercent.setVisibility(View.GONE);

        if (predictionData != null && predictionData.getResults() != null) {

            // Complete series: nothing is drawn without votes. With a stored prediction the user's
            // side is highlighted and gets its arrow; without one the plain graph from
            // showVoteGraphWithoutVote is drawn.
            if (matchDetail.getSeries().isComplete()) {
                if (predictionData.getResults().getVotes() != null && predictionData.getResults().getVotes().getTotalVotes() != 0) {

                    if (predictionData.getUserPredictedSeedingKey() != null && !predictionData.getUserPredictedSeedingKey().equals("")) {
                        graphCard.setVisibility(View.VISIBLE);
                    } else {
                        graphCard.setVisibility(View.VISIBLE);
                        hideTieVoter();
                        showVoteGraphWithoutVote();
                        return;
                    }

                    hideTieVoter();
                    LinearLayout votedLayout = null;

                    int userPredictionIndex = 0;

                    if (voteSeedingIds.size() != 0) {
                        // The loop keeps the index from the last matching entry: 0 for side one, 2
                        // for side two, and 1 for an id of 10 when the series says the user voted
                        // tie.
                        for (int x = 0; x < voteSeedingIds.size(); x++) {
                            if (voteSeedingIds.get(x) == competitorOneId) {
                                userPredictionIndex = 0;
                            } else if (voteSeedingIds.get(x) == competitorTwoId) {
                                userPredictionIndex = 2;
                            } else if (voteSeedingIds.get(x) == 10 && matchDetail.getSeries().getWinnerVotes().isUserVotedTie()) {
                                userPredictionIndex = 1;
                            }
                        }
                    }

                    // A seed key of "1" or "2" chooses the highlighted bar and its arrow; any
                    // other key leaves no bar highlighted.
                    if (predictionData.getUserPredictedSeedingKey().equals("1")) {
                        votedLayout = competitorOneVoter;
                        competitorOnePreArrow.setVisibility(View.VISIBLE);
                    } else if (predictionData.getUserPredictedSeedingKey().equals("2")) {
                        votedLayout = competitorTwoVoter;
                        competitorTwoPreArrow.setVisibility(View.VISIBLE);
                    }

                    showVoteResult(votedLayout, userPredictionIndex, true);
                } else {
                    graphCard.setVisibility(View.GONE);
                }
            } else if (!isTbdMatch && !hasOneCompetitor) {
                // Live series: the method returns without drawing when there are no votes, and no
                // arrows are shown on this path.
                if (isLiveGame) {
                    if (predictionData.getResults().getVotes() != null && predictionData.getResults().getVotes().getTotalVotes() != 0) {
                        if (predictionData.getUserPredictedSeedingKey() != null && !predictionData.getUserPredictedSeedingKey().equals("")) {
                            graphCard.setVisibility(View.VISIBLE);
                        } else {
                            graphCard.setVisibility(View.VISIBLE);
                            hideTieVoter();
                            showVoteGraphWithoutVote();
                            return;
                        }

                        hideTieVoter();
                        LinearLayout votedLayout = null;

                        int userPredictionIndex = 0;

                        if (voteSeedingIds.size() != 0) {
                            for (int x = 0; x < voteSeedingIds.size(); x++) {
                                if (voteSeedingIds.get(x) == competitorOneId) {
                                    userPredictionIndex = 0;
                                } else if (voteSeedingIds.get(x) == competitorTwoId) {
                                    userPredictionIndex = 2;
                                } else if (voteSeedingIds.get(x) == 10 && matchDetail.getSeries().getWinnerVotes().isUserVotedTie()) {
                                    userPredictionIndex = 1;
                                }
                            }
                        }

                        if (predictionData.getUserPredictedSeedingKey().equals("1")) {
                            votedLayout = competitorOneVoter;
                        } else if (predictionData.getUserPredictedSeedingKey().equals("2")) {
                            votedLayout = competitorTwoVoter;
                        }

                        showVoteResult(votedLayout, userPredictionIndex, true);
                    } else {
                        return;
                    }
                } else if (predictionData.getUserPredictedSeedingKey() != null && predictionData.getUserPredictedSeedingKey().equals("")) {
                    // Upcoming series with an empty stored key: the plain graph. Any other value,
                    // null included, takes the highlight path below.
                    graphCard.setVisibility(View.VISIBLE);
                    hideTieVoter();
                    showVoteGraphWithoutVote();
                } else {
                    graphCard.setVisibility(View.VISIBLE);
                    hideTieVoter();
                    LinearLayout votedLayout = null;

                    int userPredictionIndex = 0;

                    if (voteSeedingIds.size() != 0) {
                        for (int x = 0; x < voteSeedingIds.size(); x++) {
                            if (voteSeedingIds.get(x) == competitorOneId) {
                                userPredictionIndex = 0;
                            } else if (voteSeedingIds.get(x) == competitorTwoId) {
                                userPredictionIndex = 2;
                            } else if (voteSeedingIds.get(x) == 10 && matchDetail.getSeries().getWinnerVotes().isUserVotedTie()) {
                                userPredictionIndex = 1;
                            }
                        }
                    }

                    if (predictionData.getUserPredictedSeedingKey() != null && predictionData.getUserPredictedSeedingKey().equals("1")) {
                        votedLayout = competitorOneVoter;
                        competitorOnePreArrow.setVisibility(View.VISIBLE);
                    } else if (predictionData.getUserPredictedSeedingKey() != null && predictionData.getUserPredictedSeedingKey().equals("2")) {
                        votedLayout = competitorTwoVoter;
                        competitorTwoPreArrow.setVisibility(View.VISIBLE);
                    }

                    showVoteResult(votedLayout, userPredictionIndex, true);
                }


            } else {
                // No rosters, or only one: the vote graph is hidden.
                graphCard.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Has no body, so the call in handlePredictionLeagueResponse changes nothing.
     */
    private void resetPredictionStateNoop() {
    }

    /**
     * Sets up a vertical list; it is skipped when there is no context.
     */
    private void setRecyclerAdapterAnimated(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        if (getContext() != null) {
            CommonUtils.setupVerticalList(recyclerView, adapter, false);
        }
    }


    /**
     * Routes Volley replies by request tag. Nothing runs once the fragment is detached, so late
     * replies do not touch views. "match_detail" stops the refresh spinner, parses and binds, vote
     * replies hide the spinner first, and favorite replies refresh the main screen.
     */
    @Override
    public void onRequestSuccess(String resp, String requestType, int callbackId) {
        if (getActivity() != null && isAdded()) {
            switch (requestType) {
                case "match_detail":
                    swipeRefresh.setRefreshing(false);
                    MatchDetailResponse matchDetailResponse = new com.google.gson.Gson().fromJson(resp, MatchDetailResponse.class);
                    if (matchDetailResponse != null) {
                        bindMatchDetailBody(matchDetailResponse.getData());
                    }
                    isDataLoaded = true;

                    headerLayout.setVisibility(View.VISIBLE);
                    pBar.setVisibility(View.GONE);
                    tmntInfoLayout.setVisibility(View.VISIBLE);
                    break;
                case "betting_detail":
                    handleBettingResponse(resp);
                    break;
                case "prediction_league":
                    handlePredictionLeagueResponse(resp);
                    break;
                case "prediction_vote":
                    pBar.setVisibility(View.GONE);
                    handlePredictionVoteResponse(resp);
                    break;
                case "player_favorite":
                case "team_favorite":
                    CommonUtils.refreshMainScreen();
                    break;
                case "Winner_prediction":
                    break;
                default:
                    Log.d("RESPONSE TAG", "Error");
            }
        }
    }

    /**
     * Fills the three-column summary for logged-in users: the total pot on the left, points won,
     * lost or refunded in the middle and the balance on the right. Won, lost and tie return right
     * away. "forfeited" and an empty status go on to the block after the switch, which sets the
     * middle column to possible winnings. Logged-out users see the sign-up text instead.
     */
    private void bindPredictionSummary(PredictionsObject predictionsObject) {
        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null &&
                matchDetail.getSeries().getGame().getImages() != null) {
            CommonUtils.loadImageDirect(matchDetail.getSeries().getGame().getImages().getCircle(), predictionGameIcon);
        }

        if (CommonUtils.isLoggedIn()) {
            deviceUserPredictionText.setVisibility(View.GONE);
            predictionLeftText.setText(getResources().getString(R.string.total_pot));
            predictionLeftValue.setText(String.valueOf(predictionsObject.getTotalPot()));

            if (predictionsObject.getBalance() != null) {
                String season = predictionsObject.getBalance().getSeason();

                // A season other than "current" is shown in brackets, for example "(S2)".
                if (!season.equals("current")) {
                    predictionSeason.setVisibility(View.VISIBLE);
                    predictionSeason.setText("(" + season + ")");
                } else {
                    predictionSeason.setVisibility(View.GONE);
                }

            }

            if (predictionsObject.getWinStatus() != null) {
                String status = predictionsObject.getWinStatus();

                switch (status) {
                    case "won":
                        predictionMiddleText.setText(getResources().getString(R.string.points_won));
                        predictionMiddleValue.setText(String.valueOf(predictionsObject.getPoints()));
                        predictionRightText.setText(getResources().getString(R.string.your_points));
                        predictionRightValue.setText(String.valueOf(predictionsObject.getBalance().getPoints()));
                        predictionMiddleValue.setTextColor(getResources().getColor(R.color.torrilor_player_stats_green_color));
                        return;
                    case "lost":
                        predictionMiddleText.setText(getResources().getString(R.string.points_lost));
                        // A loss shows a minus sign, so 40 points give "-40".
                        predictionMiddleValue.setText("-" + predictionsObject.getPoints());
                        predictionRightText.setText(getResources().getString(R.string.your_points));
                        predictionRightValue.setText(String.valueOf(predictionsObject.getBalance().getPoints()));
                        predictionMiddleValue.setTextColor(getResources().getColor(R.color.torrilor_player_stats_red_color));
                        return;
                    case "tie":
                        predictionMiddleText.setText(getResources().getString(R.string.points_refunded));
                        predictionMiddleValue.setText(String.valueOf(predictionsObject.getPoints()));
                        predictionRightText.setText(getResources().getString(R.string.your_points));
                        predictionRightValue.setText(String.valueOf(predictionsObject.getBalance().getPoints()));
                        predictionMiddleValue.setTextColor(getResources().getColor(R.color.white));
                        return;
                    case "forfeited":
                        predictionMiddleText.setText(getResources().getString(R.string.refunded));
                        predictionMiddleValue.setText("50");
                        predictionRightText.setText(getResources().getString(R.string.your_points));
                        predictionRightValue.setText(String.valueOf(predictionsObject.getBalance().getPoints()));
                        break;
                    case "":
                        break;
                    default:
                        Log.d("WIN STATUS", "Error");
                        return;
                }

                if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null &&
                        matchDetail.getSeries().getGame().getImages() != null) {
                    CommonUtils.loadImageDirect(matchDetail.getSeries().getGame().getImages().getCircle(), predictionGameIcon);
                }

                predictionMiddleText.setText(getResources().getString(R.string.possible_winnings));
                predictionMiddleValue.setText(String.valueOf(predictionsObject.getPossibleWinnings()));
                predictionRightText.setText(getResources().getString(R.string.your_points));

                if (predictionsObject.getBalance() != null) {
                    predictionRightValue.setText(String.valueOf(predictionsObject.getBalance().getPoints()));
                }
            }
        } else {
            userPredictionLayout.setVisibility(View.GONE);
            deviceUserPredictionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets spoilerHidden from the payload (true only when results are hidden and not revealed),
     * updates isLive, and then chooses how the header score looks. Hidden and complete, or hidden
     * and live: the scores and hyphen become invisible behind the spoiler eye. Upcoming: both
     * scores show dashes. Visible and complete: the winner styling.
     */
    private void updateScoreVisibility(MatchDetailBody detailBody, boolean isSeriesComplete) {

        if (detailBody.isHideResults() && !detailBody.getSeries().isRevealResults()) {
            spoilerHidden = true;
        } else if (detailBody.isHideResults() && detailBody.getSeries().isRevealResults()) {
            spoilerHidden = false;
        } else if (!detailBody.isHideResults()) {
            spoilerHidden = false;
        }

        isLive = detailBody.getSeries().isLive();

        if (spoilerHidden && isSeriesComplete) {

            hideSpoilerIcon.setVisibility(View.VISIBLE);
            hideSpoilerIcon.setImageResource(R.drawable.ic_spoiler_eye_new);

            this.competitorOneScore.setVisibility(View.INVISIBLE);
            hyphen.setVisibility(View.INVISIBLE);
            competitorTwoScore.setVisibility(View.INVISIBLE);
        } else if (spoilerHidden && !isLive && !isSeriesComplete) {
            hideSpoilerIcon.setVisibility(View.INVISIBLE);
            competitorOneScore.setVisibility(View.VISIBLE);
            competitorOneScore.setText("- ");
            competitorTwoScore.setText(" -");
            competitorTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            this.competitorOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            hyphen.setVisibility(View.VISIBLE);
            competitorTwoScore.setVisibility(View.VISIBLE);
        } else if (!spoilerHidden && isSeriesComplete) {
            updateScoreStyles(detailBody, detailBody.getSeries().isComplete());
            hyphen.setVisibility(View.VISIBLE);
        } else if (!spoilerHidden && !isLive && !isSeriesComplete) {
            hideSpoilerIcon.setVisibility(View.INVISIBLE);
            competitorOneScore.setVisibility(View.VISIBLE);
            competitorOneScore.setText("- ");
            this.competitorOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            competitorTwoScore.setVisibility(View.VISIBLE);
            competitorTwoScore.setText(" -");
            competitorTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            hyphen.setVisibility(View.VISIBLE);
        } else if (!spoilerHidden && isLive) {
            // Visible and live: dashes are written first, then populateTeamsAndForm writes the
            // real scores over them when there are rosters, and updateScoreStyles with false
            // resets the colours and faces to the unfinished style.
            updateScoreStyles(detailBody, detailBody.getSeries().isComplete());
            competitorOneScore.setVisibility(View.VISIBLE);
            competitorOneScore.setText("- ");
            this.competitorOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            hyphen.setVisibility(View.VISIBLE);
            competitorTwoScore.setVisibility(View.VISIBLE);
            competitorTwoScore.setText(" -");
            competitorTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));


            populateTeamsAndForm(detailBody);
            updateScoreStyles(detailBody, false);
        } else if (spoilerHidden && isLive) {
            hideSpoilerIcon.setVisibility(View.VISIBLE);
            hideSpoilerIcon.setImageResource(R.drawable.ic_spoiler_eye_new);
            this.competitorOneScore.setVisibility(View.INVISIBLE);
            hyphen.setVisibility(View.INVISIBLE);
            competitorTwoScore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Rebuilds the vote lists with exactly two entries, side one and then side two, keyed by the
     * roster ids. A side missing from the payload counts 0 votes. votes itself must not be null.
     */
    private void collectVotes(PredictionVotes votes) {
        voteCounts = new ArrayList<>();
        ArrayList<Float> votePcts = new ArrayList<>();
        voteSeedingIds = new ArrayList<>();

        PredictionVoteCountData seedingOne = votes.getSeedingOne();

        if (seedingOne != null) {
            voteSeedingIds.add(competitorOneId);
            voteCounts.add(votes.getSeedingOne().getCount());
            votePcts.add(votes.getSeedingOne().getPercentage());
        } else {
            voteSeedingIds.add(competitorOneId);
            voteCounts.add(0);
            votePcts.add(0.0f);
        }

        if (votes.getSeedingTwo() != null) {
            voteSeedingIds.add(competitorTwoId);
            voteCounts.add(votes.getSeedingTwo().getCount());
            votePcts.add(votes.getSeedingTwo().getPercentage());
        } else {
            voteSeedingIds.add(competitorTwoId);
            voteCounts.add(0);
            votePcts.add(0.0f);
        }
    }

    /**
     * Summary for open voting, shown to logged-in users. It shows the league season when it is not
     * the current one, labels the three columns, and fills the total pot from its first element
     * and the balance. A user outside the league with no stored prediction loses the summary and
     * arrows, and logged-out users see the sign-up text.
     */
    private void bindPredictionInfo(PredictionResponseData predictionData) {
        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null &&
                matchDetail.getSeries().getGame().getImages() != null) {
            CommonUtils.loadImageDirect(matchDetail.getSeries().getGame().getImages().getCircle(), predictionGameIcon);
        }

        if (CommonUtils.isLoggedIn()) {
            if (predictionData.isUserEnabledPLeague() || (predictionData.getResults() != null && predictionData.getResults().getPredictions() != null)) {
                if (predictionData.getBalance() != null) {
                    String season = predictionData.getBalance().getSeason();
                    if (!season.equals("current")) {
                        predictionSeason.setVisibility(View.VISIBLE);
                        predictionSeason.setText("(" + season + ")");
                    } else {
                        predictionSeason.setVisibility(View.GONE);
                    }

                }
                predictionRightText.setText(getResources().getString(R.string.your_points));
                predictionMiddleText.setText(getResources().getString(R.string.possible_winnings));
                predictionLeftText.setText(getResources().getString(R.string.total_pot));

                if (predictionData.getTotalPot() != null && predictionData.getTotalPot().size() != 0) {
                    predictionLeftValue.setText(String.valueOf(predictionData.getTotalPot().get(0)));
                }

                if (predictionData.getBalance() != null) {
                    predictionRightValue.setText(String.valueOf(predictionData.getBalance().getPoints()));
                }

            } else {
                predictionInfoLayout.setVisibility(View.GONE);
                competitorTwoPreArrow.setVisibility(View.GONE);
                competitorOnePreArrow.setVisibility(View.GONE);
            }
        } else {
            userPredictionLayout.setVisibility(View.GONE);
            deviceUserPredictionText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds the header and the cards for the series, in this order: status flags, favorite icon
     * visibility, fonts, names and form, score visibility, the form card, countdown or live state,
     * videos, maps, favorite marks, card layout, then names and scores again, tournament info, the
     * roster check, best-of and date. It reads detailBody.getSeries() before the null check below,
     * so detailBody must not be null.
     */
    private void bindMatchDetail(MatchDetailBody detailBody, boolean isSeriesDetailVisible) {

        isSeriesComplete = detailBody.getSeries().isComplete();
        isPostponed = detailBody.getSeries().isPostponed();

        hideFavoriteIcons();

        if (detailBody != null) {

            setTypefaces(detailBody, detailBody.getSeries().isComplete());
            populateTeamsAndForm(detailBody);

            updateScoreVisibility(detailBody, detailBody.getSeries().isComplete());

            if (detailBody.getSeries().getPerformance().getForm().size() != 0) {
                formCard.setVisibility(View.VISIBLE);
            }

            isLive = detailBody.getSeries().isLive();

            org.joda.time.Period startInterval = ActivityLauncher.buildSeriesInterval(detailBody);

            if (detailBody.getSeries().isPostponed()) {
                if (getResources() != null) {
                    timeRemaining.setText(getResources().getString(R.string.postponed));
                    timeRemaining.setTextColor(getResources().getColor(R.color.news_update_bg_blue));
                    timeRemaining.setTypeface(Fonts.proximaNovaSemibold());
                }
            } else if (isLive && !detailBody.getSeries().isComplete()) {
                streamsCard.setVisibility(View.VISIBLE);
                liveIcon.setVisibility(View.VISIBLE);
                timeRemaining.setVisibility(View.GONE);
            } else if (!isLive && !detailBody.getSeries().isComplete()) {
                liveIcon.setVisibility(View.GONE);
                streamsCard.setVisibility(View.VISIBLE);
                startCountdown(detailBody);
                // The first text uses only the days field, or hours, minutes and seconds without
                // padding such as "5:3:7". The timer's first tick, one second later, replaces it
                // with updateCountdown's format.
                if (startInterval.getDays() > 0) {
                    if (context != null) {
                        timeRemaining.setText(startInterval.getDays() + " " + context.getString(R.string.days));
                    }
                    timeRemaining.setVisibility(View.VISIBLE);
                } else if (startInterval.getDays() <= 0) {
                    timeRemaining.setVisibility(View.VISIBLE);
                    timeRemaining.setText(startInterval.getHours() + ":" + startInterval.getMinutes() + ":" + startInterval.getSeconds());
                }
            } else if (detailBody.getSeries().isComplete()) {
                if (context != null) {
                    timeRemaining.setText(context.getString(R.string.match_over));
                }
                streamsCard.setVisibility(View.VISIBLE);
                liveIcon.setVisibility(View.GONE);
            }

            testSeriesId.setVisibility(View.GONE);

            setupVideos(detailBody);

            setupMapsCard();

            updateFavoriteState();

            // Without play-by-play the cards are chained in the stacked order. With play-by-play
            // and a live series they use the live order, and with play-by-play and a complete
            // series the XML rules stay.
            if (!isSeriesDetailVisible) {
                layoutCardsStacked();
            } else if (isSeriesDetailVisible && detailBody.getSeries().isLive()) {
                layoutCardsForLive();
            }

            populateTeamsAndForm(detailBody);
            updateScoreVisibility(detailBody, detailBody.getSeries().isComplete());
            bindTournamentInfo(detailBody);
            hideRosterIfEmpty();

            // Shows "BO" followed by the best-of, for example "BO3".
            bestOf.setText("BO" + detailBody.getSeries().getBestOf());

            if (detailBody.getSeries().getStart() != null) {
                setMatchDate(detailBody.getSeries().getStart());
            }
        }
    }

    /**
     * No rosters set both isTbdMatch and hasOneCompetitor, and one roster sets hasOneCompetitor
     * only. Two or more rosters leave both flags as they were.
     */
    private void checkRosterCount(MatchDetailBody responseData) {
        if (responseData.getSeries().getRosters().size() == 0) {
            isTbdMatch = true;
            hasOneCompetitor = true;
        } else if (responseData.getSeries().getRosters().size() == 1) {
            hasOneCompetitor = true;
        }
    }

    /**
     * Paints the W, L and T squares. The card is hidden when both lists are empty or hold only
     * nulls. isCompetitorOneForm is true when roster 0 carries the key of the form entry read
     * first; the first list then goes on row one and the second on row two, otherwise the rows
     * swap. Values other than "W", "L" and "T" leave a square unchanged.
     */
    private void updateFormRow(ArrayList<String> competitorOneForm,
                               ArrayList<String> competitorTwoForm, long competitorOneId, MatchDetailBody responseData) {
        boolean isCompetitorOneForm = false;
        boolean hasCompetitorOneForm = false;
        boolean hasCompetitorTwoForm = false;

        if (competitorOneForm.size() != 0 || competitorTwoForm.size() != 0) {


            for (String value : competitorOneForm) {
                if (value != null) {
                    hasCompetitorOneForm = true;
                    break;
                }
            }

            for (String value : competitorTwoForm) {
                if (value != null) {
                    hasCompetitorTwoForm = true;
                    break;
                }
            }

            if (!hasCompetitorOneForm && !hasCompetitorTwoForm) {
                formCardRelativeLayout.setVisibility(View.GONE);
                return;
            }

            if (responseData.getSeries().getRosters().get(0).getId() == competitorOneId) {
                isCompetitorOneForm = true;
            }

            if (hasCompetitorOneForm) {
                for (int x = 0; x < competitorOneForm.size(); x++) {
                    if (competitorOneForm.get(x) != null) {
                        if (competitorOneForm.get(x).equals("L")) {
                            setFormLoss(x, isCompetitorOneForm);
                        } else if (competitorOneForm.get(x).equals("W")) {
                            setFormWin(x, isCompetitorOneForm);
                        } else if (competitorOneForm.get(x).equals("T")) {
                            setFormTie(x, isCompetitorOneForm);
                        }
                    }
                }
            }

            if (hasCompetitorTwoForm) {
                for (int x = 0; x < competitorTwoForm.size(); x++) {
                    if (competitorTwoForm.get(x) != null) {
                        if (competitorTwoForm.get(x).equals("L")) {
                            setFormLoss(x, !isCompetitorOneForm);
                        } else if (competitorTwoForm.get(x).equals("W")) {
                            setFormWin(x, !isCompetitorOneForm);
                        } else if (competitorTwoForm.get(x).equals("T")) {
                            setFormTie(x, !isCompetitorOneForm);
                        }
                    }
                }
            }

        } else {
            formCardRelativeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * A failed detail request stops both spinners, and a failed vote also shows a try-again toast.
     * Other failures are only logged.
     */
    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        if (getActivity() != null && isAdded()) {
            switch (requestType) {
                case "match_detail":
                    swipeRefresh.setRefreshing(false);
                    pBar.setVisibility(View.GONE);
                    break;
                case "prediction_vote":
                    pBar.setVisibility(View.GONE);
                    Toast.makeText(getContext(), "error occurred, please try again", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Log.d("OVERVIEW VOLLEY TAG", "Error");
            }
        }
    }

    /**
     * Sends the side's current favorite state with the request, then flips the icon and the flag
     * at once without waiting for the reply. teamId holds a player id when setTeamFav is false,
     * and the local gameId shadows the field.
     */
    private void toggleFavorite(long teamId, boolean setTeamFav, boolean isCompetitor1) {
        if (context == null) {
            context = getContext();
        }

        long gameId = matchDetail.getSeries().getGame().getId();

        if (isCompetitor1) {
            if (setTeamFav) {
                favoriteManager.favoriteTeam(gameId, teamId, "team_favorite", isCompetitorOneFavorite);
            } else {
                favoriteManager.favoritePlayer(gameId, teamId, "player_favorite", isCompetitorOneFavorite);
            }

            if (!isCompetitorOneFavorite) {
                competitorOneFav.setImageResource(R.drawable.ic_favorited_new);
                isCompetitorOneFavorite = true;
            } else {
                competitorOneFav.setImageResource(R.drawable.ic_favorite_inactive_new);
                isCompetitorOneFavorite = false;
            }
        } else {
            if (setTeamFav) {
                favoriteManager.favoriteTeam(gameId, teamId, "team_favorite", isCompetitorTwoFavorite);
            } else {
                favoriteManager.favoritePlayer(gameId, teamId, "player_favorite", isCompetitorTwoFavorite);
            }

            if (!isCompetitorTwoFavorite) {
                competitorTwoFav.setImageResource(R.drawable.ic_favorited_new);
                isCompetitorTwoFavorite = true;
            } else {
                competitorTwoFav.setImageResource(R.drawable.ic_favorite_inactive_new);
                isCompetitorTwoFavorite = false;
            }
        }
    }

    /**
     * Draws the graph around a highlighted side. It sums the vote lists into counts per side,
     * fixes the graph at 150dp, highlights the voted bar and animates the bars. When the vote is
     * not stored yet it also sends one: index 0 or 2 sends seed key 1 or 2 with tie false, and
     * index 1 sends an empty key with tie true.
     */
    private void showVoteResult(LinearLayout votedLayout, int userPredictionIndex, boolean isVotePersisted) {
        if (getActivity() != null && isAdded()) {

            graphCompOneIV.setVisibility(View.GONE);
            graphCompTwoIV.setVisibility(View.GONE);
            tieGraphIV.setVisibility(View.GONE);

            int tieCount = 0;
            int teamOneVoteCount = 0;
            int teamTwoVoteCount = 0;

            if (voteSeedingIds != null && voteSeedingIds.size() != 0) {

                for (int x = 0; x < voteSeedingIds.size(); x++) {
                    if (voteSeedingIds.get(x) == competitorOneId) {
                        teamOneVoteCount = voteCounts.get(x);
                    } else if (voteSeedingIds.get(x) == competitorTwoId) {
                        teamTwoVoteCount = voteCounts.get(x);
                    } else if (voteSeedingIds.get(x) == 10) {
                        tieCount = voteCounts.get(x);
                    }
                }
            }

            DisplayMetrics metrics = getResources().getDisplayMetrics();

            int graphHeightPx = (int) ((150 * metrics.density) + 0.5f);
            RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, graphHeightPx);
            relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

            graphLayout.setLayoutParams(relativeParams);


            showVotedLayout(votedLayout, userPredictionIndex);
            updateVoteBars(votedLayout, tieCount, teamOneVoteCount, teamTwoVoteCount, userPredictionIndex, isVotePersisted);

            ArrayList<Long> seedingIds = new ArrayList<>();
            seedingIds.add(0, competitorOneId);
            seedingIds.add(1, competitorTwoId);

            if (!isVotePersisted) {

                JSONObject voteObj = new JSONObject();

                if (userPredictionIndex == 0) {
                    // The seed fields are filled only when the roster at that index still has the
                    // side's id; otherwise the object is sent empty.
                    if (matchDetail.getSeries().getRosters().get(0).getId() == competitorOneId) {

                        try {
                            voteObj.put("series_id", seriesId);
                            voteObj.put("vote_seeding_key", 1);
                            voteObj.put("tie", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (userPredictionIndex == 2) {
                    if (matchDetail.getSeries().getRosters().get(1).getId() == competitorTwoId) {

                        try {
                            voteObj.put("series_id", seriesId);
                            voteObj.put("vote_seeding_key", 2);
                            voteObj.put("tie", false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else if (userPredictionIndex == 1) {

                    try {
                        voteObj.put("series_id", seriesId);
                        voteObj.put("vote_seeding_key", "");
                        voteObj.put("tie", true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // The "Winner_prediction" case in onRequestSuccess is empty, so the reply changes
                // nothing on screen.
                predictionRequester.voteSeries(seriesId, "Winner_prediction", voteObj);
            }
        }
    }

    /**
     * Computes each side's share and animates the bar heights. The last parameter is what
     * showVoteResult passes as isVotePersisted, and when it is false the user's own vote is added
     * to the chosen side first. With 30, 10 tie and 60 votes, index 0 and false, the counts become
     * 31, 10 and 60 of 101, shares 30.7%, 9.9% and 59.4%, bar heights 30, 9 and 59 after intValue
     * truncates, and labels "31%", "10%" and "59%".
     */
    private void updateVoteBars(LinearLayout votedLayout, int tieVotes, int teamOneVotes, int teamTwoVotes,
                                Integer userPredictionIndex, boolean isSeriesComplete) {

        if (context == null) {
            context = getContext();
        }

        Double competitorOneVotes = 0d + teamOneVotes;
        Double competitorTwoVotes = 0d + teamTwoVotes;
        Double tieTotal = 0d + tieVotes;

        if (userPredictionIndex != null) {
            if (userPredictionIndex == 0 && !isSeriesComplete) {
                competitorOneVotes += 1.0d;
            } else if (userPredictionIndex == 1 && !isSeriesComplete) {
                tieTotal += 1.0d;
            } else if (userPredictionIndex == 2 && !isSeriesComplete) {
                competitorTwoVotes += 1.0d;
            }
        }

        // With no votes each share is 0/0, which is NaN for doubles. intValue and Math.round both
        // turn NaN into 0, and NaN <= 20 is false, so each label shows "0%" inside its bar.
        Double totalVotes = (competitorOneVotes + tieTotal + competitorTwoVotes);
        Double teamOnePercent = (competitorOneVotes / totalVotes) * 100;
        Double competitorTwoPercent = (competitorTwoVotes / totalVotes) * 100;
        Double tiePercent = (tieTotal / totalVotes) * 100;

        totalVoteCount.setVisibility(View.VISIBLE);

        // The total shown is the rounded sum including any added own vote, for example 101 gives
        // "101 " followed by the votes string.
        totalVoteCount.setText((Math.round(totalVotes)) + " " + context.getString(R.string.votes));
        if (!voteBarsShown) {
            voteBarAnimator.animateLayoutHeight(competitorOneVoter, teamOnePercent.intValue());
            voteBarAnimator.animateLayoutHeight(competitorTwoVoter, competitorTwoPercent.intValue());
            voteBarAnimator.animateLayoutHeight(tieVoter, tiePercent.intValue());

            // A share of 20% or less puts its label in the top text view and hides the one inside
            // the bar. Above 20% the label inside the bar is used, black for the voted bar and
            // dimmed otherwise.
            if (teamOnePercent <= 20) {
                voteOnePercentTV.setVisibility(View.GONE);
                voteOneTopPercentTv.setVisibility(View.VISIBLE);
                voteOneTopPercentTv.setText(Math.round(teamOnePercent) + "%");
            } else {
                if (votedLayout != null && votedLayout == competitorOneVoter) {
                    voteOnePercentTV.setTextColor(getResources().getColor(R.color.black_text));
                } else {
                    voteOnePercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                }
                voteOnePercentTV.setVisibility(View.VISIBLE);
                voteOnePercentTV.setText(Math.round(teamOnePercent) + "%");
            }

            if (competitorTwoPercent <= 20) {
                voteTwoPercentTV.setVisibility(View.GONE);
                voteTwoTopPercent.setVisibility(View.VISIBLE);
                voteTwoTopPercent.setText(Math.round(competitorTwoPercent) + "%");
            } else {
                if (votedLayout != null && votedLayout == competitorTwoVoter) {
                    voteTwoPercentTV.setTextColor(getResources().getColor(R.color.black_text));
                } else {
                    voteTwoPercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                }
                voteTwoPercentTV.setVisibility(View.VISIBLE);
                voteTwoPercentTV.setText(Math.round(competitorTwoPercent) + "%");
            }

            if (tiePercent <= 20) {
                tiePercentTV.setVisibility(View.GONE);
                tieTopPercent.setVisibility(View.VISIBLE);
                tieTopPercent.setText(Math.round(tiePercent) + "%");
            } else {

                if (votedLayout != null && votedLayout == tieVoter) {
                    tiePercentTV.setTextColor(getResources().getColor(R.color.black_text));
                } else {
                    tiePercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                }

                tiePercentTV.setVisibility(View.VISIBLE);
                tiePercentTV.setText(Math.round(tiePercent) + "%");
            }

            // The labels inside the bars are written again whichever view is visible.
            voteOnePercentTV.setText(Math.round(teamOnePercent) + "%");
            voteTwoPercentTV.setText(Math.round(competitorTwoPercent) + "%");
            tiePercentTV.setText(Math.round(tiePercent) + "%");
            tieVoteTV.setText(context.getString(R.string.tie));

            if (!isTbdMatch) {
                if (matchDetail.getSeries() != null && matchDetail.getSeries().getRosters().get(0).getTeams() != null) {
                    String competitorOneVoteText = matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getName();

                    // Names longer than 15 characters are cut to 15 followed by "...", so "Very
                    // Long Team Name" becomes "Very Long Team ...".
                    if (competitorOneVoteText.length() > 15) {
                        competitorOneVoteText = competitorOneVoteText.substring(0, 15) + "...";
                    }

                    competitorOneVoteTV.setText(competitorOneVoteText);

                } else {
                    String playerVoteName = matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getNick_name();

                    if (playerVoteName.length() > 15) {
                        playerVoteName = playerVoteName.substring(0, 15) + "...";
                    }

                    competitorOneVoteTV.setText(playerVoteName);
                }
            }

            if (!isTbdMatch && !hasOneCompetitor) {
                if (matchDetail.getSeries().getRosters().get(1).getTeams() != null) {
                    String competitorTwoVoteText = matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getName();

                    if (competitorTwoVoteText.length() > 15) {
                        competitorTwoVoteText = competitorTwoVoteText.substring(0, 15) + "...";
                    }

                    competitorTwoVoteTV.setText(competitorTwoVoteText);
                } else {
                    String playerVoteName = matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name();

                    if (playerVoteName.length() > 15) {
                        playerVoteName = playerVoteName.substring(0, 15) + "...";
                    }

                    competitorTwoVoteTV.setText(playerVoteName);
                }
            }

            // Set last, so this whole block runs once per fragment instance.
            voteBarsShown = true;
        }
    }

    /**
     * Gives the voted bar the highlighted background (none when it is null), replaces the legends
     * with percent labels and dims the label for the predicted index.
     */
    private void showVotedLayout(LinearLayout votedLayout, int userPredictionIndex) {
        if (votedLayout != null) {
            votedLayout.setBackgroundResource(R.drawable.graph_voted_background);
        }

        voteCountLayout.setVisibility(View.VISIBLE);
        competitorOneLegendTV.setVisibility(View.GONE);
        competitorTwoLegendTV.setVisibility(View.GONE);
        tieLegendTV.setVisibility(View.GONE);

        voteOnePercentTV.setVisibility(View.VISIBLE);
        tiePercentTV.setVisibility(View.VISIBLE);
        voteTwoPercentTV.setVisibility(View.VISIBLE);

        if (userPredictionIndex == 0) {
            voteOnePercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            voteOnePercentTV.bringToFront();
        } else if (userPredictionIndex == 1) {
            tiePercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
        } else if (userPredictionIndex == 2) {
            voteTwoPercentTV.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
        }
    }

    /**
     * Expands the odds list when the load-more row is tapped: that row is removed and each hidden
     * odd is inserted from position 1, so [odd 0, more] becomes [odd 0, odd 1, odd 2, odd 3]. A
     * later tap finds no load-more row at that position and does nothing.
     */
    @Override
    public void onShowMoreClick(int position) {
        if (hiddenOdds != null && hiddenOdds.size() != 0) {

            if (position > hiddenOdds.size() || position < 0) {
                return;
            }

            if (visibleOdds.get(position).isLoadMore()) {
                visibleOdds.remove(position);
                bettingAdapter.notifyItemRemoved(position);
                visibleOdds.addAll(hiddenOdds);
                bettingAdapter.notifyItemRangeInserted(1, hiddenOdds.size());
            }
        }
    }

    /**
     * Reacts only to request code 500 from openSignUp with result code 5: it hides the sign-up
     * banner and posts a RefreshHomeAdapterEventModel(true, false).
     */
    @Override
    public void onActivityResult(int REQUEST_CODE, int RESULT_CODE, Intent intent) {
        super.onActivityResult(REQUEST_CODE, RESULT_CODE, intent);

        if (REQUEST_CODE == 500 && RESULT_CODE == 5) {
            viewBottomVote.setVisibility(View.GONE);
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshHomeAdapterEventModel(true, false));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void showPremiumPrompt(String data) {

    }

    /**
     * Counterpart of onRequestSuccess for Retrofit responses. "match_detail" binds the body the
     * same way as the Volley branch, and "post_predection" rebuilds this fragment's view and
     * fetches the series again. It returns an empty Optional on API 24 and above and null below
     * that level.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> responseType, String tag) {

        if (getActivity() != null && isAdded()) {
            if ("match_detail".equals(tag)) {

                swipeRefresh.setRefreshing(false);
                MatchDetailResponse matchDetailResponse = (MatchDetailResponse) response.body();
                if (matchDetailResponse != null) {
                    bindMatchDetailBody(matchDetailResponse.getData());
                }
                isDataLoaded = true;

                headerLayout.setVisibility(View.VISIBLE);
                pBar.setVisibility(View.GONE);
                tmntInfoLayout.setVisibility(View.VISIBLE);
            } else if ("post_predection".equals(tag)){
                commitFragmentTransaction();
                fetchMatchDetail();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        } else {
            return null;
        }
    }

    @Override
    public void onCallError(String error, String tag) {

    }

    /**
     * Returns this fragment as the view model owner.
     */
    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public void onPremiumActivated() {

    }
}
