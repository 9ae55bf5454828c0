/*
 * Holds three image strings for a game under the keys circle, square and rectangle, each null if
 * the JSON omits it.
 */
package com.torrilor.model.playerdetailscreen;

import java.io.Serializable;

public class PlayerGameImageData implements Serializable {

    private String circle;
    private String square;
    private String rectangle;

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
