/*
 * Returns the month of whatever calendar the shared reference holds at call time, throwing if it
 * holds null.
 */
package ui.study_plan

internal class CalendarMonthOfRef(
    private val calendarRef: kotlin.jvm.internal.Ref.ObjectRef<out com.haibin.calendarview.Calendar?>,
) : () -> Int {
    override fun invoke(): Int = calendarRef.element!!.month
}
