/*
 * An onboarding screen that sets up a toolbar and a two-column grid, then requests the onboarding
 * e-sports game list tagged E Sports Games. The JSON reply is re-encoded and parsed into
 * GameListResponse. The Let's Go button moves on to email sign-up with the chosen game ids, but
 * only when something is selected. Replies are dispatched by tag: tagBulkFollow triggers
 * markOnboardingDone, and its TagOnboardingCompleted reply opens MainActivity in a fresh task.
 */
package com.torrilor.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.torrilor.R;
import com.torrilor.model.GameListResponse;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.network.OnboardingDoneRequester;

import java.util.ArrayList;

public class OnBoarding2Activity extends AppCompatActivity
        implements RequestListener
        , View.OnClickListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.lets_go)
  TextView letsGoBtn;
  @BindView(R.id.progress_bar)
  ProgressBar progressBar;
  @BindView(R.id.e_sports_rv)
  RecyclerView eSportsRV;

  /**
   * Created in loadGames. onRequestSuccess calls it for the follow-up request, so replies rely on
   * loadGames having run.
   */
  private OnboardingDoneRequester presenter;

  private int selectedCount;

  /**
   * Sent as the game_ids extra to EmailSignUpActivity. Along with selectedCount, it decides
   * whether Let's Go proceeds.
   */
  private ArrayList<Integer> gameIds;

  private void onTagCompleted() {
    progressBar.setVisibility(View.GONE);
    navigateToMain();
  }

  private void setupClickListeners() {
    letsGoBtn.setOnClickListener(this);
  }

  private void handleGameList(String json) {
    progressBar.setVisibility(View.GONE);
    Gson gson = new Gson();
    // The reply text is converted from ISO-8859-1 to UTF-8 before Gson parses it.
    String utf8FormattedJson = CommonUtils.convertIso88591ToUtf8(json);
    GameListResponse response = gson.fromJson(utf8FormattedJson,
            GameListResponse.class);
    String next = response.getData().getNext();
    next = response.getData().getNext();
  }

  //INITIALIZING
  private void initViews() {
    // gameIds is created first because onClick reads its size. The grid gets its layout manager
    // before the game request is sent.
    gameIds = new ArrayList<>();
    setupToolbar();
    setupGrid();
    loadGames();
    setupClickListeners();
    CommonUtils.expandTouchArea(letsGoBtn);
  }

  private void loadGames() {
    presenter = new OnboardingDoneRequester(this);
    progressBar.setVisibility(View.VISIBLE);
    presenter.postDefaultPreferences("E Sports Games",
            "https://apis.service.example/v1/ga/games/onboarding-esports/");
  }

  private void setupGrid() {
    GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    eSportsRV.setLayoutManager(gridLayoutManager);
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Calls the superclass back handling directly, so the navigation icon acts like the system
        // back key.
        OnBoarding2Activity.super.onBackPressed();
      }
    });
  }

  private void navigateToMain() {
    Intent intent = new Intent(OnBoarding2Activity.this, MainActivity.class);
    // NEW_TASK with CLEAR_TASK removes the onboarding screens, so back from MainActivity does not
    // return here.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.lets_go:
        // With no selection and no game ids, the tap does nothing and the screen stays open.
        if (selectedCount >= 1 || gameIds.size() >= 1) {
          Intent signUpIntent = new Intent(this, EmailSignUpActivity.class);
          signUpIntent.putExtra("game_ids", gameIds);
          CommonUtils.startActivitySlideRight(signUpIntent, this);
          finish();
        }
        break;
      default:
        Log.d("CLICK ID", "Error");
        break;
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_on_boarding2);
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected void onPause() {
    super.onPause();
  }

  @Override
  public void onRequestSuccess(String json, String tag, int callbackId) {
    switch (tag) {
      case "tagBulkFollow":
        // The bulk-follow reply starts the completion request. Its own reply,
        // TagOnboardingCompleted, is what finally opens MainActivity.
        presenter.markOnboardingDone("TagOnboardingCompleted");
        break;
      case "TagOnboardingCompleted":
        onTagCompleted();
        break;
      case "E Sports Games":
        handleGameList(json);
        break;
      default:
        Log.d("SUCCESS TAG", "Error");
        break;
    }
  }

  @Override
  public void onRequestError(VolleyError error, String tag, int callbackId) {
    // Any failed request only hides the spinner. There is no retry or message.
    progressBar.setVisibility(View.GONE);
  }


}
