/*
 * Success callback for the course detail query: turns a non-null CourseDetail into the four
 * arguments of the configurer's onItemClick.
 */
package ui.staff_training

import http.api.BaseResponse

import model.CourseDetail

class CourseDetailSuccessHandler(
    private val parent: CourseDetailRequestConfigurer
) : (CourseDetail?, BaseResponse<CourseDetail>) -> Unit {

    override fun invoke(
        courseInfo: CourseDetail?,
        response: BaseResponse<CourseDetail>
    ) {
        onCourseDetailSuccess(courseInfo, response)
    }

    private fun onCourseDetailSuccess(
        courseInfo: CourseDetail?,
        response: BaseResponse<CourseDetail>
    ) {
        // A null CourseDetail produces no onItemClick call.
        courseInfo?.let { info ->
            val type = if (info.type?.equals(1) == true) {
                "直播"
            } else {
                "视频"
            }

            // Missing fields fall back to 0 or an empty string; a type of 1 selects the first
            // label, and any other or null type selects the second.
            parent.onItemClick(
                info.courseId ?: 0,
                info.courseName ?: "",
                info.courseCover ?: "",
                type
            )
        }
    }
}
