// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns.HttpDns): a service that hands every
// name on to the system resolver.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {
    private static HttpDnsService sService;

    public static synchronized HttpDnsService getService(Context context, String accountId) {
        if (sService == null) {
            sService = new HttpDnsService();
        }
        return sService;
    }
}
