/*
 * Sets up a two-button dialog asking whether to leave the exam. Confirming calls the activity's
 * handInPaperUnusual, and no cancel handler is set here.
 */
package ui.question

import widget.TipTwoDialog

/** 退出确认对话框 setup 实现 */
internal class ExitDialogSetup(private val activity: QuestionActivity) : (TipTwoDialog) -> Unit {
    override fun invoke(dialog: TipTwoDialog) {
        dialog.setContent("是否退出考试？退出后会暂时保存做题记录")
        dialog.setLeftText("取消")
        dialog.setRightText("确认")
        dialog.setOkFun { activity.handInPaperUnusual() }
    }
}
