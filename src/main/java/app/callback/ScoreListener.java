package app.callback;

/**
 * Scores use boxed types here, so implementations must handle null values.
 */
public interface ScoreListener {
    void onClear();

    void onScoreUpdated(Integer scoreOfP1, Integer scoreOfP2, Boolean finished);

    void onEventUpdated(Integer eventId, String newImage, String scoreObtained);

    /**
     * Primitive variant of the score update, so it never carries null.
     */
    void onScoreChanged(int scoreOfP1, int scoreOfP2);
}
