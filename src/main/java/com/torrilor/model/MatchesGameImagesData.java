/*
 * Serializable set of three image strings for a game, named circle, square and rectangle, readable
 * only through getters. MatchesGameData and NewGame each hold one in their images field.
 */
package com.torrilor.model;

import java.io.Serializable;

public class MatchesGameImagesData implements Serializable {
    private String circle;
    private String square ;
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

    @Override
    public String toString() {
        return "MatchesGameImagesData{" +
                "circle='" + circle + '\'' +
                ", square='" + square + '\'' +
                ", rectangle='" + rectangle + '\'' +
                '}';
    }
}
