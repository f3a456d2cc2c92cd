/*
 * A callable singleton whose invocation toasts the same camera-and-storage permission reminder.
 */
package ui.feedback

import util.toast

object StoragePermissionDeniedHandler: ()->Unit {
    override fun invoke() {
        showPermissionDeniedToast()
    }

    private fun showPermissionDeniedToast(){
        toast("您必须授权相机和存储权限")
    }

}
