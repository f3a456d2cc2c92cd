/*
 * Turns a successful list response into an update of the view model's content list.
 */
package ui.course_collect

import http.api.BaseResponse

import model.CourseCollectResp

class CollectListResponseHandler(
    val parent: CollectListRequest
) : (CourseCollectResp?, BaseResponse<CourseCollectResp>) -> Unit {

    override fun invoke(resp: CourseCollectResp?, response: BaseResponse<CourseCollectResp>) {
        onResponse(resp, response)
    }

    private fun onResponse(resp: CourseCollectResp?, response: BaseResponse<CourseCollectResp>) {
        // A CollectListUpdater is built with resp and handed to contentLivaData.setValueProperty,
        // which gives it the MutableList to refill.
        parent.viewModel.contentLivaData.setValueProperty(CollectListUpdater(this, resp))
    }
}
