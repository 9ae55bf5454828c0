/*
 * Carries one stream entry as Gson reads it: identity, streamer names, link, platform, images and
 * live status. It has the same fields as the detail stream type except the country. The nested
 * platform and images objects are built by their own classes from the same JSON. toString prints
 * every field and pulls in the nested objects' own toString output, so the whole tree can be read
 * in a log line.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchesStreamData implements Serializable {
    @SerializedName("display_name")
    private String displayName;

    private long id;
    private MatchesStreamPlatformImagesData images;

    @SerializedName("last_online")
    private String lastOnline;

    private int online;
    private MatchesStreamPlatformData platform;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("stream_provider_id")
    private long streamProviderId;

    private String url;
    private String username;

    /**
     * Read from viewer_count, and 0 when the key is missing, so an absent count reads the same as
     * a stream with no viewers.
     */
    @SerializedName("viewer_count")
    private int viewerCount;

    public String getDisplayName() {
        return displayName;
    }

    public long getId() {
        return id;
    }

    public MatchesStreamPlatformImagesData getImages() {
        return images;
    }

    public String getLastOnline() {
        return lastOnline;
    }

    public int getOnline() {
        return online;
    }

    public MatchesStreamPlatformData getPlatform() {
        return platform;
    }

    public String getStatusText() {
        return statusText;
    }

    public long getStreamProviderId() {
        return streamProviderId;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public int getViewerCount() {
        return viewerCount;
    }

    /**
     * String fields are wrapped in single quotes and numbers are not, so an unset string prints as
     * 'null' while an unset number prints as 0.
     */
    @Override
    public String toString() {
        return "MatchesStreamData{" +
                "username='" + username + '\'' +
                ", displayName='" + displayName + '\'' +
                ", url='" + url + '\'' +
                ", lastOnline='" + lastOnline + '\'' +
                ", streamProviderId=" + streamProviderId +
                ", platform=" + platform +
                ", online=" + online +
                ", images=" + images +
                ", statusText='" + statusText + '\'' +
                ", id=" + id +
                ", viewerCount=" + viewerCount +
                '}';
    }
}
