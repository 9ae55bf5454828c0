/*
 * Top-level wrapper whose data field holds the parsed PlayerResponseData, which is null if the key
 * is absent.
 */
package com.torrilor.model.playerdetailscreen;

public class PlayerDetailResponse {

    private PlayerResponseData data;

    public PlayerResponseData getData() {
        return data;
    }
}
