/*
 * Passes the media controller's collect-button callback straight to the activity's collect method
 * and adds no logic of its own.
 */
package ui.course_detail

import widget.player.PolyvPlayerMediaController

internal class CollectClickForwarder(
    private val activity: CourseDetailActivity
) : PolyvPlayerMediaController.CollectClickListener {

    override fun collect() {
        activity.collect()
    }
}
