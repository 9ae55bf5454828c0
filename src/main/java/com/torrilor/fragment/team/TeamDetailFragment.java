/*
 * Shows a team's statistics as one RecyclerView list built from TeamData, first from the
 * "teamData" fragment argument and later from a network response. onViewCreated creates the list
 * and adapter before it reads the arguments. Every data path then goes through setDetailData,
 * setRosterList and buildStatusList, which clear and refill the shared statusList and notify
 * statisticsAdapter. Selecting twelve months sends a request through FavoriteRequests, whose
 * success callback parses the JSON with Gson, while selecting three months rebuilds from the
 * argument data. Nemesis and dominating team ids found while building the list decide which team
 * detail screen a tap opens.
 */
package com.torrilor.fragment.team;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.adapter.TeamRosterAdapter;
import com.torrilor.adapter.statistics.ExpandableMatchViewHolder;
import com.torrilor.adapter.statistics.TeamDetailAdapter;
import com.torrilor.model.playerdetailscreen.PerMapWinrate;
import com.torrilor.model.teamdetail.TeamData;
import com.torrilor.model.teamdetail.TeamDetailResponse;
import com.torrilor.model.teamdetail.TeamDetailStats;
import com.torrilor.model.teamdetail.TeamDetailStatus;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.BillingBaseFragment;
import app.network.FavoriteRequests;
import app.callback.RequestListener;
import app.callback.DoneListener;
import app.callback.FollowActionListener;
import ui.favorites.EventLogListener;
import app.ui.callback.media.ZoomListener;
import app.ui.callback.media.CastListener;
import app.ui.callback.media.AdapterToggleListener;

import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Team detail screen: shows the team's stats list, reloads it on the range callbacks and opens the
 * nemesis or dominating team's detail screen on tap.
 */
public class TeamDetailFragment extends BillingBaseFragment implements RequestListener, View.OnClickListener, EventLogListener, DoneListener, FollowActionListener, AdapterToggleListener, ZoomListener, CastListener {


    /**
     * Game id of the shown team, set in setDetailData and sent with favorite requests; stays 0
     * when the team has no game.
     */
    private long gameId = 0;
    /**
     * Filled in by buildStatusList from the dominating and nemesis competitors. A 0 value makes
     * the open-page methods do nothing, and a later build without a competitor keeps the earlier
     * id.
     */
    private long dominatingTeamId = 0;
    private long nemesisTeamId = 0;
    /**
     * Team read from the fragment arguments; only getExtra assigns it, and buildStatusList reads
     * the best-of and game title from this field rather than from its parameter.
     */
    private TeamData teamData;
    private TeamRosterAdapter mapsAdapter;
    private TeamDetailAdapter statisticsAdapter;
    /**
     * Series count shown in the Matches row; it is 0 before any history arrives and keeps its last
     * value when a rebuild has no history.
     */
    private int matchCount = 0;


    /**
     * Backing list shared with statisticsAdapter. It is created once in setDataToUI and afterwards
     * only cleared and refilled, so the adapter always holds the same instance.
     */
    private ArrayList<TeamDetailStatus> statusList;
    /**
     * Set in onAttach, or from getContext() in setRosterList if it is still null, and handed to
     * the adapter.
     */
    private Context context;
    /**
     * Created with this fragment as listener in setDataToUI and again on each getData call.
     */
    private FavoriteRequests dataLoader;
    /**
     * Set from the shown team in setDetailData; getData sends no request while it is 0.
     */
    private long teamId;
    /**
     * Bound by TeamDetailFragment_ViewBinding; made visible while the twelve-month request runs
     * and hidden on success or on the error tags that onRequestError knows.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;

    /**
     * True means the three-month view; onTwelveMonthsSelected clears it and refetches,
     * onThreeMonthsSelected sets it and rebuilds from the cached teamData without a request.
     */
    private boolean threerMonthSelected = true;


    @BindView(R.id.maps_rv)
    RecyclerView mapsRV;
    /**
     * Created in onAttach when a context is available, and used in onResume to report the screen.
     */
    private FirebaseAnalytics analytics;


    public TeamDetailFragment() {
    }

    private void toNemesisTeamPage() {
        // A 0 id means no nemesis competitor id was recorded, so the tap is ignored.
        if (nemesisTeamId != 0) {
            // Opens a new team detail screen for the nemesis team with a slide-right transition;
            // requireNonNull throws if the fragment has no activity.
            Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
            intent.putExtra("team_id", nemesisTeamId);
            intent.putExtra("isTeamDetail", true);
            CommonUtils.startActivitySlideRight(intent, Objects.requireNonNull(getActivity()));
        }

    }

