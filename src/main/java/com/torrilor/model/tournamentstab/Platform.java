package com.torrilor.model.tournamentstab;

/**
 * Streaming platform of a series' stream; field names match the JSON keys exactly.
 */
public class Platform {

	private int id;
	private String name;
	/**
	 * Kept as the text the server sends; nothing here parses it as a color.
	 */
	private String color;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getColor() {
		return color;
	}
}
