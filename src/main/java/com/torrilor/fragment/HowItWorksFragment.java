/*
 * Shows the how-it-works text as HTML loaded from the server, with an offline panel and a retry
 * button. onCreateView wires everything and makes the first request, and loadHowItWorks checks
 * connectivity through MerlinsBeard before either sending a request tagged how_it_works or showing
 * the offline message. Results come back through the RequestListener callbacks: a success with
 * that tag is parsed with Gson and rendered, and any error shows the cannot-reach message. Merlin
 * is bound only between onResume and onPause, and one onClick routes clicks by view id to back,
 * retry or the edit-prediction screen.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.activities.editprediction.activity.EditPredictionActivity;
import com.torrilor.model.profilescreen.HowItWorksResponse;

import app.callback.RequestListener;
import app.network.ApiRequests;

public class HowItWorksFragment extends Fragment implements View.OnClickListener, RequestListener {

    /**
     * Built in onCreateView, which runs before onResume binds it.
     */
    private Merlin merlin;
    private MerlinsBeard connectionChecker;
    private AppCompatImageView imgBack;
    private FirebaseAnalytics firebaseAnalytics;

    @BindView(R.id.text)
    TextView htmlText;

    @BindView(R.id.img_torrilor_large)
    AppCompatImageView imgTorrilor;
    private RelativeLayout changePredictionLayout;

    @BindView(R.id.txt_offline)
    TextView txtOffline;

    @BindView(R.id.view_no_internet)
    RelativeLayout viewNoInternet;

    @BindView(R.id.view_retry)
    RelativeLayout viewRetry;

    /**
     * These two views are looked up by hand rather than through annotated fields;
     * setClickListeners needs both.
     */
    private void bindViews(View view) {
        this.imgBack = view.findViewById(R.id.img_back);
        this.changePredictionLayout = view.findViewById(R.id.change_my_prediction_layout);
    }

    /**
     * A null response or missing data leaves the text unchanged. Runs of newline, carriage return
     * and tab characters are stripped before HTML parsing, so "<p>a</p>\n\t<p>b</p>" becomes
     * "<p>a</p><p>b</p>".
     */
    private void showHowItWorks(String json) {
        HowItWorksResponse howItWorksResponse = new Gson().fromJson(json, HowItWorksResponse.class);
        if (howItWorksResponse == null || howItWorksResponse.getData() == null) {
            return;
        }
        String html = howItWorksResponse.getData().getHowItWorks();
        if (html != null) {
            html = html.replaceAll("[\\n\\r\\t]+", "");
            this.htmlText.setText(Html.fromHtml(html));
        }
    }

    private void showOffline(String message) {
        this.viewNoInternet.bringToFront();
        this.viewNoInternet.setVisibility(View.VISIBLE);
        this.imgTorrilor.setVisibility(View.VISIBLE);
        this.txtOffline.setText(message);
    }

    /**
     * An offline device gets the offline panel and no request is sent. When online, the panel is
     * hidden before the request, so a retry clears an old error.
     */
    private void loadHowItWorks() {
        if (this.connectionChecker.isConnected()) {
            hideOffline();
            new ApiRequests(this).getHowItWorks("how_it_works");
        } else {
            showOffline(getString(R.string.currently_offline));
        }
    }

    private void hideOffline() {
        this.viewNoInternet.setVisibility(View.GONE);
        this.imgTorrilor.setVisibility(View.GONE);
    }

    /**
     * Opens edit prediction with request code 35.
     */
    private void openEditPrediction() {
        startActivityForResult(new Intent(getContext(), EditPredictionActivity.class), 35);
    }

    /**
     * All three listeners route to onClick; viewRetry comes from ButterKnife, so binding must have
     * run first.
     */
    private void setClickListeners() {
        this.imgBack.setOnClickListener(this);
        this.changePredictionLayout.setOnClickListener(this);
        this.viewRetry.setOnClickListener(this);
    }

    /**
     * Connectivity monitoring is unbound here and bound again in onResume, so it runs only while
     * the fragment is active.
     */
    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        this.merlin.unbind();
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        this.merlin.bind();
        if (getActivity() != null) {
            this.firebaseAnalytics.setCurrentScreen(getActivity(), HowItWorksFragment.class.getSimpleName(), HowItWorksFragment.class.getSimpleName());
        }
    }

    /**
     * Analytics is obtained here, before onResume reads it.
     */
    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.change_my_prediction_layout) {
            // The back button returns to the previous screen; any other unknown id only logs.
            if (id == R.id.img_back) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            } else if (id != R.id.view_retry) {
                Log.d("CLICK ID", "Error");
            } else {
                loadHowItWorks();
            }
        } else {
            openEditPrediction();
        }
    }

    /**
     * Runs in this order: ButterKnife binding, then Merlin and the connection checker, then the
     * manual views and listeners, and last the request, which needs connectionChecker and the
     * bound offline views.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.activity_how_it_works, container, false);
        ButterKnife.bind(this, view);
        MerlinBuilder builder = new Merlin.Builder();
        builder.withConnectableCallbacks();
        this.merlin = builder.build(getContext());
        this.connectionChecker = MerlinsBeard.from(getContext());
        bindViews(view);
        setClickListeners();
        loadHowItWorks();
        return view;
    }

    @Override // app.callback.RequestListener
    public void onRequestError(VolleyError volleyError, String tag, int callbackId) {
        // Shown only while the fragment is attached, since getString needs a context.
        if (getActivity() != null && isAdded()) {
            showOffline(getString(R.string.cannot_reach_torrilor));
        }
    }

    @Override // app.callback.RequestListener
    public void onRequestSuccess(String response, String tag, int callbackId) {
        // Responses with any other tag are only logged.
        if (!tag.equals("how_it_works")) {
            Log.d("RESPONSE TAG", "Error");
        } else {
            showHowItWorks(response);
        }
    }
}
