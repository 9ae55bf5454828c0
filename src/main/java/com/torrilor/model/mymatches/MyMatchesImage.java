/*
 * Groups three image strings for circle, rectangle and square shapes; with only getters, they stay
 * null unless filled reflectively.
 */
package com.torrilor.model.mymatches;

public class MyMatchesImage {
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
