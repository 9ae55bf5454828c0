package com.torrilor.model.profilescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * News entry of a post, with its timestamps, share link and three flags, plus a data object that
 * points back to PostsData. Every field is a reference type with no initializer, so a key missing
 * from the JSON leaves that field null. Setters exist for all fields, so one instance can be built
 * by hand as well as by Gson.
 */
public class PostsNews {
    public PostsData getData() {
        return data;
    }

    public String getPublished() {
        return published;
    }

    /**
     * The Boolean getters here return null when the key was absent, so callers must check before
     * unboxing or they get a NullPointerException.
     */
    public Boolean getRevealResults() {
        return revealResults;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public Boolean getSpoiler() {
        return spoiler;
    }

    public String getUpdated() {
        return updated;
    }

    public Boolean getViewed() {
        return viewed;
    }

    public void setData(PostsData data) {
        this.data = data;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    public void setRevealResults(Boolean revealResults) {
        this.revealResults = revealResults;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSpoiler(Boolean spoiler) {
        this.spoiler = spoiler;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }

    @SerializedName("data")
    @Expose
    private PostsData data;
    /**
     * Both timestamps are kept as the raw strings from the JSON, with no parsing or format check.
     */
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("reveal_results")
    @Expose
    private Boolean revealResults;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("spoiler")
    @Expose
    private Boolean spoiler;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("viewed")
    @Expose
    private Boolean viewed;
}
