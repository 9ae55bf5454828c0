/*
 * Wraps a feed call's status_code and its FeedResults payload, both read-only here.
 */
package com.torrilor.model.feeds;

public class FeedResponse {

    private int status_code;
    private FeedResults data;


    public FeedResults getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

}
