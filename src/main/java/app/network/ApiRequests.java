/*
 * Sends the app's HTTP requests and reports results to the single RequestListener passed to the
 * constructor, labelled with a tag string that the caller chooses. Most methods build a Volley
 * StringRequest with the headers from CommonUtils, a JSON content type and the retry policy from
 * applyRetryPolicy, then add it to the queue owned by Application. Most success paths pass the
 * body through CommonUtils.convertIso88591ToUtf8 before the listener sees it, then give the raw
 * body to handleMetaData, which may trigger push-token or device registration. uploadFile uses the
 * separate VolleyManager queue, and uploadImage uses a Retrofit service that each instance builds
 * once in its constructor. Every request runs asynchronously, so each method returns before any
 * listener call.
 */
package app.network;

import android.content.Context;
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
import com.torrilor.activities.prediction.PredictionService;
import com.torrilor.app.Application;
import com.torrilor.model.MetaData;
import com.torrilor.model.profilescreen.UserPostResponseData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.callback.RequestListener;
import app.base.BaseModel;
import app.volley.BodyRequest;
import app.volley.VolleyManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;

public class ApiRequests extends BaseModel {
    /**
     * Receives every success and error callback from this instance. It is never null-checked, so a
     * null listener fails only when a response arrives.
     */
    private RequestListener listener;
    /**
     * Retrofit proxy for the image upload, created in the constructor. Only uploadImage uses it.
     */
    private PredictionService apiService;
    /**
     * Socket timeout for the first attempt of each Volley request that goes through
     * applyRetryPolicy. 250000 ms is 250 seconds.
     */
    private int timeoutMs = 250000; // in milliseconds

    /**
     * Building the Retrofit service here means each new ApiRequests also creates its own
     * OkHttpClient, even if only Volley methods are ever called.
     */
    public ApiRequests(RequestListener listener) {
        this.listener = listener;
        this.apiService = buildRetrofit().create(PredictionService.class);
    }

