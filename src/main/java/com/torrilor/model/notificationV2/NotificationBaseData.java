package com.torrilor.model.notificationV2;

import com.google.gson.s.a;
import com.google.gson.s.c_2;

/**
 * The Boolean and Integer fields are boxed and may be null. Test them before unboxing, or an if or
 * an int assignment can throw a NullPointerException.
 */
public class NotificationBaseData {
    @a
    @c_2("full_page_title")
    private String fullPageTitle;
    @a
    @c_2("data")
    private Data data;
    /**
     * error is typed as Object, so its shape is left to the caller.
     */
    @a
    @c_2("error")
    private Object error;
    @a
    @c_2("update_push_reg_id")
    private Boolean updatePushRegId;
    @a
    @c_2("full_page_pn_title")
    private String fullPagePnTitle;
    @a
    @c_2("banner")
    private String banner;
    @a
    @c_2("full_page_pn_body")
    private String fullPagePnBody;
    @a
    @c_2("status_code")
    private Integer statusCode;
    @a
    @c_2("create_user_device")
    private Boolean createUserDevice;

    public String getBanner() {
        return banner;
    }

    public Boolean getCreateUserDevice() {
        return createUserDevice;
    }

    public Data getData() {
        return data;
    }

    public Object getError() {
        return error;
    }

    public String getFullPagePnBody() {
        return fullPagePnBody;
    }

    public String getFullPagePnTitle() {
        return fullPagePnTitle;
    }

    public String getFullPageTitle() {
        return fullPageTitle;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Boolean getUpdatePushRegId() {
        return updatePushRegId;
    }
}
