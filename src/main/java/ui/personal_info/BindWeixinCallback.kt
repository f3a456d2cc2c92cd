/*
 * Wires a request's QueryData to the given callbacks, running bindSuc on success and passing the
 * error string to bindFail on failure.
 */
package ui.personal_info

import http.api.QueryData

internal class BindWeixinCallback(private val bindSuc: () -> Unit, private val bindFail:(String) -> Unit):(QueryData<Any>) -> Unit{

    override fun invoke(queryData: QueryData<Any>) {
        configure(queryData)
    }
    private fun configure(queryData: QueryData<Any>) {
        queryData.onSuccessFun = { _, _ ->
            bindSuc()
        }
        queryData.onFailFun = { error, _ ->
            bindFail(error)
        }
    }
}
