package ui.polyv_play_back

import widget.player.PolyvPlayerMediaController

/**
 * 收藏点击适配器，实现 PolyvPlayerMediaController.CollectClickListener
 *
 * 委托给 Activity 的 collect() 方法
 */
internal class CollectClickAdapter(private val activity: PolyvPlayerActivity) :
    PolyvPlayerMediaController.CollectClickListener {
    override fun collect() {
        // Every collect click from the controller goes straight to activity.collect.
        activity.collect()
    }
}
