package ui.major_list_1

import http.api.BaseResponse
import model.SpecialtyListInfo

class SpecialtyListResponseHandler(val context: SpecialtySearchRequest) : Function2<SpecialtyListInfo?, BaseResponse<SpecialtyListInfo>, Unit> {

    override fun invoke(info: SpecialtyListInfo?, rsp: BaseResponse<SpecialtyListInfo>) {
        onResponse(info, rsp)
    }

    fun onResponse(info: SpecialtyListInfo?, rsp: BaseResponse<SpecialtyListInfo>) {
        // The appender edits the list first, so the size read next includes this page.
        context.viewModel.contentLivaData.setValueProperty(SpecialtyListAppender(this, info))
        val current = context.viewModel.contentLivaData.value
        // Loading is complete once the local list holds as many items as the server reports.
        val isComplete = current?.size == info?.total
        // For example, 20 items held with a total of 20 marks loading complete.
        context.loadDataSuccess.invoke(isComplete)
    }
}
