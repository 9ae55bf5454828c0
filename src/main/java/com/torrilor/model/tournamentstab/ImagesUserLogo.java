package com.torrilor.model.tournamentstab;

/**
 * Gson model for a stream user's image URLs.
 */
public class ImagesUserLogo {
	private String preview;
	private String user_logo;

	/**
	 * @return the preview
	 */
	public String getPreview() {
		return preview;
	}

	/**
	 * @return the user_logo
	 */
	public String getUser_logo() {
		return user_logo;
	}
}
