/*
 * Models one trending story as Gson deserializes it, combining nested objects for metadata,
 * content, author, editor and comments with flags, counts and timestamps kept as raw strings.
 * Every field is boxed or an object, so a missing key leaves null rather than false or zero, and
 * callers such as code reading getUpvotes must guard before unboxing. revealResults is the only
 * field with a setter, so it alone can change after parsing; everything else reflects the
 * response.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.feeds.ReactionData;

public class TrendingStory {
    @SerializedName("meta")
    @Expose
    private Meta meta;
    @SerializedName("spoiler")
    @Expose
    private Boolean spoiler;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("author")
    @Expose
    private Author author;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("viewed")
    @Expose
    private Boolean viewed;
    @SerializedName("edited_by")
    @Expose
    private EditedBy editedBy;
    @SerializedName("upvotes")
    @Expose
    private Integer upvotes;
    /**
     * published and updated keep the strings sent in the JSON; no date parsing happens here.
     */
    @SerializedName("published")
    @Expose
    private String published;
    @SerializedName("share_url")
    @Expose
    private String shareUrl;
    @SerializedName("url_slugs")
    @Expose
    private String urlSlugs;
    @SerializedName("upvoted")
    @Expose
    private Boolean upvoted;
    /**
     * Declared as Object, these three take whatever Gson's default object handling builds: a JSON
     * object becomes a Map, an array a List, a number a Double, and JSON null stays null, so
     * callers must check the runtime type before casting.
     */
    @SerializedName("extra_context")
    @Expose
    private Object extraContext;
    @SerializedName("poll_data")
    @Expose
    private Object pollData;
    @SerializedName("poll_question")
    @Expose
    private Object pollQuestion;
    @SerializedName("comments_data")
    @Expose
    private CommentsData commentsData;
    @SerializedName("reactions_data")
    @Expose
    private ReactionData reactionsData;
    @SerializedName("reveal_results")
    @Expose
    private Boolean revealResults;
    @SerializedName("mobile_webview_url")
    @Expose
    private String mobileWebviewUrl;
    @SerializedName("social_share_description")
    @Expose
    private String socialShareDescription;
    @SerializedName("meta_description")
    @Expose
    private String metaDescription;
    @SerializedName("updated")
    @Expose
    private String updated;

    /**
     * Overwrites the parsed "reveal_results" value in place, so later calls to getRevealResults
     * see the new value instead of the one from the response.
     */
    public void setRevealResults(Boolean revealResults) {
        this.revealResults = revealResults;
    }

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

    public Meta getMeta() {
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
