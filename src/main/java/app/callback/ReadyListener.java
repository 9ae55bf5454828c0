package app.callback;

/**
 * Notification list events: the end of the list is near, a comment is to be opened, a
 * notification is to be marked read.
 */
public interface ReadyListener {
    void onLoadMore();
    void onOpenComment(int commentId, int targetId, boolean showDialog, boolean fromHeadline);
    void onMarkAsRead(String aggregatedActivityId);
}
