/*
 * Shows one of two screens, picked by the boolean intent extra "isNews". In news mode it displays
 * team, tournament and player counts plus a push-notification switch. Otherwise it shows an about
 * page with the app version. onCreate binds views, runs initContent to pick the mode, wires the
 * policy, terms and back controls, and then logs an analytics event. Flipping the switch posts to
 * an enable or disable endpoint, chosen by login state, through SettingsApi, which is handed this
 * activity as its RequestListener.
 */
package com.torrilor.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.torrilor.R;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;
import app.callback.RequestListener;
import app.network.SettingsApi;

import java.util.Objects;

public class AboutAppActivity extends AppCompatActivity implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RequestListener {

    /**
     * Each bound field is null until ButterKnife.bind in onCreate fills it from the layout; the
     * ids must exist in activity_about_app.
     */
    @BindView(R.id.privacy_policy_layout)
    RelativeLayout privacyPolicy;
    @BindView(R.id.tos_layout)
    RelativeLayout tosLayout;
    @BindView(R.id.app_version_text)
    TextView appVersionTV;
    @BindView(R.id.news_push_layout)
    RelativeLayout newsPushLayout;
    @BindView(R.id.extras_layout)
    RelativeLayout extrasLayout;
    @BindView(R.id.push_enable_disable_btn)
    SwitchCompat pushEnableDisableBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_teams_layout)
    RelativeLayout teamItemLayout;
    @BindView(R.id.item_tmnt_layout)
    RelativeLayout tmntItemLayout;
    @BindView(R.id.item_player_layout)
    RelativeLayout playerItemLayout;
    @BindView(R.id.subscription_layout)
    RelativeLayout subscriptionLayout;
    @BindView(R.id.team_count)
    TextView teamCountTV;
    @BindView(R.id.tmnt_count)
    TextView tmntCountTV;
    @BindView(R.id.player_count)
    TextView playerCountTV;
    @BindView(R.id.img_back)
    ImageView imgBack;
    /**
     * Created only in news mode, which is also the only mode that attaches the switch listener
     * that uses it.
     */
    private SettingsApi settingsApi;

    /**
     * ACTION_VIEW with a parsed URI lets the system choose a handler; if none exists,
     * startActivity throws ActivityNotFoundException.
     */
    private void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void openPrivacyPolicy() {
        String url = "https://www.esports-app.example/privacy-policy";
        openUrl(url);
    }

    private void openTermsOfService() {
        String url = "https://www.esports-app.example/terms-of-service";
        openUrl(url);
    }

    private void initContent() {
        // A missing extra reads as false, so an intent without "isNews" opens the about page.
        boolean isNews = getIntent().getBooleanExtra("isNews", false);
        if(isNews) {
            boolean pushEnabled = getIntent().getBooleanExtra("is_pn_enabled", false);
            // requireNonNull throws when the intent carries no extras bundle; the next two lines
            // call getExtras() again without a check. A missing count key reads as 0.
            teamCountTV.setText(String.valueOf(Objects.requireNonNull(getIntent().getExtras()).getInt("team_count")));
            tmntCountTV.setText(String.valueOf(getIntent().getExtras().getInt("tmnt_count")));
            playerCountTV.setText(String.valueOf(getIntent().getExtras().getInt("player_count")));
            // The initial state is set before the listener is attached, so restoring it does not
            // fire onCheckedChanged or post a request.
            pushEnableDisableBtn.setChecked(pushEnabled);
            extrasLayout.setVisibility(View.GONE);
            newsPushLayout.setVisibility(View.VISIBLE);
            subscriptionLayout.setVisibility(View.VISIBLE);
            pushEnableDisableBtn.setOnCheckedChangeListener(this);
            settingsApi = new SettingsApi(this);
            teamItemLayout.setOnClickListener(this);
            tmntItemLayout.setOnClickListener(this);
            playerItemLayout.setOnClickListener(this);
        } else {
            newsPushLayout.setVisibility(View.GONE);
            extrasLayout.setVisibility(View.VISIBLE);
            subscriptionLayout.setVisibility(View.GONE);
            // Fills the app_version_text format string with the version name from CommonUtils.
            appVersionTV.setText(String.format(getString(R.string.app_version_text), CommonUtils.getAppVersionName((Context) this)));
        }
        // The title uses the same flag as the layout choice above: push_notifications in news
        // mode, about otherwise.
        if (isNews) {
            title.setText(getString(R.string.push_notifications));
        } else {
            title.setText(getString(R.string.about));
        }
    }

    private void setupListeners() {
        privacyPolicy.setOnClickListener(this);
        tosLayout.setOnClickListener(this);
        // Toolbar navigation goes through onBackPressed, so it sets RESULT_OK; the imgBack handler
        // below calls finish directly and skips that result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller's
        // onActivityResult sees RESULT_OK.
        setResult(Activity.RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String url;
        switch (buttonView.getId()) {
            case R.id.push_enable_disable_btn:
                if (isChecked) {
                    // Logged-in users post to the user-scoped device endpoint and others to the
                    // plain device endpoint; the second argument labels the request.
                    if(CommonUtils.isLoggedIn())
                        url = "https://apis.esports-app.example/v1/user/device/enable-push-notifications/";
                    else
                        url = "https://apis.esports-app.example/v1/device/enable-push-notifications/";
                    settingsApi.postSettings(url, "Enable Push Notification");
                    // Setting the switch to the value it already holds does not notify listeners
                    // again, so this call does not recurse into onCheckedChanged.
                    pushEnableDisableBtn.setChecked(true);
                } else {
                    if(CommonUtils.isLoggedIn())
                        url = "https://apis.esports-app.example/v1/user/device/disable-push-notifications/";
                    else
                        url = "https://apis.esports-app.example/v1/device/disable-push-notifications/";
                    settingsApi.postSettings(url, "Disable Push Notification");
                    pushEnableDisableBtn.setChecked(false);
                }
                break;
            default:
                // Any other button id is only logged.
                Log.d("BUTTON ID", "error");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_policy_layout:
                openPrivacyPolicy();
                break;
            case R.id.tos_layout:
                openTermsOfService();
                break;
            default:
                Log.d("CLICK ID", "error");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_app);
        // bind must run before initContent and setupListeners, because both dereference bound
        // views.
        ButterKnife.bind(this);
        initContent();
        setupListeners();
        LogUtils.log("About");
        Amplitude.getInstance().logEvent("About");
    }

    /**
     * SettingsApi results and errors are ignored here, so the switch keeps whatever state the user
     * set.
     */
    @Override
    public void onRequestSuccess(String response, String requestTag, int requestCode) {
    }

    @Override
    public void onRequestError(VolleyError error, String requestTag, int requestCode) {
    }
}
