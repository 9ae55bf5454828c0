/*
 * Serializable, read-only pair of website and youtube strings. Either one stays null when it is
 * not supplied.
 */
package com.torrilor.model;

import java.io.Serializable;

public class TournamentLinkData implements Serializable {
    private String website;
    private String youtube;

    public String getWebsite() {
        return this.website;
    }

    public String getYoutube() {
        return this.youtube;
    }
}
