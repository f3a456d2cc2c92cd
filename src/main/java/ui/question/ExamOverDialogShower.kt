/*
 * Shows the exam-over dialog for the owner's activity, passing a setup step that attaches the
 * hand-in action.
 */
package ui.question

import dialog.ExamOverDialog

internal class ExamOverDialogShower(val owner: TimerStartAction) : () -> Unit {
    override fun invoke() {
        ExamOverDialog(owner.activity, HandInDialogSetup(this)).let {
            it.show()
        }
    }

}
