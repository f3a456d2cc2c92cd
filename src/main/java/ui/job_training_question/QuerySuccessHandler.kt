/*
 * On success, hands the possibly null info to the view model first, then runs the completion
 * callback, and last passes on the info's food course, which is null whenever the info is null.
 */
package ui.job_training_question

import http.api.BaseResponse
import model.JobTrainingQuestionInfo

internal class QuerySuccessHandler(private val query: QueryConfigurer): (JobTrainingQuestionInfo?, BaseResponse<JobTrainingQuestionInfo>) -> Unit {
    override fun invoke(info: JobTrainingQuestionInfo?, response: BaseResponse<JobTrainingQuestionInfo>) = onSuccess(info, response)

    private fun onSuccess(info: JobTrainingQuestionInfo?, response: BaseResponse<JobTrainingQuestionInfo>) {
        query.viewModel.getInfoSuc(info)
        query.onComplete()
        query.onCourseLoaded(info?.foodCourse)
    }
}
