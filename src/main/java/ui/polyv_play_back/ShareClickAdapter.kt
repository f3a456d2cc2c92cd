/*
 * Connects the media controller's share listener to the activity, forwarding each share event to
 * its share method.
 */
package ui.polyv_play_back

import widget.player.PolyvPlayerMediaController

/**
 * 分享点击适配器，将控制器的分享事件委托到 Activity 的 `fun share()`
 */
internal class ShareClickAdapter(private val activity: PolyvPlayerActivity) :
    PolyvPlayerMediaController.ShareClickListener {
    override fun share() {
        activity.share()
    }
}
