/*
 * Sends the contact form from FeedbackActivity as a JSON POST and reports back to that activity
 * rather than to a listener. setActivity must be called before a response arrives, because both
 * callbacks call into the activity. The request uses the shared CommonUtils headers and a
 * 15-second retry policy, and successful bodies get the same metadata check as the other
 * requesters.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrilor.activities.FeedbackActivity;
import com.torrilor.app.Application;
import com.torrilor.model.MetaData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.base.BaseModel;

public class FeedbackRequester extends BaseModel {

    /**
     * Null until setActivity is called; read only inside the request callbacks.
     */
    private FeedbackActivity activity;
    private int timeoutMs = 15000;

    public void setActivity(FeedbackActivity activity) {
        this.activity = activity;
    }

    /**
     * Posts the four arguments as the JSON fields message, email, app_version and app_os. Any
     * response Volley accepts counts as success: the body text is not inspected before
     * onSubmitSuccess runs.
     */
    public void sendFeedback(String message, String email, String appVersion, String appOs) {

        CommonUtils.isLoggedIn();

        String url = "https://api.service.example/v1/apps/contact-us/";

        final String tag = "sending feedback";

        StringRequest feedbackServiceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        activity.onSubmitSuccess();
                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // The decoded error text is only logged. The user always sees the same
                        // fixed toast, and then the activity's progress indicator is hidden.
                        String errorMessage = ErrorMessages.getErrorMessage(error, Application.getInstance().getApplicationContext());
                        Log.d(tag, "Error: " + errorMessage);
                        Toast.makeText(activity, "An error occurred! Please try again later!", Toast.LENGTH_SHORT).show();
                        activity.hideProgress();

                    }
                }) {


            @Override
            public byte[] getBody() throws AuthFailureError {

                Map<String, String> requestParamMap = new HashMap<>();
                requestParamMap.put("message", message);
                requestParamMap.put("email", email);
                requestParamMap.put("app_version", appVersion);
                requestParamMap.put("app_os", appOs);
                // Wrapping the map in a JSONObject makes the values escaped JSON strings in the
                // body.
                JSONObject json = new JSONObject(requestParamMap);
                return json.toString().getBytes();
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

        applyRetryPolicy(feedbackServiceRequest);
        Application.getInstance().addToRequestQueue(feedbackServiceRequest, tag);
    }

    private void applyRetryPolicy(Request request) {
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
    }


    /**
     * Same flag handling as the other requesters: a body Gson cannot parse is ignored, otherwise
     * each set flag triggers its registration call.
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
