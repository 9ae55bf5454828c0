/*
 * Sends settings and device-registration POSTs for the current user or device and reports each
 * non-empty response body to the RequestListener under the caller's tag, with request id 0.
 * updateSettings and registerDeviceSettings choose the user or device settings endpoint from
 * CommonUtils.isLoggedIn when called. postSettings, sendSettings and postJson take the URL from
 * the caller. Every request carries CommonUtils.getRequestHeaders, and its body is a device_id
 * object, a caller's JSONObject, or nothing. Error listeners pass the VolleyError on first, and
 * most then log the server's error body.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

import app.base.BaseModel;
import app.callback.RequestListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingsApi extends BaseModel {

    private RequestListener callback;
    /**
     * Initial timeout of 15000 ms, applied by applyRetryPolicy.
     */
    private int timeoutMs = 1000 * 15;

    public SettingsApi(RequestListener callback) {
        this.callback = callback;
    }

    /**
     * POSTs with no body of its own to the settings endpoint chosen by login state. The URL is
     * fixed when this method is called, so a login that happens while the request waits does not
     * change it. Non-empty bodies go to the listener, then to handleMetaData.
     */
    public void updateSettings(final String tag) {
        String url ;

        if (CommonUtils.isLoggedIn()) {
            url = "https://apis.matchfeed.example/v1/user/settings/";
        } else {
            url = "https://apis.matchfeed.example/v1/device/settings/";
        }

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        // A null or empty body returns without notifying the listener or running
                        // handleMetaData.
                        if (response == null || response.isEmpty())
                            return;

                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                callback.onRequestError(error, tag, 0);
                // Once the listener has the error, the server's error body, if any, is logged as
                // text decoded with the platform default charset.
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    Log.e(tag, new String(response.data));
                }
            }
        }
        ) {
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
     * Picks the endpoint the same way as updateSettings but sends {"device_id": …}. On success it
     * does not run handleMetaData, so server flags in this response are not acted on.
     */
    public void registerDeviceSettings(final String tag) {
        String url;

        if (CommonUtils.isLoggedIn()) {
            url = "https://apis.matchfeed.example/v1/user/settings/";
        } else {
            url = "https://apis.matchfeed.example/v1/device/settings/";
        }

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                callback.onRequestError(error, tag, 0);
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    Log.e(tag, new String(response.data));
                }
            }
        }
        ) {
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

            @Override
            public byte[] getBody() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                // The device id is read when Volley asks for the body, not when this method is
                // called.
                params.put("device_id", CommonUtils.getDeviceId());

                String body = new Gson().toJson(params);
                return body.getBytes();
            }
        };

        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POSTs {"device_id": …} to a caller-supplied URL. Unlike registerDeviceSettings, it runs
     * handleMetaData on the response.
     */
    public void postSettings(String url, final String tag) {


        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                callback.onRequestError(error, tag, 0);
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    Log.e(tag, new String(response.data));
                }
            }
        }
        ) {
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

            @Override
            public byte[] getBody() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<>();
                params.put("device_id", CommonUtils.getDeviceId());

                String body = new Gson().toJson(params);
                return body.getBytes();
            }
        };

        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Posts the given JSON object as-is. Success and errors are both reported under the caller's
     * tag.
     */
    public void postJson(String url, final String tag, final JSONObject sendObject) {

        StringRequest request = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                if (result == null || result.isEmpty())
                    return;
                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(result), tag, 0);

                // handle MetaData
                handleMetaData(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // No server error body is logged here, unlike the other error listeners in this
                // class.
                callback.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The object's toString form is sent as it stands when Volley reads the body,
                // encoded with Android's default UTF-8.
                return sendObject.toString().getBytes();
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }
        };

        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POSTs to a caller-supplied URL with no body, with the same logging, empty-body filtering and
     * metadata handling as postSettings.
     */
    public void sendSettings(String url, final String tag) {


        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                callback.onRequestError(error, tag, 0);
                NetworkResponse response = error.networkResponse;
                if (response != null) {
                    Log.e(tag, new String(response.data));
                }
            }
        }
        ) {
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
     * 15000 ms initial timeout with Volley's default retry count and backoff multiplier; each
     * retry resends the whole POST.
     */
    private void applyRetryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Parses the body as MetaData. If isUpdatePushRegId is set, it sends the current Firebase
     * token with this device's id. If isCreateUserDevice is set, it creates the device record. The
     * steps run in that order. Unparseable and empty bodies trigger neither step.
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
