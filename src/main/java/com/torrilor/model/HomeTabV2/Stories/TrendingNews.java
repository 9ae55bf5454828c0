/*
 * Holds three strings read from the JSON keys "src", "srcset" and "sizes", kept exactly as
 * received; nothing here splits or parses srcset.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendingNews {

    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("srcset")
    @Expose
    private String srcset;
    @SerializedName("sizes")
    @Expose
    private String sizes;

    public String getSizes() {
        return sizes;
    }

    public String getSrc() {
        return src;
    }

    public String getSrcset() {
        return srcset;
    }
}
