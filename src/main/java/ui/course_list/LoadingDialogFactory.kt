/*
 * Creates a new LoadingDialog on the activity's context at each call.
 */
package ui.course_list

import widget.LoadingDialog

internal class LoadingDialogFactory(val activity: CourseListActivity) : () -> LoadingDialog{
    override fun invoke(): LoadingDialog = LoadingDialog(activity.context)

}
