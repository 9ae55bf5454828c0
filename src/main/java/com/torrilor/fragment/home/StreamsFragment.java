package com.torrilor.fragment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.MainActivity;
import com.torrilor.adapter.StreamsAdapter2;
import com.torrilor.model.StreamListResponse;
import com.torrilor.model.eventmodels.StreamListEventModel;
import com.torrilor.utils.CommonUtils;

import app.network.GetApi;
import app.callback.RequestListener;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * StreamsFragment is a fragment that handles list of all the streams from twitch api.
 */
public class StreamsFragment extends Fragment implements RequestListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.streams_rv)
    RecyclerView streamsRV;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.no_content_text)
    TextView noContentTV;
    @BindView(R.id.go_to_top_button)
    ImageView goToTopBtn;

    /**
     * Created in loadStreams. onRefresh and loadNextPage both call it, so they rely on setupViews
     * having run loadStreams first.
     */
    private GetApi loader;

    private StreamsAdapter2 adapter;

    /**
     * Paging state comes from the last response's next link. A refresh clears both until its own
     * response arrives.
     */
    private String nextPageUrl;
    private boolean hasNextPage;

    private Timer refreshTimer;

    private FirebaseAnalytics analytics;

    /**
     * Scroll up to the top item of the list
     */
    private void scrollToTop() {
        // The smooth scroll starts 100 ms after the tap rather than at once.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                streamsRV.smoothScrollToPosition(0);
            }
        }, 100);
    }

    /**
     * Setup scroll listener to enable and disable the go to top button as user scrolls
     */
    private void setupScrollListener() {
        streamsRV.addOnScrollListener(new RecyclerView.OnScrollListener(){
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // An upward scroll (negative dy) shows the go-to-top button. Any other move,
                // including a horizontal-only one with dy of 0, hides it.
                if (dy < 0) {
                    goToTopBtn.setVisibility(View.VISIBLE);
                } else {
                    goToTopBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                // Once the list settles with the first item visible, the button is hidden even if
                // the last move was upward.
                if (firstVisibleItem == 0) {
                    goToTopBtn.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Setup initial view components
     */
    private void setupViews() {
        // Order matters here. The layout manager and adapter must exist before loadStreams,
        // because its response goes straight to adapter.addStreams.
        goToTopBtn.setOnClickListener(this);
        setupSwipeRefresh();
        setupLayoutManager();
        setupAdapter();
        loadStreams();
    }

    /**
     * Setup adapter
     */
    private void setupAdapter() {
        adapter = new StreamsAdapter2(this);
        streamsRV.setAdapter(adapter);
        setupScrollListener();
    }

    /**
     * Call api to load streams
     */
    private void loadStreams() {
        loader = new GetApi(this);
        progressBar.setVisibility(View.VISIBLE);
        String url;
        // The "?games[]=all" query is added only when hasGamesFilter is true. Login state chooses
        // between the feed path and the device path.
        if (CommonUtils.isLoggedIn() && !hasGamesFilter()) {
            url = "https://apis.esportshub.example/v1/feed/twitch-streams/";
        } else if (!CommonUtils.isLoggedIn() && !hasGamesFilter()) {
            url = "https://apis.esportshub.example/v1/device/feed/twitch-streams/";
        } else if (CommonUtils.isLoggedIn() && hasGamesFilter()) {
            url = "https://apis.esportshub.example/v1/feed/twitch-streams/?games[]=all";
        } else {
            url = "https://apis.esportshub.example/v1/device/feed/twitch-streams/?games[]=all";
        }
        // Page argument 0 marks a first-page or next-page load, while onRefresh passes 1. The
        // value comes back as pageNumber in onRequestSuccess and is handed to addStreams.
        loader.fetch(url, "Twitch Streams", 0);
    }

    private void setupLayoutManager() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        streamsRV.setLayoutManager(mLayoutManager);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.torrilor_light_red);
    }

    /**
     * Returns whether all esports are selected in the parent activity's games filter
     * @return True or false based on games filter selection
     */
    private boolean hasGamesFilter() {
        boolean isFilter = false;
        if (getActivity() instanceof MainActivity) {
            isFilter = ((MainActivity) getActivity()).isAllEsportsSelected();
        }
        return isFilter;
    }

    /**
     * This runs for each "refreshStreams" event. The previous timer is cancelled first, so
     * repeated events never leave two timers running.
     */
    private void startAutoRefresh() {
        final Handler handler = new Handler();
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread. The handler brings refreshStreams
                // back to the thread that called startAutoRefresh, and that thread needs a Looper
                // for new Handler() to succeed.
                handler.post(new Runnable() {
                    public void run() {
                        // Any exception from a tick is dropped here, so it cannot escape the
                        // posted runnable.
                        try {
                            refreshStreams();
                        } catch (Exception e) {
                        }
                    }
                });
            }
        };
        // The first refresh comes after 20 s. refreshStreams cancels the timer on that first run,
        // so each event yields a single tick and the 25 s period never repeats.
        refreshTimer.schedule(doAsynchronousTask, 20000, 25000);
    }

    /**
     * Auto refresh ends here. Another "refreshStreams" event is needed to schedule the next one.
     */
    private void refreshStreams() {
        refreshTimer.cancel();
        // Posted to the layout, so the spinner is set from its queue before onRefresh fires.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Called when swipe refresh layout is refresh by user gesture
     */
    @Override
    public void onRefresh() {
        // A zero delay still defers the fetch to a later pass of the handler's queue. A refresh
        // always restarts from the first page.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                String url;
                if (CommonUtils.isLoggedIn()) {
                    url = "https://apis.esportshub.example/v1/feed/twitch-streams/";
                } else {
                    url = "https://apis.esportshub.example/v1/device/feed/twitch-streams/";
                }
                if (hasGamesFilter()) url += "?games[]=all";
                loader.fetch(url, "Twitch Streams", 1);
                //when refresh no next page url and hasNextPage flag will be set to false
                hasNextPage = false;
                nextPageUrl = null;
            }
        }, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_streams, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), StreamsFragment.class.getSimpleName(), StreamsFragment.class.getSimpleName());
        }
    }

    /**
     * Starts the auto refresh when a refresh event is posted
     * @param event Event which binds with this notification event
     */
    @Subscribe
    public void onEvent(StreamListEventModel event) {
        // Only the "refreshStreams" flag starts auto refresh. Any other flag is just logged.
        switch (event.getEventFlag()) {
            case "refreshStreams":
                startAutoRefresh();
                break;
            default:
                Log.d("EVENT FLAG", "Error");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_top_button:
                scrollToTop();
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    /**
     * Called when api response sent by server
     * @param response String object retrieved from api service
     * @param responseTag String object that will be used to differentiate two separate response
     * @param pageNumber Integer object that will be user to notify the caller function about the request
     */
    @Override
    public void onRequestSuccess(String response, String responseTag, int pageNumber) {
        // Only "Twitch Streams" responses are handled. Other tags are logged and ignored.
        switch (responseTag) {
            case "Twitch Streams":
                handleResponse(response, pageNumber);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * Called when there is error during api call
     *
     * @param error     VolleyError object
     * @param errorType String object
     * @param pageNumber Integer object
     */
    @Override
    public void onRequestError(VolleyError error, String errorType, int pageNumber) {
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Called from onRequestSuccess method to handle API response
     * @param response String object retrieved from api service
     * @param pageNumber Integer object that will be user to notify the caller function about the request
     */
    private void handleResponse(String response, int pageNumber) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        StreamListResponse streamListResponse = new Gson().fromJson(response,
                StreamListResponse.class);
        // A null next link marks the last page, which makes loadNextPage stop there.
        hasNextPage = streamListResponse.getData().getNext() != null;
        nextPageUrl = streamListResponse.getData().getNext();
        adapter.addStreams(streamListResponse.getData().getResults(), pageNumber, hasNextPage,
                nextPageUrl);
    }

    public TextView getNoContentTextView() {
        return noContentTV;
    }

    public void loadNextPage() {
        // Does nothing when there is no next page, including right after a refresh until its
        // response arrives.
        if (hasNextPage) loader.fetch(nextPageUrl, "Twitch Streams", 0);
    }

}
