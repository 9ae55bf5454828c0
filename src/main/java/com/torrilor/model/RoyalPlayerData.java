/*
 * Holds up to four players for one row, each slot with a name, a default image, a favourite flag
 * and a numeric ID, plus a duo flag. No field carries a Gson annotation and every field has a
 * setter, so calling code fills instances field by field. The duo flag is stored on its own;
 * nothing here clears or hides slots three and four when it is set, so readers decide which slots
 * to use.
 */
package com.torrilor.model;

public class RoyalPlayerData {

    /**
     * Starts false, so a new instance counts as not duo until setDuo(true) is called.
     */
    private boolean isDuo = false;
    /**
     * Display names for slots one to four; each stays null until its setter runs.
     */
    private String playerOne;
    private String playerTwo;
    private String playerThree;
    private String playerFour;
    /**
     * Image strings for each slot, null until set, so callers that load them must handle a missing
     * value.
     */
    private String defaultImageOne;
    private String defaultImageTwo;
    private String defaultImageThree;
    private String defaultImageFour;
    /**
     * Favourite flags for each slot, false by default.
     */
    private boolean isFavPlayerOne;
    private boolean isFavPlayerTwo;
    private boolean isFavPlayerThree;
    private boolean isFavPlayerFour;
    /**
     * A long ID for each slot; an unset ID reads as 0, which cannot be told apart from a real ID
     * of 0 here.
     */
    private long playerOneID;
    private long playerTwoID;
    private long playerThreeID;
    private long playerFourID;

    public String getDefaultImageFour() {
        return defaultImageFour;
    }

    public String getDefaultImageOne() {
        return defaultImageOne;
    }

    public String getDefaultImageThree() {
        return defaultImageThree;
    }

    public String getDefaultImageTwo() {
        return defaultImageTwo;
    }

    public String getPlayerFour() {
        return playerFour;
    }

    public long getPlayerFourID() {
        return playerFourID;
    }

    public String getPlayerOne() {
        return playerOne;
    }

    public long getPlayerOneID() {
        return playerOneID;
    }

    public String getPlayerThree() {
        return playerThree;
    }

    public long getPlayerThreeID() {
        return playerThreeID;
    }

    public String getPlayerTwo() {
        return playerTwo;
    }

    public long getPlayerTwoID() {
        return playerTwoID;
    }

    public boolean isDuo() {
        return isDuo;
    }

    public boolean isFavPlayerFour() {
        return isFavPlayerFour;
    }

    public boolean isFavPlayerOne() {
        return isFavPlayerOne;
    }

    public boolean isFavPlayerThree() {
        return isFavPlayerThree;
    }

    public boolean isFavPlayerTwo() {
        return isFavPlayerTwo;
    }

    public void setDefaultImageFour(String defaultImageFour) {
        this.defaultImageFour = defaultImageFour;
    }

    public void setDefaultImageOne(String defaultImageOne) {
        this.defaultImageOne = defaultImageOne;
    }

    public void setDefaultImageThree(String defaultImageThree) {
        this.defaultImageThree = defaultImageThree;
    }

    public void setDefaultImageTwo(String defaultImageTwo) {
        this.defaultImageTwo = defaultImageTwo;
    }

    /**
     * Changes only the flag and leaves the player fields as they are.
     */
    public void setDuo(boolean duo) {
        isDuo = duo;
    }

    public void setFavPlayerFour(boolean favPlayerFour) {
        isFavPlayerFour = favPlayerFour;
    }

    public void setFavPlayerOne(boolean favPlayerOne) {
        isFavPlayerOne = favPlayerOne;
    }

    public void setFavPlayerThree(boolean favPlayerThree) {
        isFavPlayerThree = favPlayerThree;
    }

    public void setFavPlayerTwo(boolean favPlayerTwo) {
        isFavPlayerTwo = favPlayerTwo;
    }

    public void setPlayerFour(String playerFour) {
        this.playerFour = playerFour;
    }

    public void setPlayerFourID(long playerFourID) {
        this.playerFourID = playerFourID;
    }

    public void setPlayerOne(String playerOne) {
        this.playerOne = playerOne;
    }

    public void setPlayerOneID(long playerOneID) {
        this.playerOneID = playerOneID;
    }

    public void setPlayerThree(String playerThree) {
        this.playerThree = playerThree;
    }

    public void setPlayerThreeID(long playerThreeID) {
        this.playerThreeID = playerThreeID;
    }

    public void setPlayerTwo(String playerTwo) {
        this.playerTwo = playerTwo;
    }

    public void setPlayerTwoID(long playerTwoID) {
        this.playerTwoID = playerTwoID;
    }
}
