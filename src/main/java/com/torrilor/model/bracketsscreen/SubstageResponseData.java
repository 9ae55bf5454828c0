/*
 * Middle layer of the substage response: it holds the TournamentSubstageData read from the
 * substage key.
 */
package com.torrilor.model.bracketsscreen;

public class SubstageResponseData {
    private TournamentSubstageData substage;

    public TournamentSubstageData getSubstage() {
        return substage;
    }
}
