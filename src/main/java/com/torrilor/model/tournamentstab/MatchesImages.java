package com.torrilor.model.tournamentstab;

/**
 * Image URLs for a game in three shapes; any of them may be null.
 */
public class MatchesImages {
	private String circle;
	private String rectangle;
	private String square;

	/**
	 * @return the circle
	 */
	public String getCircle() {
		return circle;
	}

	/**
	 * @return the rectangle
	 */
	public String getRectangle() {
		return rectangle;
	}

	/**
	 * @return the square
	 */
	public String getSquare() {
		return square;
	}
}
