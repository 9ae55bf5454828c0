/*
 * Holds a Replies under data, a status_code string, and an error typed Object, which Gson fills
 * with a map, list, string, number or boolean as the JSON dictates.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.SerializedName;

public class CreateCommentResponse{

	private Replies data;

	private Object error;

	@SerializedName("status_code")
	private String statusCode;

	public Replies getData(){
		return data;
	}

	public Object getError(){
		return error;
	}

	public String getStatusCode(){
		return statusCode;
	}
}
