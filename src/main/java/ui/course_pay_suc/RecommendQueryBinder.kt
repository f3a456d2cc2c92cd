/*
 * Attaches handlers to a course search query: on success, list items are built for the view model,
 * and on failure the shared toast shows the error.
 */
package ui.course_pay_suc

import http.api.QueryData
import model.OnLineCourse

internal class RecommendQueryBinder(internal val viewModel: CoursePaySucViewModel) {
  fun bindHandlers(http: QueryData<OnLineCourse>) {
    http.onSuccessFun = RecommendListBuilder(this)::onRecommendLoaded
    http.onFailFun = PaySucErrorToast.instance::showError
  }
}
