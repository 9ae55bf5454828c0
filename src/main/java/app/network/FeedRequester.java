/*
 * Builds Volley string requests against a feed service and hands the results to one of two places:
 * a RequestListener given at construction, or, for loadCards only, a FeedsFragment's adapter. Each
 * method builds a StringRequest with headers from CommonUtils and a JSON content type. It then
 * attaches a retry policy through applyRetryPolicy and queues the request through the Application
 * singleton. Successful responses also go to handleMetaData, which can start push-token or device
 * registration. loadCards reads the fragment field inside its callbacks, so setFragment has to be
 * called before its response or error arrives.
 */
package app.network;

import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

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
import com.torrilor.fragment.home.FeedsFragment;
import com.torrilor.model.HomeTabV2.Stories.Result;
import com.torrilor.model.MetaData;
import com.torrilor.model.eventmodels.FeedsListEventModel;
import com.torrilor.model.feeds.FeedResponse;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.callback.RequestListener;
import app.base.BaseModel;

public class FeedRequester extends BaseModel {


    /**
     * Receives the result of every method except loadCards. Each callback passes the caller's tag
     * and 0, so the listener tells requests apart only by tag.
     */
    private RequestListener listener;
    /**
     * First-attempt timeout in milliseconds, read by applyRetryPolicy for every request built
     * here.
     */
    private int timeoutMs = 15000;
    /**
     * Only loadCards reads this, in both of its callbacks; it stays null until setFragment is
     * called.
     */
    private FeedsFragment fragment;

    public FeedRequester(RequestListener listener) {
        this.listener = listener;

    }

    /**
     * Posts to url without overriding getBody, so no JSON of its own is sent. An empty or missing
     * response body leaves the listener uncalled, while any Volley error always reaches
     * onRequestError.
     */
    public void postUrl(String url, final String tag) {
        StringRequest serviceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.isEmpty()) {
                            // The listener gets the converted text, but handleMetaData parses the
                            // raw string. The listener runs first, so an exception thrown there
                            // would skip the metadata check.
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onRequestError(error, tag, 0);
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request in this class uses the same header map from CommonUtils, so header
                // changes are made in one place.
                return CommonUtils.getRequestHeaders();
            }

