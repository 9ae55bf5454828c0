/*
 * Serializable map entry with an id, a name, an ext_name value mapped onto extName, and a
 * MapGameData game. Every field is read through a getter and none has a setter.
 */
package com.torrilor.model.matchdetailscreen;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MapData  implements Serializable {

    private int id;
    private String name;

    @SerializedName("ext_name")
    private String extName;

    private MapGameData game;

    public String getExtName() {
        return extName;
    }

    public MapGameData getGame() {
        return game;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
