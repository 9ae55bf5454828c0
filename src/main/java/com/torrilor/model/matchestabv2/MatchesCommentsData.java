/*
 * Comment count wrapper for a match.
 */
package com.torrilor.model.matchestabv2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchesCommentsData implements Serializable {

    @SerializedName("total_count")
    private int totalCount;

    /**
     * Boxes the primitive int, so it never returns null and gives 0 when "total_count" is absent.
     */
    public Integer getTotalCount() {
        return totalCount;
    }
}
