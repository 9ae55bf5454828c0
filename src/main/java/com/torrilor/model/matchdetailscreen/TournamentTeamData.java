/*
 * Team entry within a tournament listing: name, short name, country, images and id. favorite is
 * the only field with a setter, so it can be flipped on an existing instance without rebuilding
 * the object.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentTeamData implements Serializable {

    private String name, short_name;
    private TeamCountryData country;
    private long id;
    private TeamImageData images;
    private boolean favorite;

    public TeamCountryData getCountry() {
        return country;
    }

    public long getId() {
        return id;
    }

    public TeamImageData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
