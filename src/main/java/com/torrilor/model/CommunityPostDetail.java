package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "community_post_detail" image variant of a post image: same three fields as the story image variants.
 */
public class CommunityPostDetail {
    /**
     * Mirrors CommunityListFeed: srcset and sizes as in the HTML img tag, src one URL.
     */
    @SerializedName("srcset")
    private String srcset;
    @SerializedName("sizes")
    private String sizes;
    @SerializedName("src")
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
