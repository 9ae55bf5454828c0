/*
 * A role name with a "from" string; both start as empty strings rather than null.
 */
package com.torrilor.model.dotapbpdata;

import java.io.Serializable;

public class RoleData implements Serializable {
    private String from = "";

    private String name = "";

    public String getFrom() {
        return from;
    }

    public String getName() {
        return name;
    }
}
