/*
 * Fetches one match's details with a Volley GET and reports the outcome to the RequestListener
 * given to the constructor, tagging every callback with the caller's tag. A non-empty body goes to
 * the listener after ISO-8859-1 to UTF-8 conversion, then is parsed again for metadata flags that
 * may re-register the push token or create a device record. The request is queued on the app-wide
 * queue under the same tag, with a 15-second timeout and one retry.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrilor.app.Application;
import com.torrilor.model.MetaData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.base.BaseModel;
import app.callback.RequestListener;

import java.util.Map;

public class MatchRequests extends BaseModel {
    private RequestListener callback;
    private int timeoutMs = 15000;

    public MatchRequests(RequestListener callback) {
        this.callback = callback;
    }

    public void fetchMatchDetail(String url, int matchId, final String tag){
        // The url is a format pattern that receives the id, so "…/match/%d" with 42 becomes
        // "…/match/42"; arguments beyond the pattern's specifiers are ignored.
        url = String.format(url, matchId);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(tag, response);
                // A null or empty body reaches neither the listener nor the metadata check, so the
                // caller gets no callback at all in that case.
                if (response != null && !response.isEmpty()) {
                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);

                    // Metadata is read from the unconverted body, and only after the listener has
                    // run.
                    handleMetaData(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                com.android.volley.VolleyLog.d(tag, "Error: " + error.getMessage());
                // The error is reported under the caller's tag.
                callback.onRequestError(error, tag, 0);
            }
        }) {

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        setRetryPolicy(stringRequest);
        Application.getInstance().addToRequestQueue(stringRequest, tag);
    }

    private void setRetryPolicy(Request<?> stringRequest) {
        // Volley adds timeout times multiplier on a retry, so one retry with backoff 1 gives a
        // first attempt of 15000 ms and a second of 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(this.timeoutMs, 1, 1f));
    }

    public void handleMetaData(String response) {
        MetaData metaData;
        try {
            // Malformed JSON ends the method quietly, while null or empty input makes Gson return
            // null, which the check below skips.
            metaData = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (metaData != null) {

            // The two flags are checked separately, so one response can trigger both actions.
            if (metaData.isUpdatePushRegId()) {
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
            }

            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }
}
