/*
 * Groups four nested callback interfaces for the on-demand video view: playback errors,
 * embedded-question answer tips, the question dialog closing or being answered, and the start of
 * preview playback. Every method is annotated @MainThread, so implementations should expect to be
 * called on the UI thread. The error listener is the only one that returns a value. Its boolean
 * tells the player whether the listener handled the error itself. The tips listener has two
 * overloads, and only the wrong-answer overload carries a tipsType.
 */
package com.easefun.polyv.businesssdk.vodplayer.api;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.easefun.polyv.businesssdk.vodplayer.question.model.PolyvQuestionVO;

public interface IPolyvVodVideoViewPlayEvent {

    /**
     * 播放器异常时调用
     */
    interface IPolyvOnVideoPlayErrorListener {
        /**
         * 播放器异常时调用
         *
         * @return true:表示自己处理错误
         * @return false:表示由播放器处理错误
         */
        @MainThread
        boolean onVideoPlayError(int videoViewPlayErrorReason);
    }

    /**
     * 内嵌问答答题提示回调
     */
    interface IPolyvOnQuestionAnswerTipsListener {
        /**
         * 回答问题正确时回调
         *
         * @param tips 提示内容
         */
        @MainThread
        void onTips(@NonNull String tips);

        /**
         * 回答问题错误时回调
         *
         * @param tips     提示内容
         * @param tipsType 提示类型
         */
        @MainThread
        void onTips(@NonNull String tips, int tipsType);

    }

    /**
     * 内嵌问答弹出框关闭/回答成功时回调
     */
    interface IPolyvOnQuestionOutListener {
        /**
         * 内嵌问答弹出框关闭/回答成功时回调
         *
         * @param questionVO 相应的内嵌问答
         */
        @MainThread
        void onOut(@NonNull PolyvQuestionVO questionVO);
    }

    /**
     * 课前预览播放被调用的回调监听器
     */
    interface IPolyvOnPreloadPlayListener {

        /**
         * 课前预览开始播放时被调用
         */
        @MainThread
        void onPlay();

    }
}