            @Override
            public String getBodyContentType() {
                // Volley only sends this content type when a body exists, so it matters for the
                // POST methods and not for the GET ones.
                return "application/json";
            }
        };

        // Must be applied before queuing, since the policy is read when the request is dispatched.
        applyRetryPolicy(serviceRequest);

        // Queued under the caller's tag, the same tag the listener later receives.
        Application.getInstance().addToRequestQueue(serviceRequest, tag);
    }

    /**
     * Fetches one page of feed cards and writes it straight into the fragment's adapter instead of
     * the listener. shouldClearAll and loadingMore pass through to updateResults together with the
     * server's hideResults flag. When shouldFormatUrl is true, url is used as a format pattern
     * filled with gameId. progressBar is hidden on both success and failure.
     */
    public void loadCards(final String url, final boolean shouldClearAll, final boolean loadingMore, boolean shouldFormatUrl, int gameId, final ProgressBar progressBar) {
        String targetUrl = url;

        if (shouldFormatUrl) {

            ArrayList<Object> values = new ArrayList<>();
            values.add(0, gameId);

            // The list's items are passed as the format arguments, so a %s or %d in the url becomes
            // the bare number, for example "20" for game id 20.
            targetUrl = String.format(targetUrl, values.toArray());

        }

        StringRequest serviceRequest = new StringRequest(Request.Method.GET, targetUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i("Fetch Card List", response);

                        Gson gson = new Gson();

                        // Metadata is checked on the raw string before the feed is parsed, so
                        // registration side effects happen even when the body carries no feed
                        // data.
                        handleMetaData(response);

                        // An unexpected body shape can leave feedResponse null, so it is checked
                        // before getData() is called.
                        FeedResponse feedResponse = gson.fromJson(CommonUtils.convertIso88591ToUtf8(response), FeedResponse.class);

                        // Hidden before the null check so the spinner stops even when the response
                        // has no data object.
                        progressBar.setVisibility(View.GONE);

                        if (feedResponse != null && feedResponse.getData() != null) {

                            fragment.getFeedsAdapter().updateResults(feedResponse.getData().getResults(), shouldClearAll, loadingMore, feedResponse.getData().isHideResults());

                            // The paging cursor is only recorded on a fresh load, when loadingMore
                            // is false. The adapter is told more pages exist, gets the next url,
                            // and every result on this page is stamped with that url. During a
                            // load-more call this code leaves the adapter's paging state
                            // untouched.
                            if (feedResponse.getData().getNext() != null) {
                                if (!loadingMore) {
                                    fragment.getFeedsAdapter().setCanLoadMore(true);
                                    fragment.getFeedsAdapter().setNextUrl(feedResponse.getData().getNext());

                                    for (Result data : feedResponse.getData().getResults()) {
                                        data.setNextUrl(feedResponse.getData().getNext());
                                    }
                                }
                            } else {
                                // No next url on a fresh load means this is the only page, so
                                // further loading is turned off.
                                if (!loadingMore) {
                                    fragment.getFeedsAdapter().setCanLoadMore(false);
                                }
                            }
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        progressBar.setVisibility(View.GONE);
                        // Besides hiding the bar passed in, this posts a FeedsListEventModel with
                        // "progressBarOn" and false on the default EventBus for subscribers
                        // outside this class.
                        EventBus.getDefault().post(new FeedsListEventModel("progressBarOn", false));

                        VolleyLog.e("Fetch Card List", "Error: " + error.getMessage());

                        NetworkResponse response = error.networkResponse;
                        // A 401 status sends the user back to the intro screen through the
                        // fragment's activity. Failures with no network response, such as a
                        // timeout, leave networkResponse null and are only logged.
                        if (response != null && response.statusCode == 401) {
                            CommonUtils.logoutToIntro(fragment.getActivity());
                        }
                    }
                }) {

            @Override
            public Request.Priority getPriority() {
                // HIGH priority lets Volley's queue dispatch this request ahead of normal-priority
                // requests waiting with it.
                return Request.Priority.HIGH;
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

        // Queued under a fixed tag rather than a caller's one, so every card-list fetch shares
        // this tag.
        Application.getInstance().addToRequestQueue(serviceRequest, "Fetch Card List");
    }

    /**
     * Fetches url and passes the body unconverted to the listener under the caller's tag. Unlike
     * most methods here there is no empty-body check, so an empty response still reaches
     * onRequestSuccess.
     */
    public void loadList(String url, final String tag) {

        StringRequest serviceRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i("Fetch Card List", response);

                        listener.onRequestSuccess(response, tag, 0);
                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        listener.onRequestError(error, tag, 0);

                    }
                }) {

            @Override
            public Request.Priority getPriority() {
                return Request.Priority.HIGH;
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

        // The queue tag is the fixed "Fetch Card List", not tag, so this request is grouped with
        // loadCards fetches while the listener still sees the caller's tag.
        Application.getInstance().addToRequestQueue(serviceRequest, "Fetch Card List");
    }

    /**
     * Fills url's format specifier with newsId and also posts the id in the body. For newsId 42
     * and a url ending in "%d/", the path ends in "42/" and the body is {"news_id":42}. postNewsId
     * builds the identical request.
     */
    public void sendNewsId(String url, final String tag, final int newsId) {

        url = String.format(url, newsId);

        StringRequest newsIdServiceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i(tag, response);

                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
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
            public byte[] getBody() throws AuthFailureError {

                Map<String, Integer> requestParamMap = new HashMap<>();
                requestParamMap.put("news_id", newsId);
                Gson gson = new Gson();
                // The map value is an Integer, so Gson writes it as a JSON number rather than a
                // quoted string.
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

        applyRetryPolicy(newsIdServiceRequest);

        Application.getInstance().addToRequestQueue(newsIdServiceRequest, tag);
    }

    public FeedsFragment getFragment() {
        return fragment;
    }

    /**
     * Must be called before loadCards's callbacks run; nothing else in this class reads the
     * fragment.
     */
    public void setFragment(FeedsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * GETs a fixed reactions-list endpoint. As in loadList, the raw body reaches the listener even
     * when it is empty.
     */
    public void loadReactions(final String tag) {

        String url = "https://api.service.example/v1/reactions/list/";

        StringRequest reactionServiceRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        listener.onRequestSuccess(response, tag, 0);
                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        listener.onRequestError(error, tag, 0);

                    }
                }) {

            @Override
            public Request.Priority getPriority() {
                return Request.Priority.HIGH;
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

        applyRetryPolicy(reactionServiceRequest);
        Application.getInstance().addToRequestQueue(reactionServiceRequest, tag);
    }

    /**
     * Sets a first-attempt timeout of timeoutMs (15 000 ms) with Volley's default retry count and
     * backoff multiplier. With those defaults (one retry, multiplier 1), a timed-out first try is
     * retried once with the timeout grown to 15 000 + 15 000 × 1 = 30 000 ms.
     */
    private void applyRetryPolicy(Request request) {
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(retryPolicy);
    }

    /**
     * Runs url through String.format with no arguments, so url must hold no conversion that needs
     * one; a "%%" in it becomes a single "%".
     */
    public void loadTournamentPage(String url, final String tag) {

        url = String.format(url);

        // The queue tag is fixed and separate from the tag handed to the listener.
        final String urlTag = "tournament_information_page";

        StringRequest request = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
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

        Application.getInstance().addToRequestQueue(request, urlTag);

    }

    /**
     * Posts body's JSON text as given. The JSONObject is read each time Volley asks for the body,
     * not when this method is called, so later changes to it before sending are included.
     */
    public void postJson(String url, final String tag, final JSONObject body) {

        StringRequest jsonRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    // Errors are passed to the listener, so callers can tell a failure from an
                    // empty response.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        listener.onRequestError(error, tag, 0);
                    }
                }) {


            @Override
            public byte[] getBody() throws AuthFailureError {
                // Called again on a retry, so each attempt serializes the object anew.
                return body.toString().getBytes();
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

        applyRetryPolicy(jsonRequest);

        Application.getInstance().addToRequestQueue(jsonRequest, tag);
    }

    /**
     * Same request as sendNewsId: newsId fills the url pattern and is also sent in the body as
     * news_id.
     */
    public void postNewsId(String url, final String tag, final int newsId) {

        url = String.format(url, newsId);

        StringRequest newsIdServiceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i(tag, response);

                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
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
            public byte[] getBody() throws AuthFailureError {

                Map<String, Integer> requestParamMap = new HashMap<>();
                requestParamMap.put("news_id", newsId);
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

        applyRetryPolicy(newsIdServiceRequest);

        Application.getInstance().addToRequestQueue(newsIdServiceRequest, tag);
    }

    /**
     * Posts object_type and object_id to url; objectType "post" with objId 7 gives
     * {"object_type":"post","object_id":7}. The map is a HashMap, so key order in the JSON is not
     * fixed.
     */
    public void postObjectRef(int objId, String url, final String tag, final String objectType) {

        StringRequest newsIdServiceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        listener.onRequestError(error, tag, 0);

                    }
                }) {


            @Override
            public byte[] getBody() throws AuthFailureError {

                Map<String, Object> requestParamMap = new HashMap<>();
                requestParamMap.put("object_type", objectType);
                requestParamMap.put("object_id", objId);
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

        applyRetryPolicy(newsIdServiceRequest);

        Application.getInstance().addToRequestQueue(newsIdServiceRequest, tag);
    }

    /**
     * Reports an object by posting its type, a reason and a composite identifier joined by
     * hyphens. For example, prefix "news", objectId 12 and suffix 3 give the object_identifier
     * "news-12-3".
     */
    public void postReport(String url, final String tag, final String objectType, final String reason,
                           final String prefix, final int objectId, final int suffix) {

        StringRequest newsIdServiceRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.isEmpty()) {
                            listener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        listener.onRequestError(error, tag, 0);

                    }
                }) {


            @Override
            public byte[] getBody() throws AuthFailureError {

                Map<String, String> requestParamMap = new HashMap<>();
                requestParamMap.put("object_type", objectType);
                // String concatenation turns both ints into decimal text, so every value in this
                // map is a JSON string.
                requestParamMap.put("object_identifier", prefix + "-" + objectId + "-" + suffix);
                requestParamMap.put("reason", reason);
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

        applyRetryPolicy(newsIdServiceRequest);

        Application.getInstance().addToRequestQueue(newsIdServiceRequest, tag);
    }

    /**
     * Reads the response as a MetaData object and acts on its two flags, which may both be set.
     * One refreshes the push registration using the device id and the current Firebase token; the
     * other creates a device record. Malformed JSON is caught and ignored, and an empty body makes
     * Gson return null, so nothing runs. Every caller here passes the raw, unconverted response.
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
