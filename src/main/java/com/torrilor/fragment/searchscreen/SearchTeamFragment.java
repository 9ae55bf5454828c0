/*
 * Shows team search results in a list. The host screen calls onQueryChanged, which sends a "search
 * team" request through SearchApi. The reply is parsed with Gson into searchResults and passed to
 * the adapter. Taps open the team detail screen, and favourite taps go through FavoriteService and
 * flip the row's flag. The list is saved through the base class on pause and replaced by the
 * application's filtered results on resume; views are bound before initViews runs.
 */
package com.torrilor.fragment.searchscreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.SearchActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.adapter.search.SearchResultAdapter;
import com.torrilor.app.Application;
import com.torrilor.fragment.AnalyticsFragment;
import com.torrilor.model.searchscreen.SearchResponse;
import com.torrilor.model.searchscreen.SearchResultData;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.UiHelper;
import com.torrilor.utils.CommonUtils;

import app.network.SearchApi;
import app.favorite.FavoriteService;
import app.callback.RequestListener;
import app.callback.CardListener;

import java.util.ArrayList;

public class SearchTeamFragment extends AnalyticsFragment
        implements CardListener, RequestListener {

    @BindView(R.id.search_RV)
    RecyclerView searchRV;
    @BindView(R.id.no_content_text)
    TextView warningTxt;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    private Context context;

    /**
     * Adapter's backing list: created in initViews, swapped for the stored list in restoreResults,
     * and refilled in place by updateResults.
     */
    private ArrayList<SearchResultData> searchResults;
    /**
     * Last query sent; starts empty, so the first non-empty query always searches.
     */
    private String query = "";
    private SearchResultAdapter adapter;
    private SearchApi searchRequest;
    private FirebaseAnalytics analytics;
    private FavoriteService favoritesHelper;
    private UiHelper snackbarHelper;


    public SearchTeamFragment() {
        // Required empty public constructor
    }

    /**
     * Needs an arguments bundle; getArguments() is called with no null check.
     */
    private void readArguments() {
        getArguments().getString("fragmentType");
    }

    /**
     * Runs from onActivityCreated, after the views are bound, and must run before onResume, since
     * restoreResults uses the adapter created here.
     */
    private void initViews() {
        applyTypeface();
        readArguments();
        searchResults = new ArrayList<>();
        snackbarHelper = new UiHelper();
        favoritesHelper = new FavoriteService(this, "search_screen");
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);


        adapter = new SearchResultAdapter(this, this, false, true);
        setupRecyclerView(searchRV, adapter);
    }

    private void applyTypeface() {
        warningTxt.setTypeface(Fonts.asapRegular());
    }

    /**
     * Clears the list before checking the stored one, so with nothing stored the list ends up
     * empty; otherwise the field points at the stored list and the adapter redraws.
     */
    private void restoreResults() {
        if (searchResults != null) {
            searchResults.clear();
            if (Application.getInstance().getFilteredResults() != null) {
                searchResults = Application.getInstance().getFilteredResults();

                adapter.updateResults(searchResults);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onCardClick(int position) {
        // Has no position check, so position must be a valid index into searchResults. team_id is
        // boxed with Long.valueOf, so it travels as a Long extra.
        Intent intent = new Intent(getActivity(), TeamDetailActivity.class);
        intent.putExtra("team_id", Long.valueOf(searchResults.get(position).getTeamId()));
        intent.putExtra("isTeamDetail", true);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes true as the flag; the player fragment passes false.
        saveSearchResults(searchResults, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreResults();

        if (getActivity() != null){
            analytics.setCurrentScreen(getActivity(), SearchTeamFragment.class.getSimpleName(), SearchTeamFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // analytics stays null if no context is available; onResume calls it.
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Records the query before sending, so onQueryChanged skips an identical follow-up; the
     * "search team" tag must match the check in onRequestSuccess.
     */
    public void startSearch(String query) {
        progressBar.setVisibility(View.VISIBLE);
        this.query = query;

        progressBar.setVisibility(View.VISIBLE);
        searchRequest = new SearchApi(this);
        searchRequest.search("search team", query, "team");
    }

    public void showNoResults() {
        searchResults.clear();
        adapter.updateResults(searchResults);
        warningTxt.setVisibility(View.VISIBLE);
    }

    /**
     * The host must be SearchActivity. Example: last query "fc"; host text "" clears the list,
     * "fc" does nothing, "fcb" starts a search.
     */
    public void onQueryChanged() {
        if (TextUtils.isEmpty(((SearchActivity) getActivity()).getQuery())) {
            query = "";
            showNoResults();
        } else if (!query.equals(((SearchActivity) getActivity()).getQuery()))
            startSearch(((SearchActivity) getActivity()).getQuery());
    }

    /**
     * Refills the same list object, so the field keeps pointing at it.
     */
    public void updateResults(ArrayList<SearchResultData> searchResults) {
        if (this.searchResults.size() != 0)
            this.searchResults.clear();
        this.searchResults.addAll(searchResults);
        adapter.updateResults(this.searchResults);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void setupRecyclerView(RecyclerView recyclerView,
                                   RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    /**
     * Falls back to getContext() when no context was stored in onAttach. isFilled is the state
     * before the tap: true clears the flag and shows the "removed" text, false sets it and shows
     * the "added" text. Example: "Lions" tapped while unfilled shows "Lions " plus the
     * added-to-favourites string.
     */
    @Override
    public void onFavoriteToggle(int position, boolean isFilled) {
        if(context == null){
            context = getContext();
        }
        favoritesHelper.setTeamFavorite(searchResults.get(position).getId(), "favorite/unfavorite", isFilled);
        if(isFilled) {
            searchResults.get(position).setFavorite(false);
            if (context!= null) {
                snackbarHelper.showSnackbar(parentLayout, searchResults.get(position).getName() + " " + context.getString(R.string.removed_from_favourites), getContext());
            }
        } else {
            searchResults.get(position).setFavorite(true);
            if (context!= null) {
                snackbarHelper.showSnackbar(parentLayout, searchResults.get(position).getName() + " " + context.getString(R.string.added_to_favourites), getContext());
            }
        }
    }
    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        // Hidden for every reply, whatever its tag.
        progressBar.setVisibility(View.GONE);

        if (requestType.equals("search team")) {
            Gson gson = new Gson();
            SearchResponse searchResponse = gson.fromJson(response, SearchResponse.class);
            // A null parse result, null data or zero items show the empty state instead.
            if (searchResponse != null && searchResponse.getData() != null && searchResponse.getData().size() > 0) {
                warningTxt.setVisibility(View.GONE);

                updateResults(searchResponse.getData());
            }
            else
                showNoResults();
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        // Skips the work once the fragment is detached, so its views are not touched.
        if (getActivity() == null || !isAdded())
            return;
        progressBar.setVisibility(View.GONE);
        showNoResults();
    }

}
