/*
 * Delivers the loaded order detail to the configurer's onSuccess.
 */
package ui.course_order_detail

import http.api.BaseResponse

import model.CourseOrderDetail

/**
 * 详情请求成功回调, 数据非空时交给 onSuccess
 */
internal class DetailSuccessCallback(
        private val configurer: OrderDetailQueryConfigurer
) : (CourseOrderDetail?, BaseResponse<CourseOrderDetail>) -> Unit {

    override fun invoke(detail: CourseOrderDetail?, response: BaseResponse<CourseOrderDetail>) {
        // Null data runs neither onSuccess nor onFail, so the caller gets no callback at all.
        if (detail != null) {
            configurer.onSuccess(detail)
        }
    }

}
