/*
 * Shows one Overwatch match's player stats for two teams, each in its own vertical list with a
 * team logo, plus a horizontal summary list built from the passed match data. Team data comes
 * either from the summary_data argument when is_summary is set, or from a play-by-play request
 * made through MatchDetailHelper. That result returns to onCallSuccess under the tag
 * match_pbp_data and flows through handlePbpResponse into populateTeamLists. The request starts in
 * onViewCreated when load_data is set, or in setUserVisibleHint once the fragment is resumed,
 * visible and not yet loaded. Both fill paths refill teamOnePlayers and teamTwoPlayers, which
 * onPlayerExpand edits to flag the tapped row.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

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
import com.torrilor.adapter.OverwatchPlayerStatsAdapter;
import com.torrilor.adapter.PbpSummaryAdapter;
import com.torrilor.fragment.seriesdetailscreen.OverviewFragment;
import com.torrilor.model.OverwatchPbpData;
import com.torrilor.model.OverwatchPbpResponse;
import com.torrilor.model.OverwatchPbpSummary;
import com.torrilor.model.PbpTeamStatusOverwatch;
import com.torrilor.model.PlayerDataOverwatch;
import com.torrilor.model.matchdetailscreen.SeriesMatchData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.BillingBaseFragment;
import app.network.MatchDetailHelper;
import app.callback.RequestListener;
import app.callback.ToggleListener;
import app.ui.callback.api.ResultService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import retrofit2.Response;

public class OverwatchMatchesFragment extends BillingBaseFragment implements RequestListener, ToggleListener, ResultService {

    /**
     * These view fields are filled by OverwatchMatchesFragment_ViewBinding from the same ids, so
     * they must stay non-private and hold views only after binding.
     */
    @BindView(R.id.img_team_one)
    CircleImageView imgTeamOne;
    @BindView(R.id.list_team_one)
    RecyclerView teamOneRV;
    @BindView(R.id.img_team_two)
    CircleImageView imgTeamTwo;
    @BindView(R.id.list_team_two)
    RecyclerView teamTwoRV;
    @BindView(R.id.summary_list)
    RecyclerView summaryRV;
    @BindView(R.id.img_summary_team_one)
    CircleImageView imgSummaryTeamOne;
    @BindView(R.id.img_summary_team_two)
    CircleImageView imgSummaryTeamTwo;
    @BindView(R.id.view_summary)
    RelativeLayout viewSummary;
    @BindView(R.id.pBar)
    ProgressBar progressBar;
    @BindView(R.id.view_top_team_one)
    RelativeLayout viewTopTeamOne;
    @BindView(R.id.top_view_team_two)
    RelativeLayout viewTopTeamTwo;
    /**
     * When true, loadPlayByPlay skips the request and only hides the spinner.
     */
    private boolean isFakeMatch = false;
    private OverwatchPlayerStatsAdapter teamOneAdapter;
    private OverwatchPlayerStatsAdapter teamTwoAdapter;
    private int matchId = 0;
    /**
     * When true, onViewCreated fetches at once instead of waiting for the page to become visible.
     */
    private boolean loadData = false;
    /**
     * Set only by onCallSuccess for the match_pbp_data tag. While it is false, each visible hint
     * on a resumed fragment starts another fetch, so a failed call is retried the next time the
     * page shows.
     */
    private boolean dataLoaded = false;
    private boolean isSummary = false;
    private ArrayList<SeriesMatchData> matchesData = new ArrayList<>();
    private OverwatchPbpSummary summary;
    /**
     * These final lists are cleared and refilled rather than reassigned. The same list objects are
     * handed to every new adapter and are edited in place by onPlayerExpand.
     */
    private final ArrayList<PlayerDataOverwatch> teamOnePlayers = new ArrayList<>();
    private final ArrayList<PlayerDataOverwatch> teamTwoPlayers = new ArrayList<>();
    private FirebaseAnalytics analytics;
    private boolean shouldHideView;

    /**
     * The first line throws NullPointerException when there is no arguments bundle, and the later
     * calls rely on that check. Missing flags read as false, a missing match_id as 0, and missing
     * matches_data or summary_data as null. Because it also sets viewSummary's visibility, it must
     * run after the views are bound.
     */
    private void readArguments() {
        isFakeMatch = Objects.requireNonNull(getArguments()).getBoolean("is_fake_match", false);
        matchId = getArguments().getInt("match_id");
        loadData = getArguments().getBoolean("load_data", false);
        isSummary = getArguments().getBoolean("is_summary", false);
        matchesData = getArguments().getParcelableArrayList("matches_data");
        summary = getArguments().getParcelable("summary_data");
        shouldHideView = getArguments().getBoolean("isHide",false);
        if (isSummary) {
            viewSummary.setVisibility(View.VISIBLE);
        } else {
            viewSummary.setVisibility(View.GONE);
        }
    }

    /**
     * Only a match that is neither fake nor a summary hits the network; in every other case there
     * is nothing to wait for, so the spinner is hidden right away.
     */
    private void loadPlayByPlay() {
        MatchDetailHelper matchDetailHelper = new MatchDetailHelper(this, this);
        if (!isFakeMatch && !isSummary) {
            // The tag "match_pbp_data" must match the one checked in onCallSuccess, or the
            // response is logged as an error and dropped.
            matchDetailHelper.fetchOverwatchPbp(matchId, "match_pbp_data", getContext());
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills the team logos, both player lists, the summary header logos and the summary list from
     * the summary argument, then shows both team header views and grows the parent pager. The work
     * after the null check runs even when summary is null.
     */
    private void populateTeamListsFromArguments() {
        if (summary != null && summary.getTeamStatus() != null) {
            // A logo is set only when the entry, its team and its images are non-null. isFallback
            // selects the local ic_noteamlogo drawable instead of loading getDefaultImage; for
            // example, images with isFallback true give imgTeamOne the placeholder and start no
            // image load.
            if (summary.getTeamStatus().get(0) != null && summary.getTeamStatus().get(0).getTeam() != null && summary.getTeamStatus().get(0).getTeam().getImages() != null) {
                if (!summary.getTeamStatus().get(0).getTeam().getImages().isFallback()) {
                    CommonUtils.loadImageDirect(summary.getTeamStatus().get(0).getTeam().getImages().getDefaultImage(), imgTeamOne);
                } else {
                    imgTeamOne.setImageResource(R.drawable.ic_noteamlogo);
                }
            }
            if (summary.getTeamStatus().get(1) != null && summary.getTeamStatus().get(1).getTeam() != null && summary.getTeamStatus().get(1).getTeam().getImages() != null) {
                if (!summary.getTeamStatus().get(1).getTeam().getImages().isFallback()) {
                    CommonUtils.loadImageDirect(summary.getTeamStatus().get(1).getTeam().getImages().getDefaultImage(), imgTeamTwo);
                } else {
                    imgTeamTwo.setImageResource(R.drawable.ic_noteamlogo);
                }
            }

            if (summary.getTeamStatus().get(0).getPlayers() != null) {
                teamOnePlayers.clear();
                teamOnePlayers.addAll(summary.getTeamStatus().get(0).getPlayers());
                // Marking team one's players as top team is what lets onPlayerExpand tell which
                // list a tap came from.
                for (int i = 0; i < teamOnePlayers.size(); i++) {
                    teamOnePlayers.get(i).setTopTeam(true);
                }
                // A new adapter is built each time, so onPlayerExpand must not run before both
                // adapters exist.
                teamOneAdapter = new OverwatchPlayerStatsAdapter(this, teamOnePlayers, this);
                attachAdapter(teamOneRV, teamOneAdapter);
            }
            // Team two's list is built only when there is more than one team status entry;
            // otherwise teamTwoAdapter keeps its earlier value, which may still be null.
            if (summary.getTeamStatus().size() > 1) {
                if (summary.getTeamStatus().get(1).getPlayers() != null) {
                    teamTwoPlayers.clear();
                    teamTwoPlayers.addAll(summary.getTeamStatus().get(1).getPlayers());
                    teamTwoAdapter = new OverwatchPlayerStatsAdapter(this, teamTwoPlayers, this);
                    attachAdapter(teamTwoRV, teamTwoAdapter);
                }
            }

            // The summary header logos follow the same fallback rule as the team logos above, but
            // they write to imgSummaryTeamOne and imgSummaryTeamTwo.
            if (summary.getTeamStatus().size() > 0) {
                if (summary.getTeamStatus().get(0).getTeam() != null && summary.getTeamStatus().get(0).getTeam().getImages() != null) {
                    if (!summary.getTeamStatus().get(0).getTeam().getImages().isFallback()) {
                        CommonUtils.loadImageDirect(summary.getTeamStatus().get(0).getTeam().getImages().getDefaultImage(), imgSummaryTeamOne);
                    } else {
                        imgSummaryTeamOne.setImageResource(R.drawable.ic_noteamlogo);
                    }
                }
                if (summary.getTeamStatus().size() > 1) {
                    if (summary.getTeamStatus().get(1).getTeam() != null && summary.getTeamStatus().get(1).getTeam().getImages() != null) {
                        if (!summary.getTeamStatus().get(1).getTeam().getImages().isFallback()) {
                            if (summary.getTeamStatus().get(1).getTeam().getImages() != null) {
                                CommonUtils.loadImageDirect(summary.getTeamStatus().get(1).getTeam().getImages().getDefaultImage(), imgSummaryTeamTwo);
                            }
                        } else {
                            imgSummaryTeamTwo.setImageResource(R.drawable.ic_noteamlogo);
                        }
                    }
                }
            }

        }
        // Passes matchesData and summary to the summary adapter as they are, including null when
        // the arguments lacked them.
        setupRecyclerView(summaryRV);
        viewTopTeamTwo.setVisibility(View.VISIBLE);
        viewTopTeamOne.setVisibility(View.VISIBLE);

        // Grow the parent overview container so the lists are fully shown
        if (getParentFragment() instanceof OverviewFragment) {
            ((OverviewFragment) getParentFragment()).getPbpPager().getLayoutParams().height = 3400;
            ((OverviewFragment) getParentFragment()).getPbpPager().requestLayout();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports this screen to Firebase Analytics, with the class's simple name used as both
            // the screen name and the class override; analytics is set in onAttach.
            analytics.setCurrentScreen(getActivity(), OverwatchMatchesFragment.class.getSimpleName(), OverwatchMatchesFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Clears the flag on every player in both teams, then sets it on the tapped row only, so at
     * most one row across the two lists holds it. For example, position 2 with isTopTeam false
     * leaves every flag false except on the third entry of teamTwoPlayers. position must lie
     * inside the chosen list, or ArrayList.get throws IndexOutOfBoundsException.
     */
    @Override
    public void onPlayerExpand(int position, boolean isTopTeam) {
        for (int i = 0; i < teamOnePlayers.size(); i++) {
            teamOnePlayers.get(i).setCollapsed(false);
        }
        for (int i = 0; i < teamTwoPlayers.size(); i++) {
            teamTwoPlayers.get(i).setCollapsed(false);
        }

        if (isTopTeam) {
            if (teamOnePlayers.get(position) != null) {
                teamOnePlayers.get(position).setCollapsed(true);
            }
        } else {
            if (teamTwoPlayers.get(position) != null) {
                teamTwoPlayers.get(position).setCollapsed(true);
            }
        }
        // Both adapters are refreshed because the row that lost its flag may sit in the other
        // list.
        teamOneAdapter.notifyDataSetChanged();
        teamTwoAdapter.notifyDataSetChanged();
    }

    /**
     * Opens PlayerDetailActivity for one player. The id travels under the key playedId, so the
     * receiving activity has to read that exact key.
     */
    @Override
    public void onPlayerClick(long playerId) {
        Intent openDetails = new Intent(getActivity(), PlayerDetailActivity.class);
        openDetails.putExtra("isTeamDetail", false);
        openDetails.putExtra("playedId", playerId);
        startActivity(openDetails);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // super always receives true; the incoming isVisibleToUser only decides whether to fetch.
        // The isResumed check means progressBar is touched only while the fragment is running.
        super.setUserVisibleHint(true);
        // Load the play-by-play data the first time the page becomes visible
        if (isResumed()) {
            if (isVisibleToUser && !dataLoaded) {
                progressBar.setVisibility(View.VISIBLE);
                loadPlayByPlay();
            }
        }
    }

    @Override
    public FragmentActivity getHostActivity() {
        // Returns null when the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onPremiumActivated() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_overwatch_matches;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // progressBar is used right after super, so the views must already be bound at this point.
        // bringToFront draws the spinner above its siblings.
        progressBar.bringToFront();
        // Tints the spinner's indeterminate drawable red in MULTIPLY mode.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        // Must come before the loadData and isSummary checks below, which read the fields it sets.
        readArguments();
        if (loadData) {
            loadPlayByPlay();
            // Cleared after the fetch starts; readArguments sets it again from the bundle each
            // time the view is recreated.
            loadData = false;
        }
        if (isSummary) {
            populateTeamListsFromArguments();
        }
        if(shouldHideView){
            AppPreferences.isPremium(getContext());
        }
    }

    /**
     * Sets up the horizontal summary list and does nothing when no activity is attached. Disabling
     * nested scrolling keeps the list out of the enclosing scroll.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (getActivity() != null) {

            recyclerView.setAdapter(new PbpSummaryAdapter(this, matchesData, summary));
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
    }

    private void handlePbpResponse(OverwatchPbpResponse overwatchPbpResponse) {
        // Team lists are filled only when data and match are present, the match reports
        // play-by-play, and the fragment is still added. The parent pager is grown for any
        // non-null response, even when no lists were filled.
        if (overwatchPbpResponse != null) {
            OverwatchPbpData overwatchPbpData = overwatchPbpResponse.getData();

            if (overwatchPbpData != null && overwatchPbpData.getMatch() != null) {
                boolean check = overwatchPbpData.getMatch().isPlayByPlay();
                if(check) {
                    if (isAdded()) {
                        populateTeamLists(overwatchPbpData);
                    }
                }
            }
            if (getParentFragment() instanceof OverviewFragment) {
                if (((OverviewFragment) getParentFragment()).getPbpPager() != null) {
                    ((OverviewFragment) getParentFragment()).getPbpPager().getLayoutParams().height = 3400;
                    ((OverviewFragment) getParentFragment()).getPbpPager().requestLayout();
                }
            }
        }
    }

    /**
     * Mirrors populateTeamListsFromArguments, reading teams from the response summary; the same
     * two-entry assumption holds.
     */
    private void populateTeamLists(OverwatchPbpData match) {
        // Returns without changes when the summary or its team status is null. Unlike the argument
        // path, it leaves the summary header logos, the summary list and the header views alone;
        // onCallSuccess shows the header views itself.
        if (match.getMatch().getSummary() != null) {
            if (match.getMatch().getSummary().getTeamStatus() != null) {

                if (match.getMatch().getSummary().getTeamStatus().get(0) != null && match.getMatch().getSummary().getTeamStatus().get(0).getTeam() != null && match.getMatch().getSummary().getTeamStatus().get(0).getTeam().getImages() != null) {
                    if (!match.getMatch().getSummary().getTeamStatus().get(0).getTeam().getImages().isFallback()) {
                        CommonUtils.loadImageDirect(match.getMatch().getSummary().getTeamStatus().get(0).getTeam().getImages().getDefaultImage(), imgTeamOne);
                    } else {
                        imgTeamOne.setImageResource(R.drawable.ic_noteamlogo);
                    }
                }
                if (match.getMatch().getSummary().getTeamStatus().get(1) != null && match.getMatch().getSummary().getTeamStatus().get(1).getTeam() != null && match.getMatch().getSummary().getTeamStatus().get(1).getTeam().getImages() != null) {
                    if (!match.getMatch().getSummary().getTeamStatus().get(1).getTeam().getImages().isFallback()) {
                        CommonUtils.loadImageDirect(match.getMatch().getSummary().getTeamStatus().get(1).getTeam().getImages().getDefaultImage(), imgTeamTwo);
                    } else {
                        imgTeamTwo.setImageResource(R.drawable.ic_noteamlogo);
                    }
                }
                if (match.getMatch().getSummary().getTeamStatus().get(0).getPlayers() != null) {
                    teamOnePlayers.clear();
                    teamOnePlayers.addAll(match.getMatch().getSummary().getTeamStatus().get(0).getPlayers());
                    for (int i = 0; i < teamOnePlayers.size(); i++) {
                        teamOnePlayers.get(i).setTopTeam(true);
                    }
                    teamOneAdapter = new OverwatchPlayerStatsAdapter(this, teamOnePlayers, this);
                    attachAdapter(teamOneRV, teamOneAdapter);
                }
                if (match.getMatch().getSummary().getTeamStatus().size() > 1) {
                    if (match.getMatch().getSummary().getTeamStatus().get(1).getPlayers() != null) {
                        teamTwoPlayers.clear();
                        teamTwoPlayers.addAll(match.getMatch().getSummary().getTeamStatus().get(1).getPlayers());
                        teamTwoAdapter = new OverwatchPlayerStatsAdapter(this, teamTwoPlayers, this);
                        attachAdapter(teamTwoRV, teamTwoAdapter);
                    }
                }
            }
        }
    }


    /**
     * The parameter receives either team's list. The list is set up only while an activity is
     * attached, so a detached fragment keeps its old adapter.
     */
    private void attachAdapter(RecyclerView teamOneRV, RecyclerView.Adapter adapter) {
        if (getActivity() != null) {
            CommonUtils.setupVerticalList(teamOneRV, adapter, false);
        }
    }

    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {
        // The spinner is hidden first, for every tag. The body is cast to OverwatchPbpResponse on
        // the basis of the tag alone. Retrofit gives a null body for unsuccessful responses; that
        // skips handlePbpResponse but still sets dataLoaded, so no retry follows.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if ("match_pbp_data".equals(tag)) {
            OverwatchPbpResponse matchResponse = (OverwatchPbpResponse) response.body();

            if (matchResponse != null) {
                handlePbpResponse(matchResponse);
            }
            dataLoaded = true;
            viewTopTeamOne.setVisibility(View.VISIBLE);
            viewTopTeamTwo.setVisibility(View.VISIBLE);
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
        // java.util.Optional exists only from API 24, so Optional.empty() is returned there and
        // null below it; callers must accept a null result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }

    @Override
    public void onCallError(String error, String tag) {
        // Only hides the spinner; dataLoaded stays false, so the next visible hint on a resumed
        // fragment fetches again.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The Volley callbacks are left empty, so any Volley result reaching this fragment is ignored.
     */
    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {

    }

    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {

    }

    @Override
    public void showPremiumPrompt(String message) {

    }

    /**
     * The fragment itself serves as both the binding target and the view-model owner.
     */
    @Override
    public Object getBindingTarget() {
        return this;
    }

    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

}
