/*
 * Gson model of the top-level live-matches response: status code, error, the Data payload holding
 * the series, sign-up counts, push-registration flags and several banner and full-page strings.
 * Every field is boxed or an object, so each getter can return null when its key is absent.
 */
package com.torrilor.model.HomeTabV2.Live;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveBaseResponse {

    @SerializedName("banner")
    @Expose
    private String banner;
    @SerializedName("create_user_device")
    @Expose
    private Boolean createUserDevice;
    @SerializedName("current_sign_ups")
    @Expose
    private Integer currentSignUps;
    @SerializedName("data")
    @Expose
    private Data data;
    /**
     * Typed as Object, so Gson keeps whatever JSON shape arrives, such as a string, a map or null.
     */
    @SerializedName("error")
    @Expose
    private Object error;
    @SerializedName("full_page_pn_body")
    @Expose
    private String fullPagePnBody;
    @SerializedName("full_page_pn_title")
    @Expose
    private String fullPagePnTitle;
    @SerializedName("full_page_title")
    @Expose
    private String fullPageTitle;
    /**
     * JSON key goal_sign_ups maps to signUpGoal, which is read through the plural-named
     * getSignUpGoals.
     */
    @SerializedName("goal_sign_ups")
    @Expose
    private Integer signUpGoal;
    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("update_push_reg_id")
    @Expose
    private Boolean updatePushRegId;

    public String getBanner() {
        return banner;
    }

    public Boolean getCreateUserDevice() {
        return createUserDevice;
    }

    public Integer getCurrentSignUps() {
        return currentSignUps;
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

    /**
     * May return null; unboxing it into an int, for example HomeTabV2BaseResponse.setSignUpGoal,
     * throws a NullPointerException.
     */
    public Integer getSignUpGoals() {
        return signUpGoal;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public Boolean getUpdatePushRegId() {
        return updatePushRegId;
    }

}
