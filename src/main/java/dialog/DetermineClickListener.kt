package dialog

import android.view.View

/**
 * 确定 of the year-month picker: passes "yyyy-MM" (or "至今" when that row is chosen) to
 * dateSelectedFun and closes the dialog.
 */
internal class DetermineClickListener(private val dialog: YearMonthSelectDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val date = if (dialog.isAddNow && dialog.selectedYearIndex == 0) "至今" else dialog.getSelectDate()
        dialog.dateSelectedFun?.invoke(date)
        dialog.dismiss()
    }
}
