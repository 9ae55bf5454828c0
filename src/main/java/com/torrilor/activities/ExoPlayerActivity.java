/*
 * Plays one video, given by URI, full screen with ExoPlayer and shows a red spinner while it
 * buffers. createIntent puts the URI into the "video_uri" extra, and onCreate reads it back before
 * preparePlayback builds the player and loads the media. The single player field is shared by the
 * lifecycle methods: onPause pauses it, onRestart resumes it and onDestroy releases it. This
 * activity is also the player's listener, and onPlayerStateChanged toggles the spinner's
 * visibility from the playback state.
 */
package com.torrilor.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.torrilor.R;

public class ExoPlayerActivity extends AppCompatActivity implements Player.EventListener {

  /**
   * Player surface; initializePlayer attaches the player to it.
   */
  @BindView(R.id.videoFullScreenPlayer)
  PlayerView videoFullScreenPlayer;

  @BindView(R.id.spinnerVideoDetails)
  ProgressBar spinnerVideoDetails;

  /**
   * Null until initializePlayer and again after releasePlayer; pausePlayer and resumePlayer do
   * nothing while it is null.
   */
  private SimpleExoPlayer player;

  /**
   * Stays null when the launching intent lacks "video_uri", in which case no media is ever loaded.
   */
  private String videoUri;
  private Handler handler;
  private Runnable pendingHideCallback;

  /**
   * The extra key written here must match the one onCreate checks; a null videoUri is stored as is
   * and later skips playback.
   */
  public static Intent createIntent(Context context, String videoUri) {
    Intent intent = new Intent(context, ExoPlayerActivity.class);
    intent.putExtra("video_uri", videoUri);
    return intent;
  }

  /**
   * Builds the player only once, so repeated calls reuse the same instance and do not attach a
   * second player to the view.
   */
  private void initializePlayer() {
    if (player == null) {
      DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
      AdaptiveTrackSelection.Factory videoTrackSelectionFactory =
          new AdaptiveTrackSelection.Factory();

      DefaultTrackSelector trackSelector =
          new DefaultTrackSelector(videoTrackSelectionFactory);
      player = new SimpleExoPlayer.Builder(this, new DefaultRenderersFactory(this)).setTrackSelector(trackSelector).build();
      videoFullScreenPlayer.setPlayer(player);
    }
  }

  private void pausePlayer() {
    if (player != null) {
      player.setPlayWhenReady(false);
      player.getPlaybackState();
    }
  }

  /**
   * Nulling the field after release lets a later initializePlayer build a fresh player and makes
   * pause and resume no-ops.
   */
  private void releasePlayer() {
    if (player != null) {
      player.release();
      player = null;
    }
  }

  private void resumePlayer() {
    if (player != null) {
      player.setPlayWhenReady(true);
      player.getPlaybackState();
    }
  }

  /**
   * The player is created even without a URI, so the view has a player attached but nothing
   * prepared; prepareMediaSource needs the non-null player this creates.
   */
  private void preparePlayback() {
    initializePlayer();
    if (videoUri == null) {
      return;
    }
    prepareMediaSource(Uri.parse(videoUri));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The title and full-screen window settings are applied before setContentView, which Android
    // requires for window features.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_twitch_exo_player);
    // Binding must precede the next line, which uses the bound spinner.
    ButterKnife.bind(this);
    // MULTIPLY with red tints the spinner's indeterminate drawable red.
    spinnerVideoDetails.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
    if (getIntent().hasExtra("video_uri")) {
      videoUri = getIntent().getStringExtra("video_uri");
    }
    // preparePlayback runs only here, so the media source and listener are set up once per
    // activity instance.
    preparePlayback();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    releasePlayer();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // pendingHideCallback is never assigned in this class, so the removal below runs only if
    // something else sets it, and then it also needs a handler.
    pausePlayer();
    if (pendingHideCallback != null) {
      handler.removeCallbacks(pendingHideCallback);
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    // Playback resumes only in onRestart, which Android calls after the activity was stopped, not
    // after a pause that ends in onResume.
    resumePlayer();
  }

  /**
   * The HTTP user agent is built from the app name string. ProgressiveMediaSource reads the URI as
   * a single media file rather than an adaptive stream. setPlayWhenReady(true) starts playback as
   * soon as enough is buffered. Registering this activity as listener is what drives the spinner
   * through onPlayerStateChanged.
   */
  private void prepareMediaSource(Uri mediaUri) {
    DefaultBandwidthMeter defaultBandwidthMeter = new DefaultBandwidthMeter();
    DefaultDataSourceFactory dataSourceFactory =
        new DefaultDataSourceFactory(this, Util.getUserAgent(this, getString(R.string.app_name)), defaultBandwidthMeter);

    ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
    ProgressiveMediaSource twitchStream = mediaSourceFactory.createMediaSource(mediaUri);
    player.prepare(twitchStream);
    player.setPlayWhenReady(true);
    player.addListener(this);
  }

  @Override
  public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
  }

  @Override
  public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
  }

  @Override
  public void onLoadingChanged(boolean isLoading) {
  }

  /**
   * Only STATE_BUFFERING shows the spinner and only STATE_READY hides it; STATE_IDLE and
   * STATE_ENDED leave it as it was, and playWhenReady is not consulted.
   */
  @Override
  public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    switch (playbackState) {
      case Player.STATE_BUFFERING:
        if (spinnerVideoDetails != null) {
          spinnerVideoDetails.setVisibility(View.VISIBLE);
        }
        break;
      case Player.STATE_READY:
        if (spinnerVideoDetails != null) {
          spinnerVideoDetails.setVisibility(View.GONE);
        }
        break;
    }
  }

  @Override
  public void onRepeatModeChanged(int repeatMode) {

  }

  @Override
  public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

  }

  @Override
  public void onPositionDiscontinuity(int reason) {

  }

  /**
   * Errors are not reported to the user, and the spinner keeps its last visibility.
   */
  @Override
  public void onPlayerError(ExoPlaybackException error) {
  }

  @Override
  public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

  }

  @Override
  public void onSeekProcessed() {

  }
}
