/*
 * Wraps one CSGOPbpMatchData under a match field, read through a single getter.
 */
package com.torrilor.model.matchdetailscreen;

public class CSGOPbpData {
    private CSGOPbpMatchData match;

    public CSGOPbpMatchData getMatch() {
        return match;
    }
}
