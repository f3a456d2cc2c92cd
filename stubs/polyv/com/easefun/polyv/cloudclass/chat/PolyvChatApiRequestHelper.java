// Stand-in for the POLYV cloud-class SDK's chat API helper (com.easefun.polyv.cloudclass.chat.PolyvChatApiRequestHelper;
// the SDK is not served). POLYV's live server is outside this program: every channel's detail names agora as
// its link-mic kind.
package com.easefun.polyv.cloudclass.chat;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class PolyvChatApiRequestHelper {
    private static final PolyvChatApiRequestHelper INSTANCE = new PolyvChatApiRequestHelper();

    public static PolyvChatApiRequestHelper getInstance() {
        return INSTANCE;
    }

    public Observable<ResponseBody> requestLiveClassDetailApi(String channelId) {
        return Observable.just(ResponseBody.create("{\"code\":200,\"status\":\"success\",\"data\":{\"channelId\":\"" + channelId
                + "\",\"rtcType\":\"agora\"}}", MediaType.parse("application/json")));
    }
}
