/*
 * When invoked on a QueryData, attaches success and failure callbacks that route back to this
 * binder's two lambdas; response data and error codes are discarded.
 */
package ui.company_detail

import http.api.QueryData

class DetailRequestBinder(
        val onSuccessCallback: () -> Unit,
        val onFailCallback: (message: String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(qData: QueryData<Any>) {
        bindRequest(qData)
    }

    private fun bindRequest(qData: QueryData<Any>) {
        qData.setOnSuccessFun(DetailSuccessCallback(this))
        qData.setOnFailFun(DetailFailCallback(this))
    }
}
