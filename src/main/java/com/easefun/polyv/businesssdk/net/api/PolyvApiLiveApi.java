/*
 * Declares Retrofit endpoints that fetch chat tokens for a live channel. Each returns an RxJava
 * Observable that sends the GET when it is subscribed to, and every call carries appId, timestamp
 * and sign query parameters.
 */
package com.easefun.polyv.businesssdk.net.api;

import com.easefun.polyv.businesssdk.model.chat.PolyvChatTokenVO;
import com.easefun.polyv.businesssdk.model.chat.PolyvNewChatTokenVO;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 官方api请求
 */
public interface PolyvApiLiveApi {

    /**
     * roomId fills a path segment of the URL rather than a query parameter.
     */
    @GET("v2/channels/{roomId}/mic-auth")
    Observable<PolyvChatTokenVO> getMicAuth(@Path("roomId") String roomId,
                                            @Query("appId") String appId,
                                            @Query("timestamp") String timestamp,
                                            @Query("sign") String sign);

    @GET("v3/channel/common/get-chat-token")
    Observable<PolyvNewChatTokenVO> getChatToken(@Query("channelId") String channelId,
                                                 @Query("appId") String appId,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("sign") String sign,
                                                 @Query("role") String role,
                                                 @Query("userId") String userId,
                                                 @Query("origin") String origin
    );
}
