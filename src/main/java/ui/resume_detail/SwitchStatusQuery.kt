/*
 * Sets up a QueryData by installing success and fail handlers that call back into this object's
 * onSuccess and onFail.
 */
package ui.resume_detail

import http.api.QueryData

class SwitchStatusQuery(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(query: QueryData<Any>) {
        query.onSuccessFun = SwitchSuccessHandler(this)
        query.onFailFun = SwitchFailHandler(this)
    }
}
