/*
 * Marks dates on the activity's calendar view by passing it the key-to-calendar map.
 */
package ui.study_plan

import com.briteria.main.R

internal class SchemeDatesAdder(private val activity: StudyPlanActivity) :
    (HashMap<String, com.haibin.calendarview.Calendar>) -> Unit {
    override fun invoke(calendars: HashMap<String, com.haibin.calendarview.Calendar>) {
        addSchemeDates(calendars)
    }

    private fun addSchemeDates(calendars: HashMap<String, com.haibin.calendarview.Calendar>) {
        // The view is looked up on every call, so this must run only after the activity's layout
        // containing calendarView is set.
        activity.findViewById<com.haibin.calendarview.CalendarView>(R.id.calendarView)
            .addSchemeDate(calendars)
    }
}
