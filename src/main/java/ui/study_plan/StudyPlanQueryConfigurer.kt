/*
 * Installs a success handler on a study-plan query that routes the returned courses into the view
 * model's planLiveData.
 */
package ui.study_plan

internal class StudyPlanQueryConfigurer(
    val viewModel: StudyPlanViewModel,
) : (http.api.QueryData<List<model.StudyCourse>>) -> Unit {
    override fun invoke(query: http.api.QueryData<List<model.StudyCourse>>) {
        configureStudyPlanQuery(query)
    }

    private fun configureStudyPlanQuery(query: http.api.QueryData<List<model.StudyCourse>>) {
        query.setOnSuccessFun(StudyPlanResponseHandler(this))
    }
}
