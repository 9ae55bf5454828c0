/*
 * Describes one side of a Series: its players, score, single team or team list, and prediction
 * status. Callers can replace the prediction status through setPredictions.
 */
package com.torrilor.model.tournamentstab;

import com.google.gson.annotations.SerializedName;
import com.torrilor.model.teamdetail.PlayerData;

import java.util.ArrayList;

public class Roster {
	private int id;

	/**
	 * The JSON key is plural, while the field and its getter are singular.
	 */
	@SerializedName("players")
	private ArrayList<PlayerData> player;

	private MyPredictionStatus predictions;

	/**
	 * The score is boxed and stays null when the key is absent, so check it before unboxing.
	 */
	private Integer score;

	private Team team;

	private ArrayList<Team> teams;

	public int getId() {
		return id;
	}

	public ArrayList<PlayerData> getPlayer() {
		return player;
	}

	public MyPredictionStatus getPredictions() {
		return predictions;
	}

	public Integer getScore() {
		return score;
	}

	public Team getTeam() {
		return team;
	}

	public ArrayList<Team> getTeams() {
		return teams;
	}

	public void setPredictions(MyPredictionStatus predictions) {
		this.predictions = predictions;
	}
}
