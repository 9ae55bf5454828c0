/*
 * Read-only wrapper for a list of YoutubeFeedAccountData held under data.
 */
package com.torrilor.model;

import java.util.List;

public class YoutubeFeedListResponse {
    private List<YoutubeFeedAccountData> data;

    public List<YoutubeFeedAccountData> getData() {
        return this.data;
    }
}
