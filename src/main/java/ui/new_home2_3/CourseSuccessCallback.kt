/*
 * Splits a course response into its free and online lists and hands each list to the matching
 * owner callback, free courses first.
 */
package ui.new_home2_3

import http.api.BaseResponse
import model.TopCourseResponse

/**
 * 课程数据获取成功回调
 */
class CourseSuccessCallback(private val owner: CourseRequestBlock) : (TopCourseResponse?, BaseResponse<TopCourseResponse>) -> Unit {
    override fun invoke(t: TopCourseResponse?, u: BaseResponse<TopCourseResponse>) {
        handleSuccess(t, u)
    }

    private fun handleSuccess(t: TopCourseResponse?, u: BaseResponse<TopCourseResponse>) {
        // A null response or a null list becomes an empty list, so both callbacks run on every
        // success.
        owner.onFreeCourse(t?.freeCourse ?: arrayListOf())
        owner.onOnlineCourse(t?.onlineCourse ?: arrayListOf())
    }
}
