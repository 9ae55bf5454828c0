/*
 * Holds a tournament attached to a notification: a long id, a title, a NotificationImages and a
 * Game, each set through a plain setter.
 */
package com.torrilor.model;

import java.io.Serializable;

public class NotificationTournaments implements Serializable {

    private long id;

    private String title;

    /**
     * Null until set, so a call chain such as getImages().getThumbnail() needs a null check first.
     */
    private NotificationImages images;

    private Game game;

    public NotificationTournaments() {
    }

    public Game getGame() {
        return game;
    }

    public long getId() {
        return id;
    }

    public NotificationImages getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImages(NotificationImages images) {
        this.images = images;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
