/*
 * Holds two lists of Integer ids, one for players and one for teams. There are no setters, so each
 * getter returns the stored list itself, or null if it was never filled.
 */
package com.torrilor.model.tournamentstab;

import java.util.ArrayList;

public class Competitor {
	private ArrayList<Integer> player_ids;
	private ArrayList<Integer> team_ids;

	/**
	 * @return the player_ids
	 */
	public ArrayList<Integer> getPlayer_ids() {
		return player_ids;
	}

	/**
	 * @return the team_ids
	 */
	public ArrayList<Integer> getTeam_ids() {
		return team_ids;
	}
}
