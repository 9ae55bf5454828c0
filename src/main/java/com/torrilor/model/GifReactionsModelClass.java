/*
 * Response holding a list of strings under data, plus error, status and two device flags. Every
 * field is an object type, so a missing key leaves it null.
 */
package com.torrilor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GifReactionsModelClass {

    @SerializedName("data")
    @Expose
    public List<String> data = null;
    /**
     * Typed Object, so Gson builds whatever JSON shape arrives, such as a map, list, string or
     * Double.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("create_user_device")
    @Expose
    private Boolean createUserDevice;
    @SerializedName("update_push_reg_id")
    @Expose
    private Boolean updatePushRegId;

    public Boolean getCreateUserDevice() {
        return createUserDevice;
    }

    public List<String> getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Boolean getUpdatePushRegId() {
        return updatePushRegId;
    }

    public void setCreateUserDevice(Boolean createUserDevice) {
        this.createUserDevice = createUserDevice;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public void setError(Object error) {
        this.error = error;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public void setUpdatePushRegId(Boolean updatePushRegId) {
        this.updatePushRegId = updatePushRegId;
    }
}
