/*
 * Carries the prediction result for a roster, read from snake_case keys through Gson. After
 * loading, only the winner flag can be changed.
 */
package com.torrilor.model.tournamentstab;

import com.google.gson.annotations.SerializedName;

public class MyPredictionStatus {

	/**
	 * The points value is boxed, so it is null when the key is absent, and unboxing it to int
	 * would throw.
	 */
	private Integer points;

	@SerializedName("win_status")
	private String winStatus;

	@SerializedName("user_predicted_winner")
	private boolean userPredictedWinner = false;

	public Integer getPoints() {
		return points;
	}

	public String getWinStatus() {
		return winStatus;
	}

	public boolean isUserPredictedWinner() {
		return userPredictedWinner;
	}

	public void setUserPredictedWinner(boolean userPredictedWinner) {
		this.userPredictedWinner = userPredictedWinner;
	}

}
