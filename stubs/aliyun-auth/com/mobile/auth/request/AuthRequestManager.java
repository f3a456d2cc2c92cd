// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.request.AuthRequestManager): the
// request to the carrier's gateway over mobile data. There is no carrier network here, so every
// request answers at once as not reached (resultCode 0).
package com.mobile.auth.request;

import android.content.Context;

public class AuthRequestManager {
    private static final AuthRequestManager INSTANCE = new AuthRequestManager();
    private static final String NO_NETWORK = "no carrier network";

    public static AuthRequestManager getInstance() {
        return INSTANCE;
    }

    public void request(Context context, int timeout, String traceId, AuthRequestCallback callback) {
        callback.onResult(0, NO_NETWORK);
    }

    public void request(Context context, int timeout, String traceId, AuthRequestListener listener) {
        listener.onResult(0, NO_NETWORK);
    }
}
