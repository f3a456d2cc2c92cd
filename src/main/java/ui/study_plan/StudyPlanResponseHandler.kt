/*
 * Success callback for the study-plan query that gives planLiveData's setValueProperty a
 * CourseListReplacer built from the returned courses.
 */
package ui.study_plan

internal class StudyPlanResponseHandler(
    private val owner: StudyPlanQueryConfigurer,
) : (List<model.StudyCourse>?, http.api.BaseResponse<List<model.StudyCourse>>) -> Unit {
    override fun invoke(courses: List<model.StudyCourse>?, response: http.api.BaseResponse<List<model.StudyCourse>>) {
        handlePlanResponse(courses, response)
    }

    private fun handlePlanResponse(courses: List<model.StudyCourse>?, response: http.api.BaseResponse<List<model.StudyCourse>>) {
        // A null course list is passed as is, and the replacer then leaves the list empty after
        // clearing it.
        owner.viewModel.planLiveData.setValueProperty(CourseListReplacer(courses))
    }
}