    /**
     * Falls back to getContext() when onAttach has not set context yet, then rebuilds the stats list only
     * when stats data is present.
     */
    private void setRosterList(TeamData teamData) {

        if (context == null) {
            context = getContext();
        }
        if (teamData != null) {
            if (teamData.getStatsData() != null)
                buildStatusList(teamData.getStatsData());
        }
    }

    private void processTeamReponse(String response) {
        // Parses the whole body into TeamDetailResponse and passes its team on. A null result or
        // missing data leaves the list unchanged, and malformed JSON makes Gson throw.
        Gson gson = new Gson();
        TeamDetailResponse teamDetailResponse = gson.fromJson(response, TeamDetailResponse.class);
        if (teamDetailResponse != null) {
            if (teamDetailResponse.getData() != null) {
                setDetailData(teamDetailResponse.getData().getTeam());
            }
        }
    }

    private void getExtra() {

        // The team arrives as a Serializable under "teamData"; without arguments teamId stays 0
        // and getData never sends a request.
        if (getArguments() != null) {
            teamData = (TeamData) getArguments().getSerializable("teamData");
            setDetailData(teamData);
        }
    }

    private void setDataToUI() {

        // Creates the list and adapter that buildStatusList fills; this must run before getExtra,
        // which can build rows straight away.
        statusList = new ArrayList<TeamDetailStatus>();
        // Keeps the spinner drawn above the list inside the RelativeLayout.
        progressBar.bringToFront();
        dataLoader = new FavoriteRequests(this);
        statisticsAdapter = new TeamDetailAdapter(statusList, context, this, this, this);
        setupRecyclerView(mapsRV, statisticsAdapter);


    }

    private void getData() {

        if (teamId != 0) {


            dataLoader = new FavoriteRequests(this);

            String detailUrl = "";
            progressBar.setVisibility(View.VISIBLE);
            // Logged-in users get the team endpoint and others the device endpoint, both asking
            // for twelve months; the %1$s placeholder is passed to fetchTournamentInfo along with
            // teamId.
            detailUrl = CommonUtils.isLoggedIn() == true ? "https://api.esports-data.example/v1/esports/team/%1$s/detail/info/?months_back=12" : "https://api.esports-data.example/v1/esports/device/team/%1$s/detail/info/?months_back=12";

            // The tag must match the one onRequestSuccess checks; the device's time zone id goes
            // with the request.
            dataLoader.fetchTournamentInfo(detailUrl, "Team_detail_12m_data", teamId, TimeZone.getDefault().getID());

        }
    }

    /**
     * Same as toNemesisTeamPage but for the dominating team.
     */
    private void toDominatingTeamPage() {
        if (dominatingTeamId != 0) {
            Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
            intent.putExtra("team_id", dominatingTeamId);
            intent.putExtra("isTeamDetail", true);
            CommonUtils.startActivitySlideRight(intent, Objects.requireNonNull(getActivity()));
        }

    }

    @Override
    public void onTwelveMonthsSelected() {
        // The flag is cleared before the request so that the header rows rebuilt from the response
        // show the twelve-month state.
        threerMonthSelected = false;
        progressBar.setVisibility(View.VISIBLE);
        getData();

    }

    @Override
    public void onMostLossesTeamClick(long id) {
        // The id argument is not used; the nemesis id stored during the last build picks the
        // target.
        toNemesisTeamPage();
    }

    @Override
    public void onMostWinsTeamClick(long id) {
        // As with the nemesis tap, the stored dominating id decides the target, not the argument.
        toDominatingTeamPage();
    }

