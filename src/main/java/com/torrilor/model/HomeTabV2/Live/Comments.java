/*
 * Gson model for a comments object that reads only its total_count into a nullable Integer.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comments {

    @SerializedName("total_count")
    @Expose
    private Integer totalCount;

    public Integer getTotalCount() {
        return totalCount;
    }

}
