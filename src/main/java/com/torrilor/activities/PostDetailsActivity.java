/*
 * Shows one feed post and its comment thread in a single RecyclerView whose backing list,
 * comments, starts with header rows: the post row, an optional tag row, and then either a count
 * row or an empty marker. Top-level comments and inline replies follow those rows. onCreate reads
 * the intent extras and loads the post through PostDetailsFetcher. Network results come back
 * through onRequestSuccess or onCallSuccess, which switch on the request tag string to rebuild or
 * patch the list. The bottom composer switches between create, reply and edit through commentMode
 * and commentArgs, and can attach a picked bitmap or GIF URL. Adapter callbacks change rows by
 * index and then notify the adapter, so every position must match a list index.
 */
package com.torrilor.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.adapter.comments.CommentActionListener;
import com.torrilor.adapter.comments.CommentClickListener;
import com.torrilor.adapter.comments.PostDetailAdapter;
import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.app.Application;
import com.torrilor.customdialog.CommentDialog;
import com.torrilor.customdialog.CommentThreadDialog;
import com.torrilor.model.FcmDataModel;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.model.PostDetailTags;
import com.torrilor.model.PostDetailTeams;
import com.torrilor.model.RefreshHomeAdapterEventModel;
import com.torrilor.model.UploadedImages;
import com.torrilor.model.comments.CommentArgs;
import com.torrilor.model.comments.CommentsData;
import com.torrilor.model.comments.CommentsResponse;
import com.torrilor.model.comments.CreateCommentResponse;
import com.torrilor.model.comments.Replies;
import com.torrilor.model.comments.ReplyResponse;
import com.torrilor.model.eventmodels.FeedsListEventModel;
import com.torrilor.model.feeds.PostDetailsData;
import com.torrilor.model.feeds.PostdetailsResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.UiHelper;
import com.torrilor.viewholder.CommentViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.AppInitializer;
import app.analytics.LogUtils;
import app.callback.CommentsListener;
import app.callback.ErrorListener;
import app.callback.FollowListener;
import app.callback.GamesListener;
import app.callback.AdapterListener;
import app.callback.RefreshingListener;
import app.callback.RequestListener;
import app.callback.SelectionImageListener;
import app.callback.ControlListener;
import app.callback.DoneListener;
import app.ui.callback.api.ResultService;
import app.network.ApiRequester;
import app.network.CommentsHelper;
import app.network.FeedRequester;
import app.network.PostDetailsFetcher;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity passes itself as the listener to the adapters, dialogs and network helpers it
 * creates. Interface callbacks therefore all land here, and network results are told apart only by
 * their request tag.
 */
