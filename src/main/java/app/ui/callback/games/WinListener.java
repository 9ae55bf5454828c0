package app.ui.callback.games;

/**
 * Fired once a win occurs.
 */
public interface WinListener {
    void onWin();
}
