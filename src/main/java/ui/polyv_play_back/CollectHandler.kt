/*
 * Marks the course as collected on the activity by hiding loading, setting isCollect to true,
 * refreshing the media controller's collect state and switching ivCollect to the yellow icon.
 */
package ui.polyv_play_back

import android.widget.ImageView
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

/**
 * 收藏处理器
 *
 * 隐藏 loading，设置收藏标记为 true，刷新播放器 UI，并将收藏图标设为已选中
 */
internal class CollectHandler(
    private val activity: PolyvPlayerActivity
) : () -> Unit {

    override fun invoke() {
        collect()
    }

    /**
     * UncollectHandler.uncollect does the same steps with false and the white icon.
     */
    fun collect() {
        activity.dismissLoading()
        activity.isCollect = true
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller)
            .refreshCollect(true)
        activity.findViewById<ImageView>(R.id.ivCollect)
            .setImageResource(R.drawable.yellow_icon_collect)
    }
}
