/*
 * Posts the premium flag as a form field; the raw ResponseBody returned must be closed once read.
 */
package app.ui.callback.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PremiumService {

    @FormUrlEncoded
    @POST("m/update-premium/")
    Call<ResponseBody> updatePremium(@Field("premium") boolean isPremium);
}
