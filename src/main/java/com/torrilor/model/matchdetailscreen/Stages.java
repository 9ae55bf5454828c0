/*
 * Holds a stage with its id, title, deletion timestamp string and the list of substages inside it.
 * Fields take the same-named JSON keys, and substages stays null when absent.
 */
package com.torrilor.model.matchdetailscreen;

import java.io.Serializable;
import java.util.List;

public class Stages implements Serializable {
    private String deleted_at;
    private String id;
    private List<Substages> substages;
    private String title;

    public String getDeleted_at() {
        return deleted_at;
    }

    public String getId() {
        return id;
    }

    public List<Substages> getSubstages() {
        return substages;
    }

    public String getTitle() {
        return title;
    }
}
