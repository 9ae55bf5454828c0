/*
 * When the body is non-null and non-empty, hands it unconverted to the ApiClient's listener and
 * then to handleResponse; an empty body reaches neither.
 */
package app.network;

import android.util.Log;

import com.android.volley.Response;

class GetTaskSuccess implements Response.Listener<String> {

    final GetTask task;

    GetTaskSuccess(GetTask task) {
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
