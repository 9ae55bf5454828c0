package app.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.torrilor.R;

import java.nio.charset.StandardCharsets;

/**
 * Turns a Volley failure into a readable message: offline and timeout get their own text, a
 * server reply gives its status code and body.
 */
public final class ErrorMessages {

    private ErrorMessages() {
    }

    public static String getErrorMessage(VolleyError error, Context context) {
        // Checked before networkResponse, because these failures carry no server reply.
        if (error instanceof NoConnectionError) {
            return context.getString(R.string.currently_offline);
        }
        if (error instanceof TimeoutError) {
            return "Request timed out";
        }
        NetworkResponse response = error.networkResponse;
        if (response != null) {
            // Status 400 with body {"detail":"x"} gives "HTTP 400: {"detail":"x"}". An empty or
            // missing body gives just "HTTP 400".
            String body = response.data != null ? new String(response.data, StandardCharsets.UTF_8) : "";
            return "HTTP " + response.statusCode + (body.isEmpty() ? "" : ": " + body);
        }
        // getMessage() can be null, so toString() is the fallback.
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
