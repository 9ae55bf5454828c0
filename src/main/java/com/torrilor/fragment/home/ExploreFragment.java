/*
 * Builds the Explore tab: when online it fetches a tournament list and flattens the server's
 * pinned and suggested groups into one list of rows, with marker rows for headers and a trailing
 * spacer, shown in a single RecyclerView that pull-to-refresh reloads. Network answers come back
 * through onRequestSuccess and onRequestError, routed by a sender tag string. Pin and unpin taps
 * flip the row's pinned flag, redraw that row, then post the change. Views and the connection
 * monitor are set up in onCreateView, and setupListeners runs from onViewCreated to create the
 * result list and pinRequest that later callbacks index into or post through.
 */
package com.torrilor.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.SearchActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.activities.explorescreen.ExploreTeamsActivity;
import com.torrilor.activities.explorescreen.TournamentsHomeActivity;
import com.torrilor.adapter.TournamentsAdapter;
import com.torrilor.adapter.explore.ExploreAdapter;
import com.torrilor.model.exploretab.HighlightedTmntData;
import com.torrilor.model.exploretab.HighlightedTournamentResponse;
import com.torrilor.model.exploretab.RecommendedTournamentResponse;
import com.torrilor.model.tournamentstab.TournamentData;
import com.torrilor.model.tournamentstab.TournamentResults;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.ui.callback.playback.PlaybackListener;
import app.ui.callback.results.ResultsListener;
import app.network.FavoriteRequests;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both list adapters and the request objects receive this fragment and report back through the
 * listener interfaces it implements.
 */
public class ExploreFragment extends Fragment implements View.OnClickListener, RequestListener, PlaybackListener, SwipeRefreshLayout.OnRefreshListener, ResultsListener {

    @BindView(R.id.recommended_rv)
    RecyclerView recommendedRV;

    /**
     * ExploreFragment_ViewBinding assigns each of these three fields from its own view id.
     */
    @BindView(R.id.txt_offline)
    TextView retryButton, noInternetText, txtOffline;

    /**
     * As above, the binding class gives each of these three fields its own id.
     */
    @BindView(R.id.view_no_internet)
    RelativeLayout noInternetLayout, viewRetry, viewNoInternet;

    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;

    /**
     * Kept from onAttach so onPinToggle can build its toast strings; those toasts are skipped
     * while it is null.
     */
    private Context context;

    private FirebaseAnalytics analytics;

    /**
     * Rows of the recommended list; onTournamentClick and onPinToggle treat the adapter position
     * as an index into this list.
     */
    private ExploreAdapter highlightedAdapter;
    private ArrayList<HighlightedTmntData> highlightedTmnts;
    /**
     * Created in setupListeners, emptied by onRefresh and appended to by showTournaments; onPin
     * and onUnpin index it by adapter position, header rows included.
     */
    private ArrayList<TournamentResults> tournamentResults;
    private TournamentsAdapter resultsAdapter;

    /**
     * Replaced on every online fetchTournaments call, so onPin and onUnpin depend on at least one
     * online fetch having happened.
     */
    private FavoriteRequests listRequest;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    private BroadcastReceiver internetLostReceiver;
    private BroadcastReceiver internetRestoredReceiver;

    private MerlinsBeard connectionMonitor;

