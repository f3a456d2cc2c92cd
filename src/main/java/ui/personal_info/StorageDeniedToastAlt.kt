/*
 * Callback that shows a toast saying storage permission is required to change the avatar.
 */
package ui.personal_info

import util.toast

object StorageDeniedToastAlt : (() -> Unit) {
    override fun invoke() {
        toast("您必须授权存储权限才能更换头像")
    }
}
