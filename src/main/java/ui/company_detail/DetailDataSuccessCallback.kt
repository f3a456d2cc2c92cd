/*
 * Success callback that forwards only the parsed CompanyDetail, possibly null, to owner.onSuccess,
 * ignoring the full response.
 */
package ui.company_detail

import http.api.BaseResponse

import model.CompanyDetail

class DetailDataSuccessCallback(private val owner: HttpCallbackBinder) :
        (CompanyDetail?, BaseResponse<CompanyDetail>) -> Unit {

    override fun invoke(jobDetail: CompanyDetail?, response: BaseResponse<CompanyDetail>) {
        owner.onSuccess(jobDetail)
    }
}
