/*
 * Wires a refresh query's success and fail slots to handlers that call this object's callbacks.
 * The response body and the error code never reach the callbacks.
 */
package ui.post_detail

import http.api.QueryData

internal class RefreshQueryConfigurator(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configureRefreshQuery(queryData)
    }

    private fun configureRefreshQuery(queryData: QueryData<Any>) {
        queryData.onSuccessFun = RefreshQuerySuccessHandler(this)
        queryData.onFailFun = RefreshQueryFailHandler(this)
    }
}
