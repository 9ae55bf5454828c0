/*
 * Shows tournaments grouped by month, fetched through TournamentViewModel and flattened by
 * bindTournaments into month header, pinned, other, show-more and filler rows in a
 * TournamentListAdapter. onViewCreated builds the adapter and then calls resetList, which clears
 * the list and observes the first page unless isDataLoaded is already set. Later pages come from
 * onLoadMore using the nextPage cursor. Swipe-to-refresh and the retry view call reload, which
 * clears isDataLoaded so the list is fetched again. Per month, only three other rows are shown,
 * and the rest wait in hiddenItems until onShowMoreClick swaps them in.
 */
package com.torrilor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.TournamentListAdapter;
import com.torrilor.model.TournementTabV2.Pinned;
import com.torrilor.model.TournementTabV2.TournamentBaseResponse;
import com.torrilor.model.TournementTabV2.TournamentDatum;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.StickyHeaderDecoration;

import app.callback.ScoreListener;
import app.viewmodel.TournamentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TournamentTabV2Fragment extends Fragment implements ScoreListener {

    /**
     * Maps a show-more row's key to the rows held back for that month. bindTournaments fills it,
     * onShowMoreClick reads it, and resetList empties it before a refetch.
     */
    private final Map<Integer, List<TournamentDatum>> hiddenItems = new HashMap<>();
    @BindView(R.id.recyclerView)
    RecyclerView tournamentRecyclerView;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.errorTorrilor)
    ImageView errorTorrilor;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    private TournamentViewModel viewModel;
    private RelativeLayout noInternetView;
    private FirebaseAnalytics analytics;
    private TournamentListAdapter adapter;
    private Unbinder unbinder;
    /**
     * showContent sets this on the first result. While it is true, resetList only shows the list
     * and does not fetch.
     */
    private boolean isDataLoaded = false;
    /**
     * Cursor for the next page, taken from the last response; null means there are no more pages.
     */
    private String nextPage = null;
    /**
     * Starts at -1, so the first month header gets id 0. It rises by one per month across all
     * pages and reloads.
     */
    private Integer headerCounter = -1;

    /**
     * With a cursor, it shows the spinner and fetches that page; without one, it hides the spinner
     * that onLoadMore just showed.
     */
    private void loadMore(String nextPage) {
        if (nextPage != null) {
            progressBar.setVisibility(View.VISIBLE);
            fetchPage(nextPage);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void showError(String message) {
        progressBar.setVisibility(View.GONE);
        // The non-short-circuit | evaluates both sides, so isAdded() is always called; the method
        // returns early when there is no host or when isAdded() is false.
        if (getActivity() == null | !isAdded()) return;
        // Brought to the front so the error view covers the list.
        noInternetView.bringToFront();
        noInternetView.setVisibility(View.VISIBLE);
        errorTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }


    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    private void resetList() {
        // Not loaded: the recycler views, adapter rows and hidden rows are cleared before a fresh
        // observe. Both branches stop the refresh spinner and hide the error view.
        if (!isDataLoaded) {
            tournamentRecyclerView.removeAllViews();
            adapter.clearItems();
            hiddenItems.clear();
            observeTournaments();
            progressBar.setVisibility(View.VISIBLE);
        } else {
            tournamentRecyclerView.setVisibility(View.VISIBLE);
        }
        if (swiperefresh != null) {
            swiperefresh.setRefreshing(false);
        }
        hideErrorView();
    }

    private void showContent() {
        this.tournamentRecyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        isDataLoaded = true;
    }

    private void observeTournaments() {
        // Each call adds a new observer with the fragment as owner. showContent runs before the
        // data or error check, so isDataLoaded becomes true on an error result as well.
        viewModel.getAll().observe(this, tournamentBaseResponseResource -> {
            showContent();
            if (tournamentBaseResponseResource.getData() != null) {
                bindTournaments((TournamentBaseResponse) tournamentBaseResponseResource.getData());
            } else if (tournamentBaseResponseResource.getError() != null) {
                showError(tournamentBaseResponseResource.getError());
            }
        });
    }

    private void hideErrorView() {
        if (noInternetView != null) noInternetView.setVisibility(View.GONE);
        if (errorTorrilor != null) errorTorrilor.setVisibility(View.GONE);
    }

    private void setupRecyclerView() {
        // The fragment is the load more listener, so the adapter reports show more taps through
        // onShowMoreClick and end-of-list through onLoadMore.
        adapter = new TournamentListAdapter(getContext());
        adapter.setLoadMoreListener(this);
        CommonUtils.setupRecyclerView(tournamentRecyclerView, adapter, getContext(), false);
        // Every row carries its month's headerId from bindTournaments. The decoration is given the
        // adapter that holds those rows and is inserted at index 0 of the decoration list.
        StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter, false, 0, 0, getActivity(), true);
        tournamentRecyclerView.addItemDecoration(decoration, 0);
    }

    private void setupRefresh() {
        // A swipe forces a refetch through reload, not just a redisplay.
        swiperefresh.setOnRefreshListener(this::reload);
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so a recreated view registers it once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(premiumReceiver);
        super.onDestroyView();
        // Unbinding sets the bound views to null, so the rootLayout checks in setUserVisibleHint
        // skip their work once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), TournamentTabV2Fragment.class.getSimpleName(), TournamentTabV2Fragment.class.getSimpleName());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (rootLayout != null) {
                rootLayout.setVisibility(View.VISIBLE);
                resetList();
            }
        } else {
            if (rootLayout != null) {
                rootLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns null before binding and after onDestroyView.
     */
    public RecyclerView getRecyclerView() {
        return tournamentRecyclerView;
    }

    public void reload() {
        // The flag is cleared first so resetList takes the clear-and-fetch branch.
        isDataLoaded = false;
        resetList();
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tournament_tab_v2, container, false);
        // Looked up by hand because it is not a bound field; showError and hideErrorView use it.
        noInternetView = view.findViewById(R.id.viewNoInternet);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the same view model is returned while the fragment lives.
        viewModel = ViewModelProviders.of(this).get(TournamentViewModel.class);
        // Must come before resetList, which calls adapter.clearItems.
        setupRecyclerView();
        resetList();
        // MULTIPLY blends the spinner drawable with the given ARGB color.
        progressBar.getIndeterminateDrawable().setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
        setupRefresh();
        viewRetry.setOnClickListener(view1 -> reload());

        AppPreferences.isPremium(getContext());

        //register broadcast
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(premiumReceiver, new IntentFilter("premium"));
    }

    private void forwardToViewModel(Integer tournamentId, Integer gameId, Boolean pinned) {
        viewModel.togglePin(tournamentId, gameId, pinned);
    }

    /**
     * Adds one observer per requested page. Data is appended through bindTournaments and an error
     * goes to showError; the spinner is hidden either way.
     */
    private void fetchPage(String nextPage) {
        viewModel.getItem(nextPage).observe(this, tournamentBaseResponseResource -> {
            hideProgress();
            if (tournamentBaseResponseResource.getData() != null) {
                bindTournaments((TournamentBaseResponse) tournamentBaseResponseResource.getData());
            } else if (tournamentBaseResponseResource.getError() != null) {
                showError(tournamentBaseResponseResource.getError());
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Receives the local "premium" action registered in onViewCreated. It acts only when the
     * "isBroughtPremium" extra is true; a missing extra reads as false.
     */
    private final BroadcastReceiver premiumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                boolean isPremium = intent.getBooleanExtra("isBroughtPremium", false);
                if (isPremium) {
                    onPremiumPurchased();
                }
            }
        }
    };

    private void onPremiumPurchased() {
    }

    /**
     * Flattens each month into a header row, one row per pinned item, and up to three other rows,
     * and ends with a show-more or no-show-more row. All of these share the month's headerId. For
     * example, a first month with 2 pinned and 5 others gives header, 2 pinned and 3 others (6
     * rows), then a show-more row keyed 7 whose hidden list holds the last 2 others.
     */
    private void bindTournaments(TournamentBaseResponse response) {
        List<TournamentDatum> tournaments = new ArrayList<>();
        if (response != null) {
            for (TournamentDatum model : response.getData()) {
                headerCounter++;
                List<TournamentDatum> hiddenModels = new ArrayList<>();
                TournamentDatum monthHeader = new TournamentDatum();
                monthHeader.setItMonth(true);
                monthHeader.setHeaderId(headerCounter);
                monthHeader.setMonth(model.getMonth());
                tournaments.add(monthHeader);

                for (Pinned pinned : model.getPinned()) {
                    TournamentDatum pinnedRow = new TournamentDatum();
                    pinnedRow.setItPinned(true);
                    pinnedRow.setPinnedItem(pinned);
                    pinnedRow.setHeaderId(headerCounter);
                    tournaments.add(pinnedRow);
                }
                // Months with three or fewer others show them all and get a no-show-more row.
                if (model.getOther().size() <= 3) {

                    for (int x = 0; x < model.getOther().size(); x++) {
                        TournamentDatum otherRow = new TournamentDatum();
                        otherRow.setItOther(true);
                        otherRow.setOtherItem(model.getOther().get(x));
                        otherRow.setHeaderId(headerCounter);

                        tournaments.add(otherRow);
                    }
                } else {
                    for (int x = 0; x < 3; x++) {
                        TournamentDatum otherRow = new TournamentDatum();
                        otherRow.setItOther(true);
                        otherRow.setOtherItem(model.getOther().get(x));
                        otherRow.setHeaderId(headerCounter);
                        tournaments.add(otherRow);
                    }
                    for (int i = 3; i < model.getOther().size(); i++) {
                        TournamentDatum hiddenRow = new TournamentDatum();
                        hiddenRow.setItOther(true);
                        hiddenRow.setOtherItem(model.getOther().get(i));
                        hiddenRow.setHeaderId(headerCounter);

                        hiddenModels.add(hiddenRow);
                    }
                }

                if (model.getOther().size() > 3) {

                    // The key is the list size before the show-more row plus one, counted within
                    // this call's list.
                    int key = tournaments.size() + 1;
                    TournamentDatum showMoreRow = new TournamentDatum();
                    hiddenItems.put(key, hiddenModels);
                    showMoreRow.setOtherMapKey(key);

                    showMoreRow.setItShowMore(true);
                    showMoreRow.setHeaderId(headerCounter);
                    tournaments.add(showMoreRow);
                } else {
                    TournamentDatum noShowMoreRow = new TournamentDatum();
                    noShowMoreRow.setNoShowMore(true);
                    noShowMoreRow.setHeaderId(headerCounter);
                    tournaments.add(noShowMoreRow);
                }
            }

            // This holds only when the response had exactly one month with no pinned and no other
            // items, that is, header plus no-show-more. An empty-state row is then added.
            if (tournaments.size() == 2) {
                if (tournaments.get(1).getNoShowMore()) {
                    TournamentDatum emptyRow = new TournamentDatum();
                    emptyRow.setNoTournaments(true);
                    emptyRow.setHeaderId(headerCounter);
                    tournaments.add(emptyRow);
                }
            }

            // appendItems places the rows after the existing ones, so pages accumulate.
            adapter.appendItems(tournaments);
            // This is stored only when the response is non-null; onLoadMore uses it for paging.
            nextPage = response.getNext();
        }
    }


    /**
     * Starts the detail screen for a result, with the id, league name and game name as extras.
     * Nothing happens when the fragment has no host.
     */
    private void openTournamentDetail(Long eventId, String leagueName, String gameName) {
        if (getActivity() != null) {
            Intent intent = new Intent(getContext(), TournamentDetailActivity.class);
            intent.putExtra("tournament_id", eventId);
            intent.putExtra("tournament_name", leagueName);
            intent.putExtra("game_name", gameName);
            startActivityForResult(intent, 194);
        }
        return;

    }

    @Override
    public void onPinToggle(Integer tournamentId, Integer gameId, Boolean pinned) {
        forwardToViewModel(tournamentId, gameId, pinned);
    }

    @Override
    public void onLoadMore() {
        // loadMore hides this spinner again when there is no next page.
        progressBar.setVisibility(View.VISIBLE);
        loadMore(nextPage);
    }


    @Override
    public void onTournamentClick(Integer eventId, String leagueName, String gameName) {
        // A null eventId throws when it is unboxed for Long.valueOf.
        openTournamentDetail(Long.valueOf(eventId), leagueName, gameName);
    }

    @Override
    public void onShowMoreClick(int key, int pos) {
        // The show-more row at pos is replaced by its hidden rows, starting at pos; with 2 hidden
        // rows at pos 6, they land at 6 and 7. requireNonNull throws when the key is absent, for
        // example after resetList cleared hiddenItems.
        adapter.removeItem(pos);
        adapter.insertItems(Objects.requireNonNull(hiddenItems.get(key)), pos);
    }
}
