/*
 * Shows one esports series: it reads which series to load from the launching intent or a push
 * payload, fetches its detail, and builds a header, a three-tab pager and a comment composer from
 * the answer. The match-detail answer comes back through onCallSuccess with the tag
 * "match_detail". applyMatchDetailResponse then colours the header scores and logos, sets the
 * roster flags, builds the seeding list and team names, and rebuilds the pager and tabs, in that
 * order. The composer state (action, comment id, prefix, attached bitmap) is set through public
 * setters and picker callbacks and read by sendComment. Connectivity is watched by Merlin and by
 * two broadcast receivers, whose registration follows the onCreate, onRestart and onStop cycle.
 */
package com.torrilor.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.torrilor.R;
import com.torrilor.adapter.comments.ReplyViewHolder;
import com.torrilor.adapter.esports2.SeriesDetailPagerAdapter;
import com.torrilor.customdialog.CommentThreadDialog;
import com.torrilor.fragment.comments.CommentsFragment;
import com.torrilor.fragment.seriesdetailscreen.OverviewFragment;
import com.torrilor.fragment.tournamentinfo.TournamentBracketsFragment;
import com.torrilor.model.CompetitorSeedingModel;
import com.torrilor.model.FcmDataModel;
import com.torrilor.model.RefreshHomeAdapterEventModel;
import com.torrilor.model.comments.CommentArgs;
import com.torrilor.model.comments.CommentsSummary;
import com.torrilor.model.comments.SessionStatus;
import com.torrilor.model.comments.TopComments;
import com.torrilor.model.eventmodels.MessageStickyEvent;
import com.torrilor.model.matchdetailscreen.MatchDetailBody;
import com.torrilor.model.matchdetailscreen.MatchDetailResponse;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.TimeAgoUtils;
import com.torrilor.viewholder.CommentViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.AppInitializer;
import app.analytics.LogUtils;
import app.network.ApiRequests;
import app.network.MatchDetailHelper;
import app.callback.AdapterListener;
import app.callback.ErrorListener;
import app.callback.RemoveListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, tab, request and result listener, so the helpers it creates in
 * onCreate pass network answers and picker events back through the override methods further down.
 */
