// Stand-in for the POLYV cloud-class SDK's response envelope (com.easefun.polyv.foundationsdk.net.PolyvResponseBean;
// the SDK is not served): code, status and message read from the response JSON.
package com.easefun.polyv.foundationsdk.net;

import org.json.JSONObject;

public class PolyvResponseBean<T> {
    protected int code;
    protected String status;
    protected T convertBody;
    protected String message;

    public PolyvResponseBean(String jsonString) {
        try {
            JSONObject json = new JSONObject(jsonString);
            code = json.optInt("code");
            status = json.optString("status");
            message = json.optString("message");
        } catch (Exception e) {
            message = jsonString;
        }
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public T getConvertBody() {
        return convertBody;
    }

    public void setConvertBody(T convertBody) {
        this.convertBody = convertBody;
    }

    public String getMessage() {
        return message;
    }
}
