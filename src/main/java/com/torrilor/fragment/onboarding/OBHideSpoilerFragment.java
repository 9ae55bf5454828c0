/*
 * An onboarding step where the user chooses whether match results are shown or hidden. Two
 * tappable layouts stand for the two options. The selected one gets a tick icon and full opacity,
 * the other a circle icon and half opacity. Each tap passes the choice to the host
 * OnBoardingActivity through setHideResults. The lifecycle runs in this order: onAttach creates
 * analytics, onCreateView binds the views, onViewCreated sets up the views and creates a
 * SettingsApi, onActivityCreated creates and registers two connectivity receivers, and onDestroy
 * unregisters them. Those receivers swap the content for a no-internet overlay and back.
 */
package com.torrilor.fragment.onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.onboarding.OnBoardingActivity;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.Fonts;

import app.analytics.LogUtils;
import app.network.SettingsApi;
import app.callback.RequestListener;

public class OBHideSpoilerFragment extends Fragment implements View.OnClickListener, RequestListener {

    /**
     * Static, so every instance of this fragment shares it, and it keeps its value after the
     * fragment is gone. It is set in onViewCreated only when the host is an OnBoardingActivity.
     * The click handlers null-check it before passing on the choice.
     */
    private static OnBoardingActivity onBoardingActivity;

    @BindView(R.id.hide_spoiler_icon)
    AppCompatImageView hideSpoilerIcon;

    @BindView(R.id.hide_spoiler_select_btn)
    AppCompatImageView hideSpoilerSelectBtn;

    @BindView(R.id.show_spoiler_select_btn)
    AppCompatImageView showSpoilerSelectBtn;

    @BindView(R.id.show_spoiler_layout)
    RelativeLayout showSpoilerLayout;

    @BindView(R.id.hide_spoiler_layout)
    RelativeLayout hideSpoilerLayout;

    @BindView(R.id.first_competitor_logo)
    ImageView showSpoilerFirstCompetitorLogo;

    @BindView(R.id.second_competitor_logo)
    ImageView showSpoilerSecondCompetitorLogo;

    @BindView(R.id.hide_spoiler_first_competitor_logo)
    ImageView hideSpoilerFirstCompetitorLogo;

    @BindView(R.id.hide_spoiler_second_competitor_logo)
    ImageView hideSpoilerSecondCompetitorLogo;


    @BindView(R.id.no_internet_layout)
    RelativeLayout noInternetLayout;

    @BindView(R.id.no_internet_txt)
    TextView noInternetText;

    @BindView(R.id.retry_button)
    TextView retryButton;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;

    @BindView(R.id.txt_spoiler)
    TextView txtSpoiler;

    private FirebaseAnalytics analytics;
    /**
     * Created in createReceivers. Lost shows the overlay and restored shows the content again.
     */
    private BroadcastReceiver connectionLostReceiver;
    private BroadcastReceiver connectionRestoredReceiver;

    /**
     * Analytics is created only when a context is available; if it stays null, onResume would fail
     * when it reports the screen.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_onboarding_hide_spoiler, container, false);
        // Fills every @BindView field through OBHideSpoilerFragment_ViewBinding. Any code that
        // touches those fields, such as setupViews, must run after this. The returned Unbinder is
        // not kept, so the fields are never cleared here.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the host is some other activity, the static field keeps whatever value it already
        // had, which may be null.
        if (getActivity() instanceof OnBoardingActivity) {
            onBoardingActivity = (OnBoardingActivity) getActivity();
        }

        // The "onboarding_3" event goes to both analytics back ends each time the view is created,
        // so it is sent again when the view is recreated.
        LogUtils.log("onboarding_3");
        com.amplitude.api.Amplitude.getInstance().logEvent("onboarding_3");
        /**
         * Enable Vector Drawable Compat
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        // setupViews needs the bound views and sets the initial "show results" state. The request
        // listener is created after it.
        setupViews();
        initPresenter();

    }


    /**
     * Raises the overlay above its siblings, sets its message and hides the content. The retry
     * button is bound, but no listener is set on it in this fragment.
     */
    private void showNoInternetMessage(String message) {
        noInternetLayout.bringToFront();
        noInternetLayout.setVisibility(View.VISIBLE);
        noInternetText.setText(message);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Reverses showNoInternetMessage. The overlay's text is left as it was.
     */
    private void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
    }

