/*
 * Shows a toast telling the user that taking photos needs camera permission.
 */
package ui.create_resume

import util.toast

object CameraPermissionToast {
    fun show() {
        toast("您必须授权相机才能拍照")
    }
}
