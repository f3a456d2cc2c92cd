/*
 * Builds a new loading dialog from the activity's context each time it is invoked.
 */
package ui.input_code

import widget.LoadingDialog

class InputCodeLoadingDialogFactory(private val activity: InputCodeActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog{
        return LoadingDialog(activity.context)
    }
}
