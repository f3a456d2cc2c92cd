/*
 * Attaches handlers to a string query. On success it uses a CommentSuccessHandler built around
 * this configurer, and on failure it passes only the message to onFail.
 */
package ui.multiple_vote

import http.api.QueryData

class VoteRequestConfigurer(
    val onSuccess: (String) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<String>) -> Unit {
    override fun invoke(queryData: QueryData<String>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<String>) {
        queryData.onSuccessFun = CommentSuccessHandler(this)
        queryData.onFailFun = { s, any -> onFail(s) }
    }

}
