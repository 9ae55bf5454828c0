/*
 * Lists a series' past meetings that are passed in through the intent, with a back button.
 * onCreate binds views, hooks up back handling, then reads the past_meeting_data list and
 * series_id extras. An adapter is built and attached as a vertical list only when the list is
 * non-empty, and the screen view is logged to analytics.
 */
package com.torrilor.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.torrilor.R;
import com.torrilor.adapter.esports2.PastMeetingsAdapter;
import com.torrilor.model.matchdetailscreen.PastMeetingData;
import com.torrilor.utils.CommonUtils;

import app.analytics.LogUtils;

import java.util.ArrayList;

public class PastMeetingActivity extends AppCompatActivity {

  @BindView(R.id.past_meetings_rv)
  RecyclerView pastMeetingsRV;
  @BindView(R.id.back_button)
  AppCompatImageView backButton;

  private ArrayList<PastMeetingData> pastMeetings;
  private PastMeetingsAdapter adapter;
  /**
   * Taken from the series_id extra, defaulting to 0 when it is absent, and passed to the adapter
   * with the meetings.
   */
  private long seriesId;

  /**
   * method to set up recyclerViews
   * @param rv recyclerView that need to set up
   */
  private void setupRecycler(RecyclerView rv, RecyclerView.Adapter adapter) {
    CommonUtils.setupVerticalList(rv, adapter, false);
  }

  /**
   * method to load available intent data
   */
  private void loadIntentData() {
    pastMeetings = new ArrayList<>();
    // The extra replaces the empty list made on the line before, so callers must supply
    // past_meeting_data as a serializable ArrayList.
    pastMeetings = (ArrayList) getIntent().getSerializableExtra
        ("past_meeting_data");
    seriesId = getIntent().getLongExtra("series_id", 0);

    // An empty list leaves the adapter unset, so the RecyclerView stays blank.
    if(pastMeetings.size() != 0) setupAdapter();
  }

  /**
   * method to handle back button click
   */
  private void setupBackButton() {
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }

  private void setupAdapter() {
    // The final false is passed through to PastMeetingsAdapter unchanged.
    adapter = new PastMeetingsAdapter(pastMeetings, seriesId,
            this,false);
    setupRecycler(pastMeetingsRV, adapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_past_meetings);
    ButterKnife.bind(this);
    setupBackButton();
    loadIntentData();
    LogUtils.log("Previous meetings");
    Amplitude.getInstance().logEvent("Previous meetings");
  }
}
