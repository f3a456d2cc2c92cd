/*
 * Sets up a pay-free QueryData so that success calls onSuccess without a payload and failure
 * passes only the message to onFail.
 */
package ui.course_detail

import http.api.QueryData

class PayFreeRequestWrapper(
    val onSuccess: () -> Unit,
    val onFail: (String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(queryData: QueryData<Any>) {
        configureRequest(queryData)
    }

    private fun configureRequest(queryData: QueryData<Any>) {
        queryData.onSuccessFun = PayFreeSuccessHandler(this)
        queryData.onFailFun = PayFreeErrorHandler(this)
    }
}
