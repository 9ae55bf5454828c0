/*
 * Displays the information tab of a tournament. It requests the tournament detail as JSON, parses
 * it with Gson, and fills the description, format, prize, location, date, stage, participant and
 * stream views. When the host is TournamentDetailActivity, it also copies the title, pin,
 * favourite and notification state onto that host. The lifecycle drives the flow: onCreateView
 * binds the views and builds the connectivity helpers, then onActivityCreated calls loadData,
 * which reads the tournament id from the host and requests data only when online and not yet
 * loaded. Responses come back through the RequestListener callbacks, keyed by tag, and
 * populateTournamentInfo stores the tournament, game id and participant list in fields that the
 * click handlers, stage navigation, favourite toggles and the sticky EventBus handler later read
 * and change.
 */
package com.torrilor.fragment.tournamentinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.FormatAndRulesActivity;
import com.torrilor.activities.TournamentBracketsActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.activities.TournamentDetailsSubListActivity;
import com.torrilor.adapter.StagesAdapter;
import com.torrilor.adapter.TournamentTeamsAdapter;
import com.torrilor.model.bracketsscreen.BracketsSubstageDetailModel;
import com.torrilor.model.eventmodels.FavoritePlayerModel;
import com.torrilor.model.matchdetailscreen.MatchesDetailStreamData;
import com.torrilor.model.matchdetailscreen.Stages;
import com.torrilor.model.matchdetailscreen.Substages;
import com.torrilor.model.matchdetailscreen.TournamentInfo;
import com.torrilor.model.matchdetailscreen.TournamentInfoModel;
import com.torrilor.model.matchdetailscreen.TournamentTeamData;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.network.FavoriteRequests;
import app.callback.ShareListener;
import app.callback.RequestListener;
import app.ui.callback.results.ResultFilterListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the listener for network responses, its own view clicks, participant favourite toggles
 * and stage clicks. TournamentTeamsAdapter and StagesAdapter both receive this fragment as their
 * callback target.
 */
public class TournamentInformationFragment extends Fragment implements RequestListener, ShareListener, View.OnClickListener, ResultFilterListener {

