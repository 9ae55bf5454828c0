/*
 * Read-only country record holding a full name, a short name and a TournamentCountryImage. With no
 * setters, its fields are only read in this class.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentCountryData implements Serializable {

    private TournamentCountryImage images;
    private String name, short_name;

    public TournamentCountryImage getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }
}
