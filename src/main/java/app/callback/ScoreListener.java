package app.callback;

/**
 * Ids and flags use boxed types here, so implementations must handle null values.
 */
public interface ScoreListener {
    void onLoadMore();

    void onPinToggle(Integer tournamentId, Integer gameId, Boolean pinned);

    void onTournamentClick(Integer tournamentId, String title, String gameName);

    /**
     * Takes primitives, so it never carries null.
     */
    void onShowMoreClick(int mapKey, int position);
}
