// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.PnsReporter): the SDK's
// log switch; the stand-in logs nothing.
package com.mobile.auth.gatewayauth;

public class PnsReporter {
    public void setLoggerEnable(boolean enable) {
    }
}
