/*
 * Describes one tournament substage as Gson reads it: ids linking it to its stage and tournament,
 * its status, tier, title and type strings, and its content as brackets, group standings and
 * advance/descend rules. Fields with @SerializedName read snake_case keys; the rest read keys
 * equal to their names. Only default_bracket has a setter, so it alone can be changed after
 * parsing.
 */
package com.torrilor.model.bracketsscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TournamentSubstageData implements Serializable {
    private int id;
    /**
     * Null when the JSON has no brackets key; groupStandings and rules are likewise null when
     * their keys are missing.
     */
    private BracketsData brackets;
    @SerializedName("competitor_type")
    private String competitorType;
    /**
     * Read from the default_bracket key as the field is named, with no annotation.
     */
    private String default_bracket;

    @SerializedName("group_standings")
    private ArrayList<GroupStandingData> groupStandings;
    @SerializedName("rules")
    private RulesData rules;

    @SerializedName("stage_id")
    private int stageId;

    private String status;
    private int tier;
    private String title;

    @SerializedName("tournament_id")
    private int tournamentId;

    private String type;
    @SerializedName("type_str")
    private String typeString;

    public int getId() {
        return id;
    }

    public BracketsData getBrackets() {
        return brackets;
    }

    public String getCompetitorType() {
        return competitorType;
    }

    public ArrayList<GroupStandingData> getGroupStandings() {
        return groupStandings;
    }

    public RulesData getRules() {
        return rules;
    }

    public int getStageId() {
        return stageId;
    }

    public String getStatus() {
        return status;
    }

    public int getTier() {
        return tier;
    }

    public String getTitle() {
        return title;
    }

    public int getTournamentId() {
        return tournamentId;
    }

    public String getType() {
        return type;
    }

    public String getTypeString() {
        return typeString;
    }

    public String getDefault_bracket() { return default_bracket; }

    public void setDefault_bracket(String default_bracket) { this.default_bracket = default_bracket; }
}
