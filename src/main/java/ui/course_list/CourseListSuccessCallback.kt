/*
 * Adapts the two-argument success callback to successFun by forwarding only the CourseScreenInfo,
 * which may be null, and dropping the BaseResponse.
 */
package ui.course_list

import http.api.BaseResponse
import model.CourseScreenInfo

/**
 * 课程列表请求成功回调：触发外部 successFun。
 */
internal class CourseListSuccessCallback(private val request: CourseListRequest) :
    ((CourseScreenInfo?, BaseResponse<CourseScreenInfo>) -> Unit) {
    override fun invoke(screenInfo: CourseScreenInfo?, baseResponse: BaseResponse<CourseScreenInfo>) =
        request.successFun.invoke(screenInfo)
}
