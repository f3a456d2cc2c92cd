/*
 * Assigns QueryData handlers that report success with no payload and pass the failure's error
 * string to sendFail.
 */
package ui.input_code

import http.api.QueryData

internal class SendCodeCallback(
    private val sendSuccess: () -> Unit,
    private val sendFail: (String) -> Unit
) : (QueryData<Any?>) -> Unit {
    override fun invoke(p1: QueryData<Any?>) {
        p1.sendCodeCallback()
    }

    private fun QueryData<Any?>.sendCodeCallback() {
        // Both the data and the response are discarded here.
        onSuccessFun = { _, _ ->
            sendSuccess.invoke()
        }
        onFailFun = { error, _ ->
            sendFail(error)
        }
    }
}
