/*
 * Shows one live esports series as a page: the two teams' icons, names and score, the viewer and
 * comment counts, and the game and tournament. The series comes in as a Parcelable argument set by
 * newInstance. It is read in onCreateView after the views are bound and drawn in onViewCreated.
 * Taps open a chat screen for the first stream, open the series detail screen, or reveal a hidden
 * score. A reveal also posts a request through an ApiClient, whose callbacks come back to this
 * fragment.
 */
package com.torrilor.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrilor.R;
import com.torrilor.activities.ChatScreenActivity;
import com.torrilor.activities.SeriesDetailActivity;
import com.torrilor.model.HomeTabV2.Live.Series;
import com.torrilor.utils.CommonUtils;

import app.callback.RequestListener;
import app.network.ApiClient;

import java.text.DecimalFormat;
import java.util.Objects;

public class HomeLiveMatchesFragment extends Fragment implements RequestListener {
  private Unbinder unbinder;
  /**
   * Filled by readArguments; it stays null if the "liveMatch" argument is absent.
   */
  private Series series;
  /**
   * Set in onAttach and read in onResume, so it exists before any screen is reported.
   */
  private FirebaseAnalytics analytics;
  /**
   * Created in onCreateView with this fragment as its listener, so request results arrive in
   * onRequestError and onRequestSuccess.
   */
  private ApiClient apiClient;

  @BindView(R.id.teamOneIcon)
  ImageView teamOneIcon;
  @BindView(R.id.teamTwoIcon)
  ImageView teamTwoIcon;

  @BindView(R.id.teamOneTitle)
  TextView teamOneTitle;
  @BindView(R.id.watchNowBtn)
  Button watchNowBtn;
  @BindView(R.id.scoreBoard)
  TextView scoreBoard;
  @BindView(R.id.viewers)
  TextView viewers;
  @BindView(R.id.chats)
  TextView chats;
  @BindView(R.id.teamTwoTitle)
  TextView teamTwoTitle;
  @BindView(R.id.leagueIcon)
  ImageView leagueIcon;
  @BindView(R.id.leagueTitle)
  TextView leagueTitle;
  @BindView(R.id.liveButton)
  Button liveButton;
  @BindView(R.id.rootLayout)
  ConstraintLayout rootLayout;
  @BindView(R.id.hideSpoiler)
  ImageView hideSpoiler;

  // Counts of a thousand or more are shown in thousands, e.g. "12K".
  private String formatCount(int count) {
    if (count >= 1000) {
      // The "##" pattern has no fraction digits, so the quotient is rounded to a whole number
      // using the default half-even mode: 12345 gives 12.345 and "12K", 1500 gives 1.5 and "2K",
      // and 2500 also gives "2K".
      DecimalFormat decimalFormat = new DecimalFormat("##");
      return decimalFormat.format((double) count / 1000) + "K";
    }
    return String.valueOf(count);
  }

