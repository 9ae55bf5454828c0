/*
 * Champion name and image set for a player; Serializable, and the name starts as an empty string
 * rather than null.
 */
package com.torrilor.model.dotapbpdata;

import com.torrilor.model.ImagesData;

import java.io.Serializable;

public class ChampionData implements Serializable {
    private String name = "";

    private ImagesData images;

    public String getName() {
        return name;
    }

    public ImagesData getImages() {
        return images;
    }
}
