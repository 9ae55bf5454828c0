/*
 * Shows the settings screen and lets the user edit it. On create it binds the views and makes the
 * activity itself the single click, check and touch listener. It then asks SettingsApi for user
 * settings or device settings, depending on whether someone is signed in. The reply comes back
 * through onRequestSuccess, which picks a parser by the request type string. The parser sets the
 * two switches, may trigger push or device registration, and keeps the whole reply in
 * settingsResponse for the push-notification screen. A switch change is sent to the server only
 * while userTouched is set, and settingsChanged decides whether RESULT_OK is returned on exit.
 */
package com.torrilor.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.app.Application;
import com.torrilor.model.settings.LanguageData;
import com.torrilor.model.settings.SettingsAppData;
import com.torrilor.model.settings.SettingsResponse;
import com.torrilor.utils.Fonts;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;

import app.network.SettingsApi;
import app.callback.RequestListener;
import app.ui.callback.volume.VolumeListener;
import app.analytics.LogUtils;
import app.telephony.SimCountryProvider;
import app.favorite.FavoriteService;
import com.torrilor.adapter.language.LanguageAdapter;
import com.crashlytics.android.Crashlytics;
import app.core.AppInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, checked-change, touch, request and volume listener. SettingsApi
 * is built with this activity and its replies arrive in onRequestSuccess or onRequestError.
 * LanguageAdapter also receives this activity and reports taps through onLanguageSelected.
 */
