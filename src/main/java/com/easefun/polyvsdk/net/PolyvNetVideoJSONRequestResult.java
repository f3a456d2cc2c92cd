/*
 * Holds the outcome of a video JSON request: a result type from PolyvNetRequestResult, the parsed
 * PolyvVideoVO, and the raw response body. PolyvNetVideoJSONRequest builds every failure with a
 * null video.
 */
package com.easefun.polyvsdk.net;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.vo.PolyvVideoVO;

/**
 * 请求网络videoj结束后的返回结果
 */
public class PolyvNetVideoJSONRequestResult {
    /**
     * Stays empty unless setBody is called. PolyvNetVideoJSONRequest sets it only after a
     * successful network fetch, so cached and failed results report an empty body.
     */
    private String body = "";
    @PolyvNetRequestResult.ResultType
    private final int resultType;
    private final PolyvVideoVO videoVO;

    public PolyvNetVideoJSONRequestResult(int resultType, @Nullable PolyvVideoVO videoVO) {
        this.resultType = resultType;
        this.videoVO = videoVO;
    }

    /**
     * @return 请求结果类型
     */
    @PolyvNetRequestResult.ResultType
    public int getResultType() {
        return resultType;
    }

    @Nullable
    public PolyvVideoVO getVideoVO() {
        return videoVO;
    }

    /**
     * @return 服务端返回原始数据
     */
    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

}
