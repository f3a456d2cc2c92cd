/*
 * Loads a video's JSON description for normal or secure videos and turns it into a PolyvVideoVO.
 * Both public entry points pick a URL map from PolyvHttpDnsHelper and hand it to requestVideoVO.
 * requestVideoVO first purges overdue videos and serves a stored copy unless isCache is true.
 * Otherwise it tries each URL through getVideoVO until one succeeds, copies that attempt's
 * messages to the caller's lists, marks the secure flag and stores qualifying results. getVideoVO
 * downloads, checks the outer JSON code, transforms the inner body through the SDK client and
 * parses it.
 */
package com.easefun.polyvsdk.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.database.video.VideoDatabaseService;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.service.PolyvHttpDnsHelper;
import com.easefun.polyvsdk.util.PolyvUtils;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 该类为网络请求videoJson
 */
public class PolyvNetVideoJSONRequest {
    private final static String TAG = "VideoJSONRequest";

    /**
     * 请求加密视频videojson信息
     */
    @NonNull
    public static PolyvNetVideoJSONRequestResult requestVideoJSONFromSecure(@Nullable Context context,
                                                                            @NonNull String vid,
                                                                            @Nullable List<String> exceptionList,
                                                                            @Nullable List<String> logList) {
        // Passing false for isCache means a stored copy in the database is returned when one
        // exists.
        return requestVideoJSONFromSecure(context, vid, false, exceptionList, logList);
    }

    /**
     * 请求加密视频videojson信息
     */
    @NonNull
    public static PolyvNetVideoJSONRequestResult requestVideoJSONFromSecure(@Nullable Context context,
                                                                            @NonNull String vid,
                                                                            boolean isCache,
                                                                            @Nullable List<String> exceptionList,
                                                                            @Nullable List<String> logList) {
        // The secure map and the true secure flag go together, so the database lookup and insert
        // use the same secure key that the fetched video gets.
        LinkedHashMap<String, String> requestMap = PolyvHttpDnsHelper.createSecureVideoJosnRequestUrls(vid);
        return requestVideoVO(context, vid, true, isCache, requestMap, exceptionList, logList);
    }

    /**
     * 请求普通视频videojson信息
     */
    @NonNull
    public static PolyvNetVideoJSONRequestResult requestVideoJSON(@Nullable Context context,
                                                                  @NonNull String vid,
                                                                  @Nullable List<String> exceptionList,
                                                                  @Nullable List<String> logList) {
        return requestVideoJSON(context, vid, false, exceptionList, logList);
    }

    /**
     * 请求普通视频videojson信息
     */
    @NonNull
    public static PolyvNetVideoJSONRequestResult requestVideoJSON(@Nullable Context context,
                                                                  @NonNull String vid,
                                                                  boolean isCache,
                                                                  @Nullable List<String> exceptionList,
                                                                  @Nullable List<String> logList) {
        // Same path as the secure variant, but with the normal URL map and secure set to false.
        LinkedHashMap<String, String> requestMap = PolyvHttpDnsHelper.createVideoJosnRequestUrls(vid);
        return requestVideoVO(context, vid, false, isCache, requestMap, exceptionList, logList);
    }

    /**
     * isCache set to true skips any stored copy and forces the network path. The caller's
     * exception and log lists may be null, in which case messages are only written to the log.
     */
    @NonNull
    private static PolyvNetVideoJSONRequestResult requestVideoVO(@Nullable Context context,
                                                                 @NonNull String vid,
                                                                 boolean isSecure,
                                                                 boolean isCache,
                                                                 @NonNull LinkedHashMap<String, String> requestMap,
                                                                 @Nullable List<String> exceptionList,
                                                                 @Nullable List<String> logList) {
        // The service comes from the SDK client singleton and is used for the purge, the lookup
        // and the insert below. The purge runs before the lookup so that a removed entry cannot be
        // served from the cache.
        VideoDatabaseService service = PolyvSDKClient.getInstance().getVideoDBService();
        //清除已过期的视频
        service.deleteOverdueVideo(0, 5, 0);

        ArrayList<String> tempExceptionList = new ArrayList<>();
        ArrayList<String> tempLogList = new ArrayList<>();

        //如果不是强制刷新并且数据库已经缓存，则返回数据库缓存的数据
        PolyvVideoVO videoVO = service.getVideo(vid, isSecure);
        // A cache hit is returned without any network call and without touching the caller's
        // lists, and its body stays the empty default.
        if (!isCache && videoVO != null) {
            return new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SUCCESS, videoVO);
        }

