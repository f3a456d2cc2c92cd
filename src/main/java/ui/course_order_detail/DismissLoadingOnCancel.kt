/*
 * After a successful cancel request, dismisses the activity's loading dialog, reached through the
 * cancel action.
 */
package ui.course_order_detail

/**
 * 取消订单成功后关闭加载框
 */
internal class DismissLoadingOnCancel(
        private val cancelAction: CancelOrderAction
) : () -> Unit {

    override fun invoke() {
        cancelAction.confirmDialogHandler.activity.loadingDialog.dismiss()
    }

}
