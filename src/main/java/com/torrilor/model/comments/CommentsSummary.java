/*
 * Another shape for comment totals and highlights: three counts, a top_comments list, a single
 * top_comment and a session_status. Its fields carry snake_case names directly, so Gson matches
 * keys without annotations; a missing list or object stays null.
 */
package com.torrilor.model.comments;

import java.io.Serializable;
import java.util.List;

public class CommentsSummary implements Serializable {
    private int total_count;
    private int pre_series_count;
    private int post_series_count;
    private List<TopComments> top_comments;
    private TopComments top_comment;
    private SessionStatus session_status;


    public int getPost_series_count() {
        return post_series_count;
    }

    public int getPre_series_count() {
        return pre_series_count;
    }

    public SessionStatus getSession_status() {
        return session_status;
    }

    public TopComments getTop_comment() {
        return top_comment;
    }

    public List<TopComments> getTop_comments() {
        return top_comments;
    }

    public int getTotal_count() {
        return total_count;
    }
}
