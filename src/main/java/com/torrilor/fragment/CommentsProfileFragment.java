/*
 * Shows one user's comments in a swipe-to-refresh list and expands reply threads inline by
 * splicing reply rows into the same flat list. onViewCreated reads the profile from the arguments,
 * sets up the list and its scroll listener, then asks for the first page once. Each response comes
 * back through onRequestSuccess, keyed by a response-type string: the first page fills the shared
 * comments list and builds the adapter, and later pages are appended to it. Every change to
 * comments is paired with an adapter notify at the same index. requestManager is created inside
 * requestProfileComments, so paging, reply and upvote calls need that request to have run first.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
import com.torrilor.adapter.CommentsAdapter;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.customdialog.CommentThreadDialog;
import com.torrilor.model.comments.CommentsData;
import com.torrilor.model.comments.CommentsResponse;
import com.torrilor.model.comments.Replies;
import com.torrilor.model.profilescreen.UserProfileData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.CommentViewHolder;

import app.callback.AdapterListener;
import app.callback.CommentsListener;
import app.callback.DoneListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;
import app.network.ApiRequests;
import app.network.CommentsHelper;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Passes itself as the callback to ApiRequests, CommentsHelper, CommentsAdapter and
 * CommentThreadDialog, so network results and row actions all arrive in the methods below.
 */
