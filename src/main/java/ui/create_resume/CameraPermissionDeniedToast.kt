/*
 * Shows a toast telling the user that camera permission is required to take photos.
 */
package ui.create_resume

import util.toast

object CameraPermissionDeniedToast {
    fun show() {
        toast("您必须授权相机才能拍照")
    }
}
