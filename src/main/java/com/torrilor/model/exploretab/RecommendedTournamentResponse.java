/*
 * Wraps one RecommendedTournamentData object read under the data key.
 */
package com.torrilor.model.exploretab;

public class RecommendedTournamentResponse {
	private RecommendedTournamentData data;

	public RecommendedTournamentData getData() {
		return data;
	}
}
