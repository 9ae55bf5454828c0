/*
 * Gson model of one image rendition as src, srcset and sizes strings, kept unparsed; it matches
 * StoryListFeed field for field but is a separate type.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeaturedArticle {

    @SerializedName("sizes")
    @Expose
    private String sizes;
    @SerializedName("src")
    @Expose
    private String src;
    @SerializedName("srcset")
    @Expose
    private String srcset;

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
