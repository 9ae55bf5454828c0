/*
 * Holds one date string and the tournaments grouped under it; with no setters, both fields stay
 * null unless filled reflectively.
 */
package com.torrilor.model.mymatches;

import java.util.ArrayList;

public class GroupedSery {

	private String date;

	private ArrayList<MyMatchesTournament> tournaments;


	public String getDate() {
		return date;
	}

	public ArrayList<MyMatchesTournament> getTournaments() {
		return tournaments;
	}


}
