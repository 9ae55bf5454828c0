package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Comment count of a story ("comments_data"); the app raises it locally after posting a comment.
 */
public class CommentsData {

    /**
     * Reads 0 when missing; the setter lets the app raise it after posting.
     */
    @SerializedName("total_count")
    @Expose
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
