/*
 * Holds the height and width of one image rendition as Gson reads them; a missing key leaves the
 * value at 0.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * Pixel size of one image rendition.
 */
public class FeedsImageHeightWidth {
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
