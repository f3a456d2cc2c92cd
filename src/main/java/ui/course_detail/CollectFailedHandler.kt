/*
 * Runs when a collect request fails. It hides the loading indicator and clears the activity's
 * isCollected flag. It also puts both the player controller and the ivCollect icon back into the
 * uncollected state.
 */
package ui.course_detail

import android.widget.ImageView
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

internal class CollectFailedHandler(
    private val activity: CourseDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
        activity.isCollected = false
        // The controller and the standalone icon are updated separately, so each one must be set
        // here to stay in step.
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).refreshCollect(false)
        activity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.white_icon_collect)
    }
}
