package app.ui.listeners;

/**
 * The filter header's three toggle buttons: sort by time, live matches only and hide spoilers,
 * each turned on or off.
 */
public interface MatchActionListener {
    void onSortByTimeFilterEnabled();
    void onLiveFilterEnabled();
    void onHideSpoilersEnabled();
    void onSortByTimeFilterDisabled();
    void onLiveFilterDisabled();
    void onHideSpoilersDisabled();
}
