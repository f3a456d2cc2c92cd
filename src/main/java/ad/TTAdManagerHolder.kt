/*
 * Initializes the ad SDK at most once per process; sInit is set after the first init call, so
 * later calls do nothing.
 */
package ad

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 穿山甲 SDK 初始化，只做一次
 */
object TTAdManagerHolder {
    private var sInit = false

    fun init(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, TTAdConfig.Builder().appId("YOUR_AD_APP_ID").build())
            sInit = true
        }
    }
}
