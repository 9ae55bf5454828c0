/*
 * Holds one game's numeric id, acronym, name and image set; the player, team and tournament
 * groupings in this package each carry one of these.
 */
package com.torrilor.model.onboard;

public class OnBoardGame {
    private int abios_game_id;
    private String acronym;
    private OnBoardImages images;
    private String name;

    public int getAbios_game_id() {
        return abios_game_id;
    }

    public String getAcronym() {
        return acronym;
    }

    public OnBoardImages getImages() {
        return images;
    }

    public String getName() {
        return name;
    }
}
