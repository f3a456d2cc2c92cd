/*
 * Builds a new LoadingDialog from the activity's context on every call.
 */
package ui.post_detail

import widget.LoadingDialog

internal class LoadingDialogFactory(
    private val activity: PostDetailActivity
) : () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
