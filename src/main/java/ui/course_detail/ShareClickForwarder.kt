/*
 * Passes the media controller's share-button callback straight to the activity's share method.
 */
package ui.course_detail

import widget.player.PolyvPlayerMediaController

internal class ShareClickForwarder(
    private val activity: CourseDetailActivity
) : PolyvPlayerMediaController.ShareClickListener {

    override fun share() {
        activity.share()
    }
}
