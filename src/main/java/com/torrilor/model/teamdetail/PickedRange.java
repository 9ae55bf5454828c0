/*
 * One hero with an amount, used in the most_banned and most_picked lists; amount is 0 when absent.
 */
package com.torrilor.model.teamdetail;

import com.torrilor.model.playerdetailscreen.Hero;

import java.io.Serializable;

public class PickedRange implements Serializable {
    private int amount;
    private Hero hero;

    public int getAmount() {
        return this.amount;
    }

    public Hero getHero() {
        return this.hero;
    }
}