    @Override
    public void onThreeMonthsSelected() {
        threerMonthSelected = true;
        // Sends no request: the argument data is reused, so the list returns to what that data
        // holds.
        if (teamData != null) {
            setDetailData(teamData);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Counts each pause of this screen toward the team detail tooltip's show count.
        AppPreferences.incrementTeamDetailToolTipShowCount();

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports the class's simple name as both the screen name and the screen class.
            analytics.setCurrentScreen(getActivity(), TeamDetailFragment.class.getSimpleName()/* can be null */, TeamDetailFragment.class.getSimpleName() /* class override */);
        }

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            // FirebaseAnalytics needs a context, so it is created here, before onResume uses it.
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onClick(View view) {
        // Handles the two team rows and the back button; any other id is only logged.
        switch (view.getId()) {

            case R.id.dominating_layout:
                toDominatingTeamPage();
                break;

            case R.id.nemesis_layout:
                toNemesisTeamPage();
                break;
            case R.id.back_button:
                // Finishes the whole host activity instead of popping this fragment.
                Objects.requireNonNull(getActivity()).finish();
                break;
            default:
                Log.d("CLICK ID", "error");
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_team_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Allows vector drawables to be loaded from resources through AppCompat.
        androidx.appcompat.app.AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Tints the indeterminate spinner red by multiplying its drawable's colors.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        setDataToUI();
        // Runs after setDataToUI because setDetailData may add rows to statusList and notify
        // statisticsAdapter.
        getExtra();
        // setupViews runs only when the user is not premium.
        if (!AppPreferences.isPremium(getContext())) {
            setupViews(view);
        }

    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {


        // Only the twelve-month request is handled: the list is rebuilt from the parsed team
        // before the spinner hides.
        if ("Team_detail_12m_data".equals(tag)) {

            processTeamReponse(response);
            progressBar.setVisibility(View.GONE);


        } else {
            Log.d("RESPONSE TAG", "error");
        }

    }

    private void setDetailData(TeamData teamData) {
        if (teamData != null) {
            // Storing teamId here lets later getData calls request this team.
            teamId = teamData.getId();
            setRosterList(teamData);
            if (teamData.getGame() != null) {
                gameId = teamData.getGame().getId();
            }


        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {

        if (getActivity() != null) {

            // Skips view updates when isAdded() is false.
            if (isAdded()) {
                // Each known tag hides the spinner and logs the Volley error under that tag; any
                // other tag is only logged.
                switch (tag) {
                    case "player_detail":
                        progressBar.setVisibility(View.GONE);
                        CommonUtils.logVolleyError(error, "player_detail");
                        break;
                    case "Team_detail":
                        progressBar.setVisibility(View.GONE);
                        CommonUtils.logVolleyError(error, "Team_detail");
                        break;
                    case "player_upcoming_matches":
                        progressBar.setVisibility(View.GONE);

                        CommonUtils.logVolleyError(error, "player_upcoming_matches");
                        break;
                    case "player_results_matches":
                        progressBar.setVisibility(View.GONE);

                        CommonUtils.logVolleyError(error, "player_results_matches");
                        break;
                    default:
                        Log.d("VOLLEY TAG", "error");
                        break;
                }
            }

        }

    }

    private void buildStatusList(TeamDetailStats teamStatsData) {

        // Old rows are removed and the adapter is told at once, so it never holds a stale count
        // while new rows are built; an empty list skips this.
        if (statusList.size() != 0) {
            statusList.clear();
            statisticsAdapter.notifyDataSetChanged();
        }

        if (teamStatsData != null) {

            // Rows need getResources() strings, so nothing is added when isAdded() is false.
            if (isAdded()) {

                //top three months selection
                TeamDetailStatus topSelection = new TeamDetailStatus();
                // The first row is the header with the range switch, and it mirrors
                // threerMonthSelected.
                topSelection.setSwitchHeader(true);

                topSelection.setSwitchHeaderTxt(getResources().getString(R.string.team_stats));

                if (threerMonthSelected) {
                    topSelection.setThreeMonthSelected(true);
                } else {
                    topSelection.setThreeMonthSelected(false);
                }
                statusList.add(topSelection);


                if (teamStatsData.getStreak() != null) {
                    // A negative current value is a loss streak: -3 gives "3L", 4 gives "4W", and
                    // 0 gives "0W".
                    if (teamStatsData.getStreak().getSeries().getCurrent() < 0) {
                        TeamDetailStatus streak = new TeamDetailStatus(getResources().getString(R.string.streak), Math.abs(teamStatsData.getStreak().getSeries().getCurrent()) + "L");
                        statusList.add(streak);
                    } else {
                        TeamDetailStatus streak = new TeamDetailStatus(getResources().getString(R.string.streak), Math.abs(teamStatsData.getStreak().getSeries().getCurrent()) + "W");
                        statusList.add(streak);
                    }
                }

                if (teamStatsData.getWinrate() != null && teamStatsData.getWinrate().getSeries() != null) {
                    // The rate is a fraction: 0.625 becomes Math.round(62.5) = 63, shown as "63%".
                    String winRatePercent = "" + Math.round(teamStatsData.getWinrate().getSeries().getRate()*100.0);
                    TeamDetailStatus winRate = new TeamDetailStatus(getResources().getString(R.string.win_rate), winRatePercent + "%");
                    statusList.add(winRate);
                    if(teamStatsData.getWinrate().getSeries() != null){
                        if (teamStatsData.getWinrate().getSeries().getHistory() != null) {
                            matchCount = teamStatsData.getWinrate().getSeries().getHistory();
                        }
                    }
                }


                // The Matches row is always added, using the count from this build or an earlier
                // one.
                TeamDetailStatus matches = new TeamDetailStatus(getResources().getString(R.string.matches),  matchCount + "");
                statusList.add(matches);


                if(teamData.getBestOf() != null) {

                    if (teamData.getBestOf().getFormat() != null && teamData.getBestOf().getWinrate() != null) {
                        // Format 3 with win rate 0.666 gives "BO3  (66%)", since the int cast
                        // truncates instead of rounding.
                        TeamDetailStatus bestOf = new TeamDetailStatus(getResources().getString(R.string.best_match_format), "BO" + teamData.getBestOf().getFormat() + "  (" + (int) (teamData.getBestOf().getWinrate() * 100) + "%)");
                        statusList.add(bestOf);
                    }
                }


                // Map, nemesis and dominating rows are skipped for "LoL"; assumes teamData is
                // non-null.
                if(teamData.getGame() == null || !"LoL".equals(teamData.getGame().getTitle())) {

                    // Map rows and the nemesis/dominating row appear only when per-map win rates
                    // exist and the list is not empty.
                    if ((teamStatsData.getWinrate() != null) && (teamStatsData.getWinrate().getMatch() != null) && (teamStatsData.getWinrate().getMatch().getPerMap() != null) && (teamStatsData.getWinrate().getMatch().getPerMap().size() != 0)) {


                        //maps
                        TeamDetailStatus mapsStats = new TeamDetailStatus();
                        // Second switch header, for maps, followed by one legend row and then one
                        // row per map in the order received.
                        mapsStats.setSwitchHeader(true);
                        if (threerMonthSelected) {
                            mapsStats.setThreeMonthSelected(true);
                        } else {
                            mapsStats.setThreeMonthSelected(false);
                        }
                        mapsStats.setSwitchHeaderTxt(getResources().getString(R.string.maps));
                        statusList.add(mapsStats);

                        TeamDetailStatus mapsLegend = new TeamDetailStatus();
                        mapsLegend.setMapsLegend(true);
                        statusList.add(mapsLegend);


                        ArrayList<PerMapWinrate> maps = new ArrayList<PerMapWinrate>(teamStatsData.getWinrate().getMatch().getPerMap());


                        for (PerMapWinrate map : maps) {
                            TeamDetailStatus detailStatus = new TeamDetailStatus();
                            detailStatus.setPerMap(true);
                            detailStatus.setPerMapWinrate(map);
                            statusList.add(detailStatus);
                        }

                        //nemesis and dominating teams
                        TeamDetailStatus nemesisStats = new TeamDetailStatus();
                        // One combined row carries both sides. Each side's data is set only when
                        // its competitor exists, and its id is stored only when non-zero; the row
                        // is added even if neither side is set.
                        nemesisStats.setNemesisAndDominating(true);
                        if (teamStatsData.getNemesis() != null) {
                            if (teamStatsData.getNemesis().getSeries() != null) {
                                if (teamStatsData.getNemesis().getSeries().getCompetitor() != null) {
                                    if (teamStatsData.getNemesis().getSeries().getCompetitor().getId() != 0) {
                                        nemesisTeamId = teamStatsData.getNemesis().getSeries().getCompetitor().getId();
                                    }
                                    nemesisStats.setNemesisData(teamStatsData.getNemesis());
                                }
                            }

                        }

                        if (teamStatsData.getDominating() != null) {
                            if (teamStatsData.getDominating().getSeries() != null) {
                                if (teamStatsData.getDominating().getSeries().getCompetitor() != null) {
                                    if (teamStatsData.getDominating().getSeries().getCompetitor().getId() != 0) {
                                        dominatingTeamId = teamStatsData.getDominating().getSeries().getCompetitor().getId();
                                    }
                                    nemesisStats.setDominatingData(teamStatsData.getDominating());
                                }
                            }

                        }

                        statusList.add(nemesisStats);

                    }
                }


                // A single notify after all rows are added redraws the whole list.
                statisticsAdapter.notifyDataSetChanged();
            }

        }


    }


    private void setupRecyclerView(RecyclerView rv, RecyclerView.Adapter adapter) {
        // Layout manager and adapter setup are delegated to CommonUtils.
        CommonUtils.setupVerticalList(rv, adapter, false);

    }


    /**
     * Sends the favorite change for the given id with this team's gameId under tag
     * "player_fav_stats", a tag that onRequestSuccess only logs.
     */
    @Override
    public void onFavoriteClick(String type, long id, boolean isFavorite, int position) {

        // mapsAdapter is never assigned in this class, so this notify is skipped while it is
        // null.
        dataLoader.favoritePlayer(gameId, id, "player_fav_stats", isFavorite);
        if (mapsAdapter != null) {
            mapsAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    private void setupViews(View view) {
    }

    @Override
    public void onRowToggle(ExpandableMatchViewHolder holder, boolean wasExpanded) {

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
    public FragmentActivity getHostActivity() {
        // Returns null when the fragment is not attached.
        return getActivity();
    }

    @Override
    public void showPremiumPrompt(String message) {
    }

    @Override
    public void onPremiumActivated() {
    }
}
