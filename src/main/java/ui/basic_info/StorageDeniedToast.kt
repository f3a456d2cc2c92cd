/*
 * Shows a toast saying storage permission is needed to upload an avatar.
 */
package ui.basic_info

import util.toast

internal object StorageDeniedToast : () -> Unit {
    override fun invoke() {
        toast("您必须授权存储权限才能上传头像")
    }
}