public class CommentsProfileFragment extends Fragment implements RequestListener,
        CommentActionListener, AdapterListener, DoneListener, SwipeRefreshLayout.OnRefreshListener,
        CommentsListener, ResultService {

    /**
     * Package-private so CommentsProfileFragment_ViewBinding, which ButterKnife.bind creates in
     * onCreateView, can assign it directly.
     */
    @BindView(R.id.user_comments_list)
    RecyclerView listUserComments;
    @BindView(R.id.txt_no_comments)
    TextView txtNoComments;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Read from the "profile_data" argument; only its id is used, to build the list request.
     */
    private UserProfileData userProfile;
    private FirebaseAnalytics analytics;

    /**
     * Flat list backing the adapter: top-level comments at level 0, any expanded replies right
     * after their parent, and an empty-space row once the last page has loaded.
     */
    private final ArrayList<Replies> comments = new ArrayList<>();
    /**
     * Cleared and refilled on each "get_more_replies" response.
     */
    private final ArrayList<Replies> loadedReplies = new ArrayList<>();

    /**
     * Holder from the latest onFetchReplies call; the "get_more_replies" branch uses it to hide
     * its progress bar and re-enable its load-more layout, so that response must follow
     * onFetchReplies.
     */
    private ReplyViewHolder replyHolder;
    /**
     * Built only in handleCommentsResponse when the first page has results; a refresh replaces it
     * with a new instance.
     */
    private CommentsAdapter commentsAdapter;

    /**
     * Starts empty so onLoadMore does nothing until the first response sets a next page; null or
     * empty both mean no further page.
     */
    private String nextPageUrl = "";
    /**
     * Level of the parent found in the last "get_more_replies" response; replies get one more, so
     * a level 0 parent gives level 1 replies. If no row matches, the previous value is kept.
     */
    private int parentLevel;
    /**
     * Id of the comment whose replies onFetchReplies last asked for; "get_more_replies" shows the
     * fetched replies under it.
     */
    private int pendingParentId;

    /**
     * Replaced on every requestProfileComments call, so a refresh drops the earlier helper.
     */
    private CommentsHelper requestManager;

    /**
     * The field outlives the view, so when onViewCreated runs again the first page is not fetched
     * a second time.
     */
    private boolean commentsRequested = false;
    /**
     * Scratch list for one pagination page, emptied before each page is parsed.
     */
    private final ArrayList<Replies> paginatedComments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen here, before onViewCreated touches the three bound views.
        View view = inflater.inflate(R.layout.fragment_profile_comments, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The profile must be read before the request that uses its id, and the list must be set
        // up before results can arrive.
        readProfileData();
        setupRecyclerView();
        loadInitialComments();
    }

    // --------------------------------------------------
    // DATA
    // --------------------------------------------------

    private void readProfileData() {
        // requireNonNull throws if the fragment has no arguments; a missing key leaves userProfile
        // null, and requestProfileComments then sends no request.
        userProfile = (UserProfileData) Objects.requireNonNull(getArguments()).getSerializable("profile_data");
    }

    private void setupRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listUserComments.setLayoutManager(layoutManager);
        // Prevent nested scroll
        listUserComments.setNestedScrollingEnabled(false);
        swipeRefresh.setOnRefreshListener(this);
        // Swipe-to-refresh is only allowed while the list is at its top, so pulling down mid-list
        // scrolls instead of refreshing.
        listUserComments.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    // If row 3 is the first fully visible row, refresh is disabled; back at row 0,
                    // or at -1 when no row is fully visible, it is enabled again.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                        swipeRefresh.setEnabled(false);
                    } else {
                        swipeRefresh.setEnabled(true);

                        // Stop dragging at the top while the refresh layout reports refreshing
                        if (listUserComments.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING && swipeRefresh.isRefreshing()) {
                            listUserComments.stopScroll();
                        }
                    }
                } catch (Exception e) {
                    // Any exception is logged under an empty tag and scrolling carries on.
                    Log.e("", "Scroll Error : " + e.getLocalizedMessage());
                }
            }

        });
    }

    // --------------------------------------------------
    // API
    // --------------------------------------------------
    private void loadInitialComments() {
        if (!commentsRequested) {
            requestProfileComments();
            commentsRequested = true;
        }
    }

    @Override
    public void onLoadMore() {
        // null or "" means no further page, for example after the last page reported no next link;
        // the result arrives as "comments_pagination".
        if (nextPageUrl != null && !nextPageUrl.equals("")) {
            requestManager.fetchProductCardDetail(nextPageUrl, "comments_pagination");
        }
    }

    private void requestProfileComments() {

        // The spinner is shown before the request and cleared in the "profile_post_comments"
        // branch of onRequestSuccess or in onRequestError.
        swipeRefresh.setRefreshing(true);

        // The fragment is passed as all three listeners.
        requestManager = new CommentsHelper(this, this, this);

        // ApiRequests reports back through onRequestSuccess or onRequestError with the tag given
        // below.
        ApiRequests apiRequests = new ApiRequests(this);

        if (userProfile != null) {
            // %1$s is replaced with the profile id.
            apiRequests.getFormattedWithId("https://api.backend.example/v1/user/%1$s/comment-post/list/",
                    userProfile.getId(),
                    "profile_post_comments");
        }

    }

    @Override
    public void onRefresh() {
        // A refresh runs only with a network connection; otherwise the spinner is turned off at
        // once. A refresh rebuilds the whole list through handleCommentsResponse.
        if (getActivity() != null && CommonUtils.isNetworkAvailable(getActivity())) {
            swipeRefresh.setRefreshing(true);
            requestProfileComments();
        } else
            swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onNotLoggedIn() {
        Intent intent = new Intent(getContext(), EmailSignUpActivity.class);
        // Starts the email sign-up screen for a result, with request code 35.
        startActivityForResult(intent, 35);
    }

    @Override
    public void onResume() {
        super.onResume();
        // analytics is set in onAttach; the simple class name is logged both as screen name and as
        // screen class.
        if (getActivity() != null) {
            analytics.setCurrentScreen(
                    getActivity(),
                    CommentsProfileFragment.class.getSimpleName(),
                    CommentsProfileFragment.class.getSimpleName());
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        FragmentActivity activity = (FragmentActivity) context;

        // analytics stays null if no context is available at attach time.
        if (getContext() != null)
            analytics = FirebaseAnalytics.getInstance(getContext());
    }

    // --------------------------------------------------
    // POST / REPLY / ACTIONS
    // --------------------------------------------------
    @Override
    public void onExpandComment(int commentId, int position, CommentViewHolder holder) {
        // The id check guards against a stale position after reply rows were inserted or removed,
        // so the dialog never opens on the wrong comment.
        if (position < comments.size() && comments.get(position).getId() == commentId) {
            comments.get(position).setLevel(0);
            new CommentThreadDialog(Objects.requireNonNull(getActivity()), this, comments.get(position), false).show();
        }
    }
    @Override
    public void onCommentOptionsClick(int count) {
    }

    @Override
    public void onRemoveUpvote(Replies reply, int position) {

    }

    @Override
    public void onShowAllReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {
        // For a parent at index 2 holding 3 replies, the replies go in at indexes 3, 4 and 5, in
        // order, each marked not expanded.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == commentId) {
                int p = i + 1;
                if (comments.get(i).getReplies().getResults() != null) {
                    int size = comments.get(i).getReplies().getResults().size();
                    for (int j = 0; j < comments.get(i).getReplies().getResults().size(); j++) {
                        comments.get(i).getReplies().getResults().get(j).setExpanded(false);
                        comments.add(p + j, comments.get(i).getReplies().getResults().get(j));
                        // Notifies position p + j, the row just added, which keeps adapter and
                        // list in step.
                        commentsAdapter.notifyItemInserted(p + j);
                    }
                }

            }
        }

        // The progress bar is hidden even if no row matched commentId.
        if (holder != null)
            holder.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onRemoveDownvote(Replies replies, int position) {

    }
    @Override
    public void onReplyClick(int commentId, int newSize) {
    }

    @Override
    public void onOpenThread(int commentId, int count) {

    }
    @Override
    public void onFetchReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {
        replyHolder = holder;
        // A second call before the first response overwrites both fields, so replies are placed
        // under the latest parent.
        pendingParentId = commentId;
        // The %1s template is filled with commentId by the helper; the result comes back as
        // "get_more_replies".
        requestManager.fetchAndHideView("https://api.backend.example/v1/comments/reply/list/%1s/",
                "get_more_replies", commentId, holder);
    }

    @Override
    public void onLoadMoreReplies(int parentId, int position, ReplyViewHolder holder) {

        // Shows progress, then sends the parent's next-replies link under the tag
        // "replies_pagination_response".
        holder.getProgressBar().setVisibility(View.VISIBLE);
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == parentId) {
                String replyUrl = comments.get(i).getReplies().getNext();
                requestManager.fetchAndHideViews(replyUrl, "replies_pagination_response", holder);
                break;
            }
        }

    }
    @Override
    public void onDownvote(Replies reply, int pos) {

    }

    @Override
    public void onCollapseReplies(int commentId, int size) {
        // Each removal at index p moves the next row into p, so removing at the same index count
        // times drops the whole subtree below the parent.
        for (int i = 0; i < comments.size(); i++) {

            if (comments.get(i).getId() == commentId) {
                int p = i + 1;
                if (comments.get(i).getReplies().getResults() != null) {
                    // Counts only descendants that are rows in the list right now; the p < size
                    // check stops removal at the end of the list.
                    int size2 = countDescendants(comments.get(i), 0);
                    for (int j = 0; j < size2; j++) {

                        if (p < comments.size()) {
                            comments.remove(p);
                            commentsAdapter.notifyItemRemoved(p);
                        }
                    }
                }
            }
        }
    }

    /**
     * Scans the list for rows whose parent id is this comment's id and adds one for each, plus
     * that row's own descendants. For parent P with child A, which has child A1, and child B, the
     * count is 1 + (1 + 0) for A, giving 2, then 1 + 2 for B, returning 3.
     */
    private int countDescendants(Replies comment, int initial) {
        int commentId = comment.getId();
        int count = initial;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getParentId() == commentId)
                count = 1 + countDescendants(comments.get(i), count);
        }
        return count;
    }

    @Override
    public void onShowReplies(int id, int position, ReplyViewHolder viewHolder) {

        // Like onShowAllReplies, but the last inserted reply also gets a load-more button when the
        // parent's replies have a next page. With 3 replies and a next link, the reply at j = 2
        // gets it.
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == id) {
                int p = i + 1;
                if (comments.get(i).getReplies().getResults() != null) {

                    int size = comments.get(i).getReplies().getResults().size();
                    for (int j = 0; j < comments.get(i).getReplies().getResults().size(); j++) {
                        if ((j + 1) == comments.get(i).getReplies().getResults().size()
                                && comments.get(i).getReplies().getNext() != null) {
                            comments.get(i).getReplies().getResults().get(j).setLoadMoreButtonVisible(true);
                        }
                        comments.get(i).getReplies().getResults().get(j).setExpanded(false);
                        comments.add(p + j, comments.get(i).getReplies().getResults().get(j));
                        commentsAdapter.notifyItemInserted(p + j);
                    }
                }

            }
        }

        if (viewHolder != null)
            viewHolder.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onUpvote(Replies reply, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Request body is {"comment_id": id}.
            jsonObject.put("comment_id", reply.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        requestManager.postJsonBody("https://api.backend.example/v1/comments/upvote/",
                "upvote",
                jsonObject);
        // The row is updated right after the request is sent, without waiting for its result: the
        // vote is marked active and the count goes up by one, say from 4 to 5.
        reply.getFlags().getUpvote().setActive(true);
        reply.getFlags().getVotes().setCount(reply.getFlags().getVotes().getCount() + 1);
        comments.set(position, reply);
        commentsAdapter.notifyItemChanged(position);
    }
    // --------------------------------------------------
    // RESPONSE HANDLING
    // --------------------------------------------------

    @Override
    public void onRequestSuccess(String response, String responseType, int requestCode) {
        Gson gson = new Gson();

        // Routes by the tag given when the request was made; an unknown tag is only logged.
        switch (responseType) {
            case "profile_post_comments":
                handleCommentsResponse(response);
                // Clears the spinner that requestProfileComments turned on.
                swipeRefresh.setRefreshing(false);
                break;
            case "comments_pagination":
                paginatedComments.clear();
                CommentsResponse data = gson.fromJson(response, CommentsResponse.class);
                nextPageUrl = data.getData().getNext();
                // The footer stays visible only while another page exists.
                commentsAdapter.setShowFooter(nextPageUrl != null && !nextPageUrl.isEmpty());
                addReplies(data.getData().getResults(), paginatedComments);
                if (commentsAdapter != null)
                    commentsAdapter.notifyItemChanged(comments.size() - 1);

                int oldSize = comments.size();
                comments.addAll(paginatedComments);
                // After the last page, an empty-space row closes the list. With 10 rows, a 10-item
                // final page gives 21 rows and inserts the range starting at 10 with 11 items.
                if (nextPageUrl == null || nextPageUrl.isEmpty()) {
                    Replies replies = new Replies();
                    replies.setEmptySpace(true);
                    comments.add(replies);
                }
                if (commentsAdapter != null)
                    commentsAdapter.notifyItemRangeInserted(oldSize, comments.size() - oldSize);
                break;

            case "get_more_replies":
                swipeRefresh.setRefreshing(false);
                loadedReplies.clear();
                // The parent row takes the fetched replies as its reply data, so onShowAllReplies
                // below can insert them from there.
                CommentsData replyData = gson.fromJson(response, CommentsResponse.class).getData();
                for (int i = 0; i < comments.size(); i++) {
                    if (comments.get(i).getId() == pendingParentId) {
                        parentLevel = comments.get(i).getLevel();
                        comments.get(i).setReplies(replyData);
                    }
                }
                // Sets every reply one level below its parent so the adapter can indent them.
                for (int i = 0; i < replyData.getResults().size(); i++) {
                    replyData.getResults().get(i).setLevel(parentLevel + 1);
                }
                appendReplies(replyData.getResults(), loadedReplies);
                // The parent now holds the fetched replies, which are inserted right after it.
                onShowAllReplies(pendingParentId, 0, replyHolder, false);
                // Re-enables the action view that was disabled while the request ran; replyHolder
                // comes from onFetchReplies.
                replyHolder.getLoadMoreLayout().setClickable(true);
                break;

            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    @Override
    public void onCommentsLoaded(CommentsResponse comment, String requestType) {

    }

    /**
     * Clearing first makes a refresh replace the rows rather than add to them.
     */
    private void handleCommentsResponse(String response) {
        Gson gson = new Gson();
        comments.clear();
        CommentsResponse commentsResponse = gson.fromJson(response, CommentsResponse.class);
        // A missing body, missing data, null results or an empty page all show the no-comments
        // text instead of the list.
        if (commentsResponse == null || commentsResponse.getData() == null || commentsResponse.getData().getResults() == null
                || commentsResponse.getData().getResults().size() == 0) {
            listUserComments.setVisibility(View.GONE);
            txtNoComments.setVisibility(View.VISIBLE);
        } else {
            nextPageUrl = commentsResponse.getData().getNext();
            addReplies(commentsResponse.getData().getResults(), comments);
            if (comments != null && comments.size() != 0) {
                for (int i = 0; i < comments.size(); i++) {
                    // Forces every first-page row to level 0, whatever the response held.
                    comments.get(i).setLevel(0);
                }
            }
            // A new adapter is built on every first-page response, so onRefresh resets any
            // expanded threads.
            commentsAdapter = new CommentsAdapter(
                    comments,
                    false,
                    getContext(), this, this, this, true);
            listUserComments.setAdapter(commentsAdapter);

        }
    }

    /**
     * Adds all replies to the second argument, which is the list that grows.
     */
    private void appendReplies(ArrayList<Replies> replies, ArrayList<Replies> source) {
        source.addAll(replies);
    }

    /**
     * Works the same as appendReplies: the second argument receives every element of the first.
     */
    private void addReplies(ArrayList<Replies> replies, ArrayList<Replies> source) {
        source.addAll(replies);
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int requestCode) {
        // On failure only the spinner stops; the rows already shown stay as they are.
        swipeRefresh.setRefreshing(false);
    }
    @Override
    public void onCallError(String error, String tag) {
    }

    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String tag) {
        // Throws NullPointerException when tag is null.
        Objects.requireNonNull(tag);
        // java.util.Optional exists only from API level 24 (N), so below that the method returns
        // null, and callers must handle a null result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }
}
