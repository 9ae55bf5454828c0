/*
 * Bundles four nested blocks: drafts, faction stats, top matches and top stats. Gson maps the keys
 * faction_stats, top_matches and top_stats onto camelCase fields and reads drafts under its own
 * name. Any block missing from the JSON stays null.
 */
package com.torrilor.model.teamdetail;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeamPlayByPlay implements Serializable {
    private Drafts drafts;
    @SerializedName("faction_stats")
    private FactionStats factionStats;
    @SerializedName("top_matches")
    private TopMatches topMatches;
    @SerializedName("top_stats")
    private TopStats topStats;

    public Drafts getDrafts() {
        return drafts;
    }

    public FactionStats getFactionStats() {
        return factionStats;
    }

    public TopMatches getTopMatches() {
        return topMatches;
    }

    public TopStats getTopStats() {
        return topStats;
    }
}
