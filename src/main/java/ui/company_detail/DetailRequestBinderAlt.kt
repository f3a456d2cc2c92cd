/*
 * When invoked on a QueryData, registers CancelCollectSuccessCallback and
 * CancelCollectErrorCallback built directly from the two given lambdas, rather than routing them
 * through this binder as DetailRequestBinder does.
 */
package ui.company_detail

import http.api.QueryData

class DetailRequestBinderAlt(
        val onSuccessCallback: () -> Unit,
        val onFailCallback: (message: String) -> Unit
) : (QueryData<Any>) -> Unit {

    override fun invoke(qData: QueryData<Any>) {
        bindRequest(qData)
    }

    private fun bindRequest(qData: QueryData<Any>) {
        qData.setOnSuccessFun(CancelCollectSuccessCallback(onSuccessCallback))
        qData.setOnFailFun(CancelCollectErrorCallback(onFailCallback))
    }
}
