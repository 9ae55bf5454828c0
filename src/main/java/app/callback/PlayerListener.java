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
     * A comment to post on an object, with an optional bitmap and the adapter position of the row.
     */
    void onShareData(String commentText, long objectId, String objectType, String session, Bitmap bitmap, int position);

    void onBack();

    void onNameChanged(String oldName);

    void onLevelChanged(int level);

    void onHide();

    void onKeyPressed();

    void onSkip();
    void onExit();
}
