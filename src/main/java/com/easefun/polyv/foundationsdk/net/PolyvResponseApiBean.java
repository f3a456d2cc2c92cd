/*
 * Extends the parent response bean with a Gson JsonElement data field, so the data part can be
 * kept as an untyped JSON tree. The constructor passes the JSON string to the parent, and toString
 * prints data alongside the inherited fields.
 */
package com.easefun.polyv.foundationsdk.net;

import com.google.gson.JsonElement;

public class PolyvResponseApiBean<T> extends PolyvResponseBean<T> {
    //保留 key 'data'
    private JsonElement data;

    public PolyvResponseApiBean(String jsonString) {
        super(jsonString);
    }

    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "PolyvResponseApiBean{" +
                "data=" + data +
                ", code=" + code +
                ", status='" + status + '\'' +
                ", convertBody=" + convertBody +
                ", message='" + message + '\'' +
                '}';
    }
}
