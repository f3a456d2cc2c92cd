/*
 * Failure callback for a course-detail query that forwards the message to the configurer's onError
 * and drops the numeric code.
 */
package ui.study_plan

internal class CourseDetailErrorHandler(
    private val owner: CourseDetailQueryConfigurer,
) : (String, Int) -> Unit {
    override fun invoke(error: String, code: Int) {
        handleCourseDetailError(error, code)
    }

    private fun handleCourseDetailError(error: String, code: Int) {
        owner.onError.invoke(error)
    }
}
