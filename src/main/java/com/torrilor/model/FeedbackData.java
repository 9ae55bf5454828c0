package com.torrilor.model;

/**
 * Profile detail used to prefill the feedback form; only the email is read.
 */
public class FeedbackData {
    /**
     * Null when the profile has no email, so the form field stays empty.
     */
    private String email;

    public String getEmail() {
        return email;
    }
}
