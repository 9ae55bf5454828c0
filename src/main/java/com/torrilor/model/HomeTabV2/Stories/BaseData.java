/*
 * Top-level Gson model of a stories feed response, read-only once parsed. It carries the paged
 * result list with its next-page link, trending and featured lists, user data and two Boolean
 * display flags.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseData {

    @SerializedName("results")
    @Expose
    private List<Result> results = null;
    /**
     * Link for the following page as sent by the server; null when the key is missing.
     */
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("stories")
    @Expose
    private Stories stories;
    @SerializedName("user")
    @Expose
    private UserData user;
    /**
     * Boolean wrappers here stay null when their key is absent, so unboxing them straight to
     * boolean throws a NullPointerException.
     */
    @SerializedName("show_review_app_card")
    @Expose
    private Boolean showReviewAppCard;
    @SerializedName("hide_results")
    @Expose
    private Boolean hideResults;
    @SerializedName("featured_stories")
    @Expose
    private List<FeaturedStory> featuredStories = null;

    /**
     * Uses the same Result type as results, so both lists share one element shape and can go
     * through the same handling code.
     */
    @SerializedName("trending_stories")
    @Expose
    private List<com.torrilor.model.HomeTabV2.Stories.Result> trendingStories = null;

    public List<FeaturedStory> getFeaturedStories() {
        return featuredStories;
    }

    public Boolean getHideResults() {
        return hideResults;
    }

    public String getNext() {
        return next;
    }

    public List<com.torrilor.model.HomeTabV2.Stories.Result> getResults() {
        return results;
    }

    public Boolean getShowReviewAppCard() {
        return showReviewAppCard;
    }

    public Stories getStories() {
        return stories;
    }

    public List<com.torrilor.model.HomeTabV2.Stories.Result> getTrendingStories() {
        return trendingStories;
    }

    public UserData getUser() {
        return user;
    }
}
