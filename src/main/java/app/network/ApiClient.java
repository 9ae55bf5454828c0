/*
 * Builds Volley string requests for the app's REST endpoints and reports each outcome to the
 * RequestListener given to the constructor, with the caller's TAG and a callbackId that is 0 where
 * a method takes none. Most GET methods fill a URL template with String.format, often with the
 * default time zone ID or a game-id list, while the POST methods choose fixed endpoints and send a
 * HashMap as JSON. Each request gets CommonUtils.getRequestHeaders and the applyRetryPolicy
 * settings before being queued. Success handlers call the listener first and then, in most
 * methods, handleResponse, which reads MetaData flags that drive device registration.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrilor.model.MetaData;
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import app.base.BaseModel;
import app.callback.RequestListener;

/*
Sends the app's API requests and reports results to a RequestListener.
MetaData contained in successful responses is handled after the callback.
 */

public class ApiClient extends BaseModel implements ApiRequestListener {

    /**
     * Read by every listener in this class and, through task.api.callback, by the task listener
     * classes, which is why it is package-private. Set by the constructor; a null value would make
     * the first success or error that reaches it throw inside the Volley listener.
     */
    RequestListener callback;

    public ApiClient(RequestListener callback){
        this.callback = callback;
    }

    /**
     * Initial socket timeout in milliseconds that applyRetryPolicy gives every request, including
     * those built by GetTask and FormatGetTask, so changing it changes all of them at once.
     */
    private int timeoutMs = 15000;

