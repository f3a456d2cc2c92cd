/*
 * Supplies the year of a nullable calendar, or null without one.
 */
package ui.study_plan

internal class CalendarYear(
    private val calendar: com.haibin.calendarview.Calendar?,
) : () -> Int? {
    override fun invoke(): Int? = calendar?.year
}
