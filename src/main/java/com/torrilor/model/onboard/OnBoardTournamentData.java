/*
 * Groups the tournaments listed under one game, with a show-full flag that is the only field
 * settable after parsing.
 */
package com.torrilor.model.onboard;

import java.util.List;

public class OnBoardTournamentData {
    private OnBoardGame game;
    private List<OnBoardTournament> tournaments;
    private boolean isShowFull;

    public OnBoardGame getGame() {
        return game;
    }

    public List<OnBoardTournament> getTournaments() {
        return tournaments;
    }

    public boolean isShowFull() {
        return isShowFull;
    }

    public void setShowFull(boolean showFull) {
        isShowFull = showFull;
    }
}
