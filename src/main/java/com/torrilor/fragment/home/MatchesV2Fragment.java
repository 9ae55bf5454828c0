/*
 * Shows one day's esports series as a single scrolling list and keeps it in step with server
 * settings and user toggles. fetchAllEvents or loadEventData send tagged requests for series, live
 * streams and news, and onRequestSuccess routes each reply by its tag to handleAllMatches,
 * handleOtherEvents, handleLiveStreams or handleNewsFeed. handleAllMatches copies the server's
 * display flags into fields, turns the data into typed rows with buildGroupedItems or
 * buildSeriesItems, and puts them into matchItems through refreshGroupedList or refreshSeriesList.
 * A second request can then append an "other events" section. Toggles post a setting and rebuild
 * the list when the tagged reply arrives, and sticky bus events patch single rows.
 */
package com.torrilor.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.adapter.matches.MatchesAdapter;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.LiveStreamsMatchesResponse;
import com.torrilor.model.eventmodels.MessageStickyEvent;
import com.torrilor.model.feeds.FeedResponse;
import com.torrilor.model.matchdetailscreen.MatchesStreamData;
import com.torrilor.model.matchestabv2.MatchSeriesData;
import com.torrilor.model.matchestabv2.MatchesListData;
import com.torrilor.model.matchestabv2.MatchesTabv2Data;
import com.torrilor.model.matchestabv2.MatchesTabv2Response;
import com.torrilor.model.matchestabv2.TournamentGroupedSeries;
import com.torrilor.model.upcomingmatchestab.SeriesPredictionData;
import com.torrilor.model.upcomingmatchestab.UpcomingRosterData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.network.FavoriteRequests;
import app.network.FeedRequester;
import app.network.MatchesApi;
import app.network.SeriesRequests;
import app.network.SettingsApi;
import app.callback.RequestListener;
import app.ui.listeners.IconListener;
import app.ui.listeners.ItemMarker;
import app.ui.listeners.MatchActionListener;
import app.ui.listeners.MatchListener;
import app.ui.listeners.MatchMarker;
import app.ui.listeners.MatchUpdateListener;
import app.ui.listeners.TimeListener;
import app.ui.listeners.ViewCallbacks;
import app.ui.listeners.WarningListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Period;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is passed as every listener to the adapter and to the request helpers. Row taps,
 * header toggles, and network replies and errors therefore all come back to methods of this class,
 * which share the fields below as their only state.
 */
