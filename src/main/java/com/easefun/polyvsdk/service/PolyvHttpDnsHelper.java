/*
 * Produces the URLs the SDK actually requests for each request kind by wrapping HttpDnsUrls.
 * Single-URL methods return the first candidate untouched. Multi-URL methods return the ordered
 * candidate map after getDataBySafemode rewrites its values, so each key keeps the candidate as
 * listed and its value is the address to call. Parameterless kinds pass an empty string, which
 * their templates do not use.
 */
package com.easefun.polyvsdk.service;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.endpoint.ApiUrls;
import com.easefun.polyvsdk.log.PolyvCommonLog;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * httpdns下实际请求的地址构建帮助类
 */
public class PolyvHttpDnsHelper {

    public static LinkedHashMap<String, String> createVideoJosnRequestUrls(String vid) {
        return createRequestUrls(vid, HttpDnsUrls.videoJsonType);
    }

    public static LinkedHashMap<String, String> createZipRequestUrls(String url) {
        return createRequestUrls(url, HttpDnsUrls.zipType);
    }

    public static LinkedHashMap<String, String> createTokenRequestUrls() {
        return createRequestUrls("", HttpDnsUrls.tokenType);
    }

    public static LinkedHashMap<String, String> createM3u8DownloadRequestUrls(String url) {
        return createRequestUrls(url, HttpDnsUrls.m3u8DownloadType);
    }

    public static LinkedHashMap<String, String> createSecureVideoJosnRequestUrls(String vid) {
        return createRequestUrls(vid, HttpDnsUrls.secureVideoJsonType);
    }

    public static String createQuestionRequestUrl(String vid) {
        return createRequestUrl(vid, HttpDnsUrls.questionType);
    }

    public static String createQuestionPostStatistics() {
        return createRequestUrl("", HttpDnsUrls.questionStatisticsType);
    }

    public static String createQoSRequestUrl() {
        return createRequestUrl("", HttpDnsUrls.qosType);
    }

    public static String createViewLogRequestUrl() {
        return createRequestUrl("", HttpDnsUrls.viewLogType);
    }

    public static String createLiveViewLogRequestUrl() {
        return createRequestUrl("", HttpDnsUrls.liveViewLogType);
    }

    public static String createVodElogRequestUrl(String vid) {
        return createRequestUrl(vid, HttpDnsUrls.vodElogType);
    }

    public static String createLiveElogRequestUrl(String channelId) {
        return createRequestUrl(channelId, HttpDnsUrls.liveElogType);
    }

    public static LinkedHashMap<String, String> createChildTokenRequestUrl() {
        return createRequestUrls("", HttpDnsUrls.childTokenType);
    }

    public static String createPptZipRequestUrl() {
        return createRequestUrl("", HttpDnsUrls.pptZipType);
    }

    public static LinkedHashMap<String, String> createPptZipDownloadRequestUrl(String url) {
        return createRequestUrls(url, HttpDnsUrls.pptZipDownloadType);
    }

    public static LinkedHashMap<String, String> createPptJsRequestUrl(String pptId) {
        return createRequestUrls(pptId, HttpDnsUrls.pptJsType);
    }


    @NonNull
    private static String createRequestUrl(String param, @HttpDnsUrls.RequestKind int requestKind) {
        return HttpDnsUrls.getUrl(requestKind, param);
    }

    @NonNull
    private static LinkedHashMap<String, String> createRequestUrls(String param, @HttpDnsUrls.RequestKind int requestKind) {
        LinkedHashMap<String, String> urls = HttpDnsUrls.getUrls(requestKind, param);
        getDataBySafemode(urls);
        return urls;
    }

    /**
     * Rewrites values in place. A put on a key already present replaces its value without a
     * structural change, so iterating entrySet at the same time does not throw
     * ConcurrentModificationException and the order holds.
     */
    private static void getDataBySafemode(@NonNull LinkedHashMap<String, String> urls) {
        for (Map.Entry<String, String> entry : urls.entrySet()) {
            String url = entry.getKey();
            // Marked keys map to the plain URL with the first DNS_KEY_HASH match removed and no IP
            // lookup. This gives an unresolved fallback next to the resolved http entry.
            if (url.startsWith(ApiUrls.DNS_KEY_HASH)) {
                urls.put(url, url.replaceFirst(ApiUrls.DNS_KEY_HASH, ""));
            } else if (url.startsWith("http://")) {
                try {
                    URL parsedUrl = new URL(url);
                    String ip = PolyvHttpDnsCache.getInstance().resolveHost(url);
                    // If resolution yields no IP address, the value stays equal to the key.
                    if (!PolyvSDKUtil.isIpAddr(ip)) {
                        continue;
                    }
                    urls.put(url, url.replace(parsedUrl.getHost(), ip));
                } catch (MalformedURLException e) {
                    PolyvCommonLog.exception(e);
                }
            }
        }
    }
}
