/*
 * Installs success and failure handlers on a query with a string result, sending results to
 * onSuccess and failure messages to onError.
 */
package ui.single_vote

import http.api.QueryData

internal class StringActionQueryConfig(
    val onSuccess: (String) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<String>) -> Unit {
    override fun invoke(query: QueryData<String>) {
        query.setOnSuccessFun(StringActionSuccessHandler(this))
        query.setOnFailFun(StringActionErrorHandler(this))
    }
}
