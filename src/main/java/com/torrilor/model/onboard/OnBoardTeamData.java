/*
 * Groups the teams listed under one game; only the show-full flag, which starts false, can be set
 * after parsing.
 */
package com.torrilor.model.onboard;

import java.util.List;

public class OnBoardTeamData {
    private OnBoardGame game;
    private List<OnBoardTeam> teams;
    private boolean isShowFull = false;

    public OnBoardGame getGame() {
        return game;
    }

    public List<OnBoardTeam> getTeams() {
        return teams;
    }

    public boolean isShowFull() {
        return isShowFull;
    }

    public void setShowFull(boolean showFull) {
        isShowFull = showFull;
    }
}
