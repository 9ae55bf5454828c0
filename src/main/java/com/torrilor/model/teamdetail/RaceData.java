/*
 * Describes a race by id, name and images; PlayerData reads it from the race key, and a missing
 * key leaves it null.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class RaceData implements Serializable {
    private int id;
    private ImagesData images;
    private String name;

    public int getId() {
        return this.id;
    }

    public ImagesData getImages() {
        return this.images;
    }

    public String getName() {
        return this.name;
    }
}
