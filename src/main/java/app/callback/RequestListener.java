package app.callback;

import com.android.volley.VolleyError;

/**
 * Both outcomes echo the request type so one listener can serve several requests. callbackId is the
 * number the caller gave with the request (0 for most requests), not an HTTP status.
 */
public interface RequestListener {
    void onRequestSuccess(String response, String requestType, int callbackId);
    void onRequestError(VolleyError error, String requestType, int callbackId);
}
