/*
 * Holds a team's country with name, short_name and a CountryImageData image set, each taken from
 * the same-named JSON key.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TeamCountryData implements Serializable {
    private CountryImageData images;
    private String name;
    private String short_name;

    public CountryImageData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }
}