    private void showTournaments(String response){
        // The list is only built while isAdded() is true. Otherwise the response is dropped and
        // tournamentResults keeps its old contents.
        if (isAdded()) {
            // Gson returns null for an empty body, and in that case the list is left as it was.
            TournamentData data = new Gson().fromJson(response, TournamentData.class);
            if (data != null) {
                // Example: with 2 pinned and 3 suggested entries the list becomes favorites
                // header, 2 pinned rows, big-events header, suggested header, 3 suggested rows,
                // all-events header, spacer, which is 10 rows in all.
                if (data.getPinned() != null && data.getPinned().size() != 0) {
                    TournamentResults results = new TournamentResults();
                    results.setHeader(true);
                    // When getResources() is null the header is still added, just with no header text.
                    if (getResources() != null)
                        results.setHeaderText(getResources().getString(R.string.favorite_events));
                    tournamentResults.add(results);
                    tournamentResults.addAll(data.getPinned());
                }

                // The big-events header is appended whether or not either group had entries.
                TournamentResults results = new TournamentResults();
                results.setHeaderTxtBigEvents(true);
                tournamentResults.add(results);

                if (data.getSuggested() != null && data.getSuggested().size() != 0) {
                    results = new TournamentResults();
                    results.setHeader(true);
                    if (getResources() != null)
                        results.setHeaderText(getResources().getString(R.string.suggested_events));
                    tournamentResults.add(results);
                    tournamentResults.addAll(data.getSuggested());
                }

                if (tournamentResults.size() == 0) {
                    results = new TournamentResults();
                    results.setNoMatches(true);
                    tournamentResults.add(results);
                }

                // The all-events header and the spacer always close the list, after every data
                // row.
                results = new TournamentResults();
                results.setAllEventsHeader(true);
                tournamentResults.add(results);

                // add empty cell at end
                results = new TournamentResults();
                results.setEmptyCell(true);
                tournamentResults.add(results);

                if (tournamentResults.size() != 0) {
                    // Each load puts a new adapter over the same tournamentResults list, so
                    // notifyItemChanged in onPin and onUnpin reaches the newest adapter.
                    resultsAdapter = new TournamentsAdapter(tournamentResults, getContext(), this, 1);
                    setRecyclerAdapter(recommendedRV, resultsAdapter);
                }
            }
        }
    }

