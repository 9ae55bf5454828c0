/*
 * Shows tournament search results in a list. onQueryChanged, called by the host screen, sends a
 * "search tournament" request through SearchApi. Gson parses the reply into searchResults, which
 * is passed to SearchResultsAdapter2. Taps open the tournament detail screen with its id, name and
 * game name, and favourite taps go through FavoriteService. Unlike the player and team fragments,
 * it extends Fragment directly and stores its list itself as the application's recent results on
 * pause, restoring that list on resume.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.SearchActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.SearchResultsAdapter2;
import com.torrilor.app.Application;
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

public class SearchTournamentFragment extends Fragment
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
     * Adapter's backing list: created in initViews, swapped for the recent results in
     * restoreResults, and refilled in place by updateResults.
     */
    private ArrayList<SearchResultData> searchResults;
    /**
     * Last query sent; starts empty, so the first non-empty query always searches.
     */
    private String query = "";
    private SearchResultsAdapter2 adapter;
    private SearchApi searchRequest;
    private FirebaseAnalytics analytics;
    private FavoriteService favoritesHelper;
    private UiHelper snackbarHelper;

    public SearchTournamentFragment() {
        // Required empty public constructor
    }

    /**
     * Needs an arguments bundle; getArguments() is called with no null check.
     */
    private void readArguments() {
        getArguments().getString("fragmentType");
    }

    /**
     * Runs from onActivityCreated, after the views are bound, and before onResume, whose
     * restoreResults needs this adapter.
     */
    private void initViews() {
        readArguments();
        applyTypeface();

        searchResults = new ArrayList<>();
        snackbarHelper = new UiHelper();
        favoritesHelper = new FavoriteService(this, "search_screen");

        adapter = new SearchResultsAdapter2(this, this, false, false);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        setupRecyclerView(searchRV, adapter);
    }

    /**
     * Only a non-empty list is stored, so an empty list leaves the previously stored recent
     * results in place. Example: three results are stored; the next pause with zero results keeps
     * those three.
     */
    private void saveResults() {
        if (searchResults != null && searchResults.size() != 0) {
            Application.getInstance().setRecentResults(searchResults);
        }
    }

    private void applyTypeface() {
        warningTxt.setTypeface(Fonts.asapRegular());
    }

    /**
     * Clears first; if recent results exist, the field points at that list and the adapter
     * redraws, otherwise the list stays empty.
     */
    private void restoreResults() {
        if (searchResults != null) {
            searchResults.clear();
            if (Application.getInstance().getRecentResults() != null) {
                searchResults = Application.getInstance().getRecentResults();

                adapter.setResults(searchResults);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onCardClick(int position) {
        // No position check, so the index must be valid. The result's game must be non-null,
        // because its name is read for the extra.
        Intent intent = new Intent(getActivity(), TournamentDetailActivity.class);
        intent.putExtra("tournament_id", Long.valueOf(searchResults.get(position).getTournamentId()));
        intent.putExtra("tournament_name", searchResults.get(position).getName());
        intent.putExtra("game_name", searchResults.get(position).getGame().getName());
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        saveResults();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Relies on initViews having run in onActivityCreated, since it uses the adapter.
        restoreResults();

        if (getActivity() != null){
            analytics.setCurrentScreen(getActivity(), SearchTournamentFragment.class.getSimpleName(), SearchTournamentFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        // analytics stays null without a context; onResume calls it.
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
     * Stores the query first, so an identical follow-up from onQueryChanged is skipped; the
     * "search tournament" tag is what onRequestSuccess checks.
     */
    public void startSearch(String query) {
        progressBar.setVisibility(View.VISIBLE);
        this.query = query;

        progressBar.setVisibility(View.VISIBLE);
        searchRequest = new SearchApi(this);
        searchRequest.search("search tournament", query, "tournament");
    }

    public void showNoResults() {
        searchResults.clear();
        adapter.setResults(searchResults);
        warningTxt.setVisibility(View.GONE);
    }

    /**
     * The host must be SearchActivity. Example: last query "cup"; host text "" clears the list,
     * "cup" does nothing, "cups" searches.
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
        adapter.setResults(this.searchResults);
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
     * Falls back to getContext() when onAttach stored no context. isFilled is the state before the
     * tap: true clears the flag with the "removed" text, false sets it with the "added" text,
     * prefixed by the result's matched text and a space.
     */
    @Override
    public void onFavoriteToggle(int position, boolean isFilled) {
        if(context == null){
            context = getContext();
        }
        favoritesHelper.setTournamentFavorite(searchResults.get(position).getId(), "favorite/unfavorite", isFilled);
        if(isFilled) {
            searchResults.get(position).setFavorite(false);
            if (context!= null) {
                snackbarHelper.showSnackbar(parentLayout, searchResults.get(position).getMatched() + " " + context.getString(R.string.removed_from_favourites), getContext());
            }
        } else {
            searchResults.get(position).setFavorite(true);
            if (context!= null) {
                snackbarHelper.showSnackbar(parentLayout, searchResults.get(position).getMatched() + " " + context.getString(R.string.added_to_favourites), getContext());
            }
        }
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        // Hidden for every reply, whatever its tag.
        progressBar.setVisibility(View.GONE);
        if (requestType.equals("search tournament")) {
            Gson gson = new Gson();
            SearchResponse searchResponse = gson.fromJson(response, SearchResponse.class);
            // A null parse result, null data or an empty list go to showNoResults.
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
        // Returns early once detached, so no view is touched.
        if (getActivity() == null || !isAdded())
            return;
        progressBar.setVisibility(View.GONE);
        showNoResults();
    }

}
