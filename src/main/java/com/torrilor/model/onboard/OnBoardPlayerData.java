/*
 * Groups the players listed under one game, with a show-full flag that is the only value settable
 * after parsing.
 */
package com.torrilor.model.onboard;

import java.util.List;

public class OnBoardPlayerData {
    private OnBoardGame game;
    private List<OnBoardPlayer> players;
    private boolean isShowFull;

    public OnBoardGame getGame() {
        return game;
    }

    public List<OnBoardPlayer> getPlayers() {
        return players;
    }

    public boolean isShowFull() {
        return isShowFull;
    }

    public void setShowFull(boolean showFull) {
        isShowFull = showFull;
    }
}
