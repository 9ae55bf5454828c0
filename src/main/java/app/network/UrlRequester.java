/*
 * Issues plain GET requests for a RequestListener and runs the metadata check on each non-empty
 * reply. fetchUrl builds the request with the CommonUtils headers, applies the 15-second retry
 * policy and queues it under the caller's tag. The listener gets the text after
 * CommonUtils.convertIso88591ToUtf8, while handleMetaData parses the raw string.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrilor.app.Application;
import com.torrilor.model.MetaData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import java.util.Map;

import app.callback.RequestListener;
import app.base.BaseModel;

public class UrlRequester extends BaseModel {
    /**
     * Receives both outcomes of fetchUrl, always with the caller's tag and 0.
     */
    private RequestListener listener;
    private int timeoutMs = 15000;

    public UrlRequester(RequestListener listener) {
        this.listener = listener;

    }

    /**
     * With Volley's default of one retry and multiplier 1, a timed-out 15 000 ms attempt is
     * retried once at 30 000 ms.
     */
    private void applyRetryPolicy(Request request) {
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
    }

    /**
     * An empty body skips the listener entirely, while every error reaches onRequestError after a
     * debug-level log.
     */
    public void fetchUrl(String url, final String tag) {
        StringRequest serviceRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(tag, "Error: " + error.getMessage());
                        listener.onRequestError(error, tag, 0);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(serviceRequest);

        Application.getInstance().addToRequestQueue(serviceRequest, tag);
    }

    public void handleMetaData(String response) {

        // Gson throws on a body that is not JSON, and this runs inside the response callback, so a
        // non-JSON body is skipped here rather than left to throw there.
        MetaData meta;
        try {
            meta = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }

        // Gson returns null for an empty body, so this check stops empty replies. The two flags
        // below are independent, and both may fire for one response.
        if (meta != null) {

            if (meta.isUpdatePushRegId()) {

                final String deviceId = CommonUtils.getDeviceId();

                final String regId = FirebaseInstanceId.getInstance().getToken();

                DeviceRegistration.updatePushRegistrationId(deviceId, regId);
            }

            if (meta.isCreateUserDevice()) {

                DeviceRegistration.createDevice();

            }
        }

    }
}
