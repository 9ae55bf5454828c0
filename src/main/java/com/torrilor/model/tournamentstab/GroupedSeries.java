/*
 * Pairs a date string with the Series grouped under it in TournamentMatchesResult.grouped_series.
 */
package com.torrilor.model.tournamentstab;

import java.util.ArrayList;

public class GroupedSeries {
	private String date;
	private ArrayList<Series> series;

	public String getDate() {
		return date;
	}

	public ArrayList<Series> getSeries() {
		return series;
	}
}
