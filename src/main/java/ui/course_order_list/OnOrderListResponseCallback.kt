/*
 * On a successful order-list response, wraps the payload in an updater and passes it to the
 * content live data's setValueProperty; the outer response wrapper is not read.
 */
package ui.course_order_list

import http.api.BaseResponse

import model.CourseOrderListResp

internal class OnOrderListResponseCallback(val parent:CourseOrderListQueryBuilder):(CourseOrderListResp?,BaseResponse<CourseOrderListResp?>?)->Unit  {

    override fun invoke(resp: CourseOrderListResp?, p2: BaseResponse<CourseOrderListResp?>?) {
        onResponse(resp,p2)
    }

    private fun onResponse(resp: CourseOrderListResp?, response: BaseResponse<CourseOrderListResp?>?) {
        parent.viewModel.contentLivaData.setValueProperty(OrderListContentUpdater(this, resp))
    }
}
