/*
 * Passes a successful company-list response to the view model's list through an appender, which
 * merges the page and checks whether the list is complete.
 */
package ui.employment_search.company

import http.api.BaseResponse
import model.CompanyListResp

internal class CompanyListResponseHandler(val owner: CompanyListRequestConfigurer) :
    (CompanyListResp?, BaseResponse<CompanyListResp>) -> Unit {
    override fun invoke(
        postListResp: CompanyListResp?,
        response: BaseResponse<CompanyListResp>
    ) {
        owner.viewModel.contentLivaData.setValueProperty(CompanyListAppender(this, postListResp))
    }
}
