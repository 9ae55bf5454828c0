package app.callback;

/**
 * Readiness, update options and heading text from one component.
 */
public interface ReadyListener {
    void onReady();
    void onUpdate(int updateToggle, int width, boolean enableUpdate, boolean enableReload);
    void onHeading(String heading);
}
