/*
 * Sends the app's HTTP calls for settings, comments, generic URL fetches, access tokens and the
 * games list, and reports results to the two listeners given at construction. Most calls are
 * Volley StringRequests that carry the headers from CommonUtils.getRequestHeaders, declare a JSON
 * content type, get the same retry policy from addRetryPolicy and go onto the queue held by
 * Application. Their results reach RequestListener with a tag, so one listener can tell the calls
 * apart. Each success body is then handed to handleMetaData, which may start device registration
 * work. fetchGames alone goes through a Retrofit service built in the constructor and reports to
 * GamesListener.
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
import com.torrilor.activities.prediction.PredictionService;
import com.torrilor.app.Application;
import com.torrilor.model.ListGamesResponse;
import com.torrilor.model.MetaData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.base.BaseModel;
import app.callback.GamesListener;
import app.callback.RequestListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiRequester extends BaseModel {

    /**
     * Per-attempt socket timeout used by addRetryPolicy. With Volley's default retry count of one
     * and backoff multiplier of 1, a request waits 15000 ms, then retries once with the timeout
     * grown to 15000 + 15000 × 1 = 30000 ms.
     */
    private int requestTimeoutMs = 15000;
    private RequestListener responseListener;
    private GamesListener gamesListener;
    private PredictionService apiService;

    /**
     * The Retrofit client and its PredictionService are built once per ApiRequester, so every
     * fetchGames call on this instance shares one OkHttp client.
     */
    public ApiRequester(RequestListener listener, GamesListener gamesListener) {
        this.responseListener = listener;
        this.gamesListener = gamesListener;
        apiService = buildRetrofit().create(PredictionService.class);

    }

    /**
     * Posts the JSON body {"country_code": code} to a fixed settings endpoint. The tag is used for
     * logging, as the listener tag and as the queue tag, and the listener always receives position
     * 0.
     */
    public void updateCountryCode(final String tag, final String code) {
        StringRequest request = new StringRequest(Request.Method.POST,
                "https://api.matchfeed.example/v1/settings/update-country-code/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(tag, response);
                // A null or empty body stops here, so neither the listener nor handleMetaData runs
                // for it.
                if (response == null || response.isEmpty()) return;
                // The listener is called before handleMetaData, so it sees the response before any
                // device registration the metadata asks for.
                responseListener.onRequestSuccess(response, tag, 0);
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
                responseListener.onRequestError(error, tag, 0);
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("country_code", code);
                Gson gson = new Gson();
                String json = gson.toJson(params);
                return json.getBytes();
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
        // The retry policy must be set before the request is queued, because the queue may start
        // the request at once.
        addRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Every request through this client is logged at BASIC level and has its JSON body turned into
     * model objects by Gson. Endpoint paths from PredictionService are resolved against the API
     * host.
     */
    private Retrofit buildRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BASIC level logs request lines and response codes only, without headers or bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(loggingInterceptor);
        OkHttpClient okHttpClient = okHttpClientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://api.matchfeed.example");
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient);
        return builder.build();
    }

    /**
     * Posts {"comment_id": n} to the caller's URL. Because the map holds Integer values, Gson
     * writes the id as a JSON number, for example commentId 7 gives {"comment_id":7}. The position
     * is passed back unchanged on success and on error.
     */
    public void postComment(String url, final String tag, final int commentId, final int position) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The listener receives text converted by convertIso88591ToUtf8, while
                // handleMetaData parses the raw response. No empty-body check is made here, unlike
                // updateCountryCode.
                responseListener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, position);
                handleMetaData(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors report the position passed in, so error handlers can tell which row
                // failed.
                responseListener.onRequestError(error, tag, position);
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Integer> params = new HashMap<>();
                params.put("comment_id", commentId);
                Gson gson = new Gson();
                String json = gson.toJson(params);
                return json.getBytes();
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
        addRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * The synchronized lock covers only building and queuing the request. The response callbacks
     * run later, outside it. The GET sends no body, although it declares a JSON content type.
     */
    public synchronized void fetchUrl(final String tag, String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty())
                            return;
                        responseListener.onRequestSuccess(response, tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are logged and passed to the listener, as in updateCountryCode.
                VolleyLog.e(tag, "Error: " + error.getMessage());
                responseListener.onRequestError(error, tag, 0);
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
        addRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Shared by every Volley call in this class, so changing requestTimeoutMs changes the timeout
     * of all of them.
     */
    private void addRetryPolicy(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(requestTimeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Same as fetchUrl, except that errors are logged and not passed to the listener.
     */
    public synchronized void fetchUrlSilently(final String tag, String url) {
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i(tag, response);
                        if (response == null || response.isEmpty()) return;
                        responseListener.onRequestSuccess(response, tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tag, "Error: " + error.getMessage());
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
        addRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Any response body is parsed as MetaData, so both flags are read from every endpoint that
     * calls this. A body that isn't a JSON object is ignored.
     */
    public void handleMetaData(String response) {
        Gson gson = new Gson();
        MetaData metaData;
        try {
            // Gson returns null for an empty string, which the null check below handles. Malformed
            // or non-object JSON throws JsonParseException and ends the method without any
            // registration call.
            metaData = gson.fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (metaData != null) {
            // The two flags are checked on their own, so a single response can trigger both the
            // push-id update and the device creation.
            if (metaData.isUpdatePushRegId()) {
                // Sends the device id together with the current Firebase token, which is read at
                // the moment the flag is seen.
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
            }
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }

    /**
     * Posts to a fixed endpoint without overriding getBody or getParams, so the request goes out
     * with no body. Success and error both report position 0 and go through no empty-body check.
     */
    public void fetchAccessToken(final String tag) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.matchfeed.example/v1/chat/apc/fetch-access-token/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        responseListener.onRequestSuccess(response, tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onRequestError(error, tag,0);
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
        addRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tag);
    }

    public void fetchGames() {

        // The authorization value is read on each call and passed to getSideMenu, so the request
        // uses whatever token CommonUtils holds at that moment.
        String token = CommonUtils.getAuthorizationHeader();
        apiService.getSideMenu(token).enqueue(new Callback<ListGamesResponse>() {
            @Override
            public void onResponse(Call<ListGamesResponse> call, retrofit2.Response<ListGamesResponse> response) {
                // Only a successful HTTP status reaches gamesListener. Other statuses and the
                // onFailure path call no listener at all.
                if (response.isSuccessful()) {
                    gamesListener.onGamesLoaded(response.body());
                }
            }

            @Override
            public void onFailure(Call<ListGamesResponse> call, Throwable t) {

            }
        });

    }
}
