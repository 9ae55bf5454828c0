/*
 * Carries a single int position that the constructor sets and the setter can change later.
 */
package com.torrilor.model.eventmodels;

public class FavoritePlayerModel {

	private int playerPosition;


	public FavoritePlayerModel(int playerPosition) {
		this.playerPosition = playerPosition;
	}


	public int getPlayerPosition() {
		return playerPosition;
	}

	public void setPlayerPosition(int playerPosition) {
		this.playerPosition = playerPosition;
	}
}
