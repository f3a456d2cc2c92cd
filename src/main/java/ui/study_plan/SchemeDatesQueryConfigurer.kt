/*
 * Installs only a success handler on a scheme-date query.
 */
package ui.study_plan

/**
 * The handler uses viewModel to parse each date string and passes the resulting map to callback.
 */
internal class SchemeDatesQueryConfigurer(
    val viewModel: StudyPlanViewModel,
    val callback: (HashMap<String, com.haibin.calendarview.Calendar>) -> Unit,
) : (http.api.QueryData<List<String>>) -> Unit {
    override fun invoke(query: http.api.QueryData<List<String>>) {
        setupSchemeQuery(query)
    }

    private fun setupSchemeQuery(query: http.api.QueryData<List<String>>) {
        query.setOnSuccessFun(SchemeDatesResponseHandler(this))
    }
}
