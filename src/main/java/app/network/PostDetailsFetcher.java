/*
 * Fetches post-related resources with Volley GET requests. Each URL is built by filling a
 * caller-supplied format pattern, and each result is reported to one listener under the caller's
 * tag. The three fetch methods differ only in how they fill the pattern and which queue tag they
 * use. They share the headers, the declared content type, the retry policy and the success path.
 * On that path a non-empty body is converted through CommonUtils before it reaches the listener,
 * and the unconverted body is then parsed for metadata flags. The constructor also builds a
 * Retrofit client that logs full bodies.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrilor.activities.prediction.PredictionService;
import com.torrilor.app.Application;
import com.torrilor.model.MetaData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.callback.CommentsListener;
import app.callback.RequestListener;
import app.base.BaseModel;

import java.util.Map;

public class PostDetailsFetcher extends BaseModel {

     /**
      * Every fetch method uses this on both its success and error paths without a null check, so
      * it must be non-null.
      */
     private RequestListener callback;

    /**
     * Initial timeout per attempt for applyRetryPolicy, in milliseconds.
     */
    private int timeoutMs = 15000;

    public PostDetailsFetcher(RequestListener callback, CommentsListener commentsListener) {

        this.callback = callback;

        // The created service is not kept
        PredictionService predictionService = buildRetrofit().create(PredictionService.class);

    }

    /**
     * Each call builds a new OkHttp client and Retrofit instance, so nothing is shared between
     * calls.
     */
    private retrofit2.Retrofit buildRetrofit() {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        // BODY level logs the request and response lines, the headers and the full bodies of every
        // call made through this client.
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        okhttp3.OkHttpClient.Builder okHttpClientBuilder = new okhttp3.OkHttpClient.Builder();
        okHttpClientBuilder.addInterceptor(logging);
        okhttp3.OkHttpClient okHttpClient = okHttpClientBuilder.build();

        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofitBuilder.baseUrl("https://apis.sample-app.example");
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
        retrofitBuilder.client(okHttpClient);
        return retrofitBuilder.build();
    }

    public void fetchPostDetails(String restUrl, final String tag, long entityId) {

        String requestUrl;
        // restUrl must hold exactly one specifier that accepts a long. For example, "/posts/%d/"
        // with 42 gives "/posts/42/". A specifier such as %f makes String.format throw before any
        // request is made.
        requestUrl = String.format(restUrl, entityId);

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, requestUrl,

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A null or empty body calls neither onRequestSuccess nor onRequestError,
                        // so the listener hears nothing for that request.
                        if (response != null && !response.isEmpty()) {

                            // The listener gets the converted text, while handleMetaData below
                            // parses the raw response.
                            callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures report the same tag and zero as successes, so the listener can tell
                // outcomes apart only by which method is called.
                callback.onRequestError(error, tag, 0);
            }

        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley asks for headers when it sends the request, so the values are those
                // CommonUtils returns at send time.
                return CommonUtils.getRequestHeaders();

            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }

        };

        applyRetryPolicy(request);

        // add the request object to the queue to be executed
        Application.getInstance().addToRequestQueue(request, "postdetails");
    }

    public void fetchPostDetailsWithArg(String restUrl, final String tag, long entityId, String pageNoOrPostId) {

        String requestUrl;
        // The pattern takes a long and then a string. For example, "/posts/%d/page/%s/" with 42
        // and "3" gives "/posts/42/page/3/".
        requestUrl = String.format(restUrl, entityId, pageNoOrPostId);

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, requestUrl,

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (response != null && !response.isEmpty()) {

                            callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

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

        applyRetryPolicy(request);

        // add the request object to the queue to be executed
        Application.getInstance().addToRequestQueue(request, "postdetails");
    }

    private void applyRetryPolicy (com.android.volley.Request<?> request){

        // This allows one retry with a multiplier of 1.0. Volley adds the current timeout times
        // the multiplier, so the first attempt waits 15000 ms and the retry waits 30000 ms.
        request.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(timeoutMs, 1, 1.0f)
        );
    }

    public void fetchPostInfo(String restUrl, final String tag, long entityId, long subEntityId) {

        String requestUrl;
        // Only entityId fills the pattern, so restUrl needs a single long-compatible specifier
        // here as well.
        requestUrl = String.format(restUrl, entityId);

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, requestUrl,

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i(tag, response);

                        if (response != null && !response.isEmpty()) {

                            callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the other two fetch methods, this one logs failures under the caller's
                // tag before reporting them.
                com.android.volley.VolleyLog.e(tag, "Error: " +
                        error.getMessage());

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

        // This request goes on the queue under the caller's tag, while the other two fetch methods
        // share the fixed "postdetails" tag.
        applyRetryPolicy(request);

        // add the request object to the queue to be executed
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Every successful body is also parsed as MetaData, so the same JSON must carry those flags at
     * top level; a body that does not parse as a MetaData object is skipped.
     */
    public void handleMetaData(String response){

        Gson gson = new Gson();

        MetaData metaData;
        try {
            // Gson throws a JsonParseException subclass when the body is not a JSON object, such
            // as a top-level array, and handling stops here.
            metaData = gson.fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }

        // fromJson returns null for empty input, so this guard turns that case into doing nothing.
        if(metaData != null) {

            if (metaData.isUpdatePushRegId())
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(),
                        FirebaseInstanceId.getInstance().getToken());

            // This is checked separately from the push flag, so both calls run when both flags are
            // set, with the push update first.
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }

    }

}
