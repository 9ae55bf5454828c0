/*
 * Sends GET requests with CommonUtils.getRequestHeaders on the shared Volley queue and hands each
 * non-empty body to the RequestListener. A caller-chosen request id travels with each result, so
 * one listener can tell concurrent fetches apart. After the listener returns, handleMetaData
 * reacts to server flags found in the same body.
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

public class GetApi extends BaseModel {

    private RequestListener callback;
    /**
     * Initial timeout of 15000 ms, applied by applyRetryPolicy.
     */
    private int timeoutMs = 1000 * 15;

    public GetApi(RequestListener callback) {
        this.callback = callback;
    }

    /************************
     * get data
     */
    public void fetch(String url, final String tag, final int requestId) {

        // requestId is passed unchanged to both the success and the error callback. The request is
        // queued under the same tag the listener receives.
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        // A null or empty body ends the callback here, and the listener is not
                        // called at all.
                        if (response == null || response.isEmpty())
                            return;

                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, requestId);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, requestId);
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

        applyRetryPolicy(request);
        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * 15000 ms initial timeout with Volley's default retry count and backoff.
     */
    private void applyRetryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Refreshes the push registration id first, then creates the device record, as the flags ask.
     * Bodies that cannot be parsed as MetaData, and empty ones, leave both steps undone.
     */
    public void handleMetaData(String response) {
        Gson gson = new Gson();
        MetaData serverMetaData;
        try {
            serverMetaData = gson.fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (serverMetaData != null) {

            if (serverMetaData.isUpdatePushRegId()) {
                String pushRegId = FirebaseInstanceId.getInstance().getToken();
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), pushRegId);
            }

            if (serverMetaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }

        }
    }
}
