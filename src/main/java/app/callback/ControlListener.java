/*
 * Callbacks a host implements for quit, switch, submit, pick, share, edit, zoom and setup-style
 * events.
 */
package app.callback;

public interface ControlListener {
    void onQuit();
    void onSwitch(int index, boolean checked);
    /**
     * success is boxed, so it may be null.
     */
    void onSubmit(Boolean success, String message, long id);
    void onPick(String selectedItemPath);
    void onPickWithId(String selectedItemPath, long targetId);
    void onShareClick(String shareUrl);
    void onEdit(String oldItemPath);
    void onFinish();
    void onInit();
    void onLoad();

    void onZoom();
}
