/*
 * Reports a failure message to the user as a toast after closing the activity's loading dialog.
 */
package ui.my_payment

import util.toast

/**
 * 错误提示处理器
 */
class ErrorToastHandler(
    private val activity: MyPaymentActivity
): (String) -> Unit {

    override fun invoke(error: String) {
        showError(error)
    }

    /**
     * 显示错误信息
     */
    private fun showError(error: String){
        // Dismissed first so the spinner does not stay up behind the message.
        activity.loadingDialog.dismiss()
        toast(error)
    }
}
