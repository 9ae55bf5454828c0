/*
 * Pairs a FeedbackData body with an int status code. The field is named statusCode with no
 * annotation, so Gson reads the key statusCode.
 */
package com.torrilor.model;

public class FeedbackResponseModel {
    private int statusCode;
    private FeedbackData data;

    public FeedbackData getData() {
        return data;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setData(FeedbackData data) {
        this.data = data;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
