/*
 * Describes a most played entry by name, attribute string and images; PlayerData reads it from
 * most_played, and missing keys leave null.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class MostPlayedData implements Serializable {
    private String attribute;
    private ImagesData images;
    private String name;

    public String getAttribute() {
        return this.attribute;
    }

    public ImagesData getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }
}
