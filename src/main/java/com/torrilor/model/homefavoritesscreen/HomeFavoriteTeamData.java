/*
 * Holds a list of MatchSeriesData favorites behind a getter and a setter. The list reference is
 * stored and returned as given, so changes through either side are shared.
 */
package com.torrilor.model.homefavoritesscreen;

import com.torrilor.model.matchestabv2.MatchSeriesData;

import java.util.ArrayList;

public class HomeFavoriteTeamData {

    private ArrayList<MatchSeriesData> favorites;

    public ArrayList<MatchSeriesData> getFavorites() {
        return favorites;
    }

    public void setFavorites(ArrayList<MatchSeriesData> favorites) {
        this.favorites = favorites;
    }
}
