/*
 * Runs GET and POST calls for a RequestListener and publishes whether the last POST succeeded as a
 * sticky EventBus event. refreshState holds a single "refresh" key. Each POST method sets it to
 * true on success or false on failure and reposts the RefreshStickyEvent, so subscribers that
 * register later still receive the latest value. The constructor posts both sticky events with
 * refresh false, so a value exists before any request is made. fetchUrl leaves this state alone.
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
import com.torrilor.model.eventmodels.RefreshStickyEvent;
import com.torrilor.model.eventmodels.SocialStreamStickyEvent;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.callback.RequestListener;
import app.base.BaseModel;

public class RefreshRequester extends BaseModel {

    private RequestListener listener;
    private int timeoutMs = 15000;
    /**
     * Holds only the "refresh" key: each writer clears the map and puts the new value before
     * posting.
     */
    private HashMap<String, Boolean> refreshState;
    private SocialStreamStickyEvent socialStreamEvent;
    /**
     * Both event objects are created once and reposted. EventBus keeps only the latest sticky
     * event of each class, so each post replaces the previous one.
     */
    private RefreshStickyEvent refreshEvent;

    public RefreshRequester(RequestListener listener) {
        this.listener = listener;
        refreshEvent = new RefreshStickyEvent();
        socialStreamEvent = new SocialStreamStickyEvent();
        refreshState = new HashMap<>();
        refreshState.clear();
        refreshState.put("refresh", false);
        postRefreshEvent();
        postSocialStreamEvent();
    }

    /**
     * Only the constructor calls this; later refresh changes go out through postRefreshEvent
     * alone.
     */
    private void postSocialStreamEvent() {
        socialStreamEvent.setKey(refreshState);
        EventBus.getDefault().postSticky(socialStreamEvent);
    }

    /**
     * GETs url and passes the body unconverted to the listener when non-empty; refreshState is not
     * touched.
     */
    public void fetchUrl(String url, final String tag) {
        StringRequest serviceRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(response, tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.e(tag, "Error: " + error.getMessage());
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

    /**
     * Posts the id together with deeplinkUrl as JSON fields id and url. Refresh is set to true
     * before the empty-body check, so even an empty success reports a refresh to subscribers.
     */
    public void postIdAndUrl(String url, final String tag, final int id, final String deeplinkUrl) {

        StringRequest serviceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        refreshState.clear();
                        refreshState.put("refresh", true);
                        postRefreshEvent();
                        Log.i(tag, response);
                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(response, tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure, refresh false is posted before the listener hears of the
                        // error.
                        refreshState.clear();
                        refreshState.put("refresh", false);
                        postRefreshEvent();
                        VolleyLog.e(tag, "Error: " + error.getMessage());
                        listener.onRequestError(error, tag, 0);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // A raw map: Gson writes the Integer id as a number and, with default settings,
                // drops the url entry when deeplinkUrl is null.
                Map requestParamMap = new HashMap(2);
                requestParamMap.put("id", id);
                requestParamMap.put("url", deeplinkUrl);
                Gson gson = new Gson();
                return gson.toJson(requestParamMap).getBytes();
            }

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

    /**
     * Puts the current map into the event and reposts it as sticky. Each of the three POST methods
     * calls this on both success and failure.
     */
    private void postRefreshEvent() {
        refreshEvent.setKey(refreshState);
        EventBus.getDefault().postSticky(refreshEvent);
    }

    /**
     * Posts {"id": id} with the same refresh handling as postIdAndUrl.
     */
    public void postId(String url, final String tag, final int id) {

        StringRequest serviceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        refreshState.clear();
                        refreshState.put("refresh", true);
                        postRefreshEvent();
                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(response, tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        refreshState.clear();
                        refreshState.put("refresh", false);
                        postRefreshEvent();
                        VolleyLog.e(tag, "Error: " + error.getMessage());
                        listener.onRequestError(error, tag, 0);
                    }
                }) {


            @Override
            public byte[] getBody() throws AuthFailureError {
                Map requestParamMap = new HashMap(2);
                requestParamMap.put("id", id);
                Gson gson = new Gson();
                return gson.toJson(requestParamMap).getBytes();
            }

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

    /**
     * 15 000 ms for the first attempt; with Volley's default of one retry and multiplier 1, a
     * retry gets 30 000 ms.
     */
    private void applyRetryPolicy(Request request) {
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
    }


    /**
     * Here id comes first and is a String, so Gson writes it quoted: "77" gives
     * {"account_id":"77"}. Refresh state follows success or failure as in the other POST methods.
     */
    public void postAccountId(final String id, String url, final String tag) {

        StringRequest apiRequest = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        refreshState.clear();
                        refreshState.put("refresh", true);
                        postRefreshEvent();
                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(response, tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        refreshState.clear();
                        refreshState.put("refresh", false);
                        postRefreshEvent();
                        VolleyLog.e(tag, "Error: " + error.getMessage());
                        listener.onRequestError(error, tag, 0);
                    }
                }
        ) {

            @Override
            public byte[] getBody() throws AuthFailureError {

                Map requestParamMap = new HashMap(2);
                requestParamMap.put("account_id", id);
                Gson gson = new Gson();
                return gson.toJson(requestParamMap).getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(apiRequest);

        Application.getInstance().addToRequestQueue(apiRequest, tag);
    }

    /**
     * Both flags are checked independently, so one response can trigger both a push-token update
     * and a device creation.
     */
    public void handleMetaData(String response) {

        MetaData meta;
        try {
            meta = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }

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
