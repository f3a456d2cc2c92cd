/*
 * Configures an exam-over dialog so that its hand-in function runs HandInAction, which hands in
 * the paper.
 */
package ui.question

import dialog.ExamOverDialog

internal class HandInDialogSetup(val owner: ExamOverDialogShower) : (ExamOverDialog) -> Unit {
    override fun invoke(p1: ExamOverDialog) {
        p1.handInFun = HandInAction(this)
    }

}
