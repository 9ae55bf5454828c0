package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

/**
 * Prize pool of a tournament as display text (an amount, or "TBA"/"TBD").
 */
public class MatchesTournamentPrizePoolData implements Serializable {
    /**
     * Text, not a number, so "TBA" fits; don't parse it.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    @Override
    public String toString() {
        // Concatenation prints a null total as total='null'.
        return "MatchesTournamentPrizePoolData{" +
                "total='" + total + '\'' +
                '}';
    }
}
