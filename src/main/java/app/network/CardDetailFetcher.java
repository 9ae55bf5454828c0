/*
 * Fetches one card's detail with a Volley GET request and passes the raw body to the listener
 * under the "card_details" tag. It then reads the same body for metadata flags that start device
 * registration calls. fetchCardDetail builds the request with shared headers and a retry policy,
 * then puts it on the application-wide queue. Results arrive in the anonymous listeners, and they
 * use the callback given at construction.
 */
package app.network;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.torrilor.app.Application;
import com.torrilor.model.MetaData;
import com.torrilor.utils.CommonUtils;
import com.torrilor.utils.DeviceRegistration;

import app.callback.RequestListener;
import app.base.BaseModel;

import java.util.Map;

public class CardDetailFetcher extends BaseModel {

     /**
      * Both response paths use this without a null check, so it must be non-null.
      */
     private RequestListener callback;

     private int timeoutMs = 15000;

    public CardDetailFetcher(RequestListener callback) {

        this.callback = callback;

    }

    public void fetchCardDetail(String entityid) {

        String requestUrl;
        // The id is inserted as plain text with no encoding, so it must already be valid as a path
        // segment; a null id becomes the text null.
        requestUrl = String.format("https://apis.sample-app.example/v1/ga/news/%1$s/detail/", entityid);

        com.android.volley.toolbox.StringRequest request = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, requestUrl,

                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.i("FetchProductCardDetail", response);

                        Gson gson = new Gson();

                        // The listener runs before the metadata flags are handled, so any
                        // registration call starts only after onRequestSuccess returns.
                        callback.onRequestSuccess(response, "card_details", 0);
                        handleMetaData(response);

                    }

                }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                com.android.volley.VolleyLog.e("FetchProductCardDetail", "Error: " +
                        error.getMessage());
                callback.onRequestError(error, "card_details", 0);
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
        Application.getInstance().addToRequestQueue(request, "FetchProductCardDetail");
    }

    private void applyRetryPolicy (com.android.volley.Request<?> request){

        // This allows one retry with a multiplier of 1.0. Volley grows the timeout by itself times
        // the multiplier, so the first attempt waits 15000 ms and the retry waits 30000 ms before
        // the error listener fires.
        request.setRetryPolicy(
                new com.android.volley.DefaultRetryPolicy(timeoutMs, 1, 1.0f)
        );
    }


    /**
     * Same flag handling as in the post fetcher: non-JSON bodies are ignored, and each flag
     * triggers its own registration call.
     */
    public void handleMetaData(String response){

        Gson gson = new Gson();

        MetaData metaData;
        try {
            // A body that is not a JSON object, such as an array or plain text, makes Gson throw a
            // JsonParseException subclass and ends handling here.
            metaData = gson.fromJson(response, MetaData.class);
        } catch (JsonParseException e) {
            return;
        }

        if(metaData != null) {

            if (metaData.isUpdatePushRegId())
                DeviceRegistration.updatePushRegistrationId(CommonUtils.getDeviceId(),
                        FirebaseInstanceId.getInstance().getToken());

            // This check is independent of the push flag, so a body with both flags set triggers
            // both calls, with the push update first.
            if (metaData.isCreateUserDevice()) {
                DeviceRegistration.createDevice();
            }
        }

    }

}
