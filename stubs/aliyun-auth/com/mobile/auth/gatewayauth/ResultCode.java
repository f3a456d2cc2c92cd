// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.ResultCode): the result
// codes the stand-in answers with.
package com.mobile.auth.gatewayauth;

public class ResultCode {
    public static final String CODE_GET_TOKEN_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_NO_SIM_FAIL = "600007";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    public static final String CODE_ERROR_USER_SWITCH = "700001";
}
