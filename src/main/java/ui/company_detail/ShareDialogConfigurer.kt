/*
 * Sets the given share dialog's shareData to the value captured at construction, which may be
 * null.
 */
package ui.company_detail

import dialog.WxShareDialog

import model.WxShareData

internal class ShareDialogConfigurer(private val shareData: WxShareData?) : (WxShareDialog) -> Unit {
    override fun invoke(p1: WxShareDialog) {
        this.configureShareDialog(p1)
    }

    private  fun configureShareDialog(it: WxShareDialog) {
        with(it) { this.shareData = this@ShareDialogConfigurer.shareData }
    }

}
