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
import com.novoda.merlin.r;
import com.novoda.merlin.s;
import com.novoda.merlin.x;
import com.torrilor.R;
import com.torrilor.activities.editprediction.activity.EditPredictionActivity;
import com.torrilor.model.profilescreen.HowItWorksResponse;

import app.callback.RequestListener;
import app.network.ApiRequests;

/**
 * Shows the server's How It Works HTML, with an offline panel and retry when the network is down
 * or the request fails.
 */
public class HowItWorksFragment extends Fragment implements View.OnClickListener, RequestListener {

    private r merlin;
    private x connectionChecker;
    private AppCompatImageView imgBack;
    private FirebaseAnalytics firebaseAnalytics;

    @BindView
    TextView htmlText;

    @BindView
    AppCompatImageView imgTorrilor;
    private RelativeLayout changePredictionLayout;

    @BindView
    TextView txtOffline;

    @BindView
    RelativeLayout viewNoInternet;

    @BindView
    RelativeLayout viewRetry;

    private void bindViews(View view) {
        this.imgBack = view.findViewById(R.id.img_back);
        this.changePredictionLayout = view.findViewById(R.id.change_my_prediction_layout);
    }

    private void showHowItWorks(String str) {
        HowItWorksResponse howItWorksResponse = new Gson().fromJson(str, HowItWorksResponse.class);
        if (howItWorksResponse == null || howItWorksResponse.getData() == null) {
            return;
        }
        String html = howItWorksResponse.getData().getHowItWorks();
        if (html != null) {
            // Strips newlines, carriage returns and tabs before rendering. Html.fromHtml collapses
            // whitespace anyway, so this only removes runs of these characters.
            html = html.replaceAll("[\\n\\r\\t]+", "");
            this.htmlText.setText(Html.fromHtml(html));
        }
    }

    private void showOffline(String str) {
        this.viewNoInternet.bringToFront();
        this.viewNoInternet.setVisibility(View.VISIBLE);
        this.imgTorrilor.setVisibility(View.VISIBLE);
        this.txtOffline.setText(str);
    }

    private void loadHowItWorks() {
        // Checks connectivity first, so no request is sent while offline.
        if (this.connectionChecker.a()) {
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

    private void openEditPrediction() {
        // Started for a result with request code 35.
        startActivityForResult(new Intent(i0(), EditPredictionActivity.class), 35);
    }

    private void setClickListeners() {
        this.imgBack.setOnClickListener(this);
        this.changePredictionLayout.setOnClickListener(this);
        this.viewRetry.setOnClickListener(this);
    }

    /**
     * Connectivity monitoring is unbound here and bound again in Z0, so it runs only while the
     * fragment is active.
     */
    @Override // androidx.fragment.app.Fragment
    public void Y0() {
        super.Y0();
        this.merlin.b();
    }

    @Override // androidx.fragment.app.Fragment
    public void Z0() {
        super.Z0();
        this.merlin.a();
        if (b0() != null) {
            this.firebaseAnalytics.setCurrentScreen(b0(), HowItWorksFragment.class.getSimpleName(), HowItWorksFragment.class.getSimpleName());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        if (i0() != null) {
            this.firebaseAnalytics = FirebaseAnalytics.getInstance(i0());
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.change_my_prediction_layout) {
            // The back button is registered as a listener but has no branch here, so a tap only
            // logs.
            if (id != R.id.view_retry) {
                Log.d("CLICK ID", "Error");
            } else {
                loadHowItWorks();
            }
        } else {
            openEditPrediction();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.activity_how_it_works, container, false);
        ButterKnife.bind(this, view);
        // Built before bindViews, and the connection checker is ready before loadHowItWorks runs.
        s builder = new r.a();
        builder.a();
        this.merlin = builder.a(i0());
        this.connectionChecker = x.a(i0());
        bindViews(view);
        setClickListeners();
        loadHowItWorks();
        return view;
    }

    @Override // app.callback.RequestListener
    public void onRequestError(VolleyError volleyError, String tag, int number) {
        // Shows the error only while the fragment is still attached and added.
        if (b0() != null && J0()) {
            showOffline(getString(R.string.cannot_reach_torrilor));
        }
    }

    @Override // app.callback.RequestListener
    public void onRequestSuccess(String response, String tag, int number) {
        if (!tag.equals("how_it_works")) {
            Log.d("RESPONSE TAG", "Error");
        } else {
            showHowItWorks(response);
        }
    }
}
