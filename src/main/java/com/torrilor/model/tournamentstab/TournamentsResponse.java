/*
 * Wraps one TournamentData under data, which is null when the key is absent.
 */
package com.torrilor.model.tournamentstab;

public class TournamentsResponse {
	private TournamentData data;

	public TournamentData getData() {
		return data;
	}
}
