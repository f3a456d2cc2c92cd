/*
 * Sets out what an embedded slide view must offer: lifecycle calls (pause, resume and two destroy
 * forms), a movability query, access to its own View, and showing or hiding parts chosen by
 * bit-flag constants. The flags are single bits for the slide part (1), the video part (2) and the
 * danmaku part (4), so the combined value 3 covers slide plus video.
 */
package com.easefun.polyvsdk.live.chat;

import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 内置pptview需要实现的抽象接口
 *
 */
public interface IPolyvPPTView {

    //推流视图
    int VISIBILITY_VIEW_TYPE_PPTVIEW = 0x01; //内置pptview
    //拉流视图
    int VISIBILITY_VIEW_TYPE_VIDEOVIEW = 0x02; //videoview
    //推拉流合并视图
    int VISIBILITY_VIEW_TYPE_ALL = VISIBILITY_VIEW_TYPE_PPTVIEW | VISIBILITY_VIEW_TYPE_VIDEOVIEW;
    //弹幕视图
    int VISIBILITY_VIEW_TYPE_DANMAKU = 0x04; // 弹幕
    int VISIBILITY_VIEW_TYPE_ALL_INC_DANMAKU = 0x05;

    /**
     * SOURCE retention lets lint reject other ints passed to showView or hideView, while nothing
     * of the annotation remains at runtime.
     */
    @IntDef({VISIBILITY_VIEW_TYPE_PPTVIEW, VISIBILITY_VIEW_TYPE_VIDEOVIEW, VISIBILITY_VIEW_TYPE_ALL, VISIBILITY_VIEW_TYPE_DANMAKU, VISIBILITY_VIEW_TYPE_ALL_INC_DANMAKU})
    @Retention(RetentionPolicy.SOURCE)
    @interface VisibilityViewType {

    }


    /**
     * 设置关闭ppt隐藏：释放MediaPlayer等各种资源释放
     */
    void destroy();

    /**
     * 设置关闭ppt隐藏：释放MediaPlayer等各种资源释放
     *
     * @param isFinish 返回true代表退出直播 false只是单纯得隐藏白板
     */
    void destroy(boolean isFinish);

    /**
     * 设置ppt之前暂停课件播放
     */
    void pause();

    /**
     * 设置ppt之前恢复课件播放
     */
    void resume();

    /**
     * 返回true代表ppt可移动，false代表不可移动
     */
    boolean isPPTViewCanMove();

    /**
     * 显示指定的视图部分
     */
    void showView(@VisibilityViewType int showType);

    /**
     * 隐藏指定的视图部分
     */
    void hideView(@VisibilityViewType int hideType);

    /**
     * 返回自身的view对象
     */
    View getView();

}
