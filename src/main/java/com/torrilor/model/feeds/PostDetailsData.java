/*
 * Wraps one post: its author, the MainPostDetailsData body, view and upvote counts, share and
 * web-view URLs, comment and reaction data, and display flags. Many flags and counters have
 * setters, including upvoted, upvotes, viewed, active, clipsToggled, spoiler and revealResults, so
 * code can update the post in place after it is parsed. The primitive booleans start false and the
 * ints 0 when their keys are missing.
 */
package com.torrilor.model.feeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.AuthorData;
import com.torrilor.model.HomeTabV2.Stories.ExtraContext;

public class PostDetailsData {

    private AuthorData author;
    private MainPostDetailsData data;

    @SerializedName("mobile_webview_url")
    private String mobileWebviewUrl;
    private String published;
    private int views;
    private int upvotes;
    /**
     * comments_data and reactions_data are object references that stay null when their keys are
     * absent, so getCommentsData and getReactionsData can return null.
     */
    private CommentCount comments_data;
    private String share_url;
    private MetaDetails meta;
    private ReactionData reactions_data;
    @SerializedName("web_view_url")
    private String webURL;
    private boolean spoiler = false;
    @SerializedName("reveal_results")
    private boolean revealResults = false;
    private boolean active = false;
    private boolean upvoted = false;
    private boolean viewed = false;
    private boolean clipsToggled = false;
    private String nextUrl;

    @Expose
    @SerializedName("extra_context")
    private ExtraContext extraContext;

    /**
     * Unlike the other flags this is a boxed Boolean, so it stays null when the key torrilor_news
     * is absent. Callers must check for null before they unbox it.
     */
    @SerializedName("torrilor_news")
    private Boolean torrilorNews;

    public AuthorData getAuthor() {
        return author;
    }

    public CommentCount getCommentsData() {
        return comments_data;
    }

    public MainPostDetailsData getData() {
        return data;
    }

    public ExtraContext getExtraContext() { return extraContext; }

    public MetaDetails getMeta() {
        return meta;
    }

    public String getMobileWebviewUrl() {
        return mobileWebviewUrl;
    }


    public String getNextUrl() {
        return nextUrl;
    }

    public String getPublished() {
        return published;
    }

    public ReactionData getReactionsData() {
        return reactions_data;
    }

    public boolean getRevealResults() {
        return revealResults;
    }

    public String getShareUrl() {
        return share_url;
    }

    public boolean getSpoiler() {
        return spoiler;
    }

    public Boolean getTorrilorNews() { return torrilorNews; }

    public boolean getUpvoted() {
        return upvoted;
    }

    public int getUpvotes() {
        return upvotes;
    }

    public int getViews() {
        return views;
    }

    public String getWebURL() {
        return webURL;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isClipsToggled() {
        return clipsToggled;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAuthor(AuthorData author) {
        this.author = author;
    }

    public void setClipsToggled(boolean clipsToggled) {
        this.clipsToggled = clipsToggled;
    }

    public void setMobileWebviewUrl(String mobileWebviewUrl) {
        this.mobileWebviewUrl = mobileWebviewUrl;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    /**
     * The setter keeps the snake_case field spelling, while the getter is named getReactionsData.
     */
    public void setReactions_data(ReactionData reactions_data) {
        this.reactions_data = reactions_data;
    }

    public void setRevealResults(boolean revealResults) {
        this.revealResults = revealResults;
    }

    public void setSpoiler(boolean spoiler) {
        this.spoiler = spoiler;
    }

    public void setUpvoted(boolean upvoted) {
        this.upvoted = upvoted;
    }

    public void setUpvotes(int upvotes) {
        this.upvotes = upvotes;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setWebURL(String webURL) {
        this.webURL = webURL;
    }
}
