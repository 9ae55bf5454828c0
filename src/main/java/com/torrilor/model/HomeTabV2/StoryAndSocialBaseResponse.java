/*
 * Gson model of the top-level stories and social response. It is shaped like LiveBaseResponse but
 * uses the Stories BaseData type as its payload and has no sign-up counts. Every field may be null
 * when its key is absent.
 */
package com.torrilor.model.HomeTabV2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.torrilor.model.HomeTabV2.Stories.BaseData;

public class StoryAndSocialBaseResponse {

    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("create_user_device")
    @Expose
    private Boolean createUserDevice;
    /**
     * JSON key data maps to the field baseData, which is read through getBaseData.
     */
    @SerializedName("data")
    @Expose
    private BaseData baseData;
    /**
     * Typed as String here, whereas LiveBaseResponse keeps error as Object; Gson fails to parse
     * this response if error arrives as a JSON object or array.
     */
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("full_page_pn_body")
    @Expose
    private String fullPagePnBody;
    @SerializedName("full_page_pn_title")
    @Expose
    private String fullPagePnTitle;
    @SerializedName("full_page_title")
    @Expose
    private String fullPageTitle;
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("update_push_reg_id")
    @Expose
    private Boolean updatePushRegId;

    public String getBanner() {
        return banner;
    }

    public BaseData getBaseData() {
        return baseData;
    }

    public Boolean getCreateUserDevice() {
        return createUserDevice;
    }

    public String getError() {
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
