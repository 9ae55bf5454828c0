/*
 * Gson model grouping image attributes per layout: trending_news, featured_article and
 * story_list_feed renditions, pixel dimensions and a meta string.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgTagAttrs {

    @SerializedName("trending_news")
    @Expose
    private TrendingNews trendingNews;
    @SerializedName("height-data")
    @Expose
    private Integer heightData;
    @SerializedName("width-data")
    @Expose
    private Integer widthData;
    @SerializedName("featured_article")
    @Expose
    private FeaturedArticle featuredArticle;
    @SerializedName("story_list_feed")
    @Expose
    private StoryListFeed storyListFeed;
    /**
     * A plain String here, unrelated to the Meta classes.
     */
    @SerializedName("meta")
    @Expose
    private String meta;

    public FeaturedArticle getFeaturedArticle() {
        return featuredArticle;
    }

    public Integer getHeightData() {
        return heightData;
    }

    public String getMeta() {
        return meta;
    }

    public StoryListFeed getStoryListFeed() {
        return storyListFeed;
    }

    public TrendingNews getTrendingNews() {
        return trendingNews;
    }

    public Integer getWidthData() {
        return widthData;
    }

}
