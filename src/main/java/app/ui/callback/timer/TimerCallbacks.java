package app.ui.callback.timer;

/**
 * Start and stop both report the time and the period.
 */
public interface TimerCallbacks {
    void onTimerStart(long time, int period);
    void onTimerStop(long time, int period);
}
