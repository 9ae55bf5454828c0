/*
 * Adds a LogInData payload to the fields inherited from BaseResponse.
 */
package com.torrilor.model;

public class LogInResponse extends BaseResponse {

    private LogInData data;

    public LogInData getData() {
        return data;
    }

    public void setData(LogInData data) {
        this.data = data;
    }
}
