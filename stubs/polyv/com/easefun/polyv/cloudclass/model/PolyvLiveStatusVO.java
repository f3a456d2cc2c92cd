// Stand-in for the POLYV cloud-class SDK's live status (com.easefun.polyv.cloudclass.model.PolyvLiveStatusVO; the
// SDK is not served): data is "<status>,<live type>", e.g. "live,alone".
package com.easefun.polyv.cloudclass.model;

public class PolyvLiveStatusVO<T> {
    private String data;

    public String getData() {
        return data;
    }
}
