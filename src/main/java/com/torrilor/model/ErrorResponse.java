/*
 * Gson shape for a failed call: a plain string payload, a nullable status code, and an error
 * object whose messages come from ErrorMessageData.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {

    private String data;
    /**
     * Boxed, so a missing status_code reads as null rather than 0.
     */
    @SerializedName("status_code")
    private Integer statusCode;
    @SerializedName("error")
    private ErrorMessageData errorMessage;

    public String getData() {
        return data;
    }

    public ErrorMessageData getErrorMessage() {
        return errorMessage;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }
}
