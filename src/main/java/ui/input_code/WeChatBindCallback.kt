/*
 * Assigns the QueryData handlers for a bind request: success saves the returned user as JSON,
 * posts a WECHAT_LOGIN_BIND_PHONE_SUC event through EventBusUtil, then calls bindSuccess, and
 * failure forwards the error to bindFail.
 */
package ui.input_code

import contants.Constants
import eventbus.EventBusUtil
import http.api.QueryData
import model.Event
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

internal class WeChatBindCallback(
    private val bindSuccess: () -> Unit,
    private val bindFail: (String) -> Unit
) : (QueryData<HyUser?>) -> Unit {
    override fun invoke(p1: QueryData<HyUser?>) {
        p1.weChatBindCallback()
    }

    private fun QueryData<HyUser?>.weChatBindCallback() {
        onSuccessFun = { data, _ ->
            HyUserUtil.get().saveUserData(data?.toJson() ?: "")
            EventBusUtil.sendEvent(
                Event(
                    Constants.EventCode.WECHAT_LOGIN_BIND_PHONE_SUC
                )
            )
            bindSuccess.invoke()
        }
        onFailFun = { error, _ -> bindFail(error) }
    }
}
