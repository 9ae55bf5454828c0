/*
 * Shows a player's upcoming and recent match series as one vertical list inside a billing-aware
 * base fragment. onViewCreated creates the row list and the request client. It then reads a
 * serialized player and a hide-results flag from the arguments and builds the rows: a header and
 * the upcoming series, then a header and the recent series. Each series is flagged as upcoming or
 * not. The fragment passes itself to the adapter in every listener slot. Of the callbacks, the two
 * int-based reveal-results methods send a post request, and many others have empty bodies.
 */
package com.torrilor.fragment.playerdetailscreen;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.adapter.playerdetail.PlayerDetailAdapter;
import com.torrilor.model.teamdetail.PlayerData;
import com.torrilor.model.upcomingmatchestab.UpcomingMatchesSeriesData;
import com.torrilor.utils.CommonUtils;

import app.BillingBaseFragment;
import app.network.ApiClient;
import app.callback.SelectionImageListener;
import app.callback.ItemRemoveListener;
import app.callback.RequestListener;
import app.ui.callback.games.BannerListener;
import app.callback.FollowActionListener;
import app.ui.callback.bookmark.BookmarkActionListener;
import app.callback.DoneListener;
import ui.notify.GroupListener;

import java.util.ArrayList;

/**
 * Implementing all these interfaces lets this one object be handed to PlayerDetailAdapter for
 * every callback it takes.
 */
