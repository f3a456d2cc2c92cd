// Stand-in for the POLYV cloud-class SDK's API access (com.easefun.polyv.cloudclass.net.PolyvApiManager; the SDK is
// not served). POLYV's live server is outside this program: every channel answers as live, single-teacher.
package com.easefun.polyv.cloudclass.net;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class PolyvApiManager {
    public static PolyvLiveStatusApi getPolyvLiveStatusApi() {
        return new PolyvLiveStatusApi();
    }

    public static class PolyvLiveStatusApi {
        public Observable<ResponseBody> geLiveStatusJson(String channelId) {
            return Observable.just(ResponseBody.create("{\"code\":200,\"status\":\"success\",\"message\":\"\",\"data\":\"live,alone\"}",
                    MediaType.parse("application/json")));
        }
    }
}
