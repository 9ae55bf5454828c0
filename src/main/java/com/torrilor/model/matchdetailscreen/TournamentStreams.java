/*
 * Describes one stream channel: names, URL, status text, last-online time, images, country and
 * platform, plus numeric id, online and viewer count, all read-only.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentStreams implements Serializable {

    /**
     * last_online is kept as an unparsed string.
     */
    private String display_name, last_online, status_text, url, username;
    private StreamImage images;
    private Country country;
    private Platform platform;
    /**
     * online is an int rather than a boolean, and all three values read 0 when not populated.
     */
    private int online, id, viewer_count;

    public Country getCountry() {
        return country;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public int getId() {
        return id;
    }

    public StreamImage getImages() {
        return images;
    }

    public String getLast_online() {
        return last_online;
    }

    public int getOnline() {
        return online;
    }

    public Platform getPlatform() {
        return platform;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getUrl() {
        return url;
    }

    public String getUsername() {
        return username;
    }

    public int getViewer_count() {
        return viewer_count;
    }
}
