/*
 * After a save, closes the loading dialog, shows a success toast and finishes the activity.
 */
package ui.basic_info

import util.toast

internal class SaveSuccessHandler(private val activity: BasicInfoActivity) : () -> Unit {
    override fun invoke() {
        activity.loadingDialog.dismiss()
        toast("操作成功")
        activity.finish()
    }
}