public class SeriesDetailActivity extends AppCompatActivity implements RequestListener, View.OnClickListener,
        TabLayout.OnTabSelectedListener, AdapterListener, RemoveListener, ErrorListener, ResultService {

    /**
     * Request codes for startActivityForResult; onActivityResult tells the three flows apart by
     * them: sign-up, camera capture and the share-target chooser.
     */
    private final static int REQUEST_SIGN_UP = 35;
    private final static int REQUEST_TAKE_PHOTO = 531;
    private final static int RC_INVITE = 100;
    /**
     * A tab's highlight icon stays visible while that tab's stored click count is at most 2 and is
     * hidden once the count reaches 3, because the checks use a strict greater-than.
     */
    private final int MAX_TRACK_DETAIL_SCREEN = 2;
    @BindView(R.id.back_button)
    AppCompatImageView backButton;
    @BindView(R.id.notification_icon)
    AppCompatImageView notificationIcon;
    @BindView(R.id.layout_comment)
    RelativeLayout commentLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.view_bottom_chat)
    RelativeLayout viewBottomChat;
    @BindView(R.id.retry_button)
    TextView retryButton;
    @BindView(R.id.share_button)
    AppCompatImageView shareButton;
    @BindView(R.id.img_torrilor)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.parent_layout)
    CoordinatorLayout parentLayout;
    @BindView(R.id.commentPostedTime)
    TextView commentPostedTime;
    @BindView(R.id.commentCountTxt)
    TextView commentCountTxt;
    @BindView(R.id.txtComment)
    EditText txtComment;
    @BindView(R.id.appbarTitle)
    TextView appbarTitle;
    @BindView(R.id.noInternetLayout)
    RelativeLayout noInternetLayout;
    @BindView(R.id.post_new_comment_txt)
    TextView postNewCommentTxt;
    @BindView(R.id.layout_post_comment)
    RelativeLayout layoutPostComment;
    @BindView(R.id.txt_view_comment)
    TextView txtViewComment;
    @BindView(R.id.li_comment)
    LinearLayout liComment;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_gif)
    ImageView imagGif;
    @BindView(R.id.gifFiles)
    ImageView gifFiles;
    @BindView(R.id.btn_send)
    AppCompatImageView btnSend;
    @BindView(R.id.commentSessionTxt)
    TextView commentSessionTxt;
    @BindView(R.id.profileImg)
    CircleImageView profileImg;
    @BindView(R.id.userComment)
    TextView userComment;
    @BindView(R.id.galleryAndGifPickerFragmentRoot)
    RelativeLayout galleryAndGifPickerFragmentRoot;
    @BindView(R.id.imgCompetetorOne)
    ImageView imagCompetetorOne;
    @BindView(R.id.imgCompetetorTwo)
    ImageView imagCompetetorTwo;
    @BindView(R.id.teamOneScore)
    TextView teamOneScore;
    @BindView(R.id.teamTwoTwoScore)
    TextView teamTwoTwoScore;
    @BindView(R.id.tabMenu)
    TableLayout tableMenu;
    @BindView(R.id.txtOffline_)
    TextView txtOffline;
    @BindView(R.id.view_no_internet_)
    RelativeLayout viewNoInternet;
    @BindView(R.id.viewRetry)
    RelativeLayout viewRetry;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.layoutPostComment)
    LinearLayout postCommentLayout;
    /**
     * Id sent to the detail request. It comes from the "matchId" extra (default 0) or from a push
     * payload, and is also the key of the notification sticky event.
     */
    private long matchId;
    /**
     * Scores copied from the rosters by setTeamNames. They only feed the share text and keep their
     * old values when a roster score is null.
     */
    private int teamOneScoreValue = 0;
    private int teamTwoScore = 0;
    private boolean seriesLive = false;
    /**
     * Bell state. It is loaded from the response by updateNotificationIcon and flipped together by
     * the bell click, which treats "either is on" as on.
     */
    private boolean startNotifyEnabled = false;
    private boolean finishNotifyEnabled = false;
    private ArrayList<CompetitorSeedingModel> seedingModels;
    private MatchDetailHelper notificationApi;
    private ApiRequests profileRequester;
    private SeriesDetailPagerAdapter pagerAdapter;
    /**
     * Series id taken from the response body; it is used for comment sessions, the notification
     * toggle, the comments screen and analytics, while matchId is what gets requested.
     */
    private long seriesId = 0;
    private MatchDetailBody matchDetail;
    /**
     * Roster-shape flags. setRosterFlags resets and sets them on every response, and the seeding,
     * naming, tab and comment-opening code reads them afterwards.
     */
    private boolean singleRoster = false;
    private boolean hasTwoRosters = false;
    private boolean noRosters = false;
    private boolean teamOneHasTeam = false;
    private boolean teamTwoHasTeam = false;
    private String teamOneName = "";
    private String teamTwoName = "";
    /**
     * Set by setupViewPager before setupTabs runs; it decides whether the first tab title is
     * brackets or standings.
     */
    private boolean useBrackets = false;
    /**
     * When true, requestMatchDetail uses the push variant of the request and passes pushId along.
     */
    private boolean fromPush;
    /**
     * MerlinsBeard answers one-off "is connected" checks, while the Merlin instance is bound and
     * unbound in onResume and onPause.
     */
    private com.novoda.merlin.MerlinsBeard networkChecker;
    private Merlin connectivityMonitor;
    /**
     * Indefinite snackbar, dismissed by the first touch anywhere through dispatchTouchEvent.
     */
    private Snackbar proTipSnackbar = null;
    private String matchStartTime = "";
    private BroadcastReceiver onlineReceiver;
    private BroadcastReceiver offlineReceiver;
    /**
     * When true, the delayed page switch in scrollToCommentsTab opens page 2 (comments) instead of
     * page 1.
     */
    private boolean navigateToComments = false;
    private String seriesType = "";
    /**
     * One title per pager page, in page order; tab clicks are matched against these strings by
     * index.
     */
    private ArrayList<String> tabTitles;
    /**
     * Composer mode: "create", "reply" or "edit". sendComment branches on it, and the edit branch
     * sets it back to "create".
     */
    private String commentAction = "create";
    private int commentId = 0;
    private int adapterPosition;
    private int gameId = 0;
    /**
     * Text placed before the typed message on send; onGifPicked stores the picked GIF URL here. It
     * is cleared after each send and by the close button.
     */
    private String replyPrefix = "";
    private boolean seriesComplete;
    private long tournamentId;
    private boolean teamTwoWinning = false;
    private boolean scoresTied = false;
    /**
     * True when the header scores must stay blank; recomputed from hideResults and revealResults
     * on each response.
     */
    private boolean scoresHidden = true;
    /**
     * Image attached to the next comment, from the camera thumbnail or a picked file; the close
     * button clears it.
     */
    private Bitmap gifBitmap = null;
    private String pushId;
    private com.facebook.share.widget.ShareDialog facebookShareHandler;

    /**
     * Sends the "Match Detail" analytics event with the current seriesId and gameId. The
     * JSONException can only come from put, and the keys here are fixed, so it is ignored.
     */
    private void trackMatchDetailEvent() {
        JSONObject matchProperties = new JSONObject();
        try {
            matchProperties.put("Match ID", seriesId);
            matchProperties.put("Game ID", gameId);
        } catch (JSONException ignored) {
        }
        com.amplitude.api.Amplitude.getInstance().logEvent("Match Detail", matchProperties);
    }

    /**
     * Chooses between four request shapes: push-launched loads always use the push request with
     * pushId, and other loads pass null as the first argument when logged in or "device" when not.
     * Every shape uses the tag "match_detail", which onCallSuccess uses to route the answer.
     */
    private void requestMatchDetail() {
        if (CommonUtils.isLoggedIn()) {
            if (fromPush) {
                notificationApi.fetchMatchDetailPn("match_detail", matchId, pushId, getApplicationContext());
            } else {
                notificationApi.fetchMatchDetail(null, matchId,
                        "match_detail", getApplicationContext());
            }
        } else {
            if (fromPush) {
                notificationApi.fetchMatchDetailPn("match_detail", matchId, pushId, getApplicationContext());
            } else {
                notificationApi.fetchMatchDetail("device", matchId,
                        "match_detail", getApplicationContext());
            }
        }
    }

    /**
     * Draws the share layout off screen into a bitmap. The view is measured at exactly the screen
     * width with unlimited height and then laid out, because an unmeasured view has zero size and
     * createBitmap rejects a zero width or height. For example, a 1080 px wide screen and 600 px
     * of content give a 1080×600 ARGB_8888 bitmap of 2,592,000 bytes.
     */
    private Bitmap captureShareBitmap() {
        View view = LayoutInflater.from(this).inflate(R.layout.share_frame_layout, null);

        TextView contentTextView = view.findViewById(R.id.share_content);
        contentTextView.setText(buildShareText());

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        view.measure(View.MeasureSpec.makeMeasureSpec(size.x,
                View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);

        return bitmap;
    }

    /**
     * Builds the plain-text summary used by the text share and the image share. Without loaded
     * detail, event, game, substage and format stay empty.
     */
    private String buildShareText() {
        String tournamentName = "";
        String gameName = "";
        String subStageName = "";
        String format = "";
        if (matchDetail != null && matchDetail.getSeries() != null) {
            tournamentName = matchDetail.getSeries().getTournament() != null ? matchDetail.getSeries().getTournament().getTitle() : "";
            gameName = matchDetail.getSeries().getGame() != null ? matchDetail.getSeries().getGame().getTitle() : "";
            subStageName = matchDetail.getSeries().getSubstage() != null ? matchDetail.getSeries().getSubstage().getTitle() : "";
            // bestOf is turned into text, so a best-of-3 series ends the text with "Best Of 3".
            format = String.valueOf(matchDetail.getSeries().getBestOf());
        }

        // Live and finished series show the scores in brackets, e.g. "Matchup: A [2] Vs [1] B",
        // while an upcoming series shows the formatted start time in their place.
        if (seriesLive) {
            return getResources().getString(R.string.shared_from_torrilor) + "\n"
                    + "Matchup: " + teamOneName + " [" + teamOneScoreValue + "]"
                    + " Vs " + "[" + teamTwoScore + "]" + " " + teamTwoName + "\n\n"
                    + getResources().getString(R.string.event) + ": " + tournamentName + " (" + gameName + ")" + "\n"
                    + getResources().getString(R.string.substage) + ": " + subStageName + "\n"
                    + getResources().getString(R.string.format) + ": Best Of " + format;
        } else {
            if (!seriesComplete) {
                return getResources().getString(R.string.shared_from_torrilor) + "\n"
                        + "Matchup: " + teamOneName + " Vs " + teamTwoName + "\n"
                        + "When: " + matchStartTime + "\n"
                        + getResources().getString(R.string.event) + ": " + tournamentName + " (" + gameName + ")" + "\n"
                        + getResources().getString(R.string.substage) + ": " + subStageName + "\n"
                        + getResources().getString(R.string.format) + ": Best Of " + format;
            } else {
                return getResources().getString(R.string.shared_from_torrilor) + "\n"
                        + "Matchup: " + teamOneName + " [" + teamOneScoreValue + "]"
                        + " Vs " + "[" + teamTwoScore + "]" + " " + teamTwoName + "\n\n"
                        + getResources().getString(R.string.event) + ": " + tournamentName + " (" + gameName + ")" + "\n"
                        + getResources().getString(R.string.substage) + ": " + subStageName + "\n"
                        + getResources().getString(R.string.format) + ": Best Of " + format;
            }
        }
    }

    /**
     * The comments page is pager index 2, matching the third title added by setupTabs; the result
     * is null when the adapter has no fragment cached for that index.
     */
    private CommentsFragment getCommentsFragment() {
        return pagerAdapter.getCachedFragment(2) != null ? ((CommentsFragment) pagerAdapter.getCachedFragment(2)) : null;
    }

    /**
     * Searches the fragment manager rather than the adapter, so onNewIntent can reach the comments
     * page by type; it returns the first match.
     */
    private CommentsFragment findCommentsFragment() {
        if (getSupportFragmentManager() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof CommentsFragment) {
                    return (CommentsFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * Works out what to load from the current intent. fromPush is reset first so that a reused
     * activity does not keep the value from an earlier intent.
     */
    private void handleIntentExtras() {
        fromPush = false;
        if (getIntent() != null) {
            String json = null;
            if (getIntent().getExtras() != null) {
                // "n_payload" carries the push JSON; when it is absent, the plain extras are read
                // by readIntentMatchId instead.
                json = getIntent().getExtras().getString("n_payload");
                fromPush = getIntent().getExtras().getBoolean("isFromPush", false);
                pushId = getIntent().getExtras().getString("push_id");
            }

            if (fromPush) {
                LogUtils.log("Series Detail from PN");
                com.amplitude.api.Amplitude.getInstance().logEvent("Series Detail from PN");
            }

            if (json != null) {
                Gson gson = new Gson();
                // Gson turns numbers in an untyped map into Double, which is why the push handlers
                // cast map values to Double before narrowing them.
                FcmDataModel fcmDataModel = gson.fromJson(json, FcmDataModel.class);
                Map<String, Object> data = fcmDataModel.getData();
                String objectType = (String) data.get("object_type");

                // Payloads with object_type "series" are comment notifications and open the thread
                // dialog; any other type is read as a series update that carries "s_id".
                if (objectType != null && objectType.equals("series")) {
                    handleCommentPush(data);
                } else {
                    handleSeriesPush(data);
                }

                // Finish and score-update pushes mark the load as push-driven and take pushId from
                // the payload's n_id, so the push variant of the request is used.
                if (fcmDataModel.getN_type().equals("series_finish") ||
                        fcmDataModel.getN_type().equals("series_score_update")) {
                    fromPush = true;
                    pushId = fcmDataModel.getN_id();
                    LogUtils.log("Series Detail from PN");
                    com.amplitude.api.Amplitude.getInstance().logEvent("Series Detail from PN");
                }
            } else {
                readIntentMatchId();
            }
        }
    }

    /**
     * Finds the overview page by type so onNewIntent can mark its data as stale.
     */
    private OverviewFragment findOverviewFragment() {
        if (getSupportFragmentManager() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof OverviewFragment) {
                    return (OverviewFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * Finds the brackets page by type so onNewIntent can mark its data as stale.
     */
    private TournamentBracketsFragment findTournamentBracketsFragment() {
        if (getSupportFragmentManager() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TournamentBracketsFragment) {
                    return (TournamentBracketsFragment) fragment;
                }
            }
        }
        return null;
    }

    /**
     * Reads the non-push extras. A missing "matchId" becomes 0, and "navigate_to_comments" makes
     * the pager open on the comments page.
     */
    private void readIntentMatchId() {
        matchId = getIntent().getLongExtra("matchId", 0);
        String pushType = getIntent().getStringExtra("type");
        adapterPosition = getIntent().getIntExtra("adapterPosition", 0);
        navigateToComments = getIntent().getBooleanExtra("navigate_to_comments", false);

        // Type "series" means the launch came from a comment notification: the comments page is
        // forced and the thread dialog opens at the given comment and reply, each 0 when missing.
        if (pushType != null && pushType.equals("series")) {
            int commentId = getIntent().getIntExtra("comment_id", 0);
            int resId = getIntent().getIntExtra("reply_id", 0);
            navigateToComments = true;
            LogUtils.log("Comments from PN");
            com.amplitude.api.Amplitude.getInstance().logEvent("Comments from PN");
            showCommentDialog(commentId, resId);
        }
    }

    private void hideNoInternetViews() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Closes the picker panel and shows the attachment preview with its close button. The rotation
     * of 90 matches the closed state that onClick uses, where 45 means open.
     */
    private void showGifPicker() {
        galleryAndGifPickerFragmentRoot.setVisibility(View.GONE);
        imagGif.animate().rotation(90).start();
        gifFiles.setVisibility(View.VISIBLE);
        imgClose.setVisibility(View.VISIBLE);
    }

    /**
     * Runs the match-detail and profile requests together only when Merlin reports a connection;
     * their answers arrive separately in onCallSuccess and onRequestSuccess. When offline, the
     * spinner is hidden and the offline panel is shown instead.
     */
    private void loadMatchDetail() {
        if (networkChecker.isConnected()) {
            hideNoInternetViews();
            progressBar.setVisibility(View.VISIBLE);
            requestMatchDetail();
            profileRequester.fetchProfileData("https://api.arena.example/v1/user/private-profile/", "profile_data");
        } else {
            progressBar.setVisibility(View.GONE);
            showOfflineMessage(getString(R.string.currently_offline));
        }
    }

    /**
     * Routes every tappable view to onClick, which switches on the view id. The post-comment bar
     * starts hidden and is only shown from the comments tab.
     */
    private void setupListeners() {
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        progressBar.bringToFront();
        backButton.setOnClickListener(this);
        notificationIcon.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        viewRetry.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(this);
        shareButton.setOnClickListener(this);
        facebookShareHandler = new com.facebook.share.widget.ShareDialog(this);
        postCommentLayout.setVisibility(View.GONE);
        postCommentLayout.setOnClickListener(this);
        txtComment.setOnClickListener(this);
        imagGif.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        viewBottomChat.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        layoutPostComment.setOnClickListener(this);
        txtViewComment.setOnClickListener(this);

        // Logged-out users get the "view comment" prompt instead of the composer, and that prompt
        // leads to sign-up. A sign-up result reverses this in onActivityResult.
        if (!CommonUtils.isLoggedIn()) {
            txtViewComment.setVisibility(View.VISIBLE);
            txtComment.setVisibility(View.GONE);
            liComment.setVisibility(View.GONE);
        } else {
            txtViewComment.setVisibility(View.GONE);
            txtComment.setVisibility(View.VISIBLE);
            liComment.setVisibility(View.VISIBLE);
        }


        // Tints the send button blue while the field has text and grey when it is empty. GIF and
        // camera attachments also tint it blue, but they do so outside this watcher.
        txtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (txtComment.getText().length() != 0) {
                    btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(SeriesDetailActivity.this,
                            R.color.test_blue), PorterDuff.Mode.SRC_IN);
                } else {
                    btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(SeriesDetailActivity.this,
                            R.color.gray_light), PorterDuff.Mode.SRC_IN);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * The receivers listen for the custom actions "INTERNET_LOST" and "INTERNET_RECONNECTED". The
     * online one reloads only while pagerAdapter is still null, that is, before any response has
     * built the pager.
     */
    private void createReceivers() {
        offlineReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
                noInternetLayout.bringToFront();
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        };
        onlineReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                noInternetLayout.setVisibility(View.GONE);
                if (pagerAdapter == null) {
                    loadMatchDetail();
                }
            }
        };
    }

    /**
     * The sign-up screen counts as successful only when it returns result code 5, which
     * onActivityResult checks.
     */
    private void openSignUp() {
        Intent openSignUp = new Intent(this, EmailSignUpActivity.class);
        startActivityForResult(openSignUp, REQUEST_SIGN_UP);
    }

    /**
     * resolveActivity guards the launch: with no camera app installed, startActivityForResult
     * would throw ActivityNotFoundException, so the tap does nothing instead. The thumbnail comes
     * back in the "data" extra.
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null)
            startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);

    }

    /**
     * Sends the composer contents through the comments page according to commentAction. The
     * message is replyPrefix, a space, then the typed text; for example, prefix "P" and text "gg"
     * give "P gg".
     */
    private void sendComment() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

        CommonUtils.hideKeyboardAndClearFocus(this);
        String msg = replyPrefix + " " + txtComment.getText().toString();
        switch (commentAction) {
            case "create":
                // A new comment uses seriesId as its session id, the type "series", the pre- or
                // post-series type from the last response, and any attached bitmap.
                CommentArgs createArgs = new CommentArgs(seriesId, "create", -1);
                createArgs.setType("create");
                createArgs.setPosition(-1);
                createArgs.setSessionTitle(teamOneName + " vs " + teamTwoName);
                createArgs.setReply(null);
                createArgs.setSeriesType(seriesType);

                txtComment.setText("");
                gifFiles.setVisibility(View.GONE);
                imgClose.setVisibility(View.GONE);
                if (getCommentsFragment() != null) {
                    getCommentsFragment().onCreateComment(msg, createArgs.getSessionId(), "series",
                            createArgs.getSeriesType(), gifBitmap);
                    if (getCommentsFragment().getAdapter() != null)
                        getCommentsFragment().getAdapter().notifyDataSetChanged();
                }
                break;
            case "reply":
                txtComment.setText("");
                gifFiles.setVisibility(View.GONE);
                imgClose.setVisibility(View.GONE);

                getCommentsFragment().onCreateReply(msg, commentId, gifBitmap);
                if (getCommentsFragment().getAdapter() != null)
                    getCommentsFragment().getAdapter().notifyDataSetChanged();
                break;
            // Edit sends a JSON body with the full text and commentId, then returns the composer
            // to create mode so the next send makes a new comment.
            case "edit":
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("comment_text", replyPrefix + " " + txtComment.getText().toString());
                    jsonObject.put("comment_id", commentId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                gifFiles.setVisibility(View.GONE);
                imgClose.setVisibility(View.GONE);
                getCommentsFragment().onEditComment(jsonObject, 0, replyPrefix + " " + txtComment.getText().toString());
                if (getCommentsFragment().getAdapter() != null)
                    getCommentsFragment().getAdapter().notifyDataSetChanged();
                commentAction = "create";
                txtComment.setText("");
                break;
            default:
                break;
        }
        // The prefix is cleared after every action so a GIF URL or reply prefix is not sent twice.
        replyPrefix = "";
    }

    /**
     * Expects setRosterFlags and a loaded matchDetail. Each side is named by its first team's name
     * when the roster has teams, otherwise by its first player's nickname; the second side is only
     * filled when two rosters exist.
     */
    private void setTeamNames() {
        if (!noRosters) {
            if (matchDetail.getSeries().getRosters().get(0).getTeams() != null) {
                teamOneName = matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getName();
            } else {
                teamOneName = matchDetail.getSeries().getRosters().get(0).getPlayers().get(0).getNick_name();
            }
            if (matchDetail.getSeries().getRosters().get(0).getScore() != null) {
                teamOneScoreValue = matchDetail.getSeries().getRosters().get(0).getScore();
            }
        }

        if (!noRosters && !singleRoster) {
            if (matchDetail.getSeries().getRosters().get(1).getTeams() != null) {
                teamTwoName = matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getName();
            } else {
                teamTwoName = matchDetail.getSeries().getRosters().get(1).getPlayers().get(0).getNick_name();
            }
            if (matchDetail.getSeries().getRosters().get(1).getScore() != null) {
                teamTwoScore = matchDetail.getSeries().getRosters().get(1).getScore();
            }
        }
    }

    /**
     * Rebuilds the seeding list (zero to two entries) and sets teamOneHasTeam and teamTwoHasTeam,
     * which openCommentsScreen reads later. Entries are added only for two-roster series, each
     * named by team or first player and each given competitor id 1.
     */
    private void buildSeedingModels(MatchDetailBody matchDetail) {
        seedingModels = new ArrayList<>();

        if (!noRosters) {
            teamOneHasTeam = matchDetail.getSeries().getRosters().get(0).getTeams() != null;
            if (matchDetail.getSeries().getRosters().size() != 1) {
                teamTwoHasTeam = matchDetail.getSeries().getRosters().get(1).getTeams() != null;
            } else
                teamTwoHasTeam = false;

            if (hasTwoRosters) {
                if (matchDetail.getSeries().getRosters().size() > 0) {
                    CompetitorSeedingModel competitorOne = new CompetitorSeedingModel();
                    if (teamOneHasTeam) {
                        competitorOne.setCompetitorName(matchDetail.getSeries().getRosters().get(0).getTeams()
                                .get(0).getName());
                        competitorOne.setCompetitorId(1);
                        seedingModels.add(competitorOne);
                    } else {
                        competitorOne.setCompetitorName(matchDetail.getSeries().getRosters().get(0).getPlayers()
                                .get(0).getNick_name());
                        competitorOne.setCompetitorId(1);
                        seedingModels.add(competitorOne);
                    }

                }

                if (matchDetail.getSeries().getRosters().size() > 1) {
                    if (teamTwoHasTeam) {
                        CompetitorSeedingModel competitorTwo = new CompetitorSeedingModel();
                        competitorTwo.setCompetitorName(matchDetail.getSeries().getRosters().get(1).getTeams()
                                .get(0).getName());
                        competitorTwo.setCompetitorId(1);
                        seedingModels.add(competitorTwo);
                    } else {
                        CompetitorSeedingModel competitorTwo = new CompetitorSeedingModel();
                        competitorTwo.setCompetitorName(matchDetail.getSeries().getRosters().get(1).getPlayers()
                                .get(0).getNick_name());
                        competitorTwo.setCompetitorId(1);
                        seedingModels.add(competitorTwo);
                    }
                }
            }
        }
    }

    /**
     * Builds a plain-text share for the series and opens an activity picker. ACTION_PICK_ACTIVITY
     * returns the chosen intent instead of starting it, and every app that handles text/plain also
     * gets its own package-targeted intent as an initial choice. With no matching app, the tap
     * does nothing.
     */
    private void shareContent() {
        String text = buildShareText();
        List<Intent> targetShareIntents = new ArrayList<>();
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TITLE, "Arena Live");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(shareIntent, 0);
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resInfo : resInfos) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(resInfo.activityInfo.packageName.toLowerCase());
                targetShareIntents.add(intent);
            }

            Intent chooserIntent = new Intent();
            chooserIntent.setAction(Intent.ACTION_PICK_ACTIVITY);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Arena Live");
            chooserIntent.putExtra(Intent.EXTRA_INTENT, shareIntent);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Intent[0]));

            // The picked target is launched from onActivityResult
            startActivityForResult(chooserIntent, RC_INVITE);
        }
    }

    /**
     * Builds the tab titles and custom tab views. It must run after setupWithViewPager, because it
     * only decorates tabs that already exist.
     */
    private void setupTabs(final MatchDetailBody matchDetail) {
        ArrayList<Object> matches = new ArrayList<>();
        tabTitles = new ArrayList<>();
        int commentCount = 0;
        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getComments() != null) {
            commentCount = matchDetail.getSeries().getComments().getTotal_count();
        }

        if (matchDetail != null && matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null) {
            // gameId is kept in a field because the analytics events read it as well.
            gameId = matchDetail.getSeries().getGame().getId();
        }

        if (matchDetail != null && matchDetail.getSeries() != null) {
            if (matchDetail.getSeries().getMatches() == null || matchDetail.getSeries().getMatches().size() == 0) {
                matches = null;
            } else {
                matches = new ArrayList<>(matchDetail.getSeries().getMatches());
            }
        }

        // Every game-id branch adds the same three titles: brackets or standings, depending on
        // useBrackets, then overview, then comments with the count. For example, useBrackets true
        // and 12 comments give the brackets string, the overview string and the comments string
        // followed by " (12)".
        if (gameId == 5) {
            if (matches != null) {
                if (useBrackets) {
                    tabTitles.add(getString(R.string.brackets));
                } else {
                    tabTitles.add(getString(R.string.standings_2));
                }
                tabTitles.add(getString(R.string.overview));
                tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");
            } else {
                if (useBrackets) {
                    tabTitles.add(getString(R.string.brackets));
                } else {
                    tabTitles.add(getString(R.string.standings_2));
                }
                tabTitles.add(getString(R.string.overview));
                tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");
            }
        } else if (gameId == 1) {
            if (matches != null) {
                if (useBrackets) {
                    tabTitles.add(getString(R.string.brackets));
                } else {
                    tabTitles.add(getString(R.string.standings_2));
                }
                tabTitles.add(getString(R.string.overview));
                tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");
            } else {
                if (useBrackets) {
                    tabTitles.add(getString(R.string.brackets));
                } else {
                    tabTitles.add(getString(R.string.standings_2));
                }

                tabTitles.add(getString(R.string.overview));
                tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");
            }
        } else if (gameId == 2) {
            if (matches != null) {
                if (useBrackets) {
                    tabTitles.add(getString(R.string.brackets));
                } else {
                    tabTitles.add(getString(R.string.standings_2));
                }
                tabTitles.add(getString(R.string.overview));
                tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");
            } else {
                if (useBrackets) {
                    tabTitles.add(getString(R.string.brackets));
                } else {
                    tabTitles.add(getString(R.string.standings_2));
                }

                tabTitles.add(getString(R.string.overview));
                tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");
            }
        } else {
            if (useBrackets) {
                tabTitles.add(getString(R.string.brackets));
            } else {
                tabTitles.add(getString(R.string.standings_2));
            }

            tabTitles.add(getString(R.string.overview));
            tabTitles.add(getString(R.string.comments) + " (" + commentCount + ")");

        }

        if (tabTitles == null || tabTitles.size() == 0) {
            return;
        }

        for (int i = 0; i < tabTitles.size(); i++) {
            View customTab = LayoutInflater.from(this).inflate(R.layout.custom_view_series_detail_tab,
                    null);

            AppCompatImageView highlightIcon = customTab.findViewById(R.id.highlight_icon);

            // The overview tab never shows a highlight icon; each other tab hides its icon once
            // its stored counter reaches 3.
            if (tabTitles.get(i).equals(getString(R.string.overview))) {
                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            }

            if (tabTitles.get(i).equals(getString(R.string.brackets)) &&
                    AppPreferences.getBracketsClickCount() > MAX_TRACK_DETAIL_SCREEN) {
                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            } else if (tabTitles.get(i).equals(getString(R.string.standings_2))
                    && AppPreferences.getStandingsClickCount() > MAX_TRACK_DETAIL_SCREEN) {
                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            } else if (tabTitles.get(i).contains(getString(R.string.videos)) &&
                    AppPreferences.getVideosClickCount() > MAX_TRACK_DETAIL_SCREEN) {
                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            } else if (tabTitles.get(i).contains(getString(R.string.map)) &&
                    AppPreferences.getMapClickCount() > MAX_TRACK_DETAIL_SCREEN) {
                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            } else if (tabTitles.get(i).contains(getString(R.string.game)) &&
                    AppPreferences.getGameCount() > MAX_TRACK_DETAIL_SCREEN) {
                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            } else if (tabTitles.get(i).contains(getResources().getString(R.string.comments)) &&
                    AppPreferences.getCommentsCount() > MAX_TRACK_DETAIL_SCREEN) {

                if (highlightIcon != null) {
                    highlightIcon.setVisibility(View.GONE);
                }
            }

            TextView tabTitle = customTab.findViewById(R.id.tab_title);

            if (tabTitle != null) {
                tabTitle.setText(tabTitles.get(i));
                tabTitle.setTextColor(getResources().getColorStateList(R.color.series_detail_tab_text_color_selector));
                tabTitle.setTypeface(Fonts.proximaNovaSemibold());
            }

            // getTabAt returns null when the pager has fewer pages than there are titles; such
            // titles are skipped.
            if (tabLayout != null && tabLayout.getTabAt(i) != null) {
                tabLayout.getTabAt(i).setCustomView(customTab);
            }
        }
    }

    /**
     * The picker's cancel callback opens the camera, and the photo then comes back under
     * REQUEST_TAKE_PHOTO.
     */
    @Override
    public void onCancel() {
        openCamera();
    }

    /**
     * Any touch-down anywhere dismisses a visible pro-tip snackbar and raises the stored tooltip
     * count. Because the bell only shows the tip while that count is below 1, one dismissal stops
     * it for good. The event is still passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (proTipSnackbar != null && proTipSnackbar.isShown()) {
                proTipSnackbar.dismiss();
                AppPreferences.incrementNotificationToolTipCount();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Shares the rendered summary bitmap as a photo post through the Facebook SDK; it only runs
     * when the share dialog reports it can show.
     */
    private void shareToFacebook() {
        if (com.facebook.share.widget.ShareDialog.canShow(com.facebook.share.model.ShareLinkContent.class)) {
            SharePhoto.Builder photoBuilder = new SharePhoto.Builder();
            photoBuilder.setBitmap(captureShareBitmap());
            SharePhoto photo = photoBuilder.build();

            SharePhotoContent.Builder contentBuilder = new SharePhotoContent.Builder();
            contentBuilder.addPhoto(photo);
            SharePhotoContent content = contentBuilder.build();

            com.facebook.share.ShareApi.share(content, null);
            facebookShareHandler.show(content);
        }
    }

    /**
     * Loads the bell flags from the response and sets the icon's visibility: visible for live or
     * upcoming series, hidden for finished ones.
     */
    private void updateNotificationIcon(MatchDetailBody matchData) {
        startNotifyEnabled = matchData.getSeries().getNotifications().isSeriesStartEnabled();
        finishNotifyEnabled = matchData.getSeries().getNotifications().isSeriesFinishEnabled();

        if (seriesLive) {
            notificationIcon.setVisibility(View.VISIBLE);
        } else if (matchData.getSeries().isComplete()) {
            notificationIcon.setVisibility(View.GONE);
        } else if (!seriesLive && !matchData.getSeries().isComplete()) {
            notificationIcon.setVisibility(View.VISIBLE);
        }

        // The icon image changes only when both flags are non-null: grey when both are false, red
        // when either is true (for example, start true and finish false gives red). Otherwise the
        // current image stays.
        if (matchData.getSeries().getNotifications().isSeriesStartEnabled() != null &&
                matchData.getSeries().getNotifications().isSeriesFinishEnabled() != null) {

            if (!matchData.getSeries().getNotifications().isSeriesStartEnabled() &&
                    !matchData.getSeries().getNotifications().isSeriesFinishEnabled()) {

                if (!matchData.getSeries().getNotifications().isSeriesStartEnabled() &&
                        !matchData.getSeries().getNotifications().isSeriesFinishEnabled()) {
                    notificationIcon.setImageResource(R.drawable.ic_bell_ash_new);
                }
            } else {
                notificationIcon.setImageResource(R.drawable.ic_bell_red_new);
            }
        }
    }

    /**
     * Works out short labels for the two sides and opens the comments screen: team rosters use the
     * team short name, player rosters use the first player's nickname, and missing sides show the
     * TBD string. Local names shadow the fields so the share and session names are not changed.
     */
    private void openCommentsScreen() {
        String teamOneName = null;
        String teamTwoName = null;

        if (teamOneHasTeam && teamTwoHasTeam) {
            teamOneName = matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getShort_name();
            teamTwoName = matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getShort_name();
        } else if (!teamOneHasTeam && teamTwoHasTeam) {
            if (matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters()
                    .get(0).getPlayers() != null) {
                teamOneName = matchDetail.getSeries().getRosters().get(0).getPlayers()
                        .get(0).getNick_name();
            }
            teamTwoName = matchDetail.getSeries().getRosters().get(1).getTeams().get(0).getShort_name();
        } else if (teamOneHasTeam) {
            teamOneName = matchDetail.getSeries().getRosters().get(0).getTeams().get(0).getShort_name();
            if (matchDetail.getSeries().getRosters() != null
                    && matchDetail.getSeries().getRosters().size() > 1 &&
                    matchDetail.getSeries().getRosters().get(1).getPlayers() != null) {
                teamTwoName = matchDetail.getSeries().getRosters().get(1).getPlayers()
                        .get(0).getNick_name();
            } else if (!noRosters && !teamOneHasTeam && !teamTwoHasTeam) {
                if (matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters()
                        .get(0).getPlayers() != null) {
                    teamOneName = matchDetail.getSeries().getRosters().get(0).getPlayers()
                            .get(0).getFirst_name();
                }
            }
        } else {
            // noRosters implies singleRoster, so it is tested first; a single player roster gets a
            // real first label and TBD for the second.
            if (noRosters) {
                teamOneName = getResources().getString(R.string.tbd);
                teamTwoName = getResources().getString(R.string.tbd);
            } else if (!singleRoster) {
                if (matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters()
                        .get(0).getPlayers() != null) {
                    teamOneName = matchDetail.getSeries().getRosters().get(0).getPlayers()
                            .get(0).getNick_name();
                }


                if (matchDetail.getSeries().getRosters() != null && matchDetail.getSeries().getRosters()
                        .get(1).getPlayers() != null) {

                    teamTwoName = matchDetail.getSeries().getRosters().get(1).getPlayers()
                            .get(0).getNick_name();
                }


            } else {
                if (matchDetail.getSeries().getRosters() != null &&
                        matchDetail.getSeries().getRosters().get(0).getPlayers() != null) {
                    teamOneName = matchDetail.getSeries().getRosters().get(0).getPlayers()
                            .get(0).getNick_name();
                }
                teamTwoName = getResources().getString(R.string.tbd);
            }
        }

        // The comments screen gets the full response and the seeding list as extras, besides the
        // labels.
        Intent commentsIntent = new Intent(this, CommentsActivity.class);
        commentsIntent.putExtra("series_id", seriesId);
        commentsIntent.putExtra("team_one", teamOneName);
        commentsIntent.putExtra("team_two", teamTwoName);
        commentsIntent.putExtra("series_data", matchDetail);
        commentsIntent.putExtra("seeding_models", seedingModels);
        startActivity(commentsIntent);
    }

    /**
     * Rebuilds the pager adapter from the response. Game matches are passed only for play-by-play
     * series that have at least one match and are live or finished; otherwise null is passed. The
     * brackets view is used unless the substage type string is "GF".
     */
    private void setupViewPager(final MatchDetailBody matchDetail) {
        boolean isBr = false;
        // Match type "battle_royale" is passed to the adapter as a flag.
        if (matchDetail.getSeries() != null && matchDetail.getSeries().getGame() != null &&
                matchDetail.getSeries().getGame().getMatchType() != null &&
                matchDetail.getSeries().getGame().getMatchType().equals("battle_royale")) {
            isBr = true;
        }

        if (matchDetail.getSeries() != null && matchDetail.getSeries().isPlayByPlay()
                && matchDetail.getSeries().getMatches() != null && matchDetail.getSeries().
                getMatches().size() > 0 && (matchDetail.getSeries().isLive() ||
                matchDetail.getSeries().isComplete())) {
            if (matchDetail.getSeries().getSubstage() != null &&
                    matchDetail.getSeries().getSubstage().getTypeString() != null &&
                    matchDetail.getSeries().getSubstage().getTypeString().equals("GF")) {
                pagerAdapter = new SeriesDetailPagerAdapter(getSupportFragmentManager(), matchDetail,
                        matchDetail.getSeries().getMatches(), seedingModels, isBr);
                useBrackets = false;
            } else {
                pagerAdapter = new SeriesDetailPagerAdapter(getSupportFragmentManager(), matchDetail,
                        matchDetail.getSeries().getMatches(), seedingModels, isBr);
                useBrackets = true;
            }
        } else if (matchDetail.getSeries() != null) {
            if (matchDetail.getSeries().getSubstage() != null &&
                    matchDetail.getSeries().getSubstage().getTypeString() != null &&
                    matchDetail.getSeries().getSubstage().getTypeString().equals("GF")) {
                pagerAdapter = new SeriesDetailPagerAdapter(getSupportFragmentManager(), matchDetail,
                        null, seedingModels, isBr);
                useBrackets = false;
            } else {
                pagerAdapter = new SeriesDetailPagerAdapter(getSupportFragmentManager(), matchDetail,
                        null, seedingModels, isBr);
                useBrackets = true;
            }
        }

        // An offscreen limit of 1 keeps the neighbours of the current page alive; with three
        // pages, the overview page in the middle keeps all of them.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(1);
        tabLayout.setupWithViewPager(viewPager);
        // One second after setup the pager and tabs fade in over 100 ms and the spinner is hidden;
        // both video branches do the same.
        viewPager.postDelayed(() -> {
            if (matchDetail.getSeries().getVideos() == null || matchDetail.getSeries().getVideos().size() == 0) {
                viewPager.animate().alpha(1f).setDuration(100);
                tabLayout.animate().alpha(1f).setDuration(100);
                progressBar.setVisibility(View.GONE);
            } else {
                viewPager.animate().alpha(1f).setDuration(100);
                tabLayout.animate().alpha(1f).setDuration(100);
                progressBar.setVisibility(View.GONE);
            }
        }, 1000);
        // Tabs are decorated after setupWithViewPager has created them, and the first page switch
        // waits one second, the same delay as the fade-in.
        setupTabs(matchDetail);
        new Handler().postDelayed(this::scrollToCommentsTab, 1000);
    }

    /**
     * Shows the pro tip on an indefinite snackbar over the parent layout, with a blue background.
     */
    private void showProTipSnackbar() {
        proTipSnackbar = Snackbar.make(parentLayout,
                getResources().getString(R.string.pro_tip),
                Snackbar.LENGTH_INDEFINITE);
        View view = proTipSnackbar.getView();
        view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this,
                R.color.news_update_bg_blue));
        proTipSnackbar.show();
    }

    /**
     * Page 1 is the overview and page 2 is comments. Landing on comments also hides the bottom
     * chat bar, and the change is made without animation.
     */
    private void scrollToCommentsTab() {
        if (!navigateToComments) {
            viewPager.setCurrentItem(1, false);
        } else {
            viewPager.setCurrentItem(2, false);
            viewBottomChat.setVisibility(View.GONE);

        }
    }

    /**
     * Brings the no-internet panel to the front with the given message; hideNoInternetViews is its
     * counterpart.
     */
    private void showOfflineMessage(String message) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
    }

    /**
     * Only ever shows the post-comment bar and never hides it; series with fewer than two rosters
     * do not get it.
     */
    public void showPostCommentIfTwoRosters() {
        if (hasTwoRosters)
            postCommentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the three launched flows by request code. Other request codes fall through with no
     * effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent is the target picked in the chooser; a component name containing
        // "com.facebook.katana" switches to the photo share, and any other target is started as
        // is.
        if (requestCode == RC_INVITE) {
            if (data != null) {
                if (data.getComponent() != null &&
                        !TextUtils.isEmpty(data.getComponent().flattenToShortString())) {

                    if (data.getComponent().flattenToShortString().contains("com.facebook.katana")) {
                        shareToFacebook();
                    } else {
                        startActivity(data);
                    }
                }
            }
        } else if (requestCode == REQUEST_SIGN_UP && resultCode == 5) {
            txtComment.setVisibility(View.VISIBLE);
            liComment.setVisibility(View.VISIBLE);
            txtViewComment.setVisibility(View.GONE);
            org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshHomeAdapterEventModel(true, false));
        } else if (requestCode == REQUEST_TAKE_PHOTO && resultCode ==
                RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                gifBitmap = (Bitmap) extras.get("data");
                galleryAndGifPickerFragmentRoot.setVisibility(View.GONE);
                gifFiles.setVisibility(View.VISIBLE);
                imgClose.setVisibility(View.VISIBLE);
                gifFiles.setImageBitmap(gifBitmap);
                btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(this,
                        R.color.test_blue), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Dispatches every registered click by view id; unknown ids are only logged.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                // As the task root there is no screen beneath to go back to, so the main screen is
                // opened and this one is finished.
                if (isTaskRoot()) {
                    startActivity(new Intent(this, MainActivity.class));
                    overridePendingTransition(
                            R.anim.slide_in_left, R.anim.slide_in_bottom);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.notification_icon:
                // The pro tip is shown at most until the tooltip count reaches 1.
                if (AppPreferences.getNotificationToolTipCount() < 1)
                    showProTipSnackbar();
                // The toggle treats either flag being on as on, so one tap turns both off, or both
                // on. The icon and flags change at once, without waiting for the server answer,
                // and a sticky event carries the new state.
                if (startNotifyEnabled || finishNotifyEnabled) {
                    if (notificationApi != null)
                        notificationApi.fetchSeriesData(
                                "https://api.arena.example/v1/esports/series/all-notification/disable/",
                                seriesId, "disable_all_notifications");
                    finishNotifyEnabled = false;
                    startNotifyEnabled = false;
                    notificationIcon.setImageResource(R.drawable.ic_bell_ash_new);
                    postNotificationSticky(false);
                } else {
                    if (notificationApi != null)
                        notificationApi.fetchSeriesData(
                                "https://api.arena.example/v1/esports/series/all-notification/enable/",
                                seriesId, "enable_all_notifications");
                    finishNotifyEnabled = true;
                    startNotifyEnabled = true;
                    notificationIcon.setImageResource(R.drawable.ic_bell_red_new);
                    postNotificationSticky(true);
                }
                break;
            case R.id.layout_comment:
                if (matchDetail != null)
                    openCommentsScreen();
                break;
            case R.id.rel_bottom:
                // Logged-out taps first record that sign-up started from the comment area, then
                // open sign-up.
                if (CommonUtils.isLoggedIn()) {
                    CommentArgs createArgs = new CommentArgs(seriesId, "create", -1);
                    createArgs.setType("create");
                    createArgs.setPosition(-1);
                    createArgs.setSessionTitle(teamOneName + " vs " + teamTwoName);
                    createArgs.setReply(null);
                    createArgs.setSeriesType(seriesType);
                } else {
                    AppPreferences.setFromCommentScreen(true, this);
                    openSignUp();
                }
                break;
            case R.id.share_button:
                shareContent();
                break;
            case R.id.retry_button:
                // The retry button reloads only when CommonUtils reports a network, whereas
                // viewRetry reloads at once and leaves the check to loadMatchDetail.
                if (CommonUtils.isNetworkAvailable(this)) {
                    noInternetLayout.setVisibility(View.GONE);
                    loadMatchDetail();
                }
                break;
            case R.id.img_gif:
                // Toggles the picker panel: a rotation of 45 means open and 90 means closed, the
                // same values showGifPicker uses. The keyboard is closed either way.
                if (CommonUtils.isLoggedIn()) {
                    if (galleryAndGifPickerFragmentRoot.getVisibility() == View.GONE) {
                        imagGif.animate().rotation(45).start();
                        galleryAndGifPickerFragmentRoot.setVisibility(View.VISIBLE);
                    } else {
                        imagGif.animate().rotation(90).start();
                        galleryAndGifPickerFragmentRoot.setVisibility(View.GONE);
                    }
                    CommonUtils.hideKeyboardAndClearFocus(this);
                } else {
                    AppPreferences.setFromCommentScreen(true, this);
                    openSignUp();
                }
                break;
            case R.id.btn_send:
                // The send button stays disabled until the comments page gets an answer, which
                // blocks double sends. When nothing is sent, it is turned back on at once.
                btnSend.setEnabled(false);
                if (CommonUtils.isLoggedIn()) {
                    sendComment();
                } else {
                    AppPreferences.setFromCommentScreen(true, this);
                    openSignUp();
                }
                if (!CommonUtils.isLoggedIn() || getCommentsFragment() == null)
                    btnSend.setEnabled(true);
                break;
            case R.id.img_close:
                // Removes the attachment and the GIF prefix; the send tint goes back to grey only
                // when no text is left.
                gifFiles.setVisibility(View.GONE);
                imgClose.setVisibility(View.GONE);
                gifBitmap = null;
                replyPrefix = "";
                if (txtComment.getText().length() == 0) {
                    btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(this,
                            R.color.gray_light), PorterDuff.Mode.SRC_IN);
                }
                break;

            case R.id.viewRetry:
                hideNoInternetViews();
                loadMatchDetail();
                break;
            case R.id.view_bottom_chat:
                // Logged-out taps on the bottom chat bar only show a toast.
                if (!CommonUtils.isLoggedIn()) {
                    Toast.makeText(this, getResources().getString(R.string.please_login_to_continue), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.txt_view_comment:
                if (!CommonUtils.isLoggedIn()) {
                    AppPreferences.setFromCommentScreen(true, this);
                    openSignUp();
                }
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    /**
     * The order matters: views are bound before anything touches them, Merlin and the receivers
     * are created before use, and the intent is parsed so matchId and fromPush are set before
     * loadMatchDetail sends the request with the helper built just above it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_detail);
        ButterKnife.bind(this);

        // withConnectableCallbacks sets up the Merlin instance that onResume binds and onPause
        // unbinds.
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        connectivityMonitor = builder.build(this);
        networkChecker = com.novoda.merlin.MerlinsBeard.from(this);

        createReceivers();
        setupListeners();
        handleIntentExtras();

        notificationApi = new MatchDetailHelper(this, this);
        profileRequester = new ApiRequests(this);
        loadMatchDetail();

        LogUtils.log("Series Detail");
        AppInitializer.initialize();

        getWindow().getDecorView().setBackgroundColor(androidx.core.content.ContextCompat.getColor(
                getApplicationContext(), android.R.color.transparent));
        // Registered here and again in onRestart, to pair with the unregistering in onStop.
        registerReceiver(offlineReceiver, new IntentFilter("INTERNET_LOST"));
        registerReceiver(onlineReceiver, new IntentFilter("INTERNET_RECONNECTED"));
        AppPreferences.isPremium(getApplicationContext());
    }

    /**
     * On the task root, the back key opens the main screen with "is_from_series" and returns true,
     * which consumes the key so the default back handling does not run.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (isTaskRoot()) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("is_from_series", true);
                startActivity(intent);
                overridePendingTransition(
                        R.anim.slide_in_left, R.anim.slide_in_bottom);
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reuses this activity for a new series. setIntent must come first, because the later steps
     * read getIntent. The pages are marked for reload before the new extras are parsed and
     * fetched.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);

        if (findOverviewFragment() != null) {
            findOverviewFragment().setDataLoaded(false);
        }

        if (findTournamentBracketsFragment() != null) {
            findTournamentBracketsFragment().setDataLoaded(false);
        }
        if (findCommentsFragment() != null) {
            findCommentsFragment().setReloadPending(true);
        }

        handleIntentExtras();
        loadMatchDetail();
    }

    /**
     * Unbinding in onPause pairs with the bind in onResume, so Merlin only listens while the
     * activity is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        connectivityMonitor.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        connectivityMonitor.bind();
    }

    /**
     * onStop unregistered both receivers, so they are registered again when the activity comes
     * back from the stopped state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        registerReceiver(offlineReceiver, new IntentFilter("INTERNET_LOST"));
        registerReceiver(onlineReceiver, new IntentFilter("INTERNET_RECONNECTED"));
    }

    @Override
    protected void onStop() {
        // The receivers are registered in onCreate and again in onRestart. An unregister that
        // throws IllegalArgumentException is caught here.
        try {
            unregisterReceiver(offlineReceiver);
            unregisterReceiver(onlineReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        super.onStop();

    }

    /**
     * Expose bound views to other code; each returns null until onCreate has run ButterKnife.bind.
     */
    public AppCompatImageView getSendButton() {
        return btnSend;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Tournament id from the last response that had a tournament; 0 until then.
     */
    public long getTournamentId() {
        return tournamentId;
    }

    public EditText getCommentEditText() {
        return txtComment;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The stored flag is the negation of the argument, so passing true writes the score. For
     * example, updateTeamOneScore(3, true) leaves scoresHidden false and shows "3". The colours
     * then follow the flags from the last response: team two leading dims team two, a tie makes
     * both white, and otherwise team one is dimmed.
     */
    public void updateTeamOneScore(int score, boolean scoresHidden) {
        this.scoresHidden = !scoresHidden;

        if (!this.scoresHidden)
            teamOneScore.setText(String.valueOf(score));

        if (teamTwoWinning) {
            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
            teamOneScore.setTextColor(getResources().getColor(R.color.white));
        } else if (scoresTied) {
            teamOneScore.setTextColor(getResources().getColor(R.color.white));
            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
        } else {
            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
            teamOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
        }
    }

    /**
     * Uses the same inverted flag as updateTeamOneScore but does not recolour; call
     * updateTeamOneScore to refresh the colours.
     */
    public void updateTeamTwoScore(int score, boolean scoresHidden) {
        this.scoresHidden = !scoresHidden;

        if (!this.scoresHidden)
            teamTwoTwoScore.setText(String.valueOf(score));
    }

    /**
     * Together with setCommentAction and setCommentId, sets the composer mode before the user
     * presses send.
     */
    public void setReplyPrefix(String replyPrefix) {
        this.replyPrefix = replyPrefix;
    }

    public void setCommentAction(String commentAction) {
        this.commentAction = commentAction;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    /**
     * Gson gives the payload numbers as Doubles. comment_id may be missing and then defaults to 0,
     * while object_id and reply_id are cast without a null check, so the payload has to carry
     * both.
     */
    private void handleCommentPush(Map<String, Object> data) {
        Double commentId_ = (Double) data.get("comment_id");
        int commentId = 0;
        if (commentId_ != null) {
            commentId = commentId_.intValue();
        }
        matchId = (long) ((Double) data.get("object_id")).doubleValue();
        int resId = ((Double) data.get("reply_id")).intValue();
        LogUtils.log("Comments from PN");
        com.amplitude.api.Amplitude.getInstance().logEvent("Comments from PN");
        showCommentDialog(commentId, resId);
    }

    /**
     * Decodes the chosen file into a full-size bitmap, which becomes the attachment sent with the
     * next comment.
     */
    @Override
    public void onImagePicked(String imagePath) {
        showGifPicker();
        gifBitmap = BitmapFactory.decodeFile(imagePath);
        gifFiles.setImageBitmap(gifBitmap);
    }

    /**
     * Takes the series id from "s_id"; when it is missing, matchId keeps its previous value.
     */
    private void handleSeriesPush(Map<String, Object> data) {
        Double matchSid = (Double) data.get("s_id");
        if (matchSid != null) {
            matchId = matchSid.longValue();
        }
        LogUtils.log("Series Detail from PN");
        com.amplitude.api.Amplitude.getInstance().logEvent("Series Detail from PN");
    }

    /**
     * Posts a sticky EventBus event keyed by "notifyId" with matchId and the current start and
     * finish flags, so subscribers that register later still get the last state. The event's
     * enabled field is the inverse of the argument.
     */
    private void postNotificationSticky(boolean enabled) {
        if (enabled) {
            MessageStickyEvent stickyEvent = new MessageStickyEvent();
            stickyEvent.setEnabled(false);

            HashMap<String, Long> keys = new HashMap<>();
            keys.clear();
            keys.put("notifyId", matchId);
            stickyEvent.setKey(keys);
            stickyEvent.setMatchStartEnabled(startNotifyEnabled);
            stickyEvent.setMatchFinishEnabled(finishNotifyEnabled);
            stickyEvent.setFromTournamentDetail(false);
            stickyEvent.setFromSeriesDetail(true);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(stickyEvent);
        } else {
            MessageStickyEvent stickyEvent = new MessageStickyEvent();
            stickyEvent.setEnabled(true);

            HashMap<String, Long> keys = new HashMap<>();
            keys.clear();
            keys.put("notifyId", matchId);
            stickyEvent.setKey(keys);
            stickyEvent.setMatchStartEnabled(startNotifyEnabled);
            stickyEvent.setMatchFinishEnabled(finishNotifyEnabled);
            stickyEvent.setFromSeriesDetail(true);
            stickyEvent.setFromTournamentDetail(false);
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(stickyEvent);
        }
    }

    /**
     * Opens the comment thread at the given comment and reply, with this activity as context and
     * listener and with pushId passed along.
     */
    private void showCommentDialog(int commentId, int resId) {
        CommentThreadDialog commentThreadDialog =
                new CommentThreadDialog(this, this, commentId, resId, false, pushId, "");
        commentThreadDialog.show();
        LogUtils.log("Comments from PN");
        com.amplitude.api.Amplitude.getInstance().logEvent("Comments from PN");
    }

    /**
     * Resets all roster flags and derives them from the roster count. Null or 0 rosters sets both
     * noRosters and singleRoster, 1 roster sets singleRoster, and 2 or more set hasTwoRosters. The
     * team flags are cleared here for buildSeedingModels to set again.
     */
    private void setRosterFlags(MatchDetailBody matchDetail) {
        noRosters = false;
        singleRoster = false;
        hasTwoRosters = false;
        teamOneHasTeam = false;
        teamTwoHasTeam = false;
        if (matchDetail.getSeries().getRosters() == null || matchDetail.getSeries().getRosters().size() == 0) {
            noRosters = true;
            singleRoster = true;
        } else if (matchDetail.getSeries().getRosters().size() == 1) {
            singleRoster = true;
        } else
            hasTwoRosters = true;

    }

    @Override
    public void onCallError(String error, String tag) {
    }

    /**
     * Any successful request turns the send button back on, which ends the lock set by the send
     * click.
     */
    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        btnSend.setEnabled(true);
        if ("profile_data".equals(tag)) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * A failed request hides the spinner; logged-in users also see the panel saying the server
     * cannot be reached.
     */
    @Override
    public void onRequestError(VolleyError volleyError, String type, int callbackId) {
        progressBar.setVisibility(View.GONE);
        if (CommonUtils.isLoggedIn())
            showOfflineMessage(getString(R.string.cannot_reach_torrilor));

        if ("match_detail".equals(type)) {
            progressBar.setVisibility(View.GONE);
        } else {
            Log.d("VOLLEY FAILURE", "Error");
        }
    }

    /**
     * Hides the clicked tab's highlight, counts the visit for that tab type and shows or hides the
     * bottom bars. Clicks on positions without a title are ignored.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tabLayout == null || tabTitles == null || tabTitles.size() == 0) {
            return;
        }
        if (tab.getPosition() >= tabTitles.size()) {
            return;
        }

        View tabView = tabLayout.getTabAt(tab.getPosition()).getCustomView();
        if (tabView != null) {
            AppCompatImageView highlightIcon = tabView.findViewById(R.id.highlight_icon);
            if (highlightIcon != null) {

                highlightIcon.setVisibility(View.GONE);
            }

            // Title matching follows setupTabs: equals for brackets, standings and overview, and
            // contains for comments, whose title carries a count.
            if (tabTitles.get(tab.getPosition()).equals(getString(R.string.brackets))) {
                LogUtils.log("Brackets/Standings");
                viewBottomChat.setVisibility(View.GONE);
                AppPreferences.incrementBracketsClickCount();
                postCommentLayout.setVisibility(View.GONE);
            } else if (tabTitles.get(tab.getPosition()).contains(getString(R.string.videos))) {
                AppPreferences.incrementVideosClickCount();
                LogUtils.log("Videos");
                com.amplitude.api.Amplitude.getInstance().logEvent("Videos");
                viewBottomChat.setVisibility(View.GONE);
                postCommentLayout.setVisibility(View.GONE);
            } else if (tabTitles.get(tab.getPosition()).contains(getString(R.string.map))) {
                AppPreferences.incrementMapClickCount();
                viewBottomChat.setVisibility(View.GONE);
                LogUtils.log("Match Detail");
                trackMatchDetailEvent();
                postCommentLayout.setVisibility(View.GONE);
            } else if (tabTitles.get(tab.getPosition()).contains(getString(R.string.game))) {
                AppPreferences.incrementGameCount();
                viewBottomChat.setVisibility(View.GONE);
                LogUtils.log("Match Detail");
                trackMatchDetailEvent();
                postCommentLayout.setVisibility(View.GONE);
            } else if (tabTitles.get(tab.getPosition()).equals(getString(R.string.standings_2))) {
                AppPreferences.incrementStandingsClickCount();
                viewBottomChat.setVisibility(View.GONE);
                LogUtils.log("Brackets/Standings");
                postCommentLayout.setVisibility(View.GONE);
            } else if (tabTitles.get(tab.getPosition()).contains(getString(R.string.comments))) {
                viewBottomChat.setVisibility(View.GONE);
                AppPreferences.incrementCommentsCount();
                // The post-comment bar appears only when the comments page exists and the series
                // has two rosters.
                if (getCommentsFragment() != null) {
                    if (hasTwoRosters) {
                        postCommentLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else if (tabTitles.get(tab.getPosition()).equals(getResources().getString(R.string.overview))) {
                postCommentLayout.setVisibility(View.GONE);
                viewBottomChat.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }


    /**
     * Applies a match-detail answer. It fills the header scores, logos and colours first, then
     * stores the body and derives all roster-based state before rebuilding the pager. When the
     * body or its data is null, only the analytics event at the end runs, using the earlier ids.
     */
    private void applyMatchDetailResponse(retrofit2.Response result) {
        MatchDetailResponse matchDetailResponse = (MatchDetailResponse) result.body();

        if (matchDetailResponse != null && matchDetailResponse.getData() != null) {
            // Cleared on every response and set again only by the tie and live check near the end
            // of the header code.
            scoresTied = false;
            if (matchDetailResponse.getData().getSeries() != null
                    && matchDetailResponse.getData().getSeries().getTournament() != null) {
                tournamentId = matchDetailResponse.getData().getSeries().getTournament().getId();
            }

            // Scores are hidden only when results are hidden and not revealed; every other
            // combination shows them.
            if (matchDetailResponse.getData().isHideResults() && !matchDetailResponse.getData().
                    getSeries().isRevealResults()) {
                scoresHidden = true;
            } else if (matchDetailResponse.getData().isHideResults() && matchDetailResponse.getData().
                    getSeries().isRevealResults()) {
                scoresHidden = false;
            } else if (!matchDetailResponse.getData().isHideResults()) {
                scoresHidden = false;
            }

            if (matchDetailResponse.getData().getSeries().getRosters() != null &&
                    matchDetailResponse.getData().getSeries().getRosters().size() > 0) {

                // When roster 0 has seeding key 1 it takes the left slot; otherwise the slots swap
                // and roster 1's logo and score go on the left.
                if (matchDetailResponse.getData().getSeries().getRosters().size() > 0 &&
                        matchDetailResponse.getData().getSeries().getRosters().get(0).getSeeding_key() == 1) {
                    if (!scoresHidden) {
                        teamOneScore.setText(String.valueOf(matchDetailResponse.getData().getSeries().getRosters().get(0).getScore()));
                    }
                    if (matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams().get(0).getImages() != null &&
                            !matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), imagCompetetorOne);
                    } else {
                        imagCompetetorOne.setImageResource(R.drawable.ic_noteamlogo);
                    }

                    if (matchDetailResponse.getData().getSeries().getRosters() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().size() > 1) {
                        if (matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams() != null &&
                                matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().get(0).getImages() != null &&
                                !matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {

                            CommonUtils.loadImageDirect(matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), imagCompetetorTwo);
                        } else {
                            imagCompetetorTwo.setImageResource(R.drawable.ic_noteamlogo);
                        }
                        if (!scoresHidden) {
                            teamTwoTwoScore.setText(String.valueOf(matchDetailResponse.getData().getSeries().getRosters().get(1).getScore()));
                        }
                    }

                    // The first colouring compares raw scores: roster 1 ahead dims the right
                    // score, otherwise the left score is dimmed. Later checks can override this.
                    if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null &&
                            matchDetailResponse.getData().getSeries().getRosters() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().size() > 1 &&
                            matchDetailResponse.getData().getSeries().getRosters().get(1).getScore() >
                                    matchDetailResponse.getData().getSeries().getRosters().get(0).getScore()) {
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        teamOneScore.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        teamOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                    }


                    // A 0–0 series, like hidden results below, shows blank scores in white.
                    if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null &&
                            matchDetailResponse.getData().getSeries().getRosters() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().size() > 1 &&
                            matchDetailResponse.getData().getSeries().getRosters().get(1).getScore() == 0 &&
                            matchDetailResponse.getData().getSeries().getRosters().get(0).getScore() == 0) {
                        teamOneScore.setText("");
                        teamTwoTwoScore.setText("");
                        teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                    }

                    if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null && !
                            matchDetailResponse.getData().getSeries().isRevealResults()
                            && matchDetailResponse.getData().isHideResults()) {
                        teamOneScore.setText("");
                        teamTwoTwoScore.setText("");
                        teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                    }

                } else {
                    // In the swapped layout, the left logo needs roster 1 to have at least one
                    // team with images that are not a fallback; otherwise the no-logo image is
                    // used.
                    if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null &&
                            matchDetailResponse.getData().getSeries().getRosters() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().size() > 1 &&
                            matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().size() > 0 &&
                            matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().get(0).getImages() != null &&
                            !matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().get(0).getImages().isFallback()) {

                        CommonUtils.loadImageDirect(matchDetailResponse.getData().getSeries().getRosters().get(1).getTeams().get(0).getImages().getDefaultImage(), imagCompetetorOne);
                        if (!scoresHidden) {
                            teamOneScore.setText(String.valueOf(matchDetailResponse.getData().getSeries().getRosters().get(1).getScore()));
                        }
                    } else {
                        imagCompetetorOne.setImageResource(R.drawable.ic_noteamlogo);
                    }
                    if (matchDetailResponse.getData().getSeries().getRosters() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams() != null &&
                            matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams().get(0).getImages() != null &&
                            !matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams().get(0).getImages().isFallback()) {
                        CommonUtils.loadImageDirect(matchDetailResponse.getData().getSeries().getRosters().get(0).getTeams().get(0).getImages().getDefaultImage(), imagCompetetorTwo);
                        if (!scoresHidden) {
                            teamTwoTwoScore.setText(String.valueOf(matchDetailResponse.getData().getSeries().getRosters().get(0).getScore()));
                        }
                    } else {
                        imagCompetetorTwo.setImageResource(R.drawable.ic_noteamlogo);
                    }
                }

                // Recolours by seeding key and score and records teamTwoWinning for later score
                // updates. For example, seeding keys 2 and 1 with scores 1 and 2 take the
                // lower-score branch, so teamTwoWinning becomes true, the right score is dimmed
                // and the left is white.
                if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null &&
                        matchDetailResponse.getData().getSeries().getRosters() != null &&
                        matchDetailResponse.getData().getSeries().getRosters().size() > 1) {
                    if (matchDetailResponse.getData().getSeries().getRosters().get(0).getSeeding_key() >
                            matchDetailResponse.getData().getSeries().getRosters().get(1).getSeeding_key()) {
                        if (matchDetailResponse.getData().getSeries().getRosters().get(0).getScore() >
                                matchDetailResponse.getData().getSeries().getRosters().get(1).getScore()) {
                            teamTwoWinning = false;
                            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                            teamOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        } else if (matchDetailResponse.getData().getSeries().getRosters().get(0).getScore() <
                                matchDetailResponse.getData().getSeries().getRosters().get(1).getScore()) {
                            teamTwoWinning = true;
                            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                            teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                            teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else if (matchDetailResponse.getData().getSeries().getRosters().get(0).getSeeding_key()
                            < matchDetailResponse.getData().getSeries().getRosters().get(1).getSeeding_key()) {
                        if (matchDetailResponse.getData().getSeries().getRosters().get(0).getScore() >
                                matchDetailResponse.getData().getSeries().getRosters().get(1).getScore()) {
                            teamTwoWinning = true;
                            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                            teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        } else if (matchDetailResponse.getData().getSeries().getRosters().get(0).getScore() <
                                matchDetailResponse.getData().getSeries().getRosters().get(1).getScore()) {
                            teamTwoWinning = false;
                            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                            teamOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        } else {
                            teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                            teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        }
                    } else {
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                        teamOneScore.setTextColor(getResources().getColor(R.color.white));
                    }
                }

                // Repeats the 0–0 blanking after the seeding colours, so blank white scores win
                // over any colour set above.
                if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null &&
                        matchDetailResponse.getData().getSeries().getRosters() != null &&
                        matchDetailResponse.getData().getSeries().getRosters().size() > 1 &&
                        (matchDetailResponse.getData().getSeries().getRosters().get(1) != null &&
                                matchDetailResponse.getData().getSeries().getRosters().get(1).getScore() == 0) &&
                        (matchDetailResponse.getData().getSeries().getRosters().get(0) != null &&
                                matchDetailResponse.getData().getSeries().getRosters().get(0).getScore() == 0)) {
                    teamOneScore.setText("");
                    teamTwoTwoScore.setText("");
                    teamOneScore.setTextColor(getResources().getColor(R.color.white));
                    teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                }

                // A live series is always drawn as tied
                if (matchDetailResponse.getData() != null && matchDetailResponse.getData().getSeries() != null &&
                        matchDetailResponse.getData().getSeries().getRosters() != null &&
                        matchDetailResponse.getData().getSeries().getRosters().size() > 1 &&
                        Objects.equals(matchDetailResponse.getData().getSeries().getRosters().get(1).getScore(),
                                matchDetailResponse.getData().getSeries().getRosters().get(0).getScore()) ||
                        matchDetailResponse.getData().getSeries().isLive()) {
                    // The && binds tighter than ||. A live series takes this branch even when the
                    // roster checks fail. scoresTied is set to true here and cleared at the start
                    // of each response.
                    scoresTied = true;
                    teamTwoWinning = false;
                    // In the tied or live case, hidden results dim both scores; visible results
                    // show both in white.
                    if (matchDetailResponse.getData().isHideResults() && !matchDetailResponse.getData().getSeries().isRevealResults()) {
                        teamOneScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.fifty_alpha_white));
                    } else {
                        teamOneScore.setTextColor(getResources().getColor(R.color.white));
                        teamTwoTwoScore.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }

            // The substage's default bracket is saved to preferences when the response has one.
            if (matchDetailResponse.getData().getSeries() != null &&
                    matchDetailResponse.getData().getSeries().getSubstage() != null &&
                    matchDetailResponse.getData().getSeries().getSubstage().
                            getDefault_bracket() != null) {

                AppPreferences.saveDefaultBracket(getApplicationContext(), matchDetailResponse.getData().getSeries().
                        getSubstage().getDefault_bracket());
            }

            // The bell is shown here; updateNotificationIcon may hide it again below for a
            // finished series.
            notificationIcon.setVisibility(View.VISIBLE);

            // From here on the stored body is the source for the share text, team names, the
            // comments screen and the seeding list.
            matchDetail = matchDetailResponse.getData();
            seriesComplete = matchDetail.getSeries().isComplete();
            seriesId = matchDetail.getSeries().getId();

            // The roster flags must be set before buildSeedingModels, setTeamNames and
            // setupViewPager, which all read them. They are reset on each response.
            setRosterFlags(matchDetail);
            // With two rosters, the summary comment row is hidden.
            if (hasTwoRosters)
                commentLayout.setVisibility(View.GONE);

            buildSeedingModels(matchDetail);
            seriesLive = false;
            if (matchDetailResponse.getData().getSeries() != null &&
                    matchDetailResponse.getData().getSeries().isLive()) {
                seriesLive = true;
            }

            // The start time is formatted only for upcoming series, the one case where the share
            // text uses it.
            if (!seriesLive && !seriesComplete) {
                matchStartTime = CommonUtils
                        .formatDateTimeWithZone(matchDetailResponse.getData().getSeries().getStart());
            }

            setTeamNames();

            setupViewPager(matchDetailResponse.getData());
            if (matchDetailResponse.getData() != null) {
                CommentsSummary comments = matchDetailResponse.getData().getSeries().getComments();
                if (comments != null && comments.getSession_status() != null) {
                    SessionStatus sessionStatus = comments.getSession_status();
                    // New comments are tagged "pre-series" only while the post-series session is
                    // closed and the pre-series one is open; every other status gives
                    // "post-series".
                    if (sessionStatus.getPostSeries().equals("closed") && sessionStatus.getPreSeries().equals("open")) {
                        seriesType = "pre-series";
                    } else {
                        seriesType = "post-series";
                    }
                }
            }

            if (matchDetailResponse.getData().getSeries() != null && matchDetailResponse.getData().getSeries().getNotifications() != null) {
                updateNotificationIcon(matchDetailResponse.getData());
            }
            // A non-zero comment total shows the first top comment; zero shows the "post new
            // comment" prompt.
            if (matchDetailResponse.getData().getSeries() != null && matchDetailResponse.getData().getSeries().getComments() != null && matchDetailResponse.getData().getSeries().getComments().getTotal_count() != 0) {
                postNewCommentTxt.setVisibility(View.GONE);
                showTopComment(matchDetailResponse.getData().getSeries().getComments());
            } else {
                postNewCommentTxt.setVisibility(View.VISIBLE);
            }
        }

        // Logs "Series Detail" with whatever seriesId and gameId are current, even when the body
        // was empty.
        JSONObject matchProperties = new JSONObject();
        try {
            matchProperties.put("Series ID", seriesId);
            matchProperties.put("Game ID", gameId);
        } catch (JSONException ignored) {
        }
        com.amplitude.api.Amplitude.getInstance().logEvent("Series Detail", matchProperties);
    }

    /**
     * The GIF URL becomes the message prefix, so it is sent in front of the typed text; Glide
     * loads the preview.
     */
    @Override
    public void onGifPicked(String gifUrl) {
        showGifPicker();
        replyPrefix = gifUrl;
        com.bumptech.glide.Glide.with(getApplicationContext()).load(replyPrefix).into(gifFiles);
        btnSend.setColorFilter(androidx.core.content.ContextCompat.getColor(getApplicationContext(),
                R.color.test_blue), PorterDuff.Mode.SRC_IN);

    }

    /**
     * Sets the result for the caller without finishing. nonVoted is 1 only when position 0 was
     * chosen, and adapterPosition echoes the launching intent's extra.
     */
    @Override
    public void onVote(int selPosition) {
        Intent intent = new Intent();
        intent.putExtra("votedPlayer", selPosition);
        intent.putExtra("adapterPosition", adapterPosition);
        if (selPosition == 0) {
            intent.putExtra("nonVoted", 1);
        } else {
            intent.putExtra("nonVoted", 0);
        }

        setResult(RESULT_OK, intent);

    }

    /**
     * Fills the preview row from the first top comment and shows the total count; with no top
     * comments, the placeholder avatar and the prompt are shown.
     */
    private void showTopComment(CommentsSummary data) {
        if (data != null && data.getTop_comments() != null && data.getTop_comments().size() > 0) {
            TopComments topComments = data.getTop_comments().get(0);
            commentSessionTxt.setText(topComments.getUser_name());
            userComment.setText(topComments.getComment());
            commentPostedTime.setText(TimeAgoUtils.formatTimeAgo(topComments.getCreated()));
            commentCountTxt.setText(String.valueOf(data.getTotal_count()));
            CommonUtils.loadImageDirect(topComments.getUser_avatar(), profileImg);
            postNewCommentTxt.setVisibility(View.GONE);
        } else {
            profileImg.setImageResource(R.drawable.ic_profile_icon_ph);
            postNewCommentTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only "match_detail" answers are handled. Optional exists from API 24 (N), so older devices
     * get null instead of Optional.empty.
     */
    @Override
    public <T> Optional<Object> onCallSuccess(retrofit2.Response<T> response, Class<T> clazz, String tag) {
        if ("match_detail".equals(tag)) {
            applyMatchDetailResponse(response);
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Optional.empty() : null;
    }

    @Override
    public void onReplyClick(int index, int count) {

    }

    @Override
    public void onShowReplies(int index, int count, ReplyViewHolder holder) {

    }

    @Override
    public void onShowAllReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {

    }

    @Override
    public void onExpandComment(int commentId, int position, CommentViewHolder holder) {

    }

    @Override
    public void onLoadMoreReplies(int parentId, int position, ReplyViewHolder holder) {

    }

    @Override
    public void onFetchReplies(int commentId, int position, ReplyViewHolder holder, boolean hideReplies) {

    }

    @Override
    public void onCollapseReplies(int index, int count) {

    }

    @Override
    public void onOpenThread(int index, int count) {

    }

    @Override
    public void onCommentOptionsClick(int count) {

    }
}
