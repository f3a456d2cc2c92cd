/*
 * Attaches success and failure handlers to a string query, passing only the message text on to the
 * given callbacks.
 */
package ui.multiple_vote

import http.api.QueryData

class VoteListRequestConfigurer(
    private val onSuccess: (String) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<String>) -> Unit {
    override fun invoke(queryData: QueryData<String>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<String>) {
        // A null success payload is passed on as "0".
        queryData.onSuccessFun = { s, response -> onSuccess(s ?: "0") }
        queryData.onFailFun = { s, any -> onFail(s) }
    }

}
