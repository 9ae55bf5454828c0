package app.ui.callback.volume;

/**
 * Reports the row position of the language picked in the language dialog.
 */
public interface VolumeListener {
    void onLanguageSelected(int position);
}
