/*
 * Wires up a company-list query. Success goes through a response handler, and failure goes through
 * an error handler. Both handlers read the view model, page and callbacks held here.
 */
package ui.employment_search.company

import http.api.QueryData
import model.CompanyListResp

internal class CompanyListRequestConfigurer(
    val viewModel: CompanyViewModel,
    val page: Int,
    val loadDataSuccess: (Boolean) -> Unit,
    val loadDataFail: (String) -> Unit
) : (QueryData<CompanyListResp>) -> Unit {
    override fun invoke(queryData: QueryData<CompanyListResp>) {
        queryData.setOnSuccessFun(CompanyListResponseHandler(this))
        queryData.setOnFailFun(CompanyListErrorHandler(this))
    }
}
