/*
 * Declares one Retrofit endpoint that fetches a channel's JSON file, wrapped in the shared
 * response bean.
 */
package com.easefun.polyv.businesssdk.net.api;

import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PolyvPlayerApi {
    /**
     * For userId "u1" and channelId "c2", the path is service/lts3/enc_u1_c2.json.
     */
    @GET("service/lts3/enc_{userId}_{channelId}.json")
    Observable<PolyvResponseBean> getChannelJsonEncrypt(@Path("userId") String userId,
                                                        @Path("channelId") String channelId);
}
