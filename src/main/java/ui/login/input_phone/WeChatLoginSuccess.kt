/*
 * Decides what follows a successful WeChat login response. A null user triggers no callback at
 * all. If is_register is "0", the openid, or an empty string when it is missing, goes to the
 * bind-phone callback. Otherwise the user is saved as JSON and LOGIN_SUC is posted, which also
 * finishes InputPhoneActivity through its event handler, and then loginSuccess runs.
 */
package ui.login.input_phone

import contants.Constants

import eventbus.EventBusUtil

import http.api.BaseResponse

import model.Event
import model.HyUser

import user.HyUserUtil

import util.extended.toJson

internal class WeChatLoginSuccess(private val outer: WeChatLoginQuery) : (HyUser?, BaseResponse<HyUser>) -> Unit {
    override fun invoke(data: HyUser?, response: BaseResponse<HyUser>) = onSuccess(data, response)

    fun onSuccess(data: HyUser?, response: BaseResponse<HyUser>) {
        data?.let { user ->
            // "0": the account is not registered yet, so a phone number has to be bound first
            if (user.is_register == "0") {
                outer.toBindPhone.invoke(user.openid ?: "")
            } else {
                HyUserUtil.get().saveUserData(user.toJson())
                EventBusUtil.sendEvent(Event(Constants.EventCode.LOGIN_SUC))
                outer.loginSuccess.invoke()
            }
        }
    }
}
