/*
 * Top-level Gson model for a tournament list response: "data" holds the TournamentDatum entries,
 * while the other keys sit beside it at the top level. Unlike the nested models it does not
 * implement Serializable.
 */
package com.torrilor.model.TournementTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TournamentBaseResponse {

    @SerializedName("create_user_device")
    @Expose
    private Boolean createUserDevice;
    /**
     * Left null when the response has no "data" key, so callers check it before iterating.
     */
    @SerializedName("data")
    @Expose
    private List<TournamentDatum> data = null;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON shape: a map for an object, a
     * list for an array, a String, Double or Boolean for a scalar, or null.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("next")
    @Expose
    private String next;
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("update_push_reg_id")
    @Expose
    private Boolean updatePushRegId;

    /**
     * 
     * @return
     *     The createUserDevice
     */
    public Boolean getCreateUserDevice() {
        return createUserDevice;
    }

    /**
     * 
     * @return
     *     The data
     */
    public List<TournamentDatum> getData() {
        return data;
    }

    /**
     * 
     * @return
     *     The error
     */
    public Object getError() {
        return error;
    }

    /**
     * 
     * @return
     *     The next
     */
    public String getNext() {
        return next;
    }

    /**
     * 
     * @return
     *     The statusCode
     */
    public Integer getStatusCode() {
        return statusCode;
    }

    /**
     * 
     * @return
     *     The updatePushRegId
     */
    public Boolean getUpdatePushRegId() {
        return updatePushRegId;
    }

}
