/*
 * Describes a team inside a Roster, with its country, game, images and favorite flag. It
 * implements Serializable, so every non-null nested object must be Serializable too, or writing it
 * throws NotSerializableException. No serialVersionUID is declared, so any field change alters the
 * derived one and stops copies serialized earlier from being read back.
 */
package com.torrilor.model.tournamentstab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.matchdetailscreen.Country;
import com.torrilor.model.matchdetailscreen.TeamImageData;
import com.torrilor.model.matchestabv2.GameData;

import java.io.Serializable;

public class Team implements Serializable {

	private Country country;

	private boolean favorite;

	private GameData game;

	private int id;

	private TeamImageData images;

	private String name;

	@SerializedName("roster_id")
	private int rosterId;

	@SerializedName("short_name")
	private String shortName;

	/**
	 * The team id is a string read from team_id, and it is kept separate from the int id and from
	 * rosterId.
	 */
	@SerializedName("team_id")
	private String teamId;

	public Country getCountry() {
		return country;
	}

	public GameData getGame() {
		return game;
	}

	public int getId() {
		return id;
	}

	public TeamImageData getImages() {
		return images;
	}

	public String getName() {
		return name;
	}

	public int getRosterId() {
		return rosterId;
	}

	public String getShortName() {
		return shortName;
	}

	public String getTeamId() {
		return teamId;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setGame(GameData game) {
		this.game = game;
	}

	public void setTeamId(String teamId) {
		this.teamId = teamId;
	}
}
