/*
 * Shows one tournament's matches as a date-grouped list with sticky headers, with an offline
 * overlay and a retry button, and keeps notification toggles and predicted winners in step with
 * events posted elsewhere. onCreateView inflates and binds the views and builds the connectivity
 * monitor. onActivityCreated then reads the tournament id from the hosting
 * TournamentDetailActivity and starts the first load. loadMatches sends the feed request only when
 * a connection is reported, and onRequestSuccess flattens the grouped response into matchItems,
 * attaches a new adapter and scrolls to the nearest current date. After that, EventBus events and
 * adapter callbacks edit matchItems in place and refresh the affected rows.
 */
package com.torrilor.fragment.tournamentinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.mymatches.MyMatchesAdapter;
import com.torrilor.model.eventmodels.MessageStickyEvent;
import com.torrilor.model.mymatches.MyMatchesData;
import com.torrilor.model.tournamentstab.GroupedSeries;
import com.torrilor.model.tournamentstab.MyPredictionStatus;
import com.torrilor.model.tournamentstab.Roster;
import com.torrilor.model.tournamentstab.Series;
import com.torrilor.model.tournamentstab.TournamentMatchesResponse;

import app.network.ApiRequests;
import app.network.FavoriteRequests;
import app.network.SeriesRequests;
import app.callback.RequestListener;
import app.ui.callback.timer.TimerCallbacks;
import app.ui.listeners.TimeListener;
import stickyheader.StickyHeaderDecoration;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is the listener for its own feed, reveal and notification requests. It is also
 * handed to MyMatchesAdapter as both listener arguments, which is how onRevealResults and the
 * notification toggles get called.
 */
public class TournamentMatchesFragment extends Fragment implements RequestListener, TimerCallbacks, TimeListener {
    /**
     * The fields down to viewRetry are filled by ButterKnife.bind in onCreateView, so the ids must
     * exist in fragment_tournament_matches_information.
     */
    @BindView(R.id.rec_my_matches_list)
    RecyclerView listMatches;
    @BindView(R.id.relNoMatch)
    RelativeLayout relNoMatch;
    @BindView(R.id.p_bar)
    ProgressBar progressBar;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;


    /**
     * Stays null until the first successful load; onEvent and the notification callbacks depend on
     * it.
     */
    private ArrayList<MyMatchesData> matchItems;
    /**
     * Rebuilt on each successful feed response. Like matchItems, it stays null before the first
     * one.
     */
    private MyMatchesAdapter matchesAdapter;
    private FavoriteRequests feedRequest;
    private Merlin connectivityMonitor;
    private MerlinsBeard connectivityChecker;
    /**
     * This id is only set when the host is a TournamentDetailActivity. Otherwise it keeps the
     * default 0, and that 0 is what the feed request carries.
     */
    private long tournamentId;
    private FirebaseAnalytics analytics;
    /**
     * Flag read by loadMatchesOnce. setDataRequested lets the host reset it so the next call loads
     * again, or preset it so the next call skips.
     */
    private boolean dataRequested=false;
    /**
     * Captured in onAttach and read by loadTournamentId.
     */
    private FragmentActivity activity;
    private ApiRequests revealResultsClient;
    private BroadcastReceiver internetLostReceiver;
    private BroadcastReceiver internetReconnectedReceiver;

