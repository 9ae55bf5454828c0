/*
 * Carries a count, a next string and four separate TournamentResults lists: other, pinned, results
 * and suggested. Each list is null when its key is missing, and each getter returns the stored
 * list itself.
 */
package com.torrilor.model.tournamentstab;

import java.util.ArrayList;

public class TournamentData {
	private int count;
	private String next;
	private ArrayList<TournamentResults> other;
	private ArrayList<TournamentResults> pinned;
	private ArrayList<TournamentResults> results;
	private ArrayList<TournamentResults> suggested;

	public int getCount() {
		return count;
	}

	public String getNext() {
		return next;
	}

	public ArrayList<TournamentResults> getOther() {
		return other;
	}

	public ArrayList<TournamentResults> getPinned() {
		return pinned;
	}

	public ArrayList<TournamentResults> getResults() {
		return results;
	}

	public ArrayList<TournamentResults> getSuggested() {
		return suggested;
	}
}
