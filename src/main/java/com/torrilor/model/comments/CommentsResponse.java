/*
 * Top-level comments response: CommentsData under data and a status code kept as a string under
 * status_code.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CommentsResponse implements Serializable {
    private CommentsData data;
    @SerializedName("status_code")
    private String statusCode;

    public CommentsData getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }
}
