package app.callback;

/**
 * Reports a prediction vote on a series: 0 for the first competitor, 1 for the second.
 */
public interface RemoveListener {
    void onVote(int competitorIndex);
}
