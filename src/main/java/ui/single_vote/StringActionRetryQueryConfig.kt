/*
 * Wires the query the same way as StringActionQueryConfig but with its own handler classes. A null
 * result reaches onSuccess as "0".
 */
package ui.single_vote

import http.api.QueryData

internal class StringActionRetryQueryConfig(
    val onSuccess: (String) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<String>) -> Unit {
    override fun invoke(query: QueryData<String>) {
        query.setOnSuccessFun(StringActionRetrySuccessHandler(this))
        query.setOnFailFun(StringActionRetryErrorHandler(this))
    }
}
