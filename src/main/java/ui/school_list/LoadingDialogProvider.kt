/*
 * Builds a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.school_list

import widget.LoadingDialog

class LoadingDialogProvider(private val activity: SchoolListActivity) : () -> LoadingDialog {
    override fun invoke() : LoadingDialog = LoadingDialog(activity.context)
}
