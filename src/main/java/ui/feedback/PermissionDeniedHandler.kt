/*
 * A no-argument callable singleton that toasts a camera-and-storage permission reminder when
 * invoked.
 */
package ui.feedback

import util.toast

object PermissionDeniedHandler: () ->Unit{
    override fun invoke() {
        showPermissionDeniedToast()
    }

    private fun showPermissionDeniedToast(){
        toast("您必须授权相机和存储权限")
    }
}
