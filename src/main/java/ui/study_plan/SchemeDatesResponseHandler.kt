/*
 * Turns the date strings from a successful query into calendars keyed by their string form and
 * passes the map to the configurer's callback.
 */
package ui.study_plan

internal class SchemeDatesResponseHandler(
    private val owner: SchemeDatesQueryConfigurer,
) : (List<String>?, http.api.BaseResponse<List<String>>) -> Unit {
    override fun invoke(dates: List<String>?, response: http.api.BaseResponse<List<String>>) {
        parseSchemeDates(dates, response)
    }

    private fun parseSchemeDates(dates: List<String>?, response: http.api.BaseResponse<List<String>>) {
        // A null or empty date list produces an empty map, which is still passed on.
        val date = HashMap<String, com.haibin.calendarview.Calendar>()
        dates?.forEach {
            val year = owner.viewModel.getYearFormStr(it)
            val month = owner.viewModel.getMonthFormStr(it)
            val day = owner.viewModel.getDayFormStr(it)
            val calendar = owner.viewModel.getSchemeCalendar(year, month, day)
            // Dates whose calendars share a string form collapse into one entry.
            date[calendar.toString()] = calendar
        }
        owner.callback.invoke(date)
    }
}
