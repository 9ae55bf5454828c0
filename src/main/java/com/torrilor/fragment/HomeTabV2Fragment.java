/*
 * Builds the home feed: one RecyclerView whose adapter gets match sections at the top, a block of
 * trending stories that may be led by a review card, and a paged social feed appended below. Each
 * section comes from its own LiveData in a fragment-scoped view model, and its observer calls an
 * add method that wraps the server data in HomeTabV2BaseResponse rows whose boolean flags mark the
 * row kind. Those rows are inserted at fixed indices, with headerCount tracking how many match
 * rows sit above the stories so the review card can be found again. The adapter calls back into
 * this fragment, set as its listener, for clicks, votes, comments, paging and review answers;
 * these start activities or send requests through ApiClient, FeedRequester and CommentsHelper.
 * reloadSections starts a load, and refresh guards it with isRefreshing so swipe and retry don't
 * stack reloads.
 */
package com.torrilor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.ExoPlayerActivity;
import com.torrilor.activities.FeedbackActivity;
import com.torrilor.activities.MainActivity;
import com.torrilor.activities.PlayerDetailActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.activities.TeamDetailActivity;
import com.torrilor.activities.TournamentDetailActivity;
import com.torrilor.adapter.hometab.HomeTabAdapter;
import com.torrilor.model.HomeMatchesResponse;
import com.torrilor.model.HomeTabV2.HomeTabV2BaseResponse;
import com.torrilor.model.HomeTabV2.Live.LiveBaseResponse;
import com.torrilor.model.HomeTabV2.Stories.BaseData;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.HomeTabV2.Stories.UserData;
import com.torrilor.model.HomeTabV2.StoryAndSocialBaseResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.OnlyVerticalSwipeRefreshLayout;

import app.BillingBaseFragment;
import app.callback.PlayerListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;
import app.network.ApiClient;
import app.network.CommentsHelper;
import app.network.FeedRequester;
import app.core.viewmodel.SessionViewModel;
import app.viewmodel.DataViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Optional;

import retrofit2.Response;

/**
 * Acts as the adapter's listener, set in setupAdapter, and as the callback for network requests;
 * the annotated view fields below are package-private so HomeTabV2Fragment_ViewBinding can assign
 * them.
 */
public class HomeTabV2Fragment extends BillingBaseFragment implements ResultService, PlayerListener, RequestListener {

    /**
     * Extra image that showOffline shows only for the offline message; hideOffline hides it again.
     */
    @BindView(R.id.errorTorrilor)
    ImageView errorTorrilor;

