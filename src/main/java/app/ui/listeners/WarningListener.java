package app.ui.listeners;

/**
 * Section headers of the matches list: the other-events switch turned off or on, and a tap on the
 * live series count.
 */
public interface WarningListener {
    void onHideOtherEvents();
    void onShowOtherEvents();
    void onLiveSeriesClick();
}
