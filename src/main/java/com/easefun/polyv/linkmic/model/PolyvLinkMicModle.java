/*
 * Holds an app id and channel key, fixed in the constructor, as a PolyvBaseVO value object.
 */
package com.easefun.polyv.linkmic.model;

import com.easefun.polyv.businesssdk.model.PolyvBaseVO;

public class PolyvLinkMicModle implements PolyvBaseVO {
    private String appId;
    private String channelKey;

    public PolyvLinkMicModle(String appId, String channelKey) {
        this.appId = appId;
        this.channelKey = channelKey;
    }
}
