package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user returned with the auth key; the flags tell which setup screens are still due.
 */
public class User {
    /**
     * All three flags read false when their key is missing, so that setup step then counts as not
     * due.
     */
    @SerializedName("claimed_username")
    private boolean claimed_username;
    @SerializedName("force_collect_email")
    private boolean forceCollectEmail;
    @SerializedName("force_onboarding")
    private boolean forceOnboarding;

    public boolean isClaimed_username() {
        return claimed_username;
    }

    public boolean isForceCollectEmail() {
        return forceCollectEmail;
    }

    public boolean isForceOnboarding() {
        return forceOnboarding;
    }
}
