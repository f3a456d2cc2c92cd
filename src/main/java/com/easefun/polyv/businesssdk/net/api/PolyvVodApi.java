/*
 * Fetches a video's description by vid, either as an Observable response bean or as a Call parsed
 * into the video model.
 */
package com.easefun.polyv.businesssdk.net.api;

import com.easefun.polyv.businesssdk.model.video.PolyvVideoVO;
import com.easefun.polyv.foundationsdk.net.PolyvResponseBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface PolyvVodApi {

    /**
     * The leading slash resolves against the host root, so any path in the base URL is dropped.
     */
    @GET("/videojson/{vid}.json")
    Observable<PolyvResponseBean> getVideoVO(@Path("vid") String vid);

    @GET("/videojson/{vid}.js")
    Call<PolyvVideoVO> getVideoVOSync(@Path("vid") String vid);

}
