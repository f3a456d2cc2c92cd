/*
 * Singleton permission-denied callback that shows the same camera and file permission toast.
 */
package ui.mine

import util.toast

/**
 * 申请权限失败toast
 */
internal class StoragePermissionToast private constructor(): () -> Unit {

    companion object {

        val instance: StoragePermissionToast = StoragePermissionToast()

    }

    override fun invoke() {
        toast("请授权相机权限、读写文件权限")
    }
}
