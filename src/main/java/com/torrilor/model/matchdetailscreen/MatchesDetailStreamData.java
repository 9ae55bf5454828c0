/*
 * Describes one stream attached to a match detail, with the streamer's country, platform and
 * images nested as their own objects. The snake_case keys reach their fields through the
 * SerializedName annotations, and the other fields take keys named like the field. A key missing
 * from the JSON leaves its field null, or zero for the numeric ones.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchesDetailStreamData implements Serializable {
    private CompetitorCountryData country;

    @SerializedName("display_name")
    private String displayName;

    private long id;
    private MatchesStreamPlatformImagesData images;

    @SerializedName("last_online")
    private String lastOnline;

    /**
     * Kept as an int, not a boolean, so it holds whatever number the payload sends, and it is 0
     * when the key is absent.
     */
    private int online;
    private MatchesStreamPlatformData platform;

    @SerializedName("status_text")
    private String statusText;

    @SerializedName("stream_provider_id")
    private long streamProviderId;

    private String url;
    private String username;

    @SerializedName("viewer_count")
    private int viewerCount;

    public CompetitorCountryData getCountry() {
        return country;
    }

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
}