  /**
   * Stores the series under the "liveMatch" key, the same key readArguments reads back.
   */
  public static HomeLiveMatchesFragment newInstance(Series series) {
    HomeLiveMatchesFragment fragment = new HomeLiveMatchesFragment();
    Bundle bundle = new Bundle();
    bundle.putParcelable("liveMatch", series);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The score is made INVISIBLE rather than GONE, so it keeps its place in the layout while
   * hidden; the spoiler cover is removed with GONE when the score is revealed.
   */
  private void updateSpoilerVisibility(boolean shouldHide) {
    if (shouldHide) {
      scoreBoard.setVisibility(View.INVISIBLE);
      hideSpoiler.setVisibility(View.VISIBLE);
    } else {
      scoreBoard.setVisibility(View.VISIBLE);
      hideSpoiler.setVisibility(View.GONE);
    }
  }

  private void readArguments() {
    if ((getArguments() != null) && (getArguments().getParcelable("liveMatch") != null)) {
      series = getArguments().getParcelable("liveMatch");
    }
  }

  private void bindMatchData() {
    // With no rosters nothing is bound, including the viewer count, league and chat count further
    // down.
    if (series.getRosters() == null || series.getRosters().isEmpty()) {
      return;
    }


    // Each score stays 0 when its roster has no score or no team.
    int teamOneScore = 0;
    int teamTwoScore = 0;

    if (!series.getRosters().get(0).getTeams().isEmpty()) {
      CommonUtils.loadImageDirect(
          series.getRosters().get(0).getTeams().get(0).getImages().getThumbnail(), teamOneIcon);

      teamOneTitle.setText(series.getRosters().get(0).getTeams().get(0).getName());
      if (series.getRosters().get(0).getScore() != null) {
        teamOneScore = series.getRosters().get(0).getScore();
      }
    }

    // The score line is written only when a second roster with at least one team exists; otherwise
    // scoreBoard keeps its layout text. Example: roster scores 3 and null give "3  -  0".
    if (series.getRosters().size() > 1) {
      if (!series.getRosters().get(1).getTeams().isEmpty()) {
        CommonUtils.loadImageDirect(
            series.getRosters().get(1).getTeams().get(0).getImages().getThumbnail(), teamTwoIcon);

        teamTwoTitle.setText(series.getRosters().get(1).getTeams().get(0).getName());

        if (series.getRosters().get(1).getScore() != null) {
          teamTwoScore = series.getRosters().get(1).getScore();
        }

        String scoreText = teamOneScore + "  -  " + teamTwoScore;
        scoreBoard.setText(scoreText);
      }
    }
    viewers.setText(formatCount(series.getTotalViewerCount()));
    CommonUtils.loadImage(series.getGame().getImages().getSquare(), leagueIcon);
    leagueTitle.setText(series.getTournament().getTitle());
    chats.setText(String.valueOf(series.getComments().getTotalCount()));

    // Applied last, so the score already written is hidden or shown according to the series flag.
    updateSpoilerVisibility(series.getHideScores());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulls the bound view fields, so no code may touch the views after the view is destroyed.
    unbinder.unbind();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reports this fragment's class name as both the screen name and the screen class.
    if (getActivity() != null) {
      analytics.setCurrentScreen(
          getActivity(),
          HomeLiveMatchesFragment.class.getSimpleName(),
          HomeLiveMatchesFragment.class.getSimpleName());
    }
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    if (getContext() != null) {
      analytics = FirebaseAnalytics.getInstance(getContext());
    }
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.item_home_viewpager_item, container, false);
    // Views must be bound before anything reads them. readArguments runs here so that series is
    // set before onViewCreated calls bindMatchData.
    unbinder = ButterKnife.bind(this, view);
    apiClient = new ApiClient(this);
    readArguments();
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    bindMatchData();
    watchNowBtn.setOnClickListener(v -> {
      // Only the first stream is used: its username becomes the channel parameter of a Twitch
      // player URL, which is passed to ChatScreenActivity together with the series chat data.
      if (getContext() != null && series.getStreams() != null && !series.getStreams().isEmpty()) {
        Intent intent = new Intent(getContext(), ChatScreenActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("twitch_url", String.format("https://player.twitch.tv/?channel=%1$s", series.getStreams().get(0).getUsername()));
        intent.putExtra("from_matches_tab", true);
        bundle.putSerializable("chat_room_data", series.getChat());
        intent.putExtras(bundle);
        Objects.requireNonNull(getContext()).startActivity(intent);
      }
    });

    rootLayout.setOnClickListener(v -> {
      // Opens the detail screen only when the series has streams, passing the series id as a Long
      // extra.
      if (getContext() != null && series != null && series.getStreams() != null && !series.getStreams().isEmpty()) {
        Intent intent = new Intent(getContext(), SeriesDetailActivity.class);
        intent.putExtra("from_matches_tab", true);
        intent.putExtra("matchId", Long.valueOf(series.getId()));
        Objects.requireNonNull(getContext()).startActivity(intent);
      }
    });

    // The score is revealed on screen at once and the flag is cleared on the series object, so a
    // later bindMatchData on the same object shows the score; the server request is sent at the
    // same time.
    hideSpoiler.setOnClickListener(v -> {
      updateSpoilerVisibility(false);
      revealResults(series.getId());
      series.setHideScores(false);
    });
  }

  /**
   * Posts to the reveal-results endpoint with the series id in its path, tagged "reveal results";
   * nothing is sent until onCreateView has created apiClient.
   */
  public void revealResults(long id) {
    String formattedUrl = String.format("https://api.service.example/v1/esports/series/%1$s/reveal-results/", id);
    if (apiClient != null) {
      apiClient.postRequest("reveal results", formattedUrl);
    }
  }

  @Override
  public void onRequestError(VolleyError error, String requestType, int callbackId) {

  }

  @Override
  public void onRequestSuccess(String result, String requestType, int callbackId) {
  }
}