    /**
     * Only creates the receivers; registering them is done in onActivityCreated and unregistering
     * in onDestroy, so this must run before either.
     */
    private void createReceivers() {
        connectionLostReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // getString needs the fragment attached to a context, so this only works while the
                // fragment is attached.
                showNoInternetMessage(getString(R.string.connection_lost));

            }
        };

        connectionRestoredReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                showContent();

            }
        };
    }

    /**
     * The SettingsApi is built with this fragment as its RequestListener and is not stored. Its
     * results arrive in onRequestSuccess and onRequestError.
     */
    private void initPresenter() {
        new SettingsApi(this);
    }

    /**
     * Sets up the starting state with "show results" selected. This is the same state a tap on
     * show_spoiler_layout produces, so the screen starts as if that option were chosen.
     */
    private void setupViews() {

        // Moves the icon to the top of its parent's child order so it draws over the overlapping
        // views.
        hideSpoilerIcon.bringToFront();

        if (getResources() != null && isAdded()) {
            showSpoilerSelectBtn.setImageResource(R.drawable.ic_event_tick);
            hideSpoilerSelectBtn.setImageResource(R.drawable.ic_circle_new);
            hideSpoilerLayout.setAlpha(0.5f);
            showSpoilerLayout.setAlpha(1.0f);
        }

        // Both layouts share onClick, which tells them apart by view id.
        showSpoilerLayout.setOnClickListener(this);
        hideSpoilerLayout.setOnClickListener(this);

        // The same two fixed logo URLs go into both option layouts, so the two previews show the
        // same match.
        CommonUtils.loadImageDirect("https://img.abiosgaming.com/competitors/Fnatic.png", showSpoilerFirstCompetitorLogo);
        CommonUtils.loadImageDirect("https://img.abiosgaming.com/competitors/Fnatic.png", hideSpoilerFirstCompetitorLogo);
        CommonUtils.loadImageDirect("https://img.abiosgaming.com/casters/C9-Cloud9-logo-no-text.png", showSpoilerSecondCompetitorLogo);
        CommonUtils.loadImageDirect("https://img.abiosgaming.com/casters/C9-Cloud9-logo-no-text.png", hideSpoilerSecondCompetitorLogo);

        txtSpoiler.setTypeface(Fonts.nunitoSemiBold());

    }

    /**
     * An IllegalArgumentException is caught because unregistering a receiver that is not
     * registered throws one; the exception is logged and super.onDestroy() still runs.
     */
    @Override
    public void onDestroy() {
        try {
            // Both receivers are unregistered from the activity they were registered on. If the
            // first call throws, the second is skipped.
            getActivity().unregisterReceiver(connectionLostReceiver);
            getActivity().unregisterReceiver(connectionRestoredReceiver);
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // The class's simple name is used both as the screen name and as the class override.
            // This relies on onAttach having set analytics.
            analytics.setCurrentScreen(getActivity(), OBHideSpoilerFragment.class.getSimpleName(), OBHideSpoilerFragment.class.getSimpleName());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receivers are created here, before they are registered. Each call builds new
        // receiver objects, so onDestroy unregisters the most recent pair.
        createReceivers();
        // These are context-registered receivers for the plain actions "INTERNET_LOST" and
        // "INTERNET_RECONNECTED". Whatever sends the connectivity broadcasts must use these exact
        // strings.
        getActivity().registerReceiver(connectionLostReceiver,
                new IntentFilter("INTERNET_LOST"));
        getActivity().registerReceiver(connectionRestoredReceiver,
                new IntentFilter("INTERNET_RECONNECTED"));
    }

    @Override
    public void onClick(View view) {
        // Each branch marks the tapped layout as selected and dims the other. Example: tapping
        // hide_spoiler_layout puts the tick on the hide button, sets show_spoiler_layout to alpha
        // 0.5, and calls setHideResults(true). Tapping the option that is already selected sets
        // the same state again.
        switch (view.getId()) {
            case R.id.hide_spoiler_layout:
                if (getResources() != null && isAdded()) {
                    showSpoilerSelectBtn.setImageResource(R.drawable.ic_circle_new);
                    hideSpoilerSelectBtn.setImageResource(R.drawable.ic_event_tick);
                    showSpoilerLayout.setAlpha(0.5f);
                    hideSpoilerLayout.setAlpha(1.0f);
                }

                if (onBoardingActivity != null) {
                    onBoardingActivity.setHideResults(true);
                }
                break;
            case R.id.show_spoiler_layout:
                if (getResources() != null && isAdded()) {
                    showSpoilerSelectBtn.setImageResource(R.drawable.ic_event_tick);
                    hideSpoilerSelectBtn.setImageResource(R.drawable.ic_circle_new);
                    hideSpoilerLayout.setAlpha(0.5f);
                    showSpoilerLayout.setAlpha(1.0f);
                }

                if (onBoardingActivity != null) {
                    onBoardingActivity.setHideResults(false);
                }
                break;
            default:
                // Any other view id is only logged; nothing else registers this listener in the
                // fragment.
                Log.d("CLICK ID", "Error");
                break;
        }
    }

    @Override
    public void onRequestSuccess(String response, String tag, final int id) {
        // Both known tags are no-ops, and other tags are only logged. A switch on a String throws
        // NullPointerException if the tag is null.
        switch (tag) {
            case "hide_results":

                break;
            case "display_results":

                break;
            default:
                Log.d("RESPONSE TAG", "Error");
                break;
        }

    }

    @Override
    public void onRequestError(VolleyError error, final String tag, int id) {
        // Errors are ignored once the fragment is detached. While attached, the known tags do
        // nothing as well.
        if (getActivity() != null && isAdded()) {
            switch (tag) {
                case "hide_results":

                    break;
                case "display_results":

                    break;
                default:
                    Log.d("VOLLEY ERROR TAG", "Error");
                    break;
            }

        }

    }
}
