/*
 * Wraps one ErrorData under a field named error, returned as is by getError.
 */
package com.torrilor.model.errorresponsemodel;

public class VolleyErrorResponse {

	private ErrorData error;

	public ErrorData getError() {
		return error;
	}
}
