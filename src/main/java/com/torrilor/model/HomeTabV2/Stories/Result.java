/*
 * Gson model of one story in a feed list, holding author, editor, extra context, meta, counts and
 * the Data payload. Unlike FeaturedStory it is partly mutable: setters let callers change upvoted,
 * upvotes, viewed, revealResults and torrilorNews after parsing, and hold two unannotated values,
 * nextUrl and userPosted.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.feeds.ReactionData;

public class Result {
    /**
     * No annotation; set through setNextUrl and null until it is called.
     */
    private String nextUrl;

    /**
     * Starts from the JSON value and can be overwritten by setRevealResults.
     */
    @SerializedName("reveal_results")
    @Expose
    private Boolean revealResults;
    /**
     * Typed ExtraContext here, where FeaturedStory keeps the same key as a raw Object.
     */
    @SerializedName("extra_context")
    @Expose
    private ExtraContext extraContext;
    @SerializedName("author")
    @Expose
    private Author author;
    @SerializedName("edited_by")
    @Expose
    private EditedBy editedBy;
    @SerializedName("updated")
    @Expose
    private String updated;
    @SerializedName("comments_data")
    @Expose
    private CommentsData commentsData;
    @SerializedName("reactions_data")
    @Expose
    private ReactionData reactionsData;
    @SerializedName("poll_data")
    @Expose
    private Object pollData;
    @SerializedName("poll_question")
    @Expose
    private Object pollQuestion;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    /**
     * Uses this package's Meta with action, actor and object fields, not the comments package's
     * Meta.
     */
    @SerializedName("meta")
    @Expose
    private com.torrilor.model.HomeTabV2.Stories.Meta meta;
    /**
     * upvotes and upvoted arrive from the JSON and are kept in step by callers through their
     * setters; nothing here updates one when the other changes.
     */
    @SerializedName("upvotes")
    @Expose
    private Integer upvotes;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("upvoted")
    @Expose
    private Boolean upvoted;
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("spoiler")
    @Expose
    private Boolean spoiler;
    @SerializedName("mobile_webview_url")
    @Expose
    private String mobileWebviewUrl;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("social_share_description")
    @Expose
    private String socialShareDescription;
    /**
     * Parsed value can be replaced with setViewed; null if the key is missing.
     */
    @SerializedName("viewed")
    @Expose
    private Boolean viewed;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("meta_description")
    @Expose
    private String metaDescription;
    @SerializedName("url_slugs")
    @Expose
    private String urlSlugs;
    @SerializedName("torrilor_news")
    private Boolean torrilorNews;

    /**
     * Not one of the annotated JSON keys; stays null until setUserPosted is called.
     */
    private String userPosted = null;

    public Author getAuthor() {
        return author;
    }

    public String getCategory() {
        return category;
    }

    public CommentsData getCommentsData() {
        return commentsData;
    }

    public Data getData() {
        return data;
    }

    public EditedBy getEditedBy() {
        return editedBy;
    }

    public ExtraContext getExtraContext() {
        return extraContext;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMobileWebviewUrl() {
        return mobileWebviewUrl;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public Object getPollData() {
        return pollData;
    }

    public Object getPollQuestion() {
        return pollQuestion;
    }

    public String getPublished() {
        return published;
    }

    public ReactionData getReactionsData() {
        return reactionsData;
    }

    public Boolean getRevealResults() {
        return revealResults;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getSocialShareDescription() {
        return socialShareDescription;
    }

    public Boolean getSpoiler() {
        return spoiler;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Boolean getTorrilorNews() {
        return torrilorNews;
    }

    public String getUpdated() {
        return updated;
    }

    public Boolean getUpvoted() {
        return upvoted;
    }

    public Integer getUpvotes() {
        return upvotes;
    }

    public String getUrlSlugs() {
        return urlSlugs;
    }

    public String getUserPosted() {
        return userPosted;
    }

    public Boolean getViewed() {
        return viewed;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setRevealResults(Boolean revealResults) {
        this.revealResults = revealResults;
    }

    public void setTorrilorNews(Boolean torrilorNews) {
        this.torrilorNews = torrilorNews;
    }

    /**
     * Setters assign the value as given with no checks; passing null makes the matching getter
     * return null.
     */
    public void setUpvoted(Boolean upvoted) {
        this.upvoted = upvoted;
    }

    public void setUpvotes(Integer upvotes) {
        this.upvotes = upvotes;
    }

    public void setUserPosted(String userPosted) {
        this.userPosted = userPosted;
    }

    public void setViewed(Boolean viewed) {
        this.viewed = viewed;
    }

}
