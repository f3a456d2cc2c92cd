/*
 * Shows the same storage-permission toast text as the denied case.
 */
package ui.polyv_play_back

import util.toast

object StoragePermissionRejectedToast : () -> Unit {
    override fun invoke() {
        toast("您必须授权存储权限才能下载")
    }
}
