package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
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

     private RequestListener callback;

    private int timeoutMs = 15000;

    public PostDetailsFetcher(RequestListener callback, CommentsListener commentsListener) {

        this.callback = callback;

        // The created service is not kept
        PredictionService predictionService = buildRetrofit().a(PredictionService.class);

    }

    private retrofit2.t buildRetrofit() {
        j.k0.a logging = new j.k0.a();
        logging.a(j.k0.a.a_2.BODY);
        j.a0.a okHttpClientBuilder = new j.a0.a();
        okHttpClientBuilder.a(logging);
        j.a0 okHttpClient = okHttpClientBuilder.a();

        retrofit2.t.b retrofitBuilder = new retrofit2.t.b();
        retrofitBuilder.a("https://apis.sample-app.example");
        retrofitBuilder.a(retrofit2.y.a.a.a());
        retrofitBuilder.a(okHttpClient);
        return retrofitBuilder.a();
    }

    public void fetchPostDetails(String restUrl, final String tag, long entityId) {

        String commentRequestUrl;
        // restUrl is a format pattern whose first argument is entityId; any extra placeholders in
        // it would throw when formatted, because only one value is supplied.
        commentRequestUrl = String.format(restUrl, entityId);

        com.android.volley.o.m request = new com.android.volley.o.m(0, commentRequestUrl,

                new com.android.volley.k_2.b<String>() {
                    @Override
                    public void a(String response) {

                        // An empty or null body is dropped silently, so the listener hears neither
                        // success nor error for it.
                        if (response != null && !response.isEmpty()) {

                            // The listener receives the re-encoded text, while metadata parsing
                            // below reads the raw response.
                            callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            // Runs after the listener, so an exception thrown from
                            // onRequestSuccess skips the metadata handling.
                            handleMetaData(response);
                        }
                    }
                }, new com.android.volley.k_2.a() {

            @Override
            public void a(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }

        }) {

            @Override
            public Map<String, String> n() throws AuthFailureError {

                return CommonUtils.getRequestHeaders();

            }

            @Override
            public String g() {
                return "application/json";
            }

        };

        applyRetryPolicy(request);

        // add the request object to the queue to be executed
        Application.getInstance().addToRequestQueue(request, "postdetails");
    }

    public void fetchPostDetailsWithArg(String restUrl, final String tag, long entityId, String pageNoOrPostId) {

        String commentRequestUrl;
        // The pattern gets two arguments, entityId and then pageNoOrPostId, in that order.
        commentRequestUrl = String.format(restUrl, entityId, pageNoOrPostId);

        com.android.volley.o.m request = new com.android.volley.o.m(0, commentRequestUrl,

                new com.android.volley.k_2.b<String>() {
                    @Override
                    public void a(String response) {

                        if (response != null && !response.isEmpty()) {

                            callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new com.android.volley.k_2.a() {

            @Override
            public void a(VolleyError error) {
                callback.onRequestError(error, tag, 0);
            }

        }) {

            @Override
            public Map<String, String> n() throws AuthFailureError {

                return CommonUtils.getRequestHeaders();

            }

            @Override
            public String g() {
                return "application/json";
            }

        };

        applyRetryPolicy(request);

        // add the request object to the queue to be executed
        Application.getInstance().addToRequestQueue(request, "postdetails");
    }

    private void applyRetryPolicy (com.android.volley.i_2 request){

        // One retry at the same 15000 ms timeout, because the backoff multiplier is 1.0, so a
        // failing call can take about 30 seconds in total.
        request.a(
                new com.android.volley.c_2(timeoutMs, 1, 1.0f)
        );
    }

    public void fetchPostInfo(String restUrl, final String tag, long entityId, long subEntityId) {

        String commentRequestUrl;
        // subEntityId is accepted but never formatted into the URL; only entityId is applied.
        commentRequestUrl = String.format(restUrl, entityId);

        com.android.volley.o.m request = new com.android.volley.o.m(0, commentRequestUrl,

                new com.android.volley.k_2.b<String>() {
                    @Override
                    public void a(String response) {

                        // Logged before the null check, so a null response reaches Log.i here.
                        Log.i(tag, response);

                        if (response != null && !response.isEmpty()) {

                            callback.onRequestSuccess(CommonUtils.convertIso88591ToUtf8(response), tag, 0);
                            handleMetaData(response);
                        }
                    }
                }, new com.android.volley.k_2.a() {

            @Override
            public void a(VolleyError error) {
                com.android.volley.n.b(tag, "Error: " +
                        error.getMessage());

                callback.onRequestError(error, tag, 0);
            }

        }) {

            @Override
            public Map<String, String> n() throws AuthFailureError {

                return CommonUtils.getRequestHeaders();

            }

            @Override
            public String g() {
                return "application/json";
            }

        };

        applyRetryPolicy(request);

        // add the request object to the queue to be executed
        Application.getInstance().addToRequestQueue(request, tag);
    }

    /**
     * Every successful body is also parsed as MetaData, so the same JSON must carry those flags at
     * top level; a body that is not JSON makes Gson throw inside the response callback.
     */
    public void handleMetaData(String response){

        Gson gson = new Gson();

        MetaData metaData = gson.fromJson(response, MetaData.class);

        if(metaData != null) {

            // Both flags are checked on their own, so one response can trigger the id update and
            // the device creation together.
            if (metaData.isUpdatePushRegId())
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(),
                        FirebaseInstanceId.m().d());

            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }

    }

}
