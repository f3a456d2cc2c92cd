/*
 * Carries the outcome of one PPT script request: the result type, the PolyvPptInfo when parsing
 * succeeded, the raw response body, and the exception and log messages collected on the way. The
 * three-argument constructor leaves both lists null, while the five-argument one stores the
 * caller's lists, so the list getters can return null depending on which constructor built the
 * result.
 */
package com.easefun.polyvsdk.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyvsdk.po.ppt.PolyvPptInfo;

import java.util.ArrayList;

public class PolyvNetPptJsRequestResult {
    @PolyvNetRequestResult.ResultType
    private final int resultType;
    private final PolyvPptInfo pptInfo;
    private final String body;
    private ArrayList<String> exceptionList;
    private ArrayList<String> logList;

    public PolyvNetPptJsRequestResult(@PolyvNetRequestResult.ResultType int resultType, @Nullable PolyvPptInfo pptInfo, @Nullable String body) {
        this.exceptionList = null;
        this.logList = null;
        this.resultType = resultType;
        this.pptInfo = pptInfo;
        this.body = body;
    }

    /**
     * Keeps the given list objects themselves rather than copies, so messages the caller adds to
     * them later also show through the getters.
     */
    public PolyvNetPptJsRequestResult(@PolyvNetRequestResult.ResultType int resultType, @Nullable PolyvPptInfo pptInfo, @NonNull String body, @NonNull ArrayList<String> exceptionList, @NonNull ArrayList<String> logList) {
        this.exceptionList = null;
        this.logList = null;
        this.resultType = resultType;
        this.pptInfo = pptInfo;
        this.body = body;
        this.exceptionList = exceptionList;
        this.logList = logList;
    }

    @PolyvNetRequestResult.ResultType
    public int getResultType() {
        return resultType;
    }

    @Nullable
    public PolyvPptInfo getPptInfo() {
        return pptInfo;
    }

    @NonNull
    public String getBody() {
        return body;
    }

    @Nullable
    public ArrayList<String> getExceptionList() {
        return exceptionList;
    }

    @Nullable
    public ArrayList<String> getLogList() {
        return logList;
    }

    /**
     * Leaves out the body and both message lists.
     */
    @Override
    public String toString() {
        return "PolyvNetPptJsRequestResult{" +
                "resultType=" + resultType +
                ", pptInfo=" + pptInfo +
                '}';
    }
}
