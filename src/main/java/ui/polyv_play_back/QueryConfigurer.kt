/*
 * Sets a QueryData so that success runs a no-argument callback and failure passes on only the
 * error message, ignoring each hook's second argument.
 */
package ui.polyv_play_back

import http.api.QueryData

class QueryConfigurer(
    private val successCallback: () -> Unit,
    private val failCallback: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(queryData: QueryData<Any>) {
        queryData.onSuccessFun = { _, _ ->
            successCallback()
        }
        queryData.onFailFun = { msg, _ ->
            failCallback(msg)
        }
    }
}
