/*
 * Fills a TipTwoDialog with the cancel-order question and its no/yes button labels. It wires okFun
 * to a CancelOrderAction, which reaches back through this object to the activity.
 */
package ui.course_order_detail

import widget.TipTwoDialog

/**
 * 配置取消确认对话框的内容、按钮文字和 okFun 回调
 */
internal class CancelConfirmDialogSetup(
        val activity: CourseOrderDetailActivity
) : (TipTwoDialog) -> Unit {

    override fun invoke(dialog: TipTwoDialog) {
        setupCancelDialog(dialog)
    }

    /**
     * 对 TipTwoDialog 进行配置, 设置内容、左右按钮文字和 okFun 回调
     */
    fun setupCancelDialog(dialog: TipTwoDialog) {
        dialog.content = "是否取消此订单？"
        dialog.leftText = "否"
        dialog.rightText = "是"

        dialog.okFun = CancelOrderAction(this)
    }

}
