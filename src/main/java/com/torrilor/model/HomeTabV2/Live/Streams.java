/*
 * Gson model of one stream attached to a Series. It holds the stream's identity (id, name,
 * username, display name), two URLs, status text, viewer count, online value, platform and images.
 * Every getter only reads, and a getter returns null when its key was absent.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Streams {

    /**
     * directUrl and url come from separate keys, and nothing here chooses between them.
     */
    @SerializedName("direct_url")
    @Expose
    private String directUrl;
    @SerializedName("display_name")
    @Expose
    private String displayName;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("images")
    @Expose
    private StreamImages images;
    /**
     * Object-typed, so Gson supplies a generic value for whatever JSON arrives.
     */
    @SerializedName("last_online")
    @Expose
    private Object lastOnline;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Typed as Integer rather than Boolean, so online carries a number.
     */
    @SerializedName("online")
    @Expose
    private Integer online;
    @SerializedName("platform")
    @Expose
    private Platform platform;
    @SerializedName("status_text")
    @Expose
    private String statusText;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * A per-stream count, separate from Series.totalViewerCount; nothing here relates the two.
     */
    @SerializedName("viewer_count")
    @Expose
    private Integer viewerCount;

    public String getDirectUrl() {
        return directUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Integer getId() {
        return id;
    }

    public StreamImages getImages() {
        return images;
    }

    public Object getLastOnline() {
        return lastOnline;
    }

    public String getName() {
        return name;
    }

    public Integer getOnline() {
        return online;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public Integer getViewerCount() {
        return viewerCount;
    }

}