    @BindView(R.id.text_tourn_desc)
    TextView TournamentInfoTV;
    @BindView(R.id.rel_stagings)
    TextView textStagingTitle;
    @BindView(R.id.tournamentInfo)
    TextView tournamentInfo;
    @BindView(R.id.firstPlace)
    TextView firstPlace;
    @BindView(R.id.secondPlace)
    TextView secondPrize;
    @BindView(R.id.thirdPlace)
    TextView thirdPrize;
    @BindView(R.id.dateHeading)
    TextView dateHeading;
    @BindView(R.id.locHeading)
    TextView locHeading;
    @BindView(R.id.prizePoolHead)
    TextView prizePoolHead;
    @BindView(R.id.formatHead)
    TextView formatHead;
    @BindView(R.id.formatHeadBR)
    TextView formatHeadBR;
    @BindView(R.id.et_format_info)
    TextView txtFormatInfo;
    @BindView(R.id.text_information)
    TextView textInformation;
    @BindView(R.id.all_Participants)
    TextView textAllParticipants;
    @BindView(R.id.text_participation)
    TextView textParticipation;
    @BindView(R.id.tournamentName)
    TextView tournamentName;
    @BindView(R.id.dateTV)
    TextView dateTV;
    @BindView(R.id.endDateTV)
    TextView endDateTV;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.textFirst)
    TextView textFirst;
    @BindView(R.id.textSecond)
    TextView textSecond;
    @BindView(R.id.textThird)
    TextView textThird;
    @BindView(R.id.participantCount)
    TextView participantCount;
    @BindView(R.id.streamViewersCount)
    TextView streamViewersCount;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.img_torrilor)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.prize_distribution_head)
    TextView prizeDistributionHead;
    @BindView(R.id.text_live)
    TextView textLive;
    @BindView(R.id.prize_pool)
    TextView prizePool;
    @BindView(R.id.img_tournament)
    ImageView imgTournament;
    @BindView(R.id.img_team)
    ImageView imgTeam;
    @BindView(R.id.img_stream)
    ImageView imgStream;
    @BindView(R.id.img_navigation_icon)
    ImageView imgNavigationIV;
    @BindView(R.id.rel_teamDetail)
    CardView teamDetailCard;
    @BindView(R.id.rel_streams)
    RelativeLayout streamLayout;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.prize_distribution_layout)
    RelativeLayout prizeDistributionLayout;
    @BindView(R.id.format_layout)
    RelativeLayout formatLayout;
    @BindView(R.id.parent_view)
    RelativeLayout parentView;
    @BindView(R.id.rel_all_participants)
    RelativeLayout relAllParticipants;
    @BindView(R.id.teams)
    RecyclerView teamsRV;
    @BindView(R.id.rv_staging)
    RecyclerView mRvStaging;
    @BindView(R.id.mProgress)
    ProgressBar mProgress;


    @BindView(R.id.nested_scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.rel_prize_pool)
    RelativeLayout relPrizePool;
    @BindView(R.id.prize_pool_layout)
    LinearLayout mainRelPrizePool;

    /**
     * Favourite state of the tournament itself from the last info response. It picks the favourite
     * icon and flag set on a TournamentDetailActivity host.
     */
    private boolean isFavorite = false;
    private FragmentActivity hostActivity;
    private long tournamentId;
    private long gameId;
    private TournamentInfo tournamentData;
    private ArrayList<TournamentTeamData> teams;
    private ArrayList<PlayerData> players;
    private ArrayList<MatchesDetailStreamData> streams;
    private TournamentTeamsAdapter participantsAdapter;
    private String status;
    /**
     * Index of the participant last toggled in onFavoriteToggle, read back when flipping the flag
     * in the list.
     */
    private int position;
    /**
     * Set only after a successful info response. loadData checks it, so a retry or repeated call
     * does not fetch again once data has been shown.
     */
    private boolean dataLoaded = false;
    /**
     * Shared by the navigation cases in onClick; each case builds a new intent and overwrites it.
     */
    private Intent pendingIntent;
    /**
     * Whether the prize breakdown row is open. onClick changes it together with the row visibility
     * and the arrow rotation, so all three stay in step.
     */
    private boolean prizePoolExpanded = false;
    private FavoriteRequests infoRequest;
    private String infoUrl;
    /**
     * True only when the host is TournamentDetailActivity and the game's default match type is
     * battle_royale. In that case format_layout clicks do not open the rules screen.
     */
    private boolean isBattleRoyale = false;
    /**
     * getBracketsForStage appends to this list, so onStageClick replaces it with a fresh list
     * before each call.
     */
    private ArrayList<BracketsSubstageDetailModel> bracketsSubstages;
    /**
     * Format text of the last bound tournament, or empty when the tournament has none.
     */
    String formatText;

    /**
     * Provides the one-off online check in loadData.
     */
    private MerlinsBeard connectivityChecker;
    /**
     * Bound in onResume and unbound in onPause, so it listens only while the fragment is resumed.
     */
    private Merlin merlinConnectivity;
    private FirebaseAnalytics analytics;
    private BroadcastReceiver internetLostReceiver;
    private BroadcastReceiver internetRestoredReceiver;

    /**
     * Empty public constructor, which the framework needs to re-create the fragment.
     */
    public TournamentInformationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container. The connectivity helpers are built here
        // because loadData, run from onActivityCreated, already calls connectivityChecker.
        View view = inflater.inflate(R.layout.fragment_tournament_info_1, container, false);
        ButterKnife.bind(this, view);
        MerlinBuilder network = new Merlin.Builder();
        network.withConnectableCallbacks();
        merlinConnectivity = network.build(getContext());
        connectivityChecker = MerlinsBeard.from(getContext());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart can run many times, but only onDestroy unregisters. EventBus throws when a
        // subscriber registers twice, hence the guard. Registering also delivers any sticky
        // FavoritePlayerModel at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadData needs the bound views and the host's tournament id, both available by now. The
        // two receivers listen for the custom INTERNET_LOST and INTERNET_RECONNECTED actions and
        // are unregistered in onDestroy.
        initPlaceholder();
        loadData();
        applyTypefaces();

        getActivity().registerReceiver(internetLostReceiver, new IntentFilter("INTERNET_LOST"));
        getActivity().registerReceiver(internetRestoredReceiver, new IntentFilter("INTERNET_RECONNECTED"));
    }

    private void initPlaceholder() {
    }

    @Override
    public void onFavoriteToggle(int position, boolean isFavorite) {
        // Called back by the participant adapter. It sends the requested state to the server and
        // flips the local flag at once, without waiting for the reply. onRequestSuccess does
        // nothing for the favourite tags, so the reply never changes the list.
        AppPreferences.setRefreshFavoritesTab(true);
        mProgress.setVisibility(View.VISIBLE);
        this.position = position;
        FavoriteRequests getData = new FavoriteRequests(this);
        // A non-null players list means the card shows players. populateTournamentInfo fills
        // players only when the tournament has no teams.
        if (players != null) {

            getData.favoritePlayer(gameId, players.get(position).getId(), "favorite_player", isFavorite);
            players.get(this.position).setFavorite(!players.get(position).isFavorite());
            participantsAdapter.notifyDataSetChanged();

        } else {
            getData.favoriteTeam(gameId, teams.get(position).getId(), "favorite_team", isFavorite);
            teams.get(this.position).setFavorite(!teams.get(this.position).isFavorite());
            participantsAdapter.notifyDataSetChanged();

        }
    }

    private void setupStages(List<Stages> stages) {
        // Builds a vertical list of stages. The adapter gets this fragment so that a tap on a
        // stage reaches onStageClick.
        StagesAdapter adapter = new StagesAdapter(stages, getActivity(), this);
        LinearLayoutManager manager = new LinearLayoutManager(hostActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRvStaging.setLayoutManager(manager);
        // Fixed size tells RecyclerView that adapter changes do not change its own size, so it can
        // skip a layout pass.
        mRvStaging.setHasFixedSize(true);
        mRvStaging.setAdapter(adapter);
        mRvStaging.setItemAnimator(new DefaultItemAnimator());
    }

    public void loadTournamentInfo(long tournamentId) {
        // The logged-in and device paths are different endpoint templates, each with a %1$s slot,
        // passed together with the tournament id and the device time zone id. The reply comes back
        // to onRequestSuccess under the tag Tournament_information.
        mProgress.setVisibility(View.VISIBLE);
        infoRequest = new FavoriteRequests(this);
        if (CommonUtils.isLoggedIn()) {
            infoUrl = "https://api.esports-feed.example/v1/esports/tournament/%1$s/detail/info/";
        } else {
            infoUrl = "https://api.esports-feed.example/v1/esports/device/tournament/%1$s/detail/info/";
        }
        infoRequest.fetchTournamentInfo(infoUrl, "Tournament_information", tournamentId, TimeZone.getDefault().getID());
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.rel_streams:
                // Opens the sub-list screen in stream mode with the streams stored from the last
                // response and the game id.
                pendingIntent = new Intent(getActivity(), TournamentDetailsSubListActivity.class);
                pendingIntent.putExtra("is_stream", true);
                pendingIntent.putExtra("streams", streams);
                pendingIntent.putExtra("game_ids", gameId);
                startActivity(pendingIntent);
                break;

            case R.id.rel_all_participants:
                pendingIntent = new Intent(getActivity(), TournamentDetailsSubListActivity.class);
                // After population, at most one of teams and players is set. A non-null teams list
                // selects team mode; otherwise the players list goes along with is_team false.
                if (teams != null) {
                    pendingIntent.putExtra("team", teams);
                    pendingIntent.putExtra("is_team", true);
                } else {
                    pendingIntent.putExtra("player", players);
                    pendingIntent.putExtra("is_team", false);
                }
                pendingIntent.putExtra("game_ids", gameId);
                startActivity(pendingIntent);
                break;

            case R.id.prize_pool_layout:

                // Collapsing hides the row and turns the arrow back to 0 degrees. Expanding shows
                // it and turns the arrow to 180 degrees.
                if (prizePoolExpanded) {
                    relPrizePool.setVisibility(View.GONE);
                    prizePoolExpanded = false;
                    rotateImage(imgLogo, 0);
                } else {
                    relPrizePool.setVisibility(View.VISIBLE);
                    prizePoolExpanded = true;
                    rotateImage(imgLogo, 180);

                }

                break;
            case R.id.format_layout:
                // Battle royale games show their format inline in txtFormatInfo, so only other
                // games open the rules screen, and only once tournament data exists.
                if (tournamentData != null && !isBattleRoyale) {
                    Intent intent = new Intent(getActivity(), FormatAndRulesActivity.class);
                    intent.putExtra("format_data", tournamentData.getFormat());
                    startActivity(intent);
                }
                break;

            case R.id.view_retry:
                // Hides the offline view and reruns loadData. loadData fetches again only if no
                // response has been shown yet.
                hideOfflineMessage();
                loadData();
                break;

            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    /**
     * A sticky event is delivered as soon as this fragment registers in onStart, possibly before
     * any participant list exists. With both lists null, the event is ignored. The position must
     * index the list that is currently shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FavoritePlayerModel event) {
        if (participantsAdapter == null) {
            return;
        }
        if (players != null) {
            // Flips the current flag rather than setting a value, so each delivery inverts it.
            // Players take precedence over teams, as in onFavoriteToggle.
            players.get(event.getPlayerPosition()).setFavorite(!players.get(event.getPlayerPosition()).isFavorite());
        } else {
            teams.get(event.getPlayerPosition()).setFavorite(!teams.get(event.getPlayerPosition()).isFavorite());
        }
        participantsAdapter.notifyDataSetChanged();
    }

    /**
     * Lets the host ask whether the info response has been applied to the views.
     */
    public boolean isDataLoaded() {
        return dataLoaded;
    }

    /**
     * Returns the bound scroll view, which is null before onCreateView has run.
     */
    public NestedScrollView getScrollView() {
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can attach only to a FragmentActivity. hostActivity backs
        // the layout managers, string lookups and the TournamentDetailActivity checks. analytics
        // is created here for the screen report in onResume.
        hostActivity = (FragmentActivity) context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Opens the brackets screen for the selected stage.
     *
     * @param stagingId The staging ID of the selected stage.
     */
    @Override
    public void onStageClick(String stagingId, String stageTitle) {
        // Resets the shared list before getBracketsForStage appends to it. Without the reset,
        // substages from earlier clicks would be sent again. The intent also carries the stage
        // title and the status saved from the last response.
        bracketsSubstages = new ArrayList<>();
        bracketsSubstages = getBracketsForStage(stagingId);
        Intent intent = new Intent(getActivity(), TournamentBracketsActivity.class);
        intent.putExtra("staging_id", stagingId);
        intent.putExtra("staging_data", bracketsSubstages);
        intent.putExtra("stage_title", stageTitle);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    /**
     * Gets the brackets for a selected stage.
     *
     * @param stageId The stage ID.
     * @return The stage bracket data.
     */
    private ArrayList<BracketsSubstageDetailModel> getBracketsForStage(String stageId) {

        // Walks every stage and copies the id and title of each substage of any stage whose id
        // equals stageId. With no match, the list returns as it came in, which is empty after
        // onStageClick's reset.
        for (Stages stage : tournamentData.getStages()) {

            if (stage.getId().equals(stageId)) {
                for (Substages sub : stage.getSubstages()) {
                    BracketsSubstageDetailModel subStage = new BracketsSubstageDetailModel();
                    subStage.setId(sub.getId());
                    subStage.setTitle(sub.getTitle());
                    bracketsSubstages.add(subStage);
                }
            }
        }
        return bracketsSubstages;
    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        // The spinner is hidden for every tag, including favourite replies, since onFavoriteToggle
        // also showed it.
        mProgress.setVisibility(View.GONE);

        switch (tag) {
            case "Tournament_information":
                // Fades the content to full opacity, then fills it. dataLoaded is set only after
                // populating, so later loadData calls skip the request.
                parentView.animate().alpha(1);
                populateTournamentInfo(response);
                dataLoaded = true;
                hideOfflineMessage();
                break;
            case "favorite_player":
            // No work is needed here because onFavoriteToggle already flipped the local flag.
            case "favorite_team":
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
                break;

        }

    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        // The error can arrive after the fragment has left its activity, where getString throws,
        // hence the check. Every failed request, favourite requests included, shows the
        // cannot-reach message.
        if (getActivity() != null && isAdded()) {
            mProgress.setVisibility(View.GONE);
            showOfflineMessage(getString(R.string.cannot_reach_torrilor));
        }
    }

    private void applyTypefaces() {

        // Headings and body text use the regular weight, section titles and the participant count
        // use semibold, and the prize distribution heading and live badge use Asap bold.
        TournamentInfoTV.setTypeface(Fonts.proximaNovaRegular());
        tournamentInfo.setTypeface(Fonts.proximaNovaRegular());
        prizePoolHead.setTypeface(Fonts.proximaNovaRegular());
        dateHeading.setTypeface(Fonts.proximaNovaRegular());
        formatHead.setTypeface(Fonts.proximaNovaRegular());
        locHeading.setTypeface(Fonts.proximaNovaRegular());
        textAllParticipants.setTypeface(Fonts.proximaNovaRegular());

        textStagingTitle.setTypeface(Fonts.proximaNovaSemibold());
        textInformation.setTypeface(Fonts.proximaNovaSemibold());
        textParticipation.setTypeface(Fonts.proximaNovaSemibold());
        participantCount.setTypeface(Fonts.proximaNovaSemibold());

        prizeDistributionHead.setTypeface(Fonts.asapBold());
        textLive.setTypeface(Fonts.asapBold());


    }

    private void setupParticipantsList() {
        // Uses whichever adapter populateTournamentInfo has just created. setupListeners turns off
        // nested scrolling, so the list scrolls with the outer NestedScrollView.
        teamsRV.setAdapter(participantsAdapter);
        teamsRV.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(hostActivity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        teamsRV.setLayoutManager(llm);
        teamsRV.setItemAnimator(new DefaultItemAnimator());
    }

    private void populateTournamentInfo(String response) {

        // Gson returns null for an empty response body. The check also requires the data and
        // tournament objects before they are used below.
        TournamentInfoModel data = new Gson().fromJson(response, TournamentInfoModel.class);

        if (data != null && data.getData() != null && data.getData().getTournament() != null) {
            tournamentData = data.getData().getTournament();
            // The status is kept for onStageClick, which passes it to the brackets screen.
            status = data.getData().getTournament().getStatus();

            if (tournamentData != null) {
                bindTournamentInfo(tournamentData);
                isFavorite = tournamentData.isFavorite();

                // Updates the host toolbar only when the fragment sits in
                // TournamentDetailActivity. getNotifications() is assumed to be non-null here; the
                // game image is loaded only when the tournament has a game.
                if (hostActivity instanceof TournamentDetailActivity) {
                    ((TournamentDetailActivity) hostActivity).getPinIcon().setVisibility(View.VISIBLE);
                    ((TournamentDetailActivity) hostActivity).setNotificationsEnabled(tournamentData.getNotifications().isSeriesStartEnabled());
                    ((TournamentDetailActivity) hostActivity).setAllNotificationsEnabled(tournamentData.getNotifications().isSeriesFinishEnabled());
                    ((TournamentDetailActivity) hostActivity).getTitleView().setText(tournamentData.getTitle());
                    if (tournamentData.getGame() != null && tournamentData.getGame().getImages() != null)
                        CommonUtils.loadImageDirect(tournamentData.getGame().getImages().getCircle(), ((TournamentDetailActivity) hostActivity).getGameImage());
                    // The bell is red when either the series-start or the series-finish
                    // notification is on, and grey when both are off.
                    if (tournamentData.getNotifications().isSeriesStartEnabled() || tournamentData.getNotifications().isSeriesFinishEnabled()) {
                        ((TournamentDetailActivity) hostActivity).getNotificationIcon().setImageResource(R.drawable.ic_bell_red_new);
                    } else if (!tournamentData.getNotifications().isSeriesStartEnabled() && !tournamentData.getNotifications().isSeriesFinishEnabled()) {
                        ((TournamentDetailActivity) hostActivity).getNotificationIcon().setImageResource(R.drawable.ic_bell_ash_new);
                    }

                    // Pinned tournaments show the unfollow icon and tell the host they are pinned,
                    // so its pin control starts in the matching state.
                    if (tournamentData.isPinned()) {
                        ((TournamentDetailActivity) hostActivity).getPinIcon().setImageResource(R.drawable.ic_unfollow_tournaments);
                        ((TournamentDetailActivity) hostActivity).setPinned(true);
                    } else {
                        ((TournamentDetailActivity) hostActivity).getPinIcon().setImageResource(R.drawable.ic_follow_tournament);
                        ((TournamentDetailActivity) hostActivity).setPinned(false);
                    }

                    // The format section switches on this check: battle royale shows the BR
                    // heading and inline text without the arrow, and other games show the plain
                    // heading and arrow that lead to the rules screen.
                    if (tournamentData.getGame() != null && tournamentData.getGame().getDefault_match_type().equals("battle_royale")) {
                        isBattleRoyale = true;
                        formatHeadBR.setVisibility(View.VISIBLE);
                        txtFormatInfo.setVisibility(View.VISIBLE);
                        formatHead.setVisibility(View.GONE);
                        imgNavigationIV.setVisibility(View.GONE);

                    } else {
                        isBattleRoyale = false;
                        formatHeadBR.setVisibility(View.GONE);
                        txtFormatInfo.setVisibility(View.GONE);
                        formatHead.setVisibility(View.VISIBLE);
                        imgNavigationIV.setVisibility(View.VISIBLE);
                    }

                }
                // This runs outside the host check above and only when the tournament has a game.
                if (tournamentData.getGame() != null) {
                    // Without a game, gameId keeps its earlier value, which is 0 at first. It goes
                    // with favourite requests and sub-list intents.
                    gameId = tournamentData.getGame().getId();
                }

                if (hostActivity instanceof TournamentDetailActivity) {
                    ((TournamentDetailActivity) hostActivity).setGameId(gameId);
                    // The host's favourite icon and flag follow isFavorite from this response.
                    if (isFavorite) {
                        ((TournamentDetailActivity) hostActivity).getFavIcon().setImageResource(R.drawable.ic_favourite_active);
                        ((TournamentDetailActivity) hostActivity).setFavourited(true);
                    } else {
                        ((TournamentDetailActivity) hostActivity).getFavIcon().setImageResource(R.drawable.ic_favourite_inactive);
                        ((TournamentDetailActivity) hostActivity).setFavourited(false);
                    }
                }


                // The stage list is built only when there is at least one stage; otherwise its
                // heading is hidden.
                if (tournamentData.getStages() != null && tournamentData.getStages().size() > 0) {
                    List<Stages> stagesList = tournamentData.getStages();
                    setupStages(stagesList);
                } else {
                    textStagingTitle.setVisibility(View.GONE);
                }
            }


            // Show all participants button.
            if (tournamentData.getTeams() != null && !tournamentData.getTeams().isEmpty()) {
                // Teams take priority: the player branch runs only when the team list is null or
                // empty. The list and a team-mode adapter are stored for clicks and favourite
                // toggles.
                teams = tournamentData.getTeams();
                participantCount.setText(tournamentData.getTeams().size() + " ");
                participantsAdapter = new TournamentTeamsAdapter(getActivity(), tournamentData.getTeams(), null, this, false);
                setupParticipantsList();
                // The all-participants row appears only above 10 entries: 11 teams show it, and
                // exactly 10 do not.
                if (tournamentData.getTeams().size() > 10) {
                    relAllParticipants.setVisibility(View.VISIBLE);
                }
            } else if (tournamentData.getPlayers() != null && !tournamentData.getPlayers().isEmpty()) {
                players = tournamentData.getPlayers();
                participantCount.setText(tournamentData.getPlayers().size() + "");
                participantsAdapter = new TournamentTeamsAdapter(getActivity(), null, tournamentData.getPlayers(), this, false);
                setupParticipantsList();
                if (tournamentData.getPlayers().size() > 10) {
                    relAllParticipants.setVisibility(View.VISIBLE);
                }
            } else {
                // With neither teams nor players, the whole participants card is hidden.
                teamDetailCard.setVisibility(View.GONE);
            }

            if (tournamentData.getGame() != null && tournamentData.getGame().getImages() != null) {
                // The game's circle image goes into imgTeam whenever the game has images.
                CommonUtils.loadImageDirect(tournamentData.getGame().getImages().getCircle(), imgTeam);
            }

            if (tournamentData.getStreams() != null && !tournamentData.getStreams().isEmpty()) {
                // Kept for the streams click in onClick.
                streams = tournamentData.getStreams();
                streamLayout.setVisibility(View.GONE);
                // Only the first stream's image is used. It is skipped when that stream has no images.
                if (tournamentData.getStreams() != null && tournamentData.getStreams().get(0).getImages() != null && tournamentData.getStreams().get(0).getImages().getDefaultImage() != null) {
                    CommonUtils.loadImageDirect(tournamentData.getStreams().get(0).getImages().getDefaultImage(), imgStream);
                    imgTeam.bringToFront();
                }
                if (hostActivity != null) {
                    // The label is the stream count followed by the localized streams string, for
                    // example 3 streams gives "3 " plus that string.
                    streamViewersCount.setText(tournamentData.getStreams().size() + " " + hostActivity.getString(R.string.streams));
                }
            }
        }
    }

    private void loadTournamentId() {

        if (hostActivity instanceof TournamentDetailActivity) {
            // Only a TournamentDetailActivity host supplies the id. Otherwise tournamentId stays 0
            // and that value is requested.
            tournamentId = ((TournamentDetailActivity) hostActivity)
                    .getTournamentId();
        }
    }

    private void loadData() {
        // Tints the indeterminate spinner red and raises it above the content.
        mProgress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        mProgress.bringToFront();
        loadTournamentId();
        // Runs on every loadData call, retries included. Setting a click listener again replaces
        // the old one.
        setupListeners();
        if (!dataLoaded) {
            // Requests only when online. Offline, the offline overlay shows and the retry view can
            // call loadData again.
            if (connectivityChecker.isConnected()) {
                hideOfflineMessage();
                loadTournamentInfo(tournamentId);
            } else {
                TournamentDetailActivity activity = (TournamentDetailActivity) getActivity();
                showOfflineMessage(getString(R.string.currently_offline));
            }
        }
    }

    private void setupListeners() {
        teamsRV.setNestedScrollingEnabled(false);
        mRvStaging.setNestedScrollingEnabled(false);
        // Jumps back to the top each time loadData runs.
        scrollView.scrollTo(0, 0);
        formatLayout.setOnClickListener(this);
        mainRelPrizePool.setOnClickListener(this);
        relAllParticipants.setOnClickListener(this);
        streamLayout.setOnClickListener(this);
        viewRetry.setOnClickListener(this);
        // The streams row starts hidden.
        streamLayout.setVisibility(View.GONE);
    }

    private void bindTournamentInfo(TournamentInfo tournament) {
        if (hostActivity == null) {
            // Falls back to getActivity when onAttach has not set hostActivity, because the prize
            // texts below read strings through it.
            hostActivity = getActivity();
        }
        // Strips anything that looks like an HTML tag before the length check, so the
        // 160-character limit counts visible text only. A null description is treated as empty.
        String description = tournament.getDescription() != null ? tournament.getDescription().replaceAll("<[^>]*>", "") : "";

        // The threshold counts visible text: a 200-character description gets the collapsed form
        // with a link, while 159 characters show in full.
        if (description.length() < 160) {
            tournamentInfo.setText(description);
        } else {
            setDescriptionWithExpand(description);
        }

        if (tournament.getFormat() != null) {
            formatText = tournament.getFormat();
        } else {
            formatText = "";
        }

        // formatText is empty when the tournament has no format.
        String format = formatText.replaceAll("<[^>]*>", "");
        // Same 160-character threshold as the description, applied to the tag-stripped format
        // text.
        if (format.length() < 160) {
            txtFormatInfo.setText(format);
        } else {
            setFormatWithExpand(format);
        }

        if (tournament.getTitle() != null) {
            tournamentName.setText(tournament.getTitle());
        }

        // The distribution layout is hidden here whatever the prize pool holds. Its texts are
        // still filled below.
        prizeDistributionLayout.setVisibility(View.GONE);
        // The prize pool fields are filled only when the tournament has a prize pool.
        if (tournament.getPrizepool() != null) {
            prizePool.setText(tournament.getPrizepool().getTotal());
        }
        // The ranked first, second and third lines are written only when the total is a real
        // value, not the TBA or TBD placeholder.
        if (tournament.getPrizepool() != null && tournament.getPrizepool().getTotal() != null && !tournament.getPrizepool().getTotal().equals("TBA") && !tournament.getPrizepool().getTotal().equals("TBD")) {
            firstPlace.setText(hostActivity.getString(R.string.first_place) + ": " + tournament.getPrizepool().getFirst());
            secondPrize.setText(hostActivity.getString(R.string.second_place) + ": " + tournament.getPrizepool().getSecond());
            thirdPrize.setText(hostActivity.getString(R.string.third_place) + ": " + tournament.getPrizepool().getThird());

        }
        if (tournament.getPrizepool() != null && tournament.getPrizepool().getFirst() != null) {
            textFirst.setText("" + tournament.getPrizepool().getFirst());
        }
        if (tournament.getPrizepool() != null) {
            textSecond.setText("" + tournament.getPrizepool().getSecond());
            textThird.setText("" + tournament.getPrizepool().getThird());
        }

        // Shows "city, country" when both are non-empty. The fallbacks below show the country when
        // the city is exactly empty, or the city when the country name is empty or null. If the
        // city is null, location keeps whatever text it had before.
        if (tournament.getCity() != null && !tournament.getCity().isEmpty() && tournament.getCountry() != null && tournament.getCountry().getName() != null && !tournament.getCountry().getName().isEmpty()) {
            location.setText(tournament.getCity() + ", " + tournament.getCountry().getName());
        } else {
            if (tournament.getCity() != null && tournament.getCity().isEmpty() && tournament.getCountry() != null && (tournament.getCountry().getName() != null && !tournament.getCountry().getName().isEmpty())) {
                location.setText(tournament.getCountry().getName());
            } else if (tournament.getCity() != null && !tournament.getCity().isEmpty() && tournament.getCountry() != null && (tournament.getCountry().getName() == null || tournament.getCountry().getName().isEmpty())) {
                location.setText(tournament.getCity());
            }
        }

        // The start date is set only when present; otherwise dateTV keeps its previous text.
        if (tournament.getStart() != null && !tournament.getStart().isEmpty()) {
            dateTV.setText(formatDate(tournament.getStart()));
        }

        if (tournament.getTeams() != null) {
            tournament.getTeams().size();

        } else if (tournament.getPlayers() != null) {

            tournament.getPlayers().size();
        }

        // A tournament without images passes a null image.
        updateTournamentHeader(tournament.getStatus(), tournament.getImages() != null ? tournament.getImages().getDefaultImage() : null);

        // A missing or empty end date shows " ? " instead.
        if (tournament.getEnd() != null && !tournament.getEnd().isEmpty()) {
            endDateTV.setText(formatDate(tournament.getEnd()));
        } else {
            endDateTV.setText(" ? ");
        }
    }

    private void updateTournamentHeader(String status, String gameImage) {
        // Only a TournamentDetailActivity host takes part. The image URL is stored through
        // setGameName and read back through getGameName to load imgTournament.
        if (hostActivity instanceof TournamentDetailActivity) {
            TournamentDetailActivity theActivity = (TournamentDetailActivity) hostActivity;
            theActivity.hideControlsIfCompleted(status);
            theActivity.setGameName(gameImage);
            CommonUtils.loadImageDirect(theActivity.getGameName(), imgTournament);
        }
    }

    /**
     * Rebuilt on each formatDate call.
     */
    private SimpleDateFormat dateFormat;

    private String formatDate(String date) {
        // Parses the leading yyyy-MM-dd part and returns day, short month name and year joined by
        // spaces, as in the pattern "dd MMM yyyy". If parsing fails, all three stay empty and the
        // result is two spaces.
        String day = "";
        String month = "";
        String year = "";
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat timeFormat12 = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        SimpleDateFormat timeFormat24 = new SimpleDateFormat("HH:mm", Locale.getDefault());

        Date dateToFormat;
        try {
            // parse(String) stops after the matched pattern, so trailing text such as a time part
            // is ignored.
            dateToFormat = dateFormat.parse(date);
            month = (String) DateFormat.format("MMM", dateToFormat);
            year = (String) DateFormat.format("yyyy", dateToFormat);
            day = (String) DateFormat.format("dd", dateToFormat);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return day + " " + month + " " + year;
    }

    // Shortens the description and appends a clickable "show more" link that shows the full text.
    private void setDescriptionWithExpand(final String descriptionData) {

        if (getActivity() != null && isAdded()) {
            // Worked layout: 147 characters plus "..." make 150, the space sits at index 150, and
            // the link text starts at 151. The spans from 151 to the end cover exactly that link.
            // The caller's 160-character threshold guarantees the 147-character cut fits.
            final String partOfDescription = descriptionData.substring(0, 147) + "...";
            final SpannableString first = new SpannableString(partOfDescription + " " + getActivity().getResources().getString(R.string.show_more));
            String desc = partOfDescription + " " + getActivity().getResources().getString(R.string.show_more);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Replaces the spanned text with the full description, which removes the link.
                    tournamentInfo.setText(descriptionData);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Keeps the link colour from the span below but drops the default underline.
                    ds.setUnderlineText(false);
                }
            };
            first.setSpan(clickableSpan, 151, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (getActivity() != null)
                first.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.torrilor_dark_red)), 151, desc.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tournamentInfo.setText(first);
            // Without LinkMovementMethod, taps would not reach the ClickableSpan.
            tournamentInfo.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight stops the text from flashing when tapped.
            tournamentInfo.setHighlightColor(Color.TRANSPARENT);
        }
    }

    private void setFormatWithExpand(final String formatData) {

        if (getActivity() != null && isAdded()) {
            // Here the cut is 150 characters with no ellipsis, so the space sits at index 150 and
            // the read-more text starts at 151. The span covers that text plus the trailing "..".
            final String partOfDescription = formatData.substring(0, 150);
            final SpannableString first = new SpannableString(partOfDescription + " " + getActivity().getResources().getString(R.string.read_more) + "..");
            String desc = partOfDescription + " " + getActivity().getResources().getString(R.string.read_more) + "..";
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Replaces the spanned text with the full format text, which removes the link.
                    txtFormatInfo.setText(formatData);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            first.setSpan(clickableSpan, 151, desc.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (getActivity() != null)
                first.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.torrilor_dark_red)), 151, desc.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtFormatInfo.setText(first);
            txtFormatInfo.setMovementMethod(LinkMovementMethod.getInstance());
            txtFormatInfo.setHighlightColor(Color.TRANSPARENT);
        }
    }

    private void showOfflineMessage(String message) {
        // Raising the overlay puts it above the content, which stays laid out underneath.
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }

    private void hideOfflineMessage() {
        // Hides the overlay and its logo together. The message text is left for the next
        // showOfflineMessage call.
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unbind in onPause.
        merlinConnectivity.bind();

        if (getActivity() != null) {
            // Reports this fragment as the current screen on each resume. analytics comes from
            // onAttach.
            analytics.setCurrentScreen(getActivity(), TournamentInformationFragment.class.getSimpleName(),
                    TournamentInformationFragment.class.getSimpleName());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        merlinConnectivity.unbind();

    }

    @Override
    public void onDestroy() {
        // Matches the guarded register in onStart.
        EventBus.getDefault().unregister(this);
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Catching it lets onDestroy still reach super.onDestroy.
            getActivity().unregisterReceiver(internetLostReceiver);
            getActivity().unregisterReceiver(internetRestoredReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    private void rotateImage(ImageView imageToRotate, float rotation) {
        // Pivots on the view centre and always starts at 0, so 180 flips the arrow and 0 puts it
        // back. A zero duration with fillAfter applies and keeps the end angle at once.
        RotateAnimation rotateAnim = new RotateAnimation(0, rotation, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(0);
        rotateAnim.setFillAfter(true);
        imageToRotate.startAnimation(rotateAnim);
    }
}
