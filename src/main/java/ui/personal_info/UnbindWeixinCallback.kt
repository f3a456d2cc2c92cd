/*
 * Wires an unbind request's QueryData to the given callbacks, calling unBindSuc on success and
 * passing the error string to unBindFail on failure.
 */
package ui.personal_info

import http.api.QueryData

internal class UnbindWeixinCallback(private val unBindSuc: () -> Unit, private val unBindFail:(String) -> Unit):(QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configure(queryData)
    }

    private fun configure(queryData: QueryData<Any>) {
        queryData.onSuccessFun = { _, _ ->
            unBindSuc()
        }
        queryData.onFailFun = { error, _ ->
            unBindFail(error)
        }
    }
}
