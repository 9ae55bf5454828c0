/*
 * Gson model of one featured story, parsed read-only from the featured_stories list. It shares
 * most JSON keys with Result but differs in types: extra_context is an untyped Object and meta
 * uses the comments package's Meta. Unlike Result it has no setters, so vote, view and reveal
 * state cannot be changed on it after parsing.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.feeds.ReactionData;

public class FeaturedStory {

    @SerializedName("reveal_results")
    @Expose
    private Boolean revealResults;
    /**
     * Object instead of ExtraContext, so callers get generic maps or lists from Gson and must cast
     * or convert them themselves.
     */
    @SerializedName("extra_context")
    @Expose
    private Object extraContext;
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
    /**
     * Reaction counts come from the feeds package's ReactionData, the same type Result uses.
     */
    @SerializedName("reactions_data")
    @Expose
    private ReactionData reactionsData;
    /**
     * Both poll fields are untyped Object, so their runtime class follows the JSON shape.
     */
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
     * Uses com.torrilor.model.comments.Meta, not this package's Meta, so the two story types expose
     * different meta shapes.
     */
    @SerializedName("meta")
    @Expose
    private com.torrilor.model.comments.Meta meta;
    /**
     * Boxed Integer; reads null when upvotes is absent, so unboxing for arithmetic needs a check.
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
    /**
     * published and updated stay as raw strings; no date parsing happens here.
     */
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("spoiler")
    @Expose
    private Boolean spoiler;
    @SerializedName("mobile_webview_url")
    @Expose
    private String mobileWebviewUrl;
    /**
     * Main story payload, the same Data type Result holds, so code written against Data works for
     * both.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("social_share_description")
    @Expose
    private String socialShareDescription;
    /**
     * Fixed at parse time here, since this class exposes no setter for it.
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

    public Object getExtraContext() {
        return extraContext;
    }

    public com.torrilor.model.comments.Meta getMeta() {
        return meta;
    }

    public String getMetaDescription() {
        return metaDescription;
    }

    public String getMobileWebviewUrl() {
        return mobileWebviewUrl;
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

    public Boolean getViewed() {
        return viewed;
    }

}
