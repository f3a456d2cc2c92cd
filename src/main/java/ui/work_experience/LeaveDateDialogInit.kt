/*
 * Sets up a DateSelectDialog for the leave date with a title and setAddNow enabled, then attaches
 * a callback that shows the picked date.
 */
package ui.work_experience

import dialog.DateSelectDialog

class LeaveDateDialogInit(
    val activity: WorkExperienceActivity
) : (DateSelectDialog) -> Unit {

    override fun invoke(it: DateSelectDialog) {
        configureLeaveDialog(it)
    }

    private fun configureLeaveDialog(it: DateSelectDialog) {
        it.setTitle("离职时间")
        it.setAddNow(true)
        it.setDateSelectedFun(LeaveDateCallback(this))
    }
}
