/*
 * Configures a course-list query so that success passes the CourseScreenInfo to successFun and
 * failure shows the error text as a toast.
 */
package ui.course_list

import http.api.QueryData
import model.CourseScreenInfo

/**
 * 课程列表请求配置器：给 QueryData 设置成功回调和失败回调（Toast 提示）。
 */
internal class CourseListRequest(val successFun: (CourseScreenInfo?) -> Unit) :
    ((QueryData<CourseScreenInfo>) -> Unit) {
    override fun invoke(query: QueryData<CourseScreenInfo>) {
        query.onSuccessFun = CourseListSuccessCallback(this)
        query.onFailFun = ShowErrorToast
    }
}
