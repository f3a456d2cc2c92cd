/*
 * Builds a new LoadingDialog on the activity's context each time it is invoked.
 */
package ui.course_order_detail

import widget.LoadingDialog

/**
 * 创建Activity使用的LoadingDialog
 */
internal class LoadingDialogFactory(
        private val activity: CourseOrderDetailActivity
) : () -> LoadingDialog {

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.context)
    }

}
