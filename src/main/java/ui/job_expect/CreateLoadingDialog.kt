/*
 * Builds a new loading dialog on the activity's context each time it is invoked.
 */
package ui.job_expect

import widget.LoadingDialog

internal class CreateLoadingDialog(private val activity: JobExpectActivity) :
    () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }
}
