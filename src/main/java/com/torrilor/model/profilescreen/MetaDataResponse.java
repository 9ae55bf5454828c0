/*
 * Gson target carrying two lists, games and leagues, each null if its key is missing and empty if
 * the JSON array is empty.
 */
package com.torrilor.model.profilescreen;

import com.torrilor.model.Game;

import java.io.Serializable;
import java.util.ArrayList;

public class MetaDataResponse implements Serializable {
    private ArrayList<Game> games;
    private ArrayList<MetaDataLeagues> leagues;

    public ArrayList<Game> getGames() {
        return games;
    }

    public ArrayList<MetaDataLeagues> getLeagues() {
        return leagues;
    }
}
