/*
 * Read-only name and thumbnail strings that describe an image's source.
 */
package com.torrilor.model.feeds;

public class ImageSource {


    private String name;
    private String thumbnail;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }


}
