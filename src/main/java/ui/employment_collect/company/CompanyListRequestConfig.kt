package ui.employment_collect.company

import http.api.BaseResponse
import http.api.QueryData
import model.CompanyListResp

class CompanyListRequestConfig(
    private val viewModel: CompanyViewModel,
    private val page: Int,
    private val onSuccess: ((CompanyListResp?) -> Unit),
    private val onComplete: (() -> Unit),
    private val onError: ((String) -> Unit)
) {
    fun configure(queryData: QueryData<CompanyListResp>) {
        // Only the success callback is assigned here. Failure handling stays with whatever
        // queryData already had.
        queryData.onSuccessFun = OnListSuccessHandler(this,queryData)
    }
    
    private class OnListSuccessHandler(
        private val config: CompanyListRequestConfig,
        private val queryData: QueryData<CompanyListResp>
    ) : (CompanyListResp?, BaseResponse<CompanyListResp>) -> Unit {

        /**
         * Data may be null. onComplete always runs after onSuccess, never before.
         */
        override fun invoke(data: CompanyListResp?, response: BaseResponse<CompanyListResp>) {
            config.onSuccess.invoke(data)
            config.onComplete.invoke()
        }
    }
}