    /**
     * Undoes showOfflineMessage's panel and large image; noInternetLayout is handled separately in
     * fetchTournaments.
     */
    private void hideNoInternetViews(){
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Online, requests the list only once the app has run before. The spinner is on only while
     * that request is out (its answer switches it off), so before then it is switched off, also
     * after a pull.
     */
    private void fetchTournaments() {
        if (connectionMonitor.isConnected()) {
            hideNoInternetViews();
            swipeRefreshLayout.setRefreshing(AppPreferences.hasRanBefore(getActivity()));
            noInternetLayout.setVisibility(View.GONE);

            // The "tournament_list" tag is what sends the answer to showTournaments in
            // onRequestSuccess.
            listRequest = new FavoriteRequests(this);
            if (AppPreferences.hasRanBefore(getActivity()))
                listRequest.fetchByTimeZone("https://api.esports-hub.example/v1/esports/tournament/edit/?tz=%1$s", "tournament_list");
        }else {
            swipeRefreshLayout.setRefreshing(false);
            // The offline panel stays up until a retry or refresh finds a connection.
            showOfflineMessage(getString(R.string.currently_offline));
        }
    }

    /**
     * Needs the bound views, and must run before onRefresh, onPin or onUnpin touch
     * tournamentResults.
     */
    private void setupListeners(){
        swipeRefreshLayout.setOnRefreshListener(this);
        pinRequest = new FavoriteRequests(this);
        // A recreated view starts from an empty list, not the rows of the previous view.
        tournamentResults = new ArrayList<>();

        // Retry clears the offline panel and fetches again; if still offline, fetchTournaments
        // puts the panel back with its message.
        viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNoInternetViews();
                fetchTournaments();
            }
        });

    }

    /**
     * The "isTeam" extra picks players (false) or teams (true) inside the same activity.
     */
    private void openPlayersExplore(){
        LogUtils.log("Players explore");
        Intent intent = new Intent(getContext(), ExploreTeamsActivity.class);
        intent.putExtra("isTeam", false);
        startActivity(intent);
    }

    private void openTeamsExplore(){
        LogUtils.log("Teams explore");
        Intent intent = new Intent(getContext(), ExploreTeamsActivity.class);
        intent.putExtra("isTeam", true);
        startActivity(intent);
    }

    private void openTournamentsHome(){
        Intent intent = new Intent(getContext(), TournamentsHomeActivity.class);
        startActivity(intent);
    }

    /**
     * The adapter callbacks below open the same screens as the matching ids in onClick.
     */
    @Override
    public void onExploreTeamsClick() {
        openTeamsExplore();
    }

    @Override
    public void onExploreTournamentsClick() {
        openTournamentsHome();
    }

    @Override
    public void onRefresh() {
        // showTournaments only appends, so without this clear every refresh would repeat all rows.
        tournamentResults.clear();
        fetchTournaments();
    }

    @Override
    public void onExplorePlayersClick() {
        openPlayersExplore();
    }

    public void onTournamentsClick() {
        openTournamentsHome();
    }

    @Override
    public void onAllEventsClick() {
        openTournamentsHome();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind creates ExploreFragment_ViewBinding, which fills every @BindView field;
        // views must not be touched before this.
        View root = inflater.inflate(R.layout.fragment_explore_tab, container, false);
        ButterKnife.bind(this, root);

        // Builds a Merlin instance bound to the host context. connectionMonitor.isConnected() in
        // fetchTournaments needs it to be set here first.
        MerlinBuilder merlinBuilder = new Merlin.Builder();
        merlinBuilder.withConnectableCallbacks();

        merlinBuilder.build(getContext());

        connectionMonitor = MerlinsBeard.from(getContext());

        return root;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so the views it wires up are already bound.
        setupListeners();

    }

    @Override
    public void setUserVisibleHint(boolean setVisible) {
        super.setUserVisibleHint(setVisible);

        // Becoming visible with the refresh flag set reloads once and then clears the flag; this
        // calls onRefresh, so it relies on setupListeners having already created the list.
        if (setVisible) {
            if (AppPreferences.shouldRefreshEventsTab()) {
                onRefresh();
                AppPreferences.setRefreshEventsTab(false);
            }
        }
    }

    @Override
    public void onRequestSuccess(String response, String sender, int reqCode) {
        // The sender tag must match the one passed with the request; only the tournament list and
        // recommended answers change what is shown.
        switch (sender) {
            case "Highlighted tournaments":

                HighlightedTournamentResponse highlightedTmntResponse = new Gson()
                        .fromJson(response, HighlightedTournamentResponse.class);

                break;

            case "Recommended tournaments":

                // The spinner goes off before parsing, so it stops even when the body parses to
                // null.
                swipeRefreshLayout.setRefreshing(false);
                RecommendedTournamentResponse recommendedResponse = new Gson()
                        .fromJson(response, RecommendedTournamentResponse.class);

                // The recommended list is only rendered while the fragment is attached (getActivity() !=
                // null) and isAdded() is true.
                if (recommendedResponse != null && getActivity() != null && isAdded()) {
                    showRecommended(recommendedResponse);
                }

                break;

            case "tournament_list":
                // showTournaments decides itself whether the fragment is still attached.
                swipeRefreshLayout.setRefreshing(false);
                showTournaments(response);

                break;

            default:
                Log.d("RESPONSE TAG", "error");
                break;
        }
    }

    @Override
    public void onRequestError(VolleyError error, String sender, int reqCode) {
        // Every error stops the spinner, whatever its cause.
        swipeRefreshLayout.setRefreshing(false);
        if (error != null) {
            NetworkResponse response = error.networkResponse;
            if (response != null) {
                //server error
                int responseCode = response.statusCode;
                // Only HTTP 500 or 502 while attached shows the cannot-reach message; other codes,
                // and errors with no network response such as a timeout, show nothing.
                if ((responseCode == 500 || responseCode == 502) && isAdded()) {
                    showOfflineMessage(getString(R.string.cannot_reach_torrilor));
                }
            }
            // Each non-null error goes to Crashlytics, whatever its status code.
            Crashlytics.logException(error);
        }
    }

    /**
     * Both result lists are set on the same recommendedRV, so whichever answer is shown last
     * decides the adapter on screen.
     */
    private void setRecyclerAdapter(final RecyclerView list, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(list, adapter, true);
    }

    /**
     * Orders rows completed, ongoing, upcoming, stamps each row's status string on the response
     * objects, then adds a title row after them and a spacer; example: 1 completed, 0 ongoing, 2
     * upcoming gives completed row, 2 upcoming rows, title row, spacer, 5 rows.
     */
    private void showRecommended(RecommendedTournamentResponse recommendedResponse) {
        // A fresh list each call, so click and pin positions index the newest rows.
        highlightedTmnts = new ArrayList<>();
        ArrayList<HighlightedTmntData> bufferList1 = new ArrayList<>();
        ArrayList<HighlightedTmntData> bufferList2 = new ArrayList<>();
        ArrayList<HighlightedTmntData> bufferList3 = new ArrayList<>();

        if (recommendedResponse.getData() != null) {

            if (recommendedResponse.getData().getCompleted() != null
                    && recommendedResponse.getData().getCompleted().size() != 0) {

                bufferList1.addAll(recommendedResponse.getData().getCompleted());

                for (HighlightedTmntData data : bufferList1) {
                    data.setStatus("completed");
                }

                highlightedTmnts.addAll(bufferList1);
            }

            if (recommendedResponse.getData().getOngoing() != null
                    && recommendedResponse.getData().getOngoing().size() != 0) {

                bufferList2.addAll(recommendedResponse.getData().getOngoing());

                for (HighlightedTmntData data : bufferList2) {
                    data.setStatus("ongoing");
                }

                highlightedTmnts.addAll(bufferList2);
            }

            if (recommendedResponse.getData().getUpcoming() != null
                    && recommendedResponse.getData().getUpcoming().size() != 0) {

                bufferList3.addAll(recommendedResponse.getData().getUpcoming());

                for (HighlightedTmntData data : bufferList3) {
                    data.setStatus("upcoming");
                }

                highlightedTmnts.addAll(bufferList3);
            }

            // Any non-empty group adds the title row; with all three groups empty the list holds
            // only the spacer.
            if ((recommendedResponse.getData().getCompleted() != null
                            && recommendedResponse.getData().getCompleted().size() != 0) ||
                    (recommendedResponse.getData().getUpcoming() != null
                            && recommendedResponse.getData().getUpcoming().size() !=0) ||
                    (recommendedResponse.getData().getOngoing() != null
                            && recommendedResponse.getData().getOngoing().size() !=0)) {
                HighlightedTmntData titleData = new HighlightedTmntData();
                titleData.setTitleHeader(true);
                // When detached the title row is still added, only without text.
                if (getActivity() != null && isAdded())
                    titleData.setTitleHeaderText(getActivity().getString(R.string.recommended_events));
                highlightedTmnts.add(titleData);
            }

            HighlightedTmntData emptyData = new HighlightedTmntData();
            emptyData.setEmptyCell(true);
            highlightedTmnts.add(emptyData);

            if (highlightedTmnts == null || highlightedTmnts.size() == 0) {
                return;
            }

            // The new adapter gets this fragment as its callback target for taps on these rows.
            highlightedAdapter = new ExploreAdapter(getContext(), highlightedTmnts, this);
            setRecyclerAdapter(recommendedRV, highlightedAdapter);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        // analytics stays null if no context is available here, and onResume uses it.
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onTournamentClick(int position) {
        // Positions at or past the list size are ignored, so a tap after the list shrank does
        // nothing.
        if (highlightedTmnts != null && highlightedTmnts.size() != 0 && position < highlightedTmnts.size()) {
            Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
            intent.putExtra("tournament_id", highlightedTmnts.get(position).getId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onPinToggle(int position) {
        if (highlightedTmnts != null && highlightedTmnts.size() != 0 && position < highlightedTmnts.size()) {

            // Body holds tournament_id, plus game_id only when the row has a game.
            JSONObject pinJson = new JSONObject();

            try {
                pinJson.put("tournament_id", highlightedTmnts.get(position).getId());

                if (highlightedTmnts.get(position).getGame() != null) {
                    pinJson.put("game_id", highlightedTmnts.get(position)
                            .getGame().getGameId());
                }

            }

            catch (JSONException e) {
                // After a JSONException the request is still sent with whatever keys were put
                // before it.
                e.printStackTrace();
            }

            // The flag flips and the row redraws before the post, so the screen changes without
            // waiting for the server.
            if (highlightedTmnts.get(position).isPinned()) { // unpin tournament

                highlightedTmnts.get(position).setPinned(false);
                highlightedAdapter.notifyItemChanged(position);

                // pinRequest is assigned in setupListeners.
                pinRequest.postJson("https://api.esports-hub.example/v1/esports/tournament/unpin/", "unpin", pinJson);

                if (context != null)
                    Toast.makeText(getActivity(), context.getString(R.string.unpinned_event), Toast.LENGTH_SHORT).show();

            }

            else { // pin tournament

                highlightedTmnts.get(position).setPinned(true);
                highlightedAdapter.notifyItemChanged(position);

                if (context != null)
                    Toast.makeText(getActivity(), context.getString(R.string.pinned_event), Toast.LENGTH_SHORT).show();

                pinRequest.postJson("https://api.esports-hub.example/v1/esports/tournament/pin/", "pin", pinJson);

            }

        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // explore_tournament_layout and all_events_tv open the same screen; unknown ids only log.
        switch (v.getId()) {
            case R.id.search_layout:
                intent = new Intent(getContext(), SearchActivity.class);
                startActivity(intent);
                break;
            case R.id.explore_teams_layout:
                openTeamsExplore();
                break;
            case R.id.explore_player_layout:
                openPlayersExplore();
                break;
            case R.id.explore_tournament_layout:
                openTournamentsHome();
                break;
            case R.id.all_events_tv:
                openTournamentsHome();
                break;
            default:
                Log.d("CLICK ID", "success");
                break;
        }
    }

    /**
     * Unregister throws IllegalArgumentException when a receiver was never registered. That
     * exception is caught so teardown carries on to super.onDestroy().
     */
    @Override
    public void onDestroy() {
        try {
            getActivity()
                    .unregisterReceiver(internetLostReceiver);
            getActivity()
                    .unregisterReceiver(internetRestoredReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null)
            analytics.setCurrentScreen(getActivity(), ExploreFragment.class.getSimpleName(),
                    ExploreFragment.class.getSimpleName());
    }

    /**
     * Registers both receivers for the app-defined actions "INTERNET_LOST" and
     * "INTERNET_RECONNECTED". onDestroy() unregisters them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity()
                .registerReceiver(internetLostReceiver, new IntentFilter("INTERNET_LOST"));
        getActivity()
                .registerReceiver(internetRestoredReceiver, new IntentFilter("INTERNET_RECONNECTED"));
    }

    private void showOfflineMessage(String text) {
        // bringToFront draws the panel above the list; the text is either currently_offline or
        // cannot_reach_torrilor.
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(text);
    }

    /**
     * Per-instance flag; a new fragment instance loads again.
     */
    private boolean loaded = false;

    /**
     * Sets loaded even when the fetch found no connection, so after that only retry or
     * pull-to-refresh fetch again.
     */
    public void loadOnce(){
        if (!loaded) {
            fetchTournaments();
            loaded = true;
        }
    }

    /**
     * Created in setupListeners and used by onPinToggle for the recommended rows.
     */
    private FavoriteRequests pinRequest;

    @Override
    public void onPin(TournamentResults result, int position) {
        JSONObject pinJson = new JSONObject();
        try {
            // The game id here comes from getAbiosGameId, while onPinToggle uses getGameId.
            pinJson.put("tournament_id",result.getTmntId());
            if (result.getGame()!= null) {
                pinJson.put("game_id", result.getGame().getAbiosGameId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Header and spacer rows share tournamentResults, so the adapter position indexes it
        // directly.
        if (tournamentResults != null && position < tournamentResults.size()) {
            tournamentResults.get(position).setPinned(true);
            resultsAdapter.notifyItemChanged(position);
            // Sent through listRequest, so an online fetch must have run first (see that field).
            listRequest.postJson("https://api.esports-hub.example/v1/esports/tournament/pin/", "pin", pinJson);

            if (getActivity() != null && isAdded())
                Toast.makeText(getContext(), getResources().getString(R.string.pinned_event), Toast.LENGTH_SHORT).show();
        }

        // The matches tab is flagged for refresh even when the position was out of range.
        AppPreferences.setRefreshMatchesTab(true);

    }

    /**
     * Unpin counterpart of onPin. It reuses the "pin" sender tag, so onRequestSuccess
     * cannot tell the two apart, and both fall through to the default branch.
     */
    @Override
    public void onUnpin(TournamentResults result, int position) {
        JSONObject pinJson = new JSONObject();
        try {
            pinJson.put("tournament_id",result.getTmntId());
            if (result.getGame()!= null) {
                pinJson.put("game_id", result.getGame().getAbiosGameId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (tournamentResults != null && position < tournamentResults.size()) {
            // Mirrors onPin: flag cleared and row redrawn before the unpin request is posted.
            tournamentResults.get(position).setPinned(false);
            resultsAdapter.notifyItemChanged(position);
            listRequest.postJson("https://api.esports-hub.example/v1/esports/tournament/unpin/", "pin", pinJson);

            if (getActivity() != null && isAdded())
                Toast.makeText(getContext(), getResources().getString(R.string.unpinned_event), Toast.LENGTH_SHORT)
                        .show();
        }

        // Flags the matches tab for refresh just like onPin.
        AppPreferences.setRefreshMatchesTab(true);

    }

}
