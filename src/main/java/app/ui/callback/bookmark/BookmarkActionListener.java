package app.ui.callback.bookmark;

import android.graphics.Bitmap;

/**
 * Bookmark events; ids are longs except in remove, which takes a String.
 */
public interface BookmarkActionListener {
    /**
     * isBookmarked is boxed and can be null; counts arrive as preformatted strings.
     */
    void onBookmarkSave(Boolean isBookmarked, String bookmarkCount, long bookmarkId, boolean isSaved);
    void onBookmarkName(String bookmarkName);
    void onBookmarkCount(String bookmarkCount, long bookmarkId);
    /**
     * Share payload with an optional preview bitmap.
     */
    void onBookmarkShare(String bookmarkTitle, long bookmarkId, String bookmarkDescription, String bookmarkImage, Bitmap bitmap, int bookmarkType);
    void onBookmarkToggle(int bookmarkType, boolean bookmarkState);
    void onBookmarkAdd(long bookmarkId);
    void onBookmarkClear();
    void onBookmarkRemove(String bookmarkId);
    void onBookmarkHide(int bookmarkType);
    void onBookmarkExpire(int bookmarkType);
}
