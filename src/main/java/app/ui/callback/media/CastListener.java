package app.ui.callback.media;

/**
 * Taps on the most-wins and most-losses team of a team's stats card; the id passed is always 0L.
 */
public interface CastListener {
    void onMostWinsTeamClick(long id);
    void onMostLossesTeamClick(long id);
}
