/*
 * Failure callback that dismisses the activity's loading dialog before toasting the error message.
 */
package ui.course_order_detail

import util.toast

/**
 * 失败回调: 关闭加载框并提示错误信息
 */
internal class DismissAndToastHandler(
        private val activity: CourseOrderDetailActivity
) : (String) -> Unit {

    override fun invoke(msg: String) {
        activity.loadingDialog.dismiss()
        toast(msg)
    }

}
