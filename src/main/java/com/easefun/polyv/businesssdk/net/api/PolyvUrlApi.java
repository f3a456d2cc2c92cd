/*
 * Declares Retrofit GETs whose full address is given at call time through @Url instead of coming
 * from the base path, and which return the raw response body unparsed.
 */
package com.easefun.polyv.businesssdk.net.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * 替换url api
 */
public interface PolyvUrlApi {
    @GET
    Observable<ResponseBody> requestQosUrl(
            @Url String url
    );

    @GET
    Observable<ResponseBody> requestUrl(
            @Url String url
    );

    @GET
    Observable<ResponseBody> requestMarQueeUrl(
            @Url String url
    );
}
