/*
 * Logs the body and, when it is non-null and non-empty, gives it to the ApiClient's listener as
 * received, without charset conversion, then to handleResponse; an empty body reaches neither.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;

class FormatGetTaskSuccess implements Response.Listener<String> {

    final FormatGetTask task;

    FormatGetTaskSuccess(FormatGetTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(String response) {
        Log.i(task.tag, response);

        if(response != null && !response.isEmpty()){

            task.api.callback.onRequestSuccess(response, task.tag, task.callbackId);
            task.api.handleResponse(response);
        }
    }
}
