/*
 * Runs search queries against the search service with GET, using CommonUtils.getRequestHeaders,
 * and reports each non-empty result body to the RequestListener under the caller's tag. search
 * takes an explicit result type. searchForGame reads the user's game selection from AppPreferences
 * to decide whether to add a game_id filter. Both methods log and queue under the fixed tag
 * "search_result", and both pass the body to handleMetaData after the listener returns.
 */
package app.network;

import android.content.Context;
import android.net.Uri;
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
import com.torrilor.utils.AppPreferences;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.base.BaseModel;
import app.callback.RequestListener;

import java.util.ArrayList;
import java.util.Map;

public class SearchApi extends BaseModel {

    private RequestListener callback;
    /**
     * Initial timeout of 1000 * 15 = 15000 ms, applied by applyRetryPolicy.
     */
    private int timeoutMs = 1000 * 15;
    /**
     * Scratch list reused across searchForGame calls. It is cleared and refilled with one id for
     * each filtered search, and only index 0 is read.
     */
    private ArrayList<Integer> gameIds = new ArrayList<>();

    public SearchApi(RequestListener callback) {
        this.callback = callback;
    }

    /**
     * Sends a GET search and reports the raw body to the listener under the caller's tag, always
     * with request id 0; the query is URL-encoded and the type goes into the URL as given.
     */
    public void search(final String tag, final String search_query, final String type) {
        // Uri.encode turns a space into %20, so "cup final" becomes q=cup%20final. type is
        // inserted exactly as passed, and page is always 0.
        String url = String.format("https://search.matchfeed.example/v1/?q=%1$s&type=%2$s&page=0", Uri.encode(search_query), type);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("search_result", response);
                        if (response == null || response.isEmpty())
                            return;
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("search_result", "Error: " + error.getMessage());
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
        Application.getInstance().addToRequestQueue(request, "search_result");
    }

    /**
     * Searches all result kinds. The search is narrowed to one game only when the saved selection
     * is neither 0 nor 1, which both give the same unfiltered URL. Example: selection 2 with saved
     * game id 7 and query "cup final" gives all?q=cup%20final&game_id=7&page=0. The selection and
     * game id are read from AppPreferences at call time.
     */
    public void searchForGame(final String tag, final String search_query, Context context) {
        String url;
        if(AppPreferences.getGamesSelection(context)==(0) )
            url = String.format("https://search.matchfeed.example/v1/all?q=%1$s&page=0", Uri.encode(search_query));
        else if(AppPreferences.getGamesSelection(context)==(1) )
            url = String.format("https://search.matchfeed.example/v1/all?q=%1$s&page=0", Uri.encode(search_query));
        else {
            // restrict the search to the selected game
            gameIds.clear();
            // The list was just cleared, so index 0 is always the id read now and never one left
            // from an earlier call.
            gameIds.add( AppPreferences.getGamesSelectionId(context));
            url = String.format("https://search.matchfeed.example/v1/all?q=%1$s&game_id=%2$s&page=0", Uri.encode(search_query), gameIds.get(0));
        }

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.i("search_result", response);
                        if (response == null || response.isEmpty())
                            return;

                        // Reported with request id 0, so a listener tells the two search methods
                        // apart only by tag.
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        // handle MetaData
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("search_result", "Error: " + error.getMessage());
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
        Application.getInstance().addToRequestQueue(request, "search_result");
    }


    /**
     * 15000 ms initial timeout with Volley's default retry count and backoff multiplier.
     */
    private void applyRetryPolicy(Request<?> request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Acts on server flags that may ride along with any response: it refreshes the push
     * registration id and/or creates the device record. A body that Gson cannot read as MetaData
     * is ignored.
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
