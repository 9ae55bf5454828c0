/*
 * Wraps a settings payload in data alongside a numeric status_code. Both fields are public, yet
 * only data has a setter, so status_code is filled by deserialization or direct field access.
 */
package com.torrilor.model.settings;

public class SettingsResponse {

    public SettingsAppData data;
    public int status_code;

    public SettingsAppData getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setData(SettingsAppData data) {
        this.data = data;
    }
}
