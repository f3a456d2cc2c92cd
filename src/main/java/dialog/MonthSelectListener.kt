package dialog

import widget.WheelView

/**
 * Month wheel of the year-month picker: remembers the chosen month.
 */
internal class MonthSelectListener(private val dialog: YearMonthSelectDialog) : WheelView.OnSelectListener {
    override fun onSelect(text: String, index: Int) {
        dialog.selectedMonthIndex = index
    }
}