public class PostDetailsActivity extends AppCompatActivity
        implements RequestListener, View.OnClickListener,
        CommentClickListener, AdapterListener, CommentActionListener,
        DoneListener, FollowListener, SwipeRefreshLayout.OnRefreshListener,
        RefreshingListener, ControlListener, CommentsListener, SelectionImageListener, GamesListener, ErrorListener, ResultService {


    @BindView(R.id.img_back)
    ImageView imgBack;

    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;

    @BindView(R.id.no_internet_txt)
    TextView noInternetText;

    @BindView(R.id.list_comments)
    RecyclerView listComments;
    @BindView(R.id.txt_top_bar)
    TextView txtTopBar;

    @BindView(R.id.img_comment)
    AppCompatImageView imgSend;

    @BindView(R.id.txt_view_comment)
    TextView txtViewComment;

    @BindView(R.id.retry_button)
    TextView retryButton;

    @BindView(R.id.layout_comment)
    RelativeLayout commentLayout;

    @BindView(R.id.ic_share_btn)
    AppCompatImageView shareBtn;

    @BindView(R.id.root)
    RelativeLayout root;

    @BindView(R.id.progress)
    ProgressBar progress;

    @BindView(R.id.txt_offline)
    TextView txtOffline;

    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;

    @BindView(R.id.comment_layout)
    LinearLayout liComment;

    @BindView(R.id.txt_username)
    EditText txtComment;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.rel_no_comment)
    RelativeLayout relNoComments;

    @BindView(R.id.img_settings)
    ImageView imgSettings;

    @BindView(R.id.img_logo)
    CircleImageView imgLogo;

    @BindView(R.id.GalleryAndGifPickerFragmentRoot)
    RelativeLayout galleryAndGifPickerFragmentRoot;

    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;

    @BindView(R.id.btn_edit_post)
    AppCompatImageView btnEdit;

    @BindView(R.id.img_close)
    ImageView imgClose;

    @BindView(R.id.gif_files)
    ImageView gifFiles;

    @BindView(R.id.img_gif)
    ImageView imagGif;
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;

    @BindView(R.id.series_title)
    TextView seriesTitle;

    @BindView(R.id.m_table_menu)
    TableLayout tableMenu;
    /**
     * A non-null value makes submitComment and the dialog callbacks choose the multipart upload
     * path. It is cleared by the close button and after a successful Retrofit create.
     */
    Bitmap pickedBitmap;
    private String userImageUrl;
    /**
     * GIF URL taken from the post media when the post's meta object is "Gif". It is forwarded to
     * the edit screen.
     */
    private String gifPath;
    /**
     * Holder saved by onFetchReplies. The "get_more_replies" response re-enables its load-more
     * layout, so that response must follow an onFetchReplies call.
     */
    private ReplyViewHolder loadMoreHolder;

    /**
     * Actor type from the post meta, sent as "Content Type" with every analytics event. It stays
     * null until details with an actor type arrive.
     */
    private String actorType;

    /**
     * Meta object kind of the loaded post. openEditPost picks its branch from it, and
     * showNewsDetails uses it to choose which media URL to keep.
     */
    private String objectType;
    /**
     * URL of the next page of top-level comments, taken from the last comment-list response. Null
     * or "" stops onLoadMore.
     */
    private String nextPageUrl;
    /**
     * parentCommentId and replyPage are written by onLoadMoreReplies and read by appendReplies
     * when the response lands, so a second load-more tap before the first response overwrites
     * both.
     */
    private int parentCommentId;
    private int replyPage;
    private int gameId;
    private CommentDialog commentDialog;
    /**
     * Checked before every create, reply and edit submission, which show a "closed" toast instead
     * of sending when it is true.
     */
    private boolean commentsClosed;
    private CommentThreadDialog replyDialog;
    /**
     * Created anew by showNewsDetails and by each comment-list load. Vote, delete and insert paths
     * assume it is non-null.
     */
    private PostDetailAdapter commentsAdapter;
    private CommentsHelper commentApiHelper;
    private ApiRequester commentActionHelper;
    private MerlinsBeard networkMonitor;
    /**
     * The adapter's only data list. Index 0 is the post row, so indices here are adapter
     * positions.
     */
    private ArrayList<Replies> comments;
    /**
     * Starts at the server total from the details response. It goes up by one per new comment or
     * reply and is passed to the full-screen viewer and the EventBus event.
     */
    private int totalCommentCount;
    /**
     * Scratch list for one "get_more_replies" response; it is cleared before each use.
     */
    private ArrayList<Replies> replies;
    /**
     * teamNames, playerNames, teamIds and playerIds are parallel lists built from the post's tags.
     * showNewsDetails refills them and openEditPost forwards them to the edit screen.
     */
    private ArrayList<String> teamNames;
    private ArrayList<String> playerNames;
    private ArrayList<Integer> teamIds;
    private ArrayList<Integer> playerIds;

    /**
     * Post id used in every request URL and in analytics. On the push path it is narrowed through
     * int before being stored.
     */
    private long newsId;
    private int actorUserId;
    private boolean isVideo;
    private boolean fromPush;
    private boolean isNews;
    private boolean noActor;
    private boolean isEditable;
    private boolean hasSpoiler;
    private boolean isModerator;
    private boolean isUserLink;
    private boolean isNewsDetail;
    private boolean isNewHomeDesign;
    private boolean isNewNewsDesign;
    private boolean hasYoutubeVideo;
    private boolean pushReceived;
    private boolean isFromMatches;
    private String summary;
    private String link;
    private String title;
    private String gameName;
    private String pushId;
    private String pendingGifUrl;
    private String editedGifUrl;
    private String webUrl;
    /**
     * One of "create", "reply" or "edit", chosen by submitComment. onReplyClick sets "reply", the
     * edit button sets "edit", and insertReply, addNewReply and the commentEdit response set it
     * back to "create".
     */
    private String commentMode = "create";
    /**
     * When true, the comment-menu dismiss listener refocuses the composer and opens the keyboard.
     * Only the menu's edit button sets it to true.
     */
    private boolean editingComment = false;
    /**
     * Buffer for one page of top-level comments before it is appended to comments.
     */
    private ArrayList<Replies> paginationReplies;
    private FeedRequester newsActionHelper;
    private PostDetailsFetcher newsRequests;
    private PostDetailsData newsDetails;
    /**
     * Carries the target of the composer: reply or edited comment, row position and labels.
     * submitComment reads it in reply and edit mode.
     */
    private CommentArgs commentArgs;
    /**
     * When non-empty, the tag row sits at index 1, which pushes the count row to index 2. The
     * fixed insert indices in addNewComment, addNewReply and the delete handler depend on this.
     */
    private ArrayList<PostDetailTags> detailTags;

    private BroadcastReceiver internetReconnectedReceiver, internetLostReceiver;

    /**
     * Starting state before any extras or network data arrive. nextPageUrl starts as "" rather
     * than null so the pagination guard in onLoadMore sees "no next page" until the first comment
     * list loads.
     */
    public PostDetailsActivity() {
        comments = new ArrayList<>();
        replies = new ArrayList<>();
        commentsClosed = false;
        nextPageUrl = "";
        replyPage = 0;
        parentCommentId = 0;
        paginationReplies = new ArrayList<>();
        totalCommentCount = 0;
        isVideo = false;
        fromPush = false;
        isNews = false;
        noActor = false;
        isEditable = false;
        hasSpoiler = false;
        // Both GIF fields start as "" because they are placed in front of the comment text. With
        // no GIF, text "hi" is sent as " hi".
        editedGifUrl = "";
        pendingGifUrl = "";
        isUserLink = false;
        hasYoutubeVideo = false;
        isFromMatches = false;
        gameId = 0;
        pushReceived = false;
        isNewsDetail = false;
        isNewHomeDesign = false;
        isNewNewsDesign = false;
    }

    /**
     * Reads the post id and display flags from the current intent. onNewIntent calls it again, so
     * the layout manager and CommentsHelper are recreated each time.
     */
    private void readIntentExtras() {
        String payload = null;
        if (getIntent().getExtras() != null) {
            payload = this.getIntent().getExtras().getString("n_payload");
            pushId = getIntent().getExtras().getString("push_id");
            pushReceived = getIntent().getExtras().getBoolean("push_recieved");
            isNewsDetail = getIntent().getExtras().getBoolean("is_news_detail");
            webUrl = getIntent().getExtras().getString("web_url");
            final boolean isFromCommunity = getIntent().getExtras().getBoolean("IsFromCommunity");
            isNewHomeDesign = getIntent().getExtras().getBoolean("isNewHomePostDetailDesign");
            isNewNewsDesign = getIntent().getExtras().getBoolean("isNewNewsDesign");
        }
        // An "n_payload" extra marks a push launch. Gson parses it into FcmDataModel and the post
        // id comes from its data map; otherwise the id comes from the plain "news_id" extra.
        if (payload != null) {
            final Gson gson = new Gson();
            FcmDataModel fcmDataModel = gson.fromJson(payload, FcmDataModel.class);
            final Map<String, Object> data = fcmDataModel.getData();
            final String objectType = (String) data.get("object_type");
            if(objectType!=null && objectType.equals("news")){
                // Gson turns JSON numbers inside an untyped Map into Double, hence the cast and
                // intValue. For example, 1234 arrives as 1234.0 and becomes 1234.
                newsId = ((Double) data.get("object_id")).intValue();
                // A push about a news comment opens the thread dialog straight away. Without the
                // comment_id and reply_id extras, both default to 0.
                showCommentsDialog(getIntent().getIntExtra("comment_id", 0), getIntent().getIntExtra("reply_id", 0));
            }else{
                newsId = ((Double) data.get("n_id")).intValue();
                LogUtils.log("Post Detail from PN");
                Amplitude.getInstance().logEvent("Post Detail from PN");
            }

            fromPush = true;

        } else {
            newsId = getIntent().getLongExtra("news_id", 0);
            isNews = getIntent().getBooleanExtra("is_news", false);
            isFromMatches = getIntent().getBooleanExtra("isFromMatches", false);
            fromPush = getIntent().getBooleanExtra("is_from_push", false);
            if (fromPush) {
                // Re-reads the same long extra but narrows it to int first, so the stored id is
                // the int value of the extra.
                newsId = Long.valueOf(getIntent().getLongExtra("news_id", 0)).intValue();
                showCommentsDialog(getIntent().getIntExtra("comment_id", 0), getIntent().getIntExtra("reply_id", 0));
                LogUtils.log("Post Detail from PN");
                Amplitude.getInstance().logEvent("Post Detail from PN");

            }
        }
        // Must run after webUrl and isNewsDetail are read above, because configureTwitterView
        // checks both.
        configureTwitterView();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listComments.setLayoutManager(layoutManager);
        listComments.setNestedScrollingEnabled(false);
        // CommentsHelper gets this activity as all three listeners. Its results come back through
        // onRequestSuccess, onCallSuccess or onCommentsLoaded.
        commentApiHelper = new CommentsHelper(this, this, this);
    }

    private void hideNoInternetViews() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    private void showSwipeLayout() {
        swipeLayout.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * Closes the picker panel, turns the picker icon back to 90 degrees (the closed angle the
     * imagGif toggle uses) and shows the attachment preview with its close button.
     */
    private void showGifPicker() {
        galleryAndGifPickerFragmentRoot.setVisibility(View.GONE);
        imagGif.animate().rotation(90).start();
        gifFiles.setVisibility(View.VISIBLE);
        imgClose.setVisibility(View.VISIBLE);
    }

    /**
     * Runs in onCreate before readIntentExtras, so the commentArgs built here still holds newsId
     * 0. submitComment rebuilds it with the real id before creating a comment.
     */
    private void setupViews() {
        progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        commentArgs = new CommentArgs(newsId, "createPostComment", -1);
        setSwipeRefresh(this);
        retryButton.setOnClickListener(this);
        imgSend.setOnClickListener(this);
        txtViewComment.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        imagGif.setOnClickListener(this);
        viewRetry.setOnClickListener(this);
        commentActionHelper = new ApiRequester(this, this);
        teamNames = new ArrayList<>();
        playerNames = new ArrayList<>();
        teamIds = new ArrayList<>();
        playerIds = new ArrayList<>();
        // Logged-out users see a tap-to-sign-in text instead of the composer; onActivityResult
        // swaps them after sign-up.
        if (!CommonUtils.isLoggedIn()) {
            txtViewComment.setVisibility(View.VISIBLE);
            txtComment.setVisibility(View.GONE);
            liComment.setVisibility(View.GONE);
        } else {
            txtViewComment.setVisibility(View.GONE);
            txtComment.setVisibility(View.VISIBLE);
            liComment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only decides which overlay to show; loadNewsDetails checks the network again on its own.
     */
    private void checkConnectivity() {
        if (CommonUtils.isNetworkAvailable(this)) {
            hideNoInternetViews();
        } else {
            if (progress != null)
                progress.setVisibility(View.GONE);
            showOffline(getString(R.string.currently_offline));
        }
    }

    /**
     * The "fetchComment" tag matches the case in onRequestSuccess that appends the results after
     * the header rows and rebuilds the adapter.
     */
    private void fetchComments() {
        // Fetches the first page of top-level comments for this post, 10 per page. Later pages
        // follow nextPageUrl through onLoadMore.
        newsRequests.fetchPostInfo("https://api.gamefeed.example/v1/comments/list/news/%1s/", "fetchComment", newsId, 10L);
    }

    /**
     * Does nothing until details are loaded. A main video in the post media takes priority and
     * opens through CommonUtils.openYoutubeVideo instead of the web view.
     */
    private void openWebView() {
        if (newsDetails != null && newsDetails.getData() != null) {
            final Intent webIntent = new Intent(Application.getInstance().getBaseContext(), WebViewActivity.class);
            webIntent.putExtra("Game_Slug", newsDetails.getData().getSlug());
            webIntent.putExtra("shareUrl", newsDetails.getShareUrl());
            webIntent.putExtra("url", newsDetails.getData().getLink());
            webIntent.putExtra("redirectFrom", "PostDetailsActivity");
            webIntent.putExtra("is_from_video_view", false);
            if (newsDetails.getData().getMedia() != null
                    && !TextUtils.isEmpty(newsDetails.getData().getMedia().getMainVideo())) {
                CommonUtils.openYoutubeVideo(newsDetails.getData().getMedia().getMainVideo(), true);
            } else {
                webIntent.putExtra("is_from_video_view", false);
                startActivity(webIntent);
                overridePendingTransition(R.anim.slide_in_right, R.anim.no_change);
            }
        }
    }

    /**
     * Each object type gets the same common extras plus its own ones, and all launch with request
     * code 10. Text, image and GIF posts send their summary under the "link" key. Other object
     * types open nothing. When the edit screen returns result 12, onActivityResult sets result 55
     * and closes this screen.
     */
    private void openEditPost() {
        if (objectType.equals("User_Link")) {
            final Intent intent = new Intent(this, CreateNewPostActivity.class);
            intent.putExtra("is_edit", true);
            intent.putExtra("is_link", true);
            intent.putExtra("title", title);
            intent.putExtra("link", link);
            intent.putExtra("selected_game", gameName);
            intent.putExtra("has_spoiler", hasSpoiler);
            intent.putExtra("news_id", Long.valueOf(newsId));
            intent.putExtra("type", "link");
            intent.putIntegerArrayListExtra("tagged_team_id", teamIds);
            intent.putIntegerArrayListExtra("tagged_player_id", playerIds);
            intent.putStringArrayListExtra("tagged_teams", teamNames);
            intent.putStringArrayListExtra("tagged_players", playerNames);
            startActivityForResult(intent, 10);
        } else if (objectType.equals("User_Text_Post")) {
            final Intent intent = new Intent(this, CreateNewPostActivity.class);
            intent.putExtra("is_edit", true);
            intent.putExtra("is_link", false);
            intent.putExtra("title", title);
            intent.putExtra("link", summary);
            intent.putExtra("news_id", Long.valueOf(newsId));
            intent.putExtra("has_spoiler", hasSpoiler);
            intent.putExtra("type", "text");
            intent.putExtra("selected_game", gameName);
            intent.putIntegerArrayListExtra("tagged_team_id", teamIds);
            intent.putIntegerArrayListExtra("tagged_player_id", playerIds);
            intent.putStringArrayListExtra("tagged_teams", teamNames);
            intent.putStringArrayListExtra("tagged_players", playerNames);
            startActivityForResult(intent, 10);
        } else if (objectType.equals("User_Images")) {
            final Intent intent = new Intent(this, CreateNewPostActivity.class);
            intent.putExtra("is_edit", true);
            intent.putExtra("is_link", false);
            intent.putExtra("is_image", true);
            intent.putExtra("user_image", userImageUrl);
            intent.putExtra("title", title);
            intent.putExtra("link", summary);
            intent.putExtra("type", "image");
            intent.putExtra("news_id", Long.valueOf(newsId));
            intent.putExtra("has_spoiler", hasSpoiler);
            intent.putExtra("selected_game", gameName);
            intent.putIntegerArrayListExtra("tagged_team_id", teamIds);
            intent.putIntegerArrayListExtra("tagged_player_id", playerIds);
            intent.putStringArrayListExtra("tagged_teams", teamNames);
            intent.putStringArrayListExtra("tagged_players", playerNames);
            startActivityForResult(intent, 10);
        } else if (objectType.equals("Gif")) {
            final Intent intent = new Intent(this, CreateNewPostActivity.class);
            intent.putExtra("is_edit", true);
            intent.putExtra("is_link", false);
            intent.putExtra("is_image", false);
            intent.putExtra("title", title);
            intent.putExtra("link", summary);
            intent.putExtra("type", "gif");
            intent.putExtra("gif_path", gifPath);
            intent.putExtra("news_id", Long.valueOf(newsId));
            intent.putExtra("has_spoiler", hasSpoiler);
            intent.putExtra("selected_game", gameName);
            intent.putIntegerArrayListExtra("tagged_team_id", teamIds);
            intent.putIntegerArrayListExtra("tagged_player_id", playerIds);
            intent.putStringArrayListExtra("tagged_teams", teamNames);
            intent.putStringArrayListExtra("tagged_players", playerNames);
            startActivityForResult(intent, 10);
        }
    }

    /**
     * noActor is set when the details response carries no actor, so the tap is ignored. Before
     * details load, actorUserId is still 0.
     */
    private void openUserProfile() {
        if (noActor)
            return;
        final Intent intent = new Intent(this, UserProfileActivity.class);
        intent.putExtra("user_id", actorUserId);
        intent.putExtra("is_other_profile", true);
        startActivity(intent);
    }

    /**
     * Request code 500. A result code of 5 makes onActivityResult reveal the composer and post a
     * home-refresh event.
     */
    private void openSignUp() {
        final Intent intent = new Intent(this, EmailSignUpActivity.class);
        startActivityForResult(intent, 500);
    }

    /**
     * Starts the capture only if some app can handle it. Without an output URI, the camera returns
     * a small bitmap in the "data" extra, which onActivityResult reads for request 531.
     */
    private void openCamera() {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(cameraIntent, 531);
        }
    }

    /**
     * Sets newsDetails to null first, so share, submit and read-more do nothing until the new
     * response arrives. A push launch adds the push id to the details request. The mark-viewed
     * post also creates newsActionHelper, which reportFeed and the upvote toggles use.
     */
    private void loadNewsDetails() {
        if (CommonUtils.isNetworkAvailable(this)) {
            newsDetails = null;

            newsRequests = new PostDetailsFetcher(this, this);
            if (pushReceived) {
                newsRequests.fetchPostDetailsWithArg("https://api.gamefeed.example/v1/feed/news-detail/%1s/?ref=pn&ref_id=%2s", "news_details", newsId, pushId);
            } else {
                newsRequests.fetchPostDetails("https://api.gamefeed.example/v1/feed/news-detail/%1s/", "news_details", newsId);
            }
            final String markViewedUrl = String.format("https://api.gamefeed.example/v1/feed/mark-news-viewed/%1$s/", newsId);
            newsActionHelper = new FeedRequester(this);
            newsActionHelper.postUrl(markViewedUrl, "news_item_mark_viewed");
        } else {
            showOffline(getString(R.string.currently_offline));
        }
    }

    /**
     * The share sheet opens only once details are loaded, but the analytics event is logged on
     * every tap.
     */
    private void shareNews() {
        if (newsDetails != null) {
            final String message = "Shared from the Gamefeed eSports app: " + newsDetails.getShareUrl();
            new CommonUtils();
            CommonUtils.shareText(PostDetailsActivity.this, message);

        }
        JSONObject properties = new JSONObject();
        try {
            properties.put("Content ID", newsId);
            properties.put("Game ID", gameId);
            properties.put("Content Type", actorType);
        } catch (JSONException ex) {

        }

        // track an event
        Amplitude.getInstance().logEvent("Tap Share button", properties);
    }

    /**
     * Only sends once details are loaded and the user is logged in; a logged-out user is sent to
     * sign-up. The sent text is pendingGifUrl, a space, then the composer text: a GIF link G with
     * text "nice" becomes "G nice". Create mode posts a top-level comment, reply mode answers
     * commentArgs' reply, and edit mode rewrites commentArgs' reply at its row.
     */
    private void submitComment() {
        if (newsDetails != null) {
            if (CommonUtils.isLoggedIn()) {
                final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (getCurrentFocus() != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                if (commentMode.equals("create")) {
                    // Rebuilt on each create so that a reply target or edit position left by an
                    // earlier action is not carried into a new top-level comment.
                    commentArgs = new CommentArgs(newsId, "createPostComment", -1);
                    commentArgs.setType("createPostComment");
                    commentArgs.setTeamOne(newsDetails.getData().getTitle());
                    commentArgs.setPosition(-1);
                    commentArgs.setSessionTitle("Comment");
                    commentArgs.setSessionTitle("Comment");
                    commentArgs.setReply(null);
                    commentArgs.setSeriesType("postDetails");
                    commentArgs.setFromNews(true);
                    if (commentsClosed) {
                        Toast.makeText(this, getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();

                    } else {
                        if (pickedBitmap != null) {
                            // Both the image and the text path use the tag "createImageComment",
                            // so either response lands in the same addNewComment handling.
                            commentApiHelper.createCommentWithImage("createImageComment", pendingGifUrl + " " + txtComment.getText().toString(), "news", null, commentArgs.getSessionId(), buildImagePart(), getApplicationContext());
                        } else {
                            commentApiHelper.createComment("createImageComment", pendingGifUrl + " " + txtComment.getText().toString(), "news", null, commentArgs.getSessionId(), getApplicationContext());
                        }
                        progress.setVisibility(View.VISIBLE);
                    }
                } else if (commentMode.equals("reply")) {
                    final JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("comment_text", pendingGifUrl + " " + txtComment.getText().toString());
                        // Reply mode needs commentArgs.getReply(), which onReplyClick sets from
                        // the tapped row.
                        jsonObject.put("reply_to", commentArgs.getReply().getId());
                        jsonObject.put("object_type", "news");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (commentsClosed) {
                        Toast.makeText(this, getString(R.string.reply_section_closed), Toast.LENGTH_SHORT).show();

                    } else {
                        if (pickedBitmap != null) {
                            commentApiHelper.createReplyWithImage("createReply", pendingGifUrl + " " + txtComment.getText().toString(), commentArgs.getReply().getId(), buildImagePart(), getApplicationContext());
                        } else {
                            commentApiHelper.createReply("createReply", pendingGifUrl + " " + txtComment.getText().toString(), commentArgs.getReply().getId(), getApplicationContext());
                        }
                        progress.setVisibility(View.VISIBLE);
                    }
                } else if (commentMode.equals("edit")) {
                    final JSONObject jsonObjectEdit = new JSONObject();
                    try {
                        jsonObjectEdit.put("comment_text", pendingGifUrl + " " + txtComment.getText().toString());
                        jsonObjectEdit.put("comment_id", commentArgs.getReply().getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The row position travels with the request, so the "commentEdit" response
                    // knows which row to rewrite.
                    commentApiHelper.editComment("https://api.gamefeed.example/v1/comments/edit/", "commentEdit", jsonObjectEdit, commentArgs.getPosition());
                    progress.setVisibility(View.VISIBLE);
                }
            } else {
                AppPreferences.setFromCommentScreen(true, this);
                openSignUp();
            }
        }
        // Cleared after every tap, including when nothing was sent because details were missing or
        // the user was not logged in.
        pendingGifUrl = "";

        JSONObject properties = new JSONObject();
        try {
            properties.put("Content ID", newsId);
            properties.put("Game ID", gameId);
            properties.put("Content Type", actorType);
        } catch (JSONException ex) {

        }

        // track an event
        Amplitude.getInstance().logEvent("Submit Comment", properties);

    }

    /**
     * Applies only to news-detail launches whose web_url is a Twitter address. It hides the
     * comment composer and shows the URL as a small grey title.
     */
    private void configureTwitterView() {
        if (webUrl != null && (webUrl.startsWith("https://mobile.twitter") || webUrl.startsWith("https://twitter.com")) && isNewsDetail) {
            commentLayout.setVisibility(View.GONE);
            seriesTitle.setText(webUrl);
            seriesTitle.setTextColor(getResources().getColor(R.color.grey));
            seriesTitle.setTextSize(12);
        }
    }

    /**
     * Counts the rows in comments whose parent chain leads to the given reply, threading the
     * running total through the recursion. Example: A has children B and C, and B has child D.
     * Finding B gives 1 + count(B, 0) = 1 + 1 = 2. Finding C gives 1 + count(C, 2) = 3. Only rows
     * present in the list count, not cached replies. The local newsId holds a reply id.
     */
    private int countDescendants(Replies replies, int descendants) {
        final int newsId = replies.getId();

        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).getParentId() == newsId) {
                descendants = 1 + countDescendants(comments.get(i), descendants);
            }
        }

        return descendants;
    }

    /**
     * Returns every match of the scheme-prefixed URL pattern in order of appearance, or an empty
     * list when there are none. startEditComment uses only the first match.
     */
    public static List<String> extractLinks(String text) {
        List<String> links = new ArrayList<String>();
        Matcher m = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE).matcher(text);
        while (m.find()) {
            String urlStr = text.substring(m.start(0), m.end(0));
            links.add(urlStr);
        }
        return links;
    }

    /**
     * bringToFront lets the overlay cover the list even when the list was drawn later.
     */
    private void showOffline(final String message) {
        progress.setVisibility(View.GONE);
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }

    /**
     * Despite its name, the argument is the id that onMoreClick passes through showReportMenu. A
     * success shows the "Post reported" toast through the report_feeds case.
     */
    private void reportFeed(int position) {
        newsActionHelper.postObjectRef(position, "https://api.gamefeed.example/v1/reports/report/", "report_feeds", "post");
    }

    /**
     * The row's id is read when the user taps yes. The position goes with the request, so the
     * "delete_comment" response removes that same row.
     */
    private void confirmDeleteComment(final int position) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want to delete your comment?");
        builder.setCancelable(true);
        final UiHelper uiHelper = new UiHelper();
        builder.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                commentActionHelper.postComment("https://api.gamefeed.example/v1/comments/delete/", "delete_comment", comments.get(position).getId(), position);
                dialog.cancel();
            }
        });
        builder.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(final DialogInterface dialog, final int id) {
                dialog.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Puts the selected comment into the composer and records it in commentArgs as the edit
     * target. If the text contains ".gif", the first extracted link becomes the preview and both
     * GIF fields, and is cut from the text. For example, "G lol" leaves " lol", and submitComment
     * puts G back in front.
     */
    private void startEditComment(final int position) {
        commentArgs.setType("edit");
        commentArgs.setPosition(position);
        commentArgs.setSessionTitle("");
        commentArgs.setTeamOne("");
        commentArgs.setTeamTwo("");
        commentArgs.setReply(comments.get(position));
        txtComment.requestFocus();

        if (comments.get(position).getComment().contains(".gif")) {
            gifFiles.setVisibility(View.VISIBLE);
            imgClose.setVisibility(View.VISIBLE);
            String url = comments.get(position).getComment();
            for (String getGifUrl : extractLinks(url)) {
                Glide.with(getApplicationContext()).load(getGifUrl).into(gifFiles);
                pendingGifUrl = getGifUrl;
                editedGifUrl = getGifUrl;
                txtComment.setText(url.replace(getGifUrl, ""));
                break;
            }
        } else {
            txtComment.setText(comments.get(position).getComment());
        }
        // Moves the cursor to the end of the loaded text so typing continues after it.
        txtComment.setSelection(txtComment.getText().length());
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }

    }

    /**
     * The "commentReport" tag has no case in onRequestSuccess, so a success only reaches the
     * default log line.
     */
    private void reportComment(int position) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", comments.get(position).getId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        commentApiHelper.report("https://api.gamefeed.example/v1/reports/report/", "commentReport", comments.get(position).getId());
    }

    /**
     * Hands the main video link to any app that can view it. This needs loaded details with media.
     */
    private void openVideo() {
        if (newsDetails != null) {
            final String videoLink = newsDetails.getData().getMedia().getMainVideo();
            final Intent webIntent = new Intent(android.content.Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(videoLink));
            startActivity(webIntent);
        }
    }

    private void setListeners() {
        imgBack.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        txtComment.setOnClickListener(this);
        // Turns the send icon blue whenever the composer has text and light grey when it is empty.
        // The close button and the camera result change the same tint.
        txtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (txtComment.getText().length() != 0) {
                    final int color = ContextCompat.getColor(PostDetailsActivity.this, R.color.test_blue);
                    imgSend.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                } else {
                    final int color = ContextCompat.getColor(PostDetailsActivity.this, R.color.gray_light);
                    imgSend.setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Wraps the picked bitmap as a multipart form field named "image" for the create and reply
     * upload calls.
     */
    private MultipartBody.Part buildImagePart() {
        final RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), createTempImageFile());
        return MultipartBody.Part.createFormData("image", createTempImageFile().getName(), requestFile);
    }

    /**
     * Writes pickedBitmap as JPEG at quality 50 into app-private storage. The name is
     * Math.random() * 10 plus ".jpg": a random 0.42 gives "4.2.jpg". With no bitmap, the returned
     * file is never written. A write error is logged and the file is still returned.
     */
    private File createTempImageFile() {
        final Context context = getApplicationContext();
        File dir = context.getFilesDir();
        final File file = new File(dir, Math.random() * 10 + ".jpg");

        try {
            if (pickedBitmap != null) {
                OutputStream outputStream = new FileOutputStream(file);
                pickedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            Log.e(PostDetailsActivity.class.getSimpleName(), "Error writing bitmap", e);
        }

        return file;
    }

    /**
     * The "comments_pagination" response appends the page and replaces nextPageUrl, so pagination
     * stops once the server sends no next URL.
     */
    @Override
    public void onLoadMore() {
        if (nextPageUrl != null && !nextPageUrl.equals("")) {
            progress.setVisibility(View.VISIBLE);
            commentApiHelper.loadNextPage(nextPageUrl, "comments_pagination");
        }

    }

    @Override
    public void onCancel() {
        openCamera();
    }

    /**
     * Reloads the post. showNewsDetails then clears comments and rebuilds the header rows, so
     * loaded comment pages are dropped.
     */
    @Override
    public void onRefresh() {
        swipeLayout.setRefreshing(true);
        loadNewsDetails();
    }

    /**
     * Request code 35 has no branch in onActivityResult.
     */
    @Override
    public void onNotLoggedIn() {
        final Intent intent = new Intent(getApplicationContext(), EmailSignUpActivity.class);
        startActivityForResult(intent, 35);
    }

    @Override
    public void onQuit() {
        shareNews();
    }

    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The read-more action. Image posts open their first image full-screen, and GIF posts open the
     * GIF. User links with a YouTube video go to that video, a set isVideo opens the main video
     * externally, and anything else opens the web view. The analytics event is logged only when
     * details are loaded.
     */
    @Override
    public void onFinish() {
        if (newsDetails != null) {
            if (newsDetails.getMeta() != null && newsDetails.getMeta().getObject().equals("User_Images")) {
                if (!newsDetails.getData().getUploadedMedia().getImages().isEmpty()) {
                    openFullScreenImage(newsDetails.getData().getUploadedMedia().getImages().get(0).getImage().getFull(), false);
                }
            } else if (newsDetails.getMeta() != null && newsDetails.getMeta().getObject().equals("Gif")) {
                if (newsDetails.getData() != null && newsDetails.getData().getMedia() != null) {
                    if (newsDetails.getData().getMedia().getGif() != null) {
                        openFullScreenImage(newsDetails.getData().getMedia().getGif(), true);
                    }
                }
            } else if (isUserLink && hasYoutubeVideo && newsDetails.getData().getLink() != null) {
                CommonUtils.openYoutubeVideo(newsDetails.getData().getLink(), true);
            } else if (isVideo) {
                openVideo();
            } else {
                openWebView();
            }
            JSONObject properties = new JSONObject();
            try {
                properties.put("Content ID", newsId);
                properties.put("Game ID", gameId);
                properties.put("Content Type", actorType);
            } catch (JSONException ex) {

            }

            // track an event
            Amplitude.getInstance().logEvent("Tap Read More Link", properties);
        }
    }

    /**
     * BitmapFactory.decodeFile returns null for an unreadable file; the preview is then empty and
     * submitComment takes the text-only path.
     */
    @Override
    public void onImagePicked(String imagePath) {
        showGifPicker();
        pickedBitmap = BitmapFactory.decodeFile(imagePath);
        gifFiles.setImageBitmap(pickedBitmap);
    }

    @Override
    public void onLoad() {
        openUserProfile();
    }

    /**
     * Owners see edit and delete but no report. Other users see only share, report and cancel. A
     * moderator also gets edit and delete, even on others' comments. Each button cancels the
     * dialog, which also runs the dismiss listener, so edit sets editingComment first to have the
     * composer refocused.
     */
    public void showCommentMenu(final int position) {
        boolean isOwnComment = comments.get(position).isUserOwnComment();

        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        final View dialogView = View.inflate(this, R.layout.dialog_edit_or_report_comment, null);
        alertDialog.setView(dialogView);
        final Button btnEdit = dialogView.findViewById(R.id.btn_edt);
        final Button btnReport = dialogView.findViewById(R.id.btn_report);
        final Button btnCancel = dialogView.findViewById(R.id.btn_cancel);
        final Button btnShare = dialogView.findViewById(R.id.btn_share);
        final Button btnDelete = dialogView.findViewById(R.id.btn_delete);
        final AlertDialog dialog = alertDialog.create();

        if (isOwnComment) {
            btnReport.setVisibility(View.GONE);
            btnDelete.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
        }

        if (isModerator) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
        }
        // The title feature must be requested before show; the transparent background lets the
        // custom layout's own shape show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (editingComment) {
                    txtComment.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(txtComment, InputMethodManager.SHOW_IMPLICIT);
                    txtComment.setSelection(txtComment.getText().length());
                }
            }

        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editingComment = true;
                commentMode = "edit";
                dialog.cancel();
                // Runs after cancel, so the dismiss listener and startEditComment both act on the
                // same flag and row.
                startEditComment(position);
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editingComment = false;
                reportComment(position);
                dialog.cancel();

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editingComment = false;

                dialog.cancel();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the raw comment text, including any GIF link placed in front of it.
                if (comments.get(position) != null) {
                    final String message = "Shared from the Gamefeed eSports app: " + comments.get(position).getComment();
                    new CommonUtils();
                    CommonUtils.shareText(PostDetailsActivity.this, message);
                }
                dialog.cancel();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editingComment = false;
                confirmDeleteComment(position);
                dialog.cancel();

            }
        });

    }

    /**
     * Request 500 with result 5 follows sign-up and reveals the composer. Request 10 with result
     * 12 follows a post edit and closes this screen with result 55. Request 531 is the camera
     * started by openCamera.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 500 && resultCode == 5) {
            txtComment.setVisibility(View.VISIBLE);
            txtViewComment.setVisibility(View.GONE);
            EventBus.getDefault().post(new RefreshHomeAdapterEventModel(true, false));
        } else if (requestCode == 10 && resultCode == 12) {
            setResult(55);
            finish();
        } else if (requestCode == 13 && resultCode == RESULT_OK) {
        } else if (requestCode == 531 && resultCode == RESULT_OK) {
            final Bundle extras = data.getExtras();
            if (extras != null) {
                // The camera's "data" extra is the thumbnail bitmap. It becomes the attachment,
                // the picker closes, the preview appears and the send icon turns blue.
                pickedBitmap = (Bitmap) extras.get("data");
                galleryAndGifPickerFragmentRoot.setVisibility(View.GONE);
                gifFiles.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.VISIBLE);
                gifFiles.setImageBitmap(pickedBitmap);
                final int color = ContextCompat.getColor(PostDetailsActivity.this, R.color.test_blue);
                imgSend.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        // At the root of its task, nothing lies beneath, so back opens MainActivity instead of
        // leaving the app.
        if (view == imgBack) {
            if (isTaskRoot()) {
                final Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.putExtra("is_from_push", true);
                startActivity(mainIntent);
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_bottom);
                finish();
            } else {
                onBackPressed();
            }
        } else if (view == retryButton) {
            showSwipeLayout();
            onRefresh();
        } else if (view == shareBtn) {
            shareNews();
        } else if (view == btnEdit) {
            openEditPost();
        } else if (view == imgSend) {
            // The send button stays disabled until onRequestSuccess, onRequestError, onCallSuccess
            // or onCallError re-enables it.
            imgSend.setEnabled(false);
            submitComment();
            gifFiles.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
        } else if (view == txtViewComment) {

            if (!CommonUtils.isLoggedIn()) {
                AppPreferences.setFromCommentScreen(true, PostDetailsActivity.this);
                openSignUp();
            }
        } else if (view == imagGif) {
            if (CommonUtils.isLoggedIn()) {
                // Toggles the gallery/GIF picker panel. The icon rotates to 45 degrees when open
                // and back to 90 when closed. Logged-out users are sent to sign-up instead.
                if (galleryAndGifPickerFragmentRoot.getVisibility() == View.GONE) {
                    imagGif.animate().rotation(45).start();
                    galleryAndGifPickerFragmentRoot.setVisibility(View.VISIBLE);
                } else {
                    imagGif.animate().rotation(90).start();
                    galleryAndGifPickerFragmentRoot.setVisibility(View.GONE);
                }
                CommonUtils.hideKeyboardAndClearFocus(this);
            } else {
                AppPreferences.setFromCommentScreen(true, PostDetailsActivity.this);
                openSignUp();
            }
        } else if (view == imgClose) {
            // Drops the attachment.
            gifFiles.setVisibility(View.GONE);
            imgClose.setVisibility(View.GONE);
            pickedBitmap = null;
            pendingGifUrl = "";
            editedGifUrl = "";
            // Greys the send icon only if no text remains, since text alone can still be sent.
            if (txtComment.getText().length() == 0) {
                final int color = ContextCompat.getColor(PostDetailsActivity.this, R.color.gray_light);
                imgSend.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        } else if (view == viewRetry) {
            viewNoInternet.setVisibility(View.GONE);
            // Uses Merlin's connection check rather than CommonUtils before retrying the details
            // load.
            if (this.networkMonitor.isConnected()) {
                imgTorrilor.setVisibility(View.GONE);
                loadNewsDetails();
            } else {
                showOffline(getString(R.string.currently_offline));
            }
        }
    }


    /**
     * Order matters here. ButterKnife must bind before any view is touched. readIntentExtras needs
     * the bound list and sets newsId and pushReceived, which loadNewsDetails then uses. The
     * spinner is shown before the first request starts.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_details);
        ButterKnife.bind(this);
        MerlinBuilder merlinBuilder = new Merlin.Builder();
        merlinBuilder.withConnectableCallbacks();
        merlinBuilder.build(this);
        // networkMonitor is only read by the retry view's click handling.
        networkMonitor = MerlinsBeard.from(this);
        checkConnectivity();
        setupViews();
        readIntentExtras();
        progress.setVisibility(View.VISIBLE);
        loadNewsDetails();
        setListeners();
        LogUtils.log("Post details");
        registerReceiver(internetLostReceiver, new IntentFilter("INTERNET_LOST"));
        registerReceiver(internetReconnectedReceiver, new IntentFilter("INTERNET_RECONNECTED"));

        AppInitializer.initialize();
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        AppPreferences.isPremium(getApplicationContext());
    }

    /**
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, so
     * the exception is caught so that super.onDestroy still runs.
     */
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(internetLostReceiver);
            unregisterReceiver(internetReconnectedReceiver);
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Back at the task root goes through finishToMain and consumes the key; any other back press
     * uses the default handling.
     */
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && isTaskRoot()) {
            finishToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When this instance receives a new intent, it replaces the stored one so readIntentExtras
     * sees the new extras, then loads the new post.
     */
    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        readIntentExtras();
        loadNewsDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onCommentOptionsClick(final int position) {
        showCommentMenu(position);
    }

    private void setSwipeRefresh(PostDetailsActivity listener) {
        swipeLayout.setOnRefreshListener(listener);
        swipeLayout.setColorSchemeResources(R.color.torrilor_light_red);
    }

    @Override
    public void onZoom() {
        shareNews();
    }

    /**
     * Opens the thread dialog scrolled to the push's comment and reply ids in "news" mode, and
     * logs the analytics event.
     */
    private void showCommentsDialog(final int threadId, int reply) {
        new CommentThreadDialog(this, this, threadId, reply, false, null, "news").show();
        LogUtils.log("Comments from PN");
        Amplitude.getInstance().logEvent("Comments from PN");
    }

    /**
     * Updates the row at once: it marks the upvote active and adds one vote, without waiting for
     * the server. Logged-out users are sent to sign-up.
     */
    @Override
    public void onUpvote(final Replies replies, final int position) {

        if (CommonUtils.isLoggedIn()) {
            final JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("comment_id", replies.getId());
            } catch (final JSONException e) {
                e.printStackTrace();
            }
            commentApiHelper.upvote("https://api.gamefeed.example/v1/comments/upvote/", "upvote", jsonObject);
            replies.getFlags().getUpvote().setActive(true);
            replies.getFlags().getVotes().setCount(replies.getFlags().getVotes().getCount() + 1);
            comments.set(position, replies);
            commentsAdapter.notifyItemChanged(position);
        } else {
            openSignUp();
        }
    }

    /**
     * Marks the downvote and subtracts one vote locally, mirroring onUpvote.
     */
    @Override
    public void onDownvote(final Replies replies, final int position) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", replies.getId());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        commentApiHelper.downvote("https://api.gamefeed.example/v1/comments/downvote/", "downvote", jsonObject);
        replies.getFlags().getDownvote().setActive(true);
        replies.getFlags().getVotes().setCount(replies.getFlags().getVotes().getCount() - 1);
        comments.set(position, replies);
        commentsAdapter.notifyItemChanged(position);
    }

    /**
     * Every tagged result first re-enables send, stops refreshing and hides the spinner. The
     * switch then decides how the list changes.
     */
    @Override
    public void onRequestSuccess(String response, String requestTag, final int position) {
        imgSend.setEnabled(true);
        swipeLayout.setRefreshing(false);
        final Gson gson = new Gson();
        progress.setVisibility(View.GONE);

        switch (requestTag) {
            case "news_details":
                // Builds the screen from the response and records the actor id, the user-link flag
                // and the YouTube flag that read-more uses. With no actor, noActor blocks opening
                // a profile.
                final PostdetailsResponse newsDetailsResponse = gson.fromJson(response, PostdetailsResponse.class);
                if (newsDetailsResponse.getData() != null) {
                    showNewsDetails(newsDetailsResponse.getData());
                    if (newsDetailsResponse.getData().getMeta() != null && newsDetailsResponse.getData().getMeta().getActor() != null && newsDetailsResponse.getData().getMeta().getActor().getData() != null) {
                        actorUserId = newsDetailsResponse.getData().getMeta().getActor().getData().getId();
                    } else {
                        noActor = true;
                    }

                    if (newsDetailsResponse.getData().getMeta() != null && newsDetailsResponse.getData().getMeta().getObject().equals("User_Link")) {
                        isUserLink = true;
                    }
                    if (newsDetailsResponse.getData().getData() != null && newsDetailsResponse.getData().getData().getYoutubeVideo()) {
                        hasYoutubeVideo = true;
                    }
                }
                break;
            // Replaces the cached replies of the parent with the full list. setRepliesData then
            // places them under the parent row, and the load-more layout becomes clickable again.
            case "get_more_replies":
                relNoComments.setVisibility(View.GONE);
                replies.clear();
                final CommentsResponse commentsResponse = gson.fromJson(response, CommentsResponse.class);
                final CommentsData commentData = commentsResponse.getData();
                copyReplies(commentData.getResults(), replies);
                setRepliesData(replies, commentData);
                loadMoreHolder.getLoadMoreLayout().setClickable(true);
                break;
            case "replies_pagination_response":
                relNoComments.setVisibility(View.GONE);
                CommentsResponse repliesPaginationResponse = gson.fromJson(response, CommentsResponse.class);
                final CommentsData repliesData = repliesPaginationResponse.getData();
                final ArrayList<Replies> replies = repliesData.getResults();
                // When another page exists, only the last reply of this page shows the load-more
                // button. With 5 replies, index 4 is flagged.
                if (repliesData.getNext() != null && !repliesData.getNext().equals("")) {
                    for (int x = 0; x < replies.size(); x++) {
                        int lastElement = x + 1;
                        if (lastElement == replies.size()) {
                            replies.get(x).setLoadMoreButtonVisible(true);
                        }
                    }
                }
                // Inserts at replyPage under parentCommentId. Both were set by onLoadMoreReplies
                // when the request was made.
                appendReplies(replies, repliesData.getNext());
                break;
            case "commentEdit":
                relNoComments.setVisibility(View.GONE);
                // Rewrites the row locally from editedGifUrl plus the composer text, then clears
                // the composer and returns to create mode.
                comments.get(position).setComment(editedGifUrl + " " + txtComment.getText().toString());
                txtComment.setText("");
                if (commentDialog != null) {
                    commentDialog.cancel();
                }
                commentsAdapter.notifyItemChanged(position);
                commentMode = "create";
                break;

            case "delete_comment":
                // the nested replies that follow the deleted comment go with it
                if (comments.size() > position) {
                    // Deletes the rows right after the comment while their level is non-zero. i--
                    // keeps position + i on the next row after a removal. Example: rows [P0, R1,
                    // R2, Q0] with P deleted: R1 goes, then R2, then Q0 stops the loop, and
                    // removing P leaves [Q0].
                    for (int i = 1; i < comments.size(); i++) {
                        if (comments.size() > position + i && comments.get(position + i).getLevel() != 0) {
                            comments.remove(position + i);
                            i--;
                        } else {
                            break;
                        }
                    }
                }
                comments.remove(position);
                commentsAdapter.notifyItemRemoved(position);

                // Rebuilds the count row: reads the count at index 2 (index 1 without tags),
                // removes count rows, subtracts one and reinserts the row only if at least one
                // comment remains. For example, a count of 1 drops the row entirely.
                if (detailTags != null && detailTags.size() != 0) {
                    if (comments.size() > 1) {
                        int count = comments.get(2).getCountComments();
                        for (int i = 0; i < comments.size(); i++) {
                            if (comments.get(i).isCountComments()) {
                                comments.remove(i);
                            }
                        }
                        count -= 1;
                        if (count >= 1) {
                            Replies countReaplies = new Replies();
                            countReaplies.setCountComments(count);
                            countReaplies.setCountComments(true);
                            comments.add(2, countReaplies);
                        }
                    }

                } else {
                    if (comments.size() > 0) {
                        int count = comments.get(1).getCountComments();
                        for (int i = 0; i < comments.size(); i++) {
                            if (comments.get(i).isCountComments()) {
                                comments.remove(i);
                            }
                        }
                        count -= 1;
                        if (count >= 1) {
                            Replies countReaplies = new Replies();
                            countReaplies.setCountComments(count);
                            countReaplies.setCountComments(true);
                            comments.add(1, countReaplies);
                        }
                    }
                }
                commentsAdapter.notifyDataSetChanged();
                break;
            case "fetchComment": {
                // This local name hides the comments field, so the list is reached as
                // this.comments in this case.
                CommentsResponse comments = gson.fromJson(response, CommentsResponse.class);
                if (comments != null) {
                    isModerator = comments.getData().isIs_moderator();
                    // A zero count removes count rows before the results are appended after the
                    // header rows.
                    if (comments.getData() != null && comments.getData().getCount() == 0) {
                        for (int i = 0; i < this.comments.size(); i++) {
                            if (this.comments.get(i).isCountComments()) {
                                this.comments.remove(i);
                            }
                        }

                    }
                    relNoComments.setVisibility(View.GONE);
                    nextPageUrl = comments.getData().getNext();
                    copyAllReplies(comments.getData().getResults(), this.comments);
                    // This adapter gets this activity in the fourth listener slot, where
                    // showNewsDetails passes null.
                    commentsAdapter = new PostDetailAdapter(this.comments, commentsClosed, this, this, this, this, false, this, isNews, this, isFromMatches, webUrl, this, isNewHomeDesign, isNewNewsDesign);
                    listComments.setNestedScrollingEnabled(true);
                    listComments.setAdapter(commentsAdapter);
                    commentsAdapter.notifyDataSetChanged();
                }
                break;
            }
            case "comments_pagination":
                relNoComments.setVisibility(View.GONE);
                paginationReplies.clear();
                final CommentsResponse paginationResponse = gson.fromJson(response, CommentsResponse.class);
                nextPageUrl = paginationResponse.getData().getNext();
                copyAllReplies(paginationResponse.getData().getResults(), paginationReplies);
                // Rebinds the current last row, then announces the new range. With 12 rows and 10
                // new ones, row 11 is rebound and the insert range is 12 to 21.
                commentsAdapter.notifyItemChanged(comments.size() - 1);
                final int insertStart = comments.size();
                comments.addAll(paginationReplies);
                commentsAdapter.notifyItemRangeInserted(insertStart, paginationReplies.size());
                break;
            // Same create handling as the Retrofit path in onCallSuccess, reached when the helper
            // answers through this callback.
            case "createReply":
                final ReplyResponse replyResponse = gson.fromJson(response, ReplyResponse.class);
                addNewReply(replyResponse);
                break;
            case "createImageComment":
                final CreateCommentResponse comment = gson.fromJson(response, CreateCommentResponse.class);
                addNewComment(comment);
                break;
            case "report_feeds":
                final Toast toast = Toast.makeText(this, "Post reported", Toast.LENGTH_LONG);
                toast.show();
                break;
            default:
                Log.d("SUCCESS TAG", "Error");
                break;
        }
    }

    @Override
    public void onEdit(final String gifUrl) {
        openFullScreenImage(gifUrl, false);
    }

    @Override
    public void onWebPageLoading(boolean refreshing) {
        if (!refreshing) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Appends the same Replies objects in order, so later changes to a reply show up in both
     * lists.
     */
    private void copyReplies(final ArrayList<Replies> fromReplies, final ArrayList<Replies> toReplies) {
        for (final Replies reply : fromReplies) {
            toReplies.add(reply);
        }
    }

    /**
     * Same choice as the user-link branch of onFinish, but without a check that details are
     * loaded.
     */
    @Override
    public void onInit() {
        if (isUserLink && hasYoutubeVideo && newsDetails.getData().getLink() != null) {
            CommonUtils.openYoutubeVideo(newsDetails.getData().getLink(), true);
        } else {
            openWebView();
        }
    }

    /**
     * Clears the downvote flag and gives the vote back with +1; this is the reverse of onDownvote.
     */
    @Override
    public void onRemoveDownvote(final Replies replies, final int position) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", replies.getId());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        commentApiHelper.unvote("https://api.gamefeed.example/v1/comments/unvote/", "unvote", jsonObject);
        replies.getFlags().getDownvote().setActive(false);
        replies.getFlags().getVotes().setCount(replies.getFlags().getVotes().getCount() + 1);
        comments.set(position, replies);
        commentsAdapter.notifyItemChanged(position);
    }

    /**
     * Opens the thread dialog only when the row at position still has the given id, so a position
     * made stale by list changes opens nothing. The level toast appears whenever the position is
     * in range.
     */
    @Override
    public void onOpenThread(final int parentCommentId, final int position) {
        if (position < comments.size()) {
            Toast.makeText(this, "Exceeded level : " + comments.get(position).getLevel(), Toast.LENGTH_SHORT).show();
            if (comments.get(position).getId() == parentCommentId) {
                replyDialog = new CommentThreadDialog(this, this, comments.get(position), commentsClosed);
                replyDialog.show();
            }
        }
    }

    /**
     * Removes the parent's visible descendants, which sit directly after it. Each removal at
     * firstReply shifts the next row into that index, so countDescendants(...) removals clear the
     * whole subtree.
     */
    @Override
    public void onCollapseReplies(final int parentCommentId, final int level) {

        for (int x = 0; x < comments.size(); x++) {

            if (comments.get(x).getId() == parentCommentId) {
                int firstReply = x + 1;
                if (comments.get(x).getReplies().getResults() != null) {
                    final int descendants = countDescendants(comments.get(x), 0);

                    for (int i = 0; i < descendants; i++) {
                        if (firstReply < comments.size()) {
                            comments.remove(firstReply);
                            commentsAdapter.notifyItemRemoved(firstReply);
                        }
                    }
                }
            }
        }
    }

    /**
     * Records where the next page should go: one row below the tapped holder, under parentId. It
     * then requests the parent's stored next-page URL.
     */
    @Override
    public void onLoadMoreReplies(final int parentId, final int position, final ReplyViewHolder holder) {
        holder.getProgressBar().setVisibility(View.VISIBLE);
        for (int x = 0; x < comments.size(); x++) {
            if (comments.get(x).getId() == parentId) {
                replyPage = position + 1;
                parentCommentId = parentId;
                String nextPageUrl = comments.get(x).getReplies().getNext();
                commentApiHelper.loadMoreReplies(nextPageUrl, "replies_pagination_response", holder);
                break;
            }
        }
    }

    /**
     * Keeps the URL in both GIF fields: pendingGifUrl goes in front of the sent text, and
     * editedGifUrl rebuilds the row after an edit.
     */
    @Override
    public void onGifPicked(String url) {
        showGifPicker();
        pendingGifUrl = url;
        editedGifUrl = url;
        Glide.with(getApplicationContext()).load(pendingGifUrl).into(gifFiles);
        int color = ContextCompat.getColor(PostDetailsActivity.this, R.color.test_blue);
        imgSend.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onPick(String url) {
        startActivity(ExoPlayerActivity.createIntent(getApplicationContext(), url));
    }

    /**
     * Keeps the holder so the "get_more_replies" response can re-enable its load-more layout.
     */
    @Override
    public void onFetchReplies(final int commentId, final int position, final ReplyViewHolder holder, final boolean hideReplies) {
        this.loadMoreHolder = holder;
        commentApiHelper.fetchReplies("https://api.gamefeed.example/v1/comments/reply/list/%1s/", "get_more_replies", commentId, holder);
    }

    /**
     * Navigates only when the screen was opened from a push; otherwise it does nothing.
     */
    public void finishToMain() {
        if (fromPush) {
            final Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtra("is_from_post_detail", true);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_in_bottom);
            finish();
        }
    }

    /**
     * For each row whose id is the reply's parent: the reply is added to the parent's cached
     * results, and the reply count goes up. Below the app's max reply level, the reply is also
     * inserted right under the parent, which is marked expanded. At or above that level, it stays
     * only in the cache and the parent is collapsed. Example: with max level 3, a level-2 reply
     * shows inline and a level-3 reply does not.
     */
    private void insertReply(final Replies reply) {
        for (int x = 0; x < comments.size(); x++) {
            if (reply.getLevel() < Application.getInstance().getMaxReplyLevel()) {
                if (comments.get(x).getId() == reply.getParentId()) {
                    if (comments.get(x).getReplies().getResults() != null) {
                        comments.get(x).getReplies().getResults().add(reply);
                    } else {
                        final ArrayList<Replies> replies = new ArrayList<>();
                        replies.add(reply);
                        comments.get(x).getReplies().setResults(replies);
                    }
                    final int firstElement = x + 1;
                    comments.add(firstElement, reply);
                    commentsAdapter.notifyItemInserted(firstElement);
                    comments.get(x).setReplyCount(comments.get(x).getReplyCount() + 1);
                    comments.get(x).setExpanded(true);
                    commentsAdapter.notifyItemChanged(x);
                }
            } else {
                if (comments.get(x).getId() == reply.getParentId()) {
                    if (comments.get(x).getReplies().getResults() != null) {
                        comments.get(x).getReplies().getResults().add(reply);
                    } else {
                        final ArrayList<Replies> replies = new ArrayList<>();
                        replies.add(reply);
                        comments.get(x).getReplies().setResults(replies);
                    }
                    comments.get(x).setReplyCount(comments.get(x).getReplyCount() + 1);

                    comments.get(x).setExpanded(false);
                    commentsAdapter.notifyItemChanged(x);
                }
            }
        }
        commentMode = "create";
    }


    /**
     * Adds the page to the parent's cached results and stores the new next URL. The rows go in at
     * replyPage, so the page appears below the holder that asked for it.
     */
    private void appendReplies(final ArrayList<Replies> replies, String nextUrl) {
        for (int x = 0; x < comments.size(); x++) {
            if (comments.get(x).getId() == parentCommentId) {
                comments.get(x).getReplies().getResults().addAll(replies);
                comments.get(x).getReplies().setNext(nextUrl);
                comments.addAll(replyPage, replies);
                commentsAdapter.notifyItemRangeInserted(replyPage, replies.size());
                break;
            }
        }
    }

    /**
     * Finds the parent through the first reply's parentId, stores the full response as its replies
     * and expands them with onShowAllReplies. An empty page does nothing. If no row matches,
     * foundPosition stays 0, the post row.
     */
    private void setRepliesData(final ArrayList<Replies> replies, final CommentsData repliesData) {
        int foundPosition = 0;
        if (replies.size() != 0) {
            for (int x = 0; x < comments.size(); x++) {
                if (comments.get(x).getId() == replies.get(0).getParentId()) {
                    comments.get(x).setReplies(repliesData);
                    foundPosition = x;
                }
            }
            onShowAllReplies(comments.get(foundPosition).getId(), foundPosition, null, false);
        }
    }

    private void copyAllReplies(final ArrayList<Replies> fromReplies, final ArrayList<Replies> toReplies) {
        for (final Replies reply : fromReplies) {
            toReplies.add(reply);
        }
    }

    /**
     * Only HTTP 500 and 502 show the "cannot reach" overlay. Other failures only reset the send
     * button and spinners, and every error is sent to Crashlytics.
     */
    @Override
    public void onRequestError(VolleyError error, String requestTag, final int position) {
        progress.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        imgSend.setEnabled(true);
        if (error != null) {
            if (error.networkResponse != null) {
                final int statusCode = error.networkResponse.statusCode;
                if (statusCode == 500 || statusCode == 502) {
                    showOffline(getString(R.string.cannot_reach_torrilor));
                }
            }
        }
        Crashlytics.logException(error);
    }

    /**
     * Rebuilds the list from scratch: the post row, a tag row if the post has teams or players,
     * then a count row or an empty marker. With two teams and one player, the tag row holds 3 tags
     * at index 1 and the count row sits at index 2. Comments are fetched only when the total is
     * above zero.
     */
    private void showNewsDetails(final PostDetailsData data) {

        comments.clear();
        final Replies newsItem = new Replies();
        newsItem.setNewsItem(true);
        // The post row's news flag follows the is_news_detail extra, not the response.
        if (isNewsDetail) {
            newsItem.setNews(true);
        } else {
            newsItem.setNews(false);
        }
        newsItem.setNewsData(data);
        comments.add(newsItem);
        newsDetails = data;
        if (data.getData() != null) {
            if (data.getCommentsData() != null && data.getCommentsData().getTotalCount() > 0) {
                totalCommentCount = data.getCommentsData().getTotalCount();
                fetchComments();
            }

            detailTags = new ArrayList<>();
            detailTags.clear();
            if (data.getData().getTeams() != null && data.getData().getTeams().size() != 0) {
                for (final PostDetailTeams teams : data.getData().getTeams()) {
                    final PostDetailTags tag = new PostDetailTags();
                    tag.setTeam(true);
                    tag.setTeams(teams);
                    detailTags.add(tag);
                }
            }
            if (data.getData().getPlayers() != null && data.getData().getPlayers().size() != 0) {
                for (final PostDetailTeams teams : data.getData().getPlayers()) {
                    final PostDetailTags tag = new PostDetailTags();
                    tag.setTeam(false);
                    tag.setPlayers(teams);
                    detailTags.add(tag);
                }
            }

            final Replies tags = new Replies();
            if (detailTags != null && detailTags.size() != 0) {
                tags.setTagLists(detailTags);
                tags.setTags(true);
                comments.add(tags);
            }

            if (data.getCommentsData() != null && data.getCommentsData().getTotalCount() != 0) {
                final Replies countComment = new Replies();
                countComment.setCountComments(data.getCommentsData().getTotalCount());
                countComment.setCountComments(true);
                comments.add(countComment);
            } else {
                final Replies dummy = new Replies();
                dummy.setEmptyComments(true);
                dummy.setEmptyComments(true);
                comments.add(dummy);
            }

            // The list shows only header rows until the "fetchComment" response replaces this
            // adapter.
            commentsAdapter = new PostDetailAdapter(comments, commentsClosed, this, null, this, this, false, this, isNews, this, isFromMatches, webUrl, this, isNewHomeDesign, isNewNewsDesign);
            listComments.setNestedScrollingEnabled(true);
            listComments.setAdapter(commentsAdapter);
        }

        // The server decides whether the edit button appears for this user.
        if (data.getData() != null) {
            isEditable = data.getData().isEdit();
            if (isEditable) {
                btnEdit.setVisibility(View.VISIBLE);
            } else {
                btnEdit.setVisibility(View.GONE);
            }
            title = data.getData().getTitle();
            if (data.getData().getLink() != null) {
                link = data.getData().getLink();
            }
            if (data.getData().getGame() != null) {
                gameName = data.getData().getGame().getName();
                gameId = data.getData().getGame().getId();
            }
        }
        if (data.getMeta() != null) {
            if (data.getMeta().getActor() != null && data.getMeta().getActor().getType() != null) {
                actorType = data.getMeta().getActor().getType();
            }
            objectType = data.getMeta().getObject();
        }

        // Keeps the first full image for image posts, or the GIF for GIF posts, so openEditPost
        // can pre-fill the edit screen.
        if ("User_Images".equals(objectType) && data.getData() != null && data.getData().getUploadedMedia() != null
                && data.getData().getUploadedMedia().getImages() != null && data.getData().getUploadedMedia().getImages().size() > 0
                && data.getData().getUploadedMedia().getImages().get(0).getImage() != null) {
            userImageUrl = data.getData().getUploadedMedia().getImages().get(0).getImage().getFull();
        } else if ("Gif".equals(objectType) && data.getData() != null && data.getData().getMedia() != null && data.getData().getMedia().getGif() != null) {
            gifPath = data.getData().getMedia().getGif();
        }

        // Cleared before refilling, so a refresh does not duplicate tags forwarded to the edit
        // screen.
        teamNames.clear();
        teamIds.clear();
        playerNames.clear();
        playerIds.clear();
        if (data.getData() != null && data.getData().getTeams()!=null) {
            for (int x = 0; x < data.getData().getTeams().size(); x++) {
                teamNames.add(data.getData().getTeams().get(x).getName());
                teamIds.add(data.getData().getTeams().get(x).getId());
            }
        }
        if (data.getData() != null && data.getData().getPlayers() != null) {
            for (int x = 0; x < data.getData().getPlayers().size(); x++) {
                playerNames.add(data.getData().getPlayers().get(x).getName());
                playerIds.add(data.getData().getPlayers().get(x).getId());
            }
        }
        if (data.getData() != null && data.getData().getSummary() != null) {
            summary = data.getData().getSummary();
        }
        hasSpoiler = data.getSpoiler();

        JSONObject properties = new JSONObject();
        try {
            properties.put("Content ID", newsId);
            properties.put("Game ID", gameId);
            properties.put("Content Type", actorType);
        } catch (JSONException ex) {

        }

        // track an event
        Amplitude.getInstance().logEvent("Post details", properties);
    }

    /**
     * Comment sent from the comment dialog. pickedBitmap is set first because buildImagePart reads
     * it to write the upload file.
     */
    @Override
    public void onShareRequested(String text, long sessionId, String seriesType, String playerIds, Bitmap image) {
        pickedBitmap = image;
        if (commentsClosed) {
            Toast.makeText(this, getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();
        } else {
            if (image == null) {
                commentApiHelper.createComment("createImageComment", text, seriesType, playerIds, sessionId, getApplicationContext());
            } else {
                commentApiHelper.createCommentWithImage("createImageComment", text, seriesType, playerIds, sessionId, buildImagePart(), getApplicationContext());
            }
            progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reply sent from a dialog. The bitmap is stored before buildImagePart reads it; without one,
     * a text reply is sent.
     */
    @Override
    public void onImageClicked(final String text, final int replyId, Bitmap gif) {
        pickedBitmap = gif;
        if (commentsClosed) {
            Toast.makeText(this, getString(R.string.reply_section_closed), Toast.LENGTH_SHORT).show();
        } else {
            if (gif == null) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("comment_text", text);
                    jsonObject.put("reply_to", replyId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                commentApiHelper.createReply("createReply", text, replyId, getApplicationContext());
            } else {
                commentApiHelper.createReplyWithImage("createReply", text, replyId, buildImagePart(), getApplicationContext());
            }
            progress.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Edit sent from a dialog. replyId is passed as the row position, so the "commentEdit"
     * response rewrites the row at that index.
     */
    @Override
    public void onDataReceived(JSONObject jsonObject, int replyId, String text) {
        if (commentsClosed) {
            Toast.makeText(this, getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();

        } else {
            commentApiHelper.editComment("https://api.gamefeed.example/v1/comments/edit/", "commentEdit", jsonObject, replyId);
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGamesLoaded(ListGamesResponse gamesResponse) {

    }

    @Override
    public void onGameClick(int position) {

    }

    /**
     * Clears the upvote flag and takes the vote back with -1; this is the reverse of onUpvote.
     */
    @Override
    public void onRemoveUpvote(final Replies replies, final int position) {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_id", replies.getId());
        } catch (final JSONException e) {
            e.printStackTrace();
        }
        commentApiHelper.unvote("https://api.gamefeed.example/v1/comments/unvote/", "unvote", jsonObject);
        replies.getFlags().getUpvote().setActive(false);
        replies.getFlags().getVotes().setCount(replies.getFlags().getVotes().getCount() - 1);
        comments.set(position, replies);
        commentsAdapter.notifyItemChanged(position);
    }

    /**
     * Expands a parent's cached replies into the list directly below it, collapsed. Unlike
     * onShowReplies, it adds no load-more marker.
     */
    @Override
    public void onShowAllReplies(final int commentId, final int position, final ReplyViewHolder holder, final boolean hideReplies) {
        // Cached replies go in at firstElement + i, so they keep server order below the parent,
        // each marked collapsed.
        for (int x = 0; x < comments.size(); x++) {
            if (comments.get(x).getId() == commentId) {
                final int firstElement = 1 + x;
                if (comments.get(x).getReplies().getResults() != null) {
                    final int lastPosition = comments.get(x).getReplies().getResults().size();
                    for (int i = 0; i < comments.get(x).getReplies().getResults().size(); i++) {
                        comments.get(x).getReplies().getResults().get(i).setExpanded(false);
                        comments.add(firstElement + i, comments.get(x).getReplies().getResults().get(i));
                        commentsAdapter.notifyItemInserted(firstElement);
                    }
                }
            }
        }
        if (holder != null) {
            holder.getProgressBar().setVisibility(View.GONE);
        }
    }

    @Override
    public void onExpandComment(final int commentId, final int position, final CommentViewHolder holder) {

    }

    /**
     * Like onShowAllReplies, except that the last cached reply gets the load-more button when the
     * parent has a next-page URL. With 3 cached replies and a next URL, index 2 is flagged.
     */
    @Override
    public void onShowReplies(final int id, final int position, final ReplyViewHolder holder) {
        for (int x = 0; x < comments.size(); x++) {
            if (comments.get(x).getId() == id) {
                final int firstElement = 1 + x;
                if (comments.get(x).getReplies().getResults() != null) {

                    final int lastPosition = comments.get(x).getReplies().getResults().size();
                    for (int i = 0; i < comments.get(x).getReplies().getResults().size(); i++) {
                        if ((i + 1) == comments.get(x).getReplies().getResults().size()
                                && comments.get(x).getReplies().getNext() != null) {
                            comments.get(x).getReplies().getResults().get(i).setLoadMoreButtonVisible(true);
                        }
                        comments.get(x).getReplies().getResults().get(i).setExpanded(false);
                        comments.add(firstElement + i, comments.get(x).getReplies().getResults().get(i));
                        commentsAdapter.notifyItemInserted(firstElement);
                    }
                }
            }
        }
        if (holder != null) {
            holder.getProgressBar().setVisibility(View.GONE);
        }
    }

    @Override
    public void onReplyClick(final int parentCommentId, final int position) {
        if (CommonUtils.isLoggedIn()) {
            if (commentsClosed) {
                Toast.makeText(this, getString(R.string.comment_section_closed), Toast.LENGTH_SHORT).show();
            } else {
                commentMode = "reply";
                if (commentArgs != null) {
                    commentArgs.setType("reply");
                    commentArgs.setSessionTitle("");
                    commentArgs.setPosition(position);
                    commentArgs.setTeamOne("");
                    commentArgs.setTeamTwo("");
                    commentArgs.setReply(comments.get(position));
                    commentArgs.setFromNews(true);

                    txtComment.setText("@" + commentArgs.getReply().getUserName() + " ");
                    txtComment.setSelection(txtComment.getText().length());
                    txtComment.requestFocus();
                    final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(txtComment, InputMethodManager.SHOW_IMPLICIT);
                }

            }
        } else {
            openSignUp();
        }
    }

    /**
     * Team tags open the team screen with isTeamDetail; player tags open the player screen under
     * the "playedId" key.
     */
    @Override
    public void onTagClick(long tagsId, boolean isTeam) {
        if (isTeam) {
            final Intent teamDetailIntent = new Intent(this, TeamDetailActivity.class);
            teamDetailIntent.putExtra("team_id", tagsId);
            teamDetailIntent.putExtra("isTeamDetail", true);
            startActivity(teamDetailIntent);
        } else {
            final Intent playerDetailIntent = new Intent(this, PlayerDetailActivity.class);
            playerDetailIntent.putExtra("playedId", tagsId);
            startActivity(playerDetailIntent);
        }
    }

    /**
     * Maps "tournament", "team" and "player" to their detail screens, passing gameId as that
     * entity's id.
     */
    @Override
    public void onPickWithId(String type, long gameId) {
        if (getApplicationContext() != null) {
            Intent intent = null;
            switch (type) {
                case "tournament":
                    intent = new Intent(getApplicationContext(), TournamentDetailActivity.class);
                    intent.putExtra("tournament_id", gameId);
                    break;
                case "team":
                    intent = new Intent(getApplicationContext(), TeamDetailActivity.class);
                    intent.putExtra("team_id", gameId);
                    intent.putExtra("isTeamDetail", true);
                    break;
                case "player":
                    intent = new Intent(getApplicationContext(), PlayerDetailActivity.class);
                    intent.putExtra("isTeamDetail", false);
                    intent.putExtra("playedId", gameId);
                    break;

            }
            startActivity(intent);
        }

    }

    /**
     * Ignores empty links, otherwise shares the link behind the app's fixed prefix.
     */
    @Override
    public void onShareClick(String urlLink) {
        if (urlLink == null || urlLink.isEmpty() || getApplicationContext() == null) return;
        final String message = "Shared from the Gamefeed eSports app: " + urlLink;
        CommonUtils.shareText(getApplicationContext(), message);
    }

    /**
     * Opens a new instance of this screen for another post. Web posts carry is_news_detail and
     * web_url, which configureTwitterView reads.
     */
    @Override
    public void onSubmit(Boolean isWebPost, String url, long newsId) {
        if (getApplicationContext() == null) return;
        final Intent intent = new Intent(getApplicationContext(), PostDetailsActivity.class);
        if(url!=null && !url.isEmpty() && isWebPost) {
            intent.putExtra("is_news_detail", true);
            intent.putExtra("web_url", url);
        }else {
            intent.putExtra("is_news_detail", false);
            intent.putExtra("is_news", false);
        }
        intent.putExtra("isNewHomePostDetailDesign", true);
        intent.putExtra("news_id", Long.valueOf(newsId));
        startActivity(intent);
    }

    /**
     * Passes the position argument where onUpvoteToggle passes a news id. Both branches use the
     * upvote URL as their second argument. Logged-out users go to sign-up with request code 101.
     */
    @Override
    public void onSwitch(int position, boolean isUpvoteState) {
        if (CommonUtils.isLoggedIn()) {
            if (isUpvoteState)
                newsActionHelper.sendNewsId("https://api.gamefeed.example/v1/feed/newsfeed/upvote/", "https://api.gamefeed.example/v1/feed/newsfeed/upvote/", position);
            else
                newsActionHelper.postNewsId("https://api.gamefeed.example/v1/feed/newsfeed/unvote/", "https://api.gamefeed.example/v1/feed/newsfeed/upvote/", position);
        } else {
            AppPreferences.setFromCommentScreen(true, getApplicationContext());
            startActivityForResult(new Intent(getApplicationContext(), EmailSignUpActivity.class), 101);
        }
    }

    /**
     * Needs loaded details for the vote state, upvotes and share URL. The post id is narrowed to
     * int for the viewer.
     */
    private void openFullScreenImage(String url, boolean isGif) {
        Intent intent = new Intent(this, ImageFullScreenActivity.class);
        intent.putExtra("img_url", url);
        intent.putExtra("is_gif", isGif);
        intent.putExtra("news_id", (int) newsId);
        intent.putExtra("is_upvoted", newsDetails.getUpvoted());
        intent.putExtra("upvote", newsDetails.getUpvotes());
        intent.putExtra("share_url", newsDetails.getShareUrl());
        intent.putExtra("comment_count", totalCommentCount);
        startActivity(intent);
    }

    /**
     * Handles a comment list the same way as the "fetchComment" case, for helpers that deliver a
     * parsed CommentsResponse.
     */
    @Override
    public void onCommentsLoaded(CommentsResponse comments, final String requestTag) {
        if (comments != null) {
            isModerator = comments.getData().isIs_moderator();
            if (comments.getData() != null && comments.getData().getCount() == 0) {
                for (int i = 0; i < this.comments.size(); i++) {
                    if (this.comments.get(i).isCountComments()) {
                        this.comments.remove(i);
                    }
                }

            }
            relNoComments.setVisibility(View.GONE);
            nextPageUrl = comments.getData().getNext();
            copyAllReplies(comments.getData().getResults(), this.comments);
            commentsAdapter = new PostDetailAdapter(this.comments, commentsClosed, this, this, this, this, false, this, isNews, this, isFromMatches, webUrl, this, isNewHomeDesign, isNewNewsDesign);
            listComments.setNestedScrollingEnabled(true);
            listComments.setAdapter(commentsAdapter);
            commentsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGameFavoriteToggle(int position, boolean isFavorite) {

    }

    /**
     * The id is forwarded under showReportMenu's position parameter and ends up as the reported
     * post id.
     */
    @Override
    public void onMoreClick(int id, ImageView imgReport,final int position) {
        showReportMenu(id, imgReport);
    }

    /**
     * Shows the report popup anchored on the tapped icon. Returning false leaves the click
     * unconsumed after reportFeed starts.
     */
    private void showReportMenu(final int position, ImageView imgReport) {
        final PopupMenu popup = new PopupMenu(this, imgReport);
        popup.inflate(R.menu.report_options);
        final MenuItem reportItem = popup.getMenu().getItem(0);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.report_event:
                        reportFeed(position);
                        break;
                    default:
                        Log.d("CLICK ID", "error");
                }
                return false;
            }
        });
        popup.show();
    }

    /**
     * The Retrofit counterpart of onRequestSuccess. The body is cast by tag, and pickedBitmap is
     * cleared after a create so the next submit is text-only unless a new image is picked.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(Response<T> response, Class<T> type, String requestTag) {
        imgSend.setEnabled(true);
        swipeLayout.setRefreshing(false);
        progress.setVisibility(View.GONE);
        switch (requestTag) {
            case "createReply":
                final ReplyResponse reply = (ReplyResponse) response.body();
                addNewReply(reply);
                pickedBitmap = null;
                break;
            case "createImageComment":
                CreateCommentResponse comment = (CreateCommentResponse) response.body();
                addNewComment(comment);
                pickedBitmap = null;
                break;
        }
        // java.util.Optional exists only from API 24, so older devices get null instead of an
        // empty Optional.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Optional.empty();
        }
        return null;
    }

    /**
     * Only resets the send button and spinners; the composer text and attachment stay for another
     * try.
     */
    @Override
    public void onCallError(String error, String tag) {
        progress.setVisibility(View.GONE);
        imgSend.setEnabled(true);
        swipeLayout.setRefreshing(false);

    }

    /**
     * Replaces the count row and places the new comment right after it: index 3 with a tag row,
     * index 2 without. The newest comment then appears first. With totalCommentCount at 4, the row
     * shows 5, the field becomes 5, and the EventBus event carries 5. The empty marker is removed.
     */
    private void addNewComment(CreateCommentResponse comment) {
        relNoComments.setVisibility(View.GONE);
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        if (detailTags != null && !detailTags.isEmpty()) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).isCountComments()) {
                    comments.remove(i);
                }
            }
            final Replies countReaplies = new Replies();
            countReaplies.setCountComments(totalCommentCount + 1);
            countReaplies.setCountComments(true);
            comments.add(2, countReaplies);
            comments.add(3, comment.getData());
        } else {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).isCountComments()) {
                    comments.remove(i);
                }
            }
            final Replies countReaplies = new Replies();
            countReaplies.setCountComments(totalCommentCount + 1);
            countReaplies.setCountComments(true);
            comments.add(1, countReaplies);
            comments.add(2, comment.getData());
        }

        for (int i = 0; i < comments.size(); i++) {
            if (comments.get(i).isEmptyComments()) {
                comments.remove(i);
            }
        }
        commentsAdapter.notifyDataSetChanged();
        // Scrolls to the count row's index, so the new comment directly below it is in view.
        if (detailTags != null && !detailTags.isEmpty())
            listComments.scrollToPosition(2);
        else listComments.scrollToPosition(1);
        totalCommentCount++;
        final FeedsListEventModel model = new FeedsListEventModel("createImageComment", true);
        model.setNewsId(newsId);
        model.setCommentCount(totalCommentCount);
        EventBus.getDefault().post(model);
        txtComment.setText("");
        progress.setVisibility(View.GONE);
    }

    /**
     * Inserts the reply under its parent through insertReply, then rebuilds the count row. Unlike
     * addNewComment, the count goes up before the row is built, so 4 becomes 5 and both the row
     * and the field hold 5.
     */
    private void addNewReply(ReplyResponse reply) {
        relNoComments.setVisibility(View.GONE);
        replies.clear();
        if (commentDialog != null) {
            commentDialog.dismiss();
        }
        insertReply(reply.getData());
        if (commentDialog != null) {
            commentDialog.cancel();
        }
        txtComment.setText("");

        if (detailTags != null && !detailTags.isEmpty()) {
            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).isCountComments()) {
                    comments.remove(i);
                }
            }
            final Replies countReaplies = new Replies();
            totalCommentCount++;
            countReaplies.setCountComments(totalCommentCount);
            countReaplies.setCountComments(true);
            comments.add(2, countReaplies);
        } else {

            for (int i = 0; i < comments.size(); i++) {
                if (comments.get(i).isCountComments()) {
                    comments.remove(i);
                }
            }
            final Replies countReaplies = new Replies();
            totalCommentCount++;
            countReaplies.setCountComments(totalCommentCount);
            countReaplies.setCountComments(true);
            comments.add(1, countReaplies);
        }

        commentsAdapter.notifyDataSetChanged();
        commentMode = "create";
        progress.setVisibility(View.GONE);
    }


    /**
     * Votes on the post by the given id. Logged-out users go to sign-up with request code 500, so
     * a successful sign-up also reveals the composer.
     */
    @Override
    public void onUpvoteToggle(int newsId, int position, boolean isUpvoteState) {
        if (CommonUtils.isLoggedIn()) {
            if (isUpvoteState)
                newsActionHelper.sendNewsId("https://api.gamefeed.example/v1/feed/newsfeed/upvote/", "https://api.gamefeed.example/v1/feed/newsfeed/upvote/", newsId);
            else
                newsActionHelper.postNewsId("https://api.gamefeed.example/v1/feed/newsfeed/unvote/", "https://api.gamefeed.example/v1/feed/newsfeed/upvote/", newsId);
        } else {
            openSignUp();
        }
    }

}
