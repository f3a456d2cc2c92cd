/*
 * Package-private mutable holder for error-related state: two boolean flags with getters and
 * setters, and an integer list created empty in the constructor.
 */
package com.easefun.polyv.businesssdk.vodplayer;

import java.util.ArrayList;

/**
 * onError错误的一些参数
 */
class PolyvOnErrorVar {
    
    /**
     * 记录错误标志
     */
    private boolean isFullmp4OccurredError = false;
    private ArrayList<Integer> errorBitrateList = null;
    private boolean isSendError = false;
    
    PolyvOnErrorVar(){
        this.errorBitrateList = new ArrayList<>();
    }
    
    boolean isFullmp4OccurredError() {
        return isFullmp4OccurredError;
    }
    
    /**
     * There is no setter, so callers record entries by changing the returned list itself, which is
     * the same instance on every call.
     */
    ArrayList<Integer> getErrorBitrateList() {
        return errorBitrateList;
    }
    
    boolean isSendError() {
        return isSendError;
    }
    
    void setFullmp4OccurredError(boolean fullmp4OccurredError) {
        isFullmp4OccurredError = fullmp4OccurredError;
    }
    
    void setSendError(boolean sendError) {
        isSendError = sendError;
    }
}
