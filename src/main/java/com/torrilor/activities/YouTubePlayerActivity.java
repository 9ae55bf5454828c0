/*
 * Plays a YouTube video whose link arrives in the launching intent's "videoUrl" extra, using the
 * YouTube player library. onCreate parses the link into two identifier forms and starts player
 * initialization, and onInitializationSuccess then loads one of them at seekTime. The fields
 * seekTime and videoUrl are the shared state: onStop and onSaveInstanceState capture the playback
 * position, and onCreate restores both from the saved bundle.
 */
package com.torrilor.activities;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torrilor.R;
import com.torrilor.utils.CommonUtils;

import app.core.AppInitializer;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    private YouTubePlayer player;
    private int seekTime;
    private String videoUrl;
    private String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_player);

        Bundle bundle = getIntent().getExtras();
        String url = bundle.getString("videoUrl");
        // videoUrl holds the parseYoutubeId result and videoId the parseYoutubeIdGroup result; the
        // second is used only when the first is empty.
        videoUrl = CommonUtils.parseYoutubeId(url);
        videoId = CommonUtils.parseYoutubeIdGroup(url);
        YouTubePlayerView youTubePlayerView =
                findViewById(R.id.youtube_player_view);
        youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", this);

        // On recreation the saved position and identifier replace the freshly parsed one, so
        // playback resumes where it stopped; on a fresh launch seekTime stays 0.
        if (savedInstanceState != null) {
            seekTime = savedInstanceState.getInt("seekTime");
            videoUrl = savedInstanceState.getString("savedVideoUrl");
        }
        AppInitializer.initialize();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player,
                                        boolean wasRestored) {
        // Any earlier player is released before the new one is kept, so only one instance is held.
        if (this.player != null) {
            this.player.release();
        }
        this.player = player;

        if (videoUrl != null) {
            try {
                if (videoUrl != null && !videoUrl.isEmpty()) {
                    this.player.loadVideo(videoUrl, seekTime);
                } else {
                    // This branch runs only when videoUrl is an empty string, and it falls back to
                    // videoId.
                    if (videoId != null && !videoId.isEmpty()) {
                        this.player.loadVideo(videoId, seekTime);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult error) {
    }

    @Override
    protected void onDestroy() {
        player = null;
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (player != null) {
            // The position is in milliseconds, the same unit loadVideo takes as its start time.
            seekTime = player.getCurrentTimeMillis();
        }
        outState.putInt("seekTime", seekTime);
        outState.putString("savedVideoUrl", videoUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        if (player != null) {
            seekTime = player.getCurrentTimeMillis();
        }
        // The position is captured before the reference is dropped, so a later onSaveInstanceState
        // keeps that seekTime instead of querying a player.
        player = null;
        super.onStop();
    }

}
