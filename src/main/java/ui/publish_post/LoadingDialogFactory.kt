/*
 * Builds a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.publish_post

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: PublishPostActivity) : () -> LoadingDialog  {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
