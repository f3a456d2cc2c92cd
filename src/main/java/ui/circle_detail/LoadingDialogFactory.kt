package ui.circle_detail

import widget.LoadingDialog

/** Creates the loading dialog for the activity. */
internal class LoadingDialogFactory(
        private val activity: CircleDetailActivity
) : () -> LoadingDialog {
    /**
     * Each call builds a new dialog from the activity's context.
     */
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
