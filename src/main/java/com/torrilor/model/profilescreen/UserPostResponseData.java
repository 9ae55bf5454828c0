/*
 * Reply envelope for a post request: a PostsData under data, an error of any shape, a status code
 * and two device flags. All fields are boxed or object types with no defaults, so any key missing
 * from the JSON leaves its field null.
 */
package com.torrilor.model.profilescreen;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPostResponseData {
    public Boolean getCreateUserDevice() {
        return createUserDevice;
    }

    public PostsData getData() {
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

    public void setData(PostsData data) {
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

    @SerializedName("create_user_device")
    @Expose
    private Boolean createUserDevice;
    @SerializedName("data")
    @Expose
    private PostsData data;
    /**
     * Declared as Object, so Gson builds whatever the JSON holds: a String, a Double for numbers,
     * a Boolean, a LinkedTreeMap for objects or an ArrayList for arrays.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    /**
     * Unlike the int status codes in the other replies, this Integer is null, not 0, when
     * status_code is missing.
     */
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("update_push_reg_id")
    @Expose
    private Boolean updatePushRegId;
}
