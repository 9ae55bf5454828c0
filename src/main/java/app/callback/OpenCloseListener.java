package app.callback;

/**
 * Open and close events carry the width and the slot name.
 */
public interface OpenCloseListener {
    void onOpen(int width, String slot);
    void onClose(int width, String slot);
}
