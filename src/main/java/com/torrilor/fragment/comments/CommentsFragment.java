/*
 * Shows the comment thread of one series in a RecyclerView, backed by one shared `comments` list.
 * The PostDetailAdapter draws that list directly, so every change to it is followed by an adapter
 * notice at the matching positions. readArguments decides from the series whether the pre-series
 * or post-series session applies, and CommentsHelper fetches pages of that session. Results come
 * back through onRequestSuccess, onCommentsLoaded or onCallSuccess, each keyed by a string tag,
 * and most tags rebuild or splice `comments` with synthetic rows: a competitor spinner header,
 * section headers and a trailing empty-space row. Adapter and dialog callbacks edit the list in
 * place or send requests, while edits and replies are typed into the host SeriesDetailActivity's
 * comment box.
 */
package com.torrilor.fragment.comments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.CommentsActivity;
import com.torrilor.activities.EmailSignUpActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.adapter.comments.CommentClickListener;
import com.torrilor.adapter.comments.PostDetailAdapter;
import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.app.Application;
import com.torrilor.customdialog.CommentThreadDialog;
import com.torrilor.customdialog.CommentDialog;
import com.torrilor.model.CompetitorSeedingModel;
import com.torrilor.model.comments.CommentArgs;
import com.torrilor.model.comments.CommentsData;
import com.torrilor.model.comments.CommentsResponse;
import com.torrilor.model.comments.CommentsSummary;
import com.torrilor.model.comments.CreateCommentResponse;
import com.torrilor.model.comments.Replies;
import com.torrilor.model.comments.ReplyResponse;
import com.torrilor.model.comments.SessionStatus;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.utils.UiHelper;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.viewholder.CommentViewHolder;

import app.callback.AdapterListener;
import app.callback.CommentsListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;
import ui.notify.GridPositionListener;
import app.network.CommentsHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * Implements many callback interfaces so one instance can be handed as the listener to
 * CommentsHelper, PostDetailAdapter, CommentDialog and CommentThreadDialog; initLoading passes
 * `this` three times to CommentsHelper's constructor, and PostDetailAdapter receives it four
 * times.
 */
