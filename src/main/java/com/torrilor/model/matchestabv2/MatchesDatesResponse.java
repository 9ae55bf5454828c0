/*
 * Outer envelope whose data field holds the past and upcoming date lists, or null if unpopulated.
 */
package com.torrilor.model.matchestabv2;

public class MatchesDatesResponse {

    private MatchesDatesData data;

    public MatchesDatesData getData() {
        return data;
    }
}
