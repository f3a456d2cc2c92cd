/*
 * Sets up a two-button dialog warning that some questions are unfinished; confirming still calls
 * the activity's handInPaper to hand in.
 */
package ui.question

import widget.TipTwoDialog

/**
 * 确认交卷提示
 */
internal class UnfinishedHandInDialogInit(private val activity: QuestionActivity) :
    (TipTwoDialog) -> Unit {
    override fun invoke(it: TipTwoDialog) {
        it.apply {
            setContent("您还有未完成的题目，是否交卷？")
            setLeftText("取消")
            setRightText("确认")
            setOkFun { activity.handInPaper() }
        }
    }
}
