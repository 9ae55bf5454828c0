/*
 * Holds a login type string and a list of SocialLogin entries, exposed through getters with no
 * setters or value-taking constructor.
 */
package com.torrilor.model;

import java.util.ArrayList;

public class LoginMeta {
    private ArrayList<SocialLogin> social_logins;
    private String login_type;

    public String getLogin_type() {
        return login_type;
    }

    public ArrayList<SocialLogin> getSocial_logins() {
        return social_logins;
    }
}
