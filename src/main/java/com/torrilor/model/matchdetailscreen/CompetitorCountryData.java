/*
 * Serializable country entry holding a RosterImageData image holder, a name and a short_name. The
 * field keeps its underscore name, and getShort_name mirrors it.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class CompetitorCountryData  implements Serializable {

    private RosterImageData images;
    private String name;
    private String short_name;

    public RosterImageData getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }
}
