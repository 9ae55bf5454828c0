package com.torrilor.model;

import com.google.gson.s.c_2;

/**
 * Two flags that default to false when they are absent.
 */
public class MetaData {


    @c_2("update_push_reg_id")
    private boolean updatePushRegId = false ;

    @c_2("create_user_device")
    private boolean createUserDevice = false ;

    public boolean isCreateUserDevice() {
        return createUserDevice;
    }

    public boolean isUpdatePushRegId() {
        return updatePushRegId;
    }
}
