/*
 * Declares Retrofit Call endpoints for reading and posting danmaku and for taking video
 * screenshots. The parameters come from maps built by the caller: the GET requests put them in the
 * query string and the POST sends them form-encoded.
 */
package com.easefun.polyv.businesssdk.net.api;

import com.easefun.polyv.businesssdk.sub.danmaku.entity.PolyvDanmakuInfo;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 普通网络请求
 */
public interface PolyvCommonNetApi {

    @GET("admin/printjson.php")
    Call<List<PolyvDanmakuInfo>> getDanmaku(@QueryMap Map<String, Object> maps);

    @FormUrlEncoded
    @POST("admin/add.php")
    Call<ResponseBody> sendDanmaku(@FieldMap Map<String, Object> maps);

    @GET("snapshot/videoimage.php")
    Call<ResponseBody> screenshot(@QueryMap Map<String, Object> maps);
}
