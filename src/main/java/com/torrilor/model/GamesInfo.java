/*
 * Mutable game entry whose fields map to JSON keys spelled like the field names, with favorite and
 * selected flags that default to false.
 */
package com.torrilor.model;

public class GamesInfo {
    /**
     * The key is abios_game_images, parsed into ImagesData rather than the AbiosImageData used by
     * ESportsData and Game.
     */
    private ImagesData abios_game_images;
    private String acronym;
    private String default_thumbnail;
    private int game_id;
    private String name;
    /**
     * Initialized to false. The class keeps its implicit no-argument constructor, so Gson leaves
     * these defaults when the keys are missing; setters change them later.
     */
    private boolean favorite = false;
    private boolean selected = false;

    public ImagesData getAbios_game_images() {
        return abios_game_images;
    }

    public String getAcronym() {
        return acronym;
    }

    public String getDefault_thumbnail() {
        return default_thumbnail;
    }

    public int getGame_id() {
        return game_id;
    }

    public String getName() {
        return name;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAbios_game_images(ImagesData abios_game_images) {
        this.abios_game_images = abios_game_images;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setDefault_thumbnail(String default_thumbnail) {
        this.default_thumbnail = default_thumbnail;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setGame_id(int game_id) {
        this.game_id = game_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
