/*
 * Sends series-related POST requests, each with a JSON body, and reports results to the
 * constructor's RequestListener under the caller's tag. Three methods toggle a named server-side
 * setting or fetch a series by id at a caller-given url, while voting posts a caller-built JSON
 * object to a fixed endpoint. Every success is passed to the listener first and then scanned by
 * handleMetaData, which may refresh the push token or create a device record. All requests share
 * the same headers, a 15-second timeout with one retry, and the app-wide queue keyed by tag.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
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
import java.util.Map;

import org.json.JSONObject;

public class SeriesRequests extends BaseModel {
    private RequestListener callback;
    /**
     * Starting timeout in milliseconds for each request; the single retry waits twice this, 30000
     * ms, because the backoff multiplier is 1.
     */
    private int timeoutMs = 15000;

    public SeriesRequests(RequestListener callback) {
        this.callback = callback;
    }

    /**
     * Success is reported for any body, empty included, unlike the match fetch in MatchRequests;
     * enabled only selects the action word sent.
     */
    public void setSortSeriesByTime(String url, final String tag, final boolean enabled) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The listener is told first; metadata parsing below ignores a body that is
                        // not a JSON object.
                        callback.onRequestSuccess(response, tag, 0);

                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onRequestError(error, tag, 0);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // With enabled true the body holds s_type "sort_series_by_time" and action
                // "enable"; key order in the JSON text follows HashMap iteration, not insertion.
                Map<String, Object> params = new HashMap<>();
                params.put("s_type", "sort_series_by_time");
                if (enabled) {
                    params.put("action", "enable");
                } else {
                    params.put("action", "disable");
                }
                JSONObject jsonObject = new JSONObject(params);
                return jsonObject.toString().getBytes();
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
        // The retry policy and queueing come after the request is fully built, so the anonymous
        // overrides are in place when Volley sends it.
        setRetryPolicy(stringRequest);

        Application.getInstance().addToRequestQueue(stringRequest, tag);

    }

    /**
     * The id travels in the POST body rather than in the url, as it does in MatchRequests.
     */
    public void requestSeriesById(String url, final long seriesId, final String tag) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onRequestSuccess(response, tag, 0);

                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onRequestError(error, tag, 0);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Object> params = new HashMap<>();
                // The id is sent as a JSON string, so seriesId 7 yields {"series_id":"7"}.
                params.put("series_id", String.valueOf(seriesId));

                JSONObject jsonObject = new JSONObject(params);
                return jsonObject.toString().getBytes();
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
        setRetryPolicy(stringRequest);

        Application.getInstance().addToRequestQueue(stringRequest, tag);
    }

    /**
     * Same request shape as setSortSeriesByTime, differing only in the s_type value sent.
     */
    public void setShowSeriesOtherEvents(String url, final String tag, final boolean enabled) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        callback.onRequestSuccess(response, tag, 0);

                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onRequestError(error, tag, 0);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, Object> params = new HashMap<>();
                params.put("s_type", "show_series_other_events");
                if (enabled) {
                    params.put("action", "enable");
                } else {
                    params.put("action", "disable");
                }

                JSONObject jsonObject = new JSONObject(params);
                return jsonObject.toString().getBytes();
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
        setRetryPolicy(stringRequest);

        Application.getInstance().addToRequestQueue(stringRequest, tag);
    }

    public void voteSeries(long seriesId, final String tag, final JSONObject body){
        // The target url is fixed here rather than passed in, and the caller's JSONObject becomes
        // the entire body.
        String url= "https://apis.example/v1/esports/series/vote/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // This is the only series call that converts the body from ISO-8859-1 to
                        // UTF-8 before the listener sees it; metadata is still read from the raw
                        // text.
                        callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag,0);

                        handleMetaData(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        callback.onRequestError(error, tag,0);
                    }
                }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The JSONObject is serialized when Volley asks for the body, so its contents at
                // that moment are what is sent.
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

        setRetryPolicy(stringRequest);
        Application.getInstance().addToRequestQueue(stringRequest, tag);
    }

    private void setRetryPolicy(Request<?> stringRequest) {
        // Volley adds timeout times multiplier on a retry, so maxRetries 1 and backoff 1f give
        // attempts of 15000 ms and 30000 ms.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(this.timeoutMs, 1, 1f));
    }

    /**
     * A null or empty response gives a null MetaData, which is skipped, and so is a body that
     * is not a JSON object. Both flags are checked independently, so a single response can trigger both
     * actions.
     */
    public void handleMetaData(String response) {
        MetaData metaData;
        try {
            metaData = new Gson().fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (metaData != null) {

            if (metaData.isUpdatePushRegId()) {
                // The stored device id and the current Firebase token are both read at call time
                // and sent together.
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
            }

            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }


}
