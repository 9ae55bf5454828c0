/*
 * Pairs two PickedList records, one under own and one under opponents, each with most-picked and
 * most-banned hero lists.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class Drafts implements Serializable {
    private PickedList opponents;
    private PickedList own;

    public PickedList getOpponents() {
        return this.opponents;
    }

    public PickedList getOwn() {
        return this.own;
    }
}
