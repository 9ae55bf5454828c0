/*
 * Serializable body holding the MatchDetail series together with am_pm and hide_results flags. The
 * getters isAmPm and isHideResults rename those underscore fields for callers.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class MatchDetailBody  implements Serializable {

    private MatchDetail series;
    private boolean am_pm;
    private boolean hide_results;

    public MatchDetail getSeries() {
        return series;
    }

    public boolean isAmPm() {
        return am_pm;
    }

    public boolean isHideResults() {
        return hide_results;
    }
}
