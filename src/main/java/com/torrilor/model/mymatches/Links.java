/*
 * Holds a website link and a YouTube link, readable only through getters because nothing in the
 * class sets them.
 */
package com.torrilor.model.mymatches;

public class Links {
    private String website;
    private String youtube;

    public String getWebsite() {
        return website;
    }

    public String getYoutube() {
        return youtube;
    }
}
