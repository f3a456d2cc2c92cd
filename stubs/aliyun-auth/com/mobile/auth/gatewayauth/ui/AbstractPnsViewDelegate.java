// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate):
// the app's hook on a layout it adds to the carrier page.
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View mRootView;

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return mRootView == null ? null : mRootView.getContext();
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public abstract void onViewCreated(View view);
}
