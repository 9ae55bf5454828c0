/*
 * Gson model for the extra context attached to a story result, gathering status and user ids,
 * thread fields, a subreddit, several links, text, a timestamp string and media. Every field is
 * read-only after parsing and stays null when its key is absent.
 */
package com.torrilor.model.HomeTabV2.Stories;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraContext {

    /**
     * Ids are boxed Long, so values past the int range parse without overflow, and a missing key
     * yields null.
     */
    @SerializedName("user_id")
    @Expose
    private Long userId;
    @SerializedName("status_id")
    @Expose
    private Long statusId;
    /**
     * Typed as Object, so Gson hands back a generic map, list, string, number or null depending on
     * the JSON.
     */
    @SerializedName("in_reply_to_status")
    @Expose
    private Object inReplyToStatus;
    @SerializedName("content_status")
    @Expose
    private String contentStatus;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    @SerializedName("link")
    @Expose
    private String link;
    @SerializedName("handle")
    @Expose
    private String handle;
    @SerializedName("thread_author")
    @Expose
    private String threadAuthor;
    @SerializedName("thread_id")
    @Expose
    private String threadId;
    @SerializedName("direct_url")
    @Expose
    private String directUrl;
    @SerializedName("content_text")
    @Expose
    private String contentText;
    /**
     * Kept as the raw string from the JSON; no date parsing happens here.
     */
    @SerializedName("tweeted_at")
    @Expose
    private String tweetedAt;
    /**
     * Reuses this package's Media type, the same one Data holds.
     */
    @SerializedName("media")
    @Expose
    private Media media;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subreddit")
    @Expose
    private String subreddit;
    /**
     * url, link and direct_url are separate keys, each read independently of the others.
     */
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getContentStatus() {
        return contentStatus;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentType() {
        return contentType;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public String getHandle() {
        return handle;
    }

    public Object getInReplyToStatus() {
        return inReplyToStatus;
    }

    public String getLink() {
        return link;
    }

    public Media getMedia() {
        return media;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getSubreddit() {
        return subreddit;
    }

    public String getThreadAuthor() {
        return threadAuthor;
    }

    public String getThreadId() {
        return threadId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getTweetedAt() {
        return tweetedAt;
    }

    public String getUrl() {
        return url;
    }

    public Long getUserId() {
        return userId;
    }

}
