package app.callback;

/**
 * Lets child views toggle the host's swipe, progress, header, footer and playback state.
 */
public interface ViewStateListener {
    /**
     * The argument is passed as named; confirm its meaning with the implementer.
     */
    void setSwipeEnabled(boolean disableSwipe);
    void setProgressVisible(boolean isShow);
    void showMessage(String msg);
    void setEnabled(boolean swipeEnabled);
    void setHeaderVisible(boolean isShow);
    void setFooterVisible(boolean isShow);
    void setAutoPlay(boolean autoPlay);

    /**
     * Muted state of media playback.
     */
    void setMuted(boolean isMuted);
}
