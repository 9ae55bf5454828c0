/*
 * Sits at the top of the matches tree, which runs from grouped_series to GroupedSeries, then
 * Series, then Roster, then Team. Both flags read false when their keys are absent.
 */
package com.torrilor.model.tournamentstab;

import java.util.ArrayList;

public class TournamentMatchesResult {
	private boolean am_pm;
	private ArrayList<GroupedSeries> grouped_series;
	private boolean hide_results;
	private Tournament tournament;

	public ArrayList<GroupedSeries> getGrouped_series() {
		return grouped_series;
	}

	public Tournament getTournament() {
		return tournament;
	}

	public boolean isAm_pm() {
		return am_pm;
	}

	public boolean isHide_results() {
		return hide_results;
	}
}
