/*
 * Shows a list of clips, passed in the clips extra, as pages of a pager with a cube transition. A
 * background ProgressTask samples the current YouTube player while isRunning holds. On the main
 * thread it turns the position into a percentage of totalDuration for the fragment on the current
 * page. At 100 it pauses and moves to the next page, unless the current page is the last.
 * startClipTimer must run first to set the player, the duration and the flags; pauseProgress,
 * resetVideo and stopProgressLoop clear them.
 */
package com.torrilor.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amplitude.api.Amplitude;
import com.google.android.youtube.player.YouTubePlayer;
import com.torrilor.R;
import com.torrilor.adapter.favorites2.ClipsStoryPagerAdapter;
import com.torrilor.custombehavior.CubePageTransformer;
import com.torrilor.custombehavior.ViewPagerCustomDuration;
import com.torrilor.fragment.ClipsStoryFragment;
import com.torrilor.model.feeds.ClipsOfFeeds;

import app.analytics.LogUtils;

import java.util.ArrayList;

public class ClipStoriesActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

  @BindView(R.id.clip_view_pager) ViewPagerCustomDuration clipViewPager;
  private ClipsStoryPagerAdapter pagerAdapter;
  private ArrayList<ClipsOfFeeds> clips;
  private ProgressTask progressTask;
  private YouTubePlayer currentVideo;
  /**
   * Compared with whole seconds from the player, so it must be in seconds for a page to reach
   * 100%. With 30, a page is done when the player reaches 30 s.
   */
  private int totalDuration = 0;
  private boolean isPlaying = false;
  /**
   * Keeps the background loop alive; once it is false the loop exits and the task ends.
   */
  private boolean isRunning = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_clip_story);

    ButterKnife.bind(this);

    setupViewPager();
    LogUtils.log("About");
    Amplitude.getInstance().logEvent("About");
  }

  private void setupViewPager() {
    clips =
        (ArrayList<ClipsOfFeeds>) getIntent().getSerializableExtra("clips");
    pagerAdapter = new ClipsStoryPagerAdapter(getSupportFragmentManager(), clips);
    clipViewPager.setAdapter(pagerAdapter);
    clipViewPager.setOffscreenPageLimit(15);
    clipViewPager.addOnPageChangeListener(this);
    clipViewPager.setPageTransformer(false, new CubePageTransformer());
    clipViewPager.setScrollDurationFactor(2.0);
  }

  public Fragment getFragmentAt(int position) {
    return pagerAdapter != null ? pagerAdapter.getFragment(position) : null;
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    isRunning = false;
    finish();
  }

  @Override
  protected void onDestroy() {
    isRunning = false;
    super.onDestroy();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    pauseProgress();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {

  }

  // Polls the player position and reports it as progress of the current clip
  @SuppressLint("StaticFieldLeak")
  class ProgressTask extends AsyncTask<Integer, Integer, String> {
    @Override
    protected String doInBackground(Integer... params) {
      while (isRunning) {
        if (isPlaying && currentVideo != null) {
          // Integer division keeps whole seconds, so 12,750 ms is sent as 12.
          int currentDuration = currentVideo.getCurrentTimeMillis() / 1000;
          try {
            Thread.sleep(10);
            publishProgress(currentDuration);
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }
      }
      return "Task Completed.";
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
      // Checked again on the main thread because a pause can happen between publishing a value and
      // this update.
      if (isPlaying) {
        float progressPercentage = ((values[0].floatValue() / totalDuration) * 100);
        ((ClipsStoryFragment) getFragmentAt(clipViewPager.getCurrentItem()))
            .setProgress(Math.round(progressPercentage));

        // At 15 of 30 seconds the value is 50 and the page just shows 50. It equals 100 only when
        // the second count matches totalDuration, for example 30 of 30.
        if (progressPercentage == 100) {
          pauseProgress();
          if (clipViewPager.getCurrentItem() < clips.size() - 1) {
            clipViewPager.setCurrentItem(clipViewPager.getCurrentItem() + 1);
          }
        }
      }
    }

    @Override
    protected void onPostExecute(String result) {
      super.onPostExecute(result);
    }
  }

  public void stopProgressLoop() {
    isRunning = false;
  }

  public void resetVideo() {
    currentVideo = null;
    isPlaying = false;
  }

  public void pauseProgress() {
    isPlaying = false;
  }

  public void startClipTimer(int totalDuration, YouTubePlayer currentVideo) {
    this.currentVideo = currentVideo;
    this.isRunning = true;
    this.isPlaying = true;
    this.totalDuration = totalDuration;
    // Only the first call creates and starts the task; later calls just replace the player,
    // duration and flags that the running loop reads.
    if (progressTask == null) {
      progressTask = new ProgressTask();
      progressTask.execute(this.totalDuration, this.currentVideo.getCurrentTimeMillis() / 1000);
    }
  }
}
