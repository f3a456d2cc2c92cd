/*
 * Adapts the WeChat login request: invoking it installs WeChatLoginSuccess and WeChatLoginFail,
 * which route the result through this object's three callbacks.
 */
package ui.login.input_phone

import http.api.QueryData

import model.HyUser

internal class WeChatLoginQuery(val toBindPhone: (String) -> Unit, val loginSuccess: () -> Unit, val loginFail: (String) -> Unit) : (QueryData<HyUser>) -> Unit {
    override fun invoke(query: QueryData<HyUser>) = bindCallbacks(query)

    fun bindCallbacks(query: QueryData<HyUser>) {
        query.onSuccessFun = WeChatLoginSuccess(this as WeChatLoginQuery)
        query.onFailFun = WeChatLoginFail(this as WeChatLoginQuery)
    }
}
