/*
 * Mutable holder for a raw network response: an int result type taken from the constants below,
 * plus the response body text. A new instance reports SUCCESS with an empty body until its setters
 * are called.
 */
package com.easefun.polyvsdk.net;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvNetRequestResult {
    public static final int SUCCESS = 1;
    public static final int NETWORK_DENIED = 2;
    public static final int CLIENT_ERROR = 3;
    public static final int SERVER_ERROR = 4;
    public static final int STOP = 5;

    @ResultType
    private int resultType = SUCCESS;
    private String body = "";

    @ResultType
    public int getResultType() {
        return resultType;
    }

    public void setResultType(@ResultType int resultType) {
        this.resultType = resultType;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    public void setBody(@NonNull String body) {
        this.body = body;
    }

    /**
     * Marker annotation kept at runtime and placed on ints and parameters that carry these result
     * codes. It declares no members.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ResultType {
    }
}
