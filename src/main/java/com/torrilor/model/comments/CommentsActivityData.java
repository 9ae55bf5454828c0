/*
 * Summarizes comment activity: pre- and post-series counts, a total, a list of TopComments and a
 * SessionStatus, each read from a snake_case key.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CommentsActivityData {
    /**
     * The counts start at 0, so a response missing these keys reads as zero. Gson keeps these
     * values because it constructs through the implicit no-arg constructor.
     */
    @SerializedName("pre_series_count")
    private int preSeriesCount = 0;
    @SerializedName("post_series_count")
    private int postSeriesCount = 0;
    @SerializedName("total_count")
    private int totalCount = 0;

    @SerializedName("top_comments")
    private ArrayList<TopComments> topComments;



    @SerializedName("session_status")
    private SessionStatus sessionStatus;

    public int getPostSeriesCount() {
        return postSeriesCount;
    }

    public int getPreSeriesCount() {
        return preSeriesCount;
    }

    public SessionStatus getSessionStatus() {
        return sessionStatus;
    }

    public ArrayList<TopComments> getTopComments() {
        return topComments;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
