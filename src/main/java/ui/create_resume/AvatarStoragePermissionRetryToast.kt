/*
 * Shows one fixed toast message when invoked, and exposes one shared instance for reuse.
 */
package ui.create_resume

import util.toast

class AvatarStoragePermissionRetryToast : () -> Unit {
    override fun invoke() {
        toast("您必须授权存储权限才能上传头像")
    }

    companion object {
        val instance = AvatarStoragePermissionRetryToast()
    }
}
