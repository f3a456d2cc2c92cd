/*
 * Shows the same fixed toast message as AvatarStoragePermissionRetryToast, through one shared
 * instance.
 */
package ui.create_resume

import util.toast

class AvatarStoragePermissionToast : () -> Unit {
    override fun invoke() {
        toast("您必须授权存储权限才能上传头像")
    }

    companion object {
        val instance = AvatarStoragePermissionToast()
    }
}
