/*
 * Holds an immutable pair: a result type limited by the ResultType annotation and a possibly null
 * list of questions.
 */
package com.easefun.polyvsdk.net;

import androidx.annotation.Nullable;

import com.easefun.polyvsdk.vo.PolyvQuestionVO;

import java.util.List;

public class PolyvQuestionResult {

    @PolyvNetRequestResult.ResultType
    private final int resultType;
    private final List<PolyvQuestionVO> questions;

    public PolyvQuestionResult(@PolyvNetRequestResult.ResultType int resultType, @Nullable List<PolyvQuestionVO> questions) {
        this.resultType = resultType;
        // Keeps the caller's list reference itself, so later changes to that list show through
        // getQuestions.
        this.questions = questions;
    }

    @PolyvNetRequestResult.ResultType
    public int getResultType() {
        return resultType;
    }

    @Nullable
    public List<PolyvQuestionVO> getQuestions() {
        return questions;
    }
}
