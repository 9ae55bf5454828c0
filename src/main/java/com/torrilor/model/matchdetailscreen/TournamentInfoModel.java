/*
 * Outer envelope: the tournament is reached as getData().getTournament(), and either step returns
 * null if unpopulated.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentInfoModel implements Serializable {

    private TournamentInfoData data;

    public TournamentInfoData getData() {
        return data;
    }
}
