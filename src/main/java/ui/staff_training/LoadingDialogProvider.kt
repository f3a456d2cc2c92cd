/*
 * Creates a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.staff_training

import widget.LoadingDialog

class LoadingDialogProvider(
    private val activity: StaffTrainingActivity
) : () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
