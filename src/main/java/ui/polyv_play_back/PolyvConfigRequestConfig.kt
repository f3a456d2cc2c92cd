/*
 * Handles the player-configuration query. On success it sets the live app id and secret on both
 * the link-mic and live SDK clients. It then hands the four video credentials to the caller and
 * stores the live and video user ids in shared preferences. Failures are shown through
 * ToastErrorHandler.
 */
package ui.polyv_play_back

import com.easefun.polyv.cloudclass.config.PolyvLiveSDKClient
import com.easefun.polyv.linkmic.PolyvLinkMicClient
import contants.Constants
import http.api.QueryData
import model.PolyvParams
import util.SharePreferenceUtil

internal class PolyvConfigRequestConfig(private val initPoliv: (String, String, String, String) -> Unit)
    : (QueryData<PolyvParams>) -> Unit {

    override fun invoke(p1: QueryData<PolyvParams>) {
        configure(p1)
    }

    fun configure(query : QueryData<PolyvParams>) {
        query.onSuccessFun = { backendPolyvConfig, _ ->
            val appId = backendPolyvConfig?.liveConfig?.appID
            val appSecret = backendPolyvConfig?.liveConfig?.appSecret
            //设置配置
            PolyvLinkMicClient.getInstance().setAppIdSecret(appId, appSecret)
            PolyvLiveSDKClient.getInstance().setAppIdSecret(appId, appSecret)
            initPoliv(backendPolyvConfig?.videoConfig?.userId ?: "",
                backendPolyvConfig?.videoConfig?.secretkey ?: "",
                backendPolyvConfig?.videoConfig?.readtoken ?: "",
                backendPolyvConfig?.videoConfig?.writetoken ?: "")
            SharePreferenceUtil.getInstance().setValue(Constants.Polyv.liveUserId,
                backendPolyvConfig?.liveConfig?.userId ?: "")
            SharePreferenceUtil.getInstance().setValue(Constants.Polyv.videoUserId,
                backendPolyvConfig?.videoConfig?.userId ?: "")
        }
        query.onFailFun = ToastErrorHandler
    }
}
