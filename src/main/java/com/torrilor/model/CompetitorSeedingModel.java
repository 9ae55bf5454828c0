package com.torrilor.model;

import java.io.Serializable;

/**
 * A series competitor and its seeding: passed as the "seeding_models" argument (Serializable) to
 * the comments tab, which lists the competitor names in its filter spinner.
 */
public class CompetitorSeedingModel implements Serializable {
    /**
     * Both fields are plain types, so a list of these can go into fragment arguments with no extra
     * classes.
     */
    private int competitorId;
    private String competitorName;

    public int getCompetitorId() {
        return competitorId;
    }

    public void setCompetitorId(int competitorId) {
        this.competitorId = competitorId;
    }

    public String getCompetitorName() {
        return competitorName;
    }

    public void setCompetitorName(String competitorName) {
        this.competitorName = competitorName;
    }
}
