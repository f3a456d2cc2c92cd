package ui.course_detail

import widget.LoadingDialog

/** Creates a [LoadingDialog] for the activity's context. */
internal class LoadingDialogFactory(private val activity: CourseDetailActivity) : () -> LoadingDialog {
    override fun invoke(): LoadingDialog {
        // A new dialog is built on every call; nothing is cached here.
        return LoadingDialog(activity.context)
    }
}
