package app.ui.callback.playback;

/**
 * Media transport controls; seek is in seconds.
 */
public interface PlaybackListener {
    void onPrevious();
    void onNext();
    void onRefreshed();
    void onPause();
    void onSeek(int seconds);
    void onVolume(int volume);
}
