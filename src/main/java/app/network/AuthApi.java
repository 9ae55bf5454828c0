/*
 * Builds and queues the sign-in, registration, onboarding and tournament requests on the app-wide
 * Volley queue. Each one reports back through the single RequestListener given to the constructor.
 * Every request is an anonymous StringRequest subclass whose overrides supply a JSON body (from a
 * Gson-serialized map or a caller's JSONObject), the content type and, for some endpoints, headers
 * from CommonUtils. On success the listener gets the body after CommonUtils.convertIso88591ToUtf8,
 * and only after the listener returns does handleMetaData parse the unconverted body for server
 * flags. On failure the listener gets the VolleyError. Every method returns once the request is
 * queued, so results arrive later, if at all, through the listener.
 */
package app.network;

import android.util.Log;
import android.widget.Toast;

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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthApi extends BaseModel {

    /**
     * Initial socket timeout of 1000 * 15 = 15000 ms, used only by applyRetryPolicy; methods that
     * build their own DefaultRetryPolicy ignore it.
     */
    private int timeoutMs = 1000 * 15;
    /**
     * Receives every success and error from this instance; it is set only in the constructor, so
     * one AuthApi reports all of its requests to one listener.
     */
    private RequestListener callback;

    public AuthApi(RequestListener callback) {
        this.callback = callback;
    }

    /************************
     * Post calls
     *******************************/

    public void loginFacebook(final String accessToken, final String tag, final Map<String,String > deviceData) {
        // Posts the Facebook access token and the caller's device data in one JSON object.
        // deviceData is nested under "device_data", so Gson writes it as an inner object:
        // {"access_token":"…","device_data":{…}}. No custom headers are sent.
        String url = "https://apis.matchfeed.example/v1/rest-auth/login/facebook/";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The raw body is logged under the caller's tag before any conversion.
                        Log.i(tag, response);

                        // The listener is notified before handleMetaData runs, so any device
                        // registration this body triggers starts only after the listener returns.
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The map is rebuilt on every getBody call from the captured final arguments, so
                // repeated reads give the same bytes.
                Map<String, Object> bodyMap = new HashMap<>();
                bodyMap.put("access_token", accessToken);
                bodyMap.put("device_data", deviceData);
                String body = new Gson().toJson(bodyMap);
                // getBytes() uses the platform default charset, which is UTF-8 on Android and
                // matches the JSON content type.
                return body.getBytes();
            }
        };

        // no retry
        request.setRetryPolicy(new DefaultRetryPolicy(0,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Asks the server to start a password reset; the body is only {"email": email}, with no custom
     * headers.
     */
    public void resetPassword(final String email, final String tag) {
        String url = "https://apis.matchfeed.example/v1/rest-auth/password/reset/";

        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);

                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, String> bodyMap = new HashMap<>();
                bodyMap.put("email", email);
                String body = new Gson().toJson(bodyMap);
                return body.getBytes();
            }
        };

        // A 10000 ms timeout with one retry replaces the shared 15000 ms policy. On a timeout
        // Volley sends the same POST again, so the server can receive the reset request twice.
        request.setRetryPolicy(new DefaultRetryPolicy(10000,
                1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Logs in with either an email or a username; login_with_email picks the JSON key for
     * identifier. For example, identifier "player1" with false gives
     * {"username":"player1","password":…,"device_data":{…}}.
     */
    public void login(final String identifier,
                      final String password, final String tag, final boolean login_with_email,
                      final Map<String,String > deviceData
    ) {
        String url = "https://apis.matchfeed.example/v1/rest-auth/login/";

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Unlike the other auth posts here, the response is not logged before it is handed
                // on.
                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                // handle MetaData
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Object> bodyMap = new HashMap<>();

                // Exactly one of "email" or "username" is sent, never both.
                if (login_with_email) {
                    bodyMap.put("email", identifier);
                } else {
                    bodyMap.put("username", identifier);
                }

                bodyMap.put("password", password);
                bodyMap.put("device_data", deviceData);

                String body = new Gson().toJson(bodyMap);
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Uses the shared 15000 ms timeout with Volley's default retry count and backoff.
        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Registers an account from a body the caller builds entirely. Gson serializes every entry of
     * bodyMap as-is, so the keys must already be the ones the registration endpoint expects. On
     * failure this is the only method here that also shows a toast, through showError.
     */
    public void register(final Map<String, Object> bodyMap, final String tag) {
        String url = "https://apis.matchfeed.example/v1/rest-auth/registration/";

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(tag, response);
                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                // handle MetaData
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
                // Runs after the listener has the error. The toast appears only when the error
                // carries response data.
                showError(error);
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                // The caller's map is serialized at each read, so entries changed after register
                // returns still reach the request body.
                String body = new Gson().toJson(bodyMap);
                return body.getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        try {
            // Calling getBody here serializes the body once just to log its size. The catch is
            // needed only because getBody declares AuthFailureError; this override never throws
            // it.
            Log.d(tag, "Registration body: " + request.getBody().length + " bytes");
        } catch (AuthFailureError authFailureError) {
            authFailureError.printStackTrace();
        }

        // 40000 ms timeout and no retries: a slow registration is reported as an error instead of
        // being resent, so the retry policy cannot post the same account twice.
        request.setRetryPolicy(new DefaultRetryPolicy(40000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }


    /**
     * Decodes the error body with the default charset and shows the parsed message as a short
     * toast on the application context. Nothing is shown when the error has no network response or
     * no data.
     */
    private void showError(VolleyError error) {
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            String jsonError = new String(networkResponse.data);
            // Print Error!
            Toast.makeText(Application.getInstance().getApplicationContext(), parseErrorMessage(jsonError), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects {"error":{"username":[…],"email":[…]}} and keeps the first message of each array.
     * Email is checked last, so it wins when both are present:
     * {"error":{"username":["taken"],"email":["invalid"]}} gives "Email: invalid". Returns null if
     * the body is not JSON, has no "error" object, or has neither key.
     */
    private String parseErrorMessage(String jsonError) {
        String errorMsg = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonError);
            jsonObject = jsonObject.getJSONObject("error");
            JSONArray jsonArray = jsonObject.optJSONArray("username");
            JSONArray jsonArrayEmail = jsonObject.optJSONArray("email");

            if (jsonArray != null) {
                // get(0) throws JSONException on an empty array; the catch then keeps whatever
                // message was already set, possibly null.
                errorMsg = "Username: " + jsonArray.get(0);
            }

            if (jsonArrayEmail != null) {
                errorMsg = "Email: " + jsonArrayEmail.get(0);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return errorMsg;
    }

    /**
     * Completes onboarding by posting the device id, the push registration id and the followed
     * game ids. device_os and use_fcm are fixed to "android" and true.
     */
    public void finishOnboarding(final String tag, final String pushRegId, final List<Integer> followingGameIds) {
        String url = "https://apis.matchfeed.example/v1/esports/finish-public-onboarding/";

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                // handle MetaData
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                HashMap<String, Object> map = new HashMap<>();
                map.put("device_id", CommonUtils.getDeviceId());
                map.put("device_os", "android");
                map.put("push_reg_id", pushRegId);
                map.put("use_fcm", true);
                // Gson writes the List<Integer> as a JSON array, e.g. [3,7].
                map.put("following_game_ids", followingGameIds);

                Gson gson = new Gson();
                String body = gson.toJson(map);

                return body.getBytes();
            }
        };

        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }
    /**
     * GETs a URL built from the caller's format string, with headers from
     * CommonUtils.getRequestHeaders. url needs a placeholder for parameter: ".../tournament/%s/"
     * with "12" gives ".../tournament/12/". parameter is not URL-encoded, and any literal % in url
     * must be written as %%, or String.format throws. The request is queued under
     * "tournament_information_page", while the listener still sees the caller's tag.
     */
    public void getTournamentInformationWithAuth(String url, final String tag, String parameter ) {
        url = String.format(url, parameter);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        // A null or empty body stops here, so the listener gets neither a success
                        // nor an error for that response.
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, "tournament_information_page");
    }
    /**
     * Builds, filters and queues the request like getTournamentInformationWithAuth, but sends no
     * custom headers.
     */
    public void getTournamentInformation(String url, final String tag, String parameter ) {
        url = String.format(url, parameter);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, "tournament_information_page");
    }


    /**
     * Posts the JSONObject's string form with CommonUtils.getTokenHeaders. Success is reported
     * under the caller's tag, but errors are reported under the fixed tag "TAG_MATCH_DETAIL", so a
     * listener must match that constant to see failures.
     */
    public void postJsonPublic(String url, final String tag, final JSONObject sendObject) {

        StringRequest request = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                Log.i(tag, result);
                if (result == null || result.isEmpty())
                    return;
                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(result), tag, 0);

                // handle MetaData
                handleMetaData(result);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                callback.onRequestError(error, "TAG_MATCH_DETAIL", 0);
            }
        }) {
            @Override
            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // sendObject is serialized when Volley reads the body, not when this method is
                // called, so later changes to the object are sent too.
                return sendObject.toString().getBytes();
            }

            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getTokenHeaders();
            }
        };

        applyRetryPolicy(request);
        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, tag);
    }


    /**
     * Built, filtered and queued like getTournamentInformation, but with headers from
     * CommonUtils.getTokenHeaders.
     */
    public void getTournamentInformationPublic(String url, final String tag, String parameter) {
        url = String.format(url, parameter);
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }
        })
        {
            /**
             * Passing some request headers
             * */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getTokenHeaders();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        applyRetryPolicy(request);

        // Adding request to request queue
        Application.getInstance().addToRequestQueue(request, "tournament_information_page");
    }
    /**
     * Sets the 15000 ms initial timeout with Volley's default retry count and backoff multiplier;
     * each retry resends the whole request.
     */
    private void applyRetryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }
    /**
     * Reads a response body as MetaData and acts on its two flags in order: first the push
     * registration id is refreshed, then the device record is created. A body Gson cannot map to
     * MetaData, such as a JSON array, is dropped through the JsonParseException catch. An empty
     * body yields null from Gson and does nothing.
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
                // The token is read at this moment and sent with the id from
                // CommonUtils.getDeviceId().
                String pushRegId = FirebaseInstanceId.getInstance().getToken();
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), pushRegId);
            }

            if (serverMetaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }

        }
    }
}
