/*
 * Records an opponent, a kpm value and a match id; same shape as KpmVal, but the match_id field is
 * read by its own name.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class HighestKpm implements Serializable {
    private Against against;
    private double kpm;
    private int match_id;

    public Against getAgainst() {
        return this.against;
    }

    public double getKpm() {
        return this.kpm;
    }

    public int getMatch_id() {
        return this.match_id;
    }
}
