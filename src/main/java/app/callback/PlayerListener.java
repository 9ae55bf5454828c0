package app.callback;

import android.graphics.Bitmap;

/**
 * Player and overlay control events from one shared view.
 */
public interface PlayerListener {
    void onAddClick();
    void onCloseClick();
    void onOpenClick();
    void onPlayClick();
    void onVideoEnd();
    void onStart();

    // Asks for the next page once the last row of the list is bound.
    void onLoadMore();

    void onToggle(int position, boolean isChecked);

    void onTimeChanged(long time);

    /**
     * The created flag is boxed, so it can be null.
     */
    void onPostCreated(Boolean created, String message, long postId, boolean showForm);

    void onTitleSet(String title);

    void onCountUpdated(String count, long total);

    /**
     * Sharing payload including an optional preview bitmap and a popup type code.
     */
    void onShareData(String title, long name, String desc, String url, Bitmap bitmap, int popupType);

    void onBack();

    void onNameChanged(String oldName);

    void onLevelChanged(int level);

    void onHide();

    void onKeyPressed();

    void onSkip();
    void onExit();
}
