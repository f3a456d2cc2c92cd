/*
 * Sets up a QueryData so that success calls the stored onSuccess without any payload and failure
 * passes only the message to onFail.
 */
package ui.course_collect

import http.api.QueryData

class CollectListRequestWrapper(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<Any>) {
        // The success handler gets the wrapper itself, so its callbacks are read when a response
        // arrives.
        queryData.onSuccessFun = CollectListSuccessHandler(this)
        queryData.onFailFun = CollectListErrorHandler(this)
    }
}
