/*
 * Sets the birth date title on a date dialog and makes the selected date fill the birthday row.
 */
package ui.basic_info

import dialog.DateSelectDialog

internal class BirthdayDialogSetup(val activity: BasicInfoActivity) : (DateSelectDialog) -> Unit {
    override fun invoke(dialog: DateSelectDialog) {
        dialog.title = "出生日期"
        dialog.dateSelectedFun = BirthdaySelected(this)
    }
}
