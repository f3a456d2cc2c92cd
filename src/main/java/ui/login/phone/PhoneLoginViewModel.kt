/*
 * Sends the WeChat login request with the auth code and the stored CID, then reports the result
 * through three callbacks. An unregistered account yields its openid for phone binding. Otherwise
 * the user is saved and LOGIN_SUC is broadcast.
 */
package ui.login.phone

import contants.Constants
import eventbus.EventBusUtil
import http.api.BaseResponse
import model.Event
import model.HyUser
import user.HyUserUtil
import util.SharePreferenceUtil
import util.extended.toJson
import unnamed.MainBaseViewModel

class PhoneLoginViewModel : MainBaseViewModel() {
    /**
     * 微信登录
     */
    fun weChatLogin(thirdCode: String, toBindPhonePage: (openid: String) -> Unit, loginSuccess: () -> Unit, loginFail: (error: String) -> Unit) {
        // Falls back to an empty string when no CID has been stored.
        val cid = SharePreferenceUtil.getInstance().getValue(Constants.Key.CID, "")
        http(getApiStores().weChatLogin(1, thirdCode, cid)) {
            setOnSuccessFun { data: HyUser?, _: BaseResponse<HyUser> ->
                data?.let {
                    // When is_register is "0", nothing is saved, and a missing openid is passed on
                    // as "".
                    if (it.is_register == "0") {
                        toBindPhonePage.invoke(data.openid ?: "")

                        return@setOnSuccessFun
                    }
                    // The user is saved before LOGIN_SUC is sent, so any listener that reacts to
                    // it runs after the save.
                    HyUserUtil.get().saveUserData(data.toJson())

                    EventBusUtil.sendEvent(Event(Constants.EventCode.LOGIN_SUC))
                    loginSuccess.invoke()
                }
            }

            // Only the message reaches the caller; the int code is dropped.
            setOnFailFun { error: String, _: Int ->
                loginFail.invoke(error)
            }
        }
    }
}
