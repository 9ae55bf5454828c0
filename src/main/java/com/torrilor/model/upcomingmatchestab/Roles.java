/*
 * Serializable role entry holding from, to and name strings, of which only name has a getter.
 */
package com.torrilor.model.upcomingmatchestab;

import java.io.Serializable;

public class Roles implements Serializable {

    private String from;

    private String to;

    private String name;


    public String getName() {
        return name;
    }
}
