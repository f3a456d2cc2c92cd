/*
 * Builds a new loading dialog bound to the activity's context on every call.
 */
package ui.message

import widget.LoadingDialog

class LoadingDialogFactory(val activity: MessageActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
