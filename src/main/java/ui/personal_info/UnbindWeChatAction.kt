/*
 * Confirm action of the unbind dialog. It shows loading, then asks the view model to unlink
 * WeChat.
 */
package ui.personal_info

class UnbindWeChatAction(val parent: WeChatUnbindDialogInit) : (() -> Unit) {
    override fun invoke() {
        parent.activity.loadingDialog.show()
        parent.activity.mViewModel.unBindWX(WeChatUnbindSuccess(this),
            WeChatUnbindFailure(this))
    }
}
