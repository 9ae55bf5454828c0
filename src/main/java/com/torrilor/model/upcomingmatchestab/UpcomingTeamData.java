/*
 * Read-only team record with id, full and short names, images, country and a favorite flag. It has
 * no setters, so its values come only from deserialization.
 */
package com.torrilor.model.upcomingmatchestab;

import com.torrilor.model.matchdetailscreen.TeamCountryData;
import com.torrilor.model.matchdetailscreen.TeamImageData;

import java.io.Serializable;

public class UpcomingTeamData implements Serializable {

    private long id;
    private String name;
    private String short_name;
    private TeamImageData images;
    private TeamCountryData country;
    /**
     * A primitive boolean with no initializer, so it is false unless the JSON supplies true.
     */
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

}
