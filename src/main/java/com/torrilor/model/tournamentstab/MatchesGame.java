/*
 * Describes the game linked from a Tournament, with its images held in MatchesImages. After
 * loading, only default_match_type can be changed by callers.
 */
package com.torrilor.model.tournamentstab;

public class MatchesGame {
	private String color;
	private String default_match_type;
	private int id;
	private MatchesImages images;
	private String long_title;
	private String title;

	public String getColor() {
		return color;
	}

	public String getDefault_match_type() {
		return default_match_type;
	}

	/**
	 * The id is a primitive, so a missing key leaves it at 0 rather than null.
	 */
	public int getId() {
		return id;
	}

	public MatchesImages getImages() {
		return images;
	}

	public String getLong_title() {
		return long_title;
	}

	public String getTitle() {
		return title;
	}

	public void setDefault_match_type(String default_match_type) {
		this.default_match_type = default_match_type;
	}
}
