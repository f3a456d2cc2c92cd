/*
 * Wires an action query's success and fail slots to handlers that call this object's callbacks.
 * The response body and the error code never reach the callbacks.
 */
package ui.post_detail

import http.api.QueryData

internal class ActionQueryConfigurator(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configureActionQuery(queryData)
    }

    private fun configureActionQuery(queryData: QueryData<Any>) {
        queryData.onSuccessFun = ActionQuerySuccessHandler(this)
        queryData.onFailFun = ActionQueryFailHandler(this)
    }
}
