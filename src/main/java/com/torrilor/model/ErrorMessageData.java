/*
 * Holds the error message list found under either the username or the email key of an error
 * object.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ErrorMessageData {
    /**
     * If both keys appear, Gson keeps whichever it reads last.
     */
    @SerializedName(alternate = "email", value = "username")
    private List<String> errormessages;

    public List<String> getErrormessages() {
        return errormessages;
    }

    @Override
    public String toString() {
        return "ErrorMessageData{" +
                "errormessages=" + errormessages +
                '}';
    }
}
