/*
 * Holds an immutable pair: a result type limited by the ResultType annotation and a possibly null
 * token.
 */
package com.easefun.polyvsdk.net;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.vo.PolyvTokenVO;

public class PolyvTokenResult {

    @PolyvNetRequestResult.ResultType
    private final int resultType;
    private final PolyvTokenVO token;

    public PolyvTokenResult(@PolyvNetRequestResult.ResultType int resultType, @Nullable PolyvTokenVO token) {
        this.resultType = resultType;
        // The token is stored exactly as passed and may be null.
        this.token = token;
    }

    @PolyvNetRequestResult.ResultType
    public int getResultType() {
        return resultType;
    }

    @Nullable
    public PolyvTokenVO getToken() {
        return token;
    }
}
