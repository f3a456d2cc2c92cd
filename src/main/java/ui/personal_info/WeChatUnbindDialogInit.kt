/*
 * Sets up the WeChat unbind dialog so that its unBindWXFun runs an UnbindWeChatAction. That action
 * reaches the activity through this object's activity property.
 */
package ui.personal_info

import dialog.WeChatUnBindDialog

class WeChatUnbindDialogInit(val activity: PersonalInfoActivity) : ((WeChatUnBindDialog) -> Unit) {
    override fun invoke(dialog: WeChatUnBindDialog) {
        setupUnbindDialog(dialog)
    }

    private fun setupUnbindDialog(dialog: WeChatUnBindDialog) {
        dialog.unBindWXFun = UnbindWeChatAction(this)
    }
}
