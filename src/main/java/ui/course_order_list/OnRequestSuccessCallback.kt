/*
 * On success, ignores the returned data and response and only triggers the configurator's refresh
 * handler.
 */
package ui.course_order_list

import http.api.BaseResponse

internal class OnRequestSuccessCallback(val parent: CourseOrderListRequestConfigurator):(Any?,BaseResponse<Any?>)->Unit {

    override fun invoke(p1: Any?, p2: BaseResponse<Any?>) {
        onSuccess(p1, p2)
    }

    private fun onSuccess(data: Any?, response: BaseResponse<Any?>?) {
        parent.onRefresh()
    }

}
