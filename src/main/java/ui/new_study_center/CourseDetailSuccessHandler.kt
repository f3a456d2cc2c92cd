/*
 * Turns a course-detail response into plain values for onCourseDetail, filling in defaults for
 * null fields and mapping the numeric type to a display label.
 */
package ui.new_study_center

import http.api.BaseResponse
import model.CourseDetail

class CourseDetailSuccessHandler(val owner: CourseDetailRequestConfigurer) :
    (CourseDetail?, BaseResponse<CourseDetail>) -> Unit {
    override fun invoke(it: CourseDetail?, response: BaseResponse<CourseDetail>) {
        handleCourseDetail(it, response)
    }

    /**
     * A null detail skips the callback entirely; otherwise null fields become 0 or empty text.
     * Type 1 maps to the live label, and any other value maps to the video label, including a null
     * type, which becomes 0.
     */
    fun handleCourseDetail(it: CourseDetail?, response: BaseResponse<CourseDetail>) {
        it?.apply {
            owner.onCourseDetail(courseId ?: 0,courseName ?:"",courseCover ?: "",(if ((type ?: 0) == 1) "直播" else "视频"))
        }
    }
}
