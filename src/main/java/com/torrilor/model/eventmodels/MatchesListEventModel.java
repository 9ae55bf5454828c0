/*
 * Carries a String-to-Integer map, two ints and a match item position. Each stays null or zero
 * until it is set.
 */
package com.torrilor.model.eventmodels;

import java.util.HashMap;

public class MatchesListEventModel {

	private HashMap<String,Integer> key;
	private int x;
	private int y;

	/**
	 * This field is public, so it can be changed directly as well as through its setter.
	 */
	public int matchItemPos;

	public HashMap<String, Integer> getKey() {
		return key;
	}

	public void setKey(HashMap<String, Integer> key) {
		this.key = key;
	}

	public int getMatchItemPos() {
		return matchItemPos;
	}

	public void setMatchItemPos(int matchItemPos) {
		this.matchItemPos = matchItemPos;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
