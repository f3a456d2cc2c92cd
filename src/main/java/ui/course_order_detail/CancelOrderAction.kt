/*
 * Runs when the cancel dialog is confirmed: it shows the loading dialog and asks the view model to
 * cancel the order by outTradeNo.
 */
package ui.course_order_detail

/**
 * 确认取消对话框的确定回调
 * 通过对话框配置对象取得Activity以访问loadingDialog、mViewModel和outTradeNo
 */
internal class CancelOrderAction(
        val confirmDialogHandler: CancelConfirmDialogSetup
) : () -> Unit {

    override fun invoke() {
        cancelOrder()
    }

    /**
     * 显示加载框并发起取消订单请求
     */
    fun cancelOrder() {
        val activity = confirmDialogHandler.activity
        // The guard keeps the loading dialog from being shown a second time if it is already up.
        if (!activity.loadingDialog.isShowLoading) {
            activity.loadingDialog.show()
        }
        activity.mViewModel.cancelOrder(activity.outTradeNo,
                DismissLoadingOnCancel(this),
                CancelFailureHandler(this))
    }

}
