package app.ui.callback.media;

/**
 * Zoom in and out events.
 */
public interface ZoomListener {
    void onZoomIn();

    void onZoomOut();
}
