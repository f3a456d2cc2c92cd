/*
 * Creates a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.multiple_vote

import widget.LoadingDialog

/**
 * 加载中对话框工厂
 */
class LoadingDialogFactory(private val activity: MultipleVoteActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }

}