    /**
     * Fragment-scoped view model with one LiveData per section; it is created in onViewCreated
     * before reloadSections, which reads it.
     */
    private DataViewModel homeViewModel;
    /**
     * Activity-scoped, so the host and its other fragments share the same instance; it stays null
     * if no activity is attached when onViewCreated runs.
     */
    private SessionViewModel sessionViewModel;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txt_offline)
    TextView txtOffline;

    @BindView(R.id.viewNoInternet)
    RelativeLayout viewNoInternet;

    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;

    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    @BindView(R.id.swiperefresh)
    OnlyVerticalSwipeRefreshLayout swipeRefresh;

    /**
     * Holds the whole list; sections are placed by index, so the insert positions below assume the
     * order matches, live matches, stories, social feed.
     */
    private HomeTabAdapter adapter;

    private AdView adView;
    /**
     * Next page of the social feed, set from each social response; null means no more pages, and
     * onLoadMore then only hides the spinner.
     */
    private String nextPageUrl = null;
    private CommentsHelper commentsHelper;
    private ApiClient apiClient;
    private FirebaseAnalytics firebaseAnalytics;
    // Number of match sections placed at the top of the list
    private int headerCount = 0;

    /**
     * Next page of stories, overwritten by every addStories call; onLoadMoreStories does nothing
     * while it is null.
     */
    private String nextStoriesUrl = null;
    /**
     * Listens for the local action "premium", registered in onViewCreated; only an intent carrying
     * isBroughtPremium true reaches onPremiumPurchased.
     */
    private final BroadcastReceiver premiumReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getBooleanExtra("isBroughtPremium", false)) {
                HomeTabV2Fragment.this.onPremiumPurchased();
            }
        }
    };
    /**
     * Sends the upvote and unvote requests made from onVote.
     */
    private FeedRequester votePresenter;
    /**
     * Set by refresh and cleared by showRecyclerView when the matches LiveData emits, so a second
     * swipe or retry during a reload is ignored.
     */
    private boolean isRefreshing = false;

    /**
     * Each emission clears the offline panel first; data goes to addLiveMatches, while an error
     * shows the panel with its message and stops the spinner. The observer is tied to the view
     * lifecycle, so it stops when the view is destroyed.
     */
    private void observeLiveMatches() {
        this.homeViewModel.getAll().observe(getViewLifecycleOwner(), result -> {
            HomeTabV2Fragment.this.hideOffline();
            if (result.getData() != null) {
                HomeTabV2Fragment.this.addLiveMatches((LiveBaseResponse) result.getData());
            } else if (result.getError() != null) {
                HomeTabV2Fragment.this.showOffline(result.getError());
                HomeTabV2Fragment.this.progressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Same pattern for the matches section, except that it first makes the list visible and ends
     * the refresh guard, for data and error alike.
     */
    private void observeMatches() {
        this.homeViewModel.getFavorites().observe(getViewLifecycleOwner(), result -> {
            HomeTabV2Fragment.this.showRecyclerView();
            if (result.getData() != null) {
                HomeTabV2Fragment.this.addMatches((HomeMatchesResponse) result.getData());
            } else if (result.getError() != null) {
                HomeTabV2Fragment.this.showOffline(result.getError());
                HomeTabV2Fragment.this.progressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * First social page; it passes false so that addSocialFeed adds the social heading.
     */
    private void observeSocialFeed() {
        this.homeViewModel.getPending().observe(getViewLifecycleOwner(), result -> {
            HomeTabV2Fragment.this.hideOffline();
            if (result.getData() != null) {
                HomeTabV2Fragment.this.addSocialFeed(false, (StoryAndSocialBaseResponse) result.getData());
            } else if (result.getError() != null) {
                HomeTabV2Fragment.this.showOffline(result.getError());
                HomeTabV2Fragment.this.progressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Stories go in at index 2, right after the two possible match rows.
     */
    private void observeStories() {
        this.homeViewModel.getRecent().observe(getViewLifecycleOwner(), result -> {
            // The social feed is observed only from inside this callback, so it starts after the
            // first stories result; each further emission attaches another observer.
            HomeTabV2Fragment.this.observeSocialFeed();
            HomeTabV2Fragment.this.hideOffline();
            if (result.getData() != null) {
                HomeTabV2Fragment.this.addStories((StoryAndSocialBaseResponse) result.getData(), 2);
            } else if (result.getError() != null) {
                HomeTabV2Fragment.this.showOffline(result.getError());
                HomeTabV2Fragment.this.progressBar.setVisibility(View.GONE);
            }

        });
    }

    private void showRecyclerView() {
        this.recyclerView.setVisibility(View.VISIBLE);
        this.isRefreshing = false;
    }

    private void setupAdapter() {
        this.adapter = new HomeTabAdapter(getContext());
        this.adapter.setListener(this);
        CommonUtils.setupRecyclerView(recyclerView, adapter, getContext(), false);
    }

    private void openFeedback() {
        startActivity(new Intent(getContext(), FeedbackActivity.class));
    }

    private void openEmailSignUp() {
        if (getContext() != null) {
            startActivity(new Intent(getContext(), EmailSignUpActivity.class));
        }
    }

    private void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.torrilor&hl=en"));
        startActivity(intent);
    }

    private void observePremiumRefresh() {
        this.sessionViewModel.premiumRefresh().observe(getViewLifecycleOwner(), premium -> {
            if (premium) {
                HomeTabV2Fragment.this.onPremiumActivated();
            }
        });
    }

    private void setupSwipeRefresh() {
        this.swipeRefresh.setOnRefreshListener(this::refresh);
    }

    /**
     * The review card sits right after the match rows, so its index equals headerCount. For
     * example, with both matches and live matches present, headerCount is 2 and the stories block,
     * led by the review card, begins at 2.
     */
    private void removeReviewCard() {
        this.adapter.removeItem(this.headerCount);
    }

    /**
     * Loads a further social page and appends it with isNextPage true, so no second heading is
     * added.
     */
    private void loadSocialPage(String pageUrl) {
        this.homeViewModel.getItem(pageUrl).observe(getViewLifecycleOwner(), result -> {
            HomeTabV2Fragment.this.hideOffline();
            if (result.getData() != null) {
                HomeTabV2Fragment.this.addSocialFeed(true, (StoryAndSocialBaseResponse) result.getData());
            } else if (result.getError() != null) {
                HomeTabV2Fragment.this.showOffline(result.getError());
                HomeTabV2Fragment.this.progressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * A null next URL ends paging: the spinner that onLoadMore just showed is hidden and nothing
     * is requested.
     */
    private void loadNextPageIfAny(String nextUrl) {
        if (nextUrl != null) {
            this.loadSocialPage(nextUrl);
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
    }

    private void showOffline(String txt) {
        // Uses a non-short-circuit &, so isAdded() runs even when getActivity() is null; the panel is touched
        // only when both hold.
        if (getActivity() != null & isAdded()) {
            this.progressBar.setVisibility(View.GONE);
            this.viewNoInternet.bringToFront();
            this.viewNoInternet.setVisibility(View.VISIBLE);
            this.txtOffline.setText(txt);
            // The extra image appears only when the text equals the currently_offline string;
            // other errors show just the text.
            if (txt.equals(Objects.requireNonNull(getContext()).getString(R.string.currently_offline))) {
                this.errorTorrilor.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called at the start of most observers, so a successful emission removes a stale error.
     */
    private void hideOffline() {
        this.viewNoInternet.setVisibility(View.GONE);
        this.errorTorrilor.setVisibility(View.GONE);
    }

    /**
     * Matches, live matches and stories are observed in that order, and the social feed follows
     * from the stories callback.
     */
    private void reloadSections() {
        // removeAllViews only detaches child views; the adapter data is cleared by refresh before
        // this runs, and on first load the adapter was just created.
        this.recyclerView.removeAllViews();
        // Reset so that new match rows are counted from zero.
        this.headerCount = 0;
        observeMatches();
        observeLiveMatches();
        observeStories();
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_tab_v2;
    }

    /**
     * Answering yes swaps the review card in place, at index headerCount, for a Play Store rating
     * card.
     */
    @Override
    public void onReviewYesClick() {
        HomeTabV2BaseResponse homeTabV2BaseResponse = new HomeTabV2BaseResponse();
        homeTabV2BaseResponse.setRateGooglePlayHeader(true);
        this.adapter.replaceItem(homeTabV2BaseResponse, this.headerCount);
    }

    /**
     * Answering no swaps it for a feedback card instead.
     */
    @Override
    public void onReviewNoClick() {
        HomeTabV2BaseResponse homeTabV2BaseResponse = new HomeTabV2BaseResponse();
        homeTabV2BaseResponse.setSetFeedbackHeader(true);
        this.adapter.replaceItem(homeTabV2BaseResponse, this.headerCount);
    }

    /**
     * Each review outcome removes the card and posts its source with a flag: rating on the Play
     * Store sends play_store_review with 1, declining to rate sends it with 0, and both feedback
     * outcomes send in_app_feedback with 0.
     */
    @Override
    public void onFeedbackNotNowClick() {
        removeReviewCard();
        this.apiClient.postReviewedApp("in_app_feedback", 0);
    }

    /**
     * The card is removed before the feedback screen opens, so it is gone on return.
     */
    @Override
    public void onSendFeedbackClick() {
        removeReviewCard();
        this.apiClient.postReviewedApp("in_app_feedback", 0);
        openFeedback();
    }

    /**
     * Guests are sent to email sign-up; for logged-in users nothing else happens.
     */
    @Override
    public void onCommentFocused() {
        if (!CommonUtils.isLoggedIn()) {
            openEmailSignUp();
        }
    }

    /**
     * Reports the screen to analytics, using the class name as both screen name and class
     * override.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            this.firebaseAnalytics.setCurrentScreen(getActivity(), HomeTabV2Fragment.class.getSimpleName(), HomeTabV2Fragment.class.getSimpleName());
        }
    }

    /**
     * Opens MainActivity again with isPremiumTab set, the same as onSkip.
     */
    @Override
    public void onHide() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("isPremiumTab", true);
            getContext().startActivity(intent);
        }
    }

    /**
     * Removes the card first, then records the rating with 1 and opens the app's store page.
     */
    @Override
    public void onRateClick() {
        this.removeReviewCard();
        this.apiClient.postReviewedApp("play_store_review", 1);
        this.openPlayStore();
    }

    @Override
    public androidx.fragment.app.FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * insertIndex is where the adapter wants the next stories. The spinner is shown only when a
     * request is made, and addStories hides it only for indices above 3.
     */
    @Override
    public void onLoadMoreStories(int insertIndex) {
        String nextUrl = this.nextStoriesUrl;
        if (nextUrl != null) {
            loadStoriesPage(nextUrl, insertIndex);
            this.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands the URL to ExoPlayerActivity's intent factory.
     */
    @Override
    public void onPlayVideo(String videoUrl) {
        if (getContext() != null) {
            startActivity(ExoPlayerActivity.createIntent(getContext(), videoUrl));
        }
    }

    @Override
    public void onSkip() {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("isPremiumTab", true);
            getContext().startActivity(intent);
        }
    }

    /**
     * Returns the bound list, which is null after the binding has been cleared.
     */
    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override
    public void onRateNoThanksClick() {
        removeReviewCard();
        this.apiClient.postReviewedApp("play_store_review", 0);
    }

    /**
     * The refresh entry for both swipe and retry; the swipe spinner is stopped at once and a reload
     * runs only if none is in progress.
     */
    public void refresh() {
        this.swipeRefresh.setRefreshing(false);
        // adapter.clear runs before reloadSections resets headerCount, so the old match rows are
        // gone by the time new ones are counted.
        if (!this.isRefreshing) {
            this.isRefreshing = true;
            this.adapter.clear();
            reloadSections();
        }
    }

    /**
     * The analytics instance is taken here so that it exists before onResume uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Supplies this fragment as the view-model owner to the base class.
     */
    @Override
    public Fragment getViewModelOwner() {
        return this;
    }

    /**
     * Order matters here: the view models must exist before reloadSections observes them, and the
     * adapter must exist before any row is added. The request helpers can be created afterwards
     * because LiveData delivers to view-lifecycle observers only once that lifecycle is started,
     * after this method returns.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.homeViewModel = ViewModelProviders.of(this).get(DataViewModel.class);
        if (getActivity() != null) {
            this.sessionViewModel = ViewModelProviders.of(getActivity()).get(SessionViewModel.class);
        }
        setupAdapter();
        reloadSections();
        this.progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        this.apiClient = new ApiClient(this);
        this.votePresenter = new FeedRequester(this);
        this.commentsHelper = new CommentsHelper(this);
        this.adView = view.findViewById(R.id.adView);
        // Assumes the host is MainActivity, whose floating button is hidden on this tab.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).getFloatingActionButton().hide();
        }
        setupSwipeRefresh();
        // The retry button uses the same guarded refresh as swipe.
        this.viewRetry.setOnClickListener(view1 -> HomeTabV2Fragment.this.refresh());
        AppPreferences.isPremium(getContext());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(this.premiumReceiver, new IntentFilter("premium"));
        observePremiumRefresh();
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so a recreated view registers it once.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(this.premiumReceiver);
        super.onDestroyView();
    }

    /**
     * Same as loadSocialPage, but for a stories page, inserted at the index the adapter asked for.
     */
    private void loadStoriesPage(String pageUrl, int insertIndex) {
        this.homeViewModel.getItem(pageUrl).observe(getViewLifecycleOwner(), result -> {
            HomeTabV2Fragment.this.hideOffline();
            if (result.getData() != null) {
                HomeTabV2Fragment.this.addStories((StoryAndSocialBaseResponse) result.getData(), insertIndex);
            } else if (result.getError() != null) {
                HomeTabV2Fragment.this.showOffline(result.getError());
                HomeTabV2Fragment.this.progressBar.setVisibility(View.GONE);
            }

        });
    }

    /**
     * Puts the whole series list into one row at index 0 and counts it as a header. Null data,
     * results or series, or an empty list, adds nothing, and am_pm falls back to false when data
     * is null.
     */
    private void addMatches(HomeMatchesResponse homeMatchesResponse) {
        boolean am_pm = homeMatchesResponse.getData() != null && homeMatchesResponse.getData().isAm_pm();
        if (homeMatchesResponse.getData() != null && homeMatchesResponse.getData().getResults() != null && homeMatchesResponse.getData().getResults().getSeries() != null && !homeMatchesResponse.getData().getResults().getSeries().isEmpty()) {
            ArrayList arrayList = new ArrayList<>(homeMatchesResponse.getData().getResults().getSeries());
            HomeTabV2BaseResponse homeTabV2BaseResponse = new HomeTabV2BaseResponse();
            homeTabV2BaseResponse.setMatches(true);
            homeTabV2BaseResponse.setAmPm(am_pm);
            homeTabV2BaseResponse.setMatchesList(arrayList);
            this.adapter.addItem(homeTabV2BaseResponse, 0);
            this.headerCount++;
        }
    }

    /**
     * Marks the user as no longer first-time on every emission, even an empty one. Data, results
     * and series are read without null checks, so the response must carry them.
     */
    private void addLiveMatches(LiveBaseResponse liveBaseResponse) {
        AppPreferences.setFirstTimeUser(false);
        if (!liveBaseResponse.getData().getResults().getSeries().isEmpty()) {
            ArrayList arrayList = new ArrayList<>(liveBaseResponse.getData().getResults().getSeries());
            HomeTabV2BaseResponse homeTabV2BaseResponse = new HomeTabV2BaseResponse();
            homeTabV2BaseResponse.setLiveMatches(true);
            homeTabV2BaseResponse.setLiveMatchesList(arrayList);
            this.headerCount++;
            // Placed at index 1, after the matches row.
            this.adapter.addItem(homeTabV2BaseResponse, 1);
        }
    }

    /**
     * Builds the stories block: an optional review card first, then one trending row per story,
     * then a load-more row, inserted as one group at insertIndex. Example: the first call at index
     * 2, with the review card shown and three stories, gives five rows at positions 2 to 6, with
     * the review card at 2.
     */
    private void addStories(StoryAndSocialBaseResponse storyAndSocialBaseResponse, int insertIndex) {
        ArrayList arrayList = new ArrayList();
        BaseData baseData = storyAndSocialBaseResponse.getBaseData();
        // Overwritten on every page, so the latest response decides whether another page can be
        // requested.
        this.nextStoriesUrl = baseData.getStories().getNext();
        // getShowReviewAppCard returns a Boolean, and null counts as false.
        if (storyAndSocialBaseResponse.getBaseData().getShowReviewAppCard() != null && storyAndSocialBaseResponse.getBaseData().getShowReviewAppCard()) {
            HomeTabV2BaseResponse homeTabV2BaseResponse = new HomeTabV2BaseResponse();
            homeTabV2BaseResponse.setReviewAppHeader(true);
            arrayList.add(homeTabV2BaseResponse);
        }
        Iterator<Result> iterator = baseData.getStories().getResults().iterator();
        while (iterator.hasNext()) {
            Result story = iterator.next();
            HomeTabV2BaseResponse homeTabV2BaseResponse2 = new HomeTabV2BaseResponse();
            homeTabV2BaseResponse2.setTrending(true);
            homeTabV2BaseResponse2.setTrendingStory(story);
            arrayList.add(homeTabV2BaseResponse2);
        }
        // Only an early insert at index 3 or less, such as the first block at 2, gets a load-more
        // row, and only if the page had stories. Later pages get none and instead stop the spinner
        // that onLoadMoreStories showed.
        if (insertIndex <= 3) {
            if (!baseData.getStories().getResults().isEmpty()) {
                HomeTabV2BaseResponse homeTabV2BaseResponse3 = new HomeTabV2BaseResponse();
                homeTabV2BaseResponse3.setLoadMoreStories(true);
                arrayList.add(homeTabV2BaseResponse3);
            }
        } else {
            this.progressBar.setVisibility(View.GONE);
        }
        this.adapter.addItemsAt(arrayList, insertIndex);
    }

    /**
     * Appends a social page at the end of the list. The heading is added only for the first page
     * and only if it has posts; an empty page adds no rows but still passes on the user data and
     * updates the next URL.
     */
    private void addSocialFeed(boolean isNextPage, StoryAndSocialBaseResponse socialFeedNextResponse) {
        this.progressBar.setVisibility(View.GONE);
        ArrayList arrayList = new ArrayList();
        BaseData baseData = socialFeedNextResponse.getBaseData();
        if (!baseData.getResults().isEmpty()) {
            if (!isNextPage) {
                HomeTabV2BaseResponse homeTabV2BaseResponse = new HomeTabV2BaseResponse();
                homeTabV2BaseResponse.setSocialHeading(true);
                arrayList.add(0, homeTabV2BaseResponse);
            }
            for (Result result : baseData.getResults()) {
                HomeTabV2BaseResponse homeTabV2BaseResponse2 = new HomeTabV2BaseResponse();
                homeTabV2BaseResponse2.setSocialFeed(true);
                homeTabV2BaseResponse2.setResult(result);
                arrayList.add(homeTabV2BaseResponse2);
            }
        }
        // The user data from every page is handed to the adapter.
        UserData user = baseData.getUser();
        this.adapter.setUserData(user);
        this.adapter.addItems(arrayList);
        // A null value here stops further loading through loadNextPageIfAny.
        this.nextPageUrl = socialFeedNextResponse.getBaseData().getNext();
    }

    /**
     * The Volley callbacks have no effect on this screen.
     */
    @Override
    public void onRequestError(VolleyError volleyError, String tag, int callbackId) {

    }

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {

    }

    /**
     * Hides the spinner for any completed call. java.util.Optional exists only from API 24 (N), so
     * older devices get null instead of Optional.empty().
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> clazz, String tag) {
        this.progressBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }

    @Override
    public void onCallError(String error, String tag) {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRevealResults(long seriesId) {
        // The series id fills the first positional argument of the reveal-results path.
        String url = String.format("https://apis.scoreboard.example/v1/esports/series/%1$s/reveal-results/", Long.valueOf(seriesId));
        // apiClient is set in onViewCreated; this check skips the call before then.
        if (this.apiClient != null) {
            this.apiClient.postRequest("reveal results", url);
        }
    }

    @Override
    public void onPostClick(Boolean openWebUrl, String webUrl, long newsId, boolean fromTrendingStory) {
        if (getContext() != null) {
            Intent intent = new Intent(getContext(), PostDetailsActivity.class);
            // Web URL mode needs a non-empty URL and openWebUrl true; otherwise it opens as a plain
            // post.
            if (webUrl != null && !webUrl.isEmpty() && openWebUrl) {
                intent.putExtra("is_news_detail", true);
                intent.putExtra("web_url", webUrl);
            } else {
                intent.putExtra("is_news_detail", false);
                intent.putExtra("is_news", false);
            }
            // Posts from a trending story open without the new home post-detail flag, and all
            // others get it; news_id is passed as a Long in both cases.
            if (!fromTrendingStory) {
                intent.putExtra("isNewHomePostDetailDesign", true);
            }
            intent.putExtra("isNewNewsDesign", true);
            intent.putExtra("news_id", Long.valueOf(newsId));
            getContext().startActivity(intent);
        }
    }

    /**
     * Maps the tag type to a detail screen: tournament, team or player, each with its own id
     * extra.
     */
    @Override
    public void onTagClick(String tagType, long tagId) {
        if (getContext() != null) {
            Intent intent = null;
            int type = -1;
            // The string hash is compared first and then confirmed with equals, so a different
            // string with an equal hash still leaves type at -1.
            int hashCode = tagType.hashCode();
            if (hashCode != -995993111) {
                if (hashCode != -985752863) {
                    if (hashCode == 3555933 && tagType.equals("team")) {
                        type = 1;
                    }
                } else if (tagType.equals("player")) {
                    type = 2;
                }
            } else if (tagType.equals("tournament")) {
                type = 0;
            }
            if (type == 0) {
                intent = new Intent(getActivity(), TournamentDetailActivity.class);
                intent.putExtra("tournament_id", tagId);
            } else if (type == 1) {
                intent = new Intent(getContext(), TeamDetailActivity.class);
                intent.putExtra("team_id", tagId);
                intent.putExtra("isTeamDetail", true);
            } else if (type == 2) {
                intent = new Intent(getContext(), PlayerDetailActivity.class);
                intent.putExtra("isTeamDetail", false);
                intent.putExtra("playedId", tagId);
            }
            getContext().startActivity(intent);
        }
    }

    /**
     * Posts through CommentsHelper under the createImageComment tag, then asks the adapter to
     * redraw the row at position.
     */
    @Override
    public void onPostComment(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position) {
        this.commentsHelper.createCommentDirect("createImageComment", commentText, objectType, session, objectId, getContext());
        this.adapter.refreshItem(position);
    }

    /**
     * Logged-in users vote directly; guests are flagged as coming from a comment screen and sent
     * to sign-up with request code 101.
     */
    @Override
    public void onVote(int newsId, boolean upvote) {
        if (CommonUtils.isLoggedIn()) {
            if (upvote) {
                this.votePresenter.sendNewsId("https://apis.scoreboard.example/v1/feed/newsfeed/upvote/", "https://apis.scoreboard.example/v1/feed/newsfeed/upvote/", newsId);
                return;
            } else {
                this.votePresenter.postNewsId("https://apis.scoreboard.example/v1/feed/newsfeed/unvote/", "https://apis.scoreboard.example/v1/feed/newsfeed/upvote/", newsId);
                return;
            }
        }
        AppPreferences.setFromCommentScreen(true, getContext());
        startActivityForResult(new Intent(getContext(), EmailSignUpActivity.class), 101);
    }

    /**
     * The spinner is shown before the check, and loadNextPageIfAny hides it again when there is no
     * next page.
     */
    @Override
    public void onLoadMore() {
        this.progressBar.setVisibility(View.VISIBLE);
        loadNextPageIfAny(this.nextPageUrl);
    }

    @Override
    public void onShareClick(String shareUrl) {
        // A null or empty URL, or a detached fragment, shares nothing.
        if (shareUrl != null && !shareUrl.isEmpty() && getContext() != null) {
            CommonUtils.shareText(getContext(), "Shared from the Scoreboard eSports app: " + shareUrl);
        }
    }

    @Override
    public Object getBindingTarget() {
        return this;
    }

    /**
     * Has no effect on this screen.
     */
    @Override
    public void onMoreMatchesClick() {

    }

    @Override
    public void showPremiumPrompt(String text) {

    }

    /**
     * Called from observePremiumRefresh when the session reports premium; it has no effect here.
     */
    @Override
    public void onPremiumActivated() {

    }

    /**
     * Target of the premium broadcast; it has no effect here.
     */
    private void onPremiumPurchased() {

    }
}
