/*
 * Shows one tab of tournaments (upcoming, ongoing or completed, chosen by the "position" argument)
 * in a RecyclerView, with the request shaped by a mode read from the hosting
 * TournamentsHomeActivity. Once the activity is created, initialize reads the mode and tab and
 * sends one request through ApiClient. Each response comes back to onRequestSuccess, which routes
 * it by tag: showing a first page, appending a later page, or the two-step ongoing load of a
 * recommended section followed by an "other" section. tournamentList is the single list the
 * adapter shows, so every path changes it and then notifies or rebuilds the adapter. Pin and unpin
 * clicks update a row and post to the server, and sticky EventBus events keep the favourite flags
 * in step.
 */
package com.torrilor.fragment.tournamentsscreen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.explorescreen.TournamentsHomeActivity;
import com.torrilor.adapter.mymatches.TournamentListAdapter;
import com.torrilor.model.eventmodels.TournamentsTabEvent;
import com.torrilor.model.tournamentstab.TournamentData;
import com.torrilor.model.tournamentstab.TournamentResults;
import com.torrilor.model.tournamentstab.TournamentsOnGoingResponse;
import com.torrilor.model.tournamentstab.TournamentsResponse;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.ui.callback.results.ResultsListener;
import app.network.FavoriteRequests;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentsFragment extends Fragment implements RequestListener, ResultsListener {
    /**
     * Built by setupAdapter over tournamentList and replaced on each first-page or ongoing load;
     * appendPage, addTournamentsResponse and onEvent notify whichever adapter is current.
     */
    private TournamentListAdapter adapter;
    /**
     * allGames, defaultMode and singleGame are set by readModeFromActivity so that exactly one is
     * true when the host is a TournamentsHomeActivity; otherwise all stay false and
     * requestTournaments sends nothing.
     */
    private boolean allGames;
    /**
     * Set in onAttach; showFirstPage, onPin and onUnpin refill it from getContext when it is null.
     */
    private Context context;
    private boolean defaultMode;
    @BindView(R.id.no_content_text)
    TextView noContentTV;
    @BindView(R.id.progress_bar)
    ProgressBar pBar;
    @BindView(R.id.prograss_bar_bottom)
    ProgressBar pBarBottom;
    /**
     * True from loadMore until appendPage adds a non-empty page; an empty or unparsable page
     * leaves it true.
     */
    private boolean paginating;
    /**
     * Tab index: requestTournaments treats 0 as upcoming, 1 as ongoing and 2 as completed, and
     * onPin and onUnpin use 1 to choose different id getters.
     */
    private int position;
    private FavoriteRequests pinRequest;
    /**
     * Refilled by addOngoingResponse with the recommended header and rows, which are also appended
     * to tournamentList.
     */
    private ArrayList<TournamentResults> recommendedList;
    private ArrayList<TournamentResults> results;
    private FirebaseAnalytics analytics;
    private ApiClient requestManager;
    @BindView(R.id.tournaments_RV)
    RecyclerView tournamentsRV;
    /**
     * The one list the adapter displays, mixing header rows (setHeader(true)) with tournament
     * rows; the indexes that onPin and onUnpin receive point into it.
     */
    private ArrayList<TournamentResults> tournamentList;
    private boolean singleGame;
    /**
     * The next-page link from the most recent page's data; it starts empty, and hasNextPage reads
     * null or empty as no further page.
     */
    private String nextPageUrl = "";
    /**
     * Filled only in custom-games mode, with a single id, and passed to the game-list request
     * methods.
     */
    private ArrayList<Integer> gameIds = new ArrayList<>();
    /**
     * Follow-up link for the ongoing tab, set by requestTournaments before the popular-list
     * request and read by onRequestSuccess once that response arrives.
     */
    private String otherUrl = "";

    public TournamentsFragment() {
        super();
        this.paginating = false;
        this.allGames = false;
        this.singleGame = false;
        this.defaultMode = false;
        this.otherUrl = "";
    }

    /**
     * Parses a later page and adds its results after the current rows; for example, with 20 rows
     * shown and 10 results, rows 20 to 29 are inserted. An empty string, null data or an empty
     * result list changes nothing, not even paginating or nextPageUrl.
     */
    private void appendPage(String response) {
        if(!response.isEmpty()) {
            TournamentsResponse tournamentsResponse = new Gson().fromJson(response, TournamentsResponse.class);
            if(tournamentsResponse != null) {
                TournamentData data = tournamentsResponse.getData();
                if(data != null && data.getResults().size() != 0) {
                    this.nextPageUrl = data.getNext();
                    int size = this.tournamentList.size();
                    this.tournamentList.addAll(data.getResults());
                    // The start index passed is size, the position of the first appended row, and
                    // the count is the number of new results.
                    this.adapter.notifyItemRangeInserted(size, data.getResults().size());
                    this.paginating = false;
                }
            }
        }
    }

    /**
     * Replaces the list with the first page. A non-empty page stores its next link and builds a
     * new adapter rather than notifying the old one; an empty result list shows the no-content
     * text. An empty response string does nothing.
     */
    private void showFirstPage(String response) {
        if(this.context == null) {
            this.context = this.getContext();
        }

        if(!response.isEmpty()) {
            TournamentsResponse tournamentsResponse = new Gson().fromJson(response, TournamentsResponse.class);
            if(tournamentsResponse != null) {
                // Cleared as soon as the response parses, before data is checked, so a response
                // with null data empties the list without any adapter notification.
                this.tournamentList.clear();
                TournamentData data = tournamentsResponse.getData();
                if(data != null && data.getResults().size() != 0) {
                    this.nextPageUrl = data.getNext();
                    this.tournamentList.addAll(data.getResults());
                    this.setupAdapter();
                }
                else if(data != null && data.getResults().size() == 0) {
                    this.noContentTV.setVisibility(View.VISIBLE);
                    // The view is made visible either way, but its text is set only when a context
                    // is known.
                    if(this.context != null) {
                        this.noContentTV.setText(this.context.getString(R.string.no_tournaments));
                    }
                }
            }
        }
    }

    /**
     * Requires the fragment to have been given arguments; a bundle without "position" reads as 0,
     * the upcoming tab.
     */
    private void readPosition() {
        this.position = this.getArguments().getInt("position");
    }

    /**
     * Checks all-esports first, then custom games, and falls back to the default mode; when the
     * host is another activity the flags keep their earlier values.
     */
    private void readModeFromActivity() {
        if((this.getActivity() instanceof TournamentsHomeActivity)) {
            TournamentsHomeActivity activity = (TournamentsHomeActivity)this.getActivity();
            if(activity.isAllEsports()) {
                this.allGames = true;
                this.defaultMode = false;
                this.singleGame = false;
            }
            else if(activity.isCustomGames()) {
                this.allGames = false;
                this.defaultMode = false;
                this.singleGame = true;
                // Custom games mode filters by a single game: the id taken from the activity's
                // selected game id.
                this.gameIds.clear();
                this.gameIds.add(activity.getSelectedGameId());
            }
            else {
                this.allGames = false;
                this.defaultMode = true;
                this.singleGame = false;
            }
        }
    }

    /**
     * Builds a fresh adapter over tournamentList, passing this fragment for two parameters and the
     * tab position, and installs it as a vertical list.
     */
    private void setupAdapter() {
        this.adapter = new TournamentListAdapter(this.tournamentList, this, this, this.position);
        this.attachAdapter(this.tournamentsRV, this.adapter);
    }

    /**
     * Sends the first request for the current mode and tab. Upcoming and completed ask for a paged
     * list tagged "tournaments"; the ongoing tab asks first for the popular list tagged
     * "ongoing_tournaments" and leaves the other-list link in otherUrl for the follow-up. The
     * ApiClient method called differs with the format placeholders each link holds, and a position
     * outside 0 to 2 sends nothing.
     */
    private void requestTournaments() {
        // Cleared first so that only the ongoing tab leaves a follow-up link set.
        this.otherUrl = "";
        // A new ApiClient on each call, with this fragment as the receiver of its results;
        // loadMore and the ongoing follow-up reuse it, so they depend on this having run.
        this.requestManager = new ApiClient(this);
        this.pinRequest = new FavoriteRequests(this);
        new FavoriteRequests(this);
        if(this.defaultMode) {
            int tab = this.position;
            if(tab == 0) {
                this.requestManager.getWithCallbackId("https://api.tournaments.example/v1/esports/tournament/list/upcoming/?tz=%1$s", "tournaments", 0);
            }
            else if(tab == 1) {
                this.otherUrl = "https://api.tournaments.example/v1/esports/explore/tournaments/ongoing/other/?tz=%1$s";
                this.requestManager.getTimezoneRequest("https://api.tournaments.example/v1/esports/explore/tournaments/ongoing/popular/?tz=%1$s", "ongoing_tournaments");
            }
            else if(tab == 2) {
                this.requestManager.getWithCallbackId("https://api.tournaments.example/v1/esports/tournament/list/completed/?tz=%1$s", "tournaments", 0);
            }
        }
        else if(this.allGames) {
            int tab = this.position;
            if(tab == 0) {
                this.requestManager.getWithCallbackId("https://api.tournaments.example/v1/esports/tournament/list/upcoming/?tz=%1$s&games[]=all", "tournaments", 0);
            }
            else if(tab == 1) {
                this.otherUrl = "https://api.tournaments.example/v1/esports/explore/tournaments/ongoing/other/?games[]=all";
                this.requestManager.getTimezoneRequest("https://api.tournaments.example/v1/esports/explore/tournaments/ongoing/popular/?games[]=all", "ongoing_tournaments");
            }
            else if(tab == 2) {
                this.requestManager.getWithCallbackId("https://api.tournaments.example/v1/esports/tournament/list/completed/?tz=%1$s&games[]=all", "tournaments", 0);
            }
        }
        else if(this.singleGame) {
            int tab = this.position;
            if(tab == 0) {
                this.requestManager.getWithGameListTimezoneCallback("https://api.tournaments.example/v1/esports/tournament/list/upcoming/?tz=%1$s&games[]=%2$s", "tournaments", this.gameIds, 0);
            }
            else if(tab == 1) {
                // For one game, the other-list link holds only the game placeholder, matching the
                // getWithGameList call made with it in onRequestSuccess.
                this.otherUrl = "https://api.tournaments.example/v1/esports/explore/tournaments/ongoing/other/?games[]=%1$s";
                this.requestManager.getWithGameList("https://api.tournaments.example/v1/esports/explore/tournaments/ongoing/popular/?games[]=%1$s", "ongoing_tournaments", this.gameIds, 0);
            }
            else if(tab == 2) {
                this.requestManager.getWithGameListTimezoneCallback("https://api.tournaments.example/v1/esports/tournament/list/completed/?tz=%1$s&games[]=%2$s", "tournaments", this.gameIds, 0);
            }
        }
    }

    @Override
    public void onAttach(Context newContext) {
        super.onAttach(newContext);
        this.context = newContext;
        if(this.getContext() != null) {
            this.analytics = FirebaseAnalytics.getInstance(this.getContext());
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.initialize();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_tournaments, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(TournamentsTabEvent event) {
        Map.Entry<String, Long> entry = (Map.Entry) event.getKey().entrySet().iterator().next();
        Long tournamentId = entry.getValue();
        boolean favourited = event.isFavourited();
        // Searches the displayed list. Only the first row with a matching id is updated.
        for(int i = 0; i < this.tournamentList.size(); i++) {
            if(this.tournamentList.get(i).getId() == tournamentId.longValue()) {
                this.tournamentList.get(i).setFavorite(favourited);
                this.adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int requestId) {
        if(this.getActivity() != null && this.isAdded()) {
            if(tag.equals("tournaments_upcoming")) {
                Log.e("tournaments_upcoming", "Error response");
            }
            else {
                Log.d("VOLLEY ERROR TAG", "Error");
            }
        }
    }

    @Override
    public void onRequestSuccess(String response, String tag, int requestId) {
        int type;
        switch(tag) {
            case "other_tournaments": {
                type = 3;
                break;
            }
            case "tournaments": {
                type = 0;
                break;
            }
            case "paginating": {
                type = 1;
                break;
            }
            case "ongoing_tournaments": {
                type = 2;
                break;
            }
            default: {
                type = -1;
                break;
            }
        }

        switch(type) {
            case 0: {
                // Hidden before parsing, so the spinner goes away even when the page is empty.
                this.pBar.setVisibility(View.GONE);
                this.showFirstPage(response);
                break;
            }
            case 1: {
                this.pBarBottom.setVisibility(View.GONE);
                this.appendPage(response);
                break;
            }
            case 2: {
                // Ongoing responses use their own model, whose data is read directly as the list
                // of rows.
                TournamentsOnGoingResponse ongoingResponse = new Gson().fromJson(response, TournamentsOnGoingResponse.class);
                if(ongoingResponse != null) {
                    // addOngoingResponse installs an adapter even when the recommended list is
                    // empty, so the type-3 step later has an adapter to notify.
                    this.addOngoingResponse(ongoingResponse);
                    // After the recommended list, load the remaining ongoing tournaments
                    if(this.defaultMode) {
                        this.requestManager.getWithCallbackId(this.otherUrl, "other_tournaments", 0);
                    }
                    else if(this.allGames) {
                        this.requestManager.getWithCallbackId(this.otherUrl, "other_tournaments", 0);
                    }
                    else if(this.singleGame) {
                        this.requestManager.getWithGameList(this.otherUrl, "other_tournaments", this.gameIds, 0);
                    }
                }
                break;
            }
            case 3: {
                // On the ongoing tab pBar stays visible through type 2 and is hidden only here,
                // once the other list has parsed.
                TournamentsResponse tournamentsResponse = new Gson().fromJson(response, TournamentsResponse.class);
                if(tournamentsResponse != null) {
                    this.addTournamentsResponse(tournamentsResponse);
                    this.pBar.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                Log.d("RESPONSE TAG", "Error");
                break;
            }
        }
    }

    @Override
    public void onPin(TournamentResults tournament, int index) {
        JSONObject body = new JSONObject();
        try {
            if(this.position == 1) {
                body.put("tournament_id", tournament.getTmntId());
            }
            else {
                body.put("tournament_id", tournament.getId());
            }

            if(tournament.getGame() != null) {
                if(this.position == 1) {
                    body.put("game_id", tournament.getGame().getAbiosGameId());
                }
                else {
                    body.put("game_id", tournament.getGame().getId());
                }
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        // An index outside tournamentList skips the row update, the post and the toast.
        if(this.tournamentList != null && index < this.tournamentList.size()) {
            this.tournamentList.get(index).setPinned(true);
            this.adapter.notifyItemChanged(index);
            this.pinRequest.postJson("https://api.tournaments.example/v1/esports/tournament/pin/", "pin", body);
            if(this.context == null) {
                this.context = this.getContext();
            }

            Toast.makeText(this.getActivity(), this.context.getString(R.string.pinned_event), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUnpin(TournamentResults tournament, int index) {
        JSONObject body = new JSONObject();
        try {
            if(this.position == 1) {
                body.put("tournament_id", tournament.getTmntId());
            }
            else {
                body.put("tournament_id", tournament.getId());
            }

            if(tournament.getGame() != null) {
                if(this.position == 1) {
                    body.put("game_id", tournament.getGame().getAbiosGameId());
                }
                else {
                    body.put("game_id", tournament.getGame().getId());
                }
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
        }

        if(this.tournamentList != null && index < this.tournamentList.size()) {
            this.tournamentList.get(index).setPinned(false);
            this.adapter.notifyItemChanged(index);
            this.pinRequest.postJson("https://api.tournaments.example/v1/esports/tournament/unpin/", "pin", body);
            if(this.context == null) {
                this.context = this.getContext();
            }

            Toast.makeText(this.getActivity(), this.context.getString(R.string.unpinned_event), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAllEventsClick() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.getActivity() != null) {
            // Assumes analytics was set in onAttach(Context), which only does so when a context was
            // available.
            this.analytics.setCurrentScreen(this.getActivity(), TournamentsFragment.class.getSimpleName(), TournamentsFragment.class.getSimpleName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Appends an "Other" header and the results after any recommended rows; list repeats what is
     * added only so its size can be counted. For example, 6 rows shown and 4 results insert 5 rows
     * starting at 6. Missing or empty results append nothing, not even the header.
     */
    private void addTournamentsResponse(TournamentsResponse response) {
        ArrayList list = new ArrayList<>();
        if(response.getData() != null && response.getData().getResults() != null && response.getData().getResults().size() != 0) {
            TournamentResults header = new TournamentResults();
            header.setHeader(true);
            // The header text is set only while attached; otherwise the header row has no text.
            if(this.getActivity() != null && this.isAdded()) {
                header.setHeaderText(this.getActivity().getString(R.string.other));
            }

            list.add(header);
            list.addAll(response.getData().getResults());
            int size = this.tournamentList.size();
            this.tournamentList.add(header);
            this.tournamentList.addAll(response.getData().getResults());
            // Like appendPage, the start index is size; the count includes the header row.
            this.adapter.notifyItemRangeInserted(size, list.size());
        }
    }

    /**
     * Begins the ongoing tab: a "Recommended" header and the popular rows go into both
     * recommendedList and tournamentList, and a new adapter is then built. With no data only the
     * adapter is built, and the other section later becomes the first rows.
     */
    private void addOngoingResponse(TournamentsOnGoingResponse response) {
        if(response.getData() != null && response.getData().size() != 0) {
            this.recommendedList.clear();
            TournamentResults header = new TournamentResults();
            header.setHeader(true);
            if(this.getActivity() != null && this.isAdded()) {
                header.setHeaderText(this.getActivity().getString(R.string.recommended_1));
            }

            this.recommendedList.add(header);
            this.recommendedList.addAll(response.getData());
            this.tournamentList.add(header);
            this.tournamentList.addAll(response.getData());
        }

        this.setupAdapter();
    }

    private void attachAdapter(RecyclerView recyclerView, RecyclerView.Adapter listAdapter) {
        CommonUtils.setupVerticalList(recyclerView, listAdapter, false);
    }

    /**
     * The order matters: the lists must exist before any response arrives, and the mode and
     * position must be read before requestTournaments picks its request.
     */
    private void initialize() {
        this.recommendedList = new ArrayList<>();
        this.tournamentList = new ArrayList<>();
        // Tints the spinner with Color.RED, which is 0xFFFF0000.
        this.pBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        this.readModeFromActivity();
        this.readPosition();
        this.requestTournaments();
    }

    /**
     * True only when nextPageUrl is non-null and not empty.
     */
    public boolean hasNextPage() {
        return this.nextPageUrl != null && (!this.nextPageUrl.isEmpty() || !this.nextPageUrl.equals(""));
    }

    public boolean isPaginating() {
        return this.paginating;
    }

    /**
     * Requests nextPageUrl with the "paginating" tag, which onRequestSuccess sends to appendPage;
     * paginating stays true, as isPaginating reports, until appendPage adds a page.
     */
    public void loadMore() {
        this.pBarBottom.setVisibility(View.VISIBLE);
        this.requestManager.getTimezone(this.nextPageUrl, "paginating");
        this.paginating = true;
    }
}
