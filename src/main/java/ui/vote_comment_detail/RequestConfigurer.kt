/*
 * Attaches two handlers to a query when invoked: success hands on the response string, and failure
 * hands on the error text.
 */
package ui.vote_comment_detail

import http.api.BaseResponse
import http.api.QueryData

class RequestConfigurer(
    private val onSuccess: (String) -> Unit,
    private val onFail: (String) -> Unit
) : (QueryData<String>) -> Unit {
    override fun invoke(queryData: QueryData<String>) {
        configure(queryData)
    }

    private fun configure(query: QueryData<String>) {
        // A null success string becomes "0", so onSuccess never receives null.
        query.setOnSuccessFun { s: String?, _: BaseResponse<String> ->
            this.onSuccess(s ?: "0")
        }
        query.setOnFailFun { error: String, _: Int ->
            this.onFail(error)
        }
    }
}
