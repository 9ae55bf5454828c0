/*
 * Prediction tally for a match: PredictionData per string key, a total count, and the user's own
 * choice as a winner id or a tie flag.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;
import java.util.HashMap;

public class WinnerPredictionData implements Serializable {

    /**
     * Starts as an empty map, so an instance built through its constructor returns an empty map
     * rather than null.
     */
    private HashMap<String, PredictionData> predictions = new HashMap<>();
    private long total_predictions;
    /**
     * A boxed Long, so it can be null as well as hold an id; unboxing a null into a long throws.
     */
    private Long user_predicted_winner_id;
    private boolean user_predicted_tie;

    public HashMap<String, PredictionData> getPredictions() {
        return predictions;
    }

    public long getTotalPredictions() {
        return total_predictions;
    }

    public Long getUserPredictedWinnerId() {
        return user_predicted_winner_id;
    }

    public boolean isUserPredictedTie() {
        return user_predicted_tie;
    }
}
