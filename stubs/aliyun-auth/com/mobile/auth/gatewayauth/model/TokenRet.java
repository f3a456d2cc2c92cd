// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.model.TokenRet): the
// result of a token request, sent to the listener as JSON.
package com.mobile.auth.gatewayauth.model;

import com.alibaba.fastjson.JSON;

/**
 * fastjson omits nulls, so an unset code, msg or token is missing from this JSON.
 */
public class TokenRet {
    private String vendorName = "";
    private String code;
    private String msg;
    private int requestCode;
    private String token;

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String toJsonString() {
        return JSON.toJSONString(this);
    }
}
