// Stand-in for the YouTube Android Player API (a Google download, not served by Maven Central):
// written from the app's calls only. The player interface handed to onInitializationSuccess; the
// stand-in never creates one (see YouTubePlayerView).
package com.google.android.youtube.player;

/**
 * Only part of the real YouTubePlayer interface; the library's version also has members such as
 * setFullscreen and setPlaybackEventListener.
 */
public interface YouTubePlayer {

    void release();

    void loadVideo(String videoId, int timeMillis);

    void cueVideo(String videoId, int timeMillis);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int timeMillis);

    int getCurrentTimeMillis();

    int getDurationMillis();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    // The reasons a load fails; the app reads none of them.
    enum ErrorReason {
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
