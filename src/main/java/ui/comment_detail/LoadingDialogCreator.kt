/*
 * Builds a new loading dialog on the activity's context on every call.
 */
package ui.comment_detail

import widget.LoadingDialog

class LoadingDialogCreator(
    private val activity: CircleCommentDetailActivity
) : Function0<LoadingDialog> {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
