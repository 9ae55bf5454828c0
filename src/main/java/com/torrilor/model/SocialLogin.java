/*
 * Read-only provider, provider-name and avatar strings. With no setters or constructor, only
 * reflective filling sets them.
 */
package com.torrilor.model;

public class SocialLogin {
    private String provider;
    private String provider_name;
    private String user_avatar;

    public String getProvider() {
        return this.provider;
    }

    public String getProvider_name() {
        return this.provider_name;
    }

    public String getUser_avatar() {
        return this.user_avatar;
    }
}
