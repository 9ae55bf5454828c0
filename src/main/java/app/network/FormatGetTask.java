/*
 * Runnable that getInBackground starts on a new thread: run builds a GET for the already formatted
 * URL with the shared headers, JSON content type, no caching and ApiClient's retry policy, then
 * queues it. FormatGetTaskSuccess and FormatGetTaskError receive this task and read its fields to
 * reach the ApiClient's listener.
 */
package app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.torrilor.app.Application;
import com.torrilor.utils.CommonUtils;

import java.util.Map;

class FormatGetTask implements Runnable{

    /**
     * Package-private finals so the two listener classes can read them directly.
     */
    final String url;
    final String tag;
    final int callbackId;
    final ApiClient api;

    FormatGetTask(ApiClient api, String url, String tag, int callbackId) {
        this.api = api;
        this.url = url;
        this.tag = tag;
        this.callbackId = callbackId;
    }



    @Override
    public void run() {

        StringRequest strReq = new StringRequest(Request.Method.GET,
                url, new FormatGetTaskSuccess(this), new FormatGetTaskError(this)) {

            @Override
            public Map<String, String> getHeaders()
                    throws AuthFailureError {

                return CommonUtils.getRequestHeaders();
            }

            public String getBodyContentType() {
                return "application/json";
            }
        };

        strReq.setShouldCache(false);
        api.applyRetryPolicy(strReq);
        Application.getInstance().addToRequestQueue(strReq, tag);
    }
}
