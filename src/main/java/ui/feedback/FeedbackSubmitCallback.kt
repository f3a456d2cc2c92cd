/*
 * Turns two plain callbacks into a handler that, given a query, wires its success to the
 * no-argument callback and its failure message to the string callback.
 */
package ui.feedback

import http.api.QueryData

internal class FeedbackSubmitCallback(
    private val submitSuc: (() -> Unit),
    private val submitFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(query: QueryData<Any>) {
        onQueryResult(query)
    }

    private fun onQueryResult(query: QueryData<Any>) {
        // Both success arguments are discarded; only the fact of success reaches the caller.
        query.setOnSuccessFun { _, _ ->
            submitSuc.invoke()
        }
        query.setOnFailFun { msg, _ ->
            submitFail.invoke(msg)
        }
    }
}
