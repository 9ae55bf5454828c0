/*
 * Top-level notification response holding a status code, an error value, full-page titles and body
 * text, a banner, two Boolean flags and the nested Data page. Gson maps every field.
 */
package com.torrilor.model.notificationV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationBaseData {
    @Expose
    @SerializedName("full_page_title")
    private String fullPageTitle;
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * Typed as Object, so Gson may leave a string, number, map, list or null here, and callers
     * must check the type before casting.
     */
    @Expose
    @SerializedName("error")
    private Object error;
    /**
     * Boolean wrappers here and in createUserDevice stay null when the key is absent, which
     * differs from false; unboxing a null throws NullPointerException.
     */
    @Expose
    @SerializedName("update_push_reg_id")
    private Boolean updatePushRegId;
    @Expose
    @SerializedName("full_page_pn_title")
    private String fullPagePnTitle;
    @Expose
    @SerializedName("banner")
    private String banner;
    @Expose
    @SerializedName("full_page_pn_body")
    private String fullPagePnBody;
    /**
     * An Integer, so it can be null, unlike the int status codes in the other responses.
     */
    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("create_user_device")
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
