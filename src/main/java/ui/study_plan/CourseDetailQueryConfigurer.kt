/*
 * Attaches success and failure callbacks to a course-detail query.
 */
package ui.study_plan

/**
 * Both handlers keep a reference to this configurer and reach the caller only through its
 * onCourseSelected and onError functions.
 */
internal class CourseDetailQueryConfigurer(
    val onCourseSelected: (Int, String, String, String) -> Unit,
    val onError: (String) -> Unit,
) : (http.api.QueryData<model.CourseDetail>) -> Unit {
    override fun invoke(query: http.api.QueryData<model.CourseDetail>) {
        configureCourseDetailQuery(query)
    }

    private fun configureCourseDetailQuery(query: http.api.QueryData<model.CourseDetail>) {
        query.setOnSuccessFun(CourseDetailSuccessHandler(this))
        query.setOnFailFun(CourseDetailErrorHandler(this))
    }
}
