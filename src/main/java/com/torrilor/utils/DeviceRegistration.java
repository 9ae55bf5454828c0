/*
 * Sends two device calls to the backend through the Application's Volley request queue:
 * registering this device with its info, and updating its push registration id. Each builds a POST
 * StringRequest with a JSON body. Its Authorization header is Token plus the stored token when
 * CommonUtils reports a login, and DeviceID plus the device id otherwise. Both requests share one
 * retry policy and are queued under their own tag.
 */
package com.torrilor.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.torrilor.app.Application;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An enum with no constants cannot be instantiated, so it serves only as a holder for static
 * methods.
 */
public enum DeviceRegistration { ;
    /**
     * deviceId is sent in the body only for logged-in users. Guests are identified by the DeviceID
     * header, whose value comes from CommonUtils rather than from this parameter.
     */
    public static void updatePushRegistrationId(String deviceId, String pushRegistrationId) {
        String url;
        // Logged-in users go to the user-scoped endpoint and guests to the device-scoped one. The
        // matching Authorization header is picked again in getHeaders() when the request is sent.
        if (CommonUtils.isLoggedIn()) {
            url = "https://api.service.example/v1/user/device/update-push-registration-id/";
        } else {
            url = "https://api.service.example/v1/device/update-push-registration-id/";
        }
        // Responses and errors are ignored, so a failed update is not
        // reported or retried beyond the retry policy.
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("push_reg_id", pushRegistrationId);

                if (CommonUtils.isLoggedIn()) {
                    params.put("device_id", deviceId);
                }
                final JSONObject jsonObject = new JSONObject(params);
                // getBytes without a charset uses the platform default, which is UTF-8 on Android.
                return jsonObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if (CommonUtils.isLoggedIn()) {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                } else {
                    headers.put("Authorization", "DeviceID " + CommonUtils.getDeviceId());
                }
                return headers;
            }

            // Replaces Volley's default form-encoded content type so that the JSON body is
            // labelled as JSON.
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, "update_push_id");
    }

    /**
     * Posts to the user-scoped create endpoint whatever the login state; only the Authorization
     * header changes. Both listeners are empty.
     */
    public static void createDevice() {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.service.example/v1/user/device/create/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            public byte[] getBody() {
                // The device info map from CommonUtils becomes a flat JSON object of string
                // values.
                Map<String, String> params = CommonUtils.getDeviceInfoParams(Application.getInstance().getApplicationContext());
                return new Gson().toJson(params).getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                if (CommonUtils.isLoggedIn()) {
                    headers.put("Authorization", "Token " + AppPreferences.getToken(Application.getInstance().getApplicationContext()));
                } else {
                    headers.put("Authorization", "DeviceID " + CommonUtils.getDeviceId());
                }
                return headers;
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, "create_device");
    }

    private static void applyRetryPolicy(Request<?> stringRequest) {
        // 15000 ms initial timeout, one retry, multiplier 1.0. Volley grows the timeout by timeout
        // × multiplier after a failure, so the retry waits 30000 ms, for at most two attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 1, 1.0f));
    }
}
