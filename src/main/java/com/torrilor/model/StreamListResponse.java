/*
 * Adds a StreamListBody under data to the BaseResponse fields. toString prints only data, because
 * it does not call the parent's toString.
 */
package com.torrilor.model;

public class StreamListResponse extends BaseResponse {
    private StreamListBody data;

    public StreamListBody getData() {
        return this.data;
    }

    @Override
    public String toString() {
        return "StreamListResponse{data=" + this.data + '}';
    }
}
