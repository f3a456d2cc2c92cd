/*
 * Runs when a collect request succeeds. It hides the loading indicator and sets the activity's
 * isCollected flag. It also marks both the player controller and the ivCollect icon as collected.
 */
package ui.course_detail

import android.widget.ImageView
import com.briteria.main.R
import widget.player.PolyvPlayerMediaController

internal class CollectSucceededHandler(
    private val activity: CourseDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.dismissLoading()
        activity.isCollected = true
        // The controller and the standalone icon are updated separately, so each one must be set
        // here to stay in step.
        activity.findViewById<PolyvPlayerMediaController>(R.id.player_media_controller).refreshCollect(true)
        activity.findViewById<ImageView>(R.id.ivCollect).setImageResource(R.drawable.yellow_icon_collect)
    }
}
