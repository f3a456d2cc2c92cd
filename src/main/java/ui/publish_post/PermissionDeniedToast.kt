/*
 * Shows a toast saying camera and storage permission must be granted.
 */
package ui.publish_post

import util.toast

internal object PermissionDeniedToast : () -> Unit {
    override fun invoke() {
        toast("您必须授权相机和存储权限")
    }
}
