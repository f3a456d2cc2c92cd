/*
 * Fits a QueryData request with success and failure handlers that forward to the onSuccess and
 * onFailure lambdas given here.
 */
package ui.work_experience

import http.api.QueryData

class RetryRequestConfig(
    val onSuccess: () -> Unit,
    val onFailure: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(http: QueryData<Any>) {
        configureRequest(http)
    }

    private fun configureRequest(http: QueryData<Any>) {
        // Both handlers keep this config as owner, so the lambdas are read when a result arrives.
        http.setOnSuccessFun(RetrySuccessHandler(this))
        http.setOnFailFun(RetryFailureHandler(this))
    }
}
