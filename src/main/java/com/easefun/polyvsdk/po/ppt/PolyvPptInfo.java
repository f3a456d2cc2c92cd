/*
 * Turns a video's PPT JSON into an immutable holder of the video id, a local flag and an ordered
 * list of per-page details. The parsing entry points chain downward: the String form parses the
 * text and calls the JSONObject form. That form fixes isLocal to false and calls the
 * three-argument form, which walks ppt.page and maps each element to a PolyvPptPageInfo.
 */
package com.easefun.polyvsdk.po.ppt;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvSDKUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Desc: PPT的信息
 */
public class PolyvPptInfo {
    private final String videoId;
    private final boolean isLocal;
    private final ArrayList<PolyvPptPageInfo> page;

    public PolyvPptInfo(@NonNull String videoId, boolean isLocal, @NonNull ArrayList<PolyvPptPageInfo> page) {
        this.videoId = videoId;
        this.isLocal = isLocal;
        // The list is stored as given, so later changes the caller makes to it show up in
        // getPages.
        this.page = page;
    }

    @NonNull
    public String getVideoId() {
        return videoId;
    }

    public boolean isLocal() {
        return isLocal;
    }

    @NonNull
    public ArrayList<PolyvPptPageInfo> getPages() {
        return page;
    }

    @NonNull
    public static PolyvPptInfo format2PptInfo(String videoId, String json) {
        // Any exception, such as malformed JSON text, yields an info with no pages and isLocal
        // false instead of failing.
        try {
            return format2PptInfo(videoId, new JSONObject(json));
        } catch (Exception e) {
            return new PolyvPptInfo(videoId, false, new ArrayList<PolyvPptPageInfo>());
        }
    }

    @NonNull
    public static PolyvPptInfo format2PptInfo(String videoId, JSONObject jsonObject) {
        return format2PptInfo(videoId, jsonObject, false);
    }

    @NonNull
    public static PolyvPptInfo format2PptInfo(String videoId, JSONObject jsonObject, boolean isLocal) {
        ArrayList<PolyvPptPageInfo> page = new ArrayList<>();

        // A missing or non-object "ppt", or a missing or non-array "page", gives an empty page
        // list rather than an error.
        JSONObject pptInfo = jsonObject.optJSONObject("ppt");
        JSONArray pageJsonArray = null;
        if (pptInfo != null) {
            pageJsonArray = pptInfo.optJSONArray("page");
            if (pageJsonArray != null) {
                int len = pageJsonArray.length();
                for (int i = 0; i < len; i++) {
                    // Pages keep the order of the JSON array.
                    PolyvPptPageInfo pptPageVO = PolyvSDKUtil.fromJson(PolyvPptPageInfo.class, pageJsonArray.optJSONObject(i).toString());
                    page.add(pptPageVO);
                }
            }
        }
        return new PolyvPptInfo(videoId, isLocal, page);
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(", page=");
        for (PolyvPptPageInfo pptPageInfo : getPages()) {
            strBuilder.append(pptPageInfo.toString());
        }
        return "PolyvPptInfo{" +
                "videoId='" + videoId + '\'' +
                strBuilder.toString() +
                '}';
    }
}
