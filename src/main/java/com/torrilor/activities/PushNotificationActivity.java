/*
 * Shows the push-notification preferences from the "push_data" intent extra as switches and sends
 * each change the user makes to the server. A switch change builds a JSON body with the
 * notification type and "enable" or "disable", posts it through SettingsApi tagged with that type,
 * updates the shared SettingsAppData object at once and publishes it as a sticky EventBus event.
 * If a request fails, onRequestError uses the tag to find the switch and flips it back while
 * suppressListener is false, so the rollback sends no request, then publishes the corrected
 * settings. Merlin connectivity checks decide whether the settings list or an offline panel with a
 * retry view is shown.
 */
package com.torrilor.activities;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.model.settings.SettingsAppData;
import com.torrilor.utils.Fonts;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.network.SettingsApi;
import app.core.AppInitializer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for clicks, switch changes, touches and SettingsApi replies, so
 * each handler below dispatches on a view id or a request tag.
 */
public class PushNotificationActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, View.OnTouchListener, RequestListener {

    /**
     * Each notification has a row layout, a switch and a label; tapping a listed row calls toggle
     * on its switch in onClick, which fires onCheckedChanged just as tapping the switch does.
     */
    @BindView(R.id.match_reminder_button_layout)
    RelativeLayout matchReminderButtonLayout;
    @BindView(R.id.match_start_button_layout)
    RelativeLayout matchStartButtonLayout;
    @BindView(R.id.match_score_update_button_layout)
    RelativeLayout matchScoreUpdateButtonLayout;
    @BindView(R.id.match_finished_button_layout)
    RelativeLayout matchFinishedButtonLayout;
    @BindView(R.id.video_hightlights_button_layout)
    RelativeLayout videoHightlightsButtonLayout;
    @BindView(R.id.breaking_news_layout)
    RelativeLayout breakingNewsLayout;
    @BindView(R.id.tournament_start_layout)
    RelativeLayout tournamentStartLayout;
    @BindView(R.id.big_new_tournament_annonced_layout)
    RelativeLayout bigTournamentAnnouncedLayout;
    @BindView(R.id.replies_to_my_posts_layout)
    RelativeLayout repliesToMyPostsLayout;
    @BindView(R.id.someone_follows_me_layout)
    RelativeLayout someoneFollowsMeLayout;
    @BindView(R.id.follow_make_post_layout)
    RelativeLayout followMakePostLayout;
    @BindView(R.id.someone_upvote_my_post_layout)
    RelativeLayout someoneUpVoteMyPostLayout;
    /**
     * Offline panel, raised above the content by showOfflineMessage and hidden by
     * hideOfflineViews.
     */
    @BindView(R.id.view_noInternet)
    RelativeLayout viewNoInternet;
    /**
     * Holds the settings list; it is set to GONE whenever a connectivity check reports no
     * connection.
     */
    @BindView(R.id.detail_view)
    RelativeLayout detailView;
    /**
     * Tapping it re-runs the connectivity check through updateConnectionState.
     */
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;
    /**
     * Image shown together with the offline panel and hidden with it.
     */
    @BindView(R.id.img_torrilor)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.img_back)
    AppCompatImageView imgBack;
    @BindView(R.id.match_reminder_button)
    SwitchCompat matchReminderButton;
    @BindView(R.id.match_start_button)
    SwitchCompat matchStartButton;
    @BindView(R.id.match_score_update_button)
    SwitchCompat matchScoreUpdateButton;
    @BindView(R.id.match_finished_button)
    SwitchCompat matchFinishedButton;
    @BindView(R.id.video_highlights_button)
    SwitchCompat videoHighlightsButton;
    @BindView(R.id.breaking_news_button)
    SwitchCompat breakingNewsButton;
    @BindView(R.id.tournament_start_button)
    SwitchCompat tournamentStartButton;
    @BindView(R.id.big_new_tournament_annonced_button)
    SwitchCompat bigTournamentAnnouncedButton;
    @BindView(R.id.replies_to_my_posts_button)
    SwitchCompat repliesToMyPostsButton;
    @BindView(R.id.someone_follows_me_button)
    SwitchCompat someoneFollowsMeButton;
    @BindView(R.id.follow_post_button)
    SwitchCompat followMakePostButton;
    @BindView(R.id.someone_upvote_my_post_button)
    SwitchCompat someoneUpVoteMyPostButton;
    @BindView(R.id.text_match_notification_head)
    TextView textMatchNotificationHead;
    @BindView(R.id.match_reminder_text)
    TextView matchReminderText;
    @BindView(R.id.match_start_text)
    TextView matchStartText;
    @BindView(R.id.match_score_update_text)
    TextView matchScoreUpdateText;
    @BindView(R.id.match_finished_text)
    TextView matchFinishedText;
    @BindView(R.id.video_highlights_text)
    TextView videoHighlightsText;
    @BindView(R.id.general)
    TextView genearlText;
    @BindView(R.id.breaking_news_text)
    TextView breakingNewsText;
    @BindView(R.id.trending_post_text)
    TextView trendingPostText;
    @BindView(R.id.tournament_start_text)
    TextView tournamentStartText;
    @BindView(R.id.big_new_tournament_annonced_text)
    TextView bigTournamentAnnouncedText;
    @BindView(R.id.community)
    TextView textCommunity;
    @BindView(R.id.replies_to_my_posts_text)
    TextView repliesToMyPostsText;
    @BindView(R.id.someone_follows_me_text)
    TextView someoneFollowsMeText;
    @BindView(R.id.follow_make_post_text)
    TextView followMakePostText;
    @BindView(R.id.someone_upvote_my_post_text)
    TextView someoneUpVoteMyPostText;
    @BindView(R.id.txt_offline)
    TextView txtOffline;
    @BindView(R.id.treading_post_button)
    SwitchCompat treadingPostButton;
    @BindView(R.id.trending_post_layout)
    RelativeLayout treadingPostLayout;
    /**
     * Spinner shown after a settings request is sent and hidden by either request callback.
     */
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Merlin connectivity monitor, listening between onResume and onPause.
     */
    private Merlin networkMonitor;
    /**
     * Used for the one-off isConnected checks in onCreate and updateConnectionState.
     */
    private MerlinsBeard connectivity;
    /**
     * Sends the edit requests; it is created in setupProgressBar and receives this activity, which
     * implements RequestListener.
     */
    private SettingsApi settingsRequester;
    /**
     * The single settings object read from the intent; onCheckedChanged and onRequestError change
     * it in place and post it on EventBus, so subscribers see the values the switches now show.
     */
    private SettingsAppData settings;
    // When false, the next checked change is a rollback and is not sent to the server
    private boolean suppressListener = true;

    /**
     * Order matters: ButterKnife.bind must run before any view field is used, setupProgressBar
     * creates settingsRequester before changes can be handled, and readPushData sets the switches
     * before bindListeners attaches the change listener, so restoring saved values sends no
     * requests.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notification);
        // withAllCallbacks asks for every Merlin callback type; the monitor built from it is bound
        // later in onResume.
        MerlinBuilder initializer = new Merlin.Builder();
        initializer.withAllCallbacks();
        networkMonitor = initializer.build(this);
        connectivity = MerlinsBeard.from(this);
        ButterKnife.bind(this);
        // The first connectivity check picks which of the settings list and the offline panel is
        // visible; the retry view repeats the same choice.
        if (connectivity.isConnected()) {
            hideOfflineViews();
            detailView.setVisibility(View.VISIBLE);
        } else {
            detailView.setVisibility(View.GONE);
            showOfflineMessage(getString(R.string.currently_offline));
        }
        // Besides tinting the spinner, this creates settingsRequester.
        setupProgressBar();
        readPushData();
        applyTypefaces();
        bindListeners();
        // Records the screen view in the app log and as an Amplitude event with the same name.
        LogUtils.log("Push Notifications");
        com.amplitude.api.Amplitude.getInstance().logEvent("Push Notifications");
        AppInitializer.initialize();
    }

    /**
     * Section headings get Proxima Nova Semibold and row labels get Asap Regular.
     */
    private void applyTypefaces() {
        textMatchNotificationHead.setTypeface(Fonts.proximaNovaSemibold());
        matchReminderText.setTypeface(Fonts.asapRegular());
        matchStartText.setTypeface(Fonts.asapRegular());
        matchScoreUpdateText.setTypeface(Fonts.asapRegular());
        matchFinishedText.setTypeface(Fonts.asapRegular());
        videoHighlightsText.setTypeface(Fonts.asapRegular());
        genearlText.setTypeface(Fonts.proximaNovaSemibold());
        breakingNewsText.setTypeface(Fonts.asapRegular());
        trendingPostText.setTypeface(Fonts.asapRegular());
        tournamentStartText.setTypeface(Fonts.asapRegular());
        bigTournamentAnnouncedText.setTypeface(Fonts.asapRegular());
        textCommunity.setTypeface(Fonts.proximaNovaSemibold());
        repliesToMyPostsText.setTypeface(Fonts.asapRegular());
        someoneFollowsMeText.setTypeface(Fonts.asapRegular());
        followMakePostText.setTypeface(Fonts.asapRegular());
        someoneUpVoteMyPostText.setTypeface(Fonts.asapRegular());
    }

    /**
     * This is also where settingsRequester is created, so it must run before bindListeners lets a
     * switch change reach onCheckedChanged.
     */
    private void setupProgressBar() {
        settingsRequester = new SettingsApi(this);
        // MULTIPLY with opaque red multiplies the spinner's colours by red, keeping only the red
        // channel, so the indeterminate spinner draws red.
        progress.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
    }

    /**
     * bringToFront moves the panel to the top of its parent's drawing order before it is made
     * visible, so it covers the settings list.
     */
    private void showOfflineMessage(String offlineMessage) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(offlineMessage);
    }

    /**
     * Called from the retry view; it repeats the check from onCreate and swaps the visible panel
     * without reloading settings.
     */
    private void updateConnectionState() {
        if (connectivity.isConnected()) {
            detailView.setVisibility(View.VISIBLE);
            hideOfflineViews();
        } else {
            showOfflineMessage(getString(R.string.currently_offline));
            detailView.setVisibility(View.GONE);
        }
    }

    /**
     * The extra is cast to SettingsAppData; if it is missing, settings stays null and
     * applySettingsToToggles leaves every switch at its layout state.
     */
    private void readPushData() {
        settings = (SettingsAppData) getIntent().getSerializableExtra("push_data");
        applySettingsToToggles();
    }

    private void hideOfflineViews() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Nine switches get the change listener; row layouts get click listeners so a whole row can
     * toggle its switch. Clicks on ids that onClick does not list, such as the switches themselves
     * and some rows, reach its default branch and only log, after the switch's own toggle has
     * already fired onCheckedChanged.
     */
    private void bindListeners() {
        matchReminderButtonLayout.setOnClickListener(this);
        matchStartButtonLayout.setOnClickListener(this);
        matchStartButton.setOnClickListener(this);
        matchScoreUpdateButtonLayout.setOnClickListener(this);
        matchScoreUpdateButton.setOnClickListener(this);
        matchFinishedButtonLayout.setOnClickListener(this);
        matchFinishedButton.setOnClickListener(this);
        videoHightlightsButtonLayout.setOnClickListener(this);
        videoHighlightsButton.setOnClickListener(this);
        breakingNewsLayout.setOnClickListener(this);
        breakingNewsButton.setOnClickListener(this);
        tournamentStartLayout.setOnClickListener(this);
        tournamentStartButton.setOnClickListener(this);
        bigTournamentAnnouncedLayout.setOnClickListener(this);
        bigTournamentAnnouncedButton.setOnClickListener(this);
        repliesToMyPostsLayout.setOnClickListener(this);
        repliesToMyPostsButton.setOnClickListener(this);
        someoneFollowsMeLayout.setOnClickListener(this);
        someoneFollowsMeButton.setOnClickListener(this);
        followMakePostLayout.setOnClickListener(this);
        followMakePostButton.setOnClickListener(this);
        someoneUpVoteMyPostLayout.setOnClickListener(this);
        someoneUpVoteMyPostButton.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        matchReminderButton.setOnCheckedChangeListener(this);
        matchStartButton.setOnCheckedChangeListener(this);
        matchScoreUpdateButton.setOnCheckedChangeListener(this);
        matchFinishedButton.setOnCheckedChangeListener(this);
        breakingNewsButton.setOnCheckedChangeListener(this);
        tournamentStartButton.setOnCheckedChangeListener(this);
        bigTournamentAnnouncedButton.setOnCheckedChangeListener(this);
        repliesToMyPostsButton.setOnCheckedChangeListener(this);
        someoneUpVoteMyPostButton.setOnCheckedChangeListener(this);
        viewRetry.setOnClickListener(this);
    }

    /**
     * Runs before bindListeners, so these setChecked calls change switch state without reaching
     * onCheckedChanged. Nine flags are mapped, and a null settings leaves all switches untouched.
     */
    private void applySettingsToToggles() {
        if (settings != null) {
            matchReminderButton.setChecked(settings.isNotify_series_reminder());
            matchStartButton.setChecked(settings.isNotify_series_start());
            matchScoreUpdateButton.setChecked(settings.isNotify_series_score_update());
            matchFinishedButton.setChecked(settings.isNotify_series_finish());
            breakingNewsButton.setChecked(settings.isNotify_breaking_news());
            tournamentStartButton.setChecked(settings.isNotify_tournament_start());
            bigTournamentAnnouncedButton.setChecked(settings.isNotify_tournament_announce());
            repliesToMyPostsButton.setChecked(settings.isNotify_comment_replies());
            someoneUpVoteMyPostButton.setChecked(settings.isNotify_comment_upvotes());
        }
    }

    /**
     * Stops Merlin listening while the screen is paused; onResume binds it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        networkMonitor.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        networkMonitor.bind();
    }

    /**
     * Returns false so a touch is not consumed and normal click and switch handling still runs.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Each case follows one pattern: build {"n_type": type, "action": "enable" or "disable"}, post
     * it with the type as the request tag, write the new state into settings at once and show the
     * spinner. For example, checking the match-reminder switch sends n_type "series_reminder" with
     * action "enable", tagged "series_reminder", and sets the reminder flag true before any reply
     * arrives.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        JSONObject jsonObject;
        // False only for the change caused by the rollback toggle in onRequestError; that change
        // skips the request but still reaches the reset and the sticky post below.
        if (suppressListener) {
            switch (buttonView.getId()) {
                case R.id.match_reminder_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_reminder");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Series and tournament types use the esports edit endpoint, breaking news
                        // uses the general one and comment types use the community one; the second
                        // argument is the tag onRequestError matches on.
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_reminder", jsonObject);
                        // The switch already holds this state, so setChecked changes nothing and
                        // the listener is not called again.
                        matchReminderButton.setChecked(true);
                        settings.setNotify_series_reminder(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_reminder");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_reminder", jsonObject);
                        matchReminderButton.setChecked(false);
                        settings.setNotify_series_reminder(false);
                    }
                    // One spinner serves every switch, so the first reply to any request hides it.
                    progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.match_start_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_start");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_start", jsonObject);
                        matchStartButton.setChecked(true);
                        settings.setNotify_series_start(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_start");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_start", jsonObject);
                        matchStartButton.setChecked(false);
                        settings.setNotify_series_start(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.match_score_update_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_score_update");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_score_update", jsonObject);
                        matchScoreUpdateButton.setChecked(true);
                        settings.setNotify_series_score_update(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_score_update");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_score_update", jsonObject);
                        matchScoreUpdateButton.setChecked(false);
                        settings.setNotify_series_score_update(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.match_finished_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_finish");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_finish", jsonObject);
                        matchFinishedButton.setChecked(true);
                        settings.setNotify_series_finish(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "series_finish");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "series_finish", jsonObject);
                        matchFinishedButton.setChecked(false);
                        settings.setNotify_series_finish(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                // Same body shape as the series cases, sent to the general endpoint.
                case R.id.breaking_news_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "breaking_news");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/general/edit/", "breaking_news", jsonObject);
                        breakingNewsButton.setChecked(true);
                        settings.setNotify_breaking_news(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "breaking_news");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/general/edit/", "breaking_news", jsonObject);
                        breakingNewsButton.setChecked(false);
                        settings.setNotify_breaking_news(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.tournament_start_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "tournament_start");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "tournament_start", jsonObject);
                        tournamentStartButton.setChecked(true);
                        settings.setNotify_tournament_start(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "tournament_start");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "tournament_start", jsonObject);
                        tournamentStartButton.setChecked(false);
                        settings.setNotify_tournament_start(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.big_new_tournament_annonced_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "tournament_announce");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "tournament_announce", jsonObject);
                        bigTournamentAnnouncedButton.setChecked(true);
                        settings.setNotify_tournament_announce(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "tournament_announce");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/esports/edit/", "tournament_announce", jsonObject);
                        bigTournamentAnnouncedButton.setChecked(false);
                        settings.setNotify_tournament_announce(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                // Comment replies and upvotes go to the community endpoint with the same body
                // shape.
                case R.id.replies_to_my_posts_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "comment_replies");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/community/edit/", "comment_replies", jsonObject);
                        repliesToMyPostsButton.setChecked(true);
                        settings.setNotify_comment_replies(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "comment_replies");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/community/edit/", "comment_replies", jsonObject);
                        repliesToMyPostsButton.setChecked(false);
                        settings.setNotify_comment_replies(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                case R.id.someone_upvote_my_post_button:
                    if (isChecked) {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "comment_upvotes");
                            jsonObject.put("action", "enable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/community/edit/", "comment_upvotes", jsonObject);
                        someoneUpVoteMyPostButton.setChecked(true);
                        settings.setNotify_comment_upvotes(true);
                    } else {
                        jsonObject = new JSONObject();
                        try {
                            jsonObject.put("n_type", "comment_upvotes");
                            jsonObject.put("action", "disable");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        settingsRequester.postJson("https://apis.example/v1/settings/notification/community/edit/", "comment_upvotes", jsonObject);
                        someoneUpVoteMyPostButton.setChecked(false);
                        settings.setNotify_comment_upvotes(false);
                    }
                    progress.setVisibility(View.VISIBLE);
                    break;
                // Every switch given this listener in bindListeners has a case above, so this
                // branch only logs.
                default:
                    Log.d("BUTTON ID", "Error");
                    break;
            }
        }
        // Reset after every call, including skipped ones, so a cleared flag skips exactly one
        // change.
        suppressListener = true;
        // postSticky keeps this object as the latest SettingsAppData event, so subscribers that
        // register later still receive it; it is posted for skipped changes too.
        EventBus.getDefault().postSticky(settings);
    }

    /**
     * Row taps call toggle, which flips the switch and fires onCheckedChanged, so a row tap and a
     * switch tap take the same path to the server.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.match_reminder_button_layout:
                matchReminderButton.toggle();
                break;
            case R.id.match_start_button_layout:
                matchStartButton.toggle();
                break;
            case R.id.match_score_update_button_layout:
                matchScoreUpdateButton.toggle();
                break;
            case R.id.match_finished_button_layout:
                matchFinishedButton.toggle();
                break;
            case R.id.breaking_news_layout:
                breakingNewsButton.toggle();
                break;
            case R.id.tournament_start_layout:
                tournamentStartButton.toggle();
                break;
            case R.id.big_new_tournament_annonced_layout:
                bigTournamentAnnouncedButton.toggle();
                break;
            case R.id.replies_to_my_posts_layout:
                repliesToMyPostsButton.toggle();
                break;
            case R.id.someone_upvote_my_post_layout:
                someoneUpVoteMyPostButton.toggle();
                break;
            // The back arrow goes through the activity's standard back handling.
            case R.id.img_back:
                onBackPressed();
                break;
            // Retry only re-checks connectivity and swaps the panels.
            case R.id.view_retry:
                updateConnectionState();
                break;
            default:
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    /**
     * Settings were already updated when the switch changed, so success only hides the spinner and
     * the response body is not read.
     */
    @Override
    public void onRequestSuccess(String response, String requestType, int callbackId) {
        progress.setVisibility(View.GONE);
    }

    /**
     * Rolls back the early change: the tag names the switch, suppressListener is cleared so the
     * toggle's own onCheckedChanged call sends no request, and settings is set from the switch's
     * new state. For example, a failed "series_reminder" enable flips the reminder switch to off;
     * that nested call resets the flag and posts settings, then the reminder flag is set false and
     * settings is posted again.
     */
    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        progress.setVisibility(View.GONE);
        // Tags are the n_type strings sent by onCheckedChanged; an unmatched tag changes nothing,
        // but the current settings are still posted.
        if (tag.equals("series_reminder")) {
            suppressListener = false;
            // toggle flips from the current state, so it lands on the value from before the
            // request when the switch has not changed since the request was sent.
            matchReminderButton.toggle();
            // Reading isChecked after the toggle keeps settings equal to what the switch now
            // shows.
            settings.setNotify_series_reminder(matchReminderButton.isChecked());
        } else if (tag.equals("series_start")) {
            suppressListener = false;
            matchStartButton.toggle();
            settings.setNotify_series_start(matchStartButton.isChecked());
        } else if (tag.equals("series_score_update")) {
            suppressListener = false;
            matchScoreUpdateButton.toggle();
            settings.setNotify_series_score_update(matchScoreUpdateButton.isChecked());
        } else if (tag.equals("series_finish")) {
            suppressListener = false;
            matchFinishedButton.toggle();
            settings.setNotify_series_finish(matchFinishedButton.isChecked());
        } else if (tag.equals("tournament_start")) {
            suppressListener = false;
            tournamentStartButton.toggle();
            settings.setNotify_tournament_start(tournamentStartButton.isChecked());
        } else if (tag.equals("tournament_announce")) {
            suppressListener = false;
            bigTournamentAnnouncedButton.toggle();
            settings.setNotify_tournament_announce(bigTournamentAnnouncedButton.isChecked());
        } else if (tag.equals("comment_replies")) {
            suppressListener = false;
            repliesToMyPostsButton.toggle();
            settings.setNotify_comment_replies(repliesToMyPostsButton.isChecked());
        } else if (tag.equals("comment_upvotes")) {
            suppressListener = false;
            someoneUpVoteMyPostButton.toggle();
            settings.setNotify_comment_upvotes(someoneUpVoteMyPostButton.isChecked());
        } else if (tag.equals("breaking_news")) {
            suppressListener = false;
            breakingNewsButton.toggle();
            settings.setNotify_breaking_news(breakingNewsButton.isChecked());
        }
        // The toggle's nested callback posted settings before its flag was updated; this post
        // carries the object after the rollback is recorded.
        EventBus.getDefault().postSticky(settings);
    }
}
