package app.network;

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
import com.torrilor.model.onboard.request.AddOnBoardDetailsRequest;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseModel;
import app.callback.RequestListener;

/**
 * Model class that makes onboarding related requests and handles their responses.
 */
public class OnboardingRequester extends BaseModel {
    /**
     * Socket timeout in milliseconds given to every request this class sends. With one retry and a
     * backoff multiplier of 1, a request can take about twice this before the error listener runs.
     */
    private int timeoutMs = 15000;
    /**
     * Receives every success and error from the requests below. It is never null-checked, so a
     * null listener makes any response throw.
     */
    private RequestListener callback;

    public OnboardingRequester(RequestListener callback) {
        this.callback = callback;
    }

    /**
     * Method to post onboard details like favorite or selected items.
     *
     * @param tag tag against which request is made.
     * @param url onboarding url.
     * @param mAddOnBoardingDetailsRequest Request body parameters.
     */
    public void postOnBoardDetails(final String tag, String url, final AddOnBoardDetailsRequest mAddOnBoardingDetailsRequest) {
        // Each request below sends an empty-result callback never: a null or empty response body
        // is logged and then dropped, so the listener hears nothing for that request.
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Log.i throws on a null message, so this runs before the null check below
                        // and a null body would fail here.
                        Log.i(tag, response);
                        if (response != null && !response.isEmpty()) {
                            // The listener is told of success before metadata handling runs, so
                            // work started by handleMetaData may still be pending when the
                            // listener reacts.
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
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("device_id", mAddOnBoardingDetailsRequest.getDevice_id());
                    jsonBody.put("device_os", mAddOnBoardingDetailsRequest.getDevice_os());
                    jsonBody.put("push_reg_id", mAddOnBoardingDetailsRequest.getPush_reg_id());
                    // Each favourite list is wrapped as a JSON array. A null list here makes the
                    // JSONArray constructor throw, which is not a JSONException and so is not
                    // caught below.
                    jsonBody.put("favorite_game_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_game_ids()));
                    jsonBody.put("favorite_team_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_team_ids()));
                    jsonBody.put("favorite_player_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_player_ids()));
                    jsonBody.put("favorite_tournament_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_tournament_ids()));
                    jsonBody.put("app_version", mAddOnBoardingDetailsRequest.getApp_version());
                    jsonBody.put("am_pm", mAddOnBoardingDetailsRequest.isAm_pm());
                    jsonBody.put("country_code", mAddOnBoardingDetailsRequest.getCountry_code());
                    jsonBody.put("is_test_device", mAddOnBoardingDetailsRequest.is_test_device());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // getBytes uses the platform default charset, which is UTF-8 on Android, matching
                // the JSON content type.
                return jsonBody.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                return CommonUtils.getTokenHeaders();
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
     * Method to post Default Preferences
     *
     * @param url url to make http call.
     * @param tag tag against which request is made.
     */
    public void postDefaultPreferences(String url, final String tag) {
        // This takes no body model. The same fixed payload is sent on every call.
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
                // Sends empty platform_ids and genre_ids arrays, which Gson writes as
                // {"platform_ids":[],"genre_ids":[]}. HashMap order means the key order in the
                // output is not fixed.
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
     * Shared by all requests in this class: timeout taken from timeoutMs, one retry, and a backoff
     * multiplier of 1, so the retry keeps the same timeout. For example, 15000 ms plus one retry
     * of 15000 ms.
     */
    private void applyRetryPolicy(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1f));
    }

    /**
     * Posts game ids and country code.
     *
     * @param tag tag to identify request.
     * @param url url to make request.
     * @param gameIds ids of games in arrayList.
     * @param countryCode country code to send.
     */
    public void postGameIdsAndCountry(final String tag, String url, final ArrayList<Integer> gameIds, final String countryCode) {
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
                JSONObject jsonBody = new JSONObject();
                try {
                    // A null gameIds list makes the JSONArray constructor throw, and that
                    // exception escapes the catch below.
                    jsonBody.put("game_ids", new JSONArray(gameIds));
                    jsonBody.put("country_code", countryCode);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonBody.toString().getBytes();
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
     * Method to post Game and team ids
     *
     * @param tag tag to identify request.
     * @param url url to make request.
     * @param gameIds ids of games in arrayList.
     * @param teamIds ids of teams in arrayList.
     */
    public void postGameAndTeamIds(final String tag, String url, final ArrayList<Integer> gameIds, final ArrayList<Integer> teamIds) {
        // Same shape as postGameIdsAndCountry, but it sends team_ids in place of country_code.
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
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("game_ids", new JSONArray(gameIds));
                    jsonBody.put("team_ids", new JSONArray(teamIds));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonBody.toString().getBytes();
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
     * Method to post game ids to get response.
     *
     * @param tag tag to identify request.
     * @param url url to make request.
     * @param gameIds ids of games in arrayList.
     */
    public void postGameIds(final String tag, String url, final ArrayList<Integer> gameIds) {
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
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("game_ids", new JSONArray(gameIds));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonBody.toString().getBytes();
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
     * Method to post onboarding details without custom headers.
     *
     * @param tag tag to identify request.
     * @param url url to make request.
     * @param mAddOnBoardingDetailsRequest Onboarding details in request data model.
     */
    public void postOnBoardDetailsAsync(final String tag, String url, final AddOnBoardDetailsRequest mAddOnBoardingDetailsRequest) {
        // The body is the same as postOnBoardDetails, but no header override is given, so the
        // queue's default headers are used and no token headers are sent.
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
                JSONObject jsonBody = new JSONObject();
                try {
                    jsonBody.put("device_id", mAddOnBoardingDetailsRequest.getDevice_id());
                    jsonBody.put("device_os", mAddOnBoardingDetailsRequest.getDevice_os());
                    jsonBody.put("push_reg_id", mAddOnBoardingDetailsRequest.getPush_reg_id());
                    jsonBody.put("favorite_game_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_game_ids()));
                    jsonBody.put("favorite_team_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_team_ids()));
                    jsonBody.put("favorite_player_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_player_ids()));
                    jsonBody.put("favorite_tournament_ids", new JSONArray(mAddOnBoardingDetailsRequest.getFavorite_tournament_ids()));
                    jsonBody.put("app_version", mAddOnBoardingDetailsRequest.getApp_version());
                    jsonBody.put("am_pm", mAddOnBoardingDetailsRequest.isAm_pm());
                    jsonBody.put("country_code", mAddOnBoardingDetailsRequest.getCountry_code());
                    jsonBody.put("is_test_device", mAddOnBoardingDetailsRequest.is_test_device());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonBody.toString().getBytes();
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
     * Method to search games, teams, players and tournaments etc against keyboard query.
     *
     * @param tag Tag to identify request.
     * @param url Url to make http call.
     * @param gameIds Ids of games in arrayList.
     * @param q_text Query text which user typed.
     * @param searchType Type of search.
     */
    public void searchGames(final String tag, String url, final ArrayList<Integer> gameIds, final String q_text, final String searchType) {
        // The url must hold three format slots in this order: query text, search type, then the
        // ids list. The list is formatted with its toString form, for example "[1, 2]", and
        // the query text and ids list are URL-encoded.
        String formedUrl = String.format(url, Uri.encode(q_text), searchType, Uri.encode(String.valueOf(gameIds)));
        // Sent as GET, yet a JSON body is also given below. Whether that body goes out depends on
        // the request method's handling in the library.
        StringRequest getRequest = new StringRequest(Request.Method.GET, formedUrl,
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
                JSONObject jsonBdy = new JSONObject();
                try {
                    jsonBdy.put("game_ids", new JSONArray(gameIds));
                    jsonBdy.put("type", searchType);
                    jsonBdy.put("q", q_text);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return jsonBdy.toString().getBytes();
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        applyRetryPolicy(getRequest);
        Application.getInstance().addToRequestQueue(getRequest, tag);
    }

    /**
     * Method to fetch data from a url formatted with the given id.
     *
     * @param url url to make http call.
     * @param id id inserted into the url.
     * @param tag tag to identify request.
     */
    public void fetchFormattedById(String url, int id, final String tag) {
        // The url must hold one integer slot, for example "%d", for id.
        String formedUrl = String.format(url, id);
        StringRequest getRequest = new StringRequest(Request.Method.GET, formedUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The listener receives the charset-converted text, while handleMetaData
                        // below parses the raw response. There is no null or empty check here,
                        // unlike the POST methods.
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(getRequest);
        Application.getInstance().addToRequestQueue(getRequest, tag);
    }

    /**
     * Method to fetch data from a url formatted with an id and two further arguments.
     *
     * @param tag tag to identify request.
     * @param url url to make http call.
     * @param gameId id inserted into the url.
     */
    public void fetchFormattedWithArgs(String tag, String url, int gameId, String query, String scope) {
        // The arguments go in as gameId, then scope, then query. This is the reverse of the
        // parameter order of query and scope, so the url slots must follow this order.
        String formedUrl = String.format(url, gameId, scope, query);
        StringRequest getRequest = new StringRequest(Request.Method.GET, formedUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                        handleMetaData(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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
        applyRetryPolicy(getRequest);
        Application.getInstance().addToRequestQueue(getRequest, tag);
    }

    /**
     * Method to handle metadata response from response body
     *
     * @param response response coming from http calls.
     */
    public void handleMetaData(String response) {
        // Gson returns null for an empty string, which the check below covers. A body that is not
        // JSON, or a JSON shape that does not match MetaData, is ignored.
        MetaData metaData;
        try {
            metaData = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (metaData != null) {
            // Re-sends the current push token for this device when the server asks for it.
            if (metaData.isUpdatePushRegId()) {
                String deviceId = CommonUtils.getDeviceId();
                String pushRegistrationId = FirebaseInstanceId.getInstance().getToken();
                DeviceRegistration.updatePushRegistrationId(deviceId, pushRegistrationId);
            }
            // This is checked on its own, so a single response can trigger both the token update
            // and the device creation.
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }
}
