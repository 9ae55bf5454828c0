package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * Common envelope of the backend replies: a status code and, on failure, an error that the
 * server sends either as a plain message or as lists of messages keyed by field.
 */
public class BaseResponse {

    @SerializedName("status_code")
    private int statusCode;
    @SerializedName("error")
    private Object error;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * The error as one readable message: the text itself, or the first message of the first
     * field; null when the reply carries no error.
     */
    public String getErrorMessage() {
        return firstMessage(error);
    }

    /**
     * Depth-first, returning the first string found, e.g. {"email":["taken","short"]} gives
     * "taken".
     */
    private static String firstMessage(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                String message = firstMessage(item);
                if (message != null) {
                    return message;
                }
            }
            // An empty list, or one holding only nulls, gives null.
            return null;
        }
        if (value instanceof Map) {
            // Gson keeps JSON key order in its maps, so "first field" means first in the reply.
            for (Object item : ((Map<?, ?>) value).values()) {
                String message = firstMessage(item);
                if (message != null) {
                    return message;
                }
            }
            return null;
        }
        // Other values become text; Gson reads numbers as Double, so 5 gives "5.0".
        return String.valueOf(value);
    }
}
