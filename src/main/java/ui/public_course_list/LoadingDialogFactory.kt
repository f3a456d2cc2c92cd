/*
 * Builds the activity's loading dialog from the activity's context when it is first needed.
 */
package ui.public_course_list

import widget.LoadingDialog

internal class LoadingDialogFactory(private val activity: PublicCourseActivity) : () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }

}
