/*
 * Shows the user's notifications as a paged list that can be pulled to refresh, and reacts to
 * connectivity changes. onCreate binds views, sets up connectivity checks and broadcast receivers,
 * then initData creates the request helpers and fetches the first page through ListViewModel. Each
 * page goes to renderNotifications, which appends to the shared notifications list and either
 * builds the adapter or notifies it. onLoadMore, driven by nextPageUrl and hasNextPage, fetches
 * later pages. Mark-as-read requests reply through onRequestSuccess by tag. The activity reports
 * to its caller with result codes 14, 15 and 17.
 */
package com.torrilor.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.android.volley.VolleyError;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.MerlinBuilder;
import com.novoda.merlin.MerlinsBeard;
import com.torrilor.R;
import com.torrilor.adapter.NotificationAdapter;
import com.torrilor.customdialog.CommentThreadDialog;
import com.torrilor.model.notificationV2.NotificationBaseData;
import com.torrilor.model.notificationV2.Result;

import app.analytics.LogUtils;
import app.callback.ReadyListener;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;
import app.network.ApiRequests;
import app.network.MatchDetailHelper;
import app.viewmodel.ListViewModel;

import app.core.AppInitializer;

import java.util.ArrayList;
import java.util.Optional;

public class NotificationCenterActivity extends AppCompatActivity implements View.OnClickListener
    , RequestListener, ReadyListener, SwipeRefreshLayout.OnRefreshListener, ResultService  {

  @BindView(R.id.list_notifications)
  RecyclerView listNotifications;
  @BindView(R.id.img_back_notification)
  AppCompatImageView imgBack;
  @BindView(R.id.txt_no_notification)
  TextView txtNoNotification;
  @BindView(R.id.p_bar)
  ProgressBar progressBar;
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout swipeRefresh;
  @BindView(R.id.root_layout)
  RelativeLayout rootLayout;
  @BindView(R.id.view_no_notification)
  RelativeLayout viewNoNotification;
  @BindView(R.id.img_torrilor_large)
  AppCompatImageView imgTorrilor;
  @BindView(R.id.view_no_internet)
  RelativeLayout viewNoInternet;
  @BindView(R.id.view_retry)
  RelativeLayout viewRetry;
  @BindView(R.id.txt_offline)
  TextView txtOffline;
  @BindView(R.id.markAllAsRead)
  TextView markAllAsReadButton;

  /**
   * Each new adapter receives this list. Renders append to it and onRefresh clears it, and each
   * change is followed by notifyDataSetChanged.
   */
  private final ArrayList<Result> notifications = new ArrayList<>();
  private NotificationAdapter adapter;
  /**
   * Created in initData. It sends both mark-as-read requests, and its replies come back to
   * onRequestSuccess and onRequestError.
   */
  private MatchDetailHelper notificationPresenter;
  private ApiRequests predictionPresenter;
  /**
   * Used for one-off connectivity checks, in onCreate and when retry is tapped.
   */
  private MerlinsBeard networkChecker;
  /**
   * True only while the last rendered page reported a next URL. It gates onLoadMore from asking for
   * more.
   */
  private boolean hasNextPage = false;
  /**
   * Once set by onLoadMore it stays true, so later renders only notify the existing adapter instead
   * of rebuilding it.
   */
  private boolean loadingMore = false;
  /**
   * Holds the last non-null next URL. It is not cleared when a page has no next link, so
   * hasNextPage is what actually stops further paging.
   */
  private String nextPageUrl;
  /**
   * Built in onCreate, bound in onResume and unbound in onPause, so it only tracks connectivity
   * while the screen is in the foreground.
   */
  private Merlin connectivity;

  private ListViewModel viewModel;
  /**
   * Created in registerReceivers, registered at the end of onCreate for the INTERNET_LOST and
   * INTERNET_RECONNECTED actions, and unregistered in onDestroy.
   */
  private BroadcastReceiver offlineReceiver, onlineReceiver;

  /**
   * Routes the back icon, the mark-all button and the retry panel to onClick, and swipe gestures
   * to onRefresh.
   */
  private void setupListeners() {
    imgBack.setOnClickListener(this);
    markAllAsReadButton.setOnClickListener(this);
    swipeRefresh.setOnRefreshListener(this);
    viewRetry.setOnClickListener(this);
    // Multiplying the indeterminate drawable by opaque red tints the spinner red.
    progressBar.getIndeterminateDrawable().setColorFilter(0xFFFF0000, PorterDuff.Mode.MULTIPLY);
  }

  /**
   * Only creates the receivers. Registration happens later in onCreate, after the views they touch
   * are bound.
   */
  private void registerReceivers() {
    offlineReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        if (progressBar != null) {
          progressBar.setVisibility(View.GONE);
        }
        showOffline(NotificationCenterActivity.this.getString(R.string.currently_offline));
      }
    };
    onlineReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        hideOffline();
        // The adapter is still null when no page with results has been rendered, so reconnecting
        // then restarts the whole initial load, including new request helpers.
        if (adapter == null) { //reload notifications if adapter is null
          initData();
        }
      }
    };
  }

  /**
   * Runs only after the server confirms mark-all. It flags every loaded item as read so the list
   * matches without refetching, and sets result 17 for the caller.
   */
  private void markAllLocallyRead() {
    if (notifications != null) {
      for (int i = 0; i < notifications.size(); i++) {
        notifications.get(i).setRead(true);
      }
      if (adapter != null)
        adapter.notifyDataSetChanged();
      setResult(17);
    }
  }

  /**
   * Builds a new adapter each time, passing the current hasNextPage, so it must run after
   * renderNotifications has updated paging state.
   */
  private void setupRecycler() {
    adapter = new NotificationAdapter(notifications, this, this, hasNextPage);
    LinearLayoutManager mgr = new LinearLayoutManager(this);
    mgr.setOrientation(LinearLayoutManager.VERTICAL);
    listNotifications.setLayoutManager(mgr);
    listNotifications.setItemAnimator(new DefaultItemAnimator());
    listNotifications.setAdapter(adapter);
  }

  private void requestMarkAllAsRead() {
    // The reply carries the tag update_notification_mark_all, which onRequestSuccess turns into
    // markAllLocallyRead.
    notificationPresenter.fetchProfileData("https://apis.service.example/v1/notifications/mark-all-as-read/", "update_notification_mark_all");
  }

  /**
   * Each call registers a new observer tied to this activity's lifecycle. Data goes to
   * renderNotifications, and an error message is shown in the offline panel.
   */
  private void loadNotifications(String pageUrl) {
    viewModel.getItem(pageUrl)
            .observe(this, result -> {
              progressBar.setVisibility(View.GONE);
              if (result.getData() != null) {
                renderNotifications((NotificationBaseData) result.getData());
              } else if (result.getError() != null) {
                showOffline(result.getError());
              }
            });
  }

  /**
   * A null URL only hides the spinner, so onLoadMore can be fired at the end of the list without a
   * request.
   */
  private void loadNextPage(String pageUrl) {
    if (pageUrl != null) {
      loadNotifications(pageUrl);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Used for both real offline states and request errors, so the text shown can be either the
   * offline string or an error message from the view model.
   */
  private void showOffline(String text) {
    progressBar.setVisibility(View.GONE);
    viewNoInternet.bringToFront();
    viewNoInternet.setVisibility(View.VISIBLE);
    imgTorrilor.setVisibility(View.VISIBLE);
    txtOffline.setText(text);
  }

  private void startLoading() {
    // The spinner is brought to the front so it shows over the list while the first page loads.
    progressBar.setVisibility(View.VISIBLE);
    progressBar.bringToFront();
    fetchNotifications();
  }

  private void loadPredictionPoints() {
    // The reply tag prediction_points is accepted in onRequestSuccess but not acted on.
    predictionPresenter.getUserPointsSummary(0, "prediction_points");
  }

  /**
   * Fetches the first page. It is used by the initial load, by retry and by refresh, and each call
   * adds another observer.
   */
  private void fetchNotifications() {
    viewModel.getAll().observe(this, result -> {
      progressBar.setVisibility(View.GONE);
      if (result.getData() != null) {
        renderNotifications((NotificationBaseData) result.getData());
      } else if (result.getError() != null) {
        showOffline(result.getError());
      }
    });
  }

  private void hideOffline() {
    viewNoInternet.setVisibility(View.GONE);
    imgTorrilor.setVisibility(View.GONE);
  }

  /**
   * The helpers must exist before any request: loadPredictionPoints uses predictionPresenter
   * straight away, and later mark-as-read taps use notificationPresenter.
   */
  private void initData() {
    notificationPresenter = new MatchDetailHelper(this, this);
    predictionPresenter = new ApiRequests(this);
    startLoading();
    loadPredictionPoints();
  }

  /**
   * Clearing and notifying first removes stale rows at once. renderNotifications then appends the
   * fresh page and stops the refresh indicator. Paging fields keep their old values until that
   * page arrives.
   */
  @Override
  public void onRefresh() {
    swipeRefresh.setRefreshing(true);
    notifications.clear();
    if (adapter != null)
      adapter.notifyDataSetChanged();
    fetchNotifications();
  }

  @Override
  public void onMarkAsRead(String aggregatedActivityId) {
    ArrayList<String> activityIDs = new ArrayList<>();
    activityIDs.add(aggregatedActivityId);
    notificationPresenter.postAggregatedActivities("https://apis.service.example/v1/notifications/mark-as-read/",
            "update_notification", activityIDs);
  }

  @Override
  public void onBackPressed(){
    // Result 15 is also set by the back icon and after a single mark-as-read, so the caller sees
    // the same code on any of these paths.
    setResult(15);
    super.onBackPressed();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.img_back_notification:
        setResult(15);
        finish();
        break;
      case R.id.view_retry:
        // Retry hides the panel first, then re-checks connectivity. It either restarts the
        // first-page load or shows the offline panel again.
        viewNoInternet.setVisibility(View.GONE);
        if (networkChecker.isConnected()) {
          imgTorrilor.setVisibility(View.GONE);
          startLoading();
        } else
          showOffline(getString(R.string.currently_offline));
        break;
      case R.id.markAllAsRead:
        requestMarkAllAsRead();
        break;
      default:
        Log.d("CLICK ID", "Error");
        break;
    }
  }

  /**
   * Order matters: views are bound before anything touches them, and the view model is obtained
   * before initData starts loading. The receivers exist before they are registered at the end.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_notification_center);
    ButterKnife.bind(this);

    viewModel = ViewModelProviders.of(this).get(ListViewModel.class);

    MerlinBuilder builder = new Merlin.Builder();
    // withAllCallbacks enables every connectivity callback type on the Merlin instance before
    // build.
    builder.withAllCallbacks();
    connectivity = builder.build(this);
    networkChecker = MerlinsBeard.from(this);
    registerReceivers();
    // Sets the initial offline panel from a one-off check, because the receivers only report later
    // changes.
    if (networkChecker.isConnected())
      hideOffline();
    else
      showOffline(getString(R.string.currently_offline));
    setupListeners();
    initData();
    LogUtils.log("Notification Center");
    Amplitude.getInstance().logEvent("Notification Center");
    AppInitializer.refresh();
    registerReceiver(offlineReceiver, new IntentFilter("INTERNET_LOST"));
    registerReceiver(onlineReceiver, new IntentFilter("INTERNET_RECONNECTED"));
  }

  @Override
  protected void onDestroy() {
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
    // Catching it lets onDestroy still reach super.onDestroy.
    try{
      unregisterReceiver(offlineReceiver);
      unregisterReceiver(onlineReceiver);
    }catch (IllegalArgumentException e){
      e.printStackTrace();
    }
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
    connectivity.unbind();
  }

  @Override
  protected void onResume() {
    super.onResume();
    connectivity.bind();
  }

  /**
   * Example: a first page of 10 results with a next URL stores that URL, sets hasNextPage, grows
   * the list to 10 and builds the adapter because loadingMore is still false. A later page after
   * onLoadMore just notifies. An empty page shows the empty view only if nothing was loaded
   * before. The unread-count check at the end runs last, so a count of 0 hides the mark-all button
   * even after it was just made visible.
   */
  private void renderNotifications(NotificationBaseData data) {
    if (data.getData() != null && data.getData().getResults() != null && !data.getData().getResults().isEmpty()) {
      markAllAsReadButton.setVisibility(View.VISIBLE);
      viewNoNotification.setVisibility(View.GONE);
      if (data.getData().getNext() != null) {
        nextPageUrl = data.getData().getNext();
        hasNextPage = true;
      }
      else hasNextPage = false;
      notifications.addAll(data.getData().getResults());
      if (!loadingMore)
        setupRecycler();
      else
        adapter.notifyDataSetChanged();

    } else {
      if (notifications.size() == 0) {
        viewNoNotification.setVisibility(View.VISIBLE);
      }
      markAllAsReadButton.setVisibility(View.VISIBLE);
    }
    progressBar.setVisibility(View.GONE);
    // Stops the pull-to-refresh indicator for both the initial load and refresh, since both reach
    // this method.
    swipeRefresh.setRefreshing(false);
    if(data.getData() != null && data.getData().getUnreadCount() == 0){
      markAllAsReadButton.setVisibility(View.GONE);
    }
  }

  @Override
  public void onRequestSuccess(String json, String tag, int callbackId){
    // Replies are told apart only by the tag given when the request was made. Any unknown tag
    // shows the empty-list view.
    switch(tag){
      case "get_notification":
        break;
      case "update_notification_mark_all":
        markAllLocallyRead();
        break;
      case "update_notification":
        setResult(15);
        break;
      case "prediction_points":
        break;
      default:
        viewNoNotification.setVisibility(View.VISIBLE);
        Log.d("SUCCESS TAG", "Error");
        break;
    }
  }

  @Override
  public void onRequestError(VolleyError error, String tag, int callbackId) {
    progressBar.setVisibility(View.GONE);
    viewNoNotification.setVisibility(View.VISIBLE);
    if (error.getLocalizedMessage() != null) {
      showOffline(getString(R.string.cannot_reach_torrilor));
    }
  }

  @Override
  public void onOpenComment(int commentId, int targetId, boolean showDialog, boolean fromHeadline) {
    if (showDialog) {
      CommentThreadDialog commentThreadDialog = new CommentThreadDialog(this, this,
              commentId, targetId, fromHeadline,null,"");
      commentThreadDialog.show();
    } else {
      setResult(14);
      finish();
    }
  }

  @Override
  public void onLoadMore() {
    // Both conditions are needed, because nextPageUrl keeps an old value after the last page.
    // Setting loadingMore makes later renders notify the current adapter instead of rebuilding it.
    if (nextPageUrl != null && hasNextPage) {
      loadingMore = true;
      progressBar.setVisibility(View.VISIBLE);
      loadNextPage(nextPageUrl);
    }
  }

  @Override
  public <T> Optional<Object> onCallSuccess(retrofit2.Response<T> response, Class<T> type,
                                            String tag) {
    // java.util.Optional only exists from API 24 (N), so older devices get null instead of
    // Optional.empty().
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return Optional.empty();
    }
    return null;
  }

  @Override
  public void onCallError(String error, String tag) {
  }
}
