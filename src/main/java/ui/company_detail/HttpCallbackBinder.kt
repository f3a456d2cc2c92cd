/*
 * Attaches success and failure callbacks to a company-detail query; both wrap this binder, so
 * results reach its onSuccess and onFail.
 */
package ui.company_detail

import http.api.QueryData
import model.CompanyDetail

class HttpCallbackBinder(
    val onSuccess: (Any?) -> Unit,
    val onFail: (String) -> Unit
) : Function1<QueryData<CompanyDetail>, Unit> {

    override fun invoke(queryData: QueryData<CompanyDetail>) {
        queryData.setOnSuccessFun(DetailDataSuccessCallback(this))
        queryData.setOnFailFun(ErrorForwarder(this))
    }

}
