/*
 * Wraps the UserProfileData found under the data key; null if absent.
 */
package com.torrilor.model.profilescreen;

import java.io.Serializable;

public class ProfileResponse implements Serializable {
    private UserProfileData data;

    public UserProfileData getData() {
        return data;
    }
}
