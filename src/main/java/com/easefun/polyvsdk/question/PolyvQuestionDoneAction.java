/*
 * Holds the int codes 1, 2 and 3 for how a question ended: skipped, answered right, or answered
 * wrong.
 */
package com.easefun.polyvsdk.question;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 答题结束后返回的标记
 */
public class PolyvQuestionDoneAction {
    /**
     * Marker annotation with no elements, kept at run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    public @interface DoneAction {
    }

    /**
     * 跳过问题
     */
    public static final int SKIP_QUESTION = 1;
    /**
     * 回答正确
     */
    public static final int ANSWOER_SUCCESS = 2;
    /**
     * 回答错误
     */
    public static final int ANSWOER_FAILURE = 3;
}
