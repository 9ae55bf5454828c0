package app.ui.callback.timer;

/**
 * Bell taps on a match row that switch a series' notifications on or off, with the series id and
 * the row's adapter position.
 */
public interface TimerCallbacks {
    void onEnableNotifications(long seriesId, int position);
    void onDisableNotifications(long seriesId, int position);
}
