/*
 * Two flags read from a reply, mapped by Gson from update_push_reg_id and create_user_device, with
 * getters only.
 */
package com.torrilor.model;

import com.google.gson.annotations.SerializedName;

public class MetaData {


    /**
     * Explicitly false, so a reply lacking either key leaves its flag false.
     */
    @SerializedName("update_push_reg_id")
    private boolean updatePushRegId = false ;

    @SerializedName("create_user_device")
    private boolean createUserDevice = false ;

    public boolean isCreateUserDevice() {
        return createUserDevice;
    }

    public boolean isUpdatePushRegId() {
        return updatePushRegId;
    }
}
