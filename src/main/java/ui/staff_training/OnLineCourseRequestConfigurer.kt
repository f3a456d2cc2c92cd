/*
 * Prepares a course list QueryData for one page by attaching success and fail handlers. The
 * handlers read the view model, page and callbacks back from this configurer.
 */
package ui.staff_training

import http.api.QueryData

import model.OnLineCourse

class OnLineCourseRequestConfigurer(
    val viewModel: StaffTrainingViewModel,
    val page: Int,
    val onComplete: (Boolean) -> Unit,
    val onFinish: () -> Unit,
    val onError: (String) -> Unit
) : (QueryData<OnLineCourse>) -> Unit {

    override fun invoke(query: QueryData<OnLineCourse>) {
        configureCourseListRequest(query)
    }

    private fun configureCourseListRequest(
        query: QueryData<OnLineCourse>
    ) {
        query.onSuccessFun = OnLineCourseSuccessHandler(this)
        query.onFailFun = OnLineCourseFailHandler(this)
    }
}
