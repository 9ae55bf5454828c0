/*
 * Top of the deserialized play-by-play tree, which runs from this response to data, then to match,
 * then to its summary and rosters.
 */
package com.torrilor.model.dotapbpdata;

public class DotaPbpResponse {
    private DotaPbpData data;

    public DotaPbpData getData() {
        return data;
    }
}
