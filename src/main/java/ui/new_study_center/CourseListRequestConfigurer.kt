/*
 * Sets up the course-list query so that success goes to CourseListLoadedHandler, which updates the
 * view model, and failure shows a toast.
 */
package ui.new_study_center

import http.api.QueryData
import model.CourseInfo

class CourseListRequestConfigurer(val viewModel: NewStudyCenterViewModel) :
    (QueryData<List<CourseInfo>>) -> Unit {
    override fun invoke(it: QueryData<List<CourseInfo>>) {
        configure(it)
    }

    /**
     * The loaded handler keeps this configurer so it can reach its viewModel later.
     */
    fun configure(it: QueryData<List<CourseInfo>>) {
        it.apply {
            onSuccessFun = CourseListLoadedHandler(this@CourseListRequestConfigurer)
            onFailFun = ToastErrorHandler()
        }
    }
}
