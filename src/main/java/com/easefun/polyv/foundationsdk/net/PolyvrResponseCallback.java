/*
 * An abstract callback for typed responses. Subclasses must implement onSuccess, while onFailure
 * and onError only log by default, and onError also prints the stack trace of a non-null
 * throwable. The response bean set through its setter can be read back by subclasses or callers.
 */
package com.easefun.polyv.foundationsdk.net;

import com.easefun.polyv.foundationsdk.log.PolyvCommonLog;

public abstract class PolyvrResponseCallback<Bean> {

    private static final String TAG = "PolyvrResponseCallback";
    protected PolyvResponseBean<Bean> responseBean;

    public PolyvrResponseCallback() {
    }

    public PolyvResponseBean<Bean> getResponseBean() {
        return responseBean;
    }

    public void setResponseBean(PolyvResponseBean<Bean> responseBean) {
        this.responseBean = responseBean;
    }

    public abstract void onSuccess(Bean bean);

    public void onFailure(PolyvResponseBean<Bean> bean) {
        PolyvCommonLog.d(TAG, "PolyvrResponseCallback onFailure");
    }

    public void onError(Throwable t) {
        PolyvCommonLog.d(TAG, "PolyvrResponseCallback onError");
        if (t == null) {
            return;
        }

        t.printStackTrace();
    }
}
