package app.callback;

import com.android.volley.VolleyError;

/**
 * Both outcomes echo the request type so one listener can serve several requests.
 */
public interface RequestListener {
    void onRequestSuccess(String response, String requestType, int httpCode);
    void onRequestError(VolleyError error, String requestType, int httpCode);
}
