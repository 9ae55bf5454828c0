/*
 * Fetches match, play-by-play, product-card, profile, series and prediction data through two
 * transports and reports results to the listener of the matching kind. Retrofit calls made through
 * the ApiClient singleton report to ResultService. A success delivers the whole Retrofit response
 * together with the model class, and an error delivers either the HTTP status or the exception
 * text. Volley StringRequests carry the CommonUtils headers, a JSON content type and the retry
 * policy from addRetryPolicy. Their results go to RequestListener with a tag and position 0, and
 * each success body then goes through handleMetaData. The device time zone ID is captured once at
 * construction and sent with match-detail requests.
 */
package app.network;

import android.content.Context;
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
import com.torrilor.model.OverwatchPbpResponse;
import com.torrilor.model.dotapbpdata.DotaPbpResponse;
import com.torrilor.model.matchdetailscreen.MatchDetailResponse;
import com.torrilor.utils.ApiClient;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.base.BaseModel;
import app.callback.RequestListener;
import app.ui.callback.api.ResultService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class MatchDetailHelper extends BaseModel {

    /**
     * Per-attempt Volley timeout. With Volley's default single retry and backoff multiplier of 1,
     * the second attempt waits 15000 + 15000 = 30000 ms.
     */
    private int timeoutMs = 15000;
    private RequestListener responseListener;
    private ResultService detailListener;
    /**
     * Read once in the constructor, for example "Europe/Berlin". A time zone change made after
     * this helper is created is not seen by later requests.
     */
    private String timeZoneId;

    public MatchDetailHelper(RequestListener listener, ResultService service) {
        this.responseListener = listener;
        this.detailListener = service;
        timeZoneId = TimeZone.getDefault().getID();
    }

    /**
     * Chooses between two service calls: a non-null type selects getDeviceMatchDetail with that
     * type, and a null type selects getMatchDetail. Both send matchId and the stored time zone ID.
     * The context is used only to get the ApiClient instance.
     */
    public void fetchMatchDetail(final String type, long matchId, final String tag, Context context) {
        Call<MatchDetailResponse> call = null;
        if (type != null)
            call = ApiClient.getInstance(context).getMatchDetailService().getDeviceMatchDetail(type, matchId, timeZoneId);
        else
            call = ApiClient.getInstance(context).getMatchDetailService().getMatchDetail(matchId, timeZoneId);

        call.enqueue(new Callback<MatchDetailResponse>() {
            @Override
            public void onResponse(Call<MatchDetailResponse> call, retrofit2.Response<MatchDetailResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("MatchDetailHelper", "onResponse: ErrorCode : " + response.code());
                    // The HTTP status is passed as a decimal string under the same tag, e.g.
                    // "404", with onCallError used for both status codes and thrown exceptions.
                    detailListener.onCallError(response.code() + "", tag);
                    return;
                }
                // The listener receives the Retrofit response itself together with
                // MatchDetailResponse.class, so it must read the body and cast it to the class it
                // is given.
                detailListener.onCallSuccess(response, MatchDetailResponse.class, tag);
            }

            @Override
            public void onFailure(Call<MatchDetailResponse> call, Throwable t) {
                // Network and conversion failures arrive as the throwable's toString, for example
                // "java.net.SocketTimeoutException: timeout". These strings share onCallError with
                // the numeric status strings above.
                detailListener.onCallError(t.toString(), tag);
            }
        });
    }

    /**
     * Same as fetchMatchDetail without a type, except that the literal "pn" and the caller's pn
     * value are added through getMatchDetailWithRef. Errors are reported the same way.
     */
    public void fetchMatchDetailPn(final String tag, long matchId, String pn, Context context) {
        ApiClient.getInstance(context).getMatchDetailService().getMatchDetailWithRef(matchId, timeZoneId, "pn" , pn).enqueue(new Callback<MatchDetailResponse>() {
            @Override
            public void onResponse(Call<MatchDetailResponse> call, retrofit2.Response<MatchDetailResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("MatchDetailHelper", "onResponse: ErrorCode : " + response.code());
                    detailListener.onCallError(response.code() + "", tag);
                    return;
                }
                detailListener.onCallSuccess(response, MatchDetailResponse.class, tag);
            }

            @Override
            public void onFailure(Call<MatchDetailResponse> call, Throwable t) {
                detailListener.onCallError(t.toString(), tag);
            }
        });
    }

    /**
     * Takes an int match id, unlike the long used by the match-detail calls. A non-success status
     * and a failure are reported as in fetchMatchDetail, and success passes
     * OverwatchPbpResponse.class.
     */
    public void fetchOverwatchPbp(final int matchId, final String tag, Context context) {

        ApiClient.getInstance(context).getMatchDetailService().getOverwatchDetail(matchId).enqueue(new Callback<OverwatchPbpResponse>() {
            @Override
            public void onResponse(Call<OverwatchPbpResponse> call, retrofit2.Response<OverwatchPbpResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("MatchDetailHelper", "onResponse: ErrorCode : " + response.code());
                    detailListener.onCallError(response.code() + "", tag);
                    return;
                }
                detailListener.onCallSuccess(response, OverwatchPbpResponse.class, tag);
            }

            @Override
            public void onFailure(Call<OverwatchPbpResponse> call, Throwable t) {
                detailListener.onCallError(t.toString(), tag);
            }
        });
    }

    public void fetchProductCard(final String productCardUrl, final String productCardTag, long matchId, String type) {
        // The caller's URL is a format string filled with matchId first and type second. For
        // example, ".../%1$s/?type=%2$s" with 42 and "x" gives ".../42/?type=x".
        String url = String.format(productCardUrl, matchId, type);
        StringRequest request = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("FetchProductCardDetail", response);
                if (response == null || response.isEmpty())
                    return;
                // The listener receives converted text, while handleMetaData parses the original
                // string.
                responseListener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), productCardTag, 0);
                handleMetaData(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("FetchProductCardDetail", "Error: " + error.getMessage());
                responseListener.onRequestError(error, productCardTag, 0);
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
        // The queue receives the fixed tag "betting_detail", while the listener receives
        // productCardTag.
        Application.getInstance().addToRequestQueue(request, "betting_detail");
    }

    /**
     * POST to the caller's URL without a body override. A null or empty response reaches neither
     * the listener nor handleMetaData.
     */
    public void fetchProfileData(String profileUrl, final String tagProfileData) {
        StringRequest request = new StringRequest(Request.Method.POST,
                profileUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i(tagProfileData, response);
                if (response == null || response.isEmpty())
                    return;
                responseListener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tagProfileData, 0);
                handleMetaData(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e(tagProfileData, "Error: " + error.getMessage());
                responseListener.onRequestError(error, tagProfileData, 0);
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
        Application.getInstance().addToRequestQueue(request, tagProfileData);
    }

    /**
     * The first parameter is the request URL; tagMatchDetail is the listener tag.
     */
    public void fetchMatchDetailByTag(String url, String tagMatchDetail) {
        StringRequest request = new StringRequest(Request.Method.GET,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("FetchProductCardDetail", response);
                if (response == null || response.isEmpty())
                    return;
                responseListener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tagMatchDetail, 0);
                handleMetaData(response);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("FetchProductCardDetail", "Error: " + error.getMessage());
                // Success and errors both use tagMatchDetail.
                responseListener.onRequestError(error, tagMatchDetail, 0);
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
        Application.getInstance().addToRequestQueue(request, "FetchProductCardDetail");

    }

    /**
     * Same pattern as fetchOverwatchPbp: an int match id, the status or the exception text on
     * error, and DotaPbpResponse.class on success.
     */
    public void fetchDotaPbp(final int matchId, final String tag, Context context) {
        ApiClient.getInstance(context).getMatchDetailService().getDotaDetail(matchId).enqueue(new Callback<DotaPbpResponse>() {
            @Override
            public void onResponse(Call<DotaPbpResponse> call, retrofit2.Response<DotaPbpResponse> response) {
                if (!response.isSuccessful()) {
                    Log.e("MatchDetailHelper", "onResponse: ErrorCode : " + response.code());
                    detailListener.onCallError(response.code() + "", tag);
                    return;
                }
                detailListener.onCallSuccess(response, DotaPbpResponse.class, tag);
            }

            @Override
            public void onFailure(Call<DotaPbpResponse> call, Throwable t) {
                detailListener.onCallError(t.toString(), tag);
            }
        });

    }

    /**
     * Posts the series id to the caller's URL. Success and error go to the listener with position
     * 0, without any empty-body check.
     */
    public void fetchSeriesData(String url, final long seriesId , final String tag) {
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onRequestSuccess(response, tag, 0);
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onRequestError(error, tag ,0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                // The id is stored as a String, so JSONObject writes it quoted: seriesId 123 gives
                // {"series_id":"123"}. In postComment, by contrast, the id is written as a number.
                params.put("series_id", String.valueOf(seriesId));
                JSONObject jsonObject = new JSONObject(params);
                String json = jsonObject.toString();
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

    public void fetchSeriesPredictions(long seriesId, final String tagPredictions) {
        // The id is put into the query string, so 123 gives
        // ".../series-predictions/?series_id=123". The GET sends no body.
        String url = String.format("https://api.matchfeed.example/v1/prediction/series-predictions/?series_id=%1$s", seriesId);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onRequestSuccess(response, tagPredictions, 0);
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onRequestError(error, tagPredictions ,0);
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
        Application.getInstance().addToRequestQueue(request, tagPredictions);
    }

    /**
     * Posts the caller's JSONObject as the body to the same path that fetchSeriesPredictions reads
     * with a GET.
     */
    public void postSeriesPredictions(final JSONObject jsonObject, final String tagSubmittingPredictions) {
        StringRequest request = new StringRequest(Request.Method.POST, "https://api.matchfeed.example/v1/prediction/series-predictions/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                responseListener.onRequestSuccess(response, tagSubmittingPredictions, 0);
                handleMetaData(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onRequestError(error, tagSubmittingPredictions ,0);
            }
        }) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // The object is turned into text only when Volley asks for the body, not when this
                // method runs. Changes the caller makes to jsonObject before sending are included,
                // and a retry serialises it again.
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

        addRetryPolicy(request);
        Application.getInstance().addToRequestQueue(request, tagSubmittingPredictions);
    }

    /**
     * Used by every Volley call in this class, so timeoutMs governs all of them.
     */
    private void addRetryPolicy(Request request) {
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Any success body is parsed as MetaData, in the same way as ApiRequester.handleMetaData. An
     * empty string gives null, a JsonParseException ends the method, and each of the two flags
     * independently triggers its registration call.
     */
    public void handleMetaData(String response) {
        Gson gson = new Gson();
        MetaData metaData;
        try {
            metaData = gson.fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }
        if (metaData != null) {
            if (metaData.isUpdatePushRegId()) {
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(), FirebaseInstanceId.getInstance().getToken());
            }
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }
    }

    /**
     * Sends the id list under one key. For example ["a","b"] gives
     * {"aggregated_activity_ids":["a","b"]}. The list is read when Volley builds the body, so it
     * should not be changed while the request is pending.
     */
    public void postAggregatedActivities(String url, final String tagAggregatedActivities, final ArrayList<String> body) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Converted text goes to the listener and the raw response goes to
                        // handleMetaData. No empty-body check is made here.
                        responseListener.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tagAggregatedActivities, 0);
                        handleMetaData(response);

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                responseListener.onRequestError(error, tagAggregatedActivities ,0);
            }
        }) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                Map<String, ArrayList<String>> params = new HashMap<>();
                params.put("aggregated_activity_ids", body);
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
        Application.getInstance().addToRequestQueue(request, tagAggregatedActivities);
    }

}
