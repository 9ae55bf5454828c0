/*
 * Top-level wrapper whose data key holds the CommentsActivityData.
 */
package com.torrilor.model.comments;

public class CommentsActivityResponse {
    private CommentsActivityData data;

    public CommentsActivityData getData() {
        return data;
    }
}
