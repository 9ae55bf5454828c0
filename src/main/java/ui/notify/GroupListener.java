package ui.notify;

/**
 * A spoiler cover was tapped to reveal a series' hidden results. Callers pass the series id, except
 * the map score rows, which pass their adapter position.
 */
public interface GroupListener {
    void onRevealResults(int seriesId);
}
