/*
 * Sets a QueryData's hooks so that success runs a no-argument callback and failure passes on only
 * the message.
 */
package ui.polyv_play_back

import http.api.QueryData

class AltQueryConfigurer(
    private val successCallback: () -> Unit,
    private val failCallback: (String) -> Unit
) : (QueryData<Any>) -> Unit {
    override fun invoke(qd: QueryData<Any>) {
        // Both data arguments of the success hook are ignored.
        qd.onSuccessFun = { _, _ ->
            successCallback()
        }
        qd.onFailFun = { msg, _ ->
            failCallback(msg)
        }
    }
}
