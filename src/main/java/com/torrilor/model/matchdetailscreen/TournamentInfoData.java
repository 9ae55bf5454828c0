/*
 * Middle envelope level that holds one TournamentInfo and hands it back unchanged through
 * getTournament.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class TournamentInfoData implements Serializable {

    private TournamentInfo tournament;

    public TournamentInfo getTournament() {
        return tournament;
    }
}
