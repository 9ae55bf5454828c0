/*
 * Holds the messages Gson reads from the JSON array under non_field_errors in an error body.
 */
package com.torrilor.model.errorresponsemodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ErrorData {

	@SerializedName("non_field_errors")
	private ArrayList<String> nonFieldErrors;

	public ArrayList<String> getNonFieldErrors() {
		return nonFieldErrors;
	}
}
