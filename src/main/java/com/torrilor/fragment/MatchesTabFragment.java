/*
 * Shows a vertically scrolling, day-grouped list of match series that pages in both directions
 * around today. Responses from ItemViewModel LiveData go through appendMatches (later pages, added
 * at the end) or prependMatches (earlier pages, inserted at the front). Both flatten each day's
 * tournaments and series into NewMatchSeries rows that share one header id per day, and these rows
 * fill seriesList, which feeds MatchesAdapter2. The first appended page also requests the previous
 * URL, so rows appear both above and below today. After that, the scroll listener asks for more
 * pages, and the canLoadNext/canLoadPrevious flags are set back only once rows are inserted.
 * Adapter callbacks collapse or expand tournaments, report bound positions to drive the "back to
 * today" button, open series details and write vote changes back into the rows.
 */
package com.torrilor.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.adapter.MatchesAdapter2;
import com.torrilor.model.MatchesSortByEventsResponse;
import com.torrilor.model.NewMatchSeries;
import com.torrilor.utils.CenterSnapScroller;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.StickyHeaderDecoration;

import app.network.MatchDetailHelper;
import app.network.ApiClient;
import app.callback.TimerListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;
import app.viewmodel.ItemViewModel;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import retrofit2.Response;

public class MatchesTabFragment extends Fragment implements TabLayout.OnTabSelectedListener, TimerListener,
        RequestListener, View.OnClickListener, ResultService {

    @BindView(R.id.img_error)
    ImageView errorTorrilor;
    @BindView(R.id.txt_no_internet)
    TextView txtOffline;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.recyclerMatches)
    RecyclerView matchesRecyclerView;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_bring_to_top)
    RelativeLayout viewBringToTop;

    /**
     * Flat rows in adapter order. A row is a tournament header (holding that tournament's first
     * series), a series row, a border row closing a day, or a "no match" row for a today with no
     * events.
     */
    private ArrayList<NewMatchSeries> seriesList;
    private MatchesAdapter2 adapter;
    /**
     * Created in initViews with this fragment as both callbacks, so its replies arrive in
     * onCallSuccess/onCallError.
     */
    private MatchDetailHelper notificationPresenter;
    /**
     * Stays true until the first appended page arrives. That page then starts the previous-page
     * load and clears it; refreshMatches sets it again.
     */
    private boolean isInitialLoad = true;
    /**
     * Scratch value used while building rows: the id of the tournament being flattened, copied
     * into each of its rows as the footer tournament id that onTournamentExpandToggle matches on.
     */
    private long tournamentId = 0;
    private Unbinder unbinder;
    /**
     * Updated from each response; null means no page in that direction, and the load methods then
     * only hide the progress bar.
     */
    private String nextUrl, previousUrl;
    private FirebaseAnalytics analytics;
    /**
     * Scratch date fields set on a day's first tournament row and copied onto the rows that follow
     * it in the same day.
     */
    private String day, month, weekDay;
    /**
     * Read from every response, but passed to the adapter only when the adapter is constructed.
     */
    private boolean isToday, isAmPm = false;
    /**
     * Both counters are moved before use. Appended days get 499, 500, ... (pre-increment from
     * 498), and prepended days get 498, 497, ... (pre-decrement from 499), so the two directions
     * never share a header id.
     */
    private Integer headerId = 498;
    private Integer previousHeaderId = 499;
    /**
     * Cleared when a load fires and set back only after rows are prepended or appended, so
     * repeated scroll events can't queue duplicate requests for the same edge.
     */
    private boolean canLoadPrevious = true;
    private boolean canLoadNext = true;

    // Pagination buffer: trigger loading this many positions before the end.
    private static final int LOAD_MORE_THRESHOLD = 3;
    /**
     * Index of the last row flagged gotoToday, or 0 when none is flagged; recomputed after every
     * insert because prepends shift all positions.
     */
    private int todayPosition = 0;
    private ItemViewModel viewModel;
    private LinearLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;
    /**
     * Tracks the visibility hint; onResume uses it to decide whether to show the activity's
     * refresh control.
     */
    private boolean isShownToUser = false;
    /**
     * Set by onPositionBound from the last bound adapter position relative to todayPosition, and
     * read by updateBringToTopVisibility.
     */
    private boolean isAboveToday = false;
    private boolean isNearToday = true;
    /**
     * Request code for SeriesDetailActivity, matched again in onActivityResult.
     */
    private static final int RESET_EVENT_MODAL = 1;

    /** Called when the fragment's visibility to the user changes */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // On becoming visible with a view present, the list reloads when more than 120000 ms (2
        // minutes) have passed since the saved time. For example, hidden at T and shown at T+150 s
        // gives 150000 > 120000, so it refreshes. The time is saved only when hidden while
        // attached to a context.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isShownToUser = true;
            if (getView() != null && (System.currentTimeMillis() -
                    AppPreferences.getTime()) > 2 * 60 * 1000) {
                refreshMatches();
            }
        } else {
            if (getContext() != null) {
                isShownToUser = false;
                AppPreferences.saveTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * Scans the whole list and keeps the last gotoToday match. With no match the result is 0, the
     * same as the first row.
     */
    private int findTodayIndex() {
        int todayIndex = 0;
        for (int i = 0; i < seriesList.size(); i++) {
            if (seriesList.get(i).isGotoToday()) {
                todayIndex = i;
            }
        }
        return todayIndex;
    }

    private void onPremiumPurchased() {
    }

    /**
     * Registered for the "premium" action in onViewCreated; it acts only when the boolean extra is
     * true.
     */
    private final BroadcastReceiver premiumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getBooleanExtra("isBroughtPremium", false)) {
                onPremiumPurchased();
            }
        }
    };


    /** Sets up refresh button in MainActivity */
    private void setupRefreshButton() {
        // The cast requires the host to be MainActivity; any other activity throws
        // ClassCastException here.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getPageRefresh().setOnClickListener(v -> refreshMatches());
        }
    }

    /** Attaches scroll listener for pagination and UI updates */
    private void attachScrollListener() {
        // Each scroll event updates the top button and checks both list edges, using completely
        // visible positions rather than partly visible ones.
        matchesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateBringToTopVisibility(dy);

                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalVisibleItems = Objects.requireNonNull(lm).getItemCount();
                int lastVisibleItemPosition = lm.findLastCompletelyVisibleItemPosition();
                int firstVisibleItemPosition = lm.findFirstCompletelyVisibleItemPosition();
                Log.d("MatchesTabFragment", "onScrolled: " + lastVisibleItemPosition);

                // Loads ahead before the real end is reached: with 20 items and position 17 fully
                // visible, 17 + 3 = 20 ≥ 20, so the next page is requested. The flag is cleared
                // first so the next event doesn't repeat it.
                if (totalVisibleItems > 0 &&
                        lastVisibleItemPosition + LOAD_MORE_THRESHOLD >= totalVisibleItems && canLoadNext) {
                    canLoadNext = false;
                    loadNextPage();
                }

                // A previous page is asked for only while moving upward (dy < 0) with the very
                // first row fully visible, so resting at the top doesn't trigger it.
                if (firstVisibleItemPosition == 0 && dy < 0 && canLoadPrevious) {
                    canLoadPrevious = false;
                    loadPreviousPage();
                }
            }
        });
    }

    /**
     * Needs seriesList and isAmPm already set; initViews must run first. The sticky header
     * decoration is inserted at index 0 of the decoration list.
     */
    private void setupRecyclerView() {
        adapter = new MatchesAdapter2(getContext(), seriesList, this,
                false, isAmPm);
        StickyHeaderDecoration headerDecoration =
                new StickyHeaderDecoration(adapter, true,
                        25, 25, getActivity(), false);
        matchesRecyclerView.setAdapter(adapter);
        matchesRecyclerView.setHasFixedSize(false);
        matchesRecyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(FacebookSdk.getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        matchesRecyclerView.setLayoutManager(layoutManager);
        matchesRecyclerView.addItemDecoration(headerDecoration, 0);
        // One scroller is reused by scrollToToday, which sets its target each time.
        smoothScroller = new CenterSnapScroller(matchesRecyclerView.getContext());
        attachScrollListener();
    }

    /**
     * The argument is the dy of a single scroll event, not a running total. The button is hidden
     * while near today. Away from today, it shows when scrolling up while below today, or when
     * scrolling down (or dy == 0) while above today; otherwise it is hidden.
     */
    private void updateBringToTopVisibility(int totalScrolledOffset) {
        if (!isNearToday) {
            // Scrolling up (dy < 0): show unless the list is above today
            if (totalScrolledOffset < 0) {
                if (!isAboveToday) {
                    viewBringToTop.setVisibility(View.VISIBLE);
                    viewBringToTop.bringToFront();
                } else {
                    viewBringToTop.setVisibility(View.GONE);
                }
            }
            // Scrolling down or not moving: show only if the list is above today
            else {
                if (isAboveToday) {
                    viewBringToTop.setVisibility(View.VISIBLE);
                    viewBringToTop.bringToFront();
                } else {
                    viewBringToTop.setVisibility(View.GONE);
                }
            }
        } else {
            viewBringToTop.setVisibility(View.GONE);
        }
    }

    /**
     * The progress bar is hidden in every case; the error views and message are shown only while
     * the fragment is attached to an activity.
     */
    private void showError(String message) {
        progressBar.setVisibility(View.GONE);
        if ((getActivity() != null) & isAdded()) {
            viewNoInternet.bringToFront();
            viewNoInternet.setVisibility(View.VISIBLE);
            errorTorrilor.setVisibility(View.VISIBLE);
            txtOffline.setText(message);
        }
    }

    private void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Each call adds a new observer on viewModel.getAll() bound to the view lifecycle, then shows
     * progress over the list and clears any earlier error.
     */
    private void showLoading() {
        observeMatches();
        progressBar.setVisibility(View.VISIBLE);
        progressBar.bringToFront();
        hideErrorViews();
    }

    private void showMatches() {
        matchesRecyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Every emission makes the list visible. Data goes to appendMatches, whose first call also
     * starts the previous-page load, and an error goes to showError.
     */
    private void observeMatches() {
        viewModel.getAll().observe(getViewLifecycleOwner(),
                lepaginatedEntityResource -> {
                    showMatches();

                    if (lepaginatedEntityResource.getData() != null) {
                        appendMatches((MatchesSortByEventsResponse) lepaginatedEntityResource.getData());
                    } else if (lepaginatedEntityResource.getError() != null) {
                        showError(lepaginatedEntityResource.getError());
                    }
                });
    }

    /**
     * The null checks let this run even when the bound views are absent.
     */
    private void hideErrorViews() {
        if (viewNoInternet != null) viewNoInternet.setVisibility(View.GONE);
        if (errorTorrilor != null) errorTorrilor.setVisibility(View.GONE);
    }

    /**
     * The list stays hidden until showMatches runs on the first emission. Creating seriesList here
     * is what setupRecyclerView and every later insert depend on.
     */
    private void initViews() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED,
                PorterDuff.Mode.MULTIPLY);
        seriesList = new ArrayList<>();
        notificationPresenter = new MatchDetailHelper(this, this);
        viewBringToTop.setOnClickListener(this);
        viewRetry.setOnClickListener(this);
        matchesRecyclerView.setVisibility(View.GONE);
        viewBringToTop.bringToFront();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Views are bound with ButterKnife; the Unbinder is kept so onDestroyView can release the
        // bindings.
        View view = inflater.inflate(R.layout.fragment_live_and_upcoming,
                container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the view model must exist before showLoading observes it, and initViews
        // must create seriesList before setupRecyclerView hands it to the adapter.
        viewModel = ViewModelProviders.of(this).get(ItemViewModel.class);
        initViews();
        setupRecyclerView();
        showLoading();
        setupRefreshButton();
        AppPreferences.isPremium(getContext());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(premiumReceiver,
                new IntentFilter("premium"));
    }

    /**
     * Builds rows for an earlier page the same way appendMatches does, with three differences.
     * Header ids count down, every series and border row also carries the day's date fields, and
     * no row is flagged gotoToday. The rows are then inserted ahead of the existing list.
     */
    private void prependMatches(MatchesSortByEventsResponse response) {
        ArrayList<NewMatchSeries> newSeriesList = new ArrayList<>();
        if (response != null) {
            if (response.getData() != null) {
                // Only previousUrl advances here, so the next scroll-up asks for the page before
                // this one; nextUrl is left alone.
                isAmPm = response.getData().isAm_pm();
                previousUrl = response.getData().getPrevious();
            }
            if ((response.getData() != null) &&
                    (response.getData().getResults() != null) &&
                    (response.getData().getResults().size() > 0)) {

                for (int i = 0;
                     i < response.getData().getResults().size(); i++) {
                    if (i == 0)
                        isToday = response.getData().getResults().get(i).getDate().isToday();

                    if ((response.getData().getResults().get(i).getEvents() != null) &&
                            (response.getData().getResults().get(i).getEvents().size() > 0)) {

                        // For each tournament, the first series folds into the tournament header
                        // row and the rest become series rows. A day with one tournament of 3
                        // series gives a header, 2 series rows and 1 border row, 4 rows in all. A
                        // tournament with no series gives no rows but still sets tournamentId.
                        for (int tourSize = 0; tourSize <
                                response.getData().getResults().get(i).getEvents().size(); tourSize++) {
                            tournamentId =
                                    response.getData().getResults().get(i).getEvents()
                                            .get(tourSize).getTournament().getId();

                            for (int seriesSize = 0; seriesSize <
                                    response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().size(); seriesSize++) {
                                if (seriesSize == 0) {
                                    NewMatchSeries newMatchSeries = new NewMatchSeries();
                                    newMatchSeries.setTournamentEvents(true);
                                    newMatchSeries.setFooterTournamentId(tournamentId);
                                    newMatchSeries.setTournament(response.getData().getResults().get(i).getEvents().get(tourSize).getTournament());

                                    if (response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().size() > 0)
                                        newMatchSeries.setListSeriesEvents(response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().get(0));

                                    // Only the day's first tournament opens a new date section and
                                    // takes a fresh header id; later tournaments of that day reuse
                                    // the same id and date fields.
                                    if (tourSize == 0) {
                                        newMatchSeries.setDateAvailable(true);
                                        // Pre-decrement: the first prepended day gets 498, the
                                        // next 497.
                                        previousHeaderId = --previousHeaderId;
                                        day = response.getData().getResults().get(i).getDate().getDay();
                                        isToday = response.getData().getResults().get(i).getDate().isToday();
                                        month = response.getData().getResults().get(i).getDate().getMonth();
                                        weekDay = response.getData().getResults().get(i).getDate().getWeek_day();
                                    }

                                    newMatchSeries.setHeaderId(previousHeaderId);
                                    newMatchSeries.setToday(isToday);
                                    newMatchSeries.setDay(day);
                                    newMatchSeries.setMonth(month);
                                    newMatchSeries.setWeekDay(weekDay);
                                    newSeriesList.add(newMatchSeries);
                                } else {
                                    NewMatchSeries newMatchSeries = new NewMatchSeries();
                                    newMatchSeries.setSeriesEvents(true);
                                    newMatchSeries.setCellVisibility(true);
                                    newMatchSeries.setSeries(true);
                                    newMatchSeries.setHeaderId(previousHeaderId);
                                    newMatchSeries.setFooterTournamentId(tournamentId);
                                    newMatchSeries.setListSeriesEvents(response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().get(seriesSize));

                                    newMatchSeries.setToday(isToday);
                                    newMatchSeries.setDay(day);
                                    newMatchSeries.setMonth(month);
                                    newMatchSeries.setWeekDay(weekDay);
                                    newSeriesList.add(newMatchSeries);
                                }
                            }
                        }

                        // Closes every day that has events with a border row under the same header
                        // id.
                        NewMatchSeries newMatchSeries =
                                new NewMatchSeries();
                        newMatchSeries.setHeaderId(previousHeaderId);
                        newMatchSeries.setBorder(true);
                        newMatchSeries.setToday(isToday);
                        newMatchSeries.setDay(day);
                        newMatchSeries.setMonth(month);
                        newMatchSeries.setWeekDay(weekDay);
                        newSeriesList.add(newMatchSeries);
                    } else if ((response.getData().getResults().get(i).getDate() != null) &&
                            (response.getData().getResults().get(i).getDate().isToday())) {
                        if ((response.getData().getResults().get(i).getEvents() != null) &&
                                (response.getData().getResults().get(i).getEvents().size() == 0)) {
                            NewMatchSeries newMatchSeries = new NewMatchSeries();
                            newMatchSeries.setShowNoMatch(true);

                            newMatchSeries.setDateAvailable(true);
                            previousHeaderId -= 1;
                            newMatchSeries.setHeaderId(previousHeaderId);

                            newSeriesList.add(newMatchSeries);

                            NewMatchSeries section = new NewMatchSeries();
                            section.setBorder(true);
                            section.setHeaderId(previousHeaderId);
                            section.setToday(response.getData().getResults().get(i).getDate().isToday());
                            section.setDay(response.getData().getResults().get(i).getDate().getDay());
                            section.setMonth(response.getData().getResults().get(i).getDate().getMonth());
                            section.setWeekDay(response.getData().getResults().get(i).getDate().getWeek_day());
                            newSeriesList.add(section);

                        }
                    }
                }
            }
        }
        if (adapter == null) {
            setupRecyclerView();
        } else {
            // Inserting at 0 and notifying range (0, n) shifts every existing row down by n, which
            // is why todayPosition is recomputed below.
            seriesList.addAll(0, newSeriesList);
            adapter.notifyItemRangeInserted(0, newSeriesList.size());
        }

        // Re-arms scroll-up loading now that the previous page is in place.
        canLoadPrevious = true;
        todayPosition = findTodayIndex();
    }

    private void loadMatches(String url, boolean isInitial) {
        // isInitial true routes the result to prependMatches (earlier pages) and false to
        // appendMatches. Each call observes a fresh LiveData for its URL, and the progress bar is
        // hidden on every emission, error included.
        viewModel.getItem(url).observe(getViewLifecycleOwner(),
                lepaginatedEntityResource -> {
                    if (lepaginatedEntityResource.getData() != null) {
                        if (isInitial) {
                            prependMatches((MatchesSortByEventsResponse) lepaginatedEntityResource.getData());
                        } else {
                            appendMatches((MatchesSortByEventsResponse) lepaginatedEntityResource.getData());
                        }
                    } else if (lepaginatedEntityResource.getError() != null) {
                        showError(lepaginatedEntityResource.getError());
                    }
                    hideProgress();
                });
    }

    /**
     * Enables or disables all notifications of the given series.
     *
     * @param seriesId
     * @param enabled
     */
    @Override
    public void onNotificationsToggle(long seriesId, boolean enabled) {
        // The tag passed along tells the reply apart as an enable or disable call when it returns
        // through onCallSuccess/onCallError.
        if (enabled)
            notificationPresenter.fetchSeriesData("https://api.matchfeed.example/v1/esports/series/all-notification/enable/",
                    seriesId, "enable_all_notifications");
        else
            notificationPresenter.fetchSeriesData("https://api.matchfeed.example/v1/esports/series/all-notification/disable/",
                    seriesId, "disable_all_notifications");
    }

    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {
        // java.util.Optional exists only from API 24 (N), so older devices get null instead of an
        // empty Optional.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }

    @Override
    public void onCallError(String error, String tag) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestError(VolleyError err, String callName, int callbackId) {
        // Touches the progress bar only while attached, since the request can finish after the
        // view is gone.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestSuccess(String result, String callName, int callbackId) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so a recreated view registers it once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(premiumReceiver);
        // Unbinding after super leaves the bound view fields null, which is why hideErrorViews and
        // scrollToToday check for null.
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // analytics is set in onAttach only when a context was available then.
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), MatchesTabFragment.class.getSimpleName(),
                    MatchesTabFragment.class.getSimpleName());
        }
        // The refresh control is shown only when the visibility hint last reported this page as
        // visible.
        if (isShownToUser && getActivity() != null) {
            ((MainActivity) getActivity()).getPageRefresh().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Obtains the analytics instance here so it exists before onResume uses it.
        if (this.getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onTournamentExpandToggle(long footerTournamentId, boolean expanded) {
        if (!expanded) {
            for (int i = 0; i < seriesList.size(); i++) {
                if (seriesList.get(i).isSeriesEvents()) {
                    if (seriesList.get(i).isSeries() &&
                            (seriesList.get(i).getFooterTournamentId() == footerTournamentId)) {
                        seriesList.get(i).setSeriesEvents(false);
                        seriesList.get(i).setCellVisibility(false);
                    }
                }
                if (seriesList.get(i).isTournamentEvents()) {
                    if (seriesList.get(i).getFooterTournamentId() == footerTournamentId)
                        seriesList.get(i).setShowTournamentHead(false);
                }

            }
        } else {
            for (int i = 0; i < seriesList.size(); i++) {
                if (!seriesList.get(i).isSeriesEvents()) {
                    if (seriesList.get(i).isSeries() &&
                            (seriesList.get(i).getFooterTournamentId() == footerTournamentId)) {
                        seriesList.get(i).setSeriesEvents(true);
                        seriesList.get(i).setCellVisibility(true);
                    }
                }
                if (seriesList.get(i).isTournamentEvents()) {
                    if (seriesList.get(i).getFooterTournamentId() == footerTournamentId)
                        seriesList.get(i).setShowTournamentHead(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPositionBound(int adapterPosition) {
        // With todayPosition 20: binding 31 (> 30) marks the list below today and away; binding 18
        // (< 19) marks it above and away; 19 to 30 count as near. isAboveToday keeps its last
        // value while near.
        if (adapterPosition > todayPosition + 10) {
            isAboveToday = false;
            isNearToday = false;
        } else if (adapterPosition < (todayPosition - 1)) {
            isAboveToday = true;
            isNearToday = false;
        } else {
            isNearToday = true;
        }
    }

    @Override
    public void onSeriesClick(int itemPosition) {
        // Reads the row's series events, so it expects a tournament header or series row; border
        // and "no match" rows get none set here. The position is sent along so onActivityResult
        // can find the row again.
        Intent i = new Intent(getActivity(), SeriesDetailActivity.class);
        i.putExtra("adapterPosition", itemPosition);
        i.putExtra("matchId", seriesList.get(itemPosition).getListSeriesEvents().getId());
        i.putExtra("is_series_completed", seriesList.get(itemPosition).getListSeriesEvents().isComplete());
        i.putExtra("navigate_to_comments", false);
        startActivityForResult(i, RESET_EVENT_MODAL);
    }

    /**
     * Scroll up
     */
    public void loadPreviousPage() {
        // The scroll listener has already cleared canLoadPrevious. With no previous URL it stays
        // cleared, so further scroll-ups send no request until a prepend sets it again.
        if (previousUrl != null) {
            loadMatches(previousUrl, true);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Scroll down
     */
    public void loadNextPage() {
        // Same as loadPreviousPage but for the end of the list; canLoadNext stays cleared when no
        // next URL is known.
        if (nextUrl != null) {
            loadMatches(nextUrl, false);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.bringToFront();
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /** Refresh matches from scratch */
    public void refreshMatches() {
        // Resets the header counters so ids start again from 499 and 498, and sets isInitialLoad
        // so the first new page again pulls in the previous page.
        headerId = 498;
        previousHeaderId = 499;
        // Clear current state and reload
        isInitialLoad = true;
        seriesList.clear();
        adapter.notifyDataSetChanged();
        showLoading();
    }

    /** Jump to today's series */
    public void scrollToToday() {
        // Skipped once views are unbound; otherwise it smooth-scrolls the shared scroller to the
        // row findTodayIndex last found.
        if (matchesRecyclerView != null) {
            smoothScroller.setTargetPosition(todayPosition);
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

    /**
     * Appends the upcoming matches pagination object
     *
     * @param response
     */
    private void appendMatches(MatchesSortByEventsResponse response) {
        // Builds rows for a later page. Header ids count up, and the first tournament row of today
        // (or today's "no match" row) is flagged gotoToday for findTodayIndex. Series and border
        // rows carry only header and tournament ids, not date fields. The rows are added to the
        // end of seriesList.
        ArrayList<NewMatchSeries> newSeriesList = new ArrayList<>();
        if (response != null) {
            if (response.getData() != null) {
                isAmPm = response.getData().isAm_pm();
                nextUrl = response.getData().getNext();
                // The first page after a load or refresh also requests its previous page, so
                // earlier days appear above today without the user scrolling up.
                if (isInitialLoad) {
                    previousUrl = response.getData().getPrevious();
                    loadMatches(previousUrl, true);
                    progressBar.setVisibility(View.VISIBLE);
                    isInitialLoad = false;
                }
            }
            if ((response.getData() != null) &&
                    (response.getData().getResults() != null) &&
                    (response.getData().getResults().size() > 0)) {
                for (int i = 0;
                     i < response.getData().getResults().size(); i++) {
                    if ((response.getData().getResults().get(i).getEvents() != null) &&
                            (response.getData().getResults().get(i).getEvents().size() > 0)) {
                        for (int tourSize = 0; tourSize <
                                response.getData().getResults().get(i).getEvents().size(); tourSize++) {
                            tournamentId =
                                    response.getData().getResults().get(i).getEvents()
                                            .get(tourSize).getTournament().getId();

                            for (int seriesSize = 0; seriesSize <
                                    response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().size(); seriesSize++) {
                                if (seriesSize == 0) {
                                    NewMatchSeries newMatchSeries = new NewMatchSeries();
                                    newMatchSeries.setTournamentEvents(true);
                                    newMatchSeries.setFooterTournamentId(tournamentId);
                                    newMatchSeries.setTournament(response.getData().getResults().get(i).getEvents().get(tourSize).getTournament());

                                    if (response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().size() > 0)
                                        newMatchSeries.setListSeriesEvents(response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().get(0));

                                    if (tourSize == 0) {
                                        newMatchSeries.setDateAvailable(true);
                                        // Pre-increment: the first appended day gets 499, the next
                                        // 500.
                                        headerId = ++headerId;
                                        day = response.getData().getResults().get(i).getDate().getDay();
                                        isToday = response.getData().getResults().get(i).getDate().isToday();
                                        month = response.getData().getResults().get(i).getDate().getMonth();
                                        weekDay = response.getData().getResults().get(i).getDate().getWeek_day();

                                        // Marks the row that scrollToToday and onPositionBound
                                        // treat as today's position.
                                        if (response.getData().getResults().get(i).getDate().isToday()) {
                                            newMatchSeries.setGotoToday(true);
                                        }
                                    }

                                    newMatchSeries.setHeaderId(headerId);
                                    newMatchSeries.setToday(isToday);
                                    newMatchSeries.setDay(day);
                                    newMatchSeries.setMonth(month);
                                    newMatchSeries.setWeekDay(weekDay);
                                    newSeriesList.add(newMatchSeries);
                                } else {
                                    NewMatchSeries newMatchSeries = new NewMatchSeries();
                                    newMatchSeries.setSeriesEvents(true);
                                    newMatchSeries.setCellVisibility(true);
                                    newMatchSeries.setSeries(true);
                                    newMatchSeries.setHeaderId(headerId);
                                    newMatchSeries.setFooterTournamentId(tournamentId);
                                    newMatchSeries.setListSeriesEvents(response.getData().getResults().get(i).getEvents().get(tourSize).getSeries().get(seriesSize));
                                    newSeriesList.add(newMatchSeries);
                                }
                            }
                        }

                        NewMatchSeries newMatchSeries =
                                new NewMatchSeries();
                        newMatchSeries.setBorder(true);
                        newMatchSeries.setHeaderId(headerId);
                        newSeriesList.add(newMatchSeries);
                    } else if ((response.getData().getResults().get(i).getDate() != null) &&
                            (response.getData().getResults().get(i).getDate().isToday())) {
                        if ((response.getData().getResults().get(i).getEvents() != null) &&
                                (response.getData().getResults().get(i).getEvents().size() == 0)) {
                            NewMatchSeries newMatchSeries = new NewMatchSeries();
                            newMatchSeries.setShowNoMatch(true);

                            newMatchSeries.setDateAvailable(true);
                            headerId += 1;
                            newMatchSeries.setHeaderId(headerId);

                            if (response.getData().getResults().get(i).getDate().isToday()) {
                                newMatchSeries.setGotoToday(true);
                            }

                            newMatchSeries.setToday(response.getData().getResults().get(i).getDate().isToday());
                            newMatchSeries.setDay(response.getData().getResults().get(i).getDate().getDay());
                            newMatchSeries.setMonth(response.getData().getResults().get(i).getDate().getMonth());
                            newMatchSeries.setWeekDay(response.getData().getResults().get(i).getDate().getWeek_day());
                            newSeriesList.add(newMatchSeries);

                            NewMatchSeries section = new NewMatchSeries();
                            section.setBorder(true);
                            section.setHeaderId(headerId);
                            newSeriesList.add(section);
                        }
                    }
                }
            }
        }
        if (adapter == null) {
            setupRecyclerView();
        } else {
            seriesList.addAll(newSeriesList);
            // The start index is the old size: with 10 rows and 4 new, size is 14 and the range
            // notified is (10, 4).
            adapter.notifyItemRangeInserted(seriesList.size() - newSeriesList.size(), newSeriesList.size());
        }

        // Re-arms scroll-down loading now that the page is in place.
        canLoadNext = true;
        todayPosition = findTodayIndex();
    }

    @Override
    public void onClick(View v) {
        // The "back to today" view hides itself after starting the scroll; retry reloads from
        // scratch.
        switch (v.getId()) {
            case R.id.view_bring_to_top: {
                scrollToToday();
                viewBringToTop.setVisibility(View.GONE);
                break;
            }
            case R.id.view_retry: {
                refreshMatches();
                break;
            }
        }
    }

    /**
     * Asks the server to reveal the results of the given series.
     *
     * @param seriesId
     */
    @Override
    public void onRevealResults(long seriesId) {
        // Reveal results
        ApiClient apiClient = new ApiClient(this);
        // The %1$s placeholder takes the series id. The reply comes back through
        // onRequestSuccess/onRequestError, with this fragment as listener and "reveal results" as
        // the call name.
        apiClient.postRequest("reveal results", String.format("https://api.matchfeed.example/v1/esports/series/%1$s/reveal-results/", seriesId));
    }

    /**
     * Applies the prediction changes made in {@link SeriesDetailActivity} to the matching
     * series card of this list.
     *
     * @param requestCode {@link MatchesTabFragment#RESET_EVENT_MODAL }
     * @param resultCode
     * @param intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // votedPlayer and nonVoted are roster indices, and adapterPosition is the row sent by
        // onSeriesClick; each defaults to -1 when missing. With resetVotes the voted roster's
        // prediction is cleared. Otherwise the win prediction moves from nonVoted to votedPlayer.
        // Only that row is redrawn.
        super.onActivityResult(requestCode, resultCode, intent);
        switch (requestCode) {
            case RESET_EVENT_MODAL: {
                if (resultCode == Activity.RESULT_OK) {
                    int votedPlayer = intent.getIntExtra("votedPlayer", -1);
                    int adapterPosition = intent.getIntExtra("adapterPosition", -1);
                    int nonVoted = intent.getIntExtra("nonVoted", -1);
                    boolean resetVotes = intent.getBooleanExtra("resetVotes", false);
                    if ((seriesList.size() > adapterPosition) &&
                            (seriesList.get(adapterPosition).getListSeriesEvents().getRosters().get(votedPlayer) != null)) {
                        if (seriesList.get(adapterPosition).getListSeriesEvents().getRosters().get(votedPlayer).getPredictions() != null) {
                            if (resetVotes) {
                                seriesList.get(adapterPosition).getListSeriesEvents().getRosters().get(votedPlayer).getPredictions()
                                        .setUserPredictedWinner(false);
                                adapter.notifyItemChanged(adapterPosition);
                            } else {
                                if (seriesList.get(adapterPosition).getListSeriesEvents().getRosters().get(nonVoted).getPredictions()
                                        .isUserPredictedWinner()) {
                                    seriesList.get(adapterPosition).getListSeriesEvents().getRosters().get(nonVoted).getPredictions()
                                            .setUserPredictedWinner(false);
                                }
                                seriesList.get(adapterPosition).getListSeriesEvents().getRosters().get(votedPlayer).getPredictions()
                                        .setUserPredictedWinner(true);
                                adapter.notifyItemChanged(adapterPosition);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
