/*
 * Creates a new LoadingDialog on the activity's context each time it is called.
 */
package ui.answer_card

import widget.LoadingDialog

/** 创建活动的LoadingDialog */
internal class LoadingDialogProvider(private val activity: AnswerCardActivity) : () -> LoadingDialog {
    override fun invoke() = LoadingDialog(activity.context)
}
