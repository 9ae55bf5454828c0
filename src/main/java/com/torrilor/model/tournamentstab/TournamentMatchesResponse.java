/*
 * Wraps a TournamentMatchesResult and a status code, which is 0 when absent.
 */
package com.torrilor.model.tournamentstab;

public class TournamentMatchesResponse {
	public TournamentMatchesResult data;
	public int status_code;

	public TournamentMatchesResult getData() {
		return data;
	}

	public int getStatus_code() {
		return status_code;
	}
}
