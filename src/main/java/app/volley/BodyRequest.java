/*
 * Volley request that posts a caller-built byte body under the given content type. It hands the
 * listener the raw NetworkResponse, with status, headers and bytes left undecoded.
 */
package app.volley;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.Map;

/**
 * POST request with custom headers, content type and body that delivers the raw network response.
 */

public class BodyRequest extends Request<NetworkResponse> {

    private final Response.Listener<NetworkResponse> listener;
    private final Response.ErrorListener errorListener;
    /**
     * Sent as the request headers by getHeaders, not as form fields; null falls back to Volley's
     * default, an empty map.
     */
    private final Map<String, String> params;
    private final String contentType;
    private final byte[] body;

    public BodyRequest(String url, Map<String, String> params, String contentType, byte[] body, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, errorListener);
        this.listener = listener;
        this.errorListener = errorListener;
        this.params = params;
        this.contentType = contentType;
        this.body = body;
    }

    @Override
    protected void deliverResponse(NetworkResponse t) {
        notifyListener(t);
    }

    /**
     * Protected hook between deliverResponse and the listener, so a subclass can intercept or
     * change delivery.
     */
    protected void notifyListener(NetworkResponse response) {
        listener.onResponse(response);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return contentType;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-null map replaces Volley's headers entirely, so any needed header must be in it.
        return params != null ? params : super.getHeaders();

    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // Success keeps the raw response and builds a cache entry from its headers; any
            // exception becomes a ParseError that Volley routes to deliverError.
            return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The same listener was also given to the superclass constructor; this override sends
        // errors straight to the stored one.
        errorListener.onErrorResponse(error);
    }
}
