package com.torrilor.model.bracketsscreen;

import java.io.Serializable;

/**
 * One substage of a tournament stage as the brackets screens need it: its id (to load the
 * substage brackets) and its title (the tab label). Serializable so the list can travel in an
 * intent or fragment arguments.
 */
public class BracketsSubstageDetailModel implements Serializable {

    /**
     * Both fields are an int and a String, so Java serialization carries the whole object without
     * extra work.
     */
    private int id;

    private String title;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
