/*
 * Carries a game's image references in circle, rectangle and square forms, exposed read-only with
 * no setters.
 */
package com.torrilor.model.onboard;

public class OnBoardImages {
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
