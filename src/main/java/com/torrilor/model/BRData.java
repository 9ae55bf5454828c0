package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Battle royale part of a series: the competitor type ("Squad", "Duo", or solo) and the winner
 * once the series is complete.
 */
public class BRData implements Serializable {
    /**
     * Compared as text; a value other than "Squad" or "Duo" is handled as solo.
     */
    @SerializedName("competitor_type")
    private String competitorType;
    /**
     * Null until the series has a winner.
     */
    private Winner winner;

    public String getCompetitorType() {
        return competitorType;
    }

    public Winner getWinner() {
        return winner;
    }

    public static class Winner implements Serializable {
        /**
         * A long, unlike the int ids of most other models.
         */
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
