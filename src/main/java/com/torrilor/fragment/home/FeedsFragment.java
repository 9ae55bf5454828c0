/*
 * Shows a community feed in a pull-to-refresh RecyclerView, with a panel for lost connection and a
 * bottom sheet for creating new posts. onViewCreated builds the views, the FeedRequester and two
 * broadcast receivers, then asks for clips; every network reply comes back through
 * onRequestSuccess or onRequestError, keyed by the tag string given with the request. A clips
 * reply rebuilds the FeedsAdapter in setupAdapter, which then asks the requester for post cards
 * from the popular or the new list, depending on isNews and on the filter MainActivity reports as
 * selected. EventBus events, connectivity broadcasts and activity results lead back into
 * refreshFeeds, onRefresh or loadClips. EventBus is registered in onStart, the receivers in
 * onActivityCreated, and both are dropped in onDestroy; onPause writes the first 30 adapter
 * results to preferences on a worker thread.
 */
package com.torrilor.fragment.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.CreateNewPostActivity;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.adapter.FeedsAdapter;
import com.torrilor.app.Application;
import com.torrilor.model.CardVoteResponseBody;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.RefreshHomeAdapterEventModel;
import com.torrilor.model.eventmodels.FeedsListEventModel;
import com.torrilor.model.eventmodels.RefreshStickyEvent;
import com.torrilor.model.feeds.ClipsOfFeedResponse;
import com.torrilor.model.feeds.ClipsOfFeeds;
import com.torrilor.model.feeds.ReactionIconData;
import com.torrilor.model.feeds.ReactionIconResponse;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import app.network.FeedRequester;
import app.network.SimpleRequest;
import app.callback.NavigationListener;
import app.callback.SelectionImageListener;
import app.callback.ItemRemoveListener;
import app.callback.RequestListener;
import app.callback.FollowActionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for swipe refresh, request results, clicks and the adapter's
 * item callbacks, which is why setupAdapter passes `this` to FeedsAdapter in several argument
 * slots.
 */
public class FeedsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, RequestListener, View.OnClickListener, NavigationListener, ItemRemoveListener, FollowActionListener, SelectionImageListener {

