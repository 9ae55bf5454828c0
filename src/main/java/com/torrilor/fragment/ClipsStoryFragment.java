/*
 * Plays one story clip in an embedded YouTube player while its page is visible and leaves all
 * timing to ClipStoriesActivity. onCreateView reads the clip and fills title and thumbnail.
 * Becoming visible, or resuming while visible with no player, initializes the player. A successful
 * initialization loads the video and, once it is loaded, hands its length in seconds and the
 * player to the activity's clip timer. stopClip, run on pause and when the page goes out of view,
 * pauses and resets that timer, releases the player and empties the bar.
 */
package com.torrilor.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.torrilor.R;
import com.torrilor.activities.ClipStoriesActivity;
import com.torrilor.model.feeds.ClipsOfFeeds;

/**
 * One page of ClipStoriesActivity: shows a clip (argument "data", a ClipsOfFeeds) with its title,
 * thumbnail and a progress bar. While the page is visible the clip plays and the activity's timer
 * reports progress through setProgress; leaving the page stops the timer and releases the player.
 */
public class ClipsStoryFragment extends Fragment implements YouTubePlayer.OnInitializedListener {

    private static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    private ClipsOfFeeds clip;
    private ProgressBar progressBar;
    private YouTubePlayerView playerView;
    /**
     * Non-null only between a successful initialization and stopClip or a failed initialization;
     * onResume uses null to decide to initialize again.
     */
    private YouTubePlayer player;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clips_story, container, false);
        if (getArguments() != null) {
            // Without arguments the clip stays null: the title stays empty and no video loads.
            clip = (ClipsOfFeeds) getArguments().getSerializable("data");
        }
        progressBar = view.findViewById(R.id.clip_progress);
        // A maximum of 100 makes setProgress take a percentage.
        progressBar.setMax(100);
        playerView = view.findViewById(R.id.clip_player);
        TextView titleText = view.findViewById(R.id.txt_clip_title);
        ImageView thumbnailImage = view.findViewById(R.id.img_clip_thumbnail);
        if (clip != null) {
            // The clip title is preferred; the general title is used only when it is null.
            titleText.setText(clip.getClipTitle() != null ? clip.getClipTitle() : clip.getTitle());
            if (clip.getThumbnail() != null) {
                Glide.with(this).load(clip.getThumbnail()).into(thumbnailImage);
            }
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreateView. With no view yet, initialization
        // waits for onResume.
        if (playerView == null) {
            return;
        }
        if (isVisibleToUser) {
            playerView.initialize(YOUTUBE_API_KEY, this);
        } else {
            stopClip();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a page that was already visible when it paused or was created; a player still
        // held is not initialized twice.
        if (getUserVisibleHint() && player == null && playerView != null) {
            playerView.initialize(YOUTUBE_API_KEY, this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause releases the player, so coming back always initializes a new one.
        stopClip();
    }

    /**
     * Shows how much of the clip has played, in percent.
     */
    public void setProgress(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        player = youTubePlayer;
        // The clip URL is a YouTube watch URL; its "v" parameter is the video id.
        String videoId = clip != null && clip.getUrl() != null ? Uri.parse(clip.getUrl()).getQueryParameter("v") : null;
        // Example: a URL ending in ?v=abc123 yields abc123. A URL without a v parameter, or no
        // clip, yields null: the player is kept but nothing loads and the timer never starts.
        if (videoId == null) {
            return;
        }
        player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {
            }

            @Override
            public void onLoaded(String loadedVideoId) {
                // The timer receives whole seconds by integer division; a 95500 ms clip gives 95.
                if (getActivity() instanceof ClipStoriesActivity) {
                    ((ClipStoriesActivity) getActivity()).startClipTimer(youTubePlayer.getDurationMillis() / 1000, youTubePlayer);
                }
            }

            @Override
            public void onAdStarted() {
            }

            @Override
            public void onVideoStarted() {
            }

            @Override
            public void onVideoEnded() {
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
            }
        });
        // Loads the video from 0 ms, so a revisited page always starts over.
        player.loadVideo(videoId, 0);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Clearing the player lets onResume try again.
        player = null;
    }

    private void stopClip() {
        // In any other host activity only the player is released and the bar reset.
        if (getActivity() instanceof ClipStoriesActivity) {
            ClipStoriesActivity activity = (ClipStoriesActivity) getActivity();
            activity.pauseProgress();
            activity.resetVideo();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        // Empties the bar so a page shown again starts from zero.
        setProgress(0);
    }
}
