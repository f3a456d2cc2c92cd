/*
 * After a successful bind-phone request, stores the user, broadcasts an event, then notifies the
 * binder.
 */
package ui.input_code

import contants.Constants
import eventbus.EventBusUtil
import http.api.BaseResponse
import model.Event
import model.HyUser
import user.HyUserUtil
import util.extended.toJson

/**
 * 微信绑定手机号 - 成功回调
 */
internal class WechatBindPhoneSuccessHandler(
    private val binder: WechatBindPhoneQueryBinder
) : (HyUser?, BaseResponse<HyUser>) -> Unit {

    /**
     * A null hyUser is saved as an empty string. The WECHAT_LOGIN_BIND_PHONE_SUC event is sent
     * after the user data is saved and before onSuccess runs.
     */
    override fun invoke(hyUser: HyUser?, response: BaseResponse<HyUser>) {
        HyUserUtil.get().saveUserData(hyUser?.toJson() ?: "")
        EventBusUtil.sendEvent(Event(Constants.EventCode.WECHAT_LOGIN_BIND_PHONE_SUC))
        binder.onSuccess()
    }
}
