/*
 * After a failed cancel request, toasts the error and dismisses the activity's loading dialog,
 * reached through the cancel action.
 */
package ui.course_order_detail

import util.toast

/**
 * 取消订单失败后提示错误信息并关闭加载框
 */
internal class CancelFailureHandler(
        private val cancelAction: CancelOrderAction
) : (String) -> Unit {

    override fun invoke(error: String) {
        toast(error)
        cancelAction.confirmDialogHandler.activity.loadingDialog.dismiss()
    }

}
