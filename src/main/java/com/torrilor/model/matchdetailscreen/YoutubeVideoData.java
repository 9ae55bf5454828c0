package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

/**
 * A video of a series: its provider ("youtube", "twitch"...), type, title, thumbnail and url.
 */
public class YoutubeVideoData implements Serializable {
    /**
     * Despite the class name, provider may be another service such as twitch, so check it before
     * treating url as a YouTube link.
     */
    private String provider;
    private String type;
    private String title;
    private String thumbnail;
    private String url;

    public String getProvider() {
        return provider;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }
}
