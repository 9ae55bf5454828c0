/*
 * Attributes of an image tag: pixel height and width, a meta string, and CommunityListFeed and
 * CommunityPostDetail objects.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class ImageTagAttributes {
    /**
     * Hyphenated keys such as height-data cannot be Java identifiers, so the annotations map them
     * onto underscore fields; both read 0 when absent.
     */
    @SerializedName("height-data")
    private int height_data;
    @SerializedName("width-data")
    private int width_data;
    private CommunityListFeed community_list_feed;
    private CommunityPostDetail community_post_detail;
    /**
     * Has a getter but no setter, unlike the two objects above.
     */
    private String meta;

    public CommunityListFeed getCommunity_list_feed() {
        return community_list_feed;
    }

    public CommunityPostDetail getCommunity_post_detail() {
        return community_post_detail;
    }

    public int getHeight_data() {
        return height_data;
    }

    public String getMeta() {
        return meta;
    }

    public int getWidth_data() {
        return width_data;
    }

    public void setCommunity_list_feed(CommunityListFeed community_list_feed) {
        this.community_list_feed = community_list_feed;
    }

    public void setCommunity_post_detail(CommunityPostDetail community_post_detail) {
        this.community_post_detail = community_post_detail;
    }

}
