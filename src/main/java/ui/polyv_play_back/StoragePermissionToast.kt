/*
 * Shared no-argument callback that shows a toast saying storage permission is required to
 * download.
 */
package ui.polyv_play_back

import util.toast

/**
 * 函数表达式封装toast
 *
 */
internal class StoragePermissionToast private constructor() : () -> Unit {

    override fun invoke() {
        showStoragePermissionToast()
    }


    private fun showStoragePermissionToast() {

        toast("您必须授权存储权限才能下载")
    }

    companion object {

        /**
         * The private constructor leaves this as the only instance, usable anywhere a () -> Unit
         * is expected.
         */
        val instance = StoragePermissionToast()
    }


}
