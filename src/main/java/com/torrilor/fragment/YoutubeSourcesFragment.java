/*
 * Lists YouTube accounts in a vertical RecyclerView. The game-specific list loads first, and the
 * general list is requested only after game-specific data arrives. onActivityCreated runs
 * setupViews, which sets the layout manager and adapter and then sends the first request.
 * onRequestSuccess routes each response by its tag to a handler that parses it with Gson and adds
 * the accounts to the adapter. enableVideo and disableVideo post an account id through the same
 * requester.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.FeedAccountAdapter;
import com.torrilor.model.YoutubeFeedListResponse;

import app.callback.RequestListener;
import app.network.RefreshRequester;

public class YoutubeSourcesFragment extends Fragment implements RequestListener {
    @BindView(R.id.social_stream_rv)
    RecyclerView youtubeSourcesRV;

    @BindView(R.id.progress_bar)
    ProgressBar pBar;

    private FirebaseAnalytics analytics;

    /**
     * Created in loadGameSpecificFeed, so enableVideo and disableVideo work only after setupViews
     * has run.
     */
    private RefreshRequester feedRequester;
    private FeedAccountAdapter sourcesAdapter;

    @Override
    public void onRequestSuccess(String response, String tag, int callbackId) {
        // A switch on a null tag throws. Tags such as EnableYoutubeVideo or DisableYoutubeVideo
        // fall to the default branch and are only logged.
        switch (tag) {
            case "YouTubeFeedListGameSpecific":
                // The spinner is hidden on the first response, or in onRequestError if that
                // request fails.
                pBar.setVisibility(View.GONE);
                handleGameSpecificFeed(response);
                break;
            case "youTubeFeedListGeneral":
                handleGeneralFeed(response);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    @Override
    public void onRequestError(VolleyError error, String tag, int callbackId) {
        // Only the first request's failure is shown to the user; errors for other tags are
        // ignored.
        if ("YouTubeFeedListGameSpecific".equals(tag)) {
            pBar.setVisibility(View.GONE);
            if (getContext() != null) {
                Toast.makeText(getContext(), "Could not load YouTube accounts", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void handleGameSpecificFeed(String response) {
        Gson gson = new Gson();
        // When data is null, no accounts are added and the general list is never requested.
        YoutubeFeedListResponse youTubeSources = gson.fromJson(response, YoutubeFeedListResponse.class);
        if (youTubeSources.getData() != null) {
            sourcesAdapter.addAccounts(youTubeSources.getData());
            feedRequester.fetchUrl("https://api.service.example/v1/user/youtube-accounts/general/", "youTubeFeedListGeneral" );
        }
    }

    private void handleGeneralFeed(String response) {
        Gson gson = new Gson();
        YoutubeFeedListResponse youTubeSources = gson.fromJson(response, YoutubeFeedListResponse.class);
        // The general accounts go to the same adapter that already holds the game-specific ones.
        sourcesAdapter.addAccounts(youTubeSources.getData());
    }

    private void setupViews() {
        setupLayoutManager();
        setupAdapter();
        loadGameSpecificFeed();
    }

    private void setupAdapter() {
        sourcesAdapter = new FeedAccountAdapter(this);
        youtubeSourcesRV.setAdapter(sourcesAdapter);
    }

    private void loadGameSpecificFeed() {
        // The fragment is the listener, so responses come back to onRequestSuccess and
        // onRequestError.
        feedRequester = new RefreshRequester(this);
        pBar.setVisibility(View.VISIBLE);
        feedRequester.fetchUrl("https://api.service.example/v1/user/youtube-accounts/game-specific/", "YouTubeFeedListGameSpecific" );
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        youtubeSourcesRV.setLayoutManager(layoutManager);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(), YoutubeSourcesFragment.class.getSimpleName(), YoutubeSourcesFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(@Nullable Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the bound views exist when setupViews uses them.
        setupViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Shares the fragment_social_stream_settings layout, whose social_stream_rv and
        // progress_bar ids are the ones bound here.
        View view = inflater.inflate(R.layout.fragment_social_stream_settings, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Posts the account id with its own tag; the response is only logged.
     */
    public void enableVideo(String id) {
        feedRequester.postAccountId(id, "https://api.service.example/v1/user/youtube-account/enable/", "EnableYoutubeVideo");
    }

    public void disableVideo(String id) {
        feedRequester.postAccountId(id, "https://api.service.example/v1/user/youtube-account/disable/", "DisableYoutubeVideo");
    }
}
