/*
 * Groups an overview block and a statistics block; TeamData reads it from the pbp-stats key, and
 * either part is null if absent.
 */
package com.torrilor.model.teamdetail;

import java.io.Serializable;

public class PBPStatus implements Serializable {
    private TeamDetailOverview overview;
    private TeamDetailStatistics statistics;

    public TeamDetailOverview getOverview() {
        return this.overview;
    }

    public TeamDetailStatistics getStatistics() {
        return this.statistics;
    }
}
