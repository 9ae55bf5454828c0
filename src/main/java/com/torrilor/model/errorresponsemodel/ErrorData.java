package com.torrilor.model.errorresponsemodel;

import com.google.gson.s.c_2;

import java.util.ArrayList;

public class ErrorData {

	/**
	 * Gson fills this list from the "non_field_errors" key; the field stays null when the response
	 * omits that key.
	 */
	@c_2("non_field_errors")
	private ArrayList<String> nonFieldErrors;

	public ArrayList<String> getNonFieldErrors() {
		return nonFieldErrors;
	}
}
