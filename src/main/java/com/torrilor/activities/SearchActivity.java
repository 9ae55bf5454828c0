/*
 * Runs a search screen: a submitted query is checked against connectivity and either sent through
 * the search loader or answered with the offline panel. The loader reports back through
 * onRequestSuccess or onRequestError, and a successful response is parsed into one flat list of
 * header and item rows, grouped as teams, players, tournaments and news, which the recycler
 * adapter displays. Row clicks and favourite toggles arrive through the listener methods with a
 * position that indexes searchItems, so that list, those positions and selectedIndex must stay in
 * step. Detail screens opened from a row report favourite changes back through onActivityResult,
 * which patches the row at selectedIndex.
 */
package com.torrilor.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.adapter.SearchResultItem;
import com.torrilor.adapter.SearchResultsAdapter;
import com.torrilor.app.Application;
import com.torrilor.fragment.SearchHomeTabFragment;
import com.torrilor.model.AllSearchModel;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.callback.FlagListener;
import app.callback.RequestListener;
import app.network.FavoriteRequests;
import app.network.SearchApi;
import app.core.AppInitializer;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener, RequestListener, FlagListener {

    /**
     * Recreated by setupRecyclerView for every non-empty result set; it stays null only while no
     * parse has produced rows, which is also the only time searchItems is empty without an
     * adapter, so the size guard in onActivityResult keeps it from being used while null.
     */
    private SearchResultsAdapter searchAdapter;
    private FavoriteRequests favouriteManager;
    /**
     * Watches connectivity only between the bind in onResume and the unbind in onPause.
     */
    private Merlin networkMonitor;
    /**
     * Gives a synchronous connected check, used before every search submit and every retry.
     */
    private MerlinsBeard networkChecker;
    private SearchApi searchLoader;
    /**
     * Last query text, kept so the retry view can resend it; onQueryTextChange also overwrites it.
     */
    private String query = "";

    /**
     * Views bound from the activity layout
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.pBar)
    ProgressBar progressBar;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;

    @BindView(R.id.list_search)
    RecyclerView searchRV;

    @BindView(R.id.view_no_search_item)
    RelativeLayout viewNoSearchItem;
    @BindView(R.id.txt_feedback)
    TextView txtFeedback;
    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.txt_offline)
    TextView txtOffline;

    /**
     * Position of the row last opened through onResultClick, read back in onActivityResult to know
     * which row a detail screen's result belongs to.
     */
    private int selectedIndex = 0;
    /**
     * Flat list of header and item rows; parseSearchResults clears and refills this same list
     * instead of replacing it.
     */
    private ArrayList<SearchResultItem> searchItems = new ArrayList<>();
    /**
     * Shown only while the search text is non-empty.
     */
    @BindView(R.id.close_button)
    ImageView closeButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run after setContentView so the bound views exist, and before any of the setup
        // calls below touch them.
        ButterKnife.bind(this);

        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        networkMonitor = builder.build(this);
        networkChecker = MerlinsBeard.from(this);
        setupStub();
        // Tints the spinner's indeterminate drawable with the multiply mode so it takes the
        // progress colour.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.progress_color_filter), PorterDuff.Mode.MULTIPLY);
        // The toolbar has to become the support action bar before setupSearchView reads
        // getSupportActionBar and before setupListeners attaches the navigation click listener to
        // it.
        setupToolbar();
        setupListeners();
        initPresenters();
        setupSearchView();
        LogUtils.log("Search");
        com.amplitude.api.Amplitude.getInstance().logEvent("Search");
        AppInitializer.initialize();
    }

    private void setupStub() {
    }

    /**
     * Styles the search view and registers its query and clear listeners
     */
    private void setupSearchView() {
        // Expanded from the start so the text field is shown without tapping the search icon
        // first.
        searchView.setIconified(false);
        // The plate and its text field are platform-internal views looked up by name; if either
        // lookup finds nothing, the null checks skip the styling instead of failing.
        int plateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View searchPlate = searchView.findViewById(plateId);
        if (searchPlate != null) {
            int searchTextId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
            TextView searchText = (TextView) searchPlate.findViewById(searchTextId);
            if (searchText != null) {
                searchText.setTextColor(Color.WHITE);
                searchText.setHintTextColor(getResources().getColor(R.color.search_hint_color));
                searchText.setTextSize(14);
            }
        }
        if(getResources() != null) {
            // Tints the back-arrow drawable white before it is set as the home indicator.
            final Drawable upArrow = getResources().getDrawable(R.drawable.abc_ic_ab_back_material);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }

        // The same internal text field, looked up again here so the close button below can clear
        // it.
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        final AutoCompleteTextView autoCompleteText = (AutoCompleteTextView) searchView.findViewById(id);
        // Reflection on a private TextView field; any failure, such as the field not existing or
        // the text field being null, is caught and leaves the default cursor.
        try {
            Field mCursorDrawableRes;
            mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            mCursorDrawableRes.setAccessible(true);
            mCursorDrawableRes.set(autoCompleteText, 0);
        } catch (Exception e) {

        }
        searchView.setOnQueryTextListener(this);
        // This anonymous listener is the one that handles submits and text changes for the search
        // view.
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Stored on the activity so the retry view can resend the same query later.
                SearchActivity.this.query = query;
                hideKeyboard();
                if (networkChecker.isConnected()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The "search" tag is what onRequestSuccess switches on to route the response
                    // to parseSearchResults.
                    searchLoader.searchForGame("search", query, getApplicationContext());
                } else {
                    showOfflineState(getResources().getString(R.string.currently_offline));
                }
                // Returning true marks the submit as handled, so the search view takes no default
                // action of its own.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Keeps the close button in step with the text: hidden when empty, shown as soon
                // as one character is typed.
                if (newText.isEmpty()) {
                    closeButton.setVisibility(View.INVISIBLE);
                } else {
                    closeButton.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the search view's default handling of the change in
                // place.
                return false;
            }

        };
        searchView.setOnQueryTextListener(queryTextListener);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               // Clearing the text also fires onQueryTextChange with an empty string, which hides
               // the close button again.
               autoCompleteText.setText("");
            }
        });
    }

    /**
     * Sets the toolbar as the action bar
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    private void setupRecyclerView() {
        // Builds a new adapter only when there are rows; with an empty list any previous adapter
        // stays attached.
        if (searchItems != null && searchItems.size() > 0) {
            searchAdapter = new SearchResultsAdapter(this, searchItems, this);
            CommonUtils.setupVerticalList(searchRV, searchAdapter, false);
        }
    }

    /**
     * Registers click listeners on the toolbar and the screen's views
     */
    private void setupListeners() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the app-wide results before leaving; the back image below only finishes
                // the activity without doing this.
                Application.getInstance().clearResults();
                hideKeyboard();
                onBackPressed();
            }
        });

        /**
         * we close the activity once the view was tapped
         */
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        txtFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SearchActivity.this, FeedbackActivity.class);
                startActivity(i);
            }
        });

        viewRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the no-internet panel first; if still offline, showOfflineState shows it
                // again with the offline message.
                viewNoInternet.setVisibility(View.GONE);
                if (networkChecker.isConnected()) {
                    imgTorrilor.setVisibility(View.GONE);

                        // Resends the last stored query with the "search" tag, so a success again
                        // goes through parseSearchResults.
                        searchLoader.searchForGame("search", query, SearchActivity.this);
                } else {
                    showOfflineState(getString(R.string.currently_offline));
                }
            }
        });

    }


    private void initPresenters() {
        Handler handler = new Handler();
        searchLoader = new SearchApi(this);
        favouriteManager = new FavoriteRequests(this);
    }

    /**
     * Parses the search response JSON into the result list
     *
     * @param response is the JSON
     */
    private void parseSearchResults(String response) {
        // Emptied first so a new response replaces the previous rows instead of adding to them.
        if (searchItems != null) searchItems.clear();
        // Malformed JSON makes Gson throw from here; a null model or null data skips all sections
        // and leaves the views as they were.
        AllSearchModel allSearchModel = new Gson().fromJson(response, AllSearchModel.class);
        if (allSearchModel != null && allSearchModel.getData() != null) {
            // Each non-empty section adds one header row and then its items, in the order teams,
            // players, tournaments, news. For example 2 teams, no players, 1 tournament and no
            // news give header, team, team, header, tournament: 5 rows, with the tournament at
            // position 4, the index the listener methods then receive.
            if (allSearchModel.getData().getTeams() != null && allSearchModel.getData().getTeams().size() > 0) {

                viewNoSearchItem.setVisibility(View.GONE);
                searchRV.setVisibility(View.VISIBLE);
                SearchResultItem header = new SearchResultItem();
                header.setTeamHeader(true);
                searchItems.add(header);
                for (int i = 0; i < allSearchModel.getData().getTeams().size(); i++) {
                    SearchResultItem item = new SearchResultItem();
                    // Each item row gets two setters: a flag marking its type and the model object
                    // itself.
                    item.setTeam(true);
                    item.setTeam(allSearchModel.getData().getTeams().get(i));
                    searchItems.add(item);
                }
            }

            if (allSearchModel.getData().getPlayers() != null && allSearchModel.getData().getPlayers().size() > 0) {

                viewNoSearchItem.setVisibility(View.GONE);
                searchRV.setVisibility(View.VISIBLE);
                SearchResultItem header = new SearchResultItem();
                header.setPlayerHeader(true);
                searchItems.add(header);
                for (int i = 0; i < allSearchModel.getData().getPlayers().size(); i++) {
                    SearchResultItem item = new SearchResultItem();
                    item.setPlayer(allSearchModel.getData().getPlayers().get(i));
                    item.setPlayer(true);
                    searchItems.add(item);
                }
            }
            if (allSearchModel.getData().getTournaments() != null && allSearchModel.getData().getTournaments().size() > 0) {

                viewNoSearchItem.setVisibility(View.GONE);
                searchRV.setVisibility(View.VISIBLE);
                SearchResultItem header = new SearchResultItem();
                header.setTournamentHeader(true);
                searchItems.add(header);
                for (int i = 0; i < allSearchModel.getData().getTournaments().size(); i++) {
                    SearchResultItem item = new SearchResultItem();
                    item.setTournament(allSearchModel.getData().getTournaments().get(i));
                    item.setTournament(true);
                    searchItems.add(item);
                }
            }

            if (allSearchModel.getData().getNews() != null && allSearchModel.getData().getNews().size() > 0) {

                viewNoSearchItem.setVisibility(View.GONE);
                searchRV.setVisibility(View.VISIBLE);
                SearchResultItem header = new SearchResultItem();
                header.setNewsHeader(true);
                searchItems.add(header);
                for (int i = 0; i < allSearchModel.getData().getNews().size(); i++) {
                    SearchResultItem item = new SearchResultItem();
                    item.setNews(true);
                    item.setNews(allSearchModel.getData().getNews().get(i));
                    searchItems.add(item);
                }
            }
            // No rows were added when every list was missing or empty, so the empty view is shown.
            if (searchItems.isEmpty()) {
                viewNoSearchItem.setVisibility(View.VISIBLE);
                searchRV.setVisibility(View.GONE);
            }
        }
        // Runs even when the model or its data was null; then the list is empty and no adapter is
        // built.
        setupRecyclerView();
    }

    /**
     * Shared by the offline path and request errors, which differ only in the message;
     * bringToFront keeps the panel drawn above the list.
     */
    private void showOfflineState(String msg) {
        progressBar.setVisibility(View.GONE);
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(msg);
    }

    /**
     * In this method we should get extras data of intent
     */
    private void readIntentExtras() {
        int index = getIntent().getIntExtra("position", 0);
    }

    /**
     * Uses the focused view's window token; with nothing focused there is no token, so nothing
     * happens.
     */
    private void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    private void initHomeTab() {
        SearchHomeTabFragment home = new SearchHomeTabFragment();
    }


    /**
     * The flag sent is the inverse of isSelected: true sends false, false sends true. Rows with no
     * team or no game are ignored.
     */
    @Override
    public void onTeamFavoriteToggle(int position, boolean isSelected) {
        if (searchItems != null && searchItems.get(position) != null && searchItems.get(position).getTeam() != null && searchItems.get(position).getTeam().getGame() != null) {
            if (isSelected) {
                favouriteManager.updateTeamFavourite(searchItems.get(position).getTeam().getGame().getAbiosGameId(), searchItems.get(position).getTeam().getTeamId(), "favourite_player", false);
            } else {
                favouriteManager.updateTeamFavourite(searchItems.get(position).getTeam().getGame().getAbiosGameId(), searchItems.get(position).getTeam().getTeamId(), "favourite_player", true);
            }
        }

    }

    /**
     * Applies a favourite change reported by a detail screen to the row at selectedIndex and
     * redraws the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result codes are paired with the request codes used in onResultClick: 10 is team, 5
        // is player, 11 is tournament. Each screen sends back one code for favourite set and
        // another for favourite cleared.
        if (selectedIndex >= searchItems.size()) {
            // A new search may have shrunk the list while the detail screen was open; for example
            // selectedIndex 4 with only 3 rows would be out of range, so the result just goes to
            // the superclass.
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == 10 && resultCode == 20) {
            // The type check means that if the row at this index is of another kind, it is left
            // untouched.
            if (searchItems.get(selectedIndex) != null && searchItems.get(selectedIndex).getTeam() != null) {
                searchItems.get(selectedIndex).getTeam().setFavorite(true);
                searchAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 10 && resultCode == 30) {
            if (searchItems.get(selectedIndex) != null && searchItems.get(selectedIndex).getTeam() != null) {
                searchItems.get(selectedIndex).getTeam().setFavorite(false);
                searchAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 5 && resultCode == 9) {
            if (searchItems.get(selectedIndex) != null && searchItems.get(selectedIndex).getPlayer() != null) {
                searchItems.get(selectedIndex).getPlayer().setFavorite(true);
                searchAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 5 && resultCode == 7) {
            if (searchItems.get(selectedIndex) != null && searchItems.get(selectedIndex).getPlayer() != null) {
                searchItems.get(selectedIndex).getPlayer().setFavorite(false);
                searchAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 11 && resultCode == 24) {
            if (searchItems.get(selectedIndex) != null && searchItems.get(selectedIndex).getTournament() != null) {
                searchItems.get(selectedIndex).getTournament().setFavorite(true);
                searchAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 11 && resultCode == 22) {
            if (searchItems.get(selectedIndex) != null && searchItems.get(selectedIndex).getTournament() != null) {
                searchItems.get(selectedIndex).getTournament().setFavorite(false);
                searchAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the bind in onResume, so connectivity is only watched while the screen is in
        // the foreground.
        networkMonitor.unbind();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        query = newText;
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkMonitor.bind();
        // Hides the keyboard each time the screen comes back, for example on return from a detail
        // screen.
        hideKeyboard();
    }

    @Override
    protected void onStart() {
        super.onStart();
        readIntentExtras();
        initHomeTab();
    }

    public String getQuery() {
        return query;
    }

    @Override
    public void onResultClick(int position, String tag) {
        // Stored before opening the detail screen so onActivityResult knows which row to update;
        // an unmatched tag opens nothing but still updates this index.
        selectedIndex = position;
        switch (tag) {
            case "team": {
                Intent intent = new Intent(SearchActivity.this, TeamDetailActivity.class);
                intent.putExtra("team_id", searchItems.get(position).getTeam().getTeamId());
                intent.putExtra("isTeamDetail", true);
                startActivityForResult(intent, 10);
            }
            break;
            case "tournament": {
                Intent intent = new Intent(SearchActivity.this, TournamentDetailActivity.class);
                intent.putExtra("tournament_id", searchItems.get(position).getTournament().getTournamentId());
                startActivityForResult(intent, 11);
            }
            break;
            case "player": {
                Intent intent = new Intent(SearchActivity.this, PlayerDetailActivity.class);
                intent.putExtra("playedId", searchItems.get(position).getPlayer().getPlayerId());
                startActivityForResult(intent, 5);
            }
            break;
        }
    }

    @Override
    public void onTournamentFavoriteToggle(int position, boolean isSelected) {
        {
            // Same inverted flag as the team toggle, but in this call the tournament id comes
            // first and the game id last.
            if (searchItems.get(position) != null && searchItems.get(position).getTournament() != null && searchItems.get(position).getTournament().getGame() != null) {
                if (isSelected) {
                    favouriteManager.updateTournamentFavourite(searchItems.get(position).getTournament().getTournamentId(), "tournament_favorite", searchItems.get(position).getTournament().getGame().getAbiosGameId(), false);
                } else {
                    favouriteManager.updateTournamentFavourite(searchItems.get(position).getTournament().getTournamentId(), "tournament_favorite", searchItems.get(position).getTournament().getGame().getAbiosGameId(), true);
                }
            }
        }
    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        // The spinner is hidden for every tag before routing; only the "search" tag has a handler,
        // so responses with other tags are dropped.
        progressBar.setVisibility(View.GONE);
        switch (tag) {
            case "search": {
                parseSearchResults(response);
            }
            break;
        }

    }

    @Override
    public void onPlayerFavoriteToggle(int position, boolean isSelected) {
        if (searchItems.get(position) != null && searchItems.get(position).getPlayer() != null && searchItems.get(position).getPlayer().getGame() != null) {
            if (isSelected) {
                // Same inverted flag as the team toggle: isSelected true sends false.
                favouriteManager.updatePlayerFavourite(searchItems.get(position).getPlayer().getGame().getAbiosGameId(), searchItems.get(position).getPlayer().getPlayerId(), "favourite_player", false);
            } else {
                favouriteManager.updatePlayerFavourite(searchItems.get(position).getPlayer().getGame().getAbiosGameId(), searchItems.get(position).getPlayer().getPlayerId(), "favourite_player", true);
            }
        }

    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        progressBar.setVisibility(View.GONE);
        // Every error, for any tag, shows the offline panel with the cannot-reach message, and its
        // retry view resends the stored query.
        showOfflineState(getString(R.string.cannot_reach_torrilor));
    }
}
