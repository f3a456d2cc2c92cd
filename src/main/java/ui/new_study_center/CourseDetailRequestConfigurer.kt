/*
 * Sets up a course-detail query so that a successful result and a failure each go to one of the
 * two callbacks passed in. Both handlers keep a reference to this configurer and read its
 * callbacks when they run, so they follow whatever owner they were built with.
 */
package ui.new_study_center

import http.api.QueryData
import model.CourseDetail

class CourseDetailRequestConfigurer(
    val onCourseDetail: (courseId: Int, courseName: String, courseCover: String, type: String) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<CourseDetail>) -> Unit {
    override fun invoke(it: QueryData<CourseDetail>) {
        configure(it)
    }

    /**
     * Replaces any success and failure handlers the query already held.
     */
    fun configure(it: QueryData<CourseDetail>) {
        it.apply {
            onSuccessFun = CourseDetailSuccessHandler(this@CourseDetailRequestConfigurer)
            onFailFun = CourseDetailErrorHandler(this@CourseDetailRequestConfigurer)
        }
    }
}
