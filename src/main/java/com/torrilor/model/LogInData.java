/*
 * Holds the data part of a login reply: a key string, a User, and two flags for whether onboarding
 * is finished and whether to collect the country. Gson maps the snake_case JSON keys onto the flag
 * fields through @SerializedName.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class LogInData {

    public String getKey() {
        return key;
    }

    @SerializedName("key")
    private String key;
    /**
     * Has a getter but no setter, so in this class only reflection-based filling, such as Gson
     * parsing, gives it a value.
     */
    private User user;
    @SerializedName("onboarding_completed")
    private boolean onboardingCompleted;

    @SerializedName("collect_country")
    private boolean collectCountry;

    public User getUser() {
        return user;
    }

    public boolean isCollectCountry() {
        return collectCountry;
    }

    public boolean isOnboardingCompleted() {
        return onboardingCompleted;
    }

    public void setCollectCountry(boolean collectCountry) {
        this.collectCountry = collectCountry;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setOnboardingCompleted(boolean onboardingCompleted) {
        this.onboardingCompleted = onboardingCompleted;
    }

    @Override
    public String toString() {
        // Leaves out user, so a printed instance shows only the key and the two flags.
        return "LogInData{" +
                "key='" + key + '\'' +
                ", onboardingCompleted=" + onboardingCompleted +
                ", collectCountry=" + collectCountry +
                '}';
    }
}
