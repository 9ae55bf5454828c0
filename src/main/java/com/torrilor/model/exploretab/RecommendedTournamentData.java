/*
 * Splits tournaments into completed, ongoing and upcoming lists of HighlightedTmntData. Any list
 * missing from the JSON stays null, so callers should check before iterating.
 */
package com.torrilor.model.exploretab;

import java.util.ArrayList;

public class RecommendedTournamentData {
	private ArrayList<HighlightedTmntData> completed;

	private ArrayList<HighlightedTmntData> ongoing;

	private ArrayList<HighlightedTmntData> upcoming;

	public ArrayList<HighlightedTmntData> getCompleted() {
		return completed;
	}

	public ArrayList<HighlightedTmntData> getOngoing() {
		return ongoing;
	}

	public ArrayList<HighlightedTmntData> getUpcoming() {
		return upcoming;
	}
}
