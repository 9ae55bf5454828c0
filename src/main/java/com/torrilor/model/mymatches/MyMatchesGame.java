/*
 * Describes one game by id, short and long titles, color, default match type, a deleted_at string
 * and images. Every field except default_match_type has only a getter.
 */
package com.torrilor.model.mymatches;

public class MyMatchesGame {
    private int id;
    private String title;
    private String long_title;
    private String color;
    private String default_match_type;
    /**
     * Stored as a raw string; nothing here parses it.
     */
    private String deleted_at;
    private MyMatchesImage images;

    public MyMatchesGame() {
    }

    public String getColor() {
        return color;
    }

    public String getDefault_match_type() {
        return default_match_type;
    }

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getId() {
        return id;
    }

    public MyMatchesImage getImages() {
        return images;
    }

    public String getLong_title() {
        return long_title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter, so the default match type is the one field callers can replace after the
     * object is filled.
     */
    public void setDefault_match_type(String default_match_type) {
        this.default_match_type = default_match_type;
    }
}
