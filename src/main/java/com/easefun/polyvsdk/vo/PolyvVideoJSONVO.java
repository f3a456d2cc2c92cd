/*
 * Pairs a PolyvVideoVO with the JSON text it corresponds to, so callers keep both the parsed
 * object and the raw body.
 */
package com.easefun.polyvsdk.vo;

public class PolyvVideoJSONVO {
    /**
     * json对应的PolyvVideoVO类
     */
    private final PolyvVideoVO videoVO;
    /**
     * json
     */
    private final String body;

    public PolyvVideoJSONVO(PolyvVideoVO videoVO, String body) {
        this.videoVO = videoVO;
        this.body = body;
    }

    public PolyvVideoVO getVideoVO() {
        return videoVO;
    }

    public String getBody() {
        return body;
    }
}
