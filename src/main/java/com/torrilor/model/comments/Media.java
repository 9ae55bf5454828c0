/*
 * Wraps one CommentImageData read from the image key; image is null when the key is missing.
 */
package com.torrilor.model.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media{

	@SerializedName("image")
	@Expose
	private CommentImageData image;

	public CommentImageData getImage(){
		return image;
	}
}