        PolyvNetVideoJSONRequestResult result = new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SERVER_ERROR, null);
        // Each entry's value is passed as the URL and its key as the host. The temporary lists are
        // cleared before every attempt, so with three entries where the third succeeds, the caller
        // receives only the third attempt's messages. With an empty map the result stays
        // SERVER_ERROR with a null video.
        Iterator<Map.Entry<String, String>> requestIterator = requestMap.entrySet().iterator();
        while (requestIterator.hasNext()) {
            Map.Entry<String, String> next = requestIterator.next();
            tempExceptionList.clear();
            tempLogList.clear();
            result = getVideoVO(context, vid, next.getValue(), next.getKey(), tempExceptionList, tempLogList);
            if (result.getResultType() == PolyvNetRequestResult.SUCCESS) {
                break;
            }
        }

        // Messages are merged only after the loop, so the caller's lists get one attempt's
        // messages, added after anything already in them.
        if (exceptionList != null) {
            exceptionList.addAll(tempExceptionList);
        }
        if (logList != null) {
            logList.addAll(tempLogList);
        }

        // On a failure nothing is written to the database, so the next call tries the network
        // again.
        if (result.getResultType() != PolyvNetRequestResult.SUCCESS) {
            return result;
        }

        //缓存数据
        videoVO = result.getVideoVO();
        //设置是否是加密视频
        videoVO.setSecure(isSecure);
        // Only videos whose status is at least 60 and whose outflow and timeout-flow flags are
        // both false are stored. A status of 50 is still returned as SUCCESS but is not inserted,
        // so later calls fetch it again.
        if (videoVO.getStatus() >= 60 && !videoVO.isOutflow() && !videoVO.isTimeoutFlow()) {
            if (logList != null) {
                logList.add("保存到数据库 " + PolyvUtils.parseTimeMillis(System.currentTimeMillis()));
            }
            service.insertVideo(videoVO);
        }
        return result;
    }

    /**
     * Every failure returns a null video. A network failure keeps the worker's result type, an
     * empty response becomes CLIENT_ERROR, and JSON errors, a non-200 code or an empty inner body
     * become SERVER_ERROR.
     */
    @NonNull
    private static PolyvNetVideoJSONRequestResult getVideoVO(@Nullable Context context,
                                                             @NonNull String vid,
                                                             @NonNull String url,
                                                             @NonNull String host,
                                                             @Nullable List<String> exceptionList,
                                                             @Nullable List<String> logList) {
        // The vid is logged first so that each attempt's messages in the list start with it.
        if (logList != null) {
            logList.add(vid);
        }
        PolyvNetRequestResult netRequestResult = PolyvNetWorker.getUrl2String(context, url, host, exceptionList, logList);
        if (netRequestResult.getResultType() != PolyvNetRequestResult.SUCCESS) {
            //接口访问失败
            PolyvCommonLog.e(TAG, "request videojson failure " + netRequestResult.getResultType());
            // Passes the worker's own result type through, so the caller can tell a network
            // failure apart from a parse error.
            return new PolyvNetVideoJSONRequestResult(netRequestResult.getResultType(), null);
        }
        //解析json
        String source = netRequestResult.getBody();
        if (TextUtils.isEmpty(source)) {
            //返回数据为空
            String message = "body[" + source + "] is empty";
            if (logList != null) {
                logList.add(message);
            }
            PolyvCommonLog.e(TAG, message);
            return new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.CLIENT_ERROR, null);
        }
        //获取返回原始数据中的body
        JSONObject root;
        try {
            root = new JSONObject(source);
        } catch (JSONException exception) {
            //json数据格式错误
            String message = PolyvSDKUtil.getExceptionFullMessage(exception, -1);
            PolyvCommonLog.e(TAG, message);
            if (exceptionList != null) {
                exceptionList.add(message);
            }
            return new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SERVER_ERROR, null);
        }
        // A missing code field reads as 0, so a response without a code is treated like any other
        // non-200 code.
        int code = root.optInt("code", 0);
        if (code != 200) {
            //返回码错误
            String message = "code[" + code + "] is error";
            if (exceptionList != null) {
                exceptionList.add(message);
            }
            PolyvCommonLog.e(TAG, message);
            return new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SERVER_ERROR, null);
        }
        // A missing body field reads as the empty string and is rejected by the check that
        // follows.
        String body = root.optString("body", "");
        if (TextUtils.isEmpty(body)) {
            //body数据为空
            String message = "body[" + code + "] is empty in json";
            if (exceptionList != null) {
                exceptionList.add(message);
            }
            PolyvCommonLog.e(TAG, message);
            return new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SERVER_ERROR, null);
        }
        // The inner body is transformed by the SDK client, keyed by the vid, before it is parsed.
        // Parsing the string as it arrived would skip that step.
        body = PolyvSDKClient.getInstance().getDataToString(vid, body);
        //转成videoVO
        JSONObject bodyJsonObject;
        try {
            bodyJsonObject = new JSONObject(body);
        } catch (JSONException exception) {
            String message = PolyvSDKUtil.getExceptionFullMessage(exception, -1);
            PolyvCommonLog.e(TAG, message);
            if (exceptionList != null) {
                exceptionList.add(message);
            }
            return new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SERVER_ERROR, null);
        }

        PolyvVideoVO videoVO = PolyvVideoVO.fromJSONObject(vid, bodyJsonObject);
        PolyvNetVideoJSONRequestResult videoJSONRequestResult = new PolyvNetVideoJSONRequestResult(PolyvNetRequestResult.SUCCESS, videoVO);
        // The result's body is set to the whole raw response text, not the transformed inner body,
        // and only on this success path.
        videoJSONRequestResult.setBody(netRequestResult.getBody());
        return videoJSONRequestResult;
    }

}
