/*
 * Middle layer of the response tree, holding the single match object that DotaPbpResponse.data
 * points to.
 */
package com.torrilor.model.dotapbpdata;

public class DotaPbpData {
    private DotaPbpMatchData match;

    public DotaPbpMatchData getMatch() {
        return match;
    }
}
