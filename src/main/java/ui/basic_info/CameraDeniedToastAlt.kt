/*
 * Shows the same camera permission toast as CameraDeniedToast, from a separate singleton.
 */
package ui.basic_info

import util.toast

internal object CameraDeniedToastAlt : () -> Unit {
    override fun invoke() {
        toast("您必须授权相机才能拍照")
    }
}
