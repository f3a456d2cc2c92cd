/*
 * Success callback for a course-detail query that turns the returned detail into the four values
 * onCourseSelected expects.
 */
package ui.study_plan

internal class CourseDetailSuccessHandler(
    private val owner: CourseDetailQueryConfigurer,
) : (model.CourseDetail?, http.api.BaseResponse<model.CourseDetail>) -> Unit {
    override fun invoke(courseInfo: model.CourseDetail?, response: http.api.BaseResponse<model.CourseDetail>) {
        handleCourseDetail(courseInfo, response)
    }

    /**
     * A null detail goes to onError, so the caller can still dismiss its dialog.
     */
    private fun handleCourseDetail(courseInfo: model.CourseDetail?, response: http.api.BaseResponse<model.CourseDetail>) {
        if (courseInfo == null) {
            owner.onError.invoke("Data未空")
            return
        }
        // A type of 1 picks the first label, and any other value picks the second.
        val courseType = if (courseInfo.type == 1) "直播" else "视频"
        // The fallbacks apply field by field: a null id becomes 0, and a null name or cover
        // becomes an empty string.
        owner.onCourseSelected.invoke(
            courseInfo?.courseId ?: 0,
            courseInfo?.courseName ?: "",
            courseInfo?.courseCover ?: "",
            courseType
        )
    }
}
