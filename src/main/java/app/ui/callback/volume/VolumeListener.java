package app.ui.callback.volume;

/**
 * Receives the new volume level.
 */
public interface VolumeListener {
    void onVolumeChanged(int volume);
}
