/*
 * Holds an onboarding team's id, name and images, plus an isSelected flag that defaults to false
 * and is changed through setSelected.
 */
package com.torrilor.model.onboard;

/**
 * One team on the onboarding screen. isSelected is local UI state.
 */
public class OnBoardTeam {
    private int team_id;
    private String team_name;
    private TeamImages team_images;
    private boolean isSelected;

    public int getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public TeamImages getTeam_images() {
        return team_images;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Stores the flag as given, so calling it again with the same value changes nothing.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
