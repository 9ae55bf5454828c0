/*
 * Serializable holder of a single total user count, which reads as 0 until it is set.
 */
package com.torrilor.model;

import java.io.Serializable;

public class MatchesChat implements Serializable {
    private int total_user_count;

    public int getTotal_user_count() {
        return total_user_count;
    }

    public void setTotal_user_count(int total_user_count) {
        this.total_user_count = total_user_count;
    }
}
