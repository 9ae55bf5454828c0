/*
 * A pick or ban entry: a name and three image variants (large, small, thumbnail) held in
 * PicksImagesData.
 */
package com.torrilor.model.dotapbpdata;

public class PicksData {
    private String name;

    private PicksImagesData images;

    public String getName() {
        return name;
    }

    public PicksImagesData getImages() {
        return images;
    }
}
