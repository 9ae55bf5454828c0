/*
 * Wraps the my-matches payload with a numeric status code; if never populated, status_code reads 0
 * and data reads null.
 */
package com.torrilor.model.mymatches;

public class MyMatchesResponse {
    private MyMatchesResponseData data;

    private int status_code;


    public MyMatchesResponse() {
    }

    public MyMatchesResponseData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }
}
