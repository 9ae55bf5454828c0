/*
 * Groups a user's prediction figures with the vote tallies for the same prediction. Each is null
 * when its key is absent.
 */
package com.torrilor.model.matchdetailscreen;

public class PredictionResults {
    private PredictionsObject predictions;
    private PredictionVotes votes;

    public PredictionsObject getPredictions() {
        return predictions;
    }

    public PredictionVotes getVotes() {
        return votes;
    }
}
