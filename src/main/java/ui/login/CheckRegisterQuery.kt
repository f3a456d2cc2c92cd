/*
 * Adapts a register-check request: invoking it installs CheckRegisterOnSuccess and
 * ForwardCheckFail on the query, and both route the result through this object's three callbacks.
 */
package ui.login

import http.api.QueryData

import model.HyUser

internal class CheckRegisterQuery(val toBindPhone: (String) -> Unit, val loginSuccess: () -> Unit, val loginFail: (String) -> Unit) : (QueryData<HyUser>) -> Unit {
    override fun invoke(query: QueryData<HyUser>) = bindCallbacks(query)

    fun bindCallbacks(query: QueryData<HyUser>) {
        query.onSuccessFun = CheckRegisterOnSuccess(this as CheckRegisterQuery)
        query.onFailFun = ForwardCheckFail(this as CheckRegisterQuery)
    }
}
