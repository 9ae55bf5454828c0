/*
 * Wraps a bare list of TournamentResults under data, which is null when absent.
 */
package com.torrilor.model.tournamentstab;

import java.util.ArrayList;

public class TournamentsOnGoingResponse {
	private ArrayList<TournamentResults> data;

	public ArrayList<TournamentResults> getData() {
		return data;
	}
}
