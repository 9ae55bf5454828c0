/*
 * Splits the favorites-screen tournament payload into the user's favorite tournaments and
 * suggested ones, each an onboarding tournament list under its own JSON key; Gson leaves a list
 * null when its key is absent.
 */
package com.torrilor.model.favoritescreen;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.onboardingTournamentScreen.OBTournamentData;

import java.util.ArrayList;

public class FavTournamentData {

    @SerializedName("favorite_tournaments")
    private ArrayList<OBTournamentData> favTmnts;
    @SerializedName("suggested_tournaments")
    private ArrayList<OBTournamentData> suggestedTmnts;

    public ArrayList<OBTournamentData> getFavTmnts() {
        return favTmnts;
    }

    public ArrayList<OBTournamentData> getSuggestedTmnts() {
        return suggestedTmnts;
    }
}
