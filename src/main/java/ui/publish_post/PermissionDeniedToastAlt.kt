/*
 * Shows the same camera-and-storage permission toast as PermissionDeniedToast.
 */
package ui.publish_post

import util.toast

internal object PermissionDeniedToastAlt : () -> Unit {
    override fun invoke() {
        toast("您必须授权相机和存储权限")
    }
}
