/*
 * Reports a load failure by dismissing the activity's loading indicator and showing the message as
 * a toast.
 */
package ui.polyv_play_back

import util.toast

/**
 * Load 错误处理器
 *
 * 隐藏 loading 并显示错误提示信息
 */
internal class LoadErrorToastHandler(
    private val activity: PolyvPlayerActivity
) : (String) -> Unit {
    override fun invoke(msg: String) {
        showLoadError(msg)
    }

    fun showLoadError(msg: String) {
        activity.dismissLoading()
        toast(msg)
    }
}
