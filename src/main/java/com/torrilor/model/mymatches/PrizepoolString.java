package com.torrilor.model.mymatches;

/**
 * Prize pool of a favourite tournament as display text (an amount, or "TBA"/"TBD").
 */
public class PrizepoolString {
    /**
     * Text, so "TBA" and "TBD" fit; don't parse it as a number.
     */
    private String total;

    public String getTotal() {
        return total;
    }
}
