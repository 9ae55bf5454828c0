/*
 * Carries one row of betting odds: two competitor names and their odds as strings, a draw value, a
 * BettingProvider, a url and a load-more flag. The four competitor fields map to the snake_case
 * keys in their annotations. Every String field starts as an empty string, so a missing key never
 * leaves it null, while provider has no initialiser and stays null.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BettingOdds implements Serializable {

    @SerializedName("competitor_1")
    private String competitorOne = "";

    @SerializedName("competitor_2")
    private String competitorTwo = "";

    @SerializedName("odd_1")
    private String competitorOneOdd = "";

    @SerializedName("odd_2")
    private String competitorTwoOdd = "";
    private String draw = "";
    private BettingProvider provider;
    /**
     * The only field with a setter, so it is the one value callers can change through this class;
     * it starts false.
     */
    private boolean loadMore = false;
    private String url = "";

    public String getCompetitorOne() {
        return competitorOne;
    }

    public String getCompetitorOneOdd() {
        return competitorOneOdd;
    }

    public String getCompetitorTwo() {
        return competitorTwo;
    }

    public String getCompetitorTwoOdd() {
        return competitorTwoOdd;
    }

    public String getDraw() {
        return draw;
    }

    public BettingProvider getProvider() {
        return provider;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }
}
