/*
 * Registers success and fail handlers on a query. Both handlers keep a reference back to this
 * configurer, so they read its view model and callbacks when the response arrives. Invoking it
 * only sets callbacks and sends nothing.
 */
package ui.job_training_question

import http.api.QueryData
import model.FoodCourse
import model.JobTrainingQuestionInfo

internal class QueryConfigurer(
    val viewModel: JobTrainingQuestionViewModel,
    val onComplete: () -> Unit,
    val onCourseLoaded: (FoodCourse?) -> Unit,
): (QueryData<JobTrainingQuestionInfo>) -> Unit {
    override fun invoke(queryData: QueryData<JobTrainingQuestionInfo>) {
        configure(queryData)
    }

    private fun configure(queryData: QueryData<JobTrainingQuestionInfo>) {
        queryData.setOnSuccessFun(QuerySuccessHandler(this))
        queryData.setOnFailFun(QueryFailHandler(this))
    }
}
