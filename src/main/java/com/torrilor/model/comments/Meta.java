/*
 * Holds details of an object and a session: the object's creator, title, type and id, the
 * session's id, status and name, and a Game. Field names are snake_case and unannotated, so Gson
 * matches keys of the same names. Only object_creator, object_title and game have setters; the
 * rest keep their parsed values.
 */
package com.torrilor.model.comments;

import com.torrilor.model.Game;

import java.io.Serializable;

public class Meta implements Serializable {
    private String object_creator;
    private String object_title;

    public String getObject_creator() {
        return object_creator;
    }

    public void setObject_creator(String object_creator) {
        this.object_creator = object_creator;
    }

    public String getObject_title() {
        return object_title;
    }

    public void setObject_title(String object_title) {
        this.object_title = object_title;
    }

    private String object_type;

    public String getObject_type() {
        return object_type;
    }

    private int object_id;

    public int getObject_id() {
        return object_id;
    }

    private int session_id;

    public int getSession_id() {
        return session_id;
    }

    /**
     * A plain string here, unlike the SessionStatus type used in the comment summaries.
     */
    private String session_status;

    public String getSession_status() {
        return session_status;
    }

    private String session_name;

    public String getSession_name() {
        return session_name;
    }

    private Game game;

    public Game getGame() {
        return game;
    }

    public void setGame(Game game) {
        this.game = game;
    }
}
