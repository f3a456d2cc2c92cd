package ui.login

import http.api.BaseResponse

import model.HyUser

import user.HyUserUtil

import util.extended.toJson

internal class CheckRegisterOnSuccess(private val outer: CheckRegisterQuery) : (HyUser?, BaseResponse<HyUser>) -> Unit {
    override fun invoke(data: HyUser?, response: BaseResponse<HyUser>) = onSuccess(data, response)

    fun onSuccess(data: HyUser?, response: BaseResponse<HyUser>) {
        // A null user runs no callback at all. A missing openid reaches toBindPhone as an empty
        // string.
        data?.let { user ->
            // "0": the account is not registered yet, so a phone number has to be bound first
            if (user.is_register == "0") outer.toBindPhone.invoke(user.openid
                    ?: "")
            else {
                HyUserUtil.get().saveUserData(user.toJson())
                outer.loginSuccess.invoke()
            }
        }
    }
}