    /**
     * GET whose body goes to the listener under the caller's tag. An empty or null body produces
     * no listener call at all, neither success nor error, so callers must not wait for one.
     */
    public void getJson(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        // Returning here also skips handleMetaData, so an empty reply can never
                        // trigger device registration.
                        if (response == null || response.isEmpty())
                            return;
                        // The listener gets the converted text, while handleMetaData on the next
                        // line parses the raw response. If the listener throws, the meta-data step
                        // never runs.
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                // The error tag matches the request tag, so one listener can tell apart several
                // requests that are in flight at once.
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Volley asks for headers when it sends the request, so the values CommonUtils
                // returns then are used, not the values at enqueue time.
                return CommonUtils.getRequestHeaders();
            }
            @Override
            public String getBodyContentType() {
                // Volley sends this type only with a non-null body. GET requests carry no body, so
                // for them it has no effect on the wire.
                return "application/json";
            }
        };
        // The policy must be set before the request is queued, because the queue may start sending
        // at once.
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Unlike the other GETs, this takes the tag first and the URL second, and it hands the
     * unconverted body to the listener. The synchronized modifier only serialises building and
     * queuing the request, not the network call or the callbacks.
     */
    public synchronized void getJsonLogged(final String tag, String url) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        // The raw response string goes straight to the listener, with no charset
                        // conversion step.
                        listener.onRequestSuccess(response, tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Successes use the caller's tag, but errors always report the fixed tag PROFILE_DATA, so
     * error handling must match on that string.
     */
    public void getProfileData(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                // The caller's tag is ignored here. Any listener that routes errors by tag has to
                // expect PROFILE_DATA.
                listener.onRequestError(error, "PROFILE_DATA", 0);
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Same flow as getJson, but neither the response nor the error is written to the log.
     */
    public void getJsonSilently(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // An empty body still ends silently, with no listener call.
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors still reach the listener, even though nothing is logged.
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
        applyRetryPolicy(request);
        // The queue receives an empty tag instead of the caller's tag. The listener callbacks
        // still use the caller's tag.
        Application.getInstance().addToRequestQueue(request, "");
    }

    /**
     * Success uses the caller's tag, while errors use the fixed PROFILE_DATA tag, as in
     * getProfileData and getProfile.
     */
    public void fetchProfileData(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                // Same fixed error tag as the other profile GETs.
                listener.onRequestError(error, "PROFILE_DATA", 0);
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * GET with no empty-body guard, so an empty reply is still forwarded to the listener as a
     * success.
     */
    public void getPlain(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The response reaches the converter and handleMetaData whatever its
                        // content. handleMetaData treats an empty string as no meta data.
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);

    }

    /**
     * Same flow as getJson: log, skip empty bodies, convert, notify the listener, then check meta
     * data.
     */
    public void getJsonWithError(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POST with no body. Volley's default body comes from getParams, which is null here, so
     * nothing is sent after the headers.
     */
    public void postEmpty(String url, final String tag) {
        // There is no empty-body guard below, so an empty success reply still reaches the
        // listener.
        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Only the image upload uses this Retrofit instance. Volley requests do not pass through its
     * interceptor.
     */
    private Retrofit buildRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs only the request line and the response status, without headers or
        // bodies, for every Retrofit call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);
        // The built client holds the logging interceptor, and Retrofit runs every call through it.
        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        // uploadImage resolves its endpoint path against this base.
        builder.baseUrl("https://backend.example");
        // Gson converts the JSON reply into the typed response object that PredictionService
        // declares.
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(client);
        return builder.build();
    }

    /**
     * GET to a fixed endpoint with no parameters, following the same guarded flow as getJson.
     */
    public void getHowItWorks(final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, "https://backend.example/v1/pleague-how-it-works/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POST whose JSON body holds one integer field. For userId 42, the body is {"user_id":42}.
     */
    public void postUserId(String url, final String tag, final int userId) {
        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // Volley calls getBody when it sends the request, so the map is rebuilt on each
                // attempt, including retries, from the userId captured at call time.
                Map<String, Integer> params = new HashMap<String, Integer>();
                params.put("user_id", userId);
                // getBytes with no charset uses the platform default, which is UTF-8 on Android.
                // That matches the JSON content type below.
                return new Gson().toJson(params).getBytes();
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Applies one shared timeout and Volley's default retry settings to each StringRequest built
     * here. uploadFile does not call it.
     */
    private void applyRetryPolicy(Request request) {
        // Volley's default is one retry with a backoff multiplier of 1, so the timeout doubles
        // before the retry. The first attempt allows 250000 ms and the retry allows 500000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * The caller's URL is a format template that takes two values in order. For "x/%d/%d" with
     * gameId 7 and month 3, the request goes to "x/7/3".
     */
    public void getFormattedPair(String url, int gameId, int month, final String tag) {
        // A literal percent sign in the template must be written as %%. A template with more
        // specifiers than the two values throws MissingFormatArgumentException before any request
        // is made.
        String form = String.format(url, gameId, month);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Builds the points-summary URL from a single number. Despite the parameter name, the number
     * goes into the month query parameter.
     */
    public void getUserPointsSummary(int gameweek, final String tag) {
        // %1$s formats the int as plain text. gameweek 5 gives "?month=5".
        String form = String.format("https://backend.example/v1/prediction/user-points-summary/?month=%1$s", gameweek);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * A template with one placeholder filled from a single int. For "x/%d/" with param 9, the URL
     * is "x/9/".
     */
    public void getFormattedSingle(String url, int param, final String tag) {
        // String.format ignores extra arguments, but a template with two or more specifiers throws
        // before the request is built.
        String form = String.format(url, param);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Same flow as getUserPointsSummary, adding the target user's id as a second query parameter.
     */
    public void getPublicUserPointsSummary(int gameweek, final String tag, final int uid) {
        // %1$s and %2$s are positional. gameweek 5 and uid 12 give "?month=5&u_id=12".
        String form = String.format("https://backend.example/v1/prediction/public-user-points-summary/?month=%1$s&u_id=%2$s", gameweek, uid);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Sends the raw bytes with the caller's headers and content type through VolleyManager's
     * queue. It skips applyRetryPolicy, CommonUtils headers and handleMetaData, and shows a toast
     * on both outcomes.
     */
    public void uploadFile(final Context context, final String tag, String url,
                           Map<String, String> headers, String contentType, byte[] content) {
        BodyRequest request = new BodyRequest(url,headers,contentType, content,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        // The success string is NetworkResponse.toString(), not the decoded
                        // response body.
                        listener.onRequestSuccess(response.toString(),tag,0);
                        Toast.makeText(context, "Upload successfully!", Toast.LENGTH_SHORT).show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Upload errors pass 1 as the third listener argument, while every other error
                // path here passes 0.
                listener.onRequestError(error,tag,1);
                Toast.makeText(context, "Upload failed!\r\n" + error.toString(), Toast.LENGTH_SHORT).show();
            }
        });

        // This goes to the VolleyManager queue, not the Application queue, so any tag-based
        // handling in Application does not apply to uploads.
        VolleyManager.getInstance(context).addToRequestQueue(request);
    }

    /**
     * POST of the profile fields as a flat JSON object. The values are captured when this is
     * called, and later changes by the caller are not seen.
     */
    public void updateProfile(String url, final String tag, final String username, final String email,
                              final String cc2, final String bio) {
        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // Keys are sent in HashMap order, which is not guaranteed. The server must read
                // them by name.
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("email", email);
                params.put("country_code2", cc2);
                params.put("bio", bio);
                return new Gson().toJson(params).getBytes();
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POST of the old password and the two new-password entries as JSON. Comparing the two entries
     * is left to the server.
     */
    public void changePassword(String url, final String oldPass, final String pass1, final String pass2, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // All three values go in the body under the server's field names. Like the other
                // POST bodies, the map is rebuilt each time Volley asks for it.
                Map<String, String> params = new HashMap<String, String>();
                params.put("old_password", oldPass);
                params.put("new_password1", pass1);
                params.put("new_password2", pass2);
                return new Gson().toJson(params).getBytes();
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Profile GET with the guarded success path and the fixed PROFILE_DATA error tag.
     */
    public void getProfile(String url, final String tag) {
        final StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                // As in the other two profile fetches, the caller's tag is not used for the error
                // callback.
                listener.onRequestError(error, "PROFILE_DATA", 0);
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Takes three ints for a template whose placeholders are filled in the order gameId, userId,
     * month.
     */
    public void getFormattedTriple(String url, int userId, int gameId, int month, final String tag) {
        // The first two values are swapped before formatting. For example, "x/%d/%d/%d" with
        // userId=1, gameId=2, month=3 becomes "x/2/1/3". Callers' templates depend on this order.
        String form = String.format(url, gameId, userId, month);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Same formatting and flow as getFormattedPair: two ints into the template, with no empty-body
     * guard.
     */
    public void getFormattedPair2(String url, int gameId, int month, final String tag) {
        // For "x/%d/%d" with gameId 4 and month 2, the URL is "x/4/2".
        String form = String.format(url, gameId, month);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * POST of an arbitrary map serialized by Gson. Nested maps and lists become nested JSON
     * objects and arrays.
     */
    public void postJson(String url, final String tag,final HashMap<String, Object> params) {
        // Writes the whole serialized body to the debug log under the tag "gson" before sending.
        Log.d("gson", new Gson().toJson(params));
        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                // The map is serialized when Volley asks for the body, not at call time, so the
                // contents it holds at send time are what goes out.
                return new Gson().toJson(params).getBytes();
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Formats one int id into the template. For "x/%d/" with id 3, the URL is "x/3/".
     */
    public void getFormattedWithId(String url, int id, final String tag) {
        // As with the other format-based methods, a malformed template throws here, on the calling
        // thread, before anything is queued.
        String form = String.format(url, id);
        final StringRequest request = new StringRequest(Request.Method.GET, form,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Works like postUserId but sends a different single integer field, giving the body
     * {"news_id":n}.
     */
    public void postNewsId(String url, final String tag, final int newsId) {
        final StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                listener.onRequestError(error, tag, 0);
            }
        }) {
            @Override
            public byte[] getBody() throws com.android.volley.AuthFailureError {
                Map<String, Integer> params = new HashMap<String, Integer>();
                // The id captured at call time is boxed into the map as an Integer, so Gson writes
                // it as a JSON number.
                params.put("news_id", newsId);
                return new Gson().toJson(params).getBytes();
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
        applyRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Multipart upload through Retrofit. The id travels as a plain-text part keyed news_id
     * alongside the image part, and the result is reported under the fixed tag "imageUpload".
     */
    public void uploadImage(String newsId, MultipartBody.Part image) {
        // The id is sent as text even though it is named like a number, so the server receives it
        // in its string form.
        RequestBody newsIdField = RequestBody.create(MediaType.parse("text/plain"), newsId);
        HashMap<String, RequestBody> params = new HashMap<>();
        params.put("news_id", newsIdField);

        String authToken = CommonUtils.getAuthorizationHeader();
        // The authorization header is read when this method runs, not when the call runs, so a
        // token that changes meanwhile is not picked up.
        Call<UserPostResponseData> callUploadProfilePic = apiService.uploadNewsfeedImages(authToken, image, params);

        // enqueue runs the call off the calling thread, and Retrofit on Android delivers the
        // callbacks on the main thread.
        callUploadProfilePic.enqueue(new Callback<UserPostResponseData>() {

            @Override
            public void onResponse(Call<UserPostResponseData> call, retrofit2.Response<UserPostResponseData> response) {
                // A successful HTTP status reaches onRequestSuccess. Other statuses and transport
                // failures reach onRequestError.
                if (response.isSuccessful()) {
                    listener.onRequestSuccess("success", "imageUpload", 0);
                } else {
                    listener.onRequestError(new VolleyError("Upload failed with HTTP " + response.code()), "imageUpload", 0);
                }
            }

            @Override
            public void onFailure(Call<UserPostResponseData> call, Throwable t) {
                // Transport failures are wrapped in VolleyError so the listener deals with one
                // error type for both Volley and Retrofit paths.
                listener.onRequestError(new VolleyError(t), "imageUpload", 0);
            }
        });
    }

    // The server may ask in any response to refresh the push token or to register the device.
    public void handleMetaData(String response) {
        // An empty body makes Gson return null, which the check below skips. A body that is not a
        // JSON object carries no meta data and is skipped.
        MetaData metaData;
        // Every Volley success path here, whatever its endpoint, calls this with its raw body, so
        // any response may carry these flags.
        try {
            metaData = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        // Gson returns null for an empty body, so this check covers that case.
        if (metaData != null) {
            // Re-sends the device id with the current push token. Both values are read when this
            // runs.
            if (metaData.isUpdatePushRegId()) {
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
            }
            // Checked separately from the push flag, so one response can trigger both steps, token
            // update first.
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }
}
