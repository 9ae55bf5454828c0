/*
 * Describes the game a tournament belongs to: titles, colour, id and a TournamentGameImageData.
 * Only the default match type can be rewritten through a setter.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentGameData implements Serializable {

    private String color, default_match_type, long_title, title;
    /**
     * A primitive long, so an absent id reads as 0 rather than null.
     */
    private long id;
    private TournamentGameImageData images;

    public String getColor() {
        return color;
    }

    public String getDefault_match_type() {
        return default_match_type;
    }

    public long getId() {
        return id;
    }

    public TournamentGameImageData getImages() {
        return images;
    }

    public String getLong_title() {
        return long_title;
    }

    public String getTitle() {
        return title;
    }

    public void setDefault_match_type(String default_match_type) {
        this.default_match_type = default_match_type;
    }
}
