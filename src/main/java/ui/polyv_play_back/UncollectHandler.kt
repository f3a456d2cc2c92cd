/*
 * Marks the course as not collected by dismissing loading, clearing isCollect, refreshing the
 * media controller with false and setting the white collect icon.
 */
package ui.polyv_play_back

import android.widget.ImageView
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

/**
 * 取消收藏处理器
 *
 * 隐藏 loading，设置收藏标记为 false，刷新播放器 UI，并将收藏图标设为未选中
 */
internal class UncollectHandler(
    private val activity: PolyvPlayerActivity
) : () -> Unit {
    override fun invoke() {
        uncollect()
    }

    fun uncollect() {
        activity.dismissLoading()
        activity.isCollect = false
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller)
            .refreshCollect(false)
        activity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.white_icon_collect)
    }
}
