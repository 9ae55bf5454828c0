/*
 * Holds Media under media and a user_mentions list typed List<Object>, so Gson turns each element
 * into a generic map or primitive. The list stays null when absent.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Entities{

	@SerializedName("media")
	@Expose
	private Media media;
	@SerializedName("user_mentions")
	@Expose
	private List<Object> userMentions = null;

	public Media getMedia(){
		return media;
	}

	public List<Object> getUserMentions(){
		return userMentions;
	}
}
