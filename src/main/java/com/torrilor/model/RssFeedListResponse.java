/*
 * Wraps a list of RSS feed accounts read from the data key; it has no setter, so the list is set
 * by deserialization.
 */
package com.torrilor.model;

import java.util.List;

public class RssFeedListResponse {
    private List<RssFeedAccountData> data;

    public List<RssFeedAccountData> getData() {
        return data;
    }


    @Override
    public String toString() {
        return "RssFeedListResponse{" +
                "data=" + data +
                '}';
    }
}