    /**
     * bringToFront raises the overlay above the list so it covers rows that may be out of date.
     * The same overlay serves both the offline case and the unreachable-server case, and only the
     * text differs.
     */
    private void showOfflineMessage(String message) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }

    private void loadTournamentId(){
        if (activity instanceof TournamentDetailActivity){
            tournamentId =((TournamentDetailActivity)activity).getTournamentId();
        }
    }
    /**
     * Hides only the overlay and the logo. The text set by showOfflineMessage stays in txtOffline
     * until the next call replaces it.
     */
    private void hideOfflineMessage() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Reads the tournament id before loadMatches, because the request takes tournamentId at the
     * moment it is built.
     */
    private void setupRecyclerView() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        LinearLayoutManager layoutMgr = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        listMatches.setLayoutManager(layoutMgr);
        loadTournamentId();
        loadMatches();
        // Retry hides the overlay first. If the device is still offline, loadMatches shows it
        // again right away.
        viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideOfflineMessage();
                loadMatches();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Registration from onStart lasts until here, so events posted while the fragment is
        // stopped still reach onEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with bind in onResume, so the monitor is only bound while the fragment is resumed.
        connectivityMonitor.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityMonitor.bind();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), TournamentMatchesFragment.class.getSimpleName(), TournamentMatchesFragment.class.getSimpleName());

        }
    }

    @Override
    public void onStart() {
        // onStart runs again after each stop while the registration lasts until onDestroy, and
        // EventBus throws if the same subscriber registers twice. Registering also delivers the
        // latest sticky MessageStickyEvent at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onStart();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setupRecyclerView starts the first load here. This relies on onCreateView having already
        // built connectivityChecker.
        initPlaceholder();
        setupRecyclerView();
        getActivity().registerReceiver(internetLostReceiver, new IntentFilter("INTERNET_LOST"));
        getActivity().registerReceiver(internetReconnectedReceiver, new IntentFilter("INTERNET_RECONNECTED"));
    }

    /**
     * Lets the host decide whether the next loadMatchesOnce call loads or is skipped.
     */
    public void setDataRequested(boolean dataRequested) {
        this.dataRequested = dataRequested;
    }

    /**
     * Because the event is sticky, the last posted one is delivered again on each registration,
     * and it runs on the main thread because it touches the adapter.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStickyEvent event) {
        HashMap<String, Long> id = event.getKey();
        // Takes the value of the first entry the map's iterator returns, which is the only entry
        // when the map holds one. An empty map throws NoSuchElementException here.
        Long matchId = id.entrySet().iterator().next().getValue();

        boolean checked = event.isMatchStartEnabled();
        boolean finished = event.isMatchFinishEnabled();
        int matchPosition = event.getMatchPosition();
        // sticky events can arrive before the matches are loaded
        if (matchItems == null) {
            return;
        }
        boolean fromDialog = event.isFromNotificationDialog();
        // Three branches are tried in order: notification dialog, series detail, then prediction.
        // In the dialog branch, matchPosition must index matchItems directly with header rows
        // counted, and it must point at a row that has a series.
        if (fromDialog && matchItems.size() != 0) {
            matchItems.get(matchPosition).getSeries().getNotifications().setSeriesEnabled(checked);
            matchItems.get(matchPosition).getSeries().getNotifications().setSeriesFinished(finished);
            matchesAdapter.notifyItemChanged(matchPosition);
        } else {
            boolean isFromSeriesDetail = event.isFromSeriesDetail();
            if (isFromSeriesDetail) {
                // Every row whose series id equals matchId is updated, because the loop does not
                // stop at the first match. Header rows are skipped by the null series check.
                for (int i = 0; i < matchItems.size(); i++) {
                    if (matchItems.get(i).getSeries() != null) {
                        if (matchItems.get(i).getSeries().getId() == (matchId)) {
                            matchItems.get(i).getSeries().getNotifications().setSeriesEnabled(checked);
                            matchItems.get(i).getSeries().getNotifications().setSeriesFinished(finished);
                            matchesAdapter.notifyItemChanged(i);
                        }
                    }

                }
            } else {
                boolean fromPredictionWinner = event.isPrediction();
                // Only a series with exactly two rosters is considered. If the roster id in the
                // event equals the first roster's id, the first roster is marked as the predicted
                // winner, and any other value marks the second. For example, with roster ids 7 and
                // 9, a rosterId of 7 marks the host, while 9 or 12 marks the guest. The method
                // returns after the first matching series.
                if (fromPredictionWinner) {
                    long seriesID = event.getSeriesId();
                    long hostPosition = event.getRosterId();
                    for (int i = 0; i < matchItems.size(); i++) {
                        MyMatchesData seriesData = matchItems.get(i);
                        if (seriesData.getSeries() != null) {
                            if (seriesData.getSeries().getId() == seriesID && seriesData.getSeries().getRosters() != null && seriesData.getSeries().getRosters().size() == 2) {
                                Roster hostRoster = seriesData.getSeries().getRosters().get(0);
                                Roster guestRoster = seriesData.getSeries().getRosters().get(1);
                                if (hostRoster.getId() == hostPosition) {// first roster id
                                    // A new MyPredictionStatus replaces whatever the roster held
                                    // before, with only the winner flag set.
                                    MyPredictionStatus predictionStatus = new MyPredictionStatus();
                                    predictionStatus.setUserPredictedWinner(true);
                                    hostRoster.setPredictions(predictionStatus);
                                    matchesAdapter.notifyItemChanged(i);
                                    return;
                                } else {
                                    MyPredictionStatus predictionStatus = new MyPredictionStatus();
                                    predictionStatus.setUserPredictedWinner(true);
                                    guestRoster.setPredictions(predictionStatus);
                                    matchesAdapter.notifyItemChanged(i);
                                    return;
                                }
                            }
                        }

                    }
                }

            }
        }
    }

    /**
     * The result comes back through onRequestSuccess or onRequestError, with the request type
     * Tournament_in.
     */
    public void loadMatches() {
        if (connectivityChecker.isConnected()) {
            hideOfflineMessage();
            feedRequest = new FavoriteRequests(this);
            // The results client is made here, so onRevealResults does nothing until a load has run
            // while online.
            revealResultsClient = new ApiRequests(this);
            // tournamentId and the device's default time zone id fill the two placeholders in the
            // feed address, and Tournament_in is passed back as requestType.
            feedRequest.fetchTournamentInfo("https://api.matchfeed.example/v1/esports/tournament/%1s/series-feed/?tz=%2s","Tournament_in",tournamentId, TimeZone.getDefault().getID());

        } else {
           // When offline, the overlay appears only if the host is a TournamentDetailActivity, and
           // no request is sent.
           if (getActivity() != null && getActivity() instanceof TournamentDetailActivity){
                TournamentDetailActivity activity = (TournamentDetailActivity) getActivity();
               showOfflineMessage(getString(R.string.currently_offline));
            }
        }
    }
   /**
    * The flag is set even when loadMatches found no connection, so later calls skip loading. The
    * retry button calls loadMatches directly and is not affected by the flag.
    */
   public void loadMatchesOnce(){
        if(!dataRequested){
            loadMatches();
            dataRequested=true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to the container.
        View view = inflater.inflate(R.layout.fragment_tournament_matches_information, container, false);
        ButterKnife.bind(this, view);
        // The monitor is built from the fragment's context here and must exist before onPause and onResume
        // use it.
        MerlinBuilder builder = new Merlin.Builder();
        // The builder is asked for connectable callbacks before build, and the monitor is then
        // bound and unbound in onResume and onPause.
        builder.withConnectableCallbacks();
        connectivityMonitor = builder.build(getContext());
        // This checker answers the isConnected question in loadMatches.
        connectivityChecker = MerlinsBeard.from(getContext());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        // Every request sent with this fragment as listener lands here, whether feed, reveal or
        // notification, and each body is parsed as a matches response. Only a non-empty
        // grouped_series rebuilds the list, and the no-match view is shown only for the feed tag.
        progressBar.setVisibility(View.GONE);
        TournamentMatchesResponse series = new Gson().fromJson(response, TournamentMatchesResponse.class);
        if (series.getData() != null && series.getData().getGrouped_series() != null && series.getData().getGrouped_series().size() > 0) {
            boolean amPm = series.getData().isAm_pm();
            populateMatches(series);
        } else {
            if (requestType.equals("Tournament_in")) {
                relNoMatch.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        // getString needs an attached fragment, so an error that arrives after detaching is
        // ignored. Every request type that fails shows the same cannot-reach message.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            showOfflineMessage(getString(R.string.cannot_reach_torrilor));

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity, or this cast throws.
        activity = (FragmentActivity) context;
        if (getContext()!=null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Called by the adapter. %1$s writes seriesId as decimal text, so 42 fills the path segment as
     * 42.
     */
    @Override
    public void onRevealResults(long seriesId) {
        // Asks the server to reveal the results of the series whose spoiler cover was tapped.
        final String url = String.format("https://api.matchfeed.example/v1/esports/series/%1$s/reveal-results/", seriesId);
        if (revealResultsClient!=null){
            revealResultsClient.postEmpty(url, "reveal results");
        }
    }

    @Override
    public void onEnableNotifications(long seriesId, int position) {
        // The local flags change and the whole list redraws before the server request is sent.
        // position must index matchItems with headers counted, and matchItems must already be
        // loaded.
        matchItems.get(position).getSeries().getNotifications().setSeriesEnabled(true);
        matchItems.get(position).getSeries().getNotifications().setSeriesFinished(true);
        matchesAdapter.notifyDataSetChanged();
        SeriesRequests seriesRequest = new SeriesRequests(this);
        seriesRequest.requestSeriesById("https://api.matchfeed.example/v1/esports/series/all-notification/enable/", seriesId, "Enable Local Notification");
    }
    @Override
    public void onDisableNotifications(long seriesId, int position) {
        // Mirrors onEnableNotifications with both flags cleared, sending the disable endpoint and
        // the same request tag.
        matchItems.get(position).getSeries().getNotifications().setSeriesEnabled(false);
        matchItems.get(position).getSeries().getNotifications().setSeriesFinished(false);
        matchesAdapter.notifyDataSetChanged();
        SeriesRequests seriesRequest = new SeriesRequests(this);
        seriesRequest.requestSeriesById("https://api.matchfeed.example/v1/esports/series/all-notification/disable/", seriesId, "Enable Local Notification");

    }

    /**
     * Flattens the groups into one list, with a header row before each group's series. For
     * example, groups holding 2 and 1 series give header, series, series, header, series, which is
     * 5 rows.
     */
    private void populateMatches(TournamentMatchesResponse series) {
        ArrayList<GroupedSeries> groups = series.getData().getGrouped_series();
        matchItems = new ArrayList<>();
        for (int i = 0; i < groups.size(); i++) {
            MyMatchesData matchesData = new MyMatchesData();
            matchesData.setDateHeader(true);
            matchesData.setMatchDate(groups.get(i).getDate());
            matchItems.add(matchesData);
            for (int j = 0; j < groups.get(i).getSeries().size(); j++) {
                MyMatchesData tournamentMatches = new MyMatchesData();
                // The battle royale check reads tournament-level game data, so every series row
                // from one response gets the same row kind.
                if (series.getData() !=null && series.getData().getTournament() != null && series.getData().getTournament().getGame() != null && series.getData().getTournament().getGame().getDefault_match_type() != null && series.getData().getTournament().getGame().getDefault_match_type().equals("battle_royale")){
                    tournamentMatches.setBattleRoyaleData(true);
                } else{
                    tournamentMatches.setMatchData(true);
                }

                // The hide-results flag is copied onto both the row and its Series object, so
                // either can be read for it.
                tournamentMatches.setHideScore(series.getData().isHide_results());
                groups.get(i).getSeries().get(j).setHideScore(series.getData().isHide_results());
                tournamentMatches.setSeries(groups.get(i).getSeries().get(j));
                matchItems.add(tournamentMatches);
            }
        }
        // A new adapter replaces the old one on each load. It receives the 12-hour-clock flag, the
        // hide-results flag and this fragment as both listeners.
        matchesAdapter = new MyMatchesAdapter(getActivity(), matchItems, series.getData().isAm_pm(), series.getData().isHide_results(), this, this);
        StickyHeaderDecoration decor = new StickyHeaderDecoration(matchesAdapter);
        listMatches.setAdapter(matchesAdapter);
        listMatches.addItemDecoration(decor);

        // Scroll to the first date header from today on, else to the last dated header
        int scrollPosition =0;
        boolean goToPosition=false;
        // The pattern uses the default locale and time zone. Formatting today and parsing it back
        // gives midnight of the current day, which makes the comparison below by day only.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = format.format(new Date());
        Date curDate = null;
        try {
           curDate =  format.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The loop picks the first dated header that is today or later, and otherwise ends on the
        // last dated header. For example, with headers for yesterday, TBA and tomorrow it stops at
        // tomorrow's index. With only past headers it lands on the last one, and with only TBA
        // headers it stays at 0.
        for (int i = 0;i<matchItems.size();i++){
            if (matchItems.get(i).isDateHeader()){
                if (!matchItems.get(i).getMatchDate().equalsIgnoreCase("TBA")){
                    Date date = null;
                    try {
                       date = format.parse(matchItems.get(i).getMatchDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A header that cannot be parsed leaves date null, so it is treated as past
                    // unless its text equals today's formatted date.
                    if ((currentDate.equals(matchItems.get(i).getMatchDate()))||(date!=null && curDate.before(date))){
                        // set position here
                        goToPosition = true;
                        scrollPosition=i;
                        break;
                    } else{
                        scrollPosition=i;
                    }
                }
            }
        }
        if (goToPosition){
            listMatches.scrollToPosition(scrollPosition);
        } else{
            listMatches.scrollToPosition(scrollPosition);
        }

    }

    private void initPlaceholder() {


    }
}
