/*
 * Builds a new LoadingDialog on the activity's context on each call.
 */
package ui.basic_info

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: BasicInfoActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
