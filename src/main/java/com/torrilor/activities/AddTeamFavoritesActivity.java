/*
 * Shows suggested teams or players that the user can mark or unmark as favorites, with a search
 * box that replaces the suggestions with search results. onCreate binds the views, builds the
 * request helpers, reads the is_team extra and sends the first suggestions request. Answers reach
 * onRequestSuccess, routed by request tag, and are appended to the shared suggestions list. The
 * adapter calls back into onFavorite, onUnfavorite and onLoadMore. loadingMore decides whether an
 * answer rebuilds the adapter or only notifies it, and isSearching decides which tag a next-page
 * request carries.
 */
package com.torrilor.activities;

import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.adapter.SuggestedTeamsAdapter2;
import com.torrilor.app.Application;
import com.torrilor.model.FavoritesTeamsResponse;
import com.torrilor.model.SearchFavoritesResponse;
import com.torrilor.model.SuggestedInfo.SuggestedTeam;

import app.callback.RangeListener;
import app.callback.RequestListener;
import app.network.ApiClient;
import app.network.ApiRequests;

import java.util.ArrayList;
import java.util.Objects;

public class AddTeamFavoritesActivity extends AppCompatActivity implements RequestListener, RangeListener, View.OnClickListener {


    /**
     * Replaced by setupRecyclerView for each first page, so it is null until the first non-empty
     * answer arrives; the retry click checks for that.
     */
    private SuggestedTeamsAdapter2 adapter;

    /**
     * Handed to every new adapter; answers append to it, while text changes, retry and suggestion
     * reloads clear it first.
     */
    private ArrayList<SuggestedTeam> suggestions = new ArrayList<>();

    /**
     * Taken from each non-empty answer's next link; onLoadMore does nothing while it is false.
     */
    private boolean hasMorePages = false;

    /**
     * Sent as the page argument of search requests and increased by onLoadMore after each
     * next-page request.
     */
    private int pageNumber = 0;

