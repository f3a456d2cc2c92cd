/*
 * Holds the outcome of checking for a local PPT copy of a video: result code, file path and video
 * id, fixed at construction, plus a PolyvPptInfo attached later through setPptInfo and null until
 * then.
 */
package com.easefun.polyvsdk.vo;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PolyvValidatePptVO {
    /**
     * 本地ppt文件不存在
     */
    public static final int RESULT_NOT_LOCAL_PPT = 2;
    /**
     * 本地ppt文件存在
     */
    public static final int RESULT_HAVE_LOCAL_PPT = 1;
    /**
     * 读取本地ppt文件错误
     */
    public static final int RESULT_LOCAL_PPT_ERROR = 3;

    /**
     * Source-retained, so it only lets lint flag a constructor argument outside 1, 2 and 3; these
     * codes differ from the local-video codes 1, -1 and -2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            RESULT_HAVE_LOCAL_PPT,
            RESULT_NOT_LOCAL_PPT,
            RESULT_LOCAL_PPT_ERROR,
    })
    public @interface ValidatePptReturnType{}

    /**
     * 验证本地ppt的结果
     */
    private final int result;
    /**
     * ppt文件的本地路径
     */
    private final String filePath;
    /**
     * 本地Ppt视频的id号
     */
    private final String videoId;
    /**
     * ppt信息
     */
    private PolyvPptInfo pptInfo;

    public PolyvValidatePptVO(@ValidatePptReturnType int result, String filePath, String videoId) {
        this.result = result;
        this.filePath = filePath;
        this.videoId = videoId;
    }

    public int getResult() {
        return result;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getVideoId() {
        return videoId;
    }

    @Nullable
    public PolyvPptInfo getPptInfo() {
        return pptInfo;
    }

    public void setPptInfo(PolyvPptInfo pptInfo) {
        this.pptInfo = pptInfo;
    }

}
