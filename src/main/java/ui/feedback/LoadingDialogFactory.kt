/*
 * Creates a new LoadingDialog on the feedback activity's context each time it is invoked.
 */
package ui.feedback

import widget.LoadingDialog

/**
 * 加载进度框工厂
 */
class LoadingDialogFactory(private val activity: FeedBackActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
