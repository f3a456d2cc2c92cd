/*
 * Builds a new loading dialog on the activity's context each time it is invoked, so callers do not
 * share one instance.
 */
package ui.my_payment

import widget.LoadingDialog

/**
 * 加载对话框提供者
 */
class LoadingDialogProvider(
    private val activity: MyPaymentActivity
): () -> LoadingDialog{

    override fun invoke(): LoadingDialog {
        return LoadingDialog(activity.getContext())
    }
}
