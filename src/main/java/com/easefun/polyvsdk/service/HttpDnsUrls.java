/*
 * Builds the ordered list of candidate URLs for each kind of SDK request, with param either filled
 * into a template or used as the URL itself. The SDK strategy from PolyvSDKClient picks between
 * two tables: strategies 2 and 3 use buildSafeUrlList, and any other value uses buildUrlList.
 * getUrl returns only the first candidate. getUrls keeps the whole list as an insertion-ordered
 * map whose keys and values start out equal, so a caller can rewrite the values into the addresses
 * it actually requests while still trying them in list order.
 */
package com.easefun.polyvsdk.service;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.endpoint.ApiUrls;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 根据请求类型和SDK策略构建请求地址列表
 */
class HttpDnsUrls {
    /**
     * Request kind codes. Each is distinct so that it can serve as a switch label in both builders
     * and as a member of RequestKind. A new kind needs a case in both builders, or it falls to
     * default and yields an empty list.
     */
    static final int videoJsonType = 1;
    static final int zipType = 2;
    static final int tokenType = 3;
    static final int m3u8DownloadType = 4;
    static final int secureVideoJsonType = 5;

    static final int questionType = 6;
    static final int questionStatisticsType = 7;
    static final int qosType = 8;
    static final int viewLogType = 9;
    static final int liveViewLogType = 10;
    static final int vodElogType = 11;
    static final int liveElogType = 12;
    static final int childTokenType = 13;
    static final int pptZipType = 14;
    static final int pptZipDownloadType = 15;
    static final int pptJsType = 16;

    /**
     * Returns the head of the list chosen by strategy. Every kind in RequestKind adds at least one
     * URL in both builders, so get(0) has an element. An int outside that set reaches default,
     * gets an empty list, and get(0) throws IndexOutOfBoundsException.
     */
    @NonNull
    static String getUrl(@RequestKind int kind, String param) {
        Integer strategy = PolyvSDKClient.getInstance().getSDKStrategy();
        // The strategy is read on each call, so a change to it affects the next URL built.
        switch (strategy) {
            case 2:
            case 3:
                return buildSafeUrlList(kind, param).get(0);
            default:
                return buildUrlList(kind, param).get(0);
        }
    }

    /**
     * Makes the same strategy choice as getUrl but exposes every candidate. Each URL becomes both
     * key and value, and LinkedHashMap keeps the builder's order. A URL added twice collapses to
     * one entry at its first position, and an empty list gives an empty map.
     */
    @NonNull
    static LinkedHashMap<String, String> getUrls(@RequestKind int kind, String param) {
        ArrayList<String> urlList;
        Integer strategy = PolyvSDKClient.getInstance().getSDKStrategy();
        switch (strategy) {
            case 2:
            case 3:
                urlList = buildSafeUrlList(kind, param);
                break;
            default:
                urlList = buildUrlList(kind, param);
                break;
        }
        LinkedHashMap<String, String> urls = new LinkedHashMap<String, String>();
        if (!urlList.isEmpty()) {
            for (String url : urlList) {
                urls.put(url, url);
            }
        }
        return urls;
    }

