/*
 * Stores the returned user as JSON without any registration check, then calls the handler's
 * onSuccess. A null user stores the empty-string fallback and still counts as success.
 */
package ui.login

import http.api.BaseResponse

import model.HyUser

import user.HyUserUtil

import util.extended.toJson

internal class SaveUserOnSuccess(private val outer: LoginQueryHandler) : (HyUser?, BaseResponse<HyUser>) -> Unit {
    override fun invoke(data: HyUser?, response: BaseResponse<HyUser>) = onLoginSuccess(data, response)

    fun onLoginSuccess(data: HyUser?, response: BaseResponse<HyUser>) {
        HyUserUtil.get().saveUserData(data?.toJson() ?: "")
        outer.onSuccess.invoke()
    }
}
