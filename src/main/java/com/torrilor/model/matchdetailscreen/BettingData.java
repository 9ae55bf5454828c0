/*
 * Serializable holder for a list of BettingOdds with one getter; the list is null until something
 * fills the field.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;
import java.util.ArrayList;

public class BettingData  implements Serializable {

    private ArrayList<BettingOdds> odds;

    public ArrayList<BettingOdds> getOdds() {
        return odds;
    }
}
