package com.torrilor.model.profilescreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One prediction points row for a user: balance, friend and global ranks, total points won and win
 * rate as ints, plus the game it belongs to and its win or loss results. Gson fills the mapped
 * fields; every field also has a setter, so a row can be built or changed in code.
 */
public class PredictionPointsData implements Serializable {
    @SerializedName("balance_points")
    private int balancePoints;
    @SerializedName("friends_rank")
    private int friendsRank;
    private PredictionPointsGame game;
    @SerializedName("global_rank")
    private int globalRank;
    private PredictionPointResults results;
    @SerializedName("total_points_won")
    private int totalPointsWon;
    /**
     * Win rate is an int, so a fractional JSON value such as 55.5 makes Gson fail with a
     * JsonSyntaxException rather than round it.
     */
    @SerializedName("winrate")
    private int winRate;
    private boolean addGameLayout;
    {balancePoints=0;}
    {winRate=0;}
    {addGameLayout = false;}



    public int getBalancePoints() {
        return balancePoints;
    }

    public int getFriendsRank() {
        return friendsRank;
    }

    public PredictionPointsGame getGame() {
        return game;
    }

    public int getGlobalRank() {
        return globalRank;
    }

    public PredictionPointResults getResults() {
        return results;
    }

    public int getTotalPointsWon() {
        return totalPointsWon;
    }

    public int getWinRate() {
        return winRate;
    }

    public boolean isAddGameLayout() {
        return addGameLayout;
    }

    public void setAddGameLayout(boolean addGameLayout) {
        this.addGameLayout = addGameLayout;
    }

    public void setBalancePoints(int balancePoints) {
        this.balancePoints = balancePoints;
    }

    public void setFriendsRank(int friendsRank) {
        this.friendsRank = friendsRank;
    }

    public void setGame(PredictionPointsGame game) {
        this.game = game;
    }

    public void setGlobalRank(int globalRank) {
        this.globalRank = globalRank;
    }

    public void setResults(PredictionPointResults results) {
        this.results = results;
    }

    public void setTotalPointsWon(int totalPointsWon) {
        this.totalPointsWon = totalPointsWon;
    }

    public void setWinRate(int winRate) {
        this.winRate = winRate;
    }
}