    //Standard GET request with custom callbackId
    public void getWithCallbackId(String URL, final String TAG, final int callbackId){

        // The default zone ID fills the template's first specifier, e.g. "…?tz=%s" with zone
        // Europe/Berlin gives "…?tz=Europe/Berlin". A template with no specifier comes back
        // unchanged because the extra argument is ignored, while one with two specifiers throws
        // MissingFormatArgumentException here, on the caller's thread, before anything is queued.
        String url = String.format(URL, TimeZone.getDefault().getID());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                // A null or empty body fires neither onRequestSuccess nor onRequestError, so a
                // caller waiting on this callbackId gets no result at all; the same check recurs
                // in the other GET listeners.
                if(response != null && !response.isEmpty()){
                    // The listener sees the converted text while handleResponse parses the raw
                    // response; the listener runs first, so if it throws, the MetaData flags of
                    // this response are never handled.
                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, callbackId);
                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // error.getMessage() can be null, e.g. for a TimeoutError, which logs "Error:
                // null"; the VolleyError itself, with any networkResponse, still reaches the
                // listener.
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());
                callback.onRequestError(error, TAG, callbackId);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                // Volley asks for headers when it performs the request, so the values
                // CommonUtils.getRequestHeaders returns reflect the state at send time rather than
                // at enqueue time.
                return CommonUtils.getRequestHeaders();
            }

            // Without @Override it still replaces Request.getBodyContentType; the value only
            // matters for a request that carries a body, which these GETs do not.
            public String getBodyContentType() {
                return "application/json";
            }
        };

        // With caching off, Volley neither answers from nor stores into its cache, so each call
        // reaches the server; methods that skip this line keep Volley's default caching.
        strReq.setShouldCache(false);
        // Must run before the request is queued, since a dispatcher may pick the request up at
        // once.
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //Performs a GET request with the standard callback id
    public void get(String URL, final String TAG){
        // Fixes callbackId at 0, the same id every method without a callbackId parameter reports,
        // so listeners can only tell these results apart by TAG.
        getWithCallbackId(URL, TAG, 0);
    }

    /**
     * Unlike the three-argument overload, this one sends URL exactly as given, without
     * String.format, so a % sequence in it stays literal; caching is disabled and callbackId is 0.
     */
    public void getTimezone(String URL, final String TAG){

        StringRequest strReq = new StringRequest(Request.Method.GET,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getGameListTimezone(String URL, final String TAG, ArrayList<Integer> gameIds){
        // Time zone first, then the list, which String.format renders with its toString: template
        // "…?tz=%s&games=%s" with [3, 7] yields "…?tz=Europe/Berlin&games=[3, 7]", brackets and
        // space included, and an empty list renders as [].
        String url = String.format(URL, TimeZone.getDefault().getID(), gameIds);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        // No setShouldCache(false) here, so this request keeps Volley's default caching behaviour.
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //The game ids come before the time zone in the URL format
    public void getGameListThenTimezone(String URL, final String TAG, ArrayList<Integer> gameIds){
        // Example: template "…/games/%s/?tz=%s" with [4] gives "…/games/[4]/?tz=Europe/Berlin"; a
        // template written for getGameListTimezone would put the list where the zone is expected.
        String url = String.format(URL, gameIds, TimeZone.getDefault().getID());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getWithGameListTimezoneCallback(String URL, final String TAG, ArrayList<Integer> gameIds, final int callbackId){
        // Same argument order as getGameListTimezone, but the listener gets the caller's
        // callbackId and caching is disabled.
        String url = String.format(URL, TimeZone.getDefault().getID(), gameIds);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, callbackId);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, callbackId);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getWithGameList(String URL, final String TAG, ArrayList<Integer> gameIds, final int callbackId){

        // Only the list is supplied, so a template with a second specifier throws
        // MissingFormatArgumentException; a list [9] fills %s as [9].
        String url = String.format(URL, gameIds);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, callbackId);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, callbackId);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getTimezoneRequest(String URL, final String TAG){

        // Formats the zone into the URL like getWithCallbackId but reports callbackId 0 and leaves
        // caching at Volley's default, since setShouldCache is not called.
        String url = String.format(URL, TimeZone.getDefault().getID());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //Errors are only logged, the callback is not notified of them
    public void getWithoutErrorCallback(String URL, final String TAG){

        // Zone-only template as in getTimezoneRequest; together with the empty-body check below,
        // the listener hears from this request only when a non-empty body arrives.
        String url = String.format(URL, TimeZone.getDefault().getID());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getWithGames(String URL, final String TAG, ArrayList<Integer> gameIds){
        // Zone then list, the same order as getGameListTimezone; callbackId is 0 and caching stays
        // at Volley's default.
        String url = String.format(URL, TimeZone.getDefault().getID(), gameIds);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getTimezone(String URL, final String TAG, final int callbackId){

        // The URL is formatted with the zone here, unlike in the two-argument getTimezone, and the
        // given callbackId reaches both the success and the error callback.
        String url = String.format(URL, TimeZone.getDefault().getID());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, callbackId);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, callbackId);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    /**
     * Package-private so GetTask and FormatGetTask can apply the same policy to the requests they
     * build.
     */
    void applyRetryPolicy(Request request){
        int socketTimeout = timeoutMs;

        // DefaultRetryPolicy(15000, 1, 1f) allows one retry and, after a timeout, grows the
        // timeout by current × multiplier, so the first attempt waits 15000 ms and the retry 15000
        // + 15000 = 30000 ms before the error listener fires.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1f);
        request.setRetryPolicy(policy);
    }

    //Parsing the MetaData object from response
    public void handleResponse(String response){
        // A fresh Gson per call; Gson skips JSON fields that MetaData does not declare, so extra
        // response content does not stop parsing.
        Gson gson = new Gson();

        MetaData metaData;
        try {
            // A null or empty response yields null rather than an exception, which the null check
            // below covers; a body that is not a JSON object, such as an array, throws
            // JsonSyntaxException, a JsonParseException.
            metaData = gson.fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            // Parse failures are dropped without logging; the listener has already received the
            // body, so only the MetaData side effects are lost.
            return;
        }

        if(metaData != null){
            // The two flags are independent: when both are set, the push registration update runs
            // before device creation, both on the thread that called handleResponse.
            if(metaData.isUpdatePushRegId()){
                // Sends the current device ID together with whatever token FirebaseInstanceId
                // reports at this moment.
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
            }

            if(metaData.isCreateUserDevice()){
                DeviceRegistration.createDevice();
            }
        }
    }

    /**
     * Scratch list used only by getMyOrAllGames, cleared and refilled on each call that reaches
     * its third branch; it is separate from the gameIds parameters of other methods.
     */
    private ArrayList<Integer> gameIds = new ArrayList<>();

    public void getInBackground(String URL, final String formatParam, final String TAG, final int callbackId){

        // Time zone, formatParam and the stored push ID fill the template in that order, all read
        // now on the caller's thread; a template with fewer than three specifiers ignores the
        // rest.
        String url = String.format(URL, TimeZone.getDefault().getID(), formatParam, AppPreferences.getPushId());

        FormatGetTask getTask = new FormatGetTask(this, url, TAG, callbackId);
        // The new thread only builds and enqueues the request, then ends; no reference is kept, so
        // it cannot be joined or interrupted from here.
        Thread t = new Thread(getTask);
        t.start();
    }

    public void getInBackgroundFormatted(String URL, final String formatParam, final String TAG, final int callbackId){

        // Only zone and formatParam are supplied, so a template with a third specifier throws
        // here, before the thread starts.
        String url = String.format(URL, TimeZone.getDefault().getID(), formatParam);

        GetTask getTask = new GetTask(this, url, TAG, callbackId);
        Thread t = new Thread(getTask);
        t.start();
    }

    public void getMyOrAllGames(String URL, final String TAG, Context context){

        String url;

        // Selection 0 puts "my-games" and 1 puts "all-games" into the single specifier; any other
        // value, e.g. 2 with stored id 5, formats the list and yields "[5]". The preference is
        // read up to twice per call.
        if(AppPreferences.getGamesSelection(context) == 0) {
            url = String.format(URL, "my-games");
        } else if(AppPreferences.getGamesSelection(context) == 1) {
            url = String.format(URL, "all-games");
        } else {
            // Clearing first keeps the shared list at exactly one element, so the URL never
            // carries an id left over from an earlier call.
            gameIds.clear();
            gameIds.add(AppPreferences.getGamesSelectionId(context));
            url = String.format(URL, gameIds);
        }

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {
                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        // Caching stays at Volley's default and callbackId is 0 for both outcomes.
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getInBackgroundWithGames(String URL, final String formatParam, ArrayList<Integer> gameIds, final String TAG, final int callbackId){

        // The time zone, formatParam and game list fill the specifiers in that order. The request
        // is queued on Volley, which sends it off the calling thread.
        String url = String.format(URL, TimeZone.getDefault().getID(), formatParam, gameIds);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, callbackId);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, callbackId);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getWithLog(String URL, final String TAG){

        // Same URL handling and callbackId 0 as getTimezoneRequest, but with caching disabled
        // below.
        String url = String.format(URL, TimeZone.getDefault().getID());

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void getWithParams(String URLFormat, final String TAG, String query, int page, String type){

        // The argument order differs from the parameter order: query, then type,
        // then page. The template's specifiers must match that order, with the third able to
        // take an int.
        String url = String.format(URLFormat, query, type, page);

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        // This request keeps Volley's default caching, so a repeated query can be served from
        // cache, subject to the server's cache headers.
        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //The context is not used, the URL is requested as given
    public void getWithContext(String URL, final String TAG, Context context){

        StringRequest strReq = new StringRequest(Request.Method.GET,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void enableAllNotifications(final int gameId, final long id, final String TAG, final boolean isTeam){

        String url;
        // isTeam picks both the endpoint and, in getBody, whether id is sent as team_id or
        // player_id.
        if(isTeam) {
            url = "https://apis.esports-app.example/v1/esports/team/series/all-notification/enable/";
        } else {
            url = "https://apis.esports-app.example/v1/esports/player/series/all-notification/enable/";
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // POST success is passed on without a null or empty check or logging, so the
                // listener may receive an empty string.
                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // Volley calls getBody when it sends the request, reading the captured final
                // parameters then. Example: isTeam true, id 42, gameId 3 gives
                // {"team_id":42,"game_id":3}, with key order not fixed because the map is a
                // HashMap.
                HashMap<String, Object> params = new HashMap<>();

                if(isTeam) {
                    params.put("team_id", id);
                } else {
                    params.put("player_id", id);
                }
                params.put("game_id", gameId);

                // getBytes uses the platform default charset, UTF-8 on Android; the keys and
                // numeric values here are ASCII, so the bytes are the same either way.
                return new JSONObject(params).toString().getBytes();
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //Unlike enabling, a successful response is not checked for MetaData
    public void disableAllNotifications(final int gameId, final long id, final String TAG, final boolean isTeam){

        String url;
        if(isTeam) {
            // Same endpoint choice and body as enableAllNotifications, using the disable paths.
            url = "https://apis.esports-app.example/v1/esports/team/series/all-notification/disable/";
        } else {
            url = "https://apis.esports-app.example/v1/esports/player/series/all-notification/disable/";
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                HashMap<String, Object> params = new HashMap<>();

                if(isTeam) {
                    params.put("team_id", id);
                } else {
                    params.put("player_id", id);
                }
                params.put("game_id", gameId);

                return new JSONObject(params).toString().getBytes();
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //Logged-in users and anonymous devices use different endpoints
    public void setPlayerFavorite(final long gamd_id, final long player_id, final String TAG, final boolean favorite){

        String url;
        if(!favorite) {
            if(CommonUtils.isLoggedIn()) {
                url = "https://apis.esports-app.example/v1/esports/player/favorite/";
            } else {
                url = "https://apis.esports-app.example/v1/esports/device/player/favorite/";
            }
        } else {
            if(CommonUtils.isLoggedIn()) {
                url = "https://apis.esports-app.example/v1/esports/player/unfavorite/";
            } else {
                url = "https://apis.esports-app.example/v1/esports/device/player/unfavorite/";
            }
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                // handleResponse runs even on an empty body, which Gson turns into null, so no
                // registration step is triggered then.
                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                // player_id is always sent; game_id, taken from gamd_id, is added only when
                // favorite is false, so favorite true with player_id 17 gives the body
                // {"player_id":17}.
                HashMap<String, Object> params = new HashMap<>();
                params.put("player_id", player_id);
                if(!favorite) {
                    params.put("game_id", gamd_id);
                }

                return new JSONObject(params).toString().getBytes();
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //Logged-in users and anonymous devices use different endpoints
    public void setTeamFavorite(final int gameId, final long team_id, final String TAG, final boolean isFavorite){

        String url;
        if(!isFavorite) {
            if(CommonUtils.isLoggedIn()) {
                url = "https://apis.esports-app.example/v1/esports/team/favorite/";
            } else {
                url = "https://apis.esports-app.example/v1/esports/device/team/favorite/";
            }
        } else {
            if(CommonUtils.isLoggedIn()) {
                url = "https://apis.esports-app.example/v1/esports/team/unfavorite/";
            } else {
                url = "https://apis.esports-app.example/v1/esports/device/team/unfavorite/";
            }
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                HashMap<String, Object> params = new HashMap<>();
                // Both fields are sent whichever way isFavorite points, e.g. team_id 8 and gameId
                // 2 give {"team_id":8,"game_id":2}, in either key order.
                params.put("team_id", team_id);
                params.put("game_id", gameId);

                return new JSONObject(params).toString().getBytes();
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void postReviewedApp(final String TAG, final int action){

        // Single fixed endpoint; action is sent as given, with no range check here.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                "https://apis.esports-app.example/v1/esports/reviewed-app/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                HashMap<String, Object> params = new HashMap<>();
                // Example: action 1 gives the body {"action":1}.
                params.put("action", action);

                return new JSONObject(params).toString().getBytes();
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void saveFavoriteOrder(final String TAG, final ArrayList<Long> ids, final boolean isTeam){

        String url;
        // isTeam picks the endpoint and, in getBody, whether the list goes under team_ids or
        // player_ids.
        if(isTeam) {
            url = "https://apis.esports-app.example/v1/esports/user/favorite-teams/save-order/";
        } else {
            url = "https://apis.esports-app.example/v1/esports/user/favorite-players/save-order/";
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {

                HashMap<String, Object> params = new HashMap<>();

                if(!isTeam) {
                    // JSONObject wraps the list into a JSON array in list order, e.g. [12, 5, 9]
                    // becomes "player_ids":[12,5,9], which keeps the order being saved; an empty
                    // list sends [].
                    params.put("player_ids", ids);
                } else {
                    params.put("team_ids", ids);
                }

                return new JSONObject(params).toString().getBytes();
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void postWithErrorDump(String URL, final String TAG){

        // No getBody override, so StringRequest sends this POST without a request body.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){

                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());
                callback.onRequestError(error, TAG, 0);

                // networkResponse is null when no HTTP response arrived, as with a timeout or no
                // connection, so only server error replies have a body to dump; the dump runs
                // after the listener has been notified.
                if(error.networkResponse != null) {
                    // The body bytes are decoded with the platform default charset, regardless of
                    // any charset the server declared.
                    Log.e(TAG, new String(error.networkResponse.data));
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    public void postRequest(final String TAG, String URL){

        // Parameter order is TAG then URL, the reverse of the other methods; like
        // postWithErrorDump it sends no body, and it skips the empty-response check and logging.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, 0);

                handleResponse(response);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                callback.onRequestError(error, TAG, 0);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }

    //Standard GET request with custom callbackId
    public void getWithCallbackCode(String URL, final String TAG, final int callbackId){

        // URL is requested verbatim, without the time zone formatting getWithCallbackId applies;
        // the listener handling is otherwise the same.
        StringRequest strReq = new StringRequest(Request.Method.GET,
                URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.i(TAG, response);

                if(response != null && !response.isEmpty()){
                    callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), TAG, callbackId);
                    handleResponse(response);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e(TAG, "Error: " + error.getMessage());
                callback.onRequestError(error, TAG, callbackId);
            }
        }) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);

        applyRetryPolicy(strReq);
        com.torrilor.app.Application.getInstance().addToRequestQueue(strReq, TAG);
    }
}
