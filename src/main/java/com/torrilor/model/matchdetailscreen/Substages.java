/*
 * Holds a substage with id, tier, title, type, deletion timestamp string and a default flag. The
 * flag is read from the default key and renamed because default is a Java keyword. The setter lets
 * a caller mark or clear the default substage after parsing. The flag is false when the key is
 * absent.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Substages implements Serializable {

    @SerializedName("default")
    private boolean defaultSubstage;
    private String deleted_at;
    private int id;
    private int tier;
    private String title;
    private String type;

    public String getDeleted_at() {
        return deleted_at;
    }

    public int getId() {
        return id;
    }

    public int getTier() {
        return tier;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isDefaultSubstage() {
        return defaultSubstage;
    }

    public void setDefaultSubstage(boolean defaultSubstage) {
        this.defaultSubstage = defaultSubstage;
    }

}
