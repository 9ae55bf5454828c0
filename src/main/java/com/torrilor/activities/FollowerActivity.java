/*
 * Shows a vertical list of followers or followed users and lets the user follow or unfollow each
 * one. onCreate binds the views, and then initScreen reads the intent extras, builds the list URL
 * and requests it under the "followers" tag. onRequestSuccess parses the reply into userList and a
 * new FollowerListAdapter. This activity is that adapter's listener, so follow and unfollow taps
 * come back to it by position and are posted to the backend.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.adapter.favorites2.FollowerListAdapter;
import com.torrilor.model.profilescreen.FollowerData;
import com.torrilor.model.profilescreen.FollowerResponse;
import com.torrilor.model.profilescreen.UserProfileData;

import app.callback.LoadListener;
import app.callback.RequestListener;
import app.network.ApiRequests;

import java.util.ArrayList;

public class FollowerActivity extends AppCompatActivity implements RequestListener, View.OnClickListener,
    LoadListener {

  /**
   * Expected to be "Followers" or "Following"; it is used both as the page title and to pick the
   * URL. If it is null, no request is made.
   */
  private String screenType = "";
  /**
   * Only used in the URL when isOtherProfile is true.
   */
  private int userId = 0;
  private boolean isOtherProfile = false;
  @BindView(R.id.follow_RV)
  RecyclerView followRV;

  @BindView(R.id.progress_bar)
  ProgressBar progressBar;

  @BindView(R.id.back_button)
  AppCompatImageView backButton;

  @BindView(R.id.title_appbar)
  TextView pageTitle;

  private FollowerListAdapter adapter;
  private ApiRequests presenter;

  private ArrayList<UserProfileData> userList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_followers);
    ButterKnife.bind(this);
    initScreen();
  }

  private void initScreen() {
    // readIntentExtras must run before loadFollowers, because the URL depends on the extras.
    setupBackButton();
    readIntentExtras();
    loadFollowers();
  }

  /**
   * A fresh list and adapter are built on each call. Null or empty results give an empty list
   * rather than leaving the old rows in place.
   */
  private void showFollowers(FollowerData data) {
    userList = new ArrayList<>();

    if (data.getResults() == null || data.getResults().size() == 0) {
      // do nothing
    } else {
      userList.addAll(data.getResults());
    }

    adapter = new FollowerListAdapter(FollowerActivity.this, screenType,
        FollowerActivity.this, userList, isOtherProfile);
    setupRecyclerView(followRV, adapter);
  }

  private void readIntentExtras() {
    screenType = getIntent().getStringExtra("screen_type");
    isOtherProfile = getIntent().getBooleanExtra("is_other_profile", false);
    userId = getIntent().getIntExtra("user_id", 0);
    if (screenType != null) {
      pageTitle.setText(screenType);
    }
  }

  private void setupBackButton() {
    backButton.setOnClickListener(this);
  }

  private void loadFollowers() {
    presenter = new ApiRequests(FollowerActivity.this);
    String followersUrl = "";
    if (screenType != null) {
      if (screenType.equals("Followers")) {
        followersUrl = !isOtherProfile ? "https://backend.example/v1/user/followers/list/"
            : String.format("https://backend.example/v1/user/%1$s/followers/list/", userId);
      } else if (screenType.equals("Following")) {
        followersUrl = !isOtherProfile ? "https://backend.example/v1/user/following/list/"
            : String.format("https://backend.example/v1/user/%1$s/following/list/", userId);
      }
      presenter.getJson(followersUrl, "followers");
    }
  }

  /**
   * Nested scrolling is turned off and a fixed size declared. The layout manager is a vertical
   * LinearLayoutManager.
   */
  private void setupRecyclerView(RecyclerView recyclerView, RecyclerView.Adapter adapter) {
    recyclerView.setAdapter(adapter);
    recyclerView.setHasFixedSize(true);
    recyclerView.setNestedScrollingEnabled(false);

    LinearLayoutManager layoutManager = new LinearLayoutManager(FollowerActivity.this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
  }

  @Override
  public void onRequestSuccess(String response, String requestType, int reqId) {
    switch (requestType) {
      case "followers":
        Gson gson = new Gson();
        FollowerResponse postData = gson.fromJson(response, FollowerResponse.class);
        // The progress bar is hidden only when parsing yields an object; a null parse leaves it
        // showing.
        if (postData != null) {
          showFollowers(postData.getData());
          progressBar.setVisibility(View.GONE);
        }
        break;
      default:
        Log.d("RESPONSE TAG", "Error");
    }
  }

  @Override
  public void onRequestError(VolleyError error, String requestType, int reqId) {
    switch (requestType) {
      case "followers":
        // Only the list request's failure is handled; follow and unfollow failures just log.
        progressBar.setVisibility(View.GONE);
        break;
      default:
        Log.d("RESPONSE FAILURE", "Error");
    }
  }

  @Override
  public void onFollowClick(int position) {
    // The local flag changes before the request is sent, and nothing here reverts it if the post
    // fails. userList must already be loaded, or this throws.
    userList.get(position).setFollowing(true);
    presenter.postUserId("https://backend.example/v1/user/follow-user/", "follow_user", userList.get(position).getId());
  }

  @Override
  public void onUnfollowClick(int position) {
    userList.get(position).setFollowing(false);
    presenter.postUserId("https://backend.example/v1/user/unfollow-user/", "unfollow_user", userList.get(position).getId());
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_button:
        onBackPressed();
        break;

      default:
        Log.d("CLICK ID", "Error");
    }
  }
}
