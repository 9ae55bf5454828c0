/*
 * Holds a count and an active value, both kept as strings, through read-only getters.
 */
package com.torrilor.model.comments;

import java.io.Serializable;

public class Report implements Serializable {

    private String count;
    private String active;

    public String getCount() {
        return count;
    }

    public String getActive() {
        return active;
    }
}
