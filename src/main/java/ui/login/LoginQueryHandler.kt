/*
 * Adapts a login request: invoking it installs SaveUserOnSuccess and ForwardLoginFail on the
 * query, and these report back through this object's onSuccess and onFail.
 */
package ui.login

import http.api.QueryData

import model.HyUser

internal class LoginQueryHandler(val onSuccess: () -> Unit, val onFail: (String) -> Unit) : (QueryData<HyUser>) -> Unit {
    override fun invoke(query: QueryData<HyUser>) = bindCallbacks(query)

    fun bindCallbacks(query: QueryData<HyUser>) {
        query.onSuccessFun = SaveUserOnSuccess(this as LoginQueryHandler)
        query.onFailFun = ForwardLoginFail(this as LoginQueryHandler)
    }
}