    @BindView(R.id.my_feeds_recycler_view)
    RecyclerView feedsProductListRV;
    @BindView(R.id.no_internet_txt)
    TextView noInternetText;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.empty_text)
    TextView emptyTV;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.overlay)
    View overlay;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.head_new_post)
    TextView headNewPost;
    @BindView(R.id.img_link)
    CircleImageView imgLink;
    @BindView(R.id.img_txt_post)
    CircleImageView imgTxtPost;
    @BindView(R.id.ic_image_upload)
    CircleImageView imgUpload;
    @BindView(R.id.txt_link)
    TextView txtLink;
    @BindView(R.id.txt_post)
    TextView txtPost;
    @BindView(R.id.txt_image)
    TextView txtImage;
    /**
     * Bound here by ButterKnife and looked up again with findViewById in initViews; both give the
     * same view.
     */
    @BindView(R.id.go_to_top_button)
    ImageView goToTopBtn;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Built in initRequestManager with this fragment as its listener, so every request it sends
     * reports back to onRequestSuccess or onRequestError. It is null until onViewCreated has run.
     */
    private FeedRequester requestManager;
    private FeedsAdapter feedsAdapter;
    /**
     * Read by setupAdapter, updateHypeState, updateCommentCount and onActivityResult; each of them
     * handles the null case.
     */
    private List<Result> storyResults;
    /**
     * Set in onAttach; the three filter checks cast it to MainActivity and report false for any
     * other host.
     */
    private FragmentActivity activity;
    private MainActivity mainActivity;
    private FirebaseAnalytics firebaseAnalytics;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Handed to each new FeedsAdapter and indexed by position in onItemClick. handleClipsResponse
     * replaces it only in news mode and only with a non-empty list.
     */
    private ArrayList<ClipsOfFeeds> clips;

    /**
     * Filled from the "isNews" argument, a different key from the "is_news" argument that sets
     * isNews below; the two flags can differ.
     */
    private boolean isNewsBundle = false;
    /**
     * When true, the next clips reply only redraws the current adapter instead of building a new
     * one, and the flag is reset to false.
     */
    private boolean refreshAdapterOnly = false;
    /**
     * Guards loadClipsOnce so the first clips request is made a single time for this fragment
     * instance.
     */
    private boolean initialLoadDone = false;
    /**
     * Chooses between the popular and the new posts endpoints in setupAdapter and sets the
     * "is_news" extra in onNewsClick.
     */
    private boolean isNews = false;



    /**
     * Both receivers are created in setupView, registered in onActivityCreated for the
     * INTERNET_LOST and INTERNET_RECONNECTED actions, and unregistered in onDestroy.
     */
    private BroadcastReceiver internetLostReceiver;
    private BroadcastReceiver internetRestoredReceiver;

    /**
     * Dispatches on the tag given when the request was sent. Tags such as "news_item_mark_viewed",
     * "clips_viewed" and "hide_spoiler_revealed" have no case here and only reach the log in the
     * default branch.
     */
    @Override
    public void onRequestSuccess(String response, String requestTag, int requestIndex) {
        // Stopped first for every tag, since any reply ends a pull-to-refresh that may be showing.
        swipeLayout.setRefreshing(false);

        switch (requestTag) {
            case "saveHype":
                progressBar.setVisibility(View.GONE);
                break;
            case "deleteHype":
                progressBar.setVisibility(View.GONE);
                break;
            case "CardVotes":
                handleVoteResponse(response);
                progressBar.setVisibility(View.GONE);
                break;
            case "clips":
                // Parses the clips, then either redraws the adapter or builds a new one, which
                // also starts the card request.
                handleClipsResponse(response);
                progressBar.setVisibility(View.VISIBLE);
                break;
            case "reaction_icons":
                // Stores the icon data in preferences; nothing on screen changes here.
                handleReactionIcons(response);
                progressBar.setVisibility(View.GONE);
                break;
            case "report_feeds":
                // Only a toast is shown; the progress bar is left as it is.
                Toast.makeText(getContext(), "Post reported", Toast.LENGTH_LONG).show();
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * Replies with status 500 or 502 show the maintenance message; every other error, including
     * one with no HTTP response at all, goes to the else branch. Nothing happens, Crashlytics
     * logging included, once the fragment is detached.
     */
    @Override
    public void onRequestError(VolleyError volleyError, String requestType, int requestIndex) {
        swipeLayout.setRefreshing(false);
        if (volleyError != null && isAdded() && (getActivity() != null)) {
            // Example: a 502 reply shows server_under_maintenance in the offline panel, while a
            // 404 or a timeout with no networkResponse asks HomeFragment for its matches tab
            // fragment.
            if (volleyError.networkResponse != null && (volleyError.networkResponse.statusCode == 500 || volleyError.networkResponse.statusCode == 502)) {
                showNoInternet(getString(R.string.server_under_maintenance));
            } else {
                if (getActivity() != null) {
                    // The cast requires the host activity to be MainActivity.
                    HomeFragment homeFragment = ((MainActivity) getActivity()).findHomeFragment();
                    if (homeFragment != null) {
                        homeFragment.getMatchesTabFragment();
                    }
                }
            }
            Crashlytics.logException(volleyError);
        }
    }

    /**
     * Gson maps the JSON onto CardVoteResponseBody and the counts go straight to the adapter, so
     * feedsAdapter must already exist when a CardVotes reply arrives.
     */
    private void handleVoteResponse(String response) {
        Gson gson = new Gson();
        CardVoteResponseBody cardVoteResponseBody = gson.fromJson(response, CardVoteResponseBody.class);
        feedsAdapter.setVoteCounts(cardVoteResponseBody.getData());
    }

    /**
     * Outside news mode, or when the reply is empty, the old clips list is kept, which is null
     * before any news reply has filled it. The adapter is then either redrawn or rebuilt,
     * depending on refreshAdapterOnly.
     */
    private void handleClipsResponse(String response) {
        Gson gson = new Gson();
        ClipsOfFeedResponse clipsOfFeedResponse = gson.fromJson(response, ClipsOfFeedResponse.class);
        if (isNews && clipsOfFeedResponse != null && clipsOfFeedResponse.getData() != null && clipsOfFeedResponse.getData().size() > 0) {
            clips = clipsOfFeedResponse.getData();
        }
        if (refreshAdapterOnly) {
            feedsAdapter.notifyDataSetChanged();
            refreshAdapterOnly = false;
        } else {
            setupAdapter();
        }

    }

    /**
     * Builds a map keyed by each icon's code, in reply order, and saves it to preferences. If a
     * code repeats, the later entry replaces the value but keeps the first entry's position, as
     * LinkedHashMap does on re-insertion.
     */
    private void handleReactionIcons(String response) {
        Gson gson = new Gson();
        ReactionIconResponse reactionIconResponse = gson.fromJson(response, ReactionIconResponse.class);
        if (reactionIconResponse != null && reactionIconResponse.getData() != null) {

            ArrayList<ReactionIconData> dataArray = new ArrayList<ReactionIconData>();
            LinkedHashMap<String, ReactionIconData> reactionIconDataMap = new LinkedHashMap<String, ReactionIconData>();
            dataArray.addAll(reactionIconResponse.getData());

            for (ReactionIconData data : dataArray) {
                reactionIconDataMap.put(data.getCode(), data);
            }
            AppPreferences.saveFeedReactionsData(getContext(), reactionIconDataMap);
        }
    }

    /**
     * Hides the whole swipe layout, so the list stays hidden until showFeedsList makes it visible
     * again.
     */
    private void showNoInternet(String message) {
        noInternetLayout.setVisibility(View.VISIBLE);
        noInternetLayout.bringToFront();
        noInternetText.setText(message);
        swipeLayout.setVisibility(View.GONE);
    }

    // Caches up to the first 30 feed items on a background thread
    private void cacheTopFeeds() {

        // The 30 is only an initial capacity; the list is filled on the worker thread.
        final List<Result> cachedResults = new ArrayList<>(30);
        Thread cacheThread = new Thread(
                new Runnable() {
                    @Override
                    public void run() {

                        // The adapter is read when the thread runs, not when the task was started,
                        // and nothing is saved if it is null by then.
                        if (getFeedsAdapter() != null) {
                            List<Result> origList = getFeedsAdapter().getResults();
                            if (origList != null && !origList.isEmpty()) {
                                int cacheCount = 30;
                                // Example: 45 results cache items 0 to 29, and 12 results cache
                                // all 12.
                                if (origList.size() <= cacheCount) {
                                    cacheCount = origList.size();
                                }
                                for (int i = 0; i < cacheCount; i++) {
                                    cachedResults.add(origList.get(i));
                                }
                                // The application context is used rather than the fragment's
                                // context, since the fragment may be gone by the time the thread
                                // runs.
                                AppPreferences.saveMyFeedCacheData(Application.getInstance().getApplicationContext(), cachedResults);
                            } else {
                                // An empty or null result list writes null, replacing the previous
                                // cache.
                                AppPreferences.saveMyFeedCacheData(Application.getInstance().getApplicationContext(), null);
                            }
                        }
                    }
                });
        cacheThread.start();
    }


    @Override
    public void onRefresh() {
        // With network the clips are reloaded, deferred when an adapter already exists. Without
        // network, the offline message replaces the list.
        if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
            if (feedsAdapter != null) {
                // A Handler with no Looper argument binds to the calling thread, here the UI
                // thread. The zero delay queues the request to run after the current callback
                // returns instead of inside it.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        requestManager.loadTournamentPage("https://apis.playfield.example/v1/esports/clips/", "clips");
                    }
                }, 0);
            } else {
                requestManager.loadTournamentPage("https://apis.playfield.example/v1/esports/clips/", "clips");
            }
        } else {
            // No request is sent on this path, so nothing else would end the spinner.
            swipeLayout.setRefreshing(false);
            if (getActivity() != null && isAdded()) {
                showNoInternet(getString(R.string.connection_lost));
            }
        }
    }


    /**
     * The dialog can be dismissed neither by an outside touch nor by the back key.
     */
    private void initProgressDialog() {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.setCancelable(false);
    }

    /**
     * An expanded new-post sheet takes the tap and only collapses. Otherwise the item is marked
     * viewed on the server and PostDetailsActivity opens with request code 3; onActivityResult
     * reloads when it returns result code 55.
     */
    @Override
    public void onNewsClick(int newsId) {
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // %1$s puts newsId into the path as its decimal text.
            String url = String.format("https://apis.playfield.example/v1/feed/mark-news-viewed/%1$s/", newsId);
            requestManager.postUrl(url, "news_item_mark_viewed");
            Intent intent = new Intent(getContext(), PostDetailsActivity.class);
            // Stored as a long extra, so the reader must ask for a long; an int stored under this
            // key would not be returned by a long getter.
            intent.putExtra("news_id", (long) newsId);
            if (isNews) {
                intent.putExtra("is_news", true);
            } else {
                intent.putExtra("is_news", false);
            }
            startActivityForResult(intent, 3);
        }
    }


    private void attachScrollListener() {
        feedsProductListRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Undoes the registrations from onStart and onActivityCreated. unregisterReceiver throws
     * IllegalArgumentException for a receiver that was never registered; that is caught so
     * super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            getActivity().unregisterReceiver(this.internetLostReceiver);
            getActivity().unregisterReceiver(this.internetRestoredReceiver);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (feedsAdapter != null) {
            // The cache is written only once an adapter exists, that is, after at least one clips
            // reply.
            cacheTopFeeds();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports the class name as the screen to Firebase Analytics; firebaseAnalytics was
            // obtained in onAttach.
            firebaseAnalytics.setCurrentScreen(getActivity(), FeedsFragment.class.getSimpleName(), FeedsFragment.class.getSimpleName());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, and onStart runs on every return
        // to the foreground, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onShareClick(String shareUrl) { // for sharing of news
        // A null or empty URL shares nothing.
        if (shareUrl != null && !shareUrl.isEmpty()) {
            String shareMessage = "Shared from the Playfield eSports app: " + shareUrl;
            CommonUtils utils = new CommonUtils();
            utils.shareText(getContext(), shareMessage);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the go-to-top and retry buttons use this listener, both wired in initViews; any
        // other id is logged.
        int id = v.getId();
        if (id == R.id.go_to_top_button) {
            scrollToTop();
        } else if (id == R.id.retry_button) {
            // With no network the retry tap does nothing and the offline panel stays.
            if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
                loadClips();
                showFeedsList();
            }
        } else {
            Log.d("EVENT ID", "Error");
        }
    }

    @Override
    public void onRevealFeedResults(int newsID) {
        // The reply comes back with the tag "hide_spoiler_revealed", which onRequestSuccess only
        // logs.
        String url = String.format("https://apis.playfield.example/v1/feed/mark-news-reveal-results/%1$s/", newsID);
        requestManager.postUrl(url, "hide_spoiler_revealed");
    }

    @Override
    public void onItemClick(int position) { // for clip viewing
        // Same rule as onNewsClick: an expanded sheet swallows the first tap by collapsing.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            JSONObject jsonObject = new JSONObject();
            try {
                // position indexes into clips, so it must be in range of the current clip list. If
                // the put fails, the request is still sent without the id.
                jsonObject.put("clip_id", clips.get(position).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The clip is marked viewed locally and redrawn before the request is sent, so the
            // screen changes without waiting for the server.
            clips.get(position).setViewed(true);
            feedsAdapter.notifyDataSetChanged();
            requestManager.postJson("https://apis.playfield.example/v1/esports/clips/mark-viewed/", "clips_viewed", jsonObject);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates and binds the views; all other setup waits until onViewCreated.
        View view = inflater.inflate(R.layout.activity_my_feeds, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets up the list, swipe refresh, the new-post bottom sheet and its buttons. Each of the
     * text, link and image buttons collapses the sheet and opens CreateNewPostActivity with
     * request code 1; a result code of 10 makes onActivityResult reload the feed.
     */
    private void initViews(View view) {
        goToTopBtn = (ImageView) view.findViewById(R.id.go_to_top_button);
        goToTopBtn.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        feedsProductListRV.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        feedsProductListRV.setLayoutManager(layoutManager);
        feedsProductListRV.setItemAnimator(new DefaultItemAnimator());
        setupSwipeRefresh(this);
        View bootSheet = rootLayout.findViewById(R.id.layout_new_post);
        // The bottom sheet is the layout_new_post child of the CoordinatorLayout;
        // BottomSheetBehavior.from needs that view to carry a BottomSheetBehavior in its layout
        // params.
        bottomSheetBehavior = BottomSheetBehavior.from(bootSheet);

        imgLink.setImageResource(R.drawable.ic_link_post_new);
        imgTxtPost.setImageResource(R.drawable.ic_text_post_new);
        imgUpload.setImageResource(R.drawable.ic_image_user_post);
        // MULTIPLY mode tints the spinner's own drawable with red.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });

        imgTxtPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                Intent intent = new Intent(getContext(), CreateNewPostActivity.class);
                intent.putExtra("is_link", false);
                intent.putExtra("type", "text");
                startActivityForResult(intent, 1);
            }
        });

        imgLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                Intent intent = new Intent(getContext(), CreateNewPostActivity.class);
                intent.putExtra("is_link", true);
                intent.putExtra("type", "link");
                startActivityForResult(intent, 1);
            }
        });

        imgUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                Intent intent = new Intent(getContext(), CreateNewPostActivity.class);
                intent.putExtra("is_link", false);
                intent.putExtra("type", "image");
                startActivityForResult(intent, 1);

            }
        });

        if (bottomSheetBehavior != null) {
            // The overlays are hidden when the sheet collapses and also when it expands; dragging,
            // settling and hidden states leave them as they are.
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    switch (newState) {
                        case BottomSheetBehavior.STATE_COLLAPSED:
                            overlay.setVisibility(View.GONE);
                            // The activity's overlay is hidden only when the host is MainActivity.
                            if (getActivity() instanceof MainActivity){
                                ((MainActivity)getActivity()).getOverlay().setVisibility(View.GONE);
                            }
                            break;
                        case BottomSheetBehavior.STATE_EXPANDED:
                            overlay.setVisibility(View.GONE);
                            if (getActivity() instanceof MainActivity){
                                ((MainActivity)getActivity()).getOverlay().setVisibility(View.GONE);
                            }
                            break;
                        case BottomSheetBehavior.STATE_DRAGGING:

                            break;
                        case BottomSheetBehavior.STATE_SETTLING:

                            break;
                        case BottomSheetBehavior.STATE_HIDDEN:

                            break;
                        default:
                            Log.d("STATE", "Error");
                    }
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    private void applyTypefaces() {
        headNewPost.setTypeface(Fonts.proximaNovaRegular());
        txtLink.setTypeface(Fonts.proximaNovaSemibold());
        txtPost.setTypeface(Fonts.proximaNovaSemibold());
        txtImage.setTypeface(Fonts.proximaNovaSemibold());
    }



    /**
     * Needs an arguments bundle and a MainActivity host: getArguments() is dereferenced with no
     * null check, and getContext() is cast to MainActivity. setupView runs before loadClipsOnce
     * because the clips request goes through requestManager, which setupView creates.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity = (MainActivity) getContext();
        setupView(view);
        setHasOptionsMenu(false);
        isNews = getArguments().getBoolean("is_news", false);
        loadClipsOnce();
        Amplitude.getInstance().logEvent("Community Tab");
    }

    /**
     * readNewsArgument runs before anything that reads isNewsBundle, and initRequestManager before
     * any request. The two receivers are only built here; they start receiving once
     * onActivityCreated registers them.
     */
    private void setupView(View view) {
        readNewsArgument();
        initViews(view);
        initRequestManager();
        initProgressDialog();
        initHelper();
        applyTypefaces();
        internetLostReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A lost connection stops any refresh and replaces the list with the
                // connection_lost message.
                swipeLayout.setRefreshing(false);
                showNoInternet(getString(R.string.connection_lost));
            }
        };
        internetRestoredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A restored connection shows the list again and loads clips anew.
                showFeedsList();
                loadClips();
            }
        };
    }

    private void readNewsArgument() {
        // A missing "isNews" key gives false.
        isNewsBundle = getArguments().getBoolean("isNews");
    }

    /**
     * True only when the host MainActivity reports isHomeSelected. setupAdapter and loadNewPosts
     * test this check first, then the first, then the second; the first true one picks the
     * request, and when none is true no card request is sent.
     */
    private boolean isThirdFilterActive() {
        if (activity instanceof MainActivity) {
            MainActivity act = (MainActivity) activity;
            boolean clipsFilterSelected = act.isHomeSelected();
            return clipsFilterSelected;
        }
        return false;
    }

    /**
     * True only when the host MainActivity reports isAllEsportsSelected; false for any other host.
     */
    private boolean isFirstFilterActive() {
        if (activity instanceof MainActivity) {
            MainActivity act = (MainActivity) activity;
            boolean eSportsFilterSelected = act.isAllEsportsSelected();
            return eSportsFilterSelected;
        }
        return false;
    }

    /**
     * True only when the host MainActivity reports isSingleGameSelected; this filter is the only
     * one whose card request carries a game id.
     */
    private boolean isSecondFilterActive() {
        if (activity instanceof MainActivity) {
            MainActivity act = (MainActivity) activity;
            boolean eGamingFilterSelected = act.isSingleGameSelected();
            return eGamingFilterSelected;
        }
        return false;
    }

    private void reportFeed(int id) {
        // Sent with the tag "report_feeds", whose success shows the "Post reported" toast.
        requestManager.postObjectRef(id, "https://apis.playfield.example/v1/reports/report/", "report_feeds", "post");
    }


    private void initHelper() {
        SimpleRequest simpleRequest = new SimpleRequest(this);
    }

    private void initRequestManager() {
        // The requester reports back to this fragment, and setFragment hands it the fragment
        // itself as well.
        requestManager = new FeedRequester(this);
        requestManager.setFragment(FeedsFragment.this);
    }

    private void setupSwipeRefresh(FeedsFragment feedsFragment) {
        // The fragment passed in becomes the refresh listener, so a pull gesture calls onRefresh.
        swipeLayout.setOnRefreshListener(feedsFragment);
        swipeLayout.setColorSchemeResources(R.color.torrilor_light_red);
    }

    /**
     * A new FeedsAdapter replaces the old one on every call. With results, the last result's next
     * URL decides paging; without, the adapter starts from an empty list. Card loading then picks
     * the popular endpoint when isNews is true and the new endpoint otherwise. Example: isNews
     * false, only the single-game filter selected and game 7 chosen gives loadCards on the new
     * endpoint with true, false, true, 7.
     */
    private void setupAdapter() {
        if (storyResults != null) {
            feedsAdapter = new FeedsAdapter(storyResults, FeedsFragment.this, isNewsBundle, clips, false, this, this, isNews, this, progressBar);
            // The next-page URL is read from the last result; a null URL turns paging off.
            String nextUrlText = storyResults.get(storyResults.size() - 1).getNextUrl();
            if (nextUrlText != null) {
                feedsAdapter.setCanLoadMore(true);
                feedsAdapter.setNextUrl(nextUrlText);
            } else {
                feedsAdapter.setCanLoadMore(false);
            }
        } else {
            feedsAdapter = new FeedsAdapter(new ArrayList<Result>(), FeedsFragment.this, isNewsBundle, clips, false, this, this, isNews, this, progressBar);
        }
        getFeedsRecyclerView().setAdapter(feedsAdapter);
        feedsAdapter.notifyDataSetChanged();
        // The listener is set after setAdapter, so the requester is attached to the adapter that
        // is now on screen.
        feedsAdapter.setListener(requestManager);
        swipeLayout.setRefreshing(false);
        if (isNews) {
            if (storyResults != null && !storyResults.isEmpty()) {
                feedsAdapter.setCanLoadMore(storyResults.get(storyResults.size() - 1).getNextUrl() != null);
                feedsAdapter.setNextUrl(storyResults.get(storyResults.size() - 1).getNextUrl());
                if (isThirdFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/popular/v3/?games[]=%1s", true, false,false,0, progressBar);
                } else if (isFirstFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/popular/v3/?games[]=%1s", true,false,false,0,progressBar);
                } else if (isSecondFilterActive()) {
                    // Only the second filter sends a game id. It defaults to 0 when the host is
                    // not MainActivity.
                    int gameId = 0;
                    if (getActivity() instanceof MainActivity) {
                        gameId = ((MainActivity) getActivity()).getSelectedGameId();
                    }
                    // Only this call passes true in the fourth argument together with the selected
                    // game id.
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/popular/v3/?games[]=%1s", true, false,true, gameId, progressBar);
                }
            } else {
                if (isThirdFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/popular/v3/?games[]=%1s", true, false,false,0, progressBar);
                } else if (isFirstFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/popular/v3/?games[]=%1s", true, false,false,0, progressBar);
                } else if (isSecondFilterActive()) {
                    int gameId = 0;
                    if (getActivity() instanceof MainActivity) {
                        gameId = ((MainActivity) getActivity()).getSelectedGameId();
                    }
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/popular/v3/?games[]=%1s", true, false,true, gameId, progressBar);
                }
            }
        } else {
            if (storyResults != null && !storyResults.isEmpty()) {
                feedsAdapter.setCanLoadMore(storyResults.get(storyResults.size() - 1).getNextUrl() != null);
                feedsAdapter.setNextUrl(storyResults.get(storyResults.size() - 1).getNextUrl());
                if (isThirdFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true, false,false,0, progressBar);
                } else if (isFirstFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true, false,false,0,progressBar);
                } else if (isSecondFilterActive()) {
                    int gameId = 0;
                    if (getActivity() instanceof MainActivity) {
                        gameId = ((MainActivity) getActivity()).getSelectedGameId();
                    }
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true, false,true, gameId, progressBar);
                }
            } else {
                if (isThirdFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true, false,false,0, progressBar);
                } else if (isFirstFilterActive()) {
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true,false,false,0, progressBar);
                } else if (isSecondFilterActive()) {
                    int gameId = 0;
                    if (getActivity() instanceof MainActivity) {
                        gameId = ((MainActivity) getActivity()).getSelectedGameId();
                    }
                    requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true, false,true, gameId, progressBar);
                }
            }
        }
        // Posting to the view's queue clears the spinner after any work already queued there,
        // covering a refresh started while the adapter was being built.
        swipeLayout.post(new Runnable() {
                             @Override
                             public void run() {
                                 swipeLayout.setRefreshing(false);
                             }
                         }
        );
        attachScrollListener();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context received here is cast to FragmentActivity and stored for the filter checks.
        this.activity = (FragmentActivity) context;
        if (getContext() != null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    public TextView getEmptyTextView() {
        return emptyTV;
    }

    public FeedsAdapter getFeedsAdapter() {
        return feedsAdapter;
    }

    public RecyclerView getFeedsRecyclerView() {
        return feedsProductListRV;
    }

    public void showFeedsList() {
        // Undoes showNoInternet: the list becomes visible and the offline panel is hidden.
        swipeLayout.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
    }


    /**
     * Sends nothing unless preferences say the app has run before. Without network it shows the
     * offline panel instead; with network the spinner shows and the reply arrives under the
     * "clips" tag.
     */
    public void loadClips() {
        if (AppPreferences.hasRanBefore(getActivity()) && getActivity() != null) {
            if (CommonUtils.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.bringToFront();
                requestManager.loadTournamentPage("https://apis.playfield.example/v1/esports/clips/", "clips");
            } else {
                showNoInternet(getString(R.string.connection_lost));
            }
        }
    }

    /**
     * initialLoadDone becomes true whether or not loadClips actually sent a request, so a skipped
     * first load is not tried again through this method.
     */
    public void loadClipsOnce() {
        if (!initialLoadDone) {
            loadClips();
            initialLoadDone = true;
        }
    }

    public void refreshFeeds() {
        // Runs on the UI thread through the view's message queue, so callers on other threads,
        // such as EventBus posters, reach the views only there.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(false);
                onRefresh();
            }
        });
    }

    public void stopRefreshing() {
        swipeLayout.setRefreshing(false);
    }

    public void scrollToTop() {
        Handler handler = new Handler();
        // Scrolling starts after a 100 ms delay, then animates to item 0.
        handler.postDelayed(new Runnable() {
            public void run() {
                feedsProductListRV.smoothScrollToPosition(0);
            }
        }, 100);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onViewCreated has already run by now, so requestManager exists and the reaction icons
        // can be requested. The receivers built in setupView start listening here.
        requestReactionIcons();
        this.getActivity().registerReceiver(this.internetLostReceiver,
                new IntentFilter("INTERNET_LOST"));
        this.getActivity().registerReceiver(this.internetRestoredReceiver,
                new IntentFilter("INTERNET_RECONNECTED"));
    }

    /**
     * With no thread mode given, EventBus delivers on the posting thread, so this may run off the
     * UI thread; refreshFeeds moves its work onto the view queue.
     */
    @Subscribe
    public void onEvent(FeedsListEventModel eventModel) {
        switch (eventModel.getEventFlag()) {
            case "refreshFeeds":
                refreshFeeds();
                break;
            case "hyped":
                updateHypeState(eventModel.isHyped(), eventModel.getNewsId());
                break;
            // The event carries the post id and its new total comment count.
            case "createImageComment":
                int commentCount = eventModel.getCommentCount();
                updateCommentCount(eventModel.getNewsId(), commentCount);
                break;
            case "progressBarOn":
                // Only brings the spinner to the front; its visibility is left unchanged.
                if (eventModel.isProgressOn()) {
                    progressBar.bringToFront();
                }
                break;
            default:
                Log.d("EVENT FLAG", "Error");
        }
    }

    /**
     * Delivered on the main thread, and also right at registration if a sticky event was posted
     * earlier. The event is not removed here, so it stays with EventBus and a later registration
     * in onStart receives it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshStickyEvent refreshStickyEvent) {
        Map<String, Boolean> keyValuePair = refreshStickyEvent.getKey();
        // Only the first entry is read, so the map must not be empty; next() on an empty map
        // throws NoSuchElementException.
        Map.Entry<String, Boolean> entry = keyValuePair.entrySet().iterator().next();
        if (entry.getKey().equals("refresh")) {
            if (entry.getValue()) {
                refreshFeeds();
            }
        }
    }

    // Looks up the news item's position in the feed results and passes it to onHypeChanged.
    private void updateHypeState(boolean isHypedFlag, long newsId) {
        if (storyResults == null) {
            return;
        }
        // Example: ids [11, 42, 7] with newsId 42 gives position 1. An id with no match leaves the
        // position at 0.
        int positionInFeedResults = 0;
        for (int i = 0; i < storyResults.size(); i++) {
            long currentResultId = storyResults.get(i).getData().getId();
            if (newsId == currentResultId) {
                positionInFeedResults = i;
                break;
            }
        }
        onHypeChanged(positionInFeedResults);
    }

    /**
     * Updates the current feeds results with the comment data of the news item that the user selected.
     *
     * @param newsId is the news item selected
     * @param comments is the new total comment count
     */
    private void updateCommentCount(long newsId, int comments) {
        if (storyResults == null) {
            return;
        }
        // The same linear search as updateHypeState: the first result whose id equals newsId gives
        // the index, else it stays 0.
        int positionInFeedResults = 0;
        for (int i = 0; i < storyResults.size(); i++) {
            long currentResultId = storyResults.get(i).getData().getId();
            if (newsId == currentResultId) {
                positionInFeedResults = i;
                break;
            }
        }
        // The result at that index must have comments data, because its total is overwritten in
        // place before the list is redrawn.
        storyResults.get(positionInFeedResults).getCommentsData().setTotalCount(comments);
        feedsAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible reloads clips only while the preference flag is set, and clears the
        // flag, so each time the flag is set gives one reload.
        if (isVisibleToUser) {
            if (AppPreferences.shouldRefreshFeedsTab()) {
                loadClips();
                AppPreferences.setRefreshFeedsTab(false);

            }
        }
    }

    @Override
    public void onUpvoteToggle(int newsId, int position, boolean upvoted) {
        // A logged-in user's toggle goes to the server: upvoted sends to the upvote endpoint,
        // otherwise to the unvote endpoint. The second argument, the same in both branches, is the
        // reply tag, which has no case in onRequestSuccess. Logged-out users are sent to sign-up
        // with request code 101.
        if (CommonUtils.isLoggedIn()) {
            if (upvoted) {
                requestManager.sendNewsId("https://apis.playfield.example/v1/feed/newsfeed/upvote/", "https://apis.playfield.example/v1/feed/newsfeed/upvote/", newsId);
            } else {
                requestManager.postNewsId("https://apis.playfield.example/v1/feed/newsfeed/unvote/", "https://apis.playfield.example/v1/feed/newsfeed/upvote/", newsId);
            }
        } else {
            AppPreferences.setFromCommentScreen(true, getContext());
            Intent signUpIntent = new Intent(getContext(), EmailSignUpActivity.class);
            startActivityForResult(signUpIntent, 101);
        }
    }

    @Override
    public void onHypeChanged(int position) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 with result 10 follows a new post: the feed refreshes and the new-posts
        // cards are requested.
        if (requestCode == 1 && resultCode == 10) {
            if (getActivity() != null && getActivity() instanceof MainActivity) {
            }
            refreshFeeds();
            loadNewPosts();
        } else if (resultCode == 15) {
            int position = data.getExtras().getInt("newsId");
            if (storyResults == null) {
                onRefresh();
            }
        } else if (requestCode == 101
                && resultCode == 5) {
            // Sign-up returning result 5 posts a RefreshHomeAdapterEventModel for other
            // subscribers.
            EventBus.getDefault().post(
                    new RefreshHomeAdapterEventModel(true, true));
        }

        // A separate check, not part of the chain above: returning from PostDetailsActivity
        // (request code 3) with result 55 reloads clips.
        if (requestCode == 3 && resultCode == 55) {
            onRefresh();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Uses the same filter order as setupAdapter but always requests the new posts endpoint,
     * whatever isNews is.
     */
    private void loadNewPosts() {
        if (isThirdFilterActive()) {
            requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true,false,false,0, progressBar);
        } else if (isFirstFilterActive()) {
            requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true,false,false,0, progressBar);
        } else if (isSecondFilterActive()) {
            int gameId = 0;
            if (getActivity() instanceof MainActivity) {
                gameId = ((MainActivity) getActivity()).getSelectedGameId();
            }
            requestManager.loadCards("https://apis.playfield.example/v1/m/home/community/posts/new/v3/?games[]=%1s", true,false,true,gameId, progressBar);
        }
    }

    @Override
    public void onMoreClick(int postId, ImageView reportView, int itemPosition) {
        if (getActivity() != null) {
            // Shows the report menu anchored to the tapped view, only while the fragment has an
            // activity.
            showReportMenu(postId, reportView);
        }
    }

    private void showReportMenu(final int postId, ImageView view) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.report_options);
        popupMenu.getMenu().getItem(0);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only the report item acts; it sends the report for the post id captured when the
                // menu was built.
                switch (item.getItemId()) {
                    case R.id.report_event:
                        reportFeed(postId);
                        break;
                    default:
                        Log.d("position", "error");
                }
                return false;
            }
        });
        popupMenu.show();
    }

    private void requestReactionIcons() {
        // Skipped while requestManager is null, which is the case before setupView has run.
        if (requestManager != null) {
            requestManager.loadReactions("reaction_icons");
        }
    }


}
