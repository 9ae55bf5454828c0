/*
 * Three image strings for a game (circle, rectangle and square), each null until populated and
 * exposed only through getters.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentGameImageData implements Serializable {

    private String circle, rectangle, square;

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
