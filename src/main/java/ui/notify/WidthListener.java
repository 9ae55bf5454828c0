package ui.notify;

/**
 * Width that images are cached at.
 */
public interface WidthListener {
    void onWidthChanged(int widthToCacheImage);
}
