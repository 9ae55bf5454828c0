/*
 * Shows one user's posts in a RecyclerView, loading the first page when the view is created and
 * further pages whenever the adapter asks for them. loadUserPosts sends the first-page request
 * under the key "profile_user_post". onRequestSuccess routes each response by its key: a first
 * page rebuilds feedResults and the adapter through bindFeedResponse, and a "comments_pagination"
 * page is appended, with nextPageUrl carrying the link from one page to the next. Adapter clicks
 * send side requests through actionRequest (mark viewed, reveal, vote, report) or open other
 * screens. EventBus events posted elsewhere update comment counts in place. Each load starts the
 * swipe spinner, which stops when the first page succeeds or when any request fails.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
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
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.PostDetailsActivity;
import com.torrilor.adapter.FeedsAdapter2;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.eventmodels.FeedsListEventModel;
import com.torrilor.model.feeds.FeedResponse;
import com.torrilor.model.feeds.PostDetailsData;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.callback.DoneListener;
import app.callback.FollowActionListener;
import app.callback.ItemRemoveListener;
import app.callback.NavigationListener;
import app.callback.RequestListener;
import app.callback.SelectionImageListener;
import app.network.ApiRequests;
import app.network.FeedRequester;
import reaction.ReactionCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment listing one user's posts, with pull-to-refresh and paging driven by the adapter's
 * onLoadMore callback. The profile comes from the "profile_data" argument, which must be present
 * before onViewCreated runs.
 */
