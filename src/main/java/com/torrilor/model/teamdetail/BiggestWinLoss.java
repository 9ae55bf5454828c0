/*
 * Records one match against an opponent with its match id and round count.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class BiggestWinLoss implements Serializable {
    private Against against;
    /**
     * The JSON key match_id equals the field name, so default Gson naming maps it without an
     * annotation.
     */
    private int match_id;
    private int rounds;

    public Against getAgainst() {
        return this.against;
    }

    public int getMatch_id() {
        return this.match_id;
    }

    public int getRounds() {
        return this.rounds;
    }
}
