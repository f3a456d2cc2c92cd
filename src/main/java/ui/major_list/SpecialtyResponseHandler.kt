/*
 * Handles a successful specialty page. It clears the failure flag so the next request moves on to
 * the next page, then merges the rows into the view model's list. It reports whether the list now
 * holds every specialty.
 */
package ui.major_list

import http.api.BaseResponse
import model.SchoolSpecialtyResp
import model.SpecialtyDetail

/**
 * 专业列表响应处理器
 * @param request 学校专业请求配置器
 */
class SpecialtyResponseHandler(val request: SpecialtyRequestConfigurer) :
    (SchoolSpecialtyResp?, BaseResponse<SchoolSpecialtyResp>) -> Unit {

    override fun invoke(
        schoolSpecialtyResp: SchoolSpecialtyResp?,
        response: BaseResponse<SchoolSpecialtyResp>
    ) {
        request.viewModel.lastPageFailed = false
        request.viewModel.dataLiveData.setValueProperty(
            SpecialtyListUpdater(this, schoolSpecialtyResp))
        val list: List<SpecialtyDetail>? = request.viewModel.dataLiveData.value
        // The list counts as complete when the merged size equals the server total. For example,
        // 40 rows against a total of 40 gives true.
        val isComplete = list?.size == schoolSpecialtyResp?.total
        request.onComplete(isComplete)
    }
}
