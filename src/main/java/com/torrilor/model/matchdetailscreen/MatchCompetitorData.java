/*
 * Serializable competitor with a name and a short_name, read through getters. MatchDetail stores
 * these in a map keyed by Long.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;

public class MatchCompetitorData  implements Serializable {

    private String name;
    private String short_name;

    public String getName() {
        return name;
    }

    public String getShort_name() {
        return short_name;
    }
}