public class PlayerMatchesFragment extends BillingBaseFragment implements FollowActionListener, DoneListener,
        BannerListener, BookmarkActionListener, RequestListener, GroupListener, ItemRemoveListener,
        SelectionImageListener {

    /**
     * Assigned by PlayerMatchesFragment_ViewBinding from the overview_rv id, and set back to null
     * when that binder is unbound.
     */
    @BindView(R.id.overview_rv)
    RecyclerView matchesRV;
    /**
     * Created only inside populateList, so it stays null when the arguments carry no player.
     */
    private PlayerDetailAdapter matchesAdapter;
    private FirebaseAnalytics analytics;
    /**
     * Flat row list in display order, with header rows and series rows interleaved. The adapter
     * receives this same list object.
     */
    private ArrayList<UpcomingMatchesSeriesData> seriesList;
    private ApiClient requestManager;
    /**
     * Null when the arguments lack player_data or hold null under that key; in that case no rows
     * or adapter are built.
     */
    private PlayerData playerData;
    /**
     * Forwarded to the adapter; it stays false unless the arguments set is_hide_results.
     */
    private boolean hideResults = false;

    /**
     * Appends a header row, then the given series. The upcoming flag is written onto the passed
     * objects themselves, so the player's own series objects are marked too.
     */
    private void addRecentSeries(ArrayList<UpcomingMatchesSeriesData> recentSeries) {
        UpcomingMatchesSeriesData heading = new UpcomingMatchesSeriesData();
        heading.setHeader(true);
        // The header text is set only when the host activity exists and isAdded() holds;
        // otherwise the header is added with no text.
        if (getActivity() != null && isAdded()) {
            heading.setHeaderText(getActivity().getResources().getString(R.string.latest_results));
        }
        seriesList.add(heading);
        for (UpcomingMatchesSeriesData series : recentSeries) {
            series.setUpcoming(false);
        }
        seriesList.addAll(recentSeries);
    }

    /**
     * Same shape as addRecentSeries, but with the upcoming heading and the flag set to true. The
     * call order in populateList puts this section first.
     */
    private void addUpcomingSeries(ArrayList<UpcomingMatchesSeriesData> upcomingSeriesList) {
        UpcomingMatchesSeriesData heading = new UpcomingMatchesSeriesData();
        heading.setHeader(true);
        if (getActivity() != null && isAdded()) {
            heading.setHeaderText(getActivity().getResources().getString(R.string.upcoming_matches));
        }
        seriesList.add(heading);
        for (UpcomingMatchesSeriesData series : upcomingSeriesList) {
            series.setUpcoming(true);
        }
        seriesList.addAll(upcomingSeriesList);
    }

    private void readArguments() {
        // Assumes getArguments() returns non-null arguments; this throws if the fragment was created without
        // them.
        playerData = (PlayerData) getArguments().getSerializable("player_data");
        hideResults = getArguments().getBoolean("is_hide_results", false);
        // Without a player the RecyclerView is left with no adapter, so the screen shows an empty
        // list.
        if (playerData != null) {
            populateList();
        }
    }

    /**
     * Must run before readArguments: it creates the list that the add methods append to.
     */
    private void createListAndRequester() {
        seriesList = new ArrayList<>();
        requestManager = new ApiClient(this);
    }

    // Builds the list as an "upcoming" section followed by a "latest results" section;
    // an empty section gets a single no-match placeholder.
    private void populateList() {
        // Null and empty lists are treated alike. For example, with two upcoming series and none
        // recent, the list becomes [upcoming header, s1, s2, latest header, placeholder], which is
        // five rows.
        if (playerData.getUpcomingSeries() != null && playerData.getUpcomingSeries().size() != 0) {
            addUpcomingSeries(playerData.getUpcomingSeries());
        } else {
            ArrayList<UpcomingMatchesSeriesData> seriesData = new ArrayList<>();
            UpcomingMatchesSeriesData emptyData = new UpcomingMatchesSeriesData();
            emptyData.setNoMatchHeader(true);
            seriesData.add(emptyData);
            addUpcomingSeries(seriesData);
        }

        if (playerData.getRecentSeries() != null && playerData.getRecentSeries().size() != 0) {
            addRecentSeries(playerData.getRecentSeries());
        } else {
            ArrayList<UpcomingMatchesSeriesData> seriesData = new ArrayList<>();
            UpcomingMatchesSeriesData emptyData = new UpcomingMatchesSeriesData();
            emptyData.setNoMatchHeader(true);
            seriesData.add(emptyData);
            addRecentSeries(seriesData);
        }

        // At this point the list holds at least four rows: two headers, plus one series or
        // placeholder row per section.
        if (seriesList.size() != 0) {
            // The same seriesList and hideResults are handed over, and this fragment fills every
            // listener slot.
            matchesAdapter = new PlayerDetailAdapter(getContext(), this, seriesList,
                    false, 0L, false, hideResults, this,
                    this, this, this, this,
                    0L, this);
            attachAdapter(matchesRV, matchesAdapter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // setCurrentScreen runs only when a host activity exists. analytics is set in onAttach
        // only when getContext() was non-null, so it can still be null here.
        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), PlayerMatchesFragment.class.getSimpleName(),
                    PlayerMatchesFragment.class.getSimpleName());
    }


    /**
     * Analytics is fetched here, when the fragment attaches, before onResume reports the screen.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }


    @Override
    public void onRevealFeedResults(int serieId) {
        // The id is formatted with %1$s, so the int appears as its decimal text. onRevealResults
        // builds the same request.
        String url = String.format("https://api.matchfeed.example/v1/esports/series/%1$s/reveal-results/", serieId);
        // The post is skipped while no request client exists, which is the case until
        // onViewCreated has run.
        if (requestManager != null)
            requestManager.postRequest("reveal results", url);
    }

    /**
     * Returns null whenever the fragment is not attached to an activity.
     */
    @Override
    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onRevealResults(int serieId) {
        String url = String.format("https://api.matchfeed.example/v1/esports/series/%1$s/reveal-results/", serieId);
        if (requestManager != null)
            requestManager.postRequest("reveal results", url);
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
     * Does nothing on premium activation, so the list keeps its rows.
     */
    @Override
    public void onPremiumActivated() {
    }

    /**
     * The layout must contain overview_rv, the only view this fragment binds.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dota_overview_team_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a fresh list and client, so a recreated view does not append its rows
        // after the old ones.
        createListAndRequester();
        readArguments();
    }

    /**
     * Used only by populateList; CommonUtils sets up the vertical list with the adapter.
     */
    private void attachAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, true);
    }

    /**
     * From here down, the listener callbacks have empty bodies, so adapter events routed to them
     * change nothing on this screen.
     */
    @Override
    public void onHypeChanged(int position) {

    }

    @Override
    public void onItemUnselected(int position) {

    }

    @Override
    public void onNewsClick(int newsId) {

    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onCommentFocused() {
    }

    /**
     * Nothing here updates the rows after a request, so the list stays as built until the view is
     * recreated.
     */
    @Override
    public void onRequestError(VolleyError error, String type, int callbackId) {
    }

    @Override
    public void onRequestSuccess(String res, String type, int callbackId) {
    }

    @Override
    public void onTeamClick(int position) {
        
    }

    /**
     * Unlike the two int-based reveal methods above, this long-id variant sends no request.
     */
    @Override
    public void onRevealSeriesResults(long seriesId) {
        
    }

    @Override
    public void onTeamFavoriteClick(int position) {
        
    }

    @Override
    public void onTagClick(String tagType, long tagId) {

    }

    @Override
    public void onVote(int newsId, boolean upvote) {
        
    }

    @Override
    public void onMoreClick(int newsId, ImageView moreImage, int position) {

    }

    @Override
    public void onPostComment(String commentText, long objectId, String objectType, String session,
                                Bitmap bitmap, int position) {
        
    }

    @Override
    public void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean newsDesign) {
        
    }

    @Override
    public void onNewsShareClick(String shareUrl) {
        
    }

    @Override
    public void onShareClick(String shareUrl) {

    }

    @Override
    public void onPlayVideo(String url) {
    }

    @Override
    public void showPremiumPrompt(String url) {
    }

    @Override
    public void onShowMoreClick(int position) {
    }

    @Override
    public void onUpvoteToggle(int newsId, int position, boolean upvoted) {

    }

}