    /**
     * Item count of the latest non-empty search answer, passed to the adapter when it is rebuilt.
     */
    private int lastPageSize = 0;

    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_done)
    TextView txtDone;
    @BindView(R.id.img_search)
    AppCompatImageView imgSearch;
    @BindView(R.id.txt_search)
    EditText txtSearch;
    @BindView(R.id.close_search)
    AppCompatImageView imgCloseSearch;
    @BindView(R.id.list_favorites)
    RecyclerView favoritesRV;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.p_bar)
    ProgressBar progressBar;

    /**
     * Sends suggestion requests and every next-page request, each with a tag that onRequestSuccess
     * switches on.
     */
    private ApiRequests requester;
    /**
     * Sends the search requests and the favorite and unfavorite calls.
     */
    private ApiClient favoritesApi;
    /**
     * Read from the is_team extra; it picks the endpoints, the title, favoriteType and the
     * suggestion tag.
     */
    private boolean isTeam;
    /**
     * Either "team" or "player", set in loadSuggestions and sent as the type of every search.
     */
    private String favoriteType;
    /**
     * Keeps the last next link seen; an answer without one leaves it as it was, so onLoadMore
     * checks hasMorePages before using it.
     */
    private String nextPageUrl;
    /**
     * True once a next page has been requested, so the answer appends to the current adapter
     * instead of replacing it; text changes and retry set it back to false.
     */
    private boolean loadingMore = false;
    /**
     * Bound in onResume and unbound in onPause.
     */
    private Merlin merlin;
    /**
     * Asked synchronously before each suggestions request whether the device is online.
     */
    private MerlinsBeard connectivity;
    /**
     * Tells onLoadMore to ask for more search results instead of more suggestions.
     */
    private boolean isSearching = false;

    /**
     * The flags are primitives and are copied when the adapter is built, so later changes to
     * hasMorePages, lastPageSize or isSearching reach the adapter only through the next rebuild.
     */
    private void setupRecyclerView() {
        adapter = new SuggestedTeamsAdapter2(suggestions, this, isTeam, this, hasMorePages, lastPageSize, isSearching);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favoritesRV.setLayoutManager(linearLayoutManager);
        favoritesRV.setItemAnimator(new DefaultItemAnimator());
        favoritesRV.setAdapter(adapter);
    }

    /**
     * Brings the overlay above the list and hides the spinner; it shows the offline text here and
     * the unreachable text from onRequestError.
     */
    private void showOfflineMessage(String message) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
        progressBar.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

    }

    /**
     * favoriteType is set here, on the first load, and the text watcher later sends it with every
     * search. When offline no request is sent: the spinner is shown and then hidden again by
     * showOfflineMessage.
     */
    private void loadSuggestions() {
        if (isTeam) {

            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();

            txtTitle.setText("Add teams");
            favoriteType= "team";
            if (connectivity.isConnected()) {
                hideOfflineView();
                // The tag routes the answer to its case in onRequestSuccess and lets the text
                // watcher cancel the request.
                requester.getJsonWithError("https://apis.service.example/v1/esports/user/add-favorite/teams/", "suggested_teams");
            } else {
                showOfflineMessage(getString(R.string.currently_offline));
            }

        } else {

            progressBar.setVisibility(View.VISIBLE);

            progressBar.bringToFront();

            favoriteType = "player";
            txtTitle.setText("Add players");
            if (connectivity.isConnected()) {
                hideOfflineView();
                requester.getJsonWithError("https://apis.service.example/v1/esports/user/add-favorite/players/", "suggested_players");
            } else {
                showOfflineMessage(getString(R.string.currently_offline));
            }

        }
    }

    private void readIntentExtras() {
        // requireNonNull throws if the activity is started without extras; a missing is_team key
        // reads as false and gives the player list.
        isTeam = Objects.requireNonNull(getIntent().getExtras()).getBoolean("is_team");
        loadSuggestions();
    }

    private void hideOfflineView() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    private void initHelpers() {
        requester = new ApiRequests(this);
        favoritesApi = new ApiClient(this);
        // Tints the spinner by multiplying its drawable with the progress colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progress_color_filter), PorterDuff.Mode.MULTIPLY);

    }

    /**
     * The four clickable views all go to onClick, which tells them apart by id.
     */
    private void setupListeners() {
        imgBack.setOnClickListener(this);
        txtDone.setOnClickListener(this);
        imgCloseSearch.setOnClickListener(this);
        viewRetry.setOnClickListener(this);

        txtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {

                // Every keystroke clears the list and sends a new request. The requests for the
                // earlier text are cancelled first: a cancelled request delivers no answer, so
                // none can add its items to the new list.
                Application.getInstance().getRequestQueue().cancelAll("search_favorites");
                Application.getInstance().getRequestQueue().cancelAll(isTeam ? "suggested_teams" : "suggested_players");
                // Non-empty text starts a search; empty text goes back to the suggestions.
                if (!s.toString().isEmpty()) {
                    // With loadingMore false, the first search answer rebuilds the adapter instead
                    // of appending to the old rows.
                    loadingMore = false;
                    imgCloseSearch.setVisibility(View.VISIBLE);

                    // From here on, onLoadMore requests further pages under the search_favorites
                    // tag.
                    isSearching = true;
                    suggestions.clear();

                    // The format string expects query, type, page in that order; the arguments
                    // are passed as query, pageNumber, favoriteType and getWithParams puts them
                    // back in template order.
                    favoritesApi.getWithParams("https://search.service.example/v1/?q=%1$s&type=%2$s&page=%3$s", "search_favorites", Uri.encode(s.toString()), pageNumber, favoriteType);
                } else {

                    loadingMore = false;
                    imgCloseSearch.setVisibility(View.GONE);
                    // The suggestion answer also sets this to false, but it is cleared here so
                    // that a next-page request made before that answer still uses the suggestion
                    // tag.
                    isSearching = false;
                    // search cleared: reload the suggestions
                    if (isTeam) {

                        // Repeats the online branch of loadSuggestions without touching the title
                        // or favoriteType, which the first load already set.
                        if (connectivity.isConnected()) {
                            progressBar.setVisibility(View.VISIBLE);
                            suggestions.clear();
                            hideOfflineView();

                            requester.getJsonWithError("https://apis.service.example/v1/esports/user/add-favorite/teams/", "suggested_teams");
                        } else {
                            showOfflineMessage(getString(R.string.currently_offline));
                        }

                    } else {

                        if (connectivity.isConnected()) {
                            progressBar.setVisibility(View.VISIBLE);
                            hideOfflineView();
                            suggestions.clear();
                            requester.getJsonWithError("https://apis.service.example/v1/esports/user/add-favorite/players/", "suggested_players");
                        } else {
                            showOfflineMessage(getString(R.string.currently_offline));
                        }

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.img_back:
                finish();

                break;

            case R.id.txt_done:

                finish();
                break;

            case R.id.close_search:
                // Setting empty text fires onTextChanged, which already reloads suggestions when
                // online, so loadSuggestions is called here only when offline.
                txtSearch.setText("");
                if (!connectivity.isConnected()) {
                    loadSuggestions();
                }
                break;

            case R.id.view_retry:
                // Clears the stale rows and notifies the adapter before reloading, so the list is
                // empty while the new request runs; the adapter is null if no answer has arrived
                // yet.
                loadingMore = false;
                suggestions.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadSuggestions();
                break;

            default:
                Log.d("CLICK ID", "error");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites_add_team);
        ButterKnife.bind(this);

        // Merlin is built with connectable callbacks, while the online checks elsewhere go through
        // MerlinsBeard.
        MerlinBuilder builder = new Merlin.Builder();

        builder.withConnectableCallbacks();
        merlin = builder.build(this);
        connectivity = MerlinsBeard.from(this);

        // Must come before readIntentExtras, because loadSuggestions uses requester and the
        // spinner tint.
        initHelpers();
        readIntentExtras();
        // Listeners are attached after the first request has been sent.
        setupListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        merlin.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }


    // marks the team or player at the given position as favorite
    @Override
    public void onFavorite(int gameId, int id, int position) {

        // The row is marked straight away, without waiting for the server; position must be a
        // valid index into suggestions or get throws.
        if (isTeam) {

            favoritesApi.setTeamFavorite(gameId, id, "favorite", false);

        } else {

            favoritesApi.setPlayerFavorite(gameId, id, "favorite", false);
        }
        suggestions.get(position).setFavorite(true);
        adapter.notifyDataSetChanged();
        // Every toggle sets result code 10, which the caller receives when this activity finishes.
        setResult(10);
    }

    @Override
    public void onRequestSuccess(String response, final String requestTag, int callbackId) {

        switch (requestTag) {

            case "suggested_teams":

                FavoritesTeamsResponse teamsResponse = new Gson().fromJson(response, FavoritesTeamsResponse.class);

                if (teamsResponse != null) {
                    // When results are missing or empty, nothing changes and the spinner stays
                    // visible.
                    if (teamsResponse.getData() != null && teamsResponse.getData().getResults() != null && teamsResponse.getData().getResults().size() > 0) {
                        // A null or empty next link both mean there are no further pages.
                        if (teamsResponse.getData().getNext() != null && !teamsResponse.getData().getNext().isEmpty()) {
                            hasMorePages = true;
                            nextPageUrl = teamsResponse.getData().getNext();

                        } else {
                            hasMorePages = false;
                        }

                        isSearching = false;
                        suggestions.addAll(teamsResponse.getData().getResults());

                        // A first page of 10 rows builds a new adapter. After onLoadMore, the next
                        // 10 rows are appended to the same list, 20 in all, and the existing
                        // adapter is only notified.
                        if (!loadingMore) {
                            setupRecyclerView();
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);
                    }


                }


                break;

            case "suggested_players":
                FavoritesTeamsResponse playersResponse = new Gson().fromJson(response, FavoritesTeamsResponse.class);
                isSearching = false;
                if (playersResponse != null) {
                    if (playersResponse.getData() != null && playersResponse.getData().getResults() != null && playersResponse.getData().getResults().size() > 0) {
                        if (playersResponse.getData().getNext() != null) {
                            hasMorePages = true;
                            nextPageUrl = playersResponse.getData().getNext();

                        } else {
                            hasMorePages = false;
                        }

                        suggestions.addAll(playersResponse.getData().getResults());
                        if (!loadingMore)
                            setupRecyclerView();
                        else {
                            adapter.notifyDataSetChanged();
                        }
                        progressBar.setVisibility(View.GONE);

                    }
                }

                break;

            case "search_favorites":

                // Search answers carry their items directly in data and their next link at the top
                // level, unlike suggestion answers.
                SearchFavoritesResponse favoritesResponse = new Gson().fromJson(response, SearchFavoritesResponse.class);

                if (favoritesResponse != null) {
                    if (favoritesResponse.getData() != null && favoritesResponse.getData().size() > 0) {

                        suggestions.addAll(favoritesResponse.getData());

                        lastPageSize = favoritesResponse.getData().size();

                        if (favoritesResponse.getNext() != null) {
                            hasMorePages = true;
                            nextPageUrl = favoritesResponse.getNext();

                        } else {
                            hasMorePages = false;
                        }

                        if (!loadingMore) {
                            setupRecyclerView();
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    } else if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                // The spinner is hidden after every search answer, including an empty or
                // unparsable one.
                progressBar.setVisibility(View.GONE);
                break;

            default:

                Log.d("RESPONSE TAG", "error");
                break;

        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestTag, int callbackId) {
        // Any failed request, whatever its tag, replaces the list with the unreachable message.
        showOfflineMessage(getString(R.string.cannot_reach_torrilor));
    }


    // removes the team or player at the given position from favorites
    @Override
    public void onUnfavorite(int gameId, int id, int position) {
        // Mirrors onFavorite with the "unfavorite" action; the row is cleared at once and result
        // code 10 is set.
        if (isTeam) {

            favoritesApi.setTeamFavorite(gameId, id, "unfavorite", true);
        } else {

            favoritesApi.setPlayerFavorite(gameId, id, "unfavorite", true);
        }
        suggestions.get(position).setFavorite(false);
        adapter.notifyDataSetChanged();
        setResult(10);
    }

    // requests the next page, if there is one
    @Override
    public void onLoadMore() {

        // Next pages go through requester with the stored URL, so the answer reaches the same case
        // as the first page and is appended because loadingMore is now true.
        if (hasMorePages) {

            loadingMore = true;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
            if (isTeam) {
                if (nextPageUrl != null) {
                    if (!isSearching) {
                        requester.getJsonWithError(nextPageUrl, "suggested_teams");
                    } else {
                        requester.getJsonWithError(nextPageUrl, "search_favorites");
                    }
                }


            } else {
                if (nextPageUrl != null) {
                    if (!isSearching) {
                        requester.getJsonWithError(nextPageUrl, "suggested_players");
                    } else {
                        requester.getJsonWithError(nextPageUrl, "search_favorites");
                    }
                }

            }

            // Increased even when no request went out because nextPageUrl was null.
            pageNumber++;
        }

    }

}
