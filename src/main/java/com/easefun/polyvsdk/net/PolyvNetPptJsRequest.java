/*
 * Fetches a video's PPT script data and turns it into a PolyvPptInfo. requestPptJs builds
 * candidate URL/host pairs from the vid and calls getPptJs on each pair in map order, stopping at
 * the first success. getPptJs downloads the text through PolyvNetWorker, checks that it is
 * non-empty, parses it as JSON and formats it. Every outcome, failures included, comes back as a
 * PolyvNetPptJsRequestResult carrying a PolyvNetRequestResult type.
 */
package com.easefun.polyvsdk.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.log.PolyvCommonLog;
import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;
import com.easefun.polyvsdk.service.PolyvHttpDnsHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class PolyvNetPptJsRequest {
    private final static String TAG = "PolyvNetPptJsRequest";

    public static PolyvNetPptJsRequestResult requestPptJs(@NonNull Context context, @NonNull String vid) {
        Map<String, String> requestMap = PolyvHttpDnsHelper.createPptJsRequestUrl(vid);
        // This is the default returned when the map is empty: SERVER_ERROR with no info, an empty
        // body and null exception and log lists, because this constructor sets no lists.
        PolyvNetPptJsRequestResult requestResult = new PolyvNetPptJsRequestResult(PolyvNetRequestResult.SERVER_ERROR, null, "");
        Set<Map.Entry<String, String>> set = requestMap.entrySet();
        Iterator<Map.Entry<String, String>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String url = entry.getKey();
            String host = entry.getValue();
            // The entry key is used as the URL and the value as the host. Each failed attempt
            // overwrites the previous result, so if two entries both fail, the caller sees only
            // the second attempt's type, body and messages.
            requestResult = getPptJs(context, vid, url, host);
            if (requestResult.getResultType() == PolyvNetRequestResult.SUCCESS) {
                return requestResult;
            }
        }
        return requestResult;
    }

    /**
     * The checks run in order. A non-success network type is passed through with the raw body. An
     * empty body becomes CLIENT_ERROR and unparsable JSON becomes SERVER_ERROR. Only a parsed
     * object gives SUCCESS with the formatted info. Each call fills its own fresh exception and
     * log lists, which are returned in the result.
     */
    public static PolyvNetPptJsRequestResult getPptJs(@NonNull Context context, @NonNull String vid,
                                                      @NonNull String url, @NonNull String host) {
        ArrayList<String> exceptionList = new ArrayList<>();
        ArrayList<String> logList = new ArrayList<>();
        PolyvNetRequestResult pptJsResult = PolyvNetWorker.getUrl2String(context, url, host, exceptionList, logList);
        if (pptJsResult.getResultType() != PolyvNetRequestResult.SUCCESS) {
            return new PolyvNetPptJsRequestResult(pptJsResult.getResultType(), null, pptJsResult.getBody(), exceptionList, logList);
        }
        if (TextUtils.isEmpty(pptJsResult.getBody())) {
            String log = "get ppt js null";
            PolyvCommonLog.e(TAG, log);
            logList.add(log);
            return new PolyvNetPptJsRequestResult(PolyvNetRequestResult.CLIENT_ERROR, null, pptJsResult.getBody(), exceptionList, logList);
        }
        JSONObject json;
        try {
            json = new JSONObject(pptJsResult.getBody());
        } catch (JSONException exception) {
            String message = PolyvSDKUtil.getExceptionFullMessage(exception, -1);
            PolyvCommonLog.e(TAG, message);
            exceptionList.add(message);
            return new PolyvNetPptJsRequestResult(PolyvNetRequestResult.SERVER_ERROR, null, pptJsResult.getBody(), exceptionList, logList);
        }
        PolyvPptInfo pptInfo = PolyvPptInfo.format2PptInfo(vid, json);
        return new PolyvNetPptJsRequestResult(PolyvNetRequestResult.SUCCESS, pptInfo, pptJsResult.getBody(), exceptionList, logList);
    }
}
