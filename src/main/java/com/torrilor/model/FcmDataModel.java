/*
 * Read-only holder for a loosely typed data map and the strings n_id and n_type; Gson stores any
 * JSON number in the map as a Double.
 */
package com.torrilor.model;

import java.util.Map;

public class FcmDataModel {

    private Map<String, Object> data;
    private String n_id;
    private String n_type;

    public Map<String, Object> getData() {
        return data;
    }

    public String getN_id() {
        return n_id;
    }

    public String getN_type() {
        return n_type;
    }
}
