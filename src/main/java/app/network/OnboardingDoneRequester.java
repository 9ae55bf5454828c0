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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.base.BaseModel;
import app.callback.RequestListener;

/**
 * Model class to fetch and handle onboarding done status requests from user. Makes the post request and handle the response.
 */
public class OnboardingDoneRequester extends BaseModel {
    /**
     * Socket timeout in milliseconds. With one retry at a multiplier of 1, the worst case is about
     * 2 × 15000 ms.
     */
    private int timeoutMs = 15000;
    private RequestListener callback;

    public OnboardingDoneRequester(RequestListener callback) {
        this.callback = callback;
    }

    /**
     * Makes post request to mark onboarding as done.
     *
     * @param tag tag to identify the request.
     */
    public void markOnboardingDone(final String tag) {
        // The endpoint is fixed here rather than passed in. No body is sent, so the server sees an
        // empty POST.
        String url = "https://api.sample-app.example/v1/user/mark-onboarding-done/";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The log tag and queue tag are fixed as "TagOnboardingCompleted", not the
                        // caller's tag. Cancelling by the caller's tag will not stop this request,
                        // but the listener still gets the caller's tag.
                        Log.i("TagOnboardingCompleted", response);
                        if (response != null && !response.isEmpty()) {
                            callback.onRequestSuccess(response, tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("TagOnboardingCompleted", "Error: " + error.getMessage());
                callback.onRequestError(error, tag, 0);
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
        applyRetryPolicy(postRequest);
        Application.getInstance().addToRequestQueue(postRequest, "TagOnboardingCompleted");
    }

    /**
     * Method to post Default Preferences
     *
     * @param tag tag to identify the request.
     * @param url url to make http call.
     */
    public void postDefaultPreferences(final String tag, String url) {
        // Sends the same fixed empty platform_ids and genre_ids payload as
        // OnboardingRequester.postDefaultPreferences, but takes tag and url in the opposite order.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response != null && !response.isEmpty()) {
                            callback.onRequestSuccess(response, tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                callback.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, ArrayList> jsonBody = new HashMap<>();
                jsonBody.put("platform_ids", new ArrayList<Integer>(0));
                jsonBody.put("genre_ids", new ArrayList<Integer>(0));
                return new Gson().toJson(jsonBody).getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        applyRetryPolicy(postRequest);
        Application.getInstance().addToRequestQueue(postRequest, tag);
    }

    /**
     * Method to apply retry policy on request.
     *
     * @param request volley request.
     */
    private void applyRetryPolicy(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1f));
    }

    /**
     * Method to handle metadata response from response body
     *
     * @param response response coming from http calls.
     */
    public void handleMetaData(String response) {
        // A body that is not a JSON object is ignored. A null parse result, as from an empty body,
        // is skipped.
        MetaData metaData;
        try {
            metaData = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (metaData != null) {
            if (metaData.isUpdatePushRegId()) {
                String deviceId = CommonUtils.getDeviceId();
                String pushRegistrationId = FirebaseInstanceId.getInstance().getToken();
                DeviceRegistration.updatePushRegistrationId(deviceId, pushRegistrationId);
            }
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }
}
