/*
 * Handles a failed load by closing the loading dialog, if there is one, and showing the error as a
 * toast.
 */
package ui.polyv_play_back.class_hour

import util.toast

/**
 * 处理加载失败的逻辑：关闭加载框并提示错误信息
 */
internal class LoadErrorToastHandler(private val fragment: ClassHourFragment) : (String) -> Unit {
    override fun invoke(error: String) {
        fragment.loadingDialog?.dismiss()
        toast(error)
    }
}
