/*
 * Describes one map by id, name and a TournamentImages holder, with a getter and a setter for
 * each. No field has an initialiser, so images is null until set.
 */
package com.torrilor.model.matchdetailscreen;

import com.torrilor.model.onboard.TournamentImages;

public class CSGOMapData {

    private int id;
    private String name;
    private TournamentImages images;

    public int getId() {
        return id;
    }

    public TournamentImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(TournamentImages images) {
        this.images = images;
    }

    public void setName(String name) {
        this.name = name;
    }
}