public class CommentsFragment extends Fragment implements RequestListener, View.OnClickListener, CommentClickListener, CommentActionListener,
        AdapterListener, SwipeRefreshLayout.OnRefreshListener, GridPositionListener, CommentsListener, ResultService {

    /**
     * Next-page link of the latest top-level page. An empty string or null means there is no
     * further page, and loadNextPage then sends nothing.
     */
    private String nextPageUrl = "";
    /**
     * Row index where appendReplies inserts the next page of replies; onLoadMoreReplies sets it to
     * one past the position it is given.
     */
    private int pendingInsertIndex = 0;
    /**
     * Id of the comment whose reply page is in flight; appendReplies finds the parent row by it.
     * Only one pending reply page is tracked at a time, so a second load-more overwrites both
     * pending fields.
     */
    private int pendingCommentId = 0;
    /**
     * Scratch list refilled for every "comments_pagination" response before its rows are appended
     * to `comments`.
     */
    private ArrayList<Replies> pageReplies = new ArrayList<>();

    // fetch comments
    private ArrayList<Replies> comments = new ArrayList<Replies>();
    // get more replies
    private ArrayList<Replies> moreReplies = new ArrayList<Replies>();
    /**
     * Created only in initLoading, and only once the progress bar is bound, so request methods
     * depend on the first visible load having run.
     */
    private CommentsHelper commentsHelper;
    /**
     * ButterKnife fills these view fields in onCreateView; until then they are null, which is what
     * initLoading's progress-bar check relies on.
     */
    @BindView(R.id.pBar)
    ProgressBar progressBar;
    @BindView(R.id.no_comment_text)
    TextView noCommentText;
    @BindView(R.id.layout_comment)
    RelativeLayout mLayoutCreateComment;
    @BindView(R.id.rv_commets)
    RecyclerView mRvComments;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.rel_no_comment)
    RelativeLayout relNoComment;

    /**
     * Either "pre-series" or "post-series". readArguments chooses it, and onPreMatchSelected and
     * onPostMatchSelected switch it. It picks which placeholder logic runs after each page and is
     * copied into spinner rows and new adapters.
     */
    private String seriesType;
    /**
     * True while the latest top-level page reported a non-empty next link; it decides whether a
     * trailing empty-space row is added.
     */
    private boolean hasMore = false;
    /**
     * Set when the user switches to a pre or post tab whose session is not closed; afterwards the
     * competitor callbacks refresh the host's comment tab.
     */
    private boolean shouldScrollOnLoad = false;

    private String twitchChannel;
    @BindView(R.id.view_goto_live)
    RelativeLayout viewGotoLive;

    /**
     * Competitor filter state from the spinner callbacks, kept mutually exclusive by them. While
     * both are false, a list holding only the spinner row hides its spinner.
     */
    private boolean isFirstCompetitorPicked = false;
    private boolean isSecondCompetitorPicked = false;
    /**
     * Series flags from the arguments. When both are false the series has not started, so refresh
     * and reload fetch only the pre-series page.
     */
    private boolean seriesLive = false;
    private boolean seriesComplete = false;

    // for dialogs
    private CommentDialog commentDialog;
    /**
     * Thread dialog opened by onOpenThread for one comment and its replies.
     */
    private CommentThreadDialog threadDialog;
    /**
     * Set by the options dialog's buttons before they cancel it; the dismiss listener reads it to
     * decide whether to aim the host's comment box at the comment being edited.
     */
    private boolean isEditing = false;
    /**
     * Reset to false by reloadComments. When true, create, reply and edit requests are replaced by
     * a toast, and the placeholder shows the closed text.
     */
    private boolean isClosed;
    /**
     * Taken from each loaded page's moderator flag; showCommentOptions then shows edit and delete
     * on every comment.
     */
    private boolean isModerator = false;
    private String sessionTitle;
    /**
     * Text and row index of a pending edit, saved before the edit request; the "commentEdit"
     * response writes editedText into the row at editPosition.
     */
    private String editedText;
    private int editPosition;
    /**
     * Built once over the `comments` list itself, so the adapter sees every list change. Each
     * change still needs a notify call, and a new adapter is built only when this is null or
     * rebuildAdapter is set.
     */
    private PostDetailAdapter adapter;
    /**
     * Open or closed state of both sessions plus the closed reasons, taken from the series
     * arguments in readArguments.
     */
    private SessionStatus sessionStatus;
    /**
     * Host activity stored in onAttach; used for strings, Glide and the input method service.
     */
    private FragmentActivity activity;
    /**
     * True while the full pre-series listing is being appended after the post-series one. It stops
     * applyCommentsResponse and the pagination branch from chaining that extra fetch twice, and it
     * marks appended page rows as hidden.
     */
    private boolean fetchingAll = false;
    /**
     * Latches to true once a post-series page with results arrives; after that, an empty
     * post-series response in applyCommentsResponse no longer brings the placeholder back.
     */
    private boolean noCommentsShown = false;
    /**
     * Hide flag from the last reply fetch or expand call; the "get_more_replies" branch applies it
     * to the fetched replies.
     */
    private boolean hideReplies = false;
    /**
     * Set through setReloadPending; makes the next applyCommentsResponse build a fresh adapter
     * once and then clears itself.
     */
    private boolean rebuildAdapter = false;
    /**
     * Image picked for a new comment or reply. buildImagePart encodes it, and onCallSuccess clears
     * it after a successful create.
     */
    private Bitmap selectedBitmap = null;
    private MatchDetailBody matchDetail;
    /**
     * When non-empty, each fresh load puts a spinner header row at index 0 and hands the list to
     * the adapter.
     */
    private ArrayList<CompetitorSeedingModel> seedingModels;
    /**
     * Holder whose reply controls onFetchReplies disables; the "get_more_replies" branch turns
     * them back on.
     */
    private ReplyViewHolder repliesHolder;

    /**
     * Inflates the layout and binds the annotated fields; the views can be used from onViewCreated
     * onward.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comments, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void openEmailSignUp() {
        Intent in = new Intent(getActivity(), EmailSignUpActivity.class);
        startActivity(in);
    }

    /**
     * Turns the pre-series closed reason into placeholder text and shows the placeholder. Only
     * five reason strings are handled; any other reason, or a missing one, leaves the placeholder
     * untouched. For "series_start_idle_days" with 3 days to open, the text reads "This comment
     * section opens in 3 days". Expects sessionStatus to be set.
     */
    private void showPreSeriesClosed() {
        if (sessionStatus.getClosedReasons() != null && sessionStatus.getClosedReasons().getPreSeries() != null) {
            if (sessionStatus.getClosedReasons().getPreSeries().equals("series_competitors_tba")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    noCommentText.setText(getActivity().getResources().getString(R.string.opens_as_soon_as_competitors_known));
                }
            } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_completed")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    noCommentText.setText(getActivity().getResources().getString(R.string.comment_section_closed));
                }
            } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_start_idle_days")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                noCommentText.setText("This comment section opens in " + sessionStatus.getClosedReasons().getDaysToOpen() + " days");
            } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_not_started")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    noCommentText.setText(getActivity().getResources().getString(R.string.comment_section_closed));
                }
            } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_started")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    noCommentText.setText(getActivity().getResources().getString(R.string.comment_section_closed));
                }
            }
        }
    }

    /**
     * Shows the placeholder, with the closed text when isClosed holds and the no-comments text
     * otherwise. Without an activity the text is not updated, but both views are still made
     * visible.
     */
    private void showNoComments() {
        if (isClosed) {
            if (activity != null) {
                noCommentText.setText(activity.getString(R.string.comment_section_closed));
            }
        } else {
            if (activity != null) {
                noCommentText.setText(activity.getString(R.string.no_comments));
            }
        }
        noCommentText.setVisibility(View.VISIBLE);
        relNoComment.setVisibility(View.VISIBLE);
    }

    /**
     * Post-series form of the closed placeholder. It reads the post-series reason with no null
     * check, and it shows the placeholder at the end whichever reason matched, so an unknown
     * reason shows whatever text was there before.
     */
    private void showPostSeriesClosed() {
        if (sessionStatus.getClosedReasons().getPostSeries().equals("series_started")) {
            relNoComment.setVisibility(View.VISIBLE);
            noCommentText.setVisibility(View.VISIBLE);
            // Rounds the minutes to the nearest whole number, so 12.6 minutes shows as "13 mins to
            // open this comment section".
            long min = Math.round(sessionStatus.getClosedReasons().getMinsToOpen().doubleValue());
            if (getActivity() != null) {
                noCommentText.setText(min + " mins to open this comment section");
            }
        } else if (sessionStatus.getClosedReasons().getPostSeries().equals("series_competitors_tba")) {
            relNoComment.setVisibility(View.VISIBLE);
            noCommentText.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                noCommentText.setText(getActivity().getResources().getString(R.string.opens_as_soon_as_competitors_known));
            }
        } else if (sessionStatus.getClosedReasons().getPostSeries().equals("series_start_idle_days")) {
            relNoComment.setVisibility(View.VISIBLE);
            noCommentText.setVisibility(View.VISIBLE);
            noCommentText.setText("This comment section opens in " + sessionStatus.getClosedReasons().getDaysToOpen() + " days");
        }
        noCommentText.setVisibility(View.VISIBLE);
        relNoComment.setVisibility(View.VISIBLE);
    }

    /**
     * Wires the create-comment row and the go-live view to onClick and pull-to-refresh to
     * onRefresh, and gives the spinner its colour; must run after binding.
     */
    private void setupViews() {
        mRvComments.setNestedScrollingEnabled(true);
        mRvComments.setHasFixedSize(true);
        refreshLayout.setColorSchemeResources(R.color.torrilor_light_red);
        mLayoutCreateComment.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        viewGotoLive.setOnClickListener(this);
    }

    /**
     * Asks for confirmation before deleting the row at position. The Yes handler reads
     * comments.get(position) only when it is clicked, so the index must still point at the same
     * comment then.
     */
    private void confirmDelete(final int position) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setMessage("Do you want to delete your comment?");
        alertDialogBuilder.setCancelable(true);
        new UiHelper();
        alertDialogBuilder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The "delete_comment" tag and the position go with the request; the matching
                // branch of onRequestSuccess removes that row and reloads.
                commentsHelper.likeComment("https://api.esportscomments.example/v1/comments/delete/", "delete_comment", comments.get(position).getId(), position);
                dialog.cancel();
            }
        });
        alertDialogBuilder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog queueDialog = alertDialogBuilder.create();
        queueDialog.show();
    }

    /**
     * Counts every row in `comments` whose parent chain leads back to pPost, by recursing into
     * each direct child; each level scans the whole list. With A having replies B and C, and B
     * having reply D, count(A) = (count(B)=1)+1 + (count(C)=0)+1 = 3. Only rows now present in the
     * list are counted.
     */
    private int countDescendants(Replies pPost, int count) {
        int c = count;
        int id = pPost.getId();
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getParentId() == id) {
                c += countDescendants(comments.get(i), 0);
                c++;
            }
        }
        return c;
    }

    /**
     * Returns every link found in text, in order of appearance, or an empty list when there is
     * none; startEditing uses the first one to split a GIF link from the comment text.
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        // Matches one of the listed schemes, a colon, one or more "//" or "\\" groups, and then a
        // run of characters from the bracket class. Matching ignores case.
        String regex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        while (m.find()) {
            String urlStr = text.substring(m.start(0), m.end(0));
            links.add(urlStr);
        }
        return links;
    }

    private void fetchAllPreComments() {
        // Asks for the first pre-series page of 10 under the tag "fetch_all_pre_comments";
        // onCommentsLoaded passes that result to applyCommentsResponse in append mode, so
        // pre-series rows follow the post-series ones.
        commentsHelper.fetchComments("https://api.esportscomments.example/v1/comments/list/series/%1s/?session=%2s&limit=%3s", "fetch_all_pre_comments", matchDetail.getSeries().getId(), "pre-series", 10);
    }

    /**
     * Asks for the first post-series page of 10 under the tag "fetch_all_post_comments";
     * onCommentsLoaded passes that result to applyCommentsResponse with showSpinner true, which
     * clears the list and starts it afresh.
     */
    private void fetchAllPostComments() {
        if (matchDetail.getSeries() != null) {
            if (String.valueOf(matchDetail.getSeries().getId()) != null) {
                commentsHelper.fetchComments("https://api.esportscomments.example/v1/comments/list/series/%1s/?session=%2s&limit=%3s", "fetch_all_post_comments", matchDetail.getSeries().getId(), "post-series", 10);
            }
        }
    }

    /**
     * First pre-series page for a series that has not started, under the tag
     * "fetch_pre_series_comments", which onCommentsLoaded sends to applyCommentsPage. Any
     * exception from building the call, such as a missing series, is caught and dropped, so no
     * request and no callback follow.
     */
    private void fetchPreSeriesComments() {
        try {
            commentsHelper.fetchComments("https://api.esportscomments.example/v1/comments/list/series/%1s/?session=%2s&limit=%3s", "fetch_pre_series_comments", matchDetail.getSeries().getId(), "pre-series", 10);
        } catch (Exception ex) {
        }
    }

    /**
     * Wraps the JPEG written by bitmapToFile as the multipart field "image", named after that
     * file; used only when a bitmap was picked.
     */
    private MultipartBody.Part buildImagePart() {
        final String imgKey = "image";
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), bitmapToFile());
        return MultipartBody.Part.createFormData(imgKey, bitmapToFile().getName(), requestFile);
    }

    /**
     * Writes selectedBitmap as a JPEG at quality 50 into the app's files directory under a random
     * name; a random value of 4.213 gives "4.213.jpg". With no bitmap the file object is returned
     * without anything written, and write errors are only logged.
     */
    private File bitmapToFile() {
        // requireNonNull throws when the fragment has no context, for example after it is
        // detached.
        File f = new File(Objects.requireNonNull(getContext()).getFilesDir(), Math.random() * 10 + ".jpg");
        try {
            if (selectedBitmap != null) {
                OutputStream os = new FileOutputStream(f);
                selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
                os.flush();
                os.close();
            }
        } catch (Exception e) {
            Log.e(CommentsFragment.class.getSimpleName(), "Error writing bitmap", e);
        }
        return f;
    }

    /**
     * Reads the serialized "series_data" and "seeding_models" arguments, then picks seriesType
     * from the session status. For a live series: post-series closed with 3 pre-series comments
     * gives pre-series; post-series open and pre-series closed gives post-series; post-series
     * closed with 0 pre-series comments gives post-series; any other mix gives pre-series. For a
     * series that is not live, only "post-series closed, pre-series open" gives pre-series.
     * seriesType stays unset when the summary or status is missing.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            matchDetail = (MatchDetailBody) args.getSerializable("series_data");
            seedingModels = (ArrayList<CompetitorSeedingModel>) args.getSerializable("seeding_models");
        }
        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getComments() != null) {
            CommentsSummary summary = matchDetail.getSeries().getComments();
            seriesLive = matchDetail.getSeries().isLive();
            seriesComplete = matchDetail.getSeries().isComplete();
            if (summary != null && summary.getSession_status() != null) {
                sessionStatus = summary.getSession_status();
                if (seriesLive) {
                    if (sessionStatus.getPostSeries().equals("closed") && summary.getPre_series_count() > 0) {
                        seriesType = "pre-series";
                    } else if (sessionStatus.getPostSeries().equals("open") && sessionStatus.getPreSeries().equals("closed")) {
                        seriesType = "post-series";
                    } else if (sessionStatus.getPostSeries().equals("closed") && summary.getPre_series_count() == 0) {
                        seriesType = "post-series";
                    } else {
                        seriesType = "pre-series";
                    }
                } else {
                    if (sessionStatus.getPostSeries().equals("closed") && sessionStatus.getPreSeries().equals("open")) {
                        seriesType = "pre-series";
                    } else {
                        seriesType = "post-series";
                    }
                }
            }
        }
    }

    /**
     * Starts the first load. It does nothing while the progress bar is unbound, which covers
     * visibility hints that arrive before onCreateView; onViewCreated retries then. Each run makes
     * a new CommentsHelper.
     */
    private void initLoading() {
        if (progressBar != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
            commentsHelper = new CommentsHelper(this, this, this);
            reloadComments();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Raises the progress bar and placeholder text above the list so they stay visible over
        // loaded rows.
        progressBar.bringToFront();
        noCommentText.bringToFront();
        // Must run before loading: the fetches need matchDetail's series id, and the placeholder
        // logic needs seriesType and sessionStatus.
        readArguments();
        setupViews();
        // A page made current before its view existed (the jump to comments) got its visible hint
        // too early for setUserVisibleHint to load; it loads now.
        if (getUserVisibleHint() && !dataLoaded) {
            initLoading();
        }
    }

    /**
     * Asks the host to refresh its post-comment controls, but only when it is a
     * SeriesDetailActivity whose selected tab index is 2.
     */
    private void updateCommentsTab() {
        if (getActivity() instanceof SeriesDetailActivity) {
            SeriesDetailActivity activity = (SeriesDetailActivity) getActivity();
            if (activity.getTabLayout().getSelectedTabPosition() == 2) {
                activity.showPostCommentIfTwoRosters();
            }
        }
    }

    /**
     * Fetches the stored next page under the tag "comments_pagination", whose branch in
     * onRequestSuccess appends it; does nothing when no link is stored.
     */
    public void loadNextPage() {
        if (nextPageUrl != null && !nextPageUrl.equals("")) {
            progressBar.setVisibility(View.VISIBLE);
            commentsHelper.fetchProductCardDetail(nextPageUrl, "comments_pagination");
        }
    }

    /**
     * Options dialog for the comment at position. The author sees delete and loses report; other
     * users lose edit and delete; a moderator gets edit and delete forced visible on top of either
     * case. Share is always offered. Buttons set isEditing before cancelling the dialog, because
     * the dismiss listener runs after cancel and reads it.
     */
    public void showCommentOptions(final int position) {
        boolean isUserComment = comments.get(position).isUserOwnComment();
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_edit_or_report_comment,
                null);
        builder.setView(view);
        Button btn_edt = view.findViewById(R.id.btn_edt);
        Button btn_rpt = view.findViewById(R.id.btn_report);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_share = view.findViewById(R.id.btn_share);
        Button btn_del = view.findViewById(R.id.btn_delete);
        final AlertDialog dialog = builder.create();
        if (isUserComment) {
            btn_rpt.setVisibility(View.GONE);
            btn_del.setVisibility(View.VISIBLE);
        } else {
            btn_edt.setVisibility(View.GONE);
            btn_del.setVisibility(View.GONE);
        }
        if (isModerator) {
            btn_del.setVisibility(View.VISIBLE);
            btn_edt.setVisibility(View.VISIBLE);
        }
        // The title feature is requested after create and before show, and the background is made
        // transparent so the custom layout draws its own frame.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // Runs after any button cancels the dialog. Only after the edit button does it point the
        // host's comment box at this comment's id in "edit" mode and move the cursor to the end of
        // the prefilled text.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isEditing && getActivity() != null) {
                    if (getActivity() instanceof SeriesDetailActivity) {
                        ((SeriesDetailActivity) getActivity()).setCommentAction("edit");
                        ((SeriesDetailActivity) getActivity()).setCommentId(comments.get(position).getId());
                        EditText commentEditText = ((SeriesDetailActivity) getActivity()).getCommentEditText();
                        commentEditText.requestFocus();
                        commentEditText.setSelection(commentEditText.getText().length());
                    }
                }
            }
        });
        btn_edt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing = true;
                // startEditing fills the host's box before the dialog closes, so the dismiss
                // listener finds the text already there to put the cursor after.
                startEditing(position);
                dialog.cancel();
            }
        });
        btn_rpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing = false;
                reportComment(position);
                dialog.cancel();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing = false;
                dialog.cancel();
            }
        });
        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares a fixed prefix followed by the comment text through the platform share
                // helper.
                if (comments.get(position) != null) {
                    String messageToBeShared = "Shared from the Arena eSports app: " + comments.get(position).getComment();
                    new CommonUtils();
                    CommonUtils.shareText(getContext(), messageToBeShared);
                }
                dialog.cancel();
            }
        });
        btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditing = false;
                // Delete goes through a second confirmation dialog and is not sent straight away.
                confirmDelete(position);
                dialog.cancel();
            }
        });
    }

    /**
     * Pull-to-refresh. A series that is neither live nor complete refetches only its pre-series
     * page; otherwise reloadComments runs the full post-then-pre sequence.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        if (!seriesLive && !seriesComplete) {
            fetchPreSeriesComments();
        } else {
            reloadComments();
        }
    }

    /**
     * Opens sign-up for a result with request code 35 when an action needs a logged-in user.
     */
    @Override
    public void onNotLoggedIn() {
        Intent in = new Intent(getContext(), EmailSignUpActivity.class);
        startActivityForResult(in, 35);
    }

    /**
     * Switches to the post-series session and sets fetchingAll so a later pagination appends
     * hidden rows and does not chain another pre-series fetch. It fetches nothing itself; when the
     * post-series session is not closed, or no status is known, it flags scrolling and refreshes
     * the host tab.
     */
    @Override
    public void onPostMatchSelected() {
        fetchingAll = true;
        seriesType = "post-series";
        if (sessionStatus == null || sessionStatus.getPostSeries().equals("closed") != true) {
            shouldScrollOnLoad = true;
            updateCommentsTab();
        }
    }

    /**
     * Full reload: clears isClosed and shows progress. A series that is not live and not complete
     * loads its pre-series page; otherwise fetchingAll is cleared first, so the post-series load
     * can chain the pre-series append once it has no further page.
     */
    public void reloadComments() {
        isClosed = false;
        progressBar.setVisibility(View.VISIBLE);
        if (!seriesLive && !seriesComplete) {
            fetchPreSeriesComments();
        } else {
            fetchingAll = false;
            fetchAllPostComments();
        }
        updateCommentsTab();
    }

    /**
     * Pre-series counterpart of onPostMatchSelected, checking the pre-series session instead.
     */
    @Override
    public void onPreMatchSelected() {
        fetchingAll = true;
        seriesType = "pre-series";
        if (sessionStatus == null || sessionStatus.getPreSeries().equals("closed") != true) {
            shouldScrollOnLoad = true;
            updateCommentsTab();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Reports this fragment's class name as the current analytics screen.
            analytics.setCurrentScreen(getActivity(), CommentsFragment.class.getSimpleName(), CommentsFragment.class.getSimpleName());
        }
    }

    /**
     * Sends the downvote, then updates the row without waiting for the response: the downvote flag
     * is set active and the score drops by one, so 5 shows as 4. The row at position is redrawn.
     */
    @Override
    public void onDownvote(Replies model, int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("comment_id", model.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentsHelper.postJson("https://api.esportscomments.example/v1/comments/downvote/", "downvote", params);

        model.getFlags().getDownvote().setActive(true);
        model.getFlags().getVotes().setCount(model.getFlags().getVotes().getCount() - 1);
        comments.set(position, model);
        adapter.notifyItemChanged(position);
    }

    /**
     * Pager visibility callback. The first time the page becomes visible without data, loading
     * starts; if views are not bound yet, initLoading returns and onViewCreated loads instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !dataLoaded) {
            initLoading();
        } else {
            Log.d("MyFragment", "Fragment is not visible.");
        }
    }

    /**
     * Set true at the end of applyCommentsResponse; while true, visibility changes do not start
     * another first load.
     */
    private boolean dataLoaded = false;

    /**
     * true both marks data as loaded and forces the next applyCommentsResponse to build a new
     * adapter; false clears both, so the next visibility hint loads again.
     */
    public void setReloadPending(boolean pReload) {
        rebuildAdapter = pReload;
        dataLoaded = pReload;
    }

    private FirebaseAnalytics analytics;

    /**
     * Create-comment row: a logged-in user gets a CommentDialog in "create" mode at position -1
     * with no reply target; anyone else is remembered as coming from the comment screen and sent
     * to sign-up. Go-live view: opens the chat screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.layout_comment) {
            if (CommonUtils.isLoggedIn()) {
                CommentArgs data = new CommentArgs(matchDetail.getSeries().getId(), "create", -1);
                data.setType("create");
                data.setPosition(-1);
                data.setSessionTitle(this.sessionTitle);
                data.setReply(null);
                data.setSeriesType(seriesType);
                commentDialog = new CommentDialog(getActivity(), data, this);
                commentDialog.show();
            } else {
                AppPreferences.setFromCommentScreen(true, getActivity());
                openEmailSignUp();
            }
        } else if (id == R.id.view_goto_live) {
            Intent intent = new Intent(getActivity(), ChatScreenActivity.class);
            Bundle bundle = new Bundle();
            // The stream URL and the chat room data are only added when at least one stream
            // (and, for the chat room data, a chat room) exists; the first of each is used.
            if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getStreams() != null && matchDetail.getSeries().getStreams().size() > 0) {
                // The first stream's display name is put into the player URL format.
                twitchChannel = matchDetail.getSeries().getStreams().get(0).getDisplayName();
                intent.putExtra("twitch_url", String.format("https://player.twitch.tv/?channel=%1$s", twitchChannel));
                intent.putExtra("from_matches_tab", true);
            }
            if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getStreams() != null && matchDetail.getSeries().getStreams().size() > 0
                    && matchDetail.getSeries().getChatRoomData() != null && !matchDetail.getSeries().getChatRoomData().isEmpty()) {
                bundle.putSerializable("chat_room_data", matchDetail.getSeries().getChatRoomData().get(0));
                intent.putExtras(bundle);
            }
            startActivity(intent);
        } else {
            Log.d("COMMENTS CLICK ID", "Error");
        }
    }

    /**
     * Null until the first page has built the adapter.
     */
    public PostDetailAdapter getAdapter() {
        return adapter;
    }

    /**
     * Records that the second competitor was picked; the host tab is refreshed only after a pre or
     * post tab choice has set shouldScrollOnLoad.
     */
    @Override
    public void onSecondCompetitorSelected(int competitor) {
        this.isFirstCompetitorPicked = false;
        this.isSecondCompetitorPicked = true;
        if (shouldScrollOnLoad) {
            updateCommentsTab();
        }
    }

    @Override
    public void onCommentOptionsClick(int position) {
        showCommentOptions(position);
    }

    /**
     * Sends a report for the comment at position under the tag "commentReport", identified by its
     * id.
     */
    private void reportComment(int position) {
        JSONObject params = new JSONObject();
        try {
            params.put("comment_id", comments.get(position).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentsHelper.postCommentObject("https://api.esportscomments.example/v1/reports/report/", "commentReport", comments.get(position).getId());
    }

    /**
     * Placeholder logic for a pre-series page. A closed pre-series session with a known reason
     * shows the reason text and shows the go-live view only for a live series; a closed session
     * without a reason changes nothing. An open session shows the no-comments placeholder for an
     * empty page and hides it otherwise.
     */
    private void updatePreSeriesState(CommentsResponse commentsResponse) {
        if (sessionStatus.getPreSeries() != null && sessionStatus.getPreSeries().equals("closed")) {
            if (sessionStatus.getClosedReasons() != null && sessionStatus.getClosedReasons().getPreSeries() != null) {
                if (sessionStatus.getClosedReasons().getPreSeries().equals("series_competitors_tba")) {
                    relNoComment.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        noCommentText.setText(getActivity().getResources().getString(R.string.opens_as_soon_as_competitors_known));
                    }
                } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_completed")) {
                    relNoComment.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        noCommentText.setText(getActivity().getResources().getString(R.string.comment_section_closed));
                    }

                } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_start_idle_days")) {
                    relNoComment.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.VISIBLE);
                    noCommentText.setText("This comment section opens in " + sessionStatus.getClosedReasons().getDaysToOpen() + " days");

                } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_not_started")) {
                    relNoComment.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        noCommentText.setText(getActivity().getResources().getString(R.string.comment_section_closed));
                    }
                } else if (sessionStatus.getClosedReasons().getPreSeries().equals("series_started")) {
                    relNoComment.setVisibility(View.VISIBLE);
                    noCommentText.setVisibility(View.VISIBLE);
                    if (getActivity() != null) {
                        noCommentText.setText(getActivity().getResources().getString(R.string.comment_section_closed));
                    }
                }
                if (seriesLive) {
                    viewGotoLive.setVisibility(View.VISIBLE);
                } else {
                    viewGotoLive.setVisibility(View.GONE);
                }
            }
            // no comments check
        } else if (commentsResponse.getData().getResults().size() == 0) {
            showNoComments();
        } else {
            noCommentText.setVisibility(View.GONE);
            relNoComment.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the upvote, then marks the upvote flag active and raises the score by one at once, so
     * 5 shows as 6, and redraws the row.
     */
    @Override
    public void onUpvote(Replies item, int position) {
        JSONObject upVote = new JSONObject();
        try {
            upVote.put("comment_id", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentsHelper.postJsonBody("https://api.esportscomments.example/v1/comments/upvote/", "upvote", upVote);

        item.getFlags().getUpvote().setActive(true);
        item.getFlags().getVotes().setCount(item.getFlags().getVotes().getCount() + 1);
        comments.set(position, item);
        adapter.notifyItemChanged(position);
    }

    /**
     * Loads the comment at position into the host's comment box in "edit" mode. When its text
     * contains ".gif", only the first extracted link is shown in the GIF preview, stored as the
     * host's reply prefix, and removed from the editable text, so "great <link>" leaves "great" in
     * the box. The keyboard is then forced open.
     */
    private void startEditing(int position) {
        if (getActivity() != null) {
            if (getActivity() instanceof SeriesDetailActivity) {
                ((SeriesDetailActivity) getActivity()).setCommentAction("edit");
                ((SeriesDetailActivity) getActivity()).setCommentId(comments.get(position).getId());
                EditText commentEditText = getActivity().findViewById(R.id.txtComment);
                ImageView img = getActivity().findViewById(R.id.gifFiles);
                ImageView img_close = getActivity().findViewById(R.id.img_close);
                commentEditText.requestFocus();
                if (comments.get(position).getComment().contains(".gif")) {
                    img.setVisibility(View.VISIBLE);
                    img_close.setVisibility(View.VISIBLE);
                    String originalComment = comments.get(position).getComment();
                    List<String> gifurls = extractLinks(originalComment);
                    for (String gif : gifurls) {
                        Glide.with(activity).load(gif).into(img);
                        ((SeriesDetailActivity) getActivity()).setReplyPrefix(gif);
                        commentEditText.setText(originalComment.replace(gif, "").trim());
                        break;
                    }
                } else {
                    commentEditText.setText(comments.get(position).getComment().trim());
                }
                commentEditText.setSelection(commentEditText.getText().length());
                // Stored for the "commentEdit" response, which writes the edited text into this
                // row.
                editPosition = position;
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    /**
     * Opens the thread dialog only if the row at index still holds commentId, so a list that
     * shifted since the click opens nothing.
     */
    @Override
    public void onOpenThread(int commentId, int index) {
        if (index < comments.size()) {
            if (comments.get(index).getId() == commentId) {
                if (getActivity() != null) {
                    threadDialog = new CommentThreadDialog(getActivity(), this, comments.get(index), isClosed);
                    threadDialog.show();
                }
            }
        }
    }

    /**
     * Stores the host as a FragmentActivity, which throws if the host is not one, and gets the
     * analytics instance used in onResume.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    /**
     * Collapses a comment by removing every descendant row from just below it. The count is taken
     * before any removal, and each removal is made at the same index, because the next descendant
     * moves up into that slot. This relies on descendants sitting directly below the comment: with
     * 3 descendants at i+1 to i+3, three removals at i+1 clear them.
     */
    @Override
    public void onCollapseReplies(int id, int isFrom) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == id) {
                int j = i + 1;
                if (comments.get(i).getReplies().getResults() != null) {
                    int subCommentCount = countDescendants(comments.get(i), 0);
                    for (int x = 0; x < subCommentCount; x++) {
                        if (j < comments.size()) {
                            comments.remove(j);
                            adapter.notifyItemRemoved(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles responses by tag. Each tag's branch updates `comments` and the adapter, and the
     * progress bar is hidden after every tag.
     */
    @Override
    public void onRequestSuccess(String json, String tag, int position) {
        // Every response turns the series screen's send button back on, whatever its tag.
        if (getActivity() instanceof SeriesDetailActivity) {
            ((SeriesDetailActivity) getActivity()).getSendButton().setEnabled(true);
        }
        Gson gson = new Gson();
        switch (tag) {
            // Rebuilds the list from scratch: spinner row (when seeding data exists), then the
            // page's comments marked hidden, then an empty-space row. With seeding data, 4 results
            // and no next link the list becomes spinner, four comments and empty space, 6 rows in
            // all.
            case "fetchComment": {
                comments.clear();
                CommentsResponse commentsResponse = gson.fromJson(json, CommentsResponse.class);
                if (commentsResponse != null) {
                    isModerator = commentsResponse.getData().isIs_moderator();
                    nextPageUrl = commentsResponse.getData().getNext();
                    hasMore = nextPageUrl != null && !nextPageUrl.isEmpty();

                    if (seedingModels != null && seedingModels.size() != 0) {
                        Replies spinnerObj = new Replies();
                        spinnerObj.setSpinnerHeader(true);
                        spinnerObj.setCommentType(seriesType);
                        spinnerObj.setClosed(isClosed);
                        spinnerObj.setSeriesComplete(seriesComplete);
                        spinnerObj.setSeriesLive(seriesLive);
                        comments.add(spinnerObj);
                    }

                    addVisibleReplies(commentsResponse.getData().getResults(), comments, false);

                    // A list with only the spinner header and no competitor picked yet has its
                    // spinner hidden; isFirstCompetitorPicked and isSecondCompetitorPicked are set
                    // by the competitor spinner callbacks.
                    if (comments.size() == 1 && !isFirstCompetitorPicked && !isSecondCompetitorPicked) {
                        comments.get(0).setHideSpinner(true);
                    }

                    // size greater than 1 means at least one row besides the first, so an empty
                    // page gets no trailing space row.
                    if (!hasMore && comments.size() > 1) {
                        Replies emptySpace = new Replies();
                        emptySpace.setEmptySpace(true);
                        comments.add(emptySpace);
                    }

                    if (adapter == null) {
                        this.adapter = new PostDetailAdapter(
                                comments,
                                isClosed,
                                this,
                                null,
                                this,
                                this,
                                seriesType,
                                hasMore,
                                this,
                                seedingModels
                        );
                        mRvComments.setAdapter(adapter);
                        mRvComments.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                    // The closed and empty states are shown per session after the rows are in
                    // place.
                    if (seriesType.equals("post-series")) {
                        updatePostSeriesState(commentsResponse);
                    } else {
                        updatePreSeriesState(commentsResponse);
                    }
                } else {
                    noCommentText.setVisibility(View.VISIBLE);
                    relNoComment.setVisibility(View.VISIBLE);
                }
                // Any page with results hides the placeholder at the end, even if a closed-state
                // method has just shown it.
                if (commentsResponse != null && commentsResponse.getData() != null
                        && commentsResponse.getData().getResults() != null
                        && commentsResponse.getData().getResults().size() != 0) {
                    noCommentText.setVisibility(View.GONE);
                    relNoComment.setVisibility(View.GONE);
                }
                break;
            }
            case "createImageComment":
                onCommentCreated(gson.fromJson(json, CreateCommentResponse.class));
                break;
            // The row is removed and onRefresh starts a reload before the removal notice is sent;
            // the notice must follow the removal so the adapter's count matches the list.
            case "delete_comment": {
                comments.remove(position);
                onRefresh();
                adapter.notifyItemRemoved(position);
                break;
            }
            // Fetched replies get the current hide flag, are stored on their parent row and
            // inserted below it through attachRepliesData and onExpandReplies; the holder's reply
            // controls are turned back on afterwards.
            case "get_more_replies": {
                relNoComment.setVisibility(View.GONE);
                moreReplies.clear();
                CommentsData repliesData = gson.fromJson(json, CommentsResponse.class).getData();
                addHiddenReplies(repliesData.getResults(), moreReplies, hideReplies);
                attachRepliesData(moreReplies, repliesData, hideReplies);
                repliesHolder.getRepliesLayout().setClickable(true);
                repliesHolder.getRepliesText().setClickable(true);
                progressBar.setVisibility(View.GONE);
                break;
            }
            // Appends the next top-level page. While fetchingAll holds, its rows are added as
            // hidden; otherwise they are shown. The adapter is told whether more pages remain.
            case "comments_pagination": {
                relNoComment.setVisibility(View.GONE);
                pageReplies.clear();
                CommentsResponse page = gson.fromJson(json, CommentsResponse.class);
                nextPageUrl = page.getData().getNext();
                hasMore = nextPageUrl != null && !nextPageUrl.isEmpty();
                adapter.setHideSpinner(hasMore);
                if (fetchingAll) {
                    addVisibleReplies(page.getData().getResults(), pageReplies, false);
                } else {
                    addVisibleReplies(page.getData().getResults(), pageReplies, true);
                }

                if (adapter != null) {
                    // Redraws the current last row before the append, since it stops being last
                    // once new rows follow it.
                    adapter.notifyItemChanged(comments.size() - 1);
                }

                // With 12 rows, 10 new ones and no next page while fetchingAll, an empty-space row
                // is added too, and the notice covers 11 rows starting at 12.
                int oldSize = comments.size();
                comments.addAll(pageReplies);
                if (!hasMore && fetchingAll) {
                    Replies emptySpace = new Replies();
                    emptySpace.setEmptySpace(true);
                    comments.add(emptySpace);
                }
                if (adapter != null) {
                    // The range notice starts at the size the list had before the append.
                    adapter.notifyItemRangeInserted(oldSize, comments.size() - oldSize);
                }

                progressBar.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                // When the last page arrives while fetchingAll is false, the pre-series listing is
                // fetched once and fetchingAll keeps it from repeating.
                if (!hasMore && !fetchingAll) {
                    fetchingAll = true;
                    fetchAllPreComments();
                }
                break;
            }
            case "createReply":
                onReplyCreated(gson.fromJson(json, ReplyResponse.class));
                break;
            // A page of replies for a single parent. When another page follows, its last reply
            // gets the load-more button, which is what lets the user ask for the page after it.
            case "replies_pagination_response": {
                relNoComment.setVisibility(View.GONE);
                CommentsData repliesPage = gson.fromJson(json, CommentsResponse.class).getData();
                ArrayList<Replies> repliesArrayList = repliesPage.getResults();
                if (repliesPage.getNext() != null && !repliesPage.getNext().equals("")) {
                    for (int index = 0; index < repliesArrayList.size(); index++) {
                        if (index + 1 == repliesArrayList.size()) {
                            repliesArrayList.get(index).setLoadMoreButtonVisible(true);
                        }
                    }
                }
                appendReplies(repliesArrayList, repliesPage.getNext());
                progressBar.setVisibility(View.GONE);
                break;
            }
            // Writes the text saved by onEditComment into the row saved by startEditing and closes
            // the dialog.
            case "commentEdit": {
                relNoComment.setVisibility(View.GONE);
                comments.get(editPosition).setComment(editedText);
                if (commentDialog != null) {
                    commentDialog.cancel();
                }
                adapter.notifyItemChanged(editPosition);
                progressBar.setVisibility(View.GONE);
                break;
            }
            // Results under these tags are handled in onCommentsLoaded, so nothing is done here.
            case "fetch_all_post_comments":
            case "fetch_all_pre_comments":
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Placeholder logic after a post-series page. A closed section shows the post-series reason
     * text and shows the go-live view only for a live series. An open section with an empty page
     * shows the no-comments text; otherwise the placeholder is hidden.
     */
    private void updatePostSeriesState(CommentsResponse commentsResponse) {
        if (isClosed) {
            if (sessionStatus.getClosedReasons().getPostSeries().equals("series_started")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                long min = Math.round(sessionStatus.getClosedReasons().getMinsToOpen().doubleValue());
                if (getActivity() != null) {
                    noCommentText.setText(min + " mins to open this comment section");
                }
            } else if (sessionStatus.getClosedReasons().getPostSeries().equals("series_competitors_tba")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    noCommentText.setText(getActivity().getResources().getString(R.string.opens_as_soon_as_competitors_known));
                }

            } else if (sessionStatus.getClosedReasons().getPostSeries().equals("series_start_idle_days")) {
                relNoComment.setVisibility(View.VISIBLE);
                noCommentText.setVisibility(View.VISIBLE);
                noCommentText.setText("This comment section opens in " + sessionStatus.getClosedReasons().getDaysToOpen() + " days");
            }
            noCommentText.setVisibility(View.VISIBLE);
            relNoComment.setVisibility(View.VISIBLE);
            if (seriesLive) {
                viewGotoLive.setVisibility(View.VISIBLE);
            } else {
                viewGotoLive.setVisibility(View.GONE);
            }
        } else if (commentsResponse.getData().getResults().size() == 0) {
            if (activity != null) {
                noCommentText.setText(activity.getString(R.string.no_comments));
            }
            noCommentText.setVisibility(View.VISIBLE);
            relNoComment.setVisibility(View.VISIBLE);
        } else {
            noCommentText.setVisibility(View.GONE);
            relNoComment.setVisibility(View.GONE);
        }
    }

    /**
     * Records that the first competitor was picked; the host tab is refreshed only after a pre or
     * post tab choice has set shouldScrollOnLoad.
     */
    @Override
    public void onFirstCompetitorSelected(int competitor) {
        isFirstCompetitorPicked = true;
        isSecondCompetitorPicked = false;
        if (shouldScrollOnLoad) {
            updateCommentsTab();
        }
    }

    /**
     * Sends the unvote, clears the downvote flag and adds back the point that onDownvote took, so
     * 4 shows as 5 again, then redraws the row.
     */
    @Override
    public void onRemoveDownvote(Replies item, int position) {
        JSONObject unvote = new JSONObject();
        try {
            unvote.put("comment_id", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentsHelper.postJsonAndRefresh("https://api.esportscomments.example/v1/comments/unvote/", "unvote", unvote);
        item.getFlags().getDownvote().setActive(false);
        item.getFlags().getVotes().setCount(item.getFlags().getVotes().getCount() + 1);
        comments.set(position, item);
        adapter.notifyItemChanged(position);
    }

    /**
     * Load-more for replies. It finds the parent row by id, keeps the insert index (one past
     * position) and the parent id for appendReplies, and fetches the parent's stored next link.
     * When no row has that id, nothing is sent and the holder's progress bar stays visible.
     */
    @Override
    public void onLoadMoreReplies(int parentId, int position, ReplyViewHolder holder) {
        ProgressBar progressBar = holder.getProgressBar();
        progressBar.setVisibility(View.VISIBLE);
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == parentId) {
                pendingInsertIndex = position + 1;
                pendingCommentId = parentId;
                String nextUrl = comments.get(i).getReplies().getNext();
                commentsHelper.fetchAndHideViews(nextUrl, "replies_pagination_response", holder);
                break;
            }
        }
    }

    /**
     * Fetches the first page of replies for commentId under the tag "get_more_replies". Both of
     * the holder's reply controls stay unclickable until that response turns them back on, so
     * repeated taps cannot queue repeat requests.
     */
    @Override
    public void onFetchReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {
        repliesHolder = holder;
        this.hideReplies = hideReplies;
        holder.getRepliesLayout().setClickable(false);
        repliesHolder.getRepliesText().setClickable(false);
        commentsHelper.fetchAndHideView("https://api.esportscomments.example/v1/comments/reply/list/%1s/", "get_more_replies", commentId, holder);
    }

    /**
     * Applies the first pre-series page of a series that has not started. With showSpinner true it
     * clears the list and adds the spinner row, then a pre-match header when the page has results,
     * then the results marked visible. The placeholder is chosen afterwards by session, and a
     * post-series section whose series has fewer than two rosters gets its own text.
     */
    private void applyCommentsPage(CommentsResponse response, boolean showSpinner) {
        updateCommentsTab();

        if (showSpinner) {
            comments.clear();
        }

        if (response != null) {
            isModerator = response.getData().isIs_moderator();
            nextPageUrl = response.getData().getNext();
            hasMore = nextPageUrl != null && !nextPageUrl.isEmpty();

            if (showSpinner) {
                if (seedingModels != null && seedingModels.size() != 0) {
                    Replies spinnerObj = new Replies();
                    spinnerObj.setSpinnerHeader(true);
                    spinnerObj.setCommentType(seriesType);
                    spinnerObj.setClosed(isClosed);
                    spinnerObj.setSeriesComplete(seriesComplete);
                    spinnerObj.setSeriesLive(seriesLive);
                    comments.add(spinnerObj);
                }
            }

            // The section header is added only when there is at least one comment to sit under it.
            if (!response.getData().getResults().isEmpty()) {
                Replies headPre = new Replies();
                headPre.setHeadPreMatch(true);
                comments.add(headPre);
            }

            // showSpinner doubles as the show flag: true marks the rows visible.
            addVisibleReplies(response.getData().getResults(), comments, showSpinner);

            // A list holding only the spinner row with no competitor picked yet hides that
            // spinner.
            if (comments.size() == 1 && !isFirstCompetitorPicked && !isSecondCompetitorPicked) {
                comments.get(0).setHideSpinner(true);
            }

            if (!hasMore && comments.size() > 1) {
                Replies emptySpace = new Replies();
                emptySpace.setEmptySpace(true);
                comments.add(emptySpace);
            }

            PostDetailAdapter currentAdapter = this.adapter;
            if (currentAdapter == null) {
                this.adapter = new PostDetailAdapter(
                        comments,
                        isClosed,
                        this,
                        null,
                        this,
                        this,
                        seriesType,
                        hasMore,
                        this,
                        seedingModels
                );
                mRvComments.setAdapter(adapter);
                mRvComments.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            } else {
                currentAdapter.notifyDataSetChanged();
            }

            progressBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);

            if (seriesType.equals("post-series")) {
                showPostSeriesPlaceholder();

                if (isClosed) {
                    showPostSeriesClosed();
                } else if (response.getData().getResults().size() == 0) {
                    if (activity != null) {
                        noCommentText.setText(activity.getString(R.string.no_comments));
                    }
                    // Overrides the no-comments text while fewer than two rosters are known.
                    if (matchDetail.getSeries().getRosters().size() < 2) {
                        noCommentText.setText("The comment section will be open when both competitors are known");
                    }
                    noCommentText.setVisibility(View.VISIBLE);
                    relNoComment.setVisibility(View.VISIBLE);
                } else {
                    noCommentText.setVisibility(View.GONE);
                    relNoComment.setVisibility(View.GONE);
                }

            } else {
                if (sessionStatus.getPreSeries() != null && sessionStatus.getPreSeries().equals("closed")) {
                    showPreSeriesClosed();
                } else if (response.getData().getResults().size() == 0) {
                    if (isClosed) {
                        if (activity != null) {
                            noCommentText.setText(activity.getString(R.string.comment_section_closed));
                        }
                    } else {
                        if (activity != null) {
                            noCommentText.setText(activity.getString(R.string.no_comments));
                        }
                    }
                    noCommentText.setVisibility(View.VISIBLE);
                    relNoComment.setVisibility(View.VISIBLE);
                } else {
                    noCommentText.setVisibility(View.GONE);
                    relNoComment.setVisibility(View.GONE);
                }
            }
        } else {
            noCommentText.setVisibility(View.VISIBLE);
            relNoComment.setVisibility(View.VISIBLE);
        }

        if (response != null && response.getData() != null && response.getData().getResults() != null
                && response.getData().getResults().size() != 0) {
            noCommentText.setVisibility(View.GONE);
            relNoComment.setVisibility(View.GONE);
        }
    }

    /**
     * Starts true. A post-series load on a complete series that leaves only two rows (spinner and
     * post header) sets it false. The next pre-series append then puts a no-post-comments row
     * under the post header.
     */
    Boolean showEmptyHeader = true;

    /**
     * Two modes share this method. With showSpinner true it starts the post-series list: it clears
     * it, adds the spinner row, adds a post header when the series is complete, and shows the
     * rows. With false it appends pre-series rows under a pre-match header, hidden, with a
     * trailing space row. At the end, with no next page and fetchingAll false, it chains the
     * pre-series fetch and marks data as loaded.
     */
    private void applyCommentsResponse(CommentsResponse response, boolean showSpinner) {
        updateCommentsTab();

        if (showSpinner) {
            comments.clear();
        }

        if (response != null) {
            isModerator = response.getData().isIs_moderator();
            nextPageUrl = response.getData().getNext();
            hasMore = nextPageUrl != null && !nextPageUrl.isEmpty();

            // spinner header
            if (showSpinner) {
                if (seedingModels != null && seedingModels.size() != 0) {
                    Replies spinnerObj = new Replies();
                    spinnerObj.setSpinnerHeader(true);
                    spinnerObj.setCommentType(seriesType);
                    spinnerObj.setClosed(isClosed);
                    spinnerObj.setSeriesComplete(seriesComplete);
                    spinnerObj.setSeriesLive(seriesLive);
                    comments.add(spinnerObj);
                }
            }

            if (!showSpinner) {
                if (!response.getData().getResults().isEmpty()) {

                    Replies headPre = new Replies();
                    headPre.setHeadPreMatch(true);
                    comments.add(headPre);

                    // Trace for a complete series whose post section was empty: after the post
                    // load the list is spinner and post header, and adding the pre header makes it
                    // three rows. The no-post-comments row then goes to index 2, between the post
                    // header and the pre header.
                    if (seriesComplete) {
                        if (comments.size() != 2 && !showEmptyHeader) {
                            Replies postMatch = new Replies();
                            postMatch.setIsPostHaveNoComment(true);
                            comments.add(2, postMatch);
                            adapter.notifyItemChanged(2);
                        }
                    }

                } else {
                    // An empty pre-series page on a complete series with only two rows sets the
                    // no-comments text here.
                    if (seriesComplete && comments.size() == 2) {
                        noCommentText.setText(activity.getString(R.string.no_comments));
                    }
                }
            } else {
                // The post header is added for a complete series even when the page is empty, so
                // the empty-post check below can see exactly two rows.
                if (seriesComplete) {
                    Replies postMatch = new Replies();
                    postMatch.setHeadPostMatch(true);
                    comments.add(postMatch);
                }
            }

            // Post-series rows (showSpinner true) are added visible; appended pre-series rows are
            // added hidden.
            addVisibleReplies(response.getData().getResults(), comments, showSpinner);
            if (showSpinner) {
                if (response.getData().getResults().size() == 0 && seriesComplete) {
                    if (comments.size() == 2) {
                        showEmptyHeader = false;
                    }
                }
            }
            if (comments.size() == 1 && !isFirstCompetitorPicked && !isSecondCompetitorPicked) {
                comments.get(0).setHideSpinner(true);
            }

            if (!showSpinner) {
                if (!hasMore && comments.size() > 1) {
                    Replies emptySpace = new Replies();
                    emptySpace.setEmptySpace(true);
                    comments.add(emptySpace);
                }
            }

            // rebuildAdapter forces a new adapter even when one exists and is cleared at once, so
            // only one rebuild follows each request.
            if (adapter == null || rebuildAdapter) {
                rebuildAdapter = false;
                this.adapter = new PostDetailAdapter(
                        comments,
                        isClosed,
                        this,
                        null,
                        this,
                        this,
                        seriesType,
                        hasMore,
                        this,
                        seedingModels
                );
                mRvComments.setAdapter(adapter);
                mRvComments.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            } else {
                adapter.notifyDataSetChanged();
            }

            progressBar.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);

            if (seriesType.equals("post-series")) {
                showPostSeriesPlaceholder();

                if (isClosed) {
                    showPostSeriesClosed();
                } else if (response.getData().getResults().size() == 0) {
                    // The empty placeholder is shown only until some post-series page has had
                    // results.
                    if (activity != null && noCommentsShown == false) {
                        noCommentText.setVisibility(View.VISIBLE);
                        relNoComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    noCommentsShown = true;
                    noCommentText.setVisibility(View.GONE);
                    relNoComment.setVisibility(View.GONE);
                }

            } else {
                if (sessionStatus.getPreSeries() != null && sessionStatus.getPreSeries().equals("closed")) {
                    showPreSeriesClosed();
                } else if (response.getData().getResults().size() == 0) {
                    if (isClosed) {
                        if (activity != null) {
                            noCommentText.setText(activity.getString(R.string.comment_section_closed));
                        }
                    } else {
                        if (activity != null) {
                            noCommentText.setText(activity.getString(R.string.no_comments));
                        }
                    }
                    noCommentText.setVisibility(View.VISIBLE);
                    relNoComment.setVisibility(View.VISIBLE);
                } else {
                    noCommentText.setVisibility(View.GONE);
                    relNoComment.setVisibility(View.GONE);
                }
            }
        } else {
            noCommentText.setVisibility(View.VISIBLE);
            relNoComment.setVisibility(View.VISIBLE);
        }

        if (response != null && response.getData() != null && response.getData().getResults() != null
                && response.getData().getResults().size() != 0) {
            noCommentText.setVisibility(View.GONE);
            relNoComment.setVisibility(View.GONE);
        }

        // After the post-series listing runs out of pages, the pre-series listing is fetched once;
        // setting fetchingAll first means its own response does not chain again.
        if (!hasMore && !fetchingAll) {
            fetchingAll = true;
            fetchAllPreComments();
        }

        // Setting this stops setUserVisibleHint() from starting another initial load when the fragment becomes
        // visible again.
        dataLoaded = true;
    }

    /**
     * Adds a fetched reply page to the pending parent's stored results and next link, then inserts
     * the same rows at the pending index. With index 8 and 5 replies, rows 8 to 12 are new and one
     * range notice covers them. When no row has the pending id, nothing changes.
     */
    private void appendReplies(ArrayList<Replies> replies, String nextUrl) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == pendingCommentId) {
                comments.get(i).getReplies().getResults().addAll(replies);
                comments.get(i).getReplies().setNext(nextUrl);
                comments.addAll(pendingInsertIndex, replies);
                adapter.notifyItemRangeInserted(pendingInsertIndex, replies.size());
                return;
            }
        }
    }

    /**
     * Places a newly created reply. The reply is added to its parent's stored results, creating
     * the list if there is none, and the parent's reply count goes up by one. Below the nesting
     * limit the reply is inserted right under the parent, the parent is expanded and the list
     * scrolls to the reply: a parent at 4 with count 2 gets the reply at 5 and count 3. At or
     * above the limit the parent is only collapsed, redrawn and scrolled to. Finally the host's
     * comment box goes back to "create" mode.
     */
    private void insertReply(Replies reply) {
        for (int j = 0; j < comments.size(); j++) {
            // below the nesting limit the reply is shown inline, otherwise only the parent's count changes
            if (reply.getLevel() < Application.getInstance().getMaxReplyLevel()) {
                if (comments.get(j).getId() == reply.getParentId()) {
                    if (comments.get(j).getReplies().getResults() != null) {
                        comments.get(j).getReplies().getResults().add(reply);
                    } else {
                        ArrayList<Replies> replyList = new ArrayList<>();
                        replyList.add(reply);
                        comments.get(j).getReplies().setResults(replyList);
                    }
                    int totalCount = comments.get(j).getReplyCount();
                    comments.add(j + 1, reply);
                    adapter.notifyItemInserted(j + 1);
                    comments.get(j).setReplyCount(totalCount + 1);
                    comments.get(j).setExpanded(true);
                    adapter.notifyItemChanged(j);
                    mRvComments.scrollToPosition(j + 1);
                }
            } else {
                if (comments.get(j).getId() == reply.getParentId()) {
                    if (comments.get(j).getReplies().getResults() != null) {
                        comments.get(j).getReplies().getResults().add(reply);
                    } else {
                        ArrayList<Replies> replyList = new ArrayList<>();
                        replyList.add(reply);
                        comments.get(j).getReplies().setResults(replyList);
                    }
                    int totalCount = comments.get(j).getReplyCount();
                    comments.get(j).setReplyCount(totalCount + 1);
                    comments.get(j).setExpanded(false);
                    adapter.notifyItemChanged(j);
                    mRvComments.scrollToPosition(j);
                }
            }
        }
        if (getActivity() instanceof SeriesDetailActivity) {
            ((SeriesDetailActivity) getActivity()).setCommentAction("create");
        }
    }

    /**
     * Finds the parent by the first reply's parent id, stores the fetched page on that row, and
     * expands it so the replies appear below it. An empty list returns at once.
     */
    private void attachRepliesData(ArrayList<Replies> list, CommentsData repliesData, boolean hideReplies) {
        if (list.size() == 0) {
            return;
        }
        int idx = 0;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == list.get(0).getParentId()) {
                comments.get(i).setReplies(repliesData);
                idx = i;
            }
        }
        onExpandReplies(comments.get(idx).getId(), idx, null, hideReplies);
    }

    /**
     * Copies items into list, setting each hide flag to hideReplies, so true hides them.
     */
    private void addHiddenReplies(ArrayList<Replies> items, ArrayList<Replies> list, boolean hideReplies) {
        for (Replies item : items) {
            if (hideReplies) {
                item.setHideReply(true);
            } else {
                item.setHideReply(false);
            }
            list.add(item);
        }
    }

    /**
     * Copies items into list; flag true marks each item shown and false marks it hidden.
     */
    private void addVisibleReplies(ArrayList<Replies> items, ArrayList<Replies> list, Boolean flag) {
        for (Replies item : items) {
            if (flag) {
                item.setHideReply(false);
            } else {
                item.setHideReply(true);
            }
            list.add(item);
        }
    }

    /**
     * Returns early once the fragment is detached, because its views can no longer be touched.
     * Otherwise it turns the host's send button back on and hides progress; a failed
     * "fetchComment" also stops the refresh spinner.
     */
    @Override
    public void onRequestError(VolleyError error, String requestType, int position) {

        if (getActivity() == null || !isAdded()) {
            return;
        }

        if (getActivity() instanceof SeriesDetailActivity) {
            ((SeriesDetailActivity) getActivity()).getSendButton().setEnabled(true);
        }
        progressBar.setVisibility(View.GONE);
        switch (requestType) {
            case "comments_pagination":
                progressBar.setVisibility(View.GONE);
                break;
            case "fetchComment":
                refreshLayout.setRefreshing(false);
                progressBar.setVisibility(View.GONE);
                break;
            default:
                Log.d("COMMENTS RESPONSE TAG", "Error");
        }
    }

    /**
     * Creates a top-level comment. The bitmap is kept for buildImagePart, and a closed section
     * gets a toast. With no bitmap the comment is sent without an image; otherwise it is sent with
     * the image part. Both use the tag "createImageComment", whose success handling calls
     * onCommentCreated.
     */
    public void onCreateComment(String imgUrl, long seriesId, String commentId, String replyCommentId, Bitmap bitmap) {
        noCommentText.setVisibility(View.GONE);
        selectedBitmap = bitmap;
        if (isClosed) {
            if (activity != null) {
                Toast.makeText(getActivity(), activity.getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (bitmap == null) {
                commentsHelper.createCommentDirect("createImageComment", imgUrl, commentId, replyCommentId, seriesId, getContext());
            } else {
                commentsHelper.createComment("createImageComment", imgUrl, commentId, replyCommentId, seriesId, buildImagePart(), getContext());
            }
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a reply to commentId with gifUrl as its text, sent without or with an image part
     * depending on the bitmap; a closed section gets a toast instead. The "createReply" response
     * inserts the reply through insertReply.
     */
    public void onCreateReply(String gifUrl, int commentId, Bitmap bitmap) {
        if (isClosed) {
            if (activity != null) {
                Toast.makeText(getActivity(), activity.getString(R.string.reply_section_closed), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (bitmap == null) {
                JSONObject replyJson = new JSONObject();
                try {
                    replyJson.put("comment_text", gifUrl);
                    replyJson.put("reply_to", commentId);
                }catch (JSONException e){
                    e.printStackTrace();
                }
                commentsHelper.createReplyDirect("createReply", gifUrl, commentId, getContext());
            } else {
                commentsHelper.replyToComment("createReply", gifUrl, commentId, buildImagePart(), getContext());
            }
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves the new text for the "commentEdit" response and sends the edit with position, unless
     * the section is closed.
     */
    public void onEditComment(JSONObject jsonObject, int position, String text) {
        this.editedText = text;
        if (isClosed) {
            if (activity != null) {
                Toast.makeText(getActivity(), activity.getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();
            }
        } else {
            commentsHelper.postJsonWithCallbackId("https://api.esportscomments.example/v1/comments/edit/", "commentEdit", jsonObject, position);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the unvote, clears the upvote flag and takes back the point that onUpvote added, so 6
     * shows as 5, then redraws the row.
     */
    @Override
    public void onRemoveUpvote(Replies item, int position) {
        JSONObject unvote = new JSONObject();
        try {
            unvote.put("comment_id", item.getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentsHelper.postJsonAndRefresh("https://api.esportscomments.example/v1/comments/unvote/", "unvote", unvote);

        item.getFlags().getUpvote().setActive(false);
        item.getFlags().getVotes().setCount(item.getFlags().getVotes().getCount() - 1);
        comments.set(position, item);
        adapter.notifyItemChanged(position);
    }

    /**
     * Expands a comment by inserting its stored replies right below it, in order, each collapsed
     * and marked with hideReplies: a parent at 3 with 2 stored replies gets them at 4 and 5.
     * holder may be null, as from attachRepliesData; when given, its progress bar is hidden.
     */
    public void onExpandReplies(int id, int position, ReplyViewHolder holder, boolean hideReplies) {
        this.hideReplies = hideReplies;
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == id) {
                int j = i + 1;
                if (comments.get(i).getReplies() != null && comments.get(i).getReplies().getResults() != null) {
                    int repliesCount = comments.get(i).getReplies().getResults().size();
                    for (int x = 0; x < repliesCount; x++) {
                        comments.get(i).getReplies().getResults().get(x).setExpanded(false);
                        comments.get(i).getReplies().getResults().get(x).setHideReply(hideReplies);
                        comments.add(j + x, comments.get(i).getReplies().getResults().get(x));
                        adapter.notifyItemInserted(j);
                    }
                }
            }
        }
        if (holder != null) {
            holder.getProgressBar().setVisibility(View.GONE);
        }
    }

    /**
     * Like onExpandReplies, but it leaves the hide flags alone and gives the last stored reply the
     * load-more button when the parent has a next link.
     */
    @Override
    public void onShowReplies(int id, int position, ReplyViewHolder holder) {
        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getId() == id) {
                int j = i + 1;
                if (comments.get(i).getReplies().getResults() != null) {
                    int repliesCount = comments.get(i).getReplies().getResults().size();
                    for (int x = 0; x < repliesCount; x++) {
                        if (x + 1 == comments.get(i).getReplies().getResults().size()) {
                            if (comments.get(i).getReplies().getNext() != null) {
                                comments.get(i).getReplies().getResults().get(x).setLoadMoreButtonVisible(true);
                            }
                        }
                        comments.get(i).getReplies().getResults().get(x).setExpanded(false);
                        comments.add(j + x, comments.get(i).getReplies().getResults().get(x));
                        adapter.notifyItemInserted(j);
                    }
                }
            }
        }
        if (holder != null) {
            holder.getProgressBar().setVisibility(View.GONE);
        }
    }

    @Override
    public void onReplyClick(int id, int position) {
        if (isClosed) {
            if (activity != null) {
                Toast.makeText(getActivity(), activity.getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (CommonUtils.isLoggedIn()) {
                if (getActivity() != null) {
                    if (getActivity() instanceof SeriesDetailActivity) {
                        ((SeriesDetailActivity) getActivity()).setCommentAction("reply");
                        ((SeriesDetailActivity) getActivity()).setCommentId(comments.get(position).getId());
                        EditText commentEditText = getActivity().findViewById(R.id.txtComment);
                        commentEditText.requestFocus();
                        getContext();
                        String name = "@" + comments.get(position).getUserName() + " ";
                        commentEditText.setText(name);
                        commentEditText.setSelection(commentEditText.getText().length());
                    }
                }
            } else {
                openEmailSignUp();
            }
        }
    }

    /**
     * Typed callback for comment listings. "fetchComment" rebuilds the list like the matching
     * branch of onRequestSuccess but chooses the placeholder by session. The two "fetch_all" tags
     * go to applyCommentsResponse, with append mode for pre-series and a fresh start for
     * post-series. "fetch_pre_series_comments" goes to applyCommentsPage.
     */
    @Override
    public void onCommentsLoaded(CommentsResponse comment, String tag) {
        switch (tag) {
            case "fetchComment":
                comments.clear();
                if (comment != null) {
                    isModerator = comment.getData().isIs_moderator();
                    nextPageUrl = comment.getData().getNext();
                    hasMore = nextPageUrl != null && !nextPageUrl.isEmpty();

                    if (seedingModels != null && seedingModels.size() != 0) {
                        Replies spinnerObj = new Replies();
                        spinnerObj.setSpinnerHeader(true);
                        spinnerObj.setCommentType(seriesType);
                        spinnerObj.setClosed(isClosed);
                        spinnerObj.setSeriesComplete(seriesComplete);
                        spinnerObj.setSeriesLive(seriesLive);
                        comments.add(spinnerObj);
                    }

                    addVisibleReplies(comment.getData().getResults(), comments, false);

                    if (comments.size() == 1 && !isFirstCompetitorPicked && !isSecondCompetitorPicked) {
                        comments.get(0).setHideSpinner(true);
                    }

                    if (!hasMore && comments.size() > 1) {
                        Replies emptySpace = new Replies();
                        emptySpace.setEmptySpace(true);
                        comments.add(emptySpace);
                    }

                    if (adapter == null) {
                        this.adapter = new PostDetailAdapter(
                                comments,
                                isClosed,
                                this,
                                null,
                                this,
                                this,
                                seriesType,
                                hasMore,
                                this,
                                seedingModels
                        );
                        mRvComments.setAdapter(adapter);
                        mRvComments.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    progressBar.setVisibility(View.GONE);
                    refreshLayout.setRefreshing(false);

                    if (seriesType.equals("post-series")) {
                        showPostSeriesPlaceholder();
                        if (isClosed) {
                            showPostSeriesClosed();
                        } else if (comment.getData().getResults().size() == 0) {
                            if (activity != null) {
                                noCommentText.setText(activity.getString(R.string.no_comments));
                            }
                            noCommentText.setVisibility(View.VISIBLE);
                            relNoComment.setVisibility(View.VISIBLE);
                        } else {
                            noCommentText.setVisibility(View.GONE);
                            relNoComment.setVisibility(View.GONE);
                        }
                    } else {
                        if (sessionStatus.getPreSeries() != null && sessionStatus.getPreSeries().equals("closed")) {
                            showPreSeriesClosed();
                        } else if (comment.getData().getResults().size() == 0) {
                            if (isClosed) {
                                if (activity != null) {
                                    noCommentText.setText(activity.getString(R.string.comment_section_closed));
                                }
                            } else {
                                if (activity != null) {
                                    noCommentText.setText(activity.getString(R.string.no_comments));
                                }
                            }
                            noCommentText.setVisibility(View.VISIBLE);
                            relNoComment.setVisibility(View.VISIBLE);
                        } else {
                            noCommentText.setVisibility(View.GONE);
                            relNoComment.setVisibility(View.GONE);
                        }
                    }
                } else {
                    noCommentText.setVisibility(View.VISIBLE);
                    relNoComment.setVisibility(View.VISIBLE);
                }
                if (comment != null && comment.getData() != null && comment.getData().getResults() != null
                        && comment.getData().getResults().size() != 0) {
                    noCommentText.setVisibility(View.GONE);
                    relNoComment.setVisibility(View.GONE);
                }
                break;
            case "fetch_all_pre_comments":
                applyCommentsResponse(comment, false);
                break;
            case "fetch_all_post_comments":
                applyCommentsResponse(comment, true);
                break;
            case "fetch_pre_series_comments":
                applyCommentsPage(comment, true);
                break;
            default:
                break;
        }
    }

    /**
     * Success callback for calls whose body is already parsed: the body is cast to the type its
     * tag implies, and the picked image is cleared after a create. Optional exists only from API
     * level 24 (N), so older devices get null.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> clazz, String tag) {
        if (getActivity() instanceof SeriesDetailActivity) {
            ((SeriesDetailActivity) getActivity()).getSendButton().setEnabled(true);
        }
        switch (tag) {
            case "createReply": {
                onReplyCreated((ReplyResponse) response.body());
                selectedBitmap = null;
                break;
            }
            case "createImageComment": {
                onCommentCreated((CreateCommentResponse) response.body());
                selectedBitmap = null;
                break;
            }
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Optional.empty() : null;
    }

    /**
     * Any failed call turns the host's send button back on and hides progress.
     */
    @Override
    public void onCallError(String error, String tag) {
        if (getActivity() instanceof SeriesDetailActivity) {
            ((SeriesDetailActivity) getActivity()).getSendButton().setEnabled(true);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows a newly created comment. onRefresh starts a reload, and the new comment is also
     * inserted into the current list. When only one row exists, a header is added first: pre-match
     * for a series that is neither live nor complete, post-match otherwise. The first row's
     * spinner is shown again and the list scrolls to the top; a CommentsActivity host also updates
     * its tab count.
     */
    void onCommentCreated(CreateCommentResponse response) {
        relNoComment.setVisibility(View.GONE);
        onRefresh();
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        if (comments.size() == 1) {
            if (!seriesComplete && !seriesLive) {
                Replies headPre = new Replies();
                headPre.setHeadPreMatch(true);
                comments.add(headPre);
            } else {
                Replies headPost = new Replies();
                headPost.setHeadPostMatch(true);
                comments.add(headPost);
            }
        }

        // The new comment is placed at index 2, under the spinner row and the section header, so
        // it shows at the top of the thread; a shorter list takes it at its end.
        comments.add(Math.min(2, comments.size()), response.getData());
        comments.get(0).setHideSpinner(false);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mRvComments.scrollToPosition(0);
        if (getActivity() instanceof CommentsActivity) {
            ((CommentsActivity) getActivity()).updateTabCount(seriesType);
        }
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Inserts the newly created reply under its parent and closes the comment dialog.
     */
    private void onReplyCreated(ReplyResponse response) {
        relNoComment.setVisibility(View.GONE);
        moreReplies.clear();
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        insertReply(response.getData());
        if (commentDialog != null) {
            commentDialog.cancel();
        }
        progressBar.setVisibility(View.GONE);
    }

    private void showPostSeriesPlaceholder() {
    }

    @Override
    public void onExpandComment(int commentId, int position, CommentViewHolder holder) {
    }

    /**
     * Forwards a comment submitted from the dialog to onCreateComment with the same arguments.
     */
    @Override
    public void onShareRequested(String imgUrl, long seriesId, String commentId, String replyCommentId, Bitmap bitmap) {
        onCreateComment(imgUrl, seriesId, commentId, replyCommentId, bitmap);
    }

    /**
     * Forwards a reply submitted from the dialog to onCreateReply.
     */
    @Override
    public void onImageClicked(String gifUrl, int commentId, Bitmap bitmap) {
        onCreateReply(gifUrl, commentId, bitmap);
    }

    /**
     * Forwards edited text from the dialog to onEditComment.
     */
    @Override
    public void onDataReceived(JSONObject jsonObject, int position, String text) {
        onEditComment(jsonObject, position, text);
    }

    /**
     * Choosing all comments runs the full reload.
     */
    @Override
    public void onAllCommentsSelected() {
        reloadComments();
    }

    /**
     * Same as onExpandReplies, passing the holder so its progress bar is hidden afterwards.
     */
    @Override
    public void onShowAllReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {
        onExpandReplies(commentId, position, holder, hideReplies);
    }
}
