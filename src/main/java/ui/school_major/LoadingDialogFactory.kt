package ui.school_major

import widget.LoadingDialog

// Creates the activity's loading dialog
internal class LoadingDialogFactory(private val activity: SchoolMajorActivity) : () -> LoadingDialog {
    /**
     * Builds a new dialog on each call, bound to the activity's context.
     */
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
