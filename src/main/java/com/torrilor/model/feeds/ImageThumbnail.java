/*
 * Read-only set of three thumbnail strings, circle, rectangle and square, each null when it is not
 * provided.
 */
package com.torrilor.model.feeds;

public class ImageThumbnail {
    private String circle;
    private String rectangle;
    private String square;

    public String getCircle() {
        return circle;
    }

    public String getRectangle() {
        return rectangle;
    }

    public String getSquare() {
        return square;
    }
}
