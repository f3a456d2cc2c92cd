// Stand-in for Aliyun HTTPDNS (com.alibaba.sdk.android.httpdns.HttpDnsService): resolves nothing
// itself; getIpByHostAsync answers null ("not resolved yet"), so callers fall back to the system
// resolver.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public class HttpDnsService {
    public String getIpByHostAsync(String host) {
        return null;
    }

    public void setPreResolveHosts(ArrayList<String> hosts) {
    }

    public void setPreResolveAfterNetworkChanged(boolean enable) {
    }

    public void setExpiredIPEnabled(boolean enable) {
    }

    public void setHTTPSRequestEnabled(boolean enable) {
    }
}
