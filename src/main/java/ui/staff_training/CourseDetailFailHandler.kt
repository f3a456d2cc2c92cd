/*
 * Course detail query failure callback: passes the error message to the configurer's onError and
 * ignores the numeric code.
 */
package ui.staff_training

class CourseDetailFailHandler(
    private val parent: CourseDetailRequestConfigurer
) : (String, Int) -> Unit {

    override fun invoke(error: String, code: Int) {
        onCourseDetailFail(error, code)
    }

    private fun onCourseDetailFail(error: String, code: Int) {
        parent.onError(error)
    }
}
