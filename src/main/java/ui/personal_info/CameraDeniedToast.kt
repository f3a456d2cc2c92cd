/*
 * Callback that shows a toast saying camera permission is required to take photos.
 */
package ui.personal_info

import util.toast

object CameraDeniedToast : (() -> Unit) {
    override fun invoke() {
        toast("您必须授权相机才能拍照")
    }
}