public class MatchesV2Fragment extends Fragment implements RequestListener, MatchUpdateListener, WarningListener,
        ViewCallbacks, MatchActionListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
        MatchListener, IconListener, MatchMarker, TimeListener, ItemMarker {

    /**
     * Saved in onAttach. The row builders read their header strings through it, so it must be set
     * before any response is handled.
     */
    private Context context;
    /**
     * This requester and the next three are created together in fetchAllEvents, each with this
     * fragment as its listener. The toggle, reveal and notification handlers dereference them, so
     * they rely on a fetch having run first.
     */
    private MatchesApi matchesRequester;
    private SettingsApi resultsRequester;
    private FeedRequester newsRequester;
    private SeriesRequests settingsRequester;
    private MatchesAdapter matchesAdapter;
    private FirebaseAnalytics analytics;
    /**
     * The views marked with BindView are filled by ButterKnife in onCreateView and stay null until
     * then. Every method that touches them runs after onViewCreated.
     */
    @BindView(R.id.ma_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.matches_list_live)
    RecyclerView matchesRV;
    private ProgressBar progressBar;
    @BindView(R.id.no_matches)
    TextView noMatchTV;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;
    @BindView(R.id.time_text_view)
    TextView countDownTimer;

    private String date;

    /**
     * The adapter's row list. Each change here is paired with a notify call on the same index
     * range, so the adapter and the list agree on positions.
     */
    private ArrayList<MatchesListData> matchItems;
    /**
     * The rows of the main (non-other) part of the grouped layout. onHideOtherEvents uses its size
     * as the index where the other-events section starts.
     */
    private ArrayList<MatchesListData> groupedMatches;
    /**
     * The rows of the main part of the time-sorted layout. Its size plays the same role for
     * onHideOtherEvents as groupedMatches does for the grouped layout.
     */
    private ArrayList<MatchesListData> seriesByTimeItems;
    /**
     * The cached rows of the other-events section, one list per layout. onShowOtherEvents appends
     * them again without a new request when they are non-empty.
     */
    private ArrayList<MatchesListData> groupedOtherItems;
    private ArrayList<MatchesListData> otherSeriesItems;
    /**
     * The raw series lists from the server, kept beside the row lists that are built from them.
     * The caches hold the other-events part.
     */
    private ArrayList<MatchSeriesData> seriesByTime;
    private ArrayList<MatchSeriesData> seriesCache;
    private ArrayList<TournamentGroupedSeries> groupedSeriesList;
    private ArrayList<TournamentGroupedSeries> groupedSeriesCache;
    /**
     * The favourite game ids from the activity, refreshed at each by-games request.
     * onRecommendedStoriesToggle reuses the last value.
     */
    private ArrayList<Integer> selectedGameIds;
    private ArrayList<Result> newsItems;
    /**
     * The live-stream series passed to the adapter for the stream pager row. They are replaced
     * only by a non-empty reply in handleLiveStreams.
     */
    private ArrayList<MatchSeriesData> liveStreamSeries;
    /**
     * Drives the countdown shown when today has no series. startCountdown replaces it, and
     * onPause, onResume and the last countdown step cancel it.
     */
    private Timer refreshTimer;

    /**
     * Read from the fragment arguments. Only today's page fetches on creation, shows the live
     * header, the stream pager and the news row, and runs the countdown.
     */
    private boolean isToday = false;
    /**
     * Exactly one of these three mode flags is set by updateTabFlags. The flag chosen decides
     * which endpoints the loaders call.
     */
    private boolean byGames = false;
    private boolean myEvents = false;
    private boolean allGames = false;
    /**
     * The list's display settings, copied from each full response in handleAllMatches. The toggle
     * handlers also set several of them locally before their setting request completes.
     */
    private boolean amPm = false;
    /**
     * Both hideResults and spoilersHidden come from the same response value. spoilersHidden is
     * also flipped by the spoiler toggles before requestHideResults checks it.
     */
    private boolean hideResults = false;
    private boolean sortByTime = false;
    private boolean spoilersHidden = false;
    private boolean showOtherEvents = false;
    private boolean liveSeries = false;
    /**
     * Set after a full (non-live) load succeeds. refreshMatches then only drops the hide-result
     * row instead of fetching again.
     */
    private boolean resultsLoaded = false;
    /**
     * The other-events count and the main series count. seriesCount is the main count plus
     * otherEventCount, so 8 main and 5 other give 13. It is zero only when both are zero.
     */
    private int otherEventCount = 0;
    private int seriesCount = 0;
    private int liveSeriesCount = 0;
    private int otherLiveSeriesCount = 0;
    /**
     * True while a hide-result row is in the list. It lets refreshMatches remove the row once, and
     * the result buttons clear it.
     */
    private boolean hideResultHeaderShown = false;
    /**
     * Cleared after the first scroll so that later reloads keep the user's position.
     */
    private boolean needsInitialScroll = true;
    /**
     * Holds the start of the next series, as handed to Joda's DateTime, when the response gives
     * one. The countdown runs only while hasNextSeriesStart is true.
     */
    private boolean hasNextSeriesStart = false;
    private String nextSeriesStart = "";
    private boolean showReviewApp = false;
    /**
     * Set by pinTournament. The next onRefresh then skips fetching, asks the home fragment to
     * reattach the tab, and clears the flag.
     */
    private boolean pinInProgress = false;
    /**
     * The scroll targets found by the position scans. Zero means none was found, so a first live
     * or upcoming row at index 0 cannot be chosen.
     */
    private int livePosition = 0;
    private int upcomingPosition = 0;
    private boolean hasLiveStreams = false;
    /**
     * Set by handleNewsFeed when a non-empty feed arrives. newsLoadedOnce limits that method to a
     * single extra refresh per fragment.
     */
    private boolean hasNewsFeed = false;
    private boolean newsRecommender = false;
    private boolean newsLoadedOnce = false;
    /**
     * Updated by the scroll listener whenever the scroll state changes.
     */
    private int firstVisiblePosition;
    /**
     * The index in matchItems where the first appended other-events rows began. It is used to
     * limit later appends in handleOtherEvents.
     */
    private int otherEventsStartIndex = 0;

    //position of today tab, this is to determine whether the selected day is today
    private int todayPosition = 0;
    /**
     * Read from the arguments along with todayPosition. The builders compare the two to decide
     * whether this date is today or next to it.
     */
    private int currentDatePosition = 0;

    //prevent other events to be fetched multiple times if other events list is already built and it's being displayed
    private boolean otherEventsAdded = false;
    

    public MatchesV2Fragment() {
        // Required empty public constructor
    }

    /**
     * The highlight icon is hidden only when the host is MainActivity. The MULTIPLY filter tints
     * the indeterminate drawable of the progress bar red when one is set.
     */
    private void hideSettingsHighlightAndTintSpinner() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getSettingsHighlightIcon().setVisibility(View.GONE);
            if (((MainActivity) getActivity()).findHomeFragment() != null) {
                HomeFragment homeFragment = ((MainActivity) getActivity()).findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.getMatchesTabFragment();
                }
            }
        }
        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.RED,
                    android.graphics.PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Records the first completely visible row each time the scroll state changes.
     * findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no row is
     * fully visible. The cast assumes setupVerticalList gave the list a LinearLayoutManager.
     */
    private void initScrollListener() {
        matchesRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Swipe-to-refresh calls this fragment's onRefresh.
     */
    private void initRefreshListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * The order matters. The arguments and mode flags must be known, and the lists must exist,
     * before refreshMatches builds the adapter around matchItems and starts the first fetch.
     */
    private void initViews() {
        readArguments();
        initRefreshListener();
        updateTabFlags();
        initLists();
        setRetryListener();
        initScrollListener();
        // Only today's page loads itself here. The cast assumes the context is MainActivity.
        if (isToday) {
            ((MainActivity) getContext()).getFloatingActionButton().hide();
            refreshMatches();
            Amplitude.getInstance().logEvent("Home Tab");
        }
    }

    /**
     * Ticks once a second and redraws the countdown text from nextSeriesStart.
     */
    private void startCountdown() {
        // The Handler is bound to the looper of the thread that calls startCountdown. The
        // TimerTask runs on the Timer's own thread, so posting through the handler moves
        // updateCountdown back onto that looper, where the TextView can be changed.
        final Handler countDownHandler = new Handler();
        // Each call cancels the previous Timer, then makes a new one and keeps it in refreshTimer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();

        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                countDownHandler.post(new Runnable() {
                    public void run() {
                        try {
                            updateCountdown(nextSeriesStart);
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };

        // The first tick comes after one second and the rest follow every second. With fixed-rate
        // scheduling, late ticks are run back to back to catch up.
        refreshTimer.scheduleAtFixedRate(timerTask, 1000, 1000);
    }

    /**
     * A single-game selection wins over all-esports, and anything else counts as "my events".
     * After it runs under MainActivity, exactly one of the three flags is true.
     */
    private void updateTabFlags() {
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.isSingleGameSelected()) {
                byGames = true;
                allGames = false;
                myEvents = false;
            } else if (mainActivity.isAllEsportsSelected()) {
                allGames = true;
                byGames = false;
                myEvents = false;
            } else if (!mainActivity.isSingleGameSelected() && !mainActivity.isAllEsportsSelected()) {
                myEvents = true;
                byGames = false;
                allGames = false;
            }
        }
    }

    /**
     * Joda's DateTime(Object) parses the string as an ISO-8601 date-time. The standard Period from
     * now to that time splits the gap into years, months, weeks, days, hours, minutes and seconds,
     * which all become negative once the start has passed.
     */
    private Period parseCountdown(String nextStart) {
        DateTime currentDate = new DateTime();
        DateTime startDate = new DateTime(nextStart);
        return new Period(currentDate, startDate);
    }

    /**
     * A missing or empty series list leaves the previous streams and hasLiveStreams as they were.
     * The pager row itself is added only by the builders, so a first non-empty reply shows up on
     * the next rebuild.
     */
    private void handleLiveStreams(String response) {
        LiveStreamsMatchesResponse liveStreamsMatchesResponse = new Gson().fromJson(response, LiveStreamsMatchesResponse.class);
        if (liveStreamsMatchesResponse != null && liveStreamsMatchesResponse.getData() != null &&
                liveStreamsMatchesResponse.getData().getSeries() != null && liveStreamsMatchesResponse.getData().getSeries().size() > 0) {
            hasLiveStreams = true;
            liveStreamSeries.clear();
            liveStreamSeries.addAll(liveStreamsMatchesResponse.getData().getSeries());
            matchesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A missing or empty feed leaves the earlier stories in place.
     */
    private void handleNewsFeed(String response) {
        FeedResponse feedResponse = new Gson().fromJson(response, FeedResponse.class);
        if (feedResponse != null && feedResponse.getData() != null && feedResponse.getData().getResults() != null &&
                feedResponse.getData().getResults().size() > 0) {
            hasNewsFeed = true;
            newsItems.clear();
            newsItems.addAll(feedResponse.getData().getResults());
            matchesAdapter.notifyDataSetChanged();
            // The builders add the news row only while hasNewsFeed is true. If the series reply
            // came first, that row is missing, so today's page runs one onRefresh to rebuild with
            // it. newsLoadedOnce stops further refreshes.
            if ((byGames || myEvents || allGames) && !newsLoadedOnce && isToday) {
                onRefresh();
                newsLoadedOnce = true;
            }
        }
    }

    /**
     * Appends the other-events rows after the main rows already in matchItems, in whichever layout
     * the last full response chose.
     */
    private void handleOtherEvents(String response) {
        MatchesTabv2Response matchesTabV2Response = new Gson().fromJson(response, MatchesTabv2Response.class);
        if (matchesTabV2Response != null) {
            MatchesTabv2Data matchesTabData = matchesTabV2Response.getData();

            if (!sortByTime) {
                //handle other events in grouped events

                if (groupedSeriesCache != null) {
                    groupedSeriesCache.clear();
                    // Like the time-sorted branch, this one checks getSeries() for null before
                    // reading the grouped series.
                    if (matchesTabData.getSeries() != null) {
                        groupedSeriesCache.addAll(matchesTabData.getSeries().getGroupedSeries());
                    }
                }

                if (groupedOtherItems != null) {
                    groupedOtherItems.clear();
                    // Built with isAllEvents false, the rows have no header rows: only tournament
                    // headers, series rows and a closing bottom cell.
                    groupedOtherItems.addAll(buildGroupedItems(groupedSeriesCache, false, showOtherEvents));

                    int otherEventItemCount = groupedOtherItems.size();
                }

                // The current size is where the new rows start, so the insert notification below
                // begins at this index.
                int currentItemCount = matchItems.size();
                if (matchesAdapter != null) {

                    // In these two modes the first reply appends and records its start index. A
                    // later reply appends again only while the list is shorter than one and a half
                    // times that index: with a start of 20, only while it has fewer than 30 rows.
                    if (allGames || myEvents) {
                        if (!otherEventsAdded) {
                            otherEventsAdded = true;
                            matchItems.addAll(groupedOtherItems);
                            matchesAdapter.notifyItemRangeInserted(currentItemCount, groupedOtherItems.size());
                            otherEventsStartIndex = currentItemCount;
                        } else if (currentItemCount < (otherEventsStartIndex + otherEventsStartIndex / 2)) {
                            otherEventsAdded = true;
                            matchItems.addAll(groupedOtherItems);
                            matchesAdapter.notifyItemRangeInserted(currentItemCount, groupedOtherItems.size());
                        }
                    } else {
                        // In by-games mode every reply appends its rows.
                        matchItems.addAll(groupedOtherItems);
                        matchesAdapter.notifyItemRangeInserted(currentItemCount, groupedOtherItems.size());
                    }

                }
            } else {
                //handle other events in series by time
                if (matchesTabData.getSeries() != null && matchesTabData.getSeries().getSeries() != null) {
                    seriesCache.clear();
                    otherSeriesItems.clear();

                    seriesCache.addAll(matchesTabData.getSeries().getSeries());
                    otherSeriesItems.addAll(buildSeriesItems(seriesCache, false, showOtherEvents));

                    int otherEventItemCount = otherSeriesItems.size();

                    int currentItemCount = matchItems.size();
                    matchItems.addAll(otherSeriesItems);
                    matchesAdapter.notifyItemRangeInserted(currentItemCount, otherSeriesItems.size());
                }
            }

            //scroll to live or upcoming series
            if (isToday && showOtherEvents && needsInitialScroll) {
                for (int i = 0; i < matchItems.size(); i++) {
                    if (matchItems.get(i).getSeries() != null && !matchItems.get(i).getSeries().isLive() &&
                            !matchItems.get(i).getSeries().isComplete() && upcomingPosition == 0) {
                        if (i > 2) {
                            upcomingPosition = i - 2;
                        } else {
                            upcomingPosition = i;
                        }
                    }
                    if (matchItems.get(i).getSeries() != null && matchItems.get(i).getSeries().isLive()) {
                        if (i > 2) {
                            livePosition = i - 2;
                        } else {
                            livePosition = i;
                        }

                        break;
                    }
                }

            }
        }
    }

    /**
     * Rebuilds the whole list from a full series response.
     */
    private void handleAllMatches(String response) {
        MatchesTabv2Response matchesTabv2Response = new Gson().fromJson(response, MatchesTabv2Response.class);
        if (matchesTabv2Response != null) {
            MatchesTabv2Data matchesTabData = matchesTabv2Response.getData();
            // The twelve-hour flag and the hide flag are pushed into the adapter so that rows
            // bound later use them.
            amPm = matchesTabData.isAmPm();
            if (matchesAdapter != null) {
                matchesAdapter.setTwelveHour(amPm);
            }
            // The old rows are cleared and their removal announced first, so that the insert
            // notifications in refreshGroupedList and refreshSeriesList start from an empty
            // adapter.
            int size = matchItems.size();
            if (size != 0) {
                matchItems.clear();
                if (matchesAdapter != null) {
                    matchesAdapter.notifyItemRangeRemoved(0, size);
                }
            }

            // A null or empty start string turns the countdown off for this load.
            if (matchesTabData.getNextSeriesStart() != null && !matchesTabData.getNextSeriesStart().equals("")) {
                hasNextSeriesStart = true;
                nextSeriesStart = matchesTabData.getNextSeriesStart();
            } else {
                hasNextSeriesStart = false;
            }

            // These flags come from the response and overwrite any local toggle state, so the
            // rebuilt list follows what the server reports.
            showReviewApp = matchesTabData.isShowReviewAppTest();
            hideResults = matchesTabData.isHideResults();
            if (matchesAdapter != null) {
                matchesAdapter.setHideUnrevealed(hideResults);
            }
            sortByTime = matchesTabData.isSortedByTime();
            showOtherEvents = matchesTabData.isShowOtherEvents();
            liveSeries = matchesTabData.isLiveSeries();
            spoilersHidden = matchesTabData.isHideResults();

            //other event count
            if (matchesTabData.getOtherCount() != null) {
                otherEventCount = matchesTabData.getOtherCount().getCount();
                otherLiveSeriesCount = matchesTabData.getOtherCount().getLiveSeriesCount();
            }
            //series count
            if (matchesTabData.getSeries() != null) {
                // With 8 main series and 5 other events, seriesCount is 13. Without a series block
                // it equals the other count alone.
                seriesCount = matchesTabData.getSeries().getCount() + otherEventCount;
                liveSeriesCount = matchesTabData.getSeries().getLiveSeriesCount();
            } else {
                seriesCount = otherEventCount;
            }

            if (!sortByTime) {
                // groupedSeriesList and groupedMatches are replaced only when the response carries
                // grouped series.
                if (matchesTabData.getSeries() != null && matchesTabData.getSeries().getGroupedSeries() != null) {
                    groupedSeriesList.clear();
                    groupedMatches.clear();

                    groupedSeriesList.addAll(matchesTabData.getSeries().getGroupedSeries());
                }

                // The other-events caches are emptied because loadOtherEvents, called below,
                // fetches them again for this load.
                groupedSeriesCache.clear();
                groupedOtherItems.clear();

                if (groupedSeriesList != null) {
                    groupedMatches.addAll(buildGroupedItems(groupedSeriesList, true, showOtherEvents));

                    int matchItemCount = groupedMatches.size();
                }

                // Passing true announces the fresh rows as a full insert from index 0.
                refreshGroupedList(true);
            } else {
                if (matchesTabData.getSeries() != null && matchesTabData.getSeries().getSeries() != null) {
                    seriesByTime.clear();
                    seriesByTimeItems.clear();

                    seriesByTime.addAll(matchesTabData.getSeries().getSeries());
                    seriesByTimeItems.addAll(buildSeriesItems(seriesByTime, true, showOtherEvents));

                    int matchItemsByTimeCount = seriesByTimeItems.size();
                }

                // As in the grouped branch, the time-sorted other-events caches are emptied ahead
                // of the reload.
                seriesCache.clear();
                otherSeriesItems.clear();

                refreshSeriesList(true);
            } //when sorted by time
        }

        //if other events are displaying, load them
        if (showOtherEvents && !liveSeries) {
            loadOtherEvents();
        } else if (showOtherEvents && liveSeries) {
            loadLiveOtherEvents();
        }

        //scroll to proper position
        if (needsInitialScroll && !isToday) {
            if (matchesRV.getLayoutManager() != null && matchesRV.getLayoutManager() instanceof LinearLayoutManager) {
                matchesRV.getLayoutManager().scrollToPosition(1);

                needsInitialScroll = false;
            }
        } else if (isToday && needsInitialScroll && myEvents && !showReviewApp && sortByTime) {
            for (int i = 0; i < matchItems.size(); i++) {
                if (matchItems.get(i).getSeries() != null && !matchItems.get(i).getSeries().isLive() &&
                        !matchItems.get(i).getSeries().isComplete() && upcomingPosition == 0) {
                    if (sortByTime) {
                        if (i > 1) {
                            upcomingPosition = i - 1;
                        } else {
                            upcomingPosition = i;
                        }
                    } else {
                        if (i > 2) {
                            upcomingPosition = i - 2;
                        } else {
                            upcomingPosition = i;
                        }
                    }
                }
                if (matchItems.get(i).getSeries() != null && matchItems.get(i).getSeries().isLive()) {
                    if (sortByTime) {
                        if (i > 1) {
                            livePosition = i - 1;
                        } else {
                            livePosition = i;
                        }

                    } else {
                        if (i > 2) {
                            livePosition = i - 2;
                        } else {
                            livePosition = i;
                        }
                    }

                    break;
                }
            }

            // Live wins over upcoming. Row 1 is the fallback when neither scan found a position
            // other than 0.
            if (matchesRV.getLayoutManager() != null && matchesRV.getLayoutManager() instanceof LinearLayoutManager) {
                if (livePosition != 0) {
                    matchesRV.getLayoutManager().scrollToPosition(livePosition);
                } else if (upcomingPosition != 0) {
                    matchesRV.getLayoutManager().scrollToPosition(upcomingPosition);
                } else {
                    matchesRV.getLayoutManager().scrollToPosition(1);
                }

                // The positions are reset so that the next load's scan starts from zero.
                needsInitialScroll = false;
                livePosition = 0;
                upcomingPosition = 0;
            }
        } else if ((needsInitialScroll && showReviewApp) || (needsInitialScroll &&
                !myEvents) || (isToday && needsInitialScroll)) {
            if (matchesRV.getLayoutManager() != null && matchesRV.getLayoutManager() instanceof LinearLayoutManager) {
                matchesRV.getLayoutManager().scrollToPosition(1);

                needsInitialScroll = false;
            }
        }

    }

    /**
     * Chooses a text form by the largest non-zero part of the period, folding years, months and
     * weeks into days.
     */
    private void updateCountdown(String nextStart) {
        Period countdown = parseCountdown(nextStart);
        if (countdown.getYears() > 0) {
            int totalDays;
            // Years are counted as 365 days and months as 30. For 1 year, 2 months, 0 weeks, 3
            // days and 4 hours, this gives 365 + 60 + 3 = 428, shown as "428d 4h".
            totalDays = ((countdown.getYears() * 365) + (countdown.getMonths() * 30) +
                    (countdown.getWeeks() * 7) + countdown.getDays());
            countDownTimer.setText(getString(R.string.next_match_in) + " " + totalDays + "d " + countdown.getHours() + "h");
        } else if (countdown.getYears() == 0 && countdown.getMonths() > 0) {
            int totalDays;
            totalDays = (countdown.getMonths() * 30) +
                    (countdown.getWeeks() * 7) + countdown.getDays();
            countDownTimer.setText(getString(R.string.next_match_in) + " " + totalDays + "d " + countdown.getHours() + "h");
        } else if (countdown.getYears() == 0 && countdown.getMonths() == 0 && countdown.getWeeks() > 0) {
            int totalDays;
            totalDays = (countdown.getWeeks() * 7) + countdown.getDays();
            countDownTimer.setText(getString(R.string.next_match_in) + " " + totalDays + "d " + countdown.getHours() + "h");
        } else if (countdown.getWeeks() == 0 && countdown.getDays() > 0) {
            int totalDays;
            totalDays = countdown.getDays();
            countDownTimer.setText(getString(R.string.next_match_in) + " " + totalDays + "d " + countdown.getHours() + "h");
        } else if (countdown.getDays() == 0 && (countdown.getHours() >= 0 && countdown.getMinutes() >= 0 && countdown.getSeconds() >= 0)) {
            String minutes, seconds, hours;
            if (countdown.getMinutes() >= 0 && countdown.getMinutes() < 10) {
                minutes = "0" + countdown.getMinutes();
            } else {
                minutes = String.valueOf(countdown.getMinutes());
            }
            if (countdown.getSeconds() >= 0 && countdown.getSeconds() < 10) {
                seconds = "0" + countdown.getSeconds();
            } else {
                seconds = String.valueOf(countdown.getSeconds());
            }
            if (countdown.getHours() >= 0 && countdown.getHours() < 10) {
                hours = "0" + countdown.getHours();
            } else {
                hours = String.valueOf(countdown.getHours());
            }
            countDownTimer.setText(getString(R.string.next_match_in) + " " + hours + " : " + minutes + " : " + seconds);
        } else if ((countdown.getDays() <= 0 && countdown.getHours() <= 0 && countdown.getMinutes() <= 0 && countdown.getSeconds() <= 0)) {
            refreshTimer.cancel();
            countDownTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-in users use the user endpoint and others the device endpoint. The display_results
     * reply refetches the list and clears the stored spoiler preference.
     */
    private void requestUnhideResults() {
        String url = CommonUtils.isLoggedIn() ? "https://apis.esports.example/v1/user/matches/unhide-results/" :
                "https://apis.esports.example/v1/device/matches/unhide-results/";
        matchesRequester.toggleResults(url, "display_results");
    }

    /**
     * The hide request is sent only while spoilersHidden is set, and onHideSpoilersEnabled sets it
     * first.
     */
    private void requestHideResults() {
        // As in requestUnhideResults, the login state picks the user or device endpoint. The
        // hide_results reply refetches and stores the spoiler preference.
        if (spoilersHidden) {
            String url = CommonUtils.isLoggedIn() ? "https://apis.esports.example/v1/user/matches/hide-results/"
                    : "https://apis.esports.example/v1/device/matches/hide-results/";
            matchesRequester.toggleResults(url, "hide_results");

        }
    }

    /**
     * The live-filtered load. Each mode asks for live series plus streams and news. The series
     * reply is tagged live_matches and goes through handleAllMatches, but resultsLoaded is not
     * set.
     */
    private void loadEventData() {
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (myEvents) {
                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/my-events/pinned/?tz=%1$s&date=%2$s&is_live", date,
                        "live_matches", 2);
                matchesRequester.getNewsStories("https://apis.esports.example/v1/feed/newsfeed/stories/", "news_stories");
                matchesRequester.getLiveStreams("https://apis.esports.example/v1/esports/live-streams/", "live_streams");
            } else if (allGames) {
                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/all-games/recommended/?tz=%1$s&date=%2$s&is_live", date,
                        "live_matches", 2);
                matchesRequester.getAllLiveStreams("https://apis.esports.example/v1/esports/live-streams/?all_games&tz=%1$s",
                        "all_live_streams");
                matchesRequester.getNewsStories("https://apis.esports.example/v1/feed/newsfeed/stories/", "news_stories");
            } else if (byGames) {
                // The favourite ids are refreshed here and then sent with the series, stream and
                // news requests.
                selectedGameIds = mainActivity.getFavoriteIds();
                matchesRequester.getSeriesForGames("https://apis.esports.example/v1/esports/series/by-games/recommended/?tz=%1$s&date=%2$s&games[]=%3$s&is_live", date,
                        mainActivity.getFavoriteIds(), "live_matches", 2);
                matchesRequester.getLiveStreamsForGames("https://apis.esports.example/v1/esports/live-streams/?tz=%1$s&games[]=%2$s",
                        "live_streams", selectedGameIds);
                matchesRequester.getNewsForGames("https://apis.esports.example/v1/feed/newsfeed/stories/?tz=%1$s&games[]=%2$s",
                        "news_stories", selectedGameIds);
            }
        }

    }

    /**
     * Requests the other-events series for the current mode and date. The reply is tagged
     * other_events and handled by handleOtherEvents.
     */
    private void loadOtherEvents() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();

            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }

            if (myEvents) {
                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/my-events/other/?tz=%1$s&date=%2$s", date,
                        "other_events", 2);
            } else if (allGames) {
                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/all-games/other/?tz=%1$s&date=%2$s", date,
                        "other_events", 2);
            } else if (byGames) {
                selectedGameIds = mainActivity.getFavoriteIds();
                matchesRequester.getSeriesForGames("https://apis.esports.example/v1/esports/series/by-games/other/?tz=%1$s&date=%2$s&games[]=%3$s", date,
                        selectedGameIds, "other_events", 2);
                //analytics
                JSONObject props = new JSONObject();
                try {
                    props.put("Game ID", selectedGameIds);
                } catch (JSONException ie) {

                }

                Amplitude.getInstance().logEvent("Game_Detail_Screen", props);
            }
        }
    }


    /**
     * getArguments must be non-null. A missing key yields the Bundle default: a null date, false,
     * or 0. A null date later makes fetchAllEvents show the empty message.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        date = bundle.getString("date");
        isToday = bundle.getBoolean("isToday");
        todayPosition = bundle.getInt("today_position");
        currentDatePosition = bundle.getInt("current_date_position");
    }

    /**
     * Taps on the retry button go to onClick, which hides the offline layout and calls
     * refreshMatches.
     */
    private void setRetryListener() {
        retryButton.setOnClickListener(this);
    }

    /**
     * Must run before refreshMatches, because the adapter is built with matchItems,
     * liveStreamSeries and newsItems.
     */
    private void initLists() {
        matchItems = new ArrayList<>();
        newsItems = new ArrayList<>();
        groupedSeriesList = new ArrayList<>();
        groupedSeriesCache = new ArrayList<>();
        seriesCache = new ArrayList<>();
        seriesByTime = new ArrayList<>();
        groupedMatches = new ArrayList<>();
        seriesByTimeItems = new ArrayList<>();
        groupedOtherItems = new ArrayList<>();
        otherSeriesItems = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        liveStreamSeries = new ArrayList<>();
    }

    /**
     * Removes the hide-result row wherever buildGroupedItems put it: after the header, review,
     * live-stream and news rows that come before it. A list without it is left as it is.
     */
    private void removeHideResultRow() {
        for (int i = 0; i < matchItems.size(); i++) {
            if (matchItems.get(i).isHideResultHeader()) {
                // Removing and notifying the same index keeps adapter positions aligned. The loop
                // stops after the first match, and buildGroupedItems adds at most one such row per
                // call.
                matchItems.remove(i);
                matchesAdapter.notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Records the click in preferences and clears hideResultHeaderShown so refreshMatches will not
     * remove the row again. The hide_results reply then refetches the list and stores the spoiler
     * preference.
     */
    @Override
    public void onHideResultsClick() {
        AppPreferences.incrementHideSpoilerHeaderClickCount();
        hideResultHeaderShown = false;
        String url = CommonUtils.isLoggedIn() ? "https://apis.esports.example/v1/user/matches/hide-results/" :
                "https://apis.esports.example/v1/device/matches/hide-results/";
        resultsRequester.sendSettings(url, "hide_results");

        // Removes the hide-result row, then clears the reveal flag on every series 200 ms later and
        // redraws the list.
        if (matchItems != null && matchItems.size() != 0) {
            removeHideResultRow();
            Handler previewHandler = new Handler();
            previewHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (MatchesListData item : matchItems) {
                        if (item.getSeries() != null) {
                            item.getSeries().setRevealResults(false);
                        }
                    }
                    matchesAdapter.notifyDataSetChanged();
                }
            }, 200);

        }
    }

    /**
     * Sets sortByTime locally, then saves it. The reply tag follows the live filter, so
     * onRequestSuccess reloads through loadEventData when live is on and through fetchAllEvents
     * otherwise.
     */
    @Override
    public void onSortByTimeFilterEnabled() {
        sortByTime = true;
        if (!liveSeries) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            settingsRequester.setSortSeriesByTime("https://apis.esports.example/v1/settings/esports/edit/", "enable_sort_by_time", true);
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            settingsRequester.setSortSeriesByTime("https://apis.esports.example/v1/settings/esports/edit/", "enable_sort_by_time_live", true);
        }

        //analytics
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", "Home");
            props.put("Button CTA", "Sort By Time");
            props.put("Button State", "Active");
        } catch (JSONException ie) {

        }

        Amplitude.getInstance().logEvent("Tap Subheader button", props);
    }

    /**
     * The swipe handler. It reloads with the live or full loader, hiding the empty text and
     * countdown until the reply decides whether they return.
     */
    @Override
    public void onRefresh() {
        if (!pinInProgress) {
            swipeRefreshLayout.setRefreshing(true);
            noMatchTV.setVisibility(View.GONE);
            countDownTimer.setVisibility(View.GONE);
            if (liveSeries) {
                loadEventData();
            } else {
                fetchAllEvents();
            }
        } else {
            swipeRefreshLayout.setRefreshing(false);

            if (getActivity() != null) {
                HomeFragment homeFragment = ((MainActivity) getActivity()).findHomeFragment();
                if (homeFragment != null) {
                    homeFragment.reattachMatchesTab();
                }

                pinInProgress = false;
            }

        } //prevent refresh when the event is being pinned

    }

    /**
     * Turns on the live filter and reloads with the live-only queries. The setting is not posted
     * here.
     */
    @Override
    public void onLiveFilterEnabled() {
        liveSeries = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        loadEventData();
    }

    /**
     * Mirror of onHideResultsClick for revealing results. Its display_results reply refetches and
     * clears the spoiler preference.
     */
    @Override
    public void onShowResultsClick() {

        AppPreferences.incrementHideSpoilerHeaderClickCount();
        hideResultHeaderShown = false;
        String url = CommonUtils.isLoggedIn() ? "https://apis.esports.example/v1/user/matches/unhide-results/" :
                "https://apis.esports.example/v1/device/matches/unhide-results/";
        resultsRequester.sendSettings(url, "display_results");
        // Mirror of onHideResultsClick: it removes the hide-result row and, after 200 ms, marks
        // every series as revealed.
        if (matchItems != null && matchItems.size() != 0) {
            removeHideResultRow();
            Handler previewHandler = new Handler();
            previewHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (MatchesListData item : matchItems) {
                        if (item.getSeries() != null) {
                            item.getSeries().setRevealResults(true);
                        }
                    }
                    matchesAdapter.notifyDataSetChanged();
                }
            }, 200);

        }

    }

    /**
     * Unlike onSortByTimeFilterDisabled, this uses the plain tag whatever the live filter, so the
     * reply always reloads through fetchAllEvents.
     */
    @Override
    public void onSortByTimeDisabled() {
        sortByTime = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        settingsRequester.setSortSeriesByTime("https://apis.esports.example/v1/settings/esports/edit/", "disable_sort_by_time", false);
    }

    /**
     * Pairs with onResume. The countdown stops, and bus events stop arriving while the page is not
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any old countdown is cancelled here. It restarts only when a builder calls startCountdown.
     * Registering again redelivers sticky events to onEvent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        EventBus.getDefault().register(this);
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), MatchesV2Fragment.class.getSimpleName(),
                    MatchesV2Fragment.class.getSimpleName());
        }
    }

    /**
     * spoilersHidden is set before requestHideResults because that method sends only while the
     * flag is true.
     */
    @Override
    public void onHideSpoilersEnabled() {
        spoilersHidden = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        requestHideResults();

        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", "Home");
            props.put("Button CTA", "Hide Spoilers");
            props.put("Button State", "Active");
        } catch (JSONException e) {
        }
        Amplitude.getInstance().logEvent("Tap Subheader button", props);
    }

    /**
     * Only the retry button is handled. Any other view id just logs.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.retry_button:
                noInternetLayout.setVisibility(View.GONE);
                refreshMatches();
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    /**
     * Binding here fills every BindView field before onViewCreated calls initViews.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_matches_new, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Sticky delivery on the main thread means the last posted event reaches this page when it
     * registers, and rows are changed on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MessageStickyEvent stickyEvent) {
        // Only the first entry of the key map is read, and its value must be a Long.
        Iterator iterator = stickyEvent.getKey().entrySet().iterator();
        Map.Entry pair = (Map.Entry) iterator.next();
        Long seriesId = (Long) pair.getValue();
        boolean enableNotifications = stickyEvent.isMatchStartEnabled();
        boolean finishNotifications = stickyEvent.isMatchFinishEnabled();
        int adapterPosition = stickyEvent.getMatchPosition();

        // From the notification dialog, the event's position is used directly as an index into
        // matchItems. It must point at a row that holds a series.
        if (stickyEvent.isFromNotificationDialog() && matchItems.size() != 0) {
            matchItems.get(adapterPosition).getSeries().getNotifications().setSeriesEnabled(enableNotifications);
            matchItems.get(adapterPosition).getSeries().getNotifications().setSeriesFinished(finishNotifications);

            matchesAdapter.notifyItemChanged(adapterPosition);
        } else if (stickyEvent.isFromSeriesDetail()) {
            for (int i = 0; i < matchItems.size(); i++) {
                if (matchItems.get(i).getSeries() != null && matchItems.get(i).getSeries().getId() == seriesId.longValue()) {
                    matchItems.get(i).getSeries().getNotifications().setSeriesEnabled(enableNotifications);
                    matchItems.get(i).getSeries().getNotifications().setSeriesFinished(finishNotifications);
                    matchesAdapter.notifyItemChanged(i);
                }
            }
        } else if (stickyEvent.isPrediction()) {
            long currentSeriesId = stickyEvent.getSeriesId();
            long selectedRosterId = stickyEvent.getRosterId();
            for (int i = 0; i < matchItems.size(); i++) {
                MatchesListData data = matchItems.get(i);
                if (data.getSeries() != null && data.getSeries().getId() == currentSeriesId &&
                        data.getSeries().getRosters() != null && data.getSeries().getRosters().size() == 2) {
                    UpcomingRosterData roster1 = data.getSeries().getRosters().get(0);
                    UpcomingRosterData roster2 = data.getSeries().getRosters().get(1);

                    if (roster1.getId() == selectedRosterId) {
                        SeriesPredictionData predictionData = new SeriesPredictionData();
                        predictionData.setUserPredictedWinner(true);
                        roster1.setPredictions(predictionData);

                        matchesAdapter.notifyItemChanged(i);
                        break;
                    } else {
                        SeriesPredictionData predictionData = new SeriesPredictionData();
                        predictionData.setUserPredictedWinner(true);
                        roster2.setPredictions(predictionData);

                        matchesAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * The live-filtered version of loadOtherEvents. It adds the is_live query and logs no
     * analytics. Replies go to handleOtherEvents under the other_events tag.
     */
    public void loadLiveOtherEvents() {
        if (getActivity() != null && getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            if (myEvents) {
                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/my-events/other/?tz=%1$s&date=%2$s&is_live", date,
                        "other_events", 2);
            } else if (allGames) {
                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/all-games/other/?tz=%1$s&date=%2$s&is_live", date,
                        "other_events", 2);
            } else if (byGames) {
                selectedGameIds = mainActivity.getFavoriteIds();
                matchesRequester.getSeriesForGames("https://apis.esports.example/v1/esports/series/by-games/other/?tz=%1$s&date=%2$s&games[]=%3$s&is_live",
                        date, selectedGameIds, "other_events", 2);
            }
        }
    }

    /**
     * Turns the live filter off and reloads with the full queries. The setting is not posted here.
     */
    @Override
    public void onLiveFilterDisabled() {
        liveSeries = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        fetchAllEvents();
    }

    /**
     * The full load. It recreates the four requesters with this fragment as their listener and
     * resets selectedGameIds before sending.
     */
    public void fetchAllEvents() {
        matchesRequester = new MatchesApi(this);
        newsRequester = new FeedRequester(this);
        resultsRequester = new SettingsApi(this);
        selectedGameIds = new ArrayList<>();
        settingsRequester = new SeriesRequests(this);
        // Nothing is requested until the preference says device creation finished. In that case
        // only the progress bar is hidden.
        if (AppPreferences.isCreateDeviceCompleted(getActivity())) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                // A null date or the value "nothing" shows the empty message instead of a request.
                if (date != null && !date.equals("nothing")) {
                    if (!liveSeries) {
                        MainActivity mainActivity = (MainActivity) getActivity();
                        if (mainActivity != null) {
                            if (myEvents) {
                                matchesRequester.getNewsStories("https://apis.esports.example/v1/feed/newsfeed/stories/", "news_stories");
                                matchesRequester.getLiveStreams("https://apis.esports.example/v1/esports/live-streams/", "live_streams");
                                //opened from a push notification, the series request carries the reference
                                if (AppPreferences.isOpenedFromNotification(getContext())) {
                                    matchesRequester.getSeriesWithReference("https://apis.esports.example/v1/esports/series/my-events/pinned/?tz=%1$s&date=%2$s&ref=pn&ref_id=%3$s",
                                            date, "All Matches", 2);
                                    // Clearing the flag means only the first load after opening
                                    // from a notification sends the reference query.
                                    AppPreferences.setOpenedFromNotification(false);
                                } else {
                                    matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/my-events/pinned/?tz=%1$s&date=%2$s",
                                            date, "All Matches", 2);
                                }
                            } else if (allGames) {
                                matchesRequester.getNewsStories("https://apis.esports.example/v1/feed/newsfeed/stories/", "news_stories");
                                matchesRequester.getAllLiveStreams("https://apis.esports.example/v1/esports/live-streams/?all_games&tz=%1$s",
                                        "all_live_streams");
                                matchesRequester.getSeries("https://apis.esports.example/v1/esports/series/all-games/recommended/?tz=%1$s&date=%2$s",
                                        date, "All_esports", 2);
                            } else if (byGames) {
                                selectedGameIds = mainActivity.getFavoriteIds();
                                matchesRequester.getNewsForGames("https://apis.esports.example/v1/feed/newsfeed/stories/?tz=%1$s&games[]=%2$s",
                                        "news_stories", selectedGameIds);
                                matchesRequester.getLiveStreamsForGames("https://apis.esports.example/v1/esports/live-streams/?tz=%1$s&games[]=%2$s",
                                        "live_streams", selectedGameIds);
                                matchesRequester.getSeriesForGames("https://apis.esports.example/v1/esports/series/by-games/recommended/?tz=%1$s&date=%2$s&games[]=%3$s",
                                        date, selectedGameIds, "game_specific", 2);
                            }
                        }
                    } else {
                        loadEventData();
                    }
                } else {
                    if (progressBar != null && noMatchTV != null) {
                        progressBar.setVisibility(View.GONE);
                        noMatchTV.setVisibility(View.VISIBLE);
                        noMatchTV.bringToFront();
                    }
                }
            }
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the adapter once, then either trims the hide-result row or shows the spinner and
     * fetches.
     */
    public void refreshMatches() {
        if (getActivity() != null && isAdded()) {
            if (matchesAdapter == null) {
                // The adapter receives matchItems, liveStreamSeries and newsItems, which the rest
                // of this class changes before each notify call. The fragment fills each listener
                // slot.
                matchesAdapter = new MatchesAdapter(getContext(), matchItems, this, this, this, this,
                        this, this, this, this, this, getChildFragmentManager(), liveStreamSeries, newsItems, this, newsRecommender, matchesRequester);
                attachAdapter(matchesRV, matchesAdapter);
            }
            int itemCount = matchItems != null ? matchItems.size() : 0;
            // Once results have loaded and rows exist, a refresh only drops the hide-result row,
            // if it is shown and a page size is set. Otherwise it shows the spinner and fetches
            // again.
            if (resultsLoaded && itemCount != 0) {
                if (resultsLoaded && hideResultHeaderShown && AppPreferences.getDefaultPageSize() > 0 && matchItems.size() != 0) {
                    removeHideResultRow();
                    hideResultHeaderShown = false;
                }
            } else {
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.bringToFront();
                }
                // With no network, the empty text and spinner are hidden after 100 ms and nothing
                // is fetched.
                if (CommonUtils.isNetworkAvailable(getActivity())) {
                    fetchAllEvents();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            noMatchTV.setVisibility(View.GONE);
                            if (progressBar != null) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }
                    }, 100);
                }
            }
        }
    }

    /**
     * Mirror of onHideSpoilersEnabled. The flag is cleared, the unhide request is sent, and the
     * tap is logged as inactive.
     */
    @Override
    public void onHideSpoilersDisabled() {
        spoilersHidden = false;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        requestUnhideResults();

        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", "Home");
            props.put("Button CTA", "Hide Spoilers");
            props.put("Button State", "InActive");
        } catch (JSONException e) {
        }
        Amplitude.getInstance().logEvent("Tap Subheader button", props);
    }

    /**
     * Marks a news item's results as revealed on the server. The reply tag has no case in
     * onRequestSuccess, so it only reaches the default log.
     */
    @Override
    public void onClipSpoilerRevealed(int newsId) {
        String url = String.format("https://apis.esports.example/v1/feed/mark-news-reveal-results/%1$s/", Integer.valueOf(newsId));
        newsRequester.postUrl(url, "hide_spoiler_revealed");
    }

    /**
     * Saves sort-by-time with the plain tag. The enable_sort_by_time reply reloads through
     * fetchAllEvents.
     */
    @Override
    public void onSortByTimeEnabled() {
        sortByTime = true;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        settingsRequester.setSortSeriesByTime("https://apis.esports.example/v1/settings/esports/edit/", "enable_sort_by_time", true);
    }

    /**
     * Switches the home fragment's pager to page index 2 when the home fragment is found.
     */
    @Override
    public void onLiveSeriesClick() {
        if (getActivity() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity.findHomeFragment() != null) {
                mainActivity.findHomeFragment().getViewPager().setCurrentItem(2);
            }
        }
    }

    /**
     * Mirror of onSortByTimeFilterEnabled. The tag again follows the live filter so the matching
     * loader runs on reply, and the tap is logged as inactive.
     */
    @Override
    public void onSortByTimeFilterDisabled() {
        sortByTime = false;
        if (!liveSeries) {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            settingsRequester.setSortSeriesByTime("https://apis.esports.example/v1/settings/esports/edit/", "disable_sort_by_time", false);
        } else {
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
            settingsRequester.setSortSeriesByTime("https://apis.esports.example/v1/settings/esports/edit/", "disable_sort_by_time_live", false);
        }

        //analytics
        JSONObject props = new JSONObject();
        try {
            props.put("Screen Name", "Home");
            props.put("Button CTA", "Sort By Time");
            props.put("Button State", "InActive");
        } catch (JSONException ie) {

        }

        Amplitude.getInstance().logEvent("Tap Subheader button", props);
    }

    /**
     * Any failed request, whatever its tag, stops the progress bar and the swipe spinner. Non-null
     * errors are logged to Crashlytics.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int requestCode) {
        if (getActivity() != null && isAdded()) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            swipeRefreshLayout.setRefreshing(false);
            if (error != null) {
                if (error.networkResponse != null && (error.networkResponse.statusCode == 401 || error.networkResponse.statusCode == 502)) {
                    if (getActivity() != null) {
                        HomeFragment homeFragment = ((MainActivity) getActivity()).findHomeFragment();
                        if (homeFragment != null) {
                            homeFragment.getMatchesTabFragment();
                        }
                    }
                } else {
                    if (getActivity() != null) {
                        HomeFragment homeFragment = ((MainActivity) getActivity()).findHomeFragment();
                        if (homeFragment != null) {
                            homeFragment.getMatchesTabFragment();
                        }
                    }
                }
                Crashlytics.logException(error);
            }

        }

    }

    /**
     * Rebuilds the time-sorted list from the cached item lists. The adapter is told about the
     * insert for a full reload or when other events are shown.
     */
    private void refreshSeriesList(boolean isSortByTimeRequest) {
        // Starts from an empty list. The count header is added only when other events are hidden
        // and some exist.
        matchItems.clear();

        if (seriesCount != 0) {
            if (seriesByTimeItems.size() != 0) {
                matchItems.addAll(seriesByTimeItems);
                if (showOtherEvents) {
                    if (otherSeriesItems.size() != 0) {
                        matchItems.addAll(otherSeriesItems);
                    }
                } else {
                    if (otherEventCount != 0) {
                        MatchesListData eventCountHeader = new MatchesListData();
                        eventCountHeader.setShowMatchCount(true);
                        eventCountHeader.setLiveEnabled(liveSeries);
                        eventCountHeader.setOtherMatchCount(otherEventCount);
                        matchItems.add(eventCountHeader);
                    }
                }

                if (matchItems.size() != 0) {
                    if (showOtherEvents || isSortByTimeRequest) {
                        if (!showOtherEvents) {
                            // When other events are hidden, the range counts seriesByTimeItems
                            // and any appended count header.
                            matchesAdapter.notifyItemRangeInserted(0, matchItems.size());
                        } else {
                            // After handleAllMatches, otherSeriesItems was just cleared, so 9 main
                            // rows announce 9 + 0 = 9. The other rows arrive later through
                            // handleOtherEvents with their own insert.
                            int itemCount = seriesByTimeItems.size() + otherSeriesItems.size();
                            matchesAdapter.notifyItemRangeInserted(0, itemCount);
                        }

                    }
                    noMatchTV.setVisibility(View.GONE);
                } else {
                    noMatchTV.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // With no series at all, the rows from buildSeriesItems (possibly only a header) are
            // used as they are.
            matchItems.addAll(seriesByTimeItems);
            if (matchItems.size() != 0) {
                if (showOtherEvents || isSortByTimeRequest) {
                    matchesAdapter.notifyItemRangeInserted(0, seriesByTimeItems.size());
                }
            }
        }

    }

    /**
     * Appends to matchItems without clearing it. The caller clears the list first, as
     * handleAllMatches does.
     */
    private void refreshGroupedList(boolean isSortByTimeRequest) {
        if (seriesCount != 0) {
            if (groupedMatches.size() != 0) {
                matchItems.addAll(groupedMatches);
                if (matchItems.size() != 0) {
                    if (showOtherEvents) {
                        if (groupedOtherItems.size() != 0) {
                            matchItems.addAll(groupedOtherItems);
                        }
                    } else {
                        if (otherEventCount != 0) {
                            MatchesListData eventCountHeader = new MatchesListData();
                            eventCountHeader.setShowMatchCount(true);
                            eventCountHeader.setLiveEnabled(liveSeries);
                            eventCountHeader.setOtherMatchCount(otherEventCount);
                            matchItems.add(eventCountHeader);
                        }

                    }
                    // Announced for a full reload or when other events are shown. With other
                    // events shown, the inserted range is main plus other items.
                    if (showOtherEvents || isSortByTimeRequest) {
                        if (!showOtherEvents) {
                            matchesAdapter.notifyItemRangeInserted(0, groupedMatches.size());
                        } else {
                            int groupedListCount = groupedMatches.size() + groupedOtherItems.size();
                            matchesAdapter.notifyItemRangeInserted(0, groupedListCount);
                        }
                    }

                    noMatchTV.setVisibility(View.GONE);
                } else {
                    noMatchTV.setVisibility(View.VISIBLE);
                }

            }
        } else {
            // With no series, the rows are announced only when exactly one of the two flags is
            // true. A full reload with other events hidden, for example, announces
            // groupedMatches.size() rows.
            matchItems.addAll(groupedMatches);
            if (matchItems.size() != 0) {
                if ((isSortByTimeRequest && !showOtherEvents) || (!isSortByTimeRequest && showOtherEvents)) {
                    matchesAdapter.notifyItemRangeInserted(0, groupedMatches.size());
                }
            }
        }

    }

    /**
     * Routes each reply by the tag given when its request was sent.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int requestCode) {
        switch (tag) {
            case "All_esports":
                noMatchTV.setVisibility(View.GONE);
                // Both counts are zeroed before handleAllMatches, because otherEventCount is only
                // set when the response has an other-count block.
                seriesCount = 0;
                otherEventCount = 0;

                handleAllMatches(response);
                resultsLoaded = true;

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setRefreshing(false);


                break;
            case "game_specific":
                noMatchTV.setVisibility(View.GONE);
                seriesCount = 0;
                otherEventCount = 0;
                handleAllMatches(response);
                swipeRefreshLayout.setRefreshing(false);

                resultsLoaded = true;

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                break;
            case "All Matches":
                noMatchTV.setVisibility(View.GONE);
                seriesCount = 0;
                otherEventCount = 0;

                handleAllMatches(response);
                resultsLoaded = true;

                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                swipeRefreshLayout.setRefreshing(false);

                break;
            // The settings replies reload the list so the server's new flags are applied. The
            // _live variants reload with the live queries.
            case "enable_sort_by_time":
                fetchAllEvents();
                break;
            case "disable_sort_by_time":
                fetchAllEvents();
                break;
            case "live_matches":
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                seriesCount = 0;
                otherEventCount = 0;

                handleAllMatches(response);
                swipeRefreshLayout.setRefreshing(false);
                LogUtils.log("Click_On_Match_Tab_Live_Series");
                Amplitude.getInstance().logEvent("Click_On_Match_Tab_Live_Series");
                break;
            case "enable_sort_by_time_live":
                loadEventData();
                break;
            case "disable_sort_by_time_live":
                loadEventData();
                break;
            // The spoiler preference is stored after the reload request is sent.
            case "hide_results":
                fetchAllEvents();
                AppPreferences.setSpoiler(true);
                break;
            case "display_results":
                fetchAllEvents();
                AppPreferences.setSpoiler(false);
                break;
            // The spinner is hidden, then the reply's rows are appended after the main rows.
            case "other_events":
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                handleOtherEvents(response);
                break;
            case "live_streams":
                handleLiveStreams(response);
                break;
            case "all_live_streams":
                handleLiveStreams(response);
                break;
            case "news_stories":
                handleNewsFeed(response);
                break;
            // The favourites replies only show a toast. The pin state was already changed in
            // pinTournament.
            case "pin":
                Toast.makeText(getContext(), "Event favorited", Toast.LENGTH_LONG).show();
                break;
            case "unpin":
                Toast.makeText(getContext(), "Event unfavorited", Toast.LENGTH_LONG).show();
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }

    /**
     * Posts the setting and shows the other-events section, reusing cached rows when they exist
     * and otherwise fetching them.
     */
    @Override
    public void onShowOtherEvents() {
        settingsRequester.setShowSeriesOtherEvents("https://apis.esports.example/v1/settings/esports/edit/", "enable_other_events", true);
        showOtherEvents = true;

        if (!liveSeries) {
            if (!sortByTime) {

                // The last row (the count header from the refresh methods) is replaced by the
                // cached rows. With 12 rows, index 11 is removed and the cached rows are inserted
                // from index 12.
                if (groupedOtherItems.size() != 0) {
                    int currentItemCount = matchItems.size();
                    //remove the trailing item
                    matchItems.remove(currentItemCount - 1);
                    matchesAdapter.notifyItemRemoved(currentItemCount - 1);

                    matchItems.addAll(groupedOtherItems);
                    matchesAdapter.notifyItemRangeInserted(currentItemCount, groupedOtherItems.size());
                } else {
                    int currentItemCount = matchItems.size();
                    //remove the trailing item
                    matchItems.remove(currentItemCount - 1);
                    matchesAdapter.notifyItemRemoved(currentItemCount - 1);

                    // With nothing cached, the last row is removed and the rows are requested.
                    // handleOtherEvents appends them when the reply arrives.
                    loadOtherEvents();
                }
            } else {
                if (otherSeriesItems.size() != 0) {
                    int currentItemCount = matchItems.size();
                    //remove the trailing item
                    matchItems.remove(currentItemCount - 1);
                    matchesAdapter.notifyItemRemoved(currentItemCount - 1);

                    matchItems.addAll(otherSeriesItems);
                    matchesAdapter.notifyItemRangeInserted(currentItemCount, otherSeriesItems.size());
                } else {
                    int currentItemCount = matchItems.size();
                    //remove the trailing item
                    matchItems.remove(currentItemCount - 1);
                    matchesAdapter.notifyItemRemoved(currentItemCount - 1);

                    loadOtherEvents();
                }
            }
        } else {
            // Under the live filter, cached rows replace the last row in the same way. With
            // nothing cached, the last row stays and the live request's rows are appended after
            // it.
            if (!sortByTime) {
                if (groupedOtherItems.size() != 0) {
                    int currentItemCount = matchItems.size();
                    //remove the trailing item
                    matchItems.remove(currentItemCount - 1);
                    matchesAdapter.notifyItemRemoved(currentItemCount - 1);

                    matchItems.addAll(groupedOtherItems);
                    matchesAdapter.notifyItemRangeInserted(currentItemCount, groupedOtherItems.size());
                } else {
                    loadLiveOtherEvents();
                }
            } else {
                if (otherSeriesItems.size() != 0) {
                    int currentItemCount = matchItems.size();
                    //remove the trailing item
                    matchItems.remove(currentItemCount - 1);
                    matchesAdapter.notifyItemRemoved(currentItemCount - 1);

                    matchItems.addAll(otherSeriesItems);
                    matchesAdapter.notifyItemRangeInserted(currentItemCount, otherSeriesItems.size());
                } else {
                    loadLiveOtherEvents();
                }
            }
        }

        //analytics
        JSONObject props = new JSONObject();
        try {
            props.put("Toggle Status", "On");
        } catch (JSONException ie) {
        }

        Amplitude.getInstance().logEvent("Toggle Other Events", props);
    }

    /**
     * Drops everything after the main rows and puts back a single count header.
     */
    @Override
    public void onHideOtherEvents() {
        settingsRequester.setShowSeriesOtherEvents("https://apis.esports.example/v1/settings/esports/edit/", "disable_other_events", false);
        showOtherEvents = false;
        if (sortByTime) {
            int itemsToRemove = 0;
            // The loop removes from the end down to the first other row. With 10 main rows and 16
            // in total, indexes 15 to 10 go, giving one range removal of 6 rows starting at 10.
            for (int i = matchItems.size() - 1; i >= seriesByTimeItems.size(); i--) {
                matchItems.remove(i);
                itemsToRemove++;
            }
            matchesAdapter.notifyItemRangeRemoved(seriesByTimeItems.size(), itemsToRemove);
            MatchesListData eventCountHeader = new MatchesListData();
            eventCountHeader.setShowMatchCount(true);
            eventCountHeader.setLiveEnabled(liveSeries);
            eventCountHeader.setOtherMatchCount(otherEventCount);
            matchItems.add(eventCountHeader);
            matchesAdapter.notifyItemInserted(matchItems.size() - 1);
        } else {
            int itemsToRemove = 0;
            for (int i = matchItems.size() - 1; i >= groupedMatches.size(); i--) {
                matchItems.remove(i);
                itemsToRemove++;
            }
            matchesAdapter.notifyItemRangeRemoved(groupedMatches.size(), itemsToRemove);
            MatchesListData eventCountHeader = new MatchesListData();
            eventCountHeader.setShowMatchCount(true);
            eventCountHeader.setLiveEnabled(liveSeries);
            eventCountHeader.setOtherMatchCount(otherEventCount);
            matchItems.add(eventCountHeader);
            matchesAdapter.notifyItemInserted(matchItems.size() - 1);
        }

        //analytics
        JSONObject props = new JSONObject();
        try {
            props.put("Toggle Status", "Off");
        } catch (JSONException ie) {
        }

        Amplitude.getInstance().logEvent("Toggle Other Events", props);
    }

    /**
     * Turns grouped tournament data into typed rows. With isAllEvents true it adds the top header
     * rows and an other-events header. With false it ends with a bottom cell instead.
     */
    private ArrayList<MatchesListData> buildGroupedItems(ArrayList<TournamentGroupedSeries> groupedSeries,
                                                         boolean isAllEvents, boolean showOtherEvents) {
        ArrayList<MatchesListData> finalItems = new ArrayList<>();
        if (isAllEvents) {
            MatchesListData headerData = new MatchesListData();
            if (isToday) {
                headerData.setLiveHeader(true);
                headerData.setLiveEnabled(liveSeries);
            } else {
                headerData.setSortByTimeHeader(true);
                headerData.setLiveEnabled(false);
                headerData.setLiveHeader(false);
            }

            headerData.setSortByTime(sortByTime);
            headerData.setHideSpoiler(spoilersHidden);
            // The top header is shown when there is any series or when the live filter is on.
            if (seriesCount != 0 || liveSeries) {
                finalItems.add(headerData);
            }

            // The stream pager and news rows appear only on today's page, once handleLiveStreams
            // or handleNewsFeed has found data.
            if (isToday && hasLiveStreams) {
                MatchesListData liveStreamPager = new MatchesListData();
                liveStreamPager.setLiveStreamPager(true);
                finalItems.add(liveStreamPager);
            }

            if (isToday && hasNewsFeed) {
                MatchesListData clipItem = new MatchesListData();
                clipItem.setClipFeeds(true);
                finalItems.add(clipItem);
            }

            //if spoilers are visible, show hide result item for today and the days next to it
            if (!hideResults && AppPreferences.getDefaultPageSize() < 1 && (groupedSeries.size() != 0 || groupedSeriesCache.size() != 0)) {
                // With todayPosition 3, the row is shown for dates at positions 2, 3 and 4.
                // hideResultHeaderShown lets refreshMatches remove it later.
                if (isToday || currentDatePosition ==  todayPosition + 1 || currentDatePosition ==  todayPosition - 1) {
                    MatchesListData hideResultItem = new MatchesListData();
                    hideResultItem.setHideResultHeader(true);
                    finalItems.add(hideResultItem);

                    hideResultHeaderShown = true;
                }
            }

            if (showReviewApp) {
                MatchesListData reviewItem = new MatchesListData();
                reviewItem.setReviewAppHeader(true);
                // The review row goes in at index 1, after the first row. This needs at least one
                // row already in the list.
                finalItems.add(1, reviewItem);
            }

            // The main section header reads as recommended or favourite events depending on the
            // mode, and carries the live count.
            if (seriesCount != 0) {
                MatchesListData dataItem = new MatchesListData();

                dataItem.setEventTypeHeader(true);
                if (!myEvents) {
                    dataItem.setEventHeaderTxt(context.getString(R.string.recommended_events));
                } else {
                    dataItem.setEventHeaderTxt(context.getString(R.string.favorite_events));
                    dataItem.setMyEvent(true);
                }

                dataItem.setLiveSeriesCount(liveSeriesCount);
                dataItem.setOtherEventHeader(false);
                finalItems.add(dataItem);
            }

            // An empty main list still gets a "no matches" row when other events exist. Otherwise
            // the full-page empty text is shown, with the countdown on today's page when a next
            // start is known.
            if (groupedSeries.size() == 0) {
                if (seriesCount != 0) {
                    MatchesListData noMatchItem = new MatchesListData();
                    noMatchItem.setNoMatchesHeader(true);
                    if (liveSeries && getActivity() != null && isAdded()) {
                        noMatchItem.setNoMatchHeaderTxt(context.getString(R.string.match_notification_9));
                    }
                    finalItems.add(noMatchItem);
                } else {
                    noMatchTV.setVisibility(View.VISIBLE);
                    noMatchTV.bringToFront();

                    if (!liveSeries) {
                        if (getActivity() != null && isAdded()) {
                            noMatchTV.setText(getActivity().getString(R.string.no_matches_today_3));
                        }
                    } else if (getActivity() != null && isAdded()) {
                        noMatchTV.setText(getActivity().getString(R.string.match_notification_9));
                    }


                    if (isToday && hasNextSeriesStart && !liveSeries) {
                        countDownTimer.setVisibility(View.VISIBLE);
                        countDownTimer.bringToFront();
                        startCountdown();
                    } else {
                        countDownTimer.setVisibility(View.GONE);
                    }
                }
            }
        } //handle header items

        // Each tournament gets a header row followed by one row per series. Battle-royale games
        // use their own row kind, and every row copies hideResults.
        for (TournamentGroupedSeries groupedGame : groupedSeries) {
            MatchesListData tournamentItem = new MatchesListData();
            tournamentItem.setTournament(groupedGame.getTournament());
            tournamentItem.setTournamentHeader(true);

            finalItems.add(tournamentItem);

            if (groupedGame.getGame() != null && groupedGame.getGame().getMatchType() != null &&
                    groupedGame.getGame().getMatchType().equals("battle_royale")) {
                for (int j = 0; j < groupedGame.getSeries().size(); j++) {
                    MatchesListData matchItem = new MatchesListData();
                    matchItem.setSeries(groupedGame.getSeries().get(j));
                    matchItem.setHideResults(hideResults);
                    matchItem.setMatchSeries(false);
                    matchItem.setTournamentHeader(false);
                    matchItem.setBattleRoyaleSeries(true);
                    finalItems.add(matchItem);
                }
            } else {
                for (int k = 0; k < groupedGame.getSeries().size(); k++) {
                    MatchesListData matchItem = new MatchesListData();
                    matchItem.setSeries(groupedGame.getSeries().get(k));
                    matchItem.setHideResults(hideResults);
                    matchItem.setMatchSeries(true);
                    matchItem.setTournamentHeader(false);

                    finalItems.add(matchItem);
                }
            }
        } //build match items

        // The other-events header carries both counts and whether the section is open. It is added
        // only when other events exist.
        if (isAllEvents) {
            if (otherEventCount != 0) {
                MatchesListData dataItem = new MatchesListData();
                dataItem.setEventTypeHeader(true);
                if (getActivity() != null && isAdded()) {
                    dataItem.setEventHeaderTxt(getActivity().getString(R.string.other_events));
                }
                dataItem.setLiveSeriesCount(otherLiveSeriesCount);
                dataItem.setOtherMatchCount(otherEventCount);
                dataItem.setOtherEventHeader(true);
                dataItem.setOtherEventEnabled(showOtherEvents);

                finalItems.add(dataItem);
            }

        }//build other header

        else {
            MatchesListData cellData = new MatchesListData();
            cellData.setBottomCell(true);

            finalItems.add(cellData);
        }

        return finalItems;

    }

    /**
     * Turns a flat series list into rows for the time-sorted and live layouts. The header logic
     * matches buildGroupedItems, except that there is no hide-result row.
     */
    private ArrayList<MatchesListData> buildSeriesItems(ArrayList<MatchSeriesData> series, boolean allEvents, boolean showOtherEvents) {
        ArrayList<MatchesListData> finalItems = new ArrayList<>();
        if (allEvents) {
            MatchesListData headerItem = new MatchesListData();
            if (isToday) {
                headerItem.setLiveHeader(true);
                headerItem.setLiveEnabled(liveSeries);
            } else {
                headerItem.setSortByTimeHeader(true);
                headerItem.setLiveEnabled(false);
                headerItem.setLiveHeader(false);
            }

            headerItem.setSortByTime(sortByTime);
            headerItem.setHideSpoiler(spoilersHidden);
            if (seriesCount != 0 || liveSeries) {
                finalItems.add(headerItem);
            }

            if (showReviewApp) {
                MatchesListData reviewItem = new MatchesListData();
                reviewItem.setReviewAppHeader(true);
                // Math.min keeps the insert index valid when no header row was added. An empty
                // list puts the review row at 0 instead of 1.
                finalItems.add(Math.min(1, finalItems.size()), reviewItem);
            }

            if (isToday && hasLiveStreams) {
                MatchesListData liveStreamPager = new MatchesListData();
                liveStreamPager.setLiveStreamPager(true);
                finalItems.add(liveStreamPager);
            }

            if (isToday && hasNewsFeed) {
                MatchesListData clipItem = new MatchesListData();
                clipItem.setClipFeeds(true);
                finalItems.add(clipItem);
            }

            if (seriesCount != 0) {
                MatchesListData dataItem = new MatchesListData();
                dataItem.setEventTypeHeader(true);

                if (!myEvents) {
                    dataItem.setEventHeaderTxt(context.getString(R.string.recommended_events));
                } else {
                    dataItem.setEventHeaderTxt(context.getString(R.string.favorite_events));
                    dataItem.setMyEvent(true);
                }

                dataItem.setLiveSeriesCount(liveSeriesCount);
                dataItem.setOtherEventHeader(false);
                finalItems.add(dataItem);
            }

            if (series.size() == 0) {
                if (seriesCount != 0) {
                    MatchesListData noMatchItem = new MatchesListData();
                    noMatchItem.setNoMatchesHeader(true);
                    if (liveSeries && getActivity() != null && isAdded()) {
                        noMatchItem.setNoMatchHeaderTxt(getActivity().getString(R.string.match_notification_9));
                    }

                    finalItems.add(noMatchItem);
                } else {
                    noMatchTV.setVisibility(View.VISIBLE);
                    noMatchTV.bringToFront();

                    if (!liveSeries) {
                        if (getActivity() != null && isAdded()) {
                            noMatchTV.setText(getActivity().getString(R.string.no_matches_today_3));
                        }
                    } else if (getActivity() != null && isAdded()) {
                        noMatchTV.setText(getActivity().getString(R.string.match_notification_9));
                    }


                    if (isToday && hasNextSeriesStart && !liveSeries) {
                        countDownTimer.setVisibility(View.VISIBLE);
                        countDownTimer.bringToFront();
                        startCountdown();
                    } else {
                        countDownTimer.setVisibility(View.GONE);
                    }
                }
            }
        } //handle header items

        // Each series row also carries its game and tournament, since there are no tournament
        // header rows here. Battle-royale games get their own row kind.
        for (MatchSeriesData m : series) {
            MatchesListData matchItem = new MatchesListData();
            matchItem.setSeries(m);
            if (m.getGame() != null) {
                matchItem.setGame(m.getGame());
            }
            matchItem.setTournament(m.getTournament());
            if (m.getGame() != null && m.getGame().getMatchType() != null &&
                    m.getGame().getMatchType().equals("battle_royale")) {
                matchItem.setLiveOrSortByTimeBattleRoyale(true);

            } else {
                matchItem.setLiveOrSortBytimeSeries(true);
            }

            matchItem.setTournamentHeader(false);
            matchItem.setHideResults(hideResults);

            finalItems.add(matchItem);
        } //build match items

        // As in buildGroupedItems, the main list ends with the other-events header and the
        // other-events list ends with a bottom cell.
        if (allEvents) {
            if (otherEventCount != 0) {
                MatchesListData dataItem = new MatchesListData();
                dataItem.setEventTypeHeader(true);
                if (getActivity() != null && isAdded()) {
                    dataItem.setEventHeaderTxt(getActivity().getString(R.string.other_events));
                }
                dataItem.setLiveSeriesCount(otherLiveSeriesCount);
                dataItem.setOtherMatchCount(otherEventCount);
                dataItem.setOtherEventHeader(true);
                dataItem.setOtherEventEnabled(showOtherEvents);
                finalItems.add(dataItem);
            }


        }//build other header

        else {
            MatchesListData cellItem = new MatchesListData();
            cellItem.setBottomCell(true);

            finalItems.add(cellItem);
        }

        return finalItems;
    }

    /**
     * The stored context is what the builders use for strings. The analytics instance is used by
     * onResume to name the screen.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }

    /**
     * The row at the position must hold a series with at least one stream and one chat room entry.
     * The first stream's display name becomes the channel in the player URL passed to the chat
     * screen.
     */
    @Override
    public void onJoinChatClick(int position) {
        Intent chatIntent = new Intent(getActivity(), ChatScreenActivity.class);
        Bundle bundle = new Bundle();
        StringBuilder builder = new StringBuilder();
        builder.append("https://player.twitch.tv/?");
        builder.append("channel=");
        builder.append(matchItems.get(position).getSeries().getStreams().get(0).getDisplayName());
        chatIntent.putExtra("twitch_url", builder.toString());
        chatIntent.putExtra("from_matches_tab", true);
        if (matchItems.get(position) != null && matchItems.get(position).getSeries() != null) {
            bundle.putSerializable("chat_room_data", matchItems.get(position).getSeries().getChatRoomData().get(0));
            chatIntent.putExtras(bundle);
        }
        startActivity(chatIntent);
    }

    /**
     * initViews runs here because it needs the views bound in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        hideSettingsHighlightAndTintSpinner();
        initViews();

    }

    /**
     * Sends the series id to the disable endpoint. Its reply tag has no case, so it only reaches
     * the default log.
     */
    @Override
    public void onNotificationsDisabled(long seriesId, boolean flag, int position, int listType) {
        settingsRequester.requestSeriesById("https://apis.esports.example/v1/esports/series/all-notification/disable/", seriesId, "disable_notification");
    }

    /**
     * Marks the story as viewed locally and redraws, then tells the server. The position indexes
     * newsItems, not matchItems.
     */
    @Override
    public void onClipClick(int position) {
        JSONObject props = new JSONObject();
        try {
            props.put("clip_id", newsItems.get(position).getData().getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        newsItems.get(position).setViewed(true);
        matchesAdapter.notifyDataSetChanged();
        String url = String.format("https://apis.esports.example/v1/feed/mark-news-viewed/%1$s/", newsItems.get(position).getData().getId());
        newsRequester.postUrl(url, "news_item_mark_viewed");
    }

    /**
     * Formats the series id into the reveal path. Nothing is sent until fetchAllEvents has created
     * the requester.
     */
    @Override
    public void onRevealResults(long seriesId) {
        String url = String.format("https://apis.esports.example/v1/esports/series/%1$s/reveal-results/", Long.valueOf(seriesId));

        if (matchesRequester != null) {
            matchesRequester.revealResults("reveal results", url);
        }
    }

    /**
     * Puts the adapter on the list through the shared vertical-list helper, then passes 0L to the list's
     * item animator.
     */
    private void attachAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, true);
        // With a zero change duration, rows changed by notifyItemChanged (after a pin or a
        // notification toggle, for example) redraw at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0L);
    }

    @Override
    public void onNotificationsEnabled(long seriesId, boolean flag, int position, int listType) {
        settingsRequester.requestSeriesById("https://apis.esports.example/v1/esports/series/all-notification/enable/", seriesId, "enable_notification");
    }

    /**
     * The choice is stored for later use. By-games mode asks for recommended stories for the last
     * saved game ids, and turning it off reloads the plain feed. All replies go to handleNewsFeed.
     */
    @Override
    public void onRecommendedStoriesToggle(boolean recommended) {
        newsRecommender = recommended;
        if (recommended) {
            if (byGames) {
                matchesRequester.getRecommendedNewsForGames("https://apis.esports.example/v1/feed/newsfeed/stories/?games[]=%1$s&recommender&tz=%2$s",
                        "news_stories", selectedGameIds);
            } else {
                matchesRequester.getNewsStories("https://apis.esports.example/v1/feed/newsfeed/stories/?recommender&tz=%1$s", "news_stories");
            }
        } else {
            matchesRequester.getNewsStories("https://apis.esports.example/v1/feed/newsfeed/stories/", "news_stories");
        }
    }

    @Override
    public void onPinClick(int position, AppCompatImageView pinIcon) {
        if (getActivity() != null) {
            boolean tournamentInFavorites = false;
            // This is true only when the position is in range, the row's tournament is pinned, and
            // a context is set. In every other case the tap is treated as a pin.
            tournamentInFavorites = matchItems != null && position < matchItems.size() && position >= 0 && matchItems.get(position).getTournament() != null && matchItems.get(position).getTournament().isPinned() && context != null;
            pinTournament(tournamentInFavorites, position);

        }
    }

    /**
     * Sends the tournament and game ids and flips the row's pin state at once, without waiting for
     * the reply.
     */
    private void pinTournament(boolean pinned, int position) {
        if (matchItems != null && matchItems.size() != 0 && matchItems.get(position).getTournament() != null) {
            FavoriteRequests favoriteRequests = new FavoriteRequests(this);
            JSONObject postProps = new JSONObject();
            try {
                postProps.put("tournament_id", matchItems.get(position).getTournament().getId());
                postProps.put("game_id", matchItems.get(position).getTournament().getGame().getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (pinned) {
                favoriteRequests.postFavorite("https://apis.esports.example/v1/esports/tournament/unpin/", "unpin",
                        postProps);
                matchItems.get(position).getTournament().setPinned(false);
                matchesAdapter.notifyItemChanged(position);
            } else {
                favoriteRequests.postFavorite("https://apis.esports.example/v1/esports/tournament/pin/", "pin", postProps);
                matchItems.get(position).getTournament().setPinned(true);
                matchesAdapter.notifyItemChanged(position);
            }

            // This makes the next onRefresh skip the fetch and ask the home fragment to reattach
            // the tab instead.
            pinInProgress = true;
        }

    }
}