public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RequestListener, View.OnTouchListener, VolumeListener {

    private SwitchCompat amPmSwitch, hideResultsSwitch;
    private ProgressBar progressBar;
    private AppCompatImageView backImage;
    /**
     * Created in loadSettings, or lazily in onCheckedChanged when a switch is used before any load
     * has run, for example when the screen opened offline. Every settings request after that
     * reuses it.
     */
    private SettingsApi apiRequest;
    private TextView
            signInText, signUpText, predictionText, commentText, timeZoneText, rateAppLink;
    private RelativeLayout signUpLayout, signInLayout, logoutLayout, createAccountLayout, rateBtnLayout, myGamesLayout,
            pushNotificationLayout, shareLayout, feedbackLayout, aboutLayout, predictionGamesLayout, noInternetLayout;
    /**
     * Holds the full parsed reply from the last successful settings load. It stays null until
     * then, or when the parse threw. The push-notification row and the sticky EventBus handler
     * both check it for null before use.
     */
    private SettingsResponse settingsResponse;
    private LinearLayout contentLayout;
    /**
     * userTouched is set by onTouch and cleared after a switch change is handled, which separates
     * user toggles from setChecked calls made in code. updatePushRegId keeps the server's
     * update_push_reg_id flag from the last parse.
     */
    private boolean userTouched = false, updatePushRegId = false;
    private TextView
            matchesText, myGamesText, pushNotificationsText, hideResultsText, amPmText, moreHead
            , sendFeedbackText, rateAppLabel, tellFriendText, logoutText, aboutText, headingText, syncText, predictionGamesText;
    private RelativeLayout appLanguageLayout;
    private TextView appLanguageText, retryButton;
    private ArrayList<LanguageData> languageList;
    /**
     * Index into languageList of the row that OK will save. It is set to the pre-checked row when
     * the dialog opens and moved by onLanguageSelected.
     */
    private int selectedLanguagePosition = 0;
    private LanguageAdapter languageAdapter;
    private ScrollView scrollView;
    /**
     * Becomes true once the user toggles a switch, or once the prediction games screen returns
     * RESULT_OK. The back button and the back arrow return RESULT_OK only when it is set.
     */
    private boolean settingsChanged = false;
    private BroadcastReceiver noInternetReceiver, reconnectReceiver;
    /**
     * networkChecker answers the one-off connectivity question in loadSettings. merlin, below, is
     * bound in onResume and unbound in onPause.
     */
    private MerlinsBeard networkChecker;
    private Merlin merlin;
    private TextView doneButton;

    /**
     * These four views are filled by ButterKnife.bind in onCreate and stay null until then.
     * showOffline and showContent switch their visibility.
     */
    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;
    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;

    @BindView(R.id.img_torrilor)
    AppCompatImageView imgTorrilor;
    @BindView(R.id.text_offline)
    TextView txtOffline;

    /**
     * Looks up every other view by id. It must run after setContentView and before setListeners,
     * updateAuthViews, applyTypeface and loadSettings, because all of those dereference these
     * fields. rateAppLink and rateAppLabel both resolve R.id.rate_app, so they refer to the same
     * view.
     */
    private void bindViews() {
        retryButton = findViewById(R.id.retry_button);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        contentLayout = findViewById(R.id.rel_content);
        progressBar = findViewById(R.id.progress);
        backImage = findViewById(R.id.img_back);
        signInText = findViewById(R.id.text_sign_in);
        signUpText = findViewById(R.id.text_sign_up);
        predictionText = findViewById(R.id.text_prediction);
        commentText = findViewById(R.id.text_comment);
        amPmSwitch = findViewById(R.id.am_pm_enable_disable_btn);
        hideResultsSwitch = findViewById(R.id.hide_results_button);
        timeZoneText = findViewById(R.id.time_zone_tv);
        rateAppLink = findViewById(R.id.rate_app);
        shareLayout = findViewById(R.id.share_layout);
        feedbackLayout = findViewById(R.id.feedback_layout);
        logoutLayout = findViewById(R.id.logout_layout);
        createAccountLayout = findViewById(R.id.create_account_layout);
        signUpLayout = findViewById(R.id.rel_sign_up);
        myGamesLayout = findViewById(R.id.my_games_layout);

        signInLayout = findViewById(R.id.rel_sign_in);
        doneButton = findViewById(R.id.done_button);
        aboutLayout = findViewById(R.id.about_layout);
        rateBtnLayout = findViewById(R.id.rate_btn_layout);
        pushNotificationLayout = findViewById(R.id.push_notification);
        matchesText = findViewById(R.id.matches_TV);
        myGamesText = findViewById(R.id.my_games);
        pushNotificationsText = findViewById(R.id.push_notifications);
        hideResultsText = findViewById(R.id.hide_results_text);
        amPmText = findViewById(R.id.am_pm_TV);
        moreHead = findViewById(R.id.more_head);
        sendFeedbackText = findViewById(R.id.send_feedback);
        rateAppLabel = findViewById(R.id.rate_app);
        tellFriendText = findViewById(R.id.tell_a_friend);
        logoutText = findViewById(R.id.text_logout);
        aboutText = findViewById(R.id.about);
        headingText = findViewById(R.id.text_heading);
        syncText = findViewById(R.id.text_sync);
        appLanguageLayout = findViewById(R.id.app_language_layout);
        appLanguageText = findViewById(R.id.app_language);
        scrollView = findViewById(R.id.scroll_view);
        predictionGamesText = findViewById(R.id.text_prediction_games);
        predictionGamesLayout = findViewById(R.id.prediction_games_layout);


    }

    /**
     * When signed in, shows the logout row and hides create-account. When signed out, hides logout
     * and shows the create-account and sign-in rows. The result depends only on
     * CommonUtils.isLoggedIn at the time of the call.
     */
    private void updateAuthViews() {
        boolean isUserSignedIn = CommonUtils.isLoggedIn();
        if (isUserSignedIn) {
            logoutLayout.setVisibility(View.VISIBLE);
            createAccountLayout.setVisibility(View.GONE);
            createAccountLayout.setVisibility(View.GONE);

        } else {
            logoutLayout.setVisibility(View.GONE);
            createAccountLayout.setVisibility(View.VISIBLE);
            signInLayout.setVisibility(View.VISIBLE);

        }
        // Tints the indeterminate spinner by multiplying its drawable's colours with red.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
    }

    private void initPlaceholder() {
    }



    /**
     * Starts a settings fetch when MerlinsBeard reports a connection. Each call builds a new
     * SettingsApi and replaces the one held in apiRequest, so retries do not reuse the old request
     * object.
     */
    private void loadSettings() {
        if (networkChecker.isConnected()) {
            showContent();
            progressBar.setVisibility(View.VISIBLE);
            apiRequest = new SettingsApi(this);

            // These tag strings come back as the type argument in onRequestSuccess, where they
            // select the parser. Renaming one here means changing the matching case there too.
            if (CommonUtils.isLoggedIn())
                apiRequest.registerDeviceSettings("userSettings");
            else
                apiRequest.updateSettings("deviceSettings");
        } else {
            // When offline, the offline view replaces the settings after a 100 ms delay, posted on
            // a Handler created on the calling main thread. The spinner is hidden at the same
            // moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                    showOffline(getString(R.string.currently_offline));
                    scrollView.setVisibility(View.GONE);
                }
            }, 100);
        }
    }

    /**
     * Opens the system chooser with a plain-text invitation taken from resources. Any exception
     * while building or starting the intent is swallowed, so the tap then does nothing visible.
     */
    private void shareApp() {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MatchHub");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.invite_friend_share_content));

            startActivity(Intent.createChooser(sharingIntent, "Invite via"));
        } catch (Exception e) {

        }
    }

    /**
     * Opens the details screen on the tab with index 2, using request code 103. A RESULT_OK reply
     * for that code marks settingsChanged in onActivityResult.
     */
    private void openPredictionGames() {
        Intent predictionGameIntent = new Intent(this, UPLDetailsActivity.class);
        predictionGameIntent.putExtra("select_tab", 2);
        startActivityForResult(predictionGameIntent, 103);
    }

    private void openMyGames() {
        Intent myGamesActivity = new Intent(this, MyGamesActivity.class);
        startActivity(myGamesActivity);
    }

    /**
     * Passes the data section of the last settings reply to the push screen, so settingsResponse
     * must not be null here; onClick checks this. Request code 10002 falls to the default branch
     * of onActivityResult, so its result never sets settingsChanged.
     */
    private void openPushNotifications() {
        Intent intent = new Intent(this, PushNotificationActivity.class);
        intent.putExtra("push_data", settingsResponse.getData());
        startActivityForResult(intent, 10002);
    }

    /**
     * Finishes this screen after starting sign-up, so pressing back in sign-up does not return
     * here.
     */
    private void openSignUp() {
        Intent signUpIntent = new Intent(this, EmailSignUpActivity.class);
        startActivity(signUpIntent);
        finish();
    }

    private void openFeedback() {
        Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
        startActivity(feedbackIntent);
    }

    /**
     * Runs when a reply tagged Logout User succeeds. It logs out of the Facebook login manager and
     * resets the intro, signed-out, new-user and ran-before flags so the first-run flow can show
     * again. It also drops the stored token. The toast uses the application's base context rather
     * than this activity.
     */
    private void logoutUser() {
        LoginManager.getInstance().logOut();
        AppPreferences.setIntroPopupShown(this, false);
        AppPreferences.setSignedOut(this, true);
        AppPreferences.setNewUser(this, true);
        AppPreferences.setRanBefore(false, this);
        AppPreferences.clearToken(this);
        Toast.makeText(Application.getInstance().getBaseContext(), R.string.logout_msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Opens the app's store listing through openUrl.
     */
    private void rateApp() {
        String playstoreUrl = "https://play.google.com/store/apps/details?id=com.torrilor&hl=en";
        openUrl(playstoreUrl);
    }


    /**
     * Both switches get a touch listener as well as a checked listener. A touch sets userTouched
     * before the toggle it causes, which is how onCheckedChanged tells a user toggle from a
     * programmatic one.
     */
    private void setListeners() {
        amPmSwitch.setOnCheckedChangeListener(this);
        amPmSwitch.setOnTouchListener(this);

        hideResultsSwitch.setOnTouchListener(this);

        rateAppLink.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        logoutLayout.setOnClickListener(this);
        signUpLayout.setOnClickListener(this);
        hideResultsSwitch.setOnCheckedChangeListener(this);
        signInLayout.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        myGamesLayout.setOnClickListener(this);
        pushNotificationLayout.setOnClickListener(this);
        rateBtnLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        appLanguageLayout.setOnClickListener(this);
        predictionGamesLayout.setOnClickListener(this);
        viewRetry.setOnClickListener(this);
    }

    /**
     * Applies the same regular font to every label; it depends on bindViews having run first.
     */
    private void applyTypeface() {
        matchesText.setTypeface(Fonts.sfProTextRegular());
        myGamesText.setTypeface(Fonts.sfProTextRegular());
        pushNotificationsText.setTypeface(Fonts.sfProTextRegular());
        hideResultsText.setTypeface(Fonts.sfProTextRegular());
        amPmText.setTypeface(Fonts.sfProTextRegular());
        moreHead.setTypeface(Fonts.sfProTextRegular());
        sendFeedbackText.setTypeface(Fonts.sfProTextRegular());
        rateAppLabel.setTypeface(Fonts.sfProTextRegular());
        rateAppLabel.setTypeface(Fonts.sfProTextRegular());
        tellFriendText.setTypeface(Fonts.sfProTextRegular());
        aboutText.setTypeface(Fonts.sfProTextRegular());
        headingText.setTypeface(Fonts.sfProTextRegular());
        syncText.setTypeface(Fonts.sfProTextRegular());
        predictionText.setTypeface(Fonts.sfProTextRegular());
        commentText.setTypeface(Fonts.sfProTextRegular());
        signUpText.setTypeface(Fonts.sfProTextRegular());
        signInText.setTypeface(Fonts.sfProTextRegular());
        logoutText.setTypeface(Fonts.sfProTextRegular());
        appLanguageText.setTypeface(Fonts.sfProTextRegular());
        predictionGamesText.setTypeface(Fonts.sfProTextRegular());
    }

    /**
     * Shows the short standard-time name of the device's default zone. Passing false ignores
     * daylight saving, so a zone on summer time still shows its standard abbreviation.
     */
    private void showTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        timeZoneText.setText(tz.getDisplayName(false, TimeZone.SHORT));
    }

    /**
     * Builds a fresh dialog and a fresh language list each time it opens, marks the stored
     * language as checked, and hands the list to LanguageAdapter. OK saves the selected row's
     * language id and relaunches the app. Cancel only dismisses, so nothing is saved and the
     * current language stays.
     */
    private void showLanguageDialog() {
        Dialog selectItemDialog = new Dialog(SettingsActivity.this);
        selectItemDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        selectItemDialog.setContentView(R.layout.language_list_dialog_item);
        languageList = new ArrayList<>();
        ArrayList<LanguageData> list = new ArrayList<>();
        list.addAll(CommonUtils.getLanguageList());
        // The row matching the stored language id is pre-checked. The saved position is set to
        // that row here and then updated by onLanguageSelected.
        for (LanguageData data : list) {
            if (AppPreferences.getAppLanguageId().equals(data.getLanguageId())) {
                data.setChecked(true);
                // indexOf returns the first equal element. If no stored id matches any row,
                // selectedLanguagePosition keeps its earlier value, which is 0 the first time.
                selectedLanguagePosition = list.indexOf(data);
            }
        }
        languageList.addAll(list);
        RecyclerView recyclerView = selectItemDialog.findViewById(R.id.language_rv);
        TextView cancelButton = selectItemDialog.findViewById(R.id.cancel_btn);
        TextView okButton = selectItemDialog.findViewById(R.id.ok_btn);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedLanguagePosition is a field and starts at 0. If no row is tapped while
                // this dialog is open, OK saves the row that was pre-checked.
                AppPreferences.setAppLanguageId(languageList.get(selectedLanguagePosition).getLanguageId());
                // Restart the app so the new language is applied
                Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                // NEW_TASK with CLEAR_TOP starts the launch activity and clears the activities
                // above it in its task. initUtils is called with this activity after the new id is
                // saved and before the relaunch.
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Application.getInstance().initUtils(SettingsActivity.this);
                selectItemDialog.dismiss();
                finish();
                // finish runs before startActivity; a finishing activity can still start another
                // one, so the launch screen opens as this one closes.
                startActivity(mStartActivity);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectItemDialog.dismiss();
            }
        });
        // The adapter receives this activity as its listener, so row taps reach onLanguageSelected
        // and update the shared languageList in place.
        languageAdapter = new LanguageAdapter(SettingsActivity.this, languageList, this);
        setRecyclerAdapter(recyclerView, languageAdapter);
        selectItemDialog.show();
    }

    /**
     * Delegates the vertical list setup to CommonUtils and passes the false flag through
     * unchanged.
     */
    private void setRecyclerAdapter(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
        CommonUtils.setupVerticalList(recyclerView, adapter, false);
    }

    // Called by the language adapter with the selected position
    @Override
    public void onLanguageSelected(int position) {
        // Clears each checked row, redrawing only the rows it changes, then checks the tapped row,
        // so exactly one row ends up checked. Positions at or beyond the list size are ignored.
        // For example, with 5 languages, position 5 leaves both the selection and the saved
        // position unchanged.
        if (position < languageList.size()) {
            selectedLanguagePosition = position;
            if (languageList.size() == 0)
                return;
            for (int i = 0; i < languageList.size(); i++) {
                if (languageList.get(i).isChecked()) {
                    languageList.get(i).setChecked(false);
                    languageAdapter.notifyItemChanged(i);
                }
            }
            languageList.get(position).setChecked(true);
            languageAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Only request code 103 returning RESULT_OK sets settingsChanged. Other codes, including 10002
     * from the push screen, just log, and non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 103:
                    settingsChanged = true;
                    break;
                default:
                    Log.d("CLICK ID", "error");
                    break;
            }
        }
    }

    /**
     * Passes RESULT_OK to the caller only when something changed. Otherwise the default cancelled
     * result stays in place.
     */
    @Override
    public void onBackPressed() {
        if (settingsChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String url;
        if (userTouched) {
            settingsChanged = true;
            switch (buttonView.getId()) {
                case R.id.am_pm_enable_disable_btn:
                    if (isChecked) {
                        // Signed-in users get the user endpoint and everyone else gets the device
                        // endpoint; the same split repeats in all four branches.
                        if (CommonUtils.isLoggedIn())
                            url = "https://apis.app.example/v1/user/matches/set-ampm/";
                        else
                            url = "https://apis.app.example/v1/device/matches/set-ampm/";

                        // apiRequest is null when no load has run yet, for example when the screen
                        // opened offline, so one is created on demand.
                        if (apiRequest != null)
                            apiRequest.sendSettings(url, "enable_am_pm");
                        else {
                            apiRequest = new SettingsApi(this);
                            apiRequest.sendSettings(url, "enable_am_pm");
                        }
                        // setChecked with an unchanged value does not notify this listener again,
                        // so it does not recurse.
                        amPmSwitch.setChecked(true);
                        LogUtils.log("enabled_am_pm_settings");
                        Amplitude.getInstance().logEvent("enabled_am_pm_settings");
                    } else {
                        if (CommonUtils.isLoggedIn())
                            url = "https://apis.app.example/v1/user/matches/unset-ampm/";
                        else
                            url = "https://apis.app.example/v1/device/matches/unset-ampm/";

                        if (apiRequest != null)
                            apiRequest.sendSettings(url, "disable_am_pm");
                        else {
                            apiRequest = new SettingsApi(this);
                            apiRequest.sendSettings(url, "disable_am_pm");
                        }
                        amPmSwitch.setChecked(false);
                        LogUtils.log("disabled_am_pm_settings");
                        Amplitude.getInstance().logEvent("disabled_am_pm_settings");
                    }
                    userTouched = false;
                    break;
                case R.id.hide_results_button:
                    if (isChecked) {
                        // The hide-spoiler click counter rises on both enable and disable. The
                        // spoiler preference is written locally in the same call, without waiting
                        // for the request's outcome.
                        AppPreferences.incrementHideSpoilerHeaderClickCount();
                        if (CommonUtils.isLoggedIn())
                            url = "https://apis.app.example/v1/user/matches/hide-results/";
                        else
                            url = "https://apis.app.example/v1/device/matches/hide-results/";

                        if (apiRequest != null)
                            apiRequest.sendSettings(url, "hide_results");
                        else {
                            apiRequest = new SettingsApi(this);
                            apiRequest.sendSettings(url, "hide_results");
                        }
                        hideResultsSwitch.setChecked(true);
                        AppPreferences.setSpoiler(true);
                    } else {
                        AppPreferences.setSpoiler(false);
                        AppPreferences.incrementHideSpoilerHeaderClickCount();
                        if (CommonUtils.isLoggedIn())
                            url = "https://apis.app.example/v1/user/matches/unhide-results/";
                        else
                            url = "https://apis.app.example/v1/device/matches/unhide-results/";

                        if (apiRequest != null)
                            apiRequest.sendSettings(url, "display_results");
                        else {
                            apiRequest = new SettingsApi(this);
                            apiRequest.sendSettings(url, "display_results");
                        }
                        hideResultsSwitch.setChecked(false);

                    }
                    userTouched = false;
                    break;
                default:
                    Log.d("BUTTON ID", "Error");
            }

        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches every clickable row by view id. The rate button row and the rate link both
        // open the store. Done always returns RESULT_OK, while the back arrow does so only when
        // settingsChanged is set, matching onBackPressed.
        switch (v.getId()) {
            case R.id.rate_btn_layout:
            case R.id.rate_app:
                rateApp();
                break;
            case R.id.share_layout:
                shareApp();
                break;

            case R.id.feedback_layout:
                openFeedback();
                break;

            case R.id.logout_layout:
                signOut();
                break;
            case R.id.app_language_layout:
                showLanguageDialog();
                break;

            case R.id.rel_sign_up:
                openSignUp();
                break;
            case R.id.rel_sign_in:
                Intent signInIntent = new Intent(this, SignInActivity.class);
                CommonUtils.startActivitySlideRight(signInIntent, this);
                break;
            case R.id.done_button:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.img_back:
                if (settingsChanged) {
                    setResult(RESULT_OK);
                }
                finish();
                break;
            case R.id.my_games_layout:
                openMyGames();
                break;
            case R.id.push_notification:
                // The push screen needs the parsed reply, so this row does nothing until a load
                // has succeeded.
                if (settingsResponse != null) {
                    openPushNotifications();
                }
                break;
            case R.id.prediction_games_layout:
                openPredictionGames();
                break;
            case R.id.retry_button:
                // This retry first hides the older no-internet layout. Both retry views then call
                // loadSettings, which shows the content again when a connection is present.
                noInternetLayout.setVisibility(View.GONE);
                loadSettings();
                break;
            case R.id.view_retry:
                loadSettings();
                break;
            case R.id.about_layout:
                final Intent intent = new Intent(this, AboutAppActivity.class);
                intent.putExtra("isNews", false);
                startActivity(intent);
                break;
            default:
                Log.d("CLICK ID", "Error");
        }
    }

    /**
     * Fires an ACTION_VIEW intent for the given URL. startActivity throws
     * ActivityNotFoundException when no installed app can handle it.
     */
    private void openUrl(String url) {
        Intent openUrlIntent = new Intent(Intent.ACTION_VIEW);
        openUrlIntent.setData(Uri.parse(url));
        startActivity(openUrlIntent);
    }

    /**
     * Deletes the Firebase instance id off the main thread, because deleteInstanceId blocks on
     * I/O. The returned string is either deleted or the IOException message. onPostExecute does
     * not read it and only calls getToken on the main thread to request a token again.
     */
    private class DeleteTokenTask extends AsyncTask<Void, Void, String> {
        @Override
        protected String doInBackground(Void... params) {
            String resFirebaseToken;
            try {
                FirebaseInstanceId.getInstance().deleteInstanceId();
                resFirebaseToken = "deleted";
            } catch (IOException e) {
                e.printStackTrace();
                resFirebaseToken = e.getMessage();
            }
            return resFirebaseToken;
        }

        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            FirebaseInstanceId.getInstance().getToken();
        }
    }


    /**
     * Makes the content visible, reads the two switch states from data and applies them with
     * setChecked, and triggers a push registration update when the server asks for one. A missing
     * key or bad JSON throws JSONException, which goes to Crashlytics and skips the rest of the
     * try block. In that case settingsResponse keeps its earlier value.
     */
    private void parseDeviceSettings(String response) {
        contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject responseObject = new JSONObject(response);
            JSONObject dataObject = responseObject.getJSONObject("data");
            boolean showAMPm = dataObject.getBoolean("match_show_ampm");
            amPmSwitch.setChecked(showAMPm);
            boolean followingPushNotification = dataObject.getBoolean("news_pn_enabled");
            boolean hideResults = dataObject.getBoolean("match_hide_results");
            hideResultsSwitch.setChecked(hideResults);
            // Each getInt throws JSONException when its key is missing or not numeric. That aborts
            // the parse before the registration and Gson steps below.
            int followingGamesCount = dataObject.getInt("following_games_count");
            int teamCount = dataObject.getInt("favorite_teams_count");
            int tournamentCount = dataObject.getInt("favorite_tournaments_count");
            int playersCount = dataObject.getInt("favorite_players_count");
            int subscribedTeams = dataObject.getInt("subscription_teams_count");
            int subscribedPlayers = dataObject.getInt("subscription_players_count");
            int subscribedTournaments = dataObject.getInt("subscription_tournaments_count");
            updatePushRegId = dataObject.getBoolean("update_push_reg_id");

            if (updatePushRegId)
                updatePushRegistration();

            // Parses the same JSON string a second time, with Gson, into SettingsResponse. That
            // object is what the push screen and the sticky event handler work with.
            settingsResponse = new Gson().fromJson(response, SettingsResponse.class);
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Works like parseDeviceSettings, and also registers the device for this user when
     * create_user_device is true. The order of reads matters: if create_user_device is absent,
     * getBoolean throws before either registration runs, even when update_push_reg_id was true.
     */
    private void parseUserSettings(String response) {
        contentLayout.setVisibility(View.VISIBLE);
        try {
            JSONObject responseObject = new JSONObject(response);
            JSONObject dataObject = responseObject.getJSONObject("data");
            boolean showAMPm = dataObject.getBoolean("match_show_ampm");
            amPmSwitch.setChecked(showAMPm);
            boolean followingPushNotification = dataObject.getBoolean("news_pn_enabled");
            boolean hideResults = dataObject.getBoolean("match_hide_results");
            hideResultsSwitch.setChecked(hideResults);
            int followingGamesCount = dataObject.getInt("following_games_count");
            int teamCount = dataObject.getInt("favorite_teams_count");
            int tournamentCount = dataObject.getInt("favorite_tournaments_count");
            int playersCount = dataObject.getInt("favorite_players_count");
            int subscribedTeams = dataObject.getInt("subscription_teams_count");
            int subscribedPlayers = dataObject.getInt("subscription_players_count");
            int subscribedTournaments = dataObject.getInt("subscription_tournaments_count");
            updatePushRegId = dataObject.getBoolean("update_push_reg_id");
            boolean createDevice = dataObject.getBoolean("create_user_device");

            if (updatePushRegId)
                updatePushRegistration();

            if (createDevice)
                registerDevice();

            settingsResponse = new Gson().fromJson(response, SettingsResponse.class);
        } catch (JSONException e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Brings the no-internet view in front of its siblings, shows it with the message, and hides
     * the settings scroll view. showContent reverses these three visibility changes.
     */
    private void showOffline(String message) {
        viewNoInternet.bringToFront();
        viewNoInternet.setVisibility(View.VISIBLE);
        imgTorrilor.setVisibility(View.VISIBLE);
        txtOffline.setText(message);
        scrollView.setVisibility(View.GONE);
    }

    /**
     * Registers this device with the current FCM token, a country code and the app version name.
     * The SIM country is used first. When it is null or empty, the stored default country code is
     * used instead.
     */
    private void registerDevice() {
        FavoriteService apiService = new FavoriteService(this, "create_device");
        String fcmIdToken = FirebaseInstanceId.getInstance().getToken();
        SimCountryProvider simCountryProvider = new SimCountryProvider(this);
        String countryCode = simCountryProvider.getSimCountry();
        if (countryCode == null || countryCode.equals(""))
            countryCode = AppPreferences.getDefaultCountryCode();
        apiService.registerDevice(fcmIdToken, countryCode, CommonUtils.getAppVersionName(this));
    }

    /**
     * Sends the current FCM token keyed by the device id through a separately built
     * FavoriteService. The activity's apiRequest field is not touched.
     */
    private void updatePushRegistration() {
        FavoriteService apiRequest = new FavoriteService();
        String authToken = CommonUtils.getDeviceId();
        apiRequest.updatePushRegistrationId(authToken, FirebaseInstanceId.getInstance().getToken());
    }

    /**
     * Starts deleting the Firebase instance id in the background, then clears the token, device,
     * sign-in, profile and chat state, and sends the user to the intro. All preferences are
     * cleared after that. deleteInstanceId returns at once, so the deletion may still be running
     * when the intro appears. The Amplitude event is logged last.
     */
    private void signOut() {
        deleteInstanceId();
        AppPreferences.setSignedOut(this, true);
        AppPreferences.clearToken(this);
        AppPreferences.setCreateDeviceCompleted(this, false);
        AppPreferences.setUserCompletedSignIn(false, this);
        AppPreferences.saveProfileData((Context) this, null);
        AppPreferences.saveChatToken(SettingsActivity.this, null);
        CommonUtils.logoutToIntro(SettingsActivity.this);
        AppPreferences.clearPreferences(this);
        Amplitude.getInstance().logEvent("signout");
    }

    private void deleteInstanceId() {
        DeleteTokenTask deleteTokenTask = new DeleteTokenTask();
        deleteTokenTask.execute();
    }

    /**
     * Reverses showOffline: it hides the offline view and its image and shows the settings scroll
     * view again.
     */
    private void showContent() {
        viewNoInternet.setVisibility(View.GONE);
        imgTorrilor.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    /**
     * The order of setup matters. ButterKnife.bind must come before anything that touches
     * viewNoInternet. bindViews must come before setListeners, updateAuthViews, applyTypeface and
     * loadSettings. networkChecker must exist before loadSettings asks it about connectivity.
     * Merlin is only built here; it is bound in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);

        MerlinBuilder builder = new Merlin.Builder();
        builder.withAllCallbacks();
        merlin = builder.build(this);
        networkChecker = MerlinsBeard.from(this);

        initPlaceholder();
        // Initialises the Facebook SDK before any LoginManager call in logoutUser can run.
        FacebookSdk.sdkInitialize(this);
        bindViews();
        setListeners();
        updateAuthViews();
        applyTypeface();
        loadSettings();
        showTimeZone();
        LogUtils.log("Settings");
        Amplitude.getInstance().logEvent("Settings");
        // Listens for the INTERNET_LOST and INTERNET_RECONNECTED broadcast actions; onDestroy
        // unregisters both.
        registerReceiver(noInternetReceiver, new IntentFilter("INTERNET_LOST"));
        registerReceiver(reconnectReceiver, new IntentFilter("INTERNET_RECONNECTED"));

        AppInitializer.initialize();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus only when registered. Both receivers are unregistered inside a
        // try, because unregisterReceiver throws IllegalArgumentException for a receiver that is
        // not registered.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        try {
            unregisterReceiver(noInternetReceiver);
            unregisterReceiver(reconnectReceiver);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Replaces the data section of the stored reply with the latest SettingsAppData posted on
     * EventBus, delivered on the main thread. openPushNotifications then passes those values on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(SettingsAppData appData) {
        // This is a sticky event, so it is delivered as soon as the activity registers in onStart.
        // That can happen before settingsResponse has been parsed, in which case it is skipped.
        if (settingsResponse != null)
            settingsResponse.setData(appData);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Merlin's connectivity callbacks are bound only while the activity is in the foreground,
        // between onResume and onPause.
        merlin.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        merlin.bind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen returns to the foreground, but unregistering happens
        // only in onDestroy. Registering the same subscriber twice makes EventBus throw, hence the
        // check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    // Marks the next switch change as made by the user
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        userTouched = true;
        // Returning false leaves the touch unconsumed, so the switch still toggles and then fires
        // onCheckedChanged with userTouched already set.
        return false;
    }

    @Override
    public void onRequestSuccess(String response, String type, int callbackId) {
        progressBar.setVisibility(View.GONE);
        int responseType;
        switch (type) {
            case "userSettings":
                responseType = 1;
                break;
            case "deviceSettings":
                responseType = 2;
                break;
            case "Logout User":
                responseType = 0;
                break;
            default:
                responseType = -1;
                break;
        }
        switch (responseType) {
            case 1:
                parseUserSettings(response);
                break;
            case 2:
                parseDeviceSettings(response);
                break;
            case 0:
                logoutUser();
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
        CommonUtils.refreshMainScreen();
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int callbackId) {
        // Handles any failed request the same way, whatever its type: it hides the spinner, then
        // shows the cannot-reach message in the offline view and hides the settings content.
        progressBar.setVisibility(View.GONE);
        showOffline(getString(R.string.cannot_reach_torrilor));
    }
}
