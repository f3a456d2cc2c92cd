/*
 * Sets up a two-button dialog that asks whether to hand in the paper, and calls the activity's
 * handInPaper when the user confirms.
 */
package ui.question

import widget.TipTwoDialog

/**
 * 确认交卷提示
 */
internal class ConfirmHandInDialogInit(private val activity: QuestionActivity) :
    (TipTwoDialog) -> Unit {
    override fun invoke(it: TipTwoDialog) {
        it.apply {
            setContent("是否确认交卷？")
            setLeftText("取消")
            setRightText("确认")
            setOkFun { activity.handInPaper() }
        }
    }

}
