/*
 * Top-level wrapper whose data field holds the CSGOPbpData payload, read through one getter.
 */
package com.torrilor.model.matchdetailscreen;

public class CSGOPbpResponse {

    private CSGOPbpData data;

    public CSGOPbpData getData() {
        return data;
    }
}
