package dialog

import java.util.Calendar
import kotlinx.android.synthetic.main.dialog_year_month_select.*
import widget.WheelView

/**
 * Year wheel of the year-month picker: the current year offers months up to now, other years all
 * twelve ("至今" keeps the list as it is).
 */
internal class YearSelectListener(private val dialog: YearMonthSelectDialog) : WheelView.OnSelectListener {
    override fun onSelect(text: String, index: Int) {
        if (dialog.selectedYearIndex == index) {
            return
        }
        dialog.selectedYearIndex = index
        val year = text.toIntOrNull() ?: return
        val calendar = Calendar.getInstance()
        val maxMonth = if (year == calendar.get(Calendar.YEAR)) calendar.get(Calendar.MONTH) + 1 else 12
        dialog.initMonthDayList(maxMonth)
        if (dialog.selectedMonthIndex >= maxMonth) {
            dialog.selectedMonthIndex = maxMonth - 1
        }
        dialog.month_wheel.setData(dialog.months)
        dialog.month_wheel.setDefault(dialog.selectedMonthIndex)
    }
}
