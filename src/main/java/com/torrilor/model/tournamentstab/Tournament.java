/*
 * Names a tournament by id and title and links the MatchesGame it belongs to.
 */
package com.torrilor.model.tournamentstab;

public class Tournament {
	private MatchesGame game;
	private int id;
	private String title;

	public MatchesGame getGame() {
		return game;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}
