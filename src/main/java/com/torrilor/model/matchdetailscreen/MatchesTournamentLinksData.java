/*
 * Holds a tournament's website, wiki and youtube links as raw strings, each null when its key is
 * absent. toString prints all three for logging.
 */
package com.torrilor.model.matchdetailscreen;

public class MatchesTournamentLinksData {
    private String website;
    private String wiki;
    private String youtube;

    public String getWebsite() {
        return website;
    }

    public String getWiki() {
        return wiki;
    }

    public String getYoutube() {
        return youtube;
    }

    @Override
    public String toString() {
        return "MatchesTournamentLinksData{" +
                "website='" + website + '\'' +
                ", wiki='" + wiki + '\'' +
                ", youtube='" + youtube + '\'' +
                '}';
    }
}
