/*
 * Builds a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.create_resume

import widget.LoadingDialog

private class LoadingDialogProvider(private val activity: CreateResumeActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