public class PostProfileFragment extends Fragment implements RequestListener, FollowActionListener, ItemRemoveListener,
        NavigationListener, SwipeRefreshLayout.OnRefreshListener, DoneListener, SelectionImageListener {

    public PostProfileFragment() {
    }
    /**
     * Set in onAttach and read in onResume to report this screen to Firebase Analytics.
     */
    private FirebaseAnalytics analytics;
    /**
     * Becomes true once the first load has started, so loadInitialData fetches at most once per
     * fragment instance even when the view is recreated.
     */
    private boolean initialLoadDone = false;
    /**
     * Empty means "no next page"; onLoadMore treats both null and "" as the end of paging.
     */
    private String nextPageUrl = "";

    @BindView(R.id.list_posts_user)
    RecyclerView listUserPosts;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.txt_no_user_post)
    TextView txtNoPost;

    /**
     * Read from the arguments in onViewCreated; its id both builds the first-page URL and is sent
     * with that request.
     */
    private UserProfileData profileData;
    private List<PostDetailsData> postList;
    /**
     * Null until bindFeedResponse gets a non-empty first page; every such page then installs a new
     * adapter.
     */
    private FeedsAdapter2 postsAdapter;
    private ApiRequests apiRequest;
    /**
     * Shared by the side actions: onNewsClick and onUpvoteToggle always make a new one, while
     * reportPost and onRevealFeedResults create one only when none exists yet.
     */
    private FeedRequester actionRequest;
    private ReactionCallback mediaLoader;
    /**
     * Taken from the is_other_profile argument, false by default, and passed unchanged to
     * FeedsAdapter2.
     */
    private boolean isOtherProfile = false;

    /**
     * Rows the adapter shows: replaced by each first-page load, appended to by each later page,
     * and searched by post id when events arrive.
     */
    private List<Result> feedResults = new ArrayList<>();



    /**
     * Every failed request stops the spinner, whatever key it was sent with, including paging and
     * side actions.
     */
    @Override
    public void onRequestError(VolleyError error, String key, int callbackId) {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onHypeChanged(int pos) {}

    @Override
    public void onItemClick(int pos) {}

    /**
     * Reached only from the popup menu's report item; the post id is sent under the key
     * report_feeds.
     */
    private void reportPost(int pId){
        if(actionRequest == null) {
            actionRequest = new FeedRequester(this);
        }
        actionRequest.postObjectRef(pId, "https://apis.arenafeed.example/v1/reports/report/", "report_feeds","post");
    }


    /**
     * Finds the shown post with this id and sets its comment total; when no post matches, nothing
     * changes.
     */
    private void updateCommentCount(long newsId, int totalCount)
    {
        // Stops at the first match, so if the same id appears twice only the earlier post is
        // updated.
        for(int pos = 0; pos < feedResults.size(); pos++)
        {
            if(newsId == feedResults.get(pos).getData().getId())
            {
                feedResults.get(pos).getCommentsData().setTotalCount(totalCount);
                postsAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
    /**
     * Parses a first-page body and either shows the empty message or installs a fresh adapter. For
     * example, data holding 5 results and a next link puts those 5 posts on screen and stores the
     * link for onLoadMore.
     */
    private void bindFeedResponse(String responseBody)
    {

        FeedResponse response = new Gson().fromJson(responseBody, FeedResponse.class);


        // Null data, null results and an empty results list all count as no posts: feedResults is
        // cleared and txtNoPost takes the list's place.
        if(response.getData() == null || response.getData().getResults() == null ||
                response.getData().getResults().size() == 0)
        {

            feedResults.clear();
            listUserPosts.setVisibility(View.GONE);
            txtNoPost.setVisibility(View.VISIBLE);

        }else
        {
            // A null next link ends paging, because onLoadMore checks for null as well as empty.
            nextPageUrl = response.getData().getNext();
            feedResults = response.getData().getResults();

            // The new adapter wraps the freshly parsed list, and this fragment is passed as each
            // of its listeners.
            postsAdapter = new FeedsAdapter2(feedResults, getContext(), this, this, this, mediaLoader, this, this, isOtherProfile);
            listUserPosts.setAdapter(postsAdapter);
            txtNoPost.setVisibility(View.GONE);
            listUserPosts.setVisibility(View.VISIBLE);
        }


    }



    /**
     * The spinner is turned off in the "profile_user_post" success branch or in onRequestError.
     * apiRequest is recreated here, and onLoadMore reuses it for paging.
     */
    private void loadUserPosts()
    {

        swipeRefresh.setRefreshing(true);
        apiRequest = new ApiRequests(this);
        apiRequest.postUserId(String.format("https://apis.arenafeed.example/v1/user/%1$s/news-post/list/", profileData.getId()), "profile_user_post", profileData.getId());

    }
    /**
     * getArguments() is used without a null check, so the fragment must be created with arguments
     * holding profile_data; this has to run before loadInitialData reads the profile id.
     */
    private void readArguments() {
        profileData = (UserProfileData) getArguments().getSerializable("profile_data");
        isOtherProfile = getArguments().getBoolean("is_other_profile", false);
    }
    /**
     * Kept as a field so the scroll listener can ask which item is the first fully visible one.
     */
    LinearLayoutManager layoutManager;

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        listUserPosts.setLayoutManager(layoutManager);
        // Nested scrolling is switched off, so the list does not hand its scrolling to a scrolling
        // parent.
        listUserPosts.setNestedScrollingEnabled(false);
        swipeRefresh.setOnRefreshListener(this);

        // Pull-to-refresh is only enabled while the list is at its first item
        listUserPosts.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int scrollState) {
                try{
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        swipeRefresh.setEnabled(false);
                    } else {
                        swipeRefresh.setEnabled(true);

                        // When the scroll state is 1 while a refresh spinner is showing at the
                        // top, the scroll is halted so the list stays still during the reload.
                        if (listUserPosts.getScrollState() == 1 && swipeRefresh.isRefreshing()) {
                            listUserPosts.stopScroll();
                        }
                    }
                }
                catch(Exception e) { Log.e("", "Scroll Error : " + e.getLocalizedMessage()); }
            }
        });
    }

    

    /**
     * The adapter calls this when it wants more rows, and the reply returns under
     * comments_pagination. It reuses apiRequest from loadUserPosts; a non-empty next link only
     * exists after a page that loadUserPosts started has arrived.
     */
    @Override
    public void onLoadMore() {
        if(nextPageUrl!=null && !nextPageUrl.equals("")) {
           apiRequest.getJsonSilently(nextPageUrl, "comments_pagination");
        }
    }

    /**
     * Keys from side actions, such as report_feeds or news_item_mark_viewed, fall through to the
     * default branch and are only logged.
     */
    @Override
    public void onRequestSuccess(String response, String requestKey, int requestCode) {

        switch(requestKey)
        {
            case "profile_user_post":

                bindFeedResponse(response);
                swipeRefresh.setRefreshing(false);
                break;

            case "comments_pagination":

                FeedResponse responsePage = new Gson().fromJson(response, FeedResponse.class);
                // The next link is taken whenever data is present, even when results is empty, so
                // a page with no rows can still end paging by carrying a null link.
                if(responsePage.getData() != null) {
                    nextPageUrl = responsePage.getData().getNext();
                }

                if(responsePage.getData() != null && responsePage.getData().getResults() != null &&
                        responsePage.getData().getResults().size() != 0)
                {
                    // New rows go onto feedResults, the list handed to the adapter, and a full
                    // data-set refresh redraws it. For example, 10 shown posts plus a page of 10
                    // gives 20.
                    feedResults.addAll(responsePage.getData().getResults());
                    postsAdapter.notifyDataSetChanged();

                }

                break;

            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
    }



    /**
     * Without an activity or a network connection no load is made, and the spinner that the swipe
     * gesture showed is hidden.
     */
    @Override
    public void onRefresh() {
        if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
            swipeRefresh.setRefreshing(true);
            loadUserPosts();

        } else {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Registration happens in onStart, so events keep arriving while the fragment is stopped but
     * not yet destroyed.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    /**
     * Reports the screen with the class's simple name as both the screen name and the class
     * override.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), PostProfileFragment.class.getSimpleName(), PostProfileFragment.class.getSimpleName());
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and EventBus refuses to register the
        // same subscriber twice, so the check is needed after the first start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Marks the post as viewed on the server, then opens its details with request code 3, which
     * onActivityResult checks to decide on a refresh.
     */
    @Override
    public void onNewsClick(int newsId) {
        actionRequest = new FeedRequester(this);
        String mark_viewed_url = "https://apis.arenafeed.example/v1/feed/mark-news-viewed/%1$s/";

        mark_viewed_url = String.format(mark_viewed_url, newsId);
        actionRequest.postUrl(mark_viewed_url, "news_item_mark_viewed");

        Intent intent = new Intent(getContext(), PostDetailsActivity.class);
        intent.putExtra("news_id", Long.valueOf(newsId));
        startActivityForResult(intent, 3);

    }

    /**
     * Reuses actionRequest from an earlier call, creating a FeedRequester first if none exists
     * yet.
     */
    @Override
    public void onRevealFeedResults(int newsId) {

        String follow_url = "https://apis.arenafeed.example/v1/feed/mark-news-reveal-results/%1$s/";
        follow_url = String.format(follow_url , newsId);
        if(actionRequest == null) {
            actionRequest = new FeedRequester(this);
        }
        actionRequest.postUrl(follow_url, "hide_spoiler_revealed");

    }

    @Subscribe
    public void onEvent(FeedsListEventModel event) {

        String event_name = event.getEventFlag();
        int eventId = -1;

        // Maps each flag string to a small id; an unknown flag keeps -1 and falls to the logged
        // default.
        switch(event_name) {
            case "createImageComment": eventId = 3; break;
            case "progressBarOn": eventId = 0; break;
            case "refreshFeeds": eventId = 1; break;
            case "hyped": eventId = 2; break;
        }

        // progressBarOn and refreshFeeds are accepted but change nothing here; hyped looks up the
        // post's position, and createImageComment writes the new comment total.
        switch (eventId) {
            case 0:
            case 1: break;

            case 2: onHypedChanged(event.isHyped(), event.getNewsId());
            break;

            case 3:
                int total = event.getCommentCount();
                updateCommentCount(event.getNewsId(), total);
                break;

            default:
                Log.d("EVENT FLAG", "Error");
                break;
        }

    }

    /**
     * Guards so that recreating the view does not reload posts once the first load has started;
     * a recreated view gets the existing adapter back.
     */
    public void loadInitialData() {
        if (!initialLoadDone) {
            loadUserPosts();
            initialLoadDone = true;
        } else if (postsAdapter != null) {
            listUserPosts.setAdapter(postsAdapter);
        }
    }

    /**
     * Analytics is obtained as soon as a context exists, before onResume uses it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    /**
     * Blank links are dropped; any other link is appended to a fixed message and handed to
     * CommonUtils.shareText.
     */
    @Override
    public void onShareClick(String shareUrl) {

        if(shareUrl == null || shareUrl.isEmpty())
            return;

        String shareappInfo = "Shared from the Arena Feed app: " + shareUrl ;
        CommonUtils commonUtils = new CommonUtils();
        commonUtils.shareText(getContext(), shareappInfo);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_post_profile, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: the arguments supply the profile id, the list needs its layout
        // manager and listeners before an adapter arrives, and only then are posts loaded or the
        // old adapter reattached.
        readArguments();
        setupRecyclerView();
        loadInitialData();

    }

    /**
     * Looks the id up among the shown posts; a missing id falls back to index 0.
     */
    private void onHypedChanged(boolean hyped, long newsId)
    {
        int p = 0;
        for(int pos = 0; pos < feedResults.size(); pos++)
        {
            if(newsId == feedResults.get(pos).getData().getId())
            {
                p = pos;
                break;
            }
        }
        onHypeChanged(p);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if(requestCode != 1 || resultCode != 10) {

            if(resultCode == 15)
            {
                data.getExtras().getInt("newsId");

                if(postList != null && postList.size() != 0)
                {
                    for (int f = 0; f < postList.size(); f++)
                    {
                        postList.get(f).getData();
                    }
                }
            }
            else if (requestCode == 3 && resultCode == 55) {
                // Request 3 is the details screen opened by onNewsClick; result 55 from it reloads
                // the posts through onRefresh, which checks for a network connection first.
                onRefresh();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Logged-in users vote through the server. Everyone else is sent to sign-up with request code
     * 101, after a preference flag is set. Neither path changes feedResults.
     */
    @Override
    public void onUpvoteToggle(int newsId, int position, boolean upvoted) {

        if(CommonUtils.isLoggedIn()) {

            actionRequest = new FeedRequester(this);

            // An upvote passes the upvote URL in both URL arguments of sendNewsId, while removing
            // a vote uses postNewsId with the unvote URL first and the upvote URL second.
            if(upvoted) {
                String vote_url = "https://apis.arenafeed.example/v1/feed/newsfeed/upvote/";
                actionRequest.sendNewsId(vote_url, vote_url, newsId);
            }
            else {

                String unvote_url = "https://apis.arenafeed.example/v1/feed/newsfeed/unvote/";
                String vote_url = "https://apis.arenafeed.example/v1/feed/newsfeed/upvote/";

                actionRequest.postNewsId(unvote_url, vote_url, newsId);
            }

        } else
        {
           AppPreferences.setFromCommentScreen(true, getContext());
           Intent intent = new Intent(getContext(), EmailSignUpActivity.class);
           startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onMoreClick(int newsId, ImageView img, int position) {
        if(getActivity() != null) {
            showReportMenu(newsId, img);
        }
    }

    /**
     * Anchors a popup built from report_options to the tapped image; only the report_event item
     * acts, reporting the post by its id.
     */
    private void showReportMenu(int newsId, ImageView img)
    {
        PopupMenu popup = new PopupMenu(getContext(), img);
        popup.inflate(R.menu.report_options);
        MenuItem menuItem = popup.getMenu().getItem(0);
        popup.setOnMenuItemClickListener((popupItem) -> {

            switch (popupItem.getItemId()) {
                case R.id.report_event: reportPost(newsId);
                    break;

                default:
                    Log.d("ITEM ID", "Error");
                    break;

            }
            // Returning false tells PopupMenu that the click was not consumed.
            return false;
        });
        popup.show();
    }
}
