/*
 * Holds the fields of a token record read from a JSON object: the token, the user, video and
 * viewer it belongs to, extra parameters, ttl and the created and expiry times. formatJSONObject
 * is the parsing entry point, and since all fields are final an instance never changes after it is
 * built.
 */
package com.easefun.polyvsdk.vo;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class PolyvTokenDataVO {

    private final String token;
    private final String userId;
    private final String videoId;
    private final String viewerIp;
    private final String viewerId;
    private final String viewerName;
    private final String extraParams;
    private final int ttl;
    private final long createdTime;
    private final long expiredTime;

    public PolyvTokenDataVO(String token, String userId, String videoId, String viewerIp, String viewerId, String viewerName, String extraParams, int ttl, long createdTime, long expiredTime) {
        this.token = token;
        this.userId = userId;
        this.videoId = videoId;
        this.viewerIp = viewerIp;
        this.viewerId = viewerId;
        this.viewerName = viewerName;
        this.extraParams = extraParams;
        this.ttl = ttl;
        this.createdTime = createdTime;
        this.expiredTime = expiredTime;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getViewerIp() {
        return viewerIp;
    }

    public String getViewerId() {
        return viewerId;
    }

    public String getViewerName() {
        return viewerName;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public int getTtl() {
        return ttl;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public long getExpiredTime() {
        return expiredTime;
    }

    @Override
    public String toString() {
        // Puts every field with its label on one line; ttl is read from the field directly while
        // the others go through their getters, with the same result.
        return "token:" + getToken() + " userId:" + getUserId() + " videoId:" + getVideoId() + " viewerIp:" + getViewerIp() + " viewerId:" + getViewerId() + " viewerName:" + getViewerName() + " extraParams:" + getExtraParams() + " ttl:" + ttl + " createdTime:" + getCreatedTime() + " expiredTime:" + getExpiredTime();
    }

    @NonNull
    public static PolyvTokenDataVO formatJSONObject(@NonNull org.json.JSONObject jsonObject) {
        // Each key missing from the object yields a default instead of an error, the empty string
        // for text fields and 0 for ttl, createdTime and expiredTime, so the method always returns
        // an instance and callers cannot tell a missing key from an empty value.
        String token = jsonObject.optString("token", "");
        String userId = jsonObject.optString("userId", "");
        String videoId = jsonObject.optString("videoId", "");
        String viewerIp = jsonObject.optString("viewerIp", "");
        String viewerId = jsonObject.optString("viewerId", "");
        String viewerName = jsonObject.optString("viewerName", "");
        String extraParams = jsonObject.optString("extraParams", "");
        int ttl = jsonObject.optInt("ttl", 0);
        long createdTime = jsonObject.optLong("createdTime", 0L);
        long expiredTime = jsonObject.optLong("expiredTime", 0L);
        return new PolyvTokenDataVO(token, userId, videoId, viewerIp, viewerId, viewerName, extraParams, ttl, createdTime, expiredTime);
    }
}