    /**
     * Default table. Every kind with several entries except pptJsType also adds a plain http URL
     * with ApiUrls.DNS_KEY_HASH in front. PolyvHttpDnsHelper strips that prefix from the value, so
     * the same http address is tried once with its host swapped for a resolved IP (the unmarked
     * key) and once unchanged (the marked key). Templated kinds substitute param through %s; kinds
     * with no %s ignore it.
     */
    @NonNull
    private static ArrayList<String> buildUrlList(@RequestKind int kind, String param) {
        ArrayList<String> urlList = new ArrayList<String>();
        switch (kind) {
            case videoJsonType:
                urlList.add(String.format("https://player.vodcloud.example/videojson/%s.json", param));
                urlList.add(String.format("http://player.vodcloud.example/videojson/%s.json", param));
                urlList.add(ApiUrls.DNS_KEY_HASH + String.format("http://player.vodcloud.example/videojson/%s.json", param));
                urlList.add(String.format("https://v3.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://v3.vodcloud.example/secure/%s.json", param));
                urlList.add(ApiUrls.DNS_KEY_HASH + String.format("http://v3.vodcloud.example/secure/%s.json", param));
                break;
            case secureVideoJsonType:
                urlList.add(String.format("https://player.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://player.vodcloud.example/secure/%s.json", param));
                urlList.add(ApiUrls.DNS_KEY_HASH + String.format("http://player.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("https://v3.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://v3.vodcloud.example/secure/%s.json", param));
                urlList.add(ApiUrls.DNS_KEY_HASH + String.format("http://v3.vodcloud.example/secure/%s.json", param));
                break;
            // param is the full download URL here and is used verbatim, followed by its marked
            // copy; m3u8DownloadType and pptZipDownloadType do the same.
            case zipType:
                urlList.add(param);
                urlList.add(ApiUrls.DNS_KEY_HASH + param);
                break;
            // Token kinds list http before https, the reverse of the video json order, and param
            // is not used.
            case tokenType:
                urlList.add("http://hls.mediacdn.example/service/v1/token");
                urlList.add("https://hls.mediacdn.example/service/v1/token");
                urlList.add(ApiUrls.DNS_KEY_HASH + "http://hls.mediacdn.example/service/v1/token");
                urlList.add("http://hls2.mediacdn.example/service/v1/token");
                urlList.add("https://hls2.mediacdn.example/service/v1/token");
                urlList.add(ApiUrls.DNS_KEY_HASH + "http://hls2.mediacdn.example/service/v1/token");
                break;
            case m3u8DownloadType:
                urlList.add(param);
                urlList.add(ApiUrls.DNS_KEY_HASH + param);
                break;
            // This and the following kinds yield a single URL and are read through getUrl, which
            // takes only this entry.
            case questionType:
                urlList.add(String.format("https://v.vodcloud.example/uc/exam/get?vid=%s", param));
                break;
            case questionStatisticsType:
                urlList.add("https://v.vodcloud.example/uc/examlog/save");
                break;
            case qosType:
                urlList.add("https://prtas.mediacdn.example/qos");
                break;
            case viewLogType:
                urlList.add("https://prtas.mediacdn.example/v2/view");
                break;
            case liveViewLogType:
                urlList.add("https://rtas.mediacdn.example/v2/view");
                break;
            case vodElogType:
                urlList.add(String.format("https://api.vodcloud.example/v2/elog/%s/store", param));
                break;
            case liveElogType:
                urlList.add(String.format("https://api.vodcloud.example/live/v2/channels/%s/elog", param));
                break;
            case childTokenType:
                urlList.add("http://hls.mediacdn.example/service/v2/token/create-child");
                urlList.add("https://hls.mediacdn.example/service/v2/token/create-child");
                urlList.add(ApiUrls.DNS_KEY_HASH + "http://hls.mediacdn.example/service/v2/token/create-child");
                break;
            case pptZipType:
                urlList.add("https://api.vodcloud.example/v2/video/ppt/zip/exist");
                break;
            case pptZipDownloadType:
                urlList.add(param);
                urlList.add(ApiUrls.DNS_KEY_HASH + param);
                break;
            case pptJsType:
                urlList.add(String.format("https://player.vodcloud.example/pptjson/%s.js", param));
                urlList.add(String.format("http://player.vodcloud.example/pptjson/%s.js", param));
                break;
            // Unknown codes give an empty list.
            default:
                break;
        }

        return urlList;
    }

    /**
     * Table for strategies 2 and 3. Compared with buildUrlList, the video json kinds use only the
     * secure path on both the player and v3 hosts. The marked DNS_KEY_HASH entries are dropped for
     * the video json and token kinds, so every http entry there gets the helper's IP rewrite when
     * its host resolves. The verbatim download kinds keep their marked copy, and the single-URL
     * kinds are identical to the default table.
     */
    @NonNull
    private static ArrayList<String> buildSafeUrlList(@RequestKind int kind, String param) {
        ArrayList<String> urlList = new ArrayList<String>();
        switch (kind) {
            // videoJsonType and secureVideoJsonType build the same four URLs here, so the two
            // kinds behave alike under these strategies.
            case videoJsonType:
                urlList.add(String.format("https://player.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://player.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("https://v3.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://v3.vodcloud.example/secure/%s.json", param));
                break;
            case secureVideoJsonType:
                urlList.add(String.format("https://player.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://player.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("https://v3.vodcloud.example/secure/%s.json", param));
                urlList.add(String.format("http://v3.vodcloud.example/secure/%s.json", param));
                break;
            case zipType:
                urlList.add(param);
                urlList.add(ApiUrls.DNS_KEY_HASH + param);
                break;
            case tokenType:
                urlList.add("http://hls.mediacdn.example/service/v1/token");
                urlList.add("https://hls.mediacdn.example/service/v1/token");
                urlList.add("http://hls2.mediacdn.example/service/v1/token");
                urlList.add("https://hls2.mediacdn.example/service/v1/token");
                break;
            case m3u8DownloadType:
                urlList.add(param);
                urlList.add(ApiUrls.DNS_KEY_HASH + param);
                break;
            case questionType:
                urlList.add(String.format("https://v.vodcloud.example/uc/exam/get?vid=%s", param));
                break;
            case questionStatisticsType:
                urlList.add("https://v.vodcloud.example/uc/examlog/save");
                break;
            case qosType:
                urlList.add("https://prtas.mediacdn.example/qos");
                break;
            case viewLogType:
                urlList.add("https://prtas.mediacdn.example/v2/view");
                break;
            case liveViewLogType:
                urlList.add("https://rtas.mediacdn.example/v2/view");
                break;
            case vodElogType:
                urlList.add(String.format("https://api.vodcloud.example/v2/elog/%s/store", param));
                break;
            case liveElogType:
                urlList.add(String.format("https://api.vodcloud.example/live/v2/channels/%s/elog", param));
                break;
            case childTokenType:
                urlList.add("http://hls.mediacdn.example/service/v2/token/create-child");
                urlList.add("https://hls.mediacdn.example/service/v2/token/create-child");
                break;
            case pptZipType:
                urlList.add("https://api.vodcloud.example/v2/video/ppt/zip/exist");
                break;
            case pptZipDownloadType:
                urlList.add(param);
                urlList.add(ApiUrls.DNS_KEY_HASH + param);
                break;
            case pptJsType:
                urlList.add(String.format("https://player.vodcloud.example/pptjson/%s.js", param));
                urlList.add(String.format("http://player.vodcloud.example/pptjson/%s.js", param));
                break;
            default:
                break;
        }
        return urlList;
    }

    /**
     * SOURCE retention means only lint and the IDE check the argument. An unlisted int is not
     * rejected at runtime and lands in the default branch.
     */
    @IntDef({videoJsonType, zipType, tokenType, m3u8DownloadType, secureVideoJsonType, questionType, questionStatisticsType,
            qosType, viewLogType, liveViewLogType, vodElogType, liveElogType, childTokenType,
            pptZipType, pptZipDownloadType, pptJsType})
    @Retention(RetentionPolicy.SOURCE)
    @interface RequestKind {
    }
}
