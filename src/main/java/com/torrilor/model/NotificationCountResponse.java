/*
 * Pairs an integer status_code with a NotificationCountdata payload; it is not Serializable,
 * although the payload it holds is.
 */
package com.torrilor.model;

public class NotificationCountResponse {

    private int status_code;

    private NotificationCountdata data;

    public NotificationCountResponse() {
    }

    public NotificationCountdata getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(NotificationCountdata data) {
        this.data = data;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
