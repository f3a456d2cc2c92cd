/*
 * Shows a toast saying storage permission must be granted to download.
 */
package ui.polyv_play_back

import util.toast

object StoragePermissionDeniedToast : () -> Unit {
    override fun invoke() {
        toast("您必须授权存储权限才能下载")
    }
}
