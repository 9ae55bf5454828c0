/*
 * Top-level Serializable wrapper whose single data field holds the BettingData payload.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class BettingResponse implements Serializable {

    private BettingData data;

    public BettingData getData() {
        return data;
    }
}
