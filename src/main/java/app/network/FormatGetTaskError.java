/*
 * Logs the failure under the task's tag, then forwards the VolleyError and the task's callbackId
 * to the listener held by the task's ApiClient.
 */
package app.network;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FormatGetTaskError implements Response.ErrorListener {

    final FormatGetTask task;

    FormatGetTaskError(FormatGetTask task) {
        this.task = task;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        com.android.volley.VolleyLog.e(task.tag, "Error: " + error.getMessage());
        task.api.callback.onRequestError(error, task.tag, task.callbackId);
    }
}
