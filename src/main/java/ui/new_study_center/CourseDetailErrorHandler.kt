/*
 * Builds the failure callback for the course-detail query, which forwards only the message text to
 * the configurer's onError callback.
 */
package ui.new_study_center

/**
 * Passes the message to owner.onError and drops the numeric code.
 */
class CourseDetailErrorHandler(val owner: CourseDetailRequestConfigurer) : (String, Int) -> Unit {
    override fun invoke(it: String, code: Int) {
        handleError(it, code)
    }

    fun handleError(it: String, code: Int) {
        owner.onError(it)
    }
}
