// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): there is no Alipay app or service here,
// so every payment answers as not paid, the way Alipay reports a payment the user cancelled
// (resultStatus 6001). No setting makes an order paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
