/*
 * Sets up a DateSelectDialog for the entry date by giving it a title and a callback that shows the
 * picked date.
 */
package ui.work_experience

import dialog.DateSelectDialog

class EntryDateDialogInit(
    val activity: WorkExperienceActivity
) : (DateSelectDialog) -> Unit {

    override fun invoke(it: DateSelectDialog) {
        configureEntryDialog(it)
    }

    private fun configureEntryDialog(it: DateSelectDialog) {
        it.setTitle("入职时间")
        // The callback gets this object so it can reach activity.
        it.setDateSelectedFun(EntryDateCallback(this))
    }
}
