/*
 * Reports a playback failure by dismissing the activity's loading indicator and then toasting the
 * given message.
 */
package ui.polyv_play_back

import util.toast

/**
 * Play 错误处理器
 *
 * 隐藏 loading 并显示错误提示信息
 */
internal class PlayErrorToastHandler(
    private val activity: PolyvPlayerActivity
) : (String) -> Unit {
    override fun invoke(p1: String) {
        showPlayError(p1)
    }

    fun showPlayError(msg: String) {
        activity.dismissLoading()
        toast(msg)
    }
}
