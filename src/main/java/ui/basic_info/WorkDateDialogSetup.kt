/*
 * Sets the work start title on a year-month dialog and makes the chosen date fill the work date
 * row.
 */
package ui.basic_info

import dialog.YearMonthSelectDialog

internal class WorkDateDialogSetup(val activity: BasicInfoActivity) : (YearMonthSelectDialog) -> Unit {
    override fun invoke(dialog: YearMonthSelectDialog) {
        dialog.title = "开始工作时间"
        dialog.dateSelectedFun = WorkDateSelected(this)
    }
}
