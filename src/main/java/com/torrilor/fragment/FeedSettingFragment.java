/*
 * Lists the user's RSS and YouTube feed accounts in one vertical list and sends enable or disable
 * requests for them. Once the activity is created, it sets up the list and adapter and fetches the
 * game-specific RSS feeds. Each reply is parsed with Gson and its accounts are added to the same
 * adapter, and the handler then fetches the next list, so the requests run one after another.
 * FeedAccountsAdapter is constructed with this fragment, and the public enable and disable methods
 * take feed or account ids.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.FeedAccountsAdapter;
import com.torrilor.model.RssFeedListResponse;

import app.network.RefreshRequester;
import app.callback.RequestListener;

public class FeedSettingFragment extends Fragment implements RequestListener {

    @BindView(com.torrilor.R.id.feed_setting_rv)
    RecyclerView feedSettingsRV;

    @BindView(com.torrilor.R.id.progress_bar)
    ProgressBar progressBar;

    private FirebaseAnalytics analytics;
    private FeedAccountsAdapter feedAdapter;
    private RefreshRequester requestHelper;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    /**
     * Order matters: the layout manager and adapter must exist before loadRssFeeds, because the
     * first reply adds accounts to feedAdapter.
     */
    private void initViews() {
        setupLayoutManager();
        setupAdapter();
        loadRssFeeds();
    }

    private void setupAdapter() {
        feedAdapter = new FeedAccountsAdapter(this);
        feedSettingsRV.setAdapter(feedAdapter);
    }

    private void loadRssFeeds() {
        // requestHelper is created only here, so the public enable and disable methods need this
        // load to have started first.
        requestHelper = new RefreshRequester(this);
        progressBar.setVisibility(View.VISIBLE);
        requestHelper.fetchUrl("https://apis.fanapp.example/v1/user/rss-feeds/game-specific/","RssFeedListGameSpecific");
    }

    /**
     * Posts the account id to the disable endpoint with tag "DisableYoutubeVideo";
     * enableYoutubeVideo does the same with the enable endpoint.
     */
    public void disableYoutubeVideo(String accountId){
        requestHelper.postAccountId(accountId,"https://apis.fanapp.example/v1/user/youtube-account/disable/","DisableYoutubeVideo");
    }

    public void enableYoutubeVideo(String accountId){
        requestHelper.postAccountId(accountId,"https://apis.fanapp.example/v1/user/youtube-account/enable/","EnableYoutubeVideo");
    }



    @Override
    public void onRequestSuccess(String response, String requestType, int id) {
        // Each tag selects the next step of the chain: the game-specific RSS reply hides the
        // progress bar and leads to the general feeds request. That request's reply leads to the
        // YouTube request, and other tags are only logged.
        switch (requestType) {
            case "RssFeedListGameSpecific":
                progressBar.setVisibility(View.GONE);
                handleGeneralFeeds(response);
                break;
            case "RssFeedListGeneral":
                handleYouTubeFeeds(response);
                break;
            default:
                Log.d("RESPONSE TAG", "Error");
        }
    }

    /**
     * Parses the reply to the first request and appends its accounts. It then requests the general
     * feed groups under the tag "RssFeedListGeneral".
     */
    private void handleGeneralFeeds(String url) {
        RssFeedListResponse response = new Gson().fromJson(url, RssFeedListResponse.class);
        feedAdapter.addAccounts(response.getData());
        requestHelper.fetchUrl("https://apis.fanapp.example/v1/user/general-rss-feeds-groups/list/", "RssFeedListGeneral");
    }

    /**
     * Parses the general feed groups reply and appends its accounts after the first batch. It then
     * requests the game-specific YouTube accounts.
     */
    private void handleYouTubeFeeds(String url) {
        RssFeedListResponse response = new Gson().fromJson(url, RssFeedListResponse.class);
        feedAdapter.addAccounts(response.getData());
        requestHelper.fetchUrl("https://apis.fanapp.example/v1/user/youtube-accounts/game-specific/", "YouTubeFeedListGameSpecific");
    }

    /**
     * isGroup selects the endpoint: a group is enabled by id alone, and a single feed by id
     * together with feed_id. disableRssFeed mirrors this.
     */
    public void enableRssFeed(int id,String feed_id,boolean isGroup) {
        if (isGroup){
            requestHelper.postId("https://apis.fanapp.example/v1/user/rss-feed-group/enable/", "Enable Rss Feed Group",id);
        }else {
            requestHelper.postIdAndUrl("https://apis.fanapp.example/v1/user/rss-feed/enable/","EnableRssFeed",id,feed_id);
        }
    }

    public void disableRssFeed(int id,String feed_id,boolean isGroup) {
        if (isGroup){
            requestHelper.postId("https://apis.fanapp.example/v1/user/rss-feed-group/disable/", "Disable Rss Feed Group",id);
        }else {
            requestHelper.postIdAndUrl("https://apis.fanapp.example/v1/user/rss-feed/disable/","DisableRssFeed",id,feed_id);
        }
    }

    @Override
    public void onRequestError(VolleyError error, String requestType, int id) {
        // Hides the progress bar after any failed request, but only while the fragment is
        // attached; accounts already added stay in the list.
        if (getActivity() != null && isAdded()) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private void setupLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        feedSettingsRV.setLayoutManager(layoutManager);
        feedSettingsRV.setNestedScrollingEnabled(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            analytics.setCurrentScreen(getActivity(),
                    FeedSettingFragment.class.getSimpleName(),
                    FeedSettingFragment.class.getSimpleName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() != null) {
            analytics = FirebaseAnalytics.getInstance(getContext());
        }
    }
}
