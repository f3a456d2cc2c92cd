// Stand-in for the POLYV cloud-class SDK's channel detail (com.easefun.polyv.cloudclass.model.PolyvLiveClassDetailVO;
// the SDK is not served): only the link-mic kind (rtcType) the app reads.
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveClassDetailVO {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String rtcType;

        public String getRtcType() {
            return rtcType;
        }
    }
}
