/*
 * Serializable holder for a post's total comment count, which reads 0 until setTotalCount is
 * called.
 */
package com.torrilor.model.feeds;

import java.io.Serializable;

public class CommentCount implements Serializable {

    private int total_count;

    public int getTotalCount() {
        return total_count;
    }

    public void setTotalCount(int total_count) {
        this.total_count = total_count;
    }
}
