/*
 * Wraps a token response: a code, status and message, plus an optional PolyvTokenDataVO parsed
 * from the nested "data" object. tokenHost is the one mutable field and is not read from the JSON;
 * it is filled in through setTokenHost after parsing.
 */
package com.easefun.polyvsdk.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

public class PolyvTokenVO {

    private final int code;
    private final String status;
    private final String message;
    private final PolyvTokenDataVO tokenDataVO;
    private String tokenHost;

    public PolyvTokenVO(int code, String status, String message, PolyvTokenDataVO tokenDataVO) {
        this.code = code;
        this.status = status;
        this.message = message;
        this.tokenDataVO = tokenDataVO;
    }

    public int getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    @Nullable
    public PolyvTokenDataVO getTokenDataVO() {
        return tokenDataVO;
    }

    @Override
    public String toString() {
        return "code:" + getCode() + " status:" + getStatus() + " message:" + getMessage() + " data:" + getTokenDataVO();
    }

    @NonNull
    public static PolyvTokenVO formatJSONObject(@NonNull org.json.JSONObject jsonObject) {
        // A missing code reads as 0 and a missing status or message as the empty string.
        int code = jsonObject.optInt("code", 0);
        String status = jsonObject.optString("status", "");
        String message = jsonObject.optString("message", "");
        JSONObject optTokenDataVOObj = jsonObject.optJSONObject("data");
        // tokenDataVO is null when "data" is absent or not a JSON object, which is why
        // getTokenDataVO is marked Nullable.
        PolyvTokenDataVO tokenDataVO = optTokenDataVOObj != null ? PolyvTokenDataVO.formatJSONObject(optTokenDataVOObj) : null;
        return new PolyvTokenVO(code, status, message, tokenDataVO);
    }

    public String getTokenHost() {
        return tokenHost;
    }

    public void setTokenHost(String tokenHost) {
        this.tokenHost = tokenHost;
    }
}
