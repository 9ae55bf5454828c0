/*
 * Wraps a post-detail call's status_code and its PostDetailsData payload. nextUrl here has a
 * setter only.
 */
package com.torrilor.model.feeds;

public class PostdetailsResponse {

    private int status_code;
    private PostDetailsData data;
    private String nextUrl;

    public PostDetailsData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

}
