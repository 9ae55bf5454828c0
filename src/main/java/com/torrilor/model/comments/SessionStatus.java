/*
 * Binds three JSON keys. Two are hyphenated string keys, post-series and pre-series, which need
 * @SerializedName because a Java field name can't hold a hyphen. The third is a closed_reasons
 * object parsed into CommentsClosedReasons. Each getter and setter reads or writes one field.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.CommentsClosedReasons;

import java.io.Serializable;

public class SessionStatus implements Serializable {
    @SerializedName("post-series")
    private String postSeries;
    @SerializedName("pre-series")
    private String preSeries;
    @SerializedName("closed_reasons")
    private CommentsClosedReasons closedReasons;

    public String getPostSeries() {
        return postSeries;
    }

    public void setPostSeries(String postSeries) {
        this.postSeries = postSeries;
    }

    public String getPreSeries() {
        return preSeries;
    }

    public void setPreSeries(String preSeries) {
        this.preSeries = preSeries;
    }

    public CommentsClosedReasons getClosedReasons() {
        return closedReasons;
    }

    public void setClosedReasons(CommentsClosedReasons closedReasons) {
        this.closedReasons = closedReasons;
    }
}
