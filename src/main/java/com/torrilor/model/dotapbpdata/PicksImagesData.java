/*
 * Three sizes of the same image as strings: large, small and thumbnail. Any of them is null if the
 * JSON omits it.
 */
package com.torrilor.model.dotapbpdata;

public class PicksImagesData {
    private String large;

    private String small;

    private String thumbnail;

    public String getLarge() {
        return large;
    }

    public String getSmall() {
        return small;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
