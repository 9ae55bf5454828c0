/*
 * Shows player search results in a list. The host search screen calls onQueryChanged, which sends
 * a request through SearchApi. The request callbacks parse the JSON reply with Gson into
 * searchResults and pass that list to the adapter. Card taps open a player detail screen, and
 * favourite taps record the change through FavoriteService and flip the row's flag. The list is
 * saved through the base class on pause and replaced by the application-wide copy on resume.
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
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.SearchActivity;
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

public class SearchPlayerFragment extends AnalyticsFragment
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
     * Backing list for the adapter: created in initViews, replaced by the stored application list
     * in restoreResults, and refilled in place by updateResults.
     */
    private ArrayList<SearchResultData> searchResults;
    /**
     * Last query sent; starts empty, so the first non-empty query always triggers a search.
     */
    private String query = "";
    private FavoriteService favoritesHelper;
    private UiHelper snackbarHelper;
    private SearchResultAdapter adapter;
    private SearchApi searchRequest;
    private FirebaseAnalytics analytics;

    public SearchPlayerFragment() {
        // Required empty public constructor
    }

    /**
     * Calls getArguments() with no null check, so the fragment must be created with an arguments
     * bundle.
     */
    private void readArguments() {
        getArguments().getString("fragmentType");
    }

    /**
     * Called from onActivityCreated, after ButterKnife has bound the views in onCreateView, and
     * before onResume, whose restoreResults needs the adapter built here.
     */
    private void initViews() {
        applyTypeface();

        readArguments();
        searchResults = new ArrayList<>();
        favoritesHelper = new FavoriteService(this, "search_screen");
        adapter = new SearchResultAdapter(this, this, true, false);
        snackbarHelper = new UiHelper();

        // Multiplies the spinner's indeterminate drawable by red to tint it.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);


        setupRecyclerView(searchRV, adapter);
    }

    private void applyTypeface() {
        warningTxt.setTypeface(Fonts.asapRegular());
    }

    /**
     * Clears the current list first; if the application holds a stored list, the field then points
     * at that list and the adapter redraws, otherwise the list stays empty.
     */
    private void restoreResults() {
        if (searchResults != null) {
            searchResults.clear();
            if (Application.getInstance().getSearchResults() != null) {
                searchResults = Application.getInstance().getSearchResults();

                adapter.updateResults(searchResults);
                adapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void onCardClick(int position) {
        // Negative positions are ignored; only 0 and above open the detail screen.
        if(position > -1) {
            Intent intent = new Intent(getActivity(), PlayerDetailActivity.class);
            intent.putExtra("isTeamDetail", false);
            intent.putExtra("playedId", searchResults.get(position).getPlayerId());
            startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes false as the flag; the team fragment passes true.
        saveSearchResults(searchResults, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreResults();

        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), SearchPlayerFragment.class.getSimpleName(), SearchPlayerFragment.class.getSimpleName());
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
     * Stores the query before sending, so a repeat onQueryChanged with the same text does nothing;
     * the reply's tag "search tournament" is what onRequestSuccess checks.
     */
    public void startSearch(String query) {
        progressBar.setVisibility(View.VISIBLE);
        this.query = query;

        progressBar.setVisibility(View.VISIBLE);
        searchRequest = new SearchApi(this);
        searchRequest.search("search tournament", query, "player");
    }

    public void showNoResults() {
        searchResults.clear();
        adapter.updateResults(searchResults);
        warningTxt.setVisibility(View.VISIBLE);
    }

    /**
     * The host must be SearchActivity or the cast throws. Example: last query "ab"; host text ""
     * clears the list, "ab" does nothing, "abc" searches.
     */
    public void onQueryChanged() {
        if (TextUtils.isEmpty(((SearchActivity) getActivity()).getQuery())) {
            query = "";
            showNoResults();
        } else if (!query.equals(((SearchActivity) getActivity()).getQuery()))
            startSearch(((SearchActivity) getActivity()).getQuery());
    }

    /**
     * Refills the existing list object rather than replacing it, so the field keeps pointing at
     * the same list.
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
     * isFilled is the state before the tap: true marks the row as not favourite and shows the
     * "removed" message; false does the reverse. Example: "Ace" tapped while filled shows "Ace "
     * plus the removed-from-favourites text.
     */
    @Override
    public void onFavoriteToggle(int position, boolean isFilled) {
        favoritesHelper.setPlayerFavorite(searchResults.get(position).getId(), searchResults.get(position).getAbiosGameId(), "fav_player", isFilled);
        if(isFilled) {
            searchResults.get(position).setFavorite(false);
            if (context!= null) {
                snackbarHelper.showSnackbar(parentLayout, searchResults.get(position).getNickName() + " " + context.getString(R.string.removed_from_favourites), getContext());
            }
        } else {
            searchResults.get(position).setFavorite(true);
            if (context!= null) {
                snackbarHelper.showSnackbar(parentLayout, searchResults.get(position).getNickName() + " " + context.getString(R.string.added_to_favourites), getContext());
            }
        }
    }

    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        // Hidden for every reply, including tags not handled below.
        progressBar.setVisibility(View.GONE);
        if (requestType.equals("search tournament")) {
            Gson gson = new Gson();
            SearchResponse searchResponse = gson.fromJson(response, SearchResponse.class);
            // A null parse result, null data or an empty list all go to showNoResults.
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
        // Returns early once detached, so no view is touched after the fragment leaves its
        // activity.
        if (getActivity() == null || !isAdded())
            return;
        progressBar.setVisibility(View.GONE);
        showNoResults();
    }

}
