/*
 * Prepares a course detail QueryData by attaching a success handler and a fail handler. Both
 * handlers keep this configurer, so a loaded course reaches onItemClick and an error message
 * reaches onError.
 */
package ui.staff_training

import http.api.QueryData

import model.CourseDetail

class CourseDetailRequestConfigurer(
    val onItemClick: (Int, String, String, String) -> Unit,
    val onError: (String) -> Unit
) : (QueryData<CourseDetail>) -> Unit {

    override fun invoke(query: QueryData<CourseDetail>) {
        configureCourseDetailRequest(query)
    }

    private fun configureCourseDetailRequest(
        query: QueryData<CourseDetail>
    ) {
        query.onSuccessFun = CourseDetailSuccessHandler(this)
        query.onFailFun = CourseDetailFailHandler(this)
    }
}
