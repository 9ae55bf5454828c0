/*
 * Wraps a single OverwatchPbpMatch, null until setMatch is called; not Serializable.
 */
package com.torrilor.model;

public class OverwatchPbpData {

    private OverwatchPbpMatch match;

    public OverwatchPbpData() {
    }

    public OverwatchPbpMatch getMatch() {
        return match;
    }

    public void setMatch(OverwatchPbpMatch match) {
        this.match = match;
    }
}
