/*
 * Builds a new LoadingDialog on the activity's context on every call.
 */
package ui.question

import widget.LoadingDialog

/** 创建 LoadingDialog */
internal class CreateLoadingDialog(private val activity: QuestionActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
