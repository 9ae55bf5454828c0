/*
 * Holds match and win counts for the dire and radiant sides, each as a RadiantDire record; no
 * rates are computed here.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class FactionStats implements Serializable {
    private RadiantDire dire;
    private RadiantDire radiant;

    public RadiantDire getDire() {
        return this.dire;
    }

    public RadiantDire getRadiant() {
        return this.radiant;
    }
}
