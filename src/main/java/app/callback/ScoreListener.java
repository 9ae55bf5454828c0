package app.callback;

/**
 * Ids and flags use boxed types here, so implementations must handle null values.
 */
public interface ScoreListener {
    void onClear();

    void onScoreUpdated(Integer tournamentId, Integer gameId, Boolean pinned);

    void onEventUpdated(Integer tournamentId, String title, String gameName);

    /**
     * Takes primitives, so it never carries null.
     */
    void onScoreChanged(int mapKey, int position);
}
