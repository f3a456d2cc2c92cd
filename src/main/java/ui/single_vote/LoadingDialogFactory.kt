/*
 * Builds a new LoadingDialog on the activity's context every time it is invoked.
 */
package ui.single_vote

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: SingleVoteActivity) :
    () -> LoadingDialog {

    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)
}
