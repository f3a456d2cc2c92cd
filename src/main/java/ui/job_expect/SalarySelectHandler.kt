/*
 * Prepares a salary select dialog so that a picked range goes to a SalaryRangeHandler, which
 * reaches back to this activity.
 */
package ui.job_expect

import dialog.SalarySelectDialog

internal class SalarySelectHandler(val activity: JobExpectActivity) :
    (SalarySelectDialog) -> Unit {

    override operator fun invoke(dialog: SalarySelectDialog) {
        setupSalaryDialog(dialog)
    }

    fun setupSalaryDialog(dialog: SalarySelectDialog) {
        dialog.selectedFun = SalaryRangeHandler(this)
    }
}
