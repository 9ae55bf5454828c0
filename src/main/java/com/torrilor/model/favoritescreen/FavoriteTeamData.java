/*
 * Collects four lists for the favorites screen, favorite and suggested teams and players, each
 * mapped from its own snake_case key, plus a count read by its field name. Teams and players share
 * the onboarding team element type, so a row reads the same way whichever list it came from.
 */
package com.torrilor.model.favoritescreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboardingteamscreen.OnBoardingTeamData;

import java.util.ArrayList;

public class FavoriteTeamData {

    private int count;
    @SerializedName("favorite_teams")
    private ArrayList<OnBoardingTeamData> favoriteTeams;
    @SerializedName("favorite_players")
    private ArrayList<OnBoardingTeamData> favoritePlayers;
    @SerializedName("suggested_teams")
    private ArrayList<OnBoardingTeamData> suggestedTeams;
    @SerializedName("suggested_players")
    private ArrayList<OnBoardingTeamData> suggestedPlayers;

    public int getCount() {
        return count;
    }

    public ArrayList<OnBoardingTeamData> getFavoritePlayers() {
        return favoritePlayers;
    }

    public ArrayList<OnBoardingTeamData> getFavoriteTeams() {
        return favoriteTeams;
    }

    public ArrayList<OnBoardingTeamData> getSuggestedTeams() {
        return suggestedTeams;
    }

    public ArrayList<OnBoardingTeamData> getSuggestedPlayers() {
        return suggestedPlayers;
    }

}
