package ui.employment_collect.company

import http.api.BaseResponse
import http.api.QueryData
import model.CompanyListResp

class CompanyListRequestConfig(
    val viewModel: CompanyViewModel,
    val page: Int,
    val onSuccess: ((Boolean) -> Unit),
    val onComplete: (() -> Unit),
    val onError: ((String) -> Unit)
) : (QueryData<CompanyListResp>) -> Unit {
    override fun invoke(queryData: QueryData<CompanyListResp>) = configure(queryData)
    fun configure(queryData: QueryData<CompanyListResp>) {
        // Only the success callback is assigned here. Failure handling stays with whatever
        // queryData already had.
        queryData.onSuccessFun = OnListSuccessHandler(this,queryData)
    }
}
