package app.ui.listeners;

/**
 * A series row's spoiler cover was tapped; passes the series id whose results are to be revealed.
 */
public interface TimeListener {
    void onRevealResults(long seriesId);
}
