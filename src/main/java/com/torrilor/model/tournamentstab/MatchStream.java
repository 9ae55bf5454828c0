package com.torrilor.model.tournamentstab;

/**
 * Gson model for a series' stream; field names match the JSON keys exactly, since there is no
 * SerializedName here.
 */
public class MatchStream {

	private String display_name;
	private int id;
	private ImagesUserLogo images;
	private String last_online;
	/**
	 * Held as an int rather than a boolean, so any nonzero value the server sends is kept as is.
	 */
	private int online;
	private Platform platform;
	private String status_text;
	private String url;
	private String username;
	/**
	 * A missing key leaves the default of 0, which reads the same as zero viewers.
	 */
	private int viewer_count;

	/**
	 * @return the display_name
	 */
	public String getDisplay_name() {
		return display_name;
	}

	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}

	/**
	 * @return the images
	 */
	public ImagesUserLogo getImages() {
		return images;
	}

	/**
	 * @return the last_online
	 */
	public String getLast_online() {
		return last_online;
	}

	/**
	 * @return the online
	 */
	public int getOnline() {
		return online;
	}

	/**
	 * @return the platform
	 */
	public Platform getPlatform() {
		return platform;
	}

	/**
	 * @return the status_text
	 */
	public String getStatus_text() {
		return status_text;
	}

	/**
	 * @return the url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @return the viewer_count
	 */
	public int getViewer_count() {
		return viewer_count;
	}
}
