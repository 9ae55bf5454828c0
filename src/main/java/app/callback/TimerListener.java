package app.callback;

/**
 * Countdown events; ticks carry time values as longs.
 */
public interface TimerListener {
    void onBegin(int hours);
    void onEnd(int finalValue);
    void onTick(long elapsedTicks);
    /**
     * Passes remaining time together with whether the timer is still running.
     */
    void onTickWithState(long millisUntilFinished, boolean isRunning);
    void onStateChanged(long newState, boolean isRunning);
}
