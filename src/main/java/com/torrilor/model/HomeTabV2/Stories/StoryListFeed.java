/*
 * Gson model of the story-list image rendition as raw src, srcset and sizes strings, matching
 * FeaturedArticle key for key; values are returned unparsed and null when absent.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoryListFeed {

    @SerializedName("srcset")
    @Expose
    private String srcset;
    @SerializedName("sizes")
    @Expose
    private String sizes;
    @SerializedName("src")
    @Expose
    private String src;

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
